/*
 * Maps one string to another; ViewUtils applies one to filtered toast text.
 */
package com.zentator.magicemu.util;

public interface  StringConverter {
    String convert(String input);
}
