/*
 * Callback interface receiving the row index chosen in a list dialog.
 */
package com.nortaza.util.ui;

public interface ItemSelectListener {
    /**
     * 响应对话框点击事件的方法
     */
    void onItemSelected(int position);
}
