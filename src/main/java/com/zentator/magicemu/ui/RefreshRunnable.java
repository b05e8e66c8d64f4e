/*
 * Reloads the essay gallery images and then rebuilds their dot indicators, in that order, on the
 * given detail fragment.
 */
package com.zentator.magicemu.ui;

class RefreshRunnable implements Runnable
{
    final EssayDetailFragment essayFragment;

    RefreshRunnable(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public void run()
    {
        essayFragment.refreshGalleryImages();
        essayFragment.buildGalleryIndicators();
    }
}
