/*
 * Receives the outcome of a sign-up attempt, either a failure message or success.
 */
package com.zentator.magicemu.user;

public interface SignupCallback {
    void onFailure(String msg);
    void onSuccess();
}
