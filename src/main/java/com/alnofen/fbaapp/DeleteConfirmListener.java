/*
 * Positive button of the delete confirmation: deletes the ROM file of the row the file menu was
 * opened on and rescans the list.
 */
package com.alnofen.fbaapp;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final GameItemMenuListener menuListener;
	
	DeleteConfirmListener(GameItemMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) { //删除游戏
		String path = (String) menuListener.activity.gameItems.get(menuListener.activity.selectedPos).get("GamePath");
		File romFile = new File(path);
		// If delete() returns false, the list stays as it is and nothing is reported.
		if (romFile.delete()) {
		    menuListener.activity.startScan(); //删除游戏后要重新扫描列表
		}
	}
}
