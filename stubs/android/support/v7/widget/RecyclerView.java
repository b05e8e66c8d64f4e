/*
 * Stand-in for the support library's RecyclerView (android.support.v7.widget): a scrolling row
 * or column with one view per adapter item; only the members this app calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {

    private final LinearLayout rows;
    private ViewGroup scroller;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        // Orientation is read only here, so a later setOrientation has no effect unless the
        // manager is set again.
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

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        fillRows();
    }

    void fillRows() {
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each fill makes and binds a new view for every item; the library binds only visible
            // rows and recycles their holders.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
    }

    /** Makes and binds the rows of a RecyclerView. */
    public abstract static class Adapter {

        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fillRows();
            }
        }

        void attach(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    /** Holds a row's view. */
    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
