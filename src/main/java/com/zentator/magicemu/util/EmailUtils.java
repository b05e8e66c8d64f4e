/*
 * Tests a character sequence against Android's built-in email pattern, and null counts as invalid.
 */
package com.zentator.magicemu.util;

import android.util.Patterns;

public class EmailUtils {
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
