/*
 * Builds two kinds of custom-layout dialogs: a message dialog with OK and Cancel buttons, and a
 * single-choice list dialog. Each creates an AlertDialog, shows it, then replaces its window
 * content with an inflated layout whose width is given in dp and scaled by DisplayUtil's density.
 * Button clicks go through PositiveClickListener or NegativeClickListener to a ButtonCallback.
 * List taps go through ItemClickListener and SingleChoiceAdapter to an ItemSelectListener. In both
 * cases the dialog is dismissed before the callback runs.
 */
package com.nortaza.util.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentator.magicemu.R;

public class DialogHelper {


    /**
     * 带消息的对话框,两个按钮
     */
    public static void showMessageDialog(Context activity, String showMessage, ButtonCallback buttonCallback) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout displayView = (LinearLayout) inflater.inflate(R.layout.dialog_decide, null);
        float density = DisplayUtil.getDensity(activity);
        // Width is fixed at 260 dp, so at density 2.0 it is 520 pixels; height wraps the content.
        ViewGroup.LayoutParams lp =
                new ViewGroup.LayoutParams((int) (260 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        final Dialog dialog = new AlertDialog.Builder(activity).create();
        // Back presses or outside taps close the dialog without calling buttonCallback, since only
        // the two buttons report.
        dialog.setCancelable(true);
        dialog.show();
        // Content is set after show() so it replaces the AlertDialog's own layout, and lp applies
        // the fixed width.
        dialog.getWindow().setContentView(displayView, lp);
        TextView messagetext = (TextView) displayView.findViewById(R.id.dialog_message);
        messagetext.setText(showMessage);

        TextView positiveButton = (TextView) displayView.findViewById(R.id.btnOK);
        TextView negativeButton = (TextView) displayView.findViewById(R.id.btnCancel);

        // Both listeners share one dialog and one callback and differ only in the button id they
        // report.
        positiveButton.setOnClickListener(new PositiveClickListener(dialog, buttonCallback));
        negativeButton.setOnClickListener(new NegativeClickListener(dialog, buttonCallback));
    }

    /**
     * 单选列表对话框
     */
    private static void showListDialogWithWidth(Context activity, String[] items,
                                                int selectIndex, int width, ItemSelectListener listener) {

        //得到Dialog的对象
        AlertDialog mAlertDialog = new AlertDialog.Builder(activity).show();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View displayView = inflater.inflate(R.layout.dialog_choice, null);
        float density = DisplayUtil.getDensity(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                (int) (width * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        // As above, the window content is replaced only after show(), here width dp wide.
        mAlertDialog.getWindow().setContentView(displayView, lp);

        ListView listView = (ListView) displayView.findViewById(R.id.dialog_list);

        // The adapter starts with selectIndex checked; ItemClickListener moves the check and
        // closes the dialog.
        final SingleChoiceAdapter adapter = new SingleChoiceAdapter(activity, selectIndex, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(adapter, mAlertDialog, listener));

    }

    /**
     * 显示单选列表对话框。
     */
    public static void showListDialog(Context activity, String[] items,
                                      int selectIndex, ItemSelectListener itemSelectListener) {
        // The public entry always uses a width of 310 dp.
        showListDialogWithWidth(activity, items, selectIndex, 310, itemSelectListener);

    }

}
