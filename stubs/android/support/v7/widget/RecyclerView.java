/*
 * Stand-in for the support library's RecyclerView (android.support.v7.widget): a scrolling row
 * or column with one view per adapter item; only the members this app calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {

    private final LinearLayout rows;
    private ViewGroup scroller;
    private ah adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        boolean horizontal = layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
        rows.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (scroller != null) {
            scroller.removeView(rows);
            removeView(scroller);
        }
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(rows);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ah adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        fillRows();
    }

    void fillRows() {
        rows.removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            bg holder = adapter.a(rows, 0);
            adapter.a(holder, i);
            rows.addView(holder.a);
        }
    }
}
