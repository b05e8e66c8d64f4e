package com.zentator.magicemu.user;

import cn.bmob.v3.listener.ResetPasswordByEmailListener;

import com.zentator.magicemu.util.LogUtils;

/**
 * Forwards the password-reset email result to AuthManager.resetCallback, which is looked up when
 * the result arrives.
 */
class ResetPasswordEmailListener extends ResetPasswordByEmailListener {
    final AuthManager userProxy;
    ResetPasswordEmailListener(AuthManager userProxy){
        super();
        this.userProxy = userProxy;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure code is discarded and only the message goes to the callback. With no
        // callback set, the failure is only logged.
        if (this.userProxy.resetCallback != null)
            this.userProxy.resetCallback.onFailure(msg);
        else
            LogUtils.info("UserProxy","reset listener is null,you must set one!");
    }

    @Override
    public void onSuccess() {
        if (this.userProxy.resetCallback != null)
            this.userProxy.resetCallback.onSuccess();
        else
            LogUtils.info("UserProxy","reset listener is null,you must set one!");
    }
}
