/*
 * Reloads the ROM config in the background and rescans the cached file list without reading the
 * directory again.
 */
package com.alnofen.fbaapp;

class GameRefreshThread extends Thread {
    final GameListAct activity;

    GameRefreshThread(GameListAct act) {
        activity = act;
    }

    @Override
    public void run() {
        AppConfig.loadRomConfig(activity);
        activity.scanFiles(activity.files);
    }
}
