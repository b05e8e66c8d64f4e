/*
 * Stand-in for the support library's RecyclerView.Adapter (android.support.v7.widget, obfuscated
 * as ah): makes and binds the rows of a RecyclerView.
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ah {

    private RecyclerView recyclerView;

    /** getItemCount */
    public abstract int a();

    /** onCreateViewHolder */
    public abstract bg a(ViewGroup parent, int viewType);

    /** onBindViewHolder */
    public abstract void a(bg holder, int position);

    public final void notifyDataSetChanged() {
        if (recyclerView != null) {
            recyclerView.fillRows();
        }
    }

    void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
