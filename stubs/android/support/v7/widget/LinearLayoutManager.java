/*
 * Stand-in for the support library's LinearLayoutManager (android.support.v7.widget): the
 * direction a RecyclerView lays its rows out in.
 */
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Takes any int; the library throws IllegalArgumentException on others.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
