/*
 * Receives the outcome of a password reset request, either success or a failure message.
 */
package com.zentator.magicemu.user;

public interface ResetCallback {
    void onSuccess();
    void onFailure(String msg);
}
