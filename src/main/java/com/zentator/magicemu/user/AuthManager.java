/*
 * Each call builds a fresh AppUser from the given fields and hands it to the backend's login or
 * signUp. The answer goes to LoginSaveListener or SignupSaveListener, which receive this manager
 * and so reach its callback fields.
 */
package com.zentator.magicemu.user;

import android.content.Context;

import cn.bmob.v3.BmobUser;

import com.zentator.magicemu.entity.AppUser;

/**
 * Signs users up and in through the backend; results go to the callbacks set here, read when
 * they arrive.
 */
public class AuthManager {
    private final Context context;
    LoginCallback loginCallback;
    SignupCallback signupCallback;
    ResetCallback resetCallback;

    public AuthManager(Context context) {
        this.context = context;
    }

    public void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    public void setSignupCallback(SignupCallback callback) {
        signupCallback = callback;
    }

    public void login(String userName, String password) {
        AppUser user = new AppUser();
        user.setUsername(userName);
        user.setPassword(password);
        // Nothing is returned here; the outcome arrives only through the listener.
        user.login(context, new LoginSaveListener(this));
    }

    public void signup(String userName, String password, String email) {
        AppUser user = new AppUser();
        user.setUsername(userName);
        user.setPassword(password);
        user.setEmail(email);
        // The email is sent along with the name and password at sign-up; login sends only the name
        // and password.
        user.signUp(context, new SignupSaveListener(this));
    }

    public AppUser getUser() {
        // Reads the current user from the backend SDK, typed as AppUser.
        return BmobUser.getCurrentUser(context, AppUser.class);
    }
}
