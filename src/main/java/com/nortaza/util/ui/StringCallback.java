/*
 * Callback interface that delivers a single string value.
 */
package com.nortaza.util.ui;

public interface StringCallback {
    void onValue(String value);
}
