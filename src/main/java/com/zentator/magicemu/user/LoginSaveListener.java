/*
 * Relays a login save result to the AuthManager's loginCallback. The callback is read when the
 * result arrives, not when the listener is built. With none set, the result is only logged under
 * the UserProxy tag, and the numeric failure code is never passed on.
 */
package com.zentator.magicemu.user;

import cn.bmob.v3.listener.SaveListener;

import com.zentator.magicemu.util.LogUtils;

class LoginSaveListener extends SaveListener {
    final AuthManager authManager;
    LoginSaveListener(AuthManager authManager){
        super();
        this.authManager = authManager;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.authManager.loginCallback != null)
            this.authManager.loginCallback.onFailure(msg);
        else
            LogUtils.info("UserProxy","login listener is null,you must set one!");
    }

    @Override
    public void onSuccess() {
        if (this.authManager.loginCallback != null)
            this.authManager.loginCallback.onSuccess();
        else
            LogUtils.info("UserProxy","login listener is null,you must set one!");
    }
}
