package com.zentator.magicemu.ui;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener
{

    final EssayDetailFragment essayFragment;

    NoopTouchListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false;
    }
}
