/*
 * Stand-in for the pull-to-refresh library's PullToRefreshBase view
 * (com.handmark.pulltorefresh.library): holds a scrolling view; dragging down at its top (or up at
 * its bottom, in mode BOTH) past a threshold calls the refresh listener, onRefreshComplete() ends
 * the refresh.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls a list allows. */
    public enum Mode {
        /** pull down from the top only */
        PULL_FROM_START,
        /** pull down from the top and up from the bottom */
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {

        /** pulled down from the top */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** pulled up from the bottom */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {

        /** the list's last item came into view */
        void onLastItemVisible();
    }

    private final T refreshableView;
    private final TextView indicator;
    private final LoadingLayoutProxy loadingLayoutProxy;
    private final int touchSlop;
    private final int pullThreshold;
    /**
     * The library's Mode also offers DISABLED, PULL_FROM_END and MANUAL_REFRESH_ONLY; this stub
     * has only PULL_FROM_START and BOTH, and like the library it starts in PULL_FROM_START.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    OnLastItemVisibleListener lastItemVisibleListener;

    private float downY;
    private boolean pulling;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (48 * getResources().getDisplayMetrics().density);

        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingLayoutProxy = new LoadingLayoutProxy(indicator);

        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        indicator.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = !refreshing && canPull(ev.getY() - downY);
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    pulling = !refreshing && canPull(ev.getY() - downY);
                }
                if (pulling) {
                    indicator.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    float dy = ev.getY() - downY;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > pullThreshold) {
                        startRefresh(dy > 0);
                    } else if (!refreshing) {
                        indicator.setVisibility(GONE);
                    }
                }
                return true;
        }
        return false;
    }

    /** A pull down needs the view scrolled to its top, a pull up to its bottom and mode BOTH. */
    private boolean canPull(float dy) {
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0) {
            return !refreshableView.canScrollVertically(-1);
        }
        return mode == Mode.BOTH && !refreshableView.canScrollVertically(1);
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        indicator.setVisibility(VISIBLE);
        if (refreshListener != null) {
            if (fromStart) {
                refreshListener.onPullDownToRefresh(this);
            } else {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
