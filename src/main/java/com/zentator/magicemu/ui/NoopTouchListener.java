/*
 * Touch listener that is tied to either an essay or a game detail fragment, with the other
 * reference left null. onTouch returns false, so it never consumes a touch and the view's normal
 * handling continues.
 */
package com.zentator.magicemu.ui;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener
{

    final EssayDetailFragment essayFragment;
    final GameDetailFragment owner;

    NoopTouchListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
        owner = null;
    }

    NoopTouchListener(GameDetailFragment gameDetailFragment)
    {
        owner = gameDetailFragment;
        essayFragment = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }
}
