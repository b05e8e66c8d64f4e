/*
 * Relays a password-reset-by-email result to the AuthManager's resetCallback. The callback is read
 * when the result arrives, not when the listener is built. With none set, the result is only
 * logged under the UserProxy tag. The numeric failure code is dropped, so only the message reaches
 * the callback.
 */
package com.zentator.magicemu.user;

import cn.bmob.v3.listener.ResetPasswordByEmailListener;

import com.zentator.magicemu.util.LogUtils;

class ResetPasswordEmailListener extends ResetPasswordByEmailListener {
    final AuthManager authManager;
    ResetPasswordEmailListener(AuthManager authManager){
        super();
        this.authManager = authManager;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this.authManager.resetCallback != null)
            this.authManager.resetCallback.onFailure(msg);
        else
            LogUtils.info("UserProxy","reset listener is null,you must set one!");
    }

    @Override
    public void onSuccess() {
        if (this.authManager.resetCallback != null)
            this.authManager.resetCallback.onSuccess();
        else
            LogUtils.info("UserProxy","reset listener is null,you must set one!");
    }
}
