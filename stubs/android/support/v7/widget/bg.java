/*
 * Stand-in for the support library's RecyclerView.ViewHolder (android.support.v7.widget,
 * obfuscated as bg): holds a row's view.
 */
package android.support.v7.widget;

import android.view.View;

public abstract class bg {

    /** itemView */
    public final View a;

    public bg(View itemView) {
        a = itemView;
    }
}
