/*
 * Keeps the dot indicators in step with a banner gallery: each selection turns the previous dot
 * back to normal, marks the new one selected and records it in currentTab.
 */
package com.zentator.magicemu.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zentator.magicemu.R;

class BannerSelectedListener implements AdapterView.OnItemSelectedListener
{

    final EssayDetailFragment essayFragment;

    BannerSelectedListener(EssayDetailFragment parent)
    {
        essayFragment = parent;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        if (essayFragment.imageUrls.size() == 0)
        {
            return;
        }
        // The position wraps onto the image count, so position 7 with 3 images gives dot 1. Dots
        // are found by ids equal to these indexes, and the early return above avoids a modulo by
        // zero.
        int realIndex = position % essayFragment.imageUrls.size();

        ImageView image = (ImageView) essayFragment.imageContainer.findViewById(essayFragment.currentTab);
        image.setImageDrawable(essayFragment.activity.getResources().getDrawable(R.drawable.point_normal));

        image = (ImageView) essayFragment.imageContainer.findViewById(realIndex);
        image.setImageDrawable(essayFragment.activity.getResources().getDrawable(R.drawable.point_selected));

        essayFragment.currentTab = realIndex;

    }
}
