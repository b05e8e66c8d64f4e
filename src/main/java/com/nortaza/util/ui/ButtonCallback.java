/*
 * Callback interface that receives the id of the clicked dialog button.
 */
package com.nortaza.util.ui;

public interface ButtonCallback {
    void onButtonClicked(int buttonId);
}
