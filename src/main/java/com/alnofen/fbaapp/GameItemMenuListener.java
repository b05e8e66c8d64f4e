/*
 * Handles the file menu for the selected row: item 0 saves the game's state, item 1 restores it,
 * and item 2 asks for confirmation before deleting the ROM. Every item works on
 * activity.selectedPos, which must still point at the long-pressed row when the delete dialog is
 * later confirmed.
 */
package com.alnofen.fbaapp;

import android.app.AlertDialog;
import android.content.DialogInterface;

class GameItemMenuListener implements DialogInterface.OnClickListener {
    final GameListAct activity;
    
    GameItemMenuListener(GameListAct act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
		    //保存游戏状态
            String path = (String) activity.gameItems.get(activity.selectedPos).get("GamePath");
            // Maps the ROM path to its state-file path before the transfer.
            path = AppConfig.toStatePath(path);
            ConfigFile.transferState(activity, path, true);
		}
		else if (which == 1) {
	        //恢复游戏状态
            String path = (String) activity.gameItems.get(activity.selectedPos).get("GamePath");
            path = AppConfig.toStatePath(path);
            ConfigFile.transferState(activity, path, false);
            // Mode 2 is the last-played order that SortMenuItemListener sets. It is the only order
            // that needs a rescan after a restore.
            if (AppConfig.sortMode == 2) {
                activity.startScan(); //只有该排序方式要重新排序
            }
	    }
		else if (which == 2) {
	        //删除游戏(确认)
            AlertDialog.Builder confirmDeleteBuilder = new AlertDialog.Builder(activity)
            .setTitle(R.string.text_menu_delete)
            .setMessage(R.string.text_confirm_delete)
            .setPositiveButton(R.string.text_delete, new DeleteConfirmListener(this))
            .setNegativeButton(R.string.text_cancel, null);
            confirmDeleteBuilder.show();
	    }
	}
}
