/*
 * Opens another essay detail screen through CommonActivity when a related essay is tapped.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.view.View;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.adapter.RecyclerItemClickListener;

import java.io.Serializable;

class RelevantItemClickListener implements RecyclerItemClickListener
{


    final EssayDetailFragment essayFragment;

    RelevantItemClickListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public void onItemClick(View v, int position)
    {
        // The static name must be set before startActivity, because CommonActivity picks its
        // fragment from it.
        CommonActivity.setFragmentName("EssayDetailFragment");

        // The essay id is added as a String cast to Serializable, which selects that putExtra
        // overload; a null objectId becomes the text "null".
        Intent intent = new Intent(essayFragment.activity, CommonActivity.class);

        // 传递数据
        intent.putExtra(AppConfig.EXTRA_ESSAY_ID, (Serializable) (""
                + essayFragment.relatedEssays.get(position).getObjectId()));

        // position is used as an index into relatedEssays.
        essayFragment.startActivity(intent);
    }
}
