/*
 * Relays a sign-up save result to the AuthManager's signupCallback. The callback is read when the
 * result arrives, not at construction. With none set, the result is only logged under the
 * UserProxy tag, and the numeric failure code never reaches the callback.
 */
package com.zentator.magicemu.user;

import cn.bmob.v3.listener.SaveListener;

import com.zentator.magicemu.util.LogUtils;

class SignupSaveListener extends  SaveListener{
    final AuthManager authManager;
    SignupSaveListener(AuthManager authManager){
        super();
        this.authManager = authManager;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.authManager.signupCallback != null)
            this.authManager.signupCallback.onFailure(msg);
        else
            LogUtils.info("UserProxy","signup listener is null,you must set one!");
    }

    @Override
    public void onSuccess() {
        if (this.authManager.signupCallback != null)
            this.authManager.signupCallback.onSuccess();
        else
            LogUtils.info("UserProxy","signup listener is null,you must set one!");
    }
}
