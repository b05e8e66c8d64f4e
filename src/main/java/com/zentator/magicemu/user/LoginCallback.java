/*
 * Receives the outcome of a login attempt, either success or a failure message.
 */
package com.zentator.magicemu.user;

public interface LoginCallback {
    void onSuccess();
    void onFailure(String msg);
}
