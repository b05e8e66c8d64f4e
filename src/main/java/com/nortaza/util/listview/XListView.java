/*
 * A pull-to-refresh ListView. init inflates the header, adds it and collapses its content to 0.
 * onTouchEvent grows the header while the list is at the top and fires onRefresh when it is
 * released past headerHeight, and stopRefresh collapses it again. A pull up at the last row sets
 * pulledUp, and on release it fires onLoadMore when pullLoadEnable is set. Every event still goes
 * on to ListView's own handling afterwards.
 */
package com.nortaza.util.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentator.magicemu.R;

/**
 * A ListView with one header of its own: pulling the list down past that header starts a reload,
 * which lasts until stopRefresh.
 */
public class XListView extends ListView {
    // a pull moves the header by the finger distance divided by this
    private static final float PULL_RATIO = 1.8f;

    /**
     * -1 means there is no reference point yet; it is reset on every release so the next gesture
     * starts fresh.
     */
    private float lastY = -1;
    private XListViewListener listener;
    private View headerContent;
    private TextView hintView;
    private TextView timeView;
    /**
     * 60 dp in pixels: the height a pull must pass to start a refresh, and the height kept while a
     * refresh runs. For example, density 2 gives 120.
     */
    private int headerHeight;
    private boolean refreshing = false;
    private boolean pullLoadEnable = false;
    private boolean pulledUp = false;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        hintView = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        timeView = (TextView) header.findViewById(R.id.xlistview_header_time);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        addHeaderView(header);
        // The header starts collapsed, so it takes no room until it is pulled.
        setVisibleHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setRefreshTime(String time) {
        timeView.setText(time);
    }

    public void stopRefresh() {
        // This does nothing when no refresh is running, so a second call has no effect.
        if (refreshing) {
            refreshing = false;
            hintView.setText(R.string.xlistview_header_hint_normal);
            setVisibleHeight(0);
        }
    }

    int getVisibleHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        // The height is clamped so that pulling back up can never make it negative.
        lp.height = Math.max(height, 0);
        headerContent.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If an event arrives before any DOWN has set lastY, the reference point is taken from
        // that event, so its first delta is 0 instead of being measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulledUp = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header changes height while the first row is showing and either the header
                // is already open or the finger moves down; once it is open, moving up shrinks it.
                // For example, a 90 px drag adds 50 px.
                if (getFirstVisiblePosition() == 0 && (getVisibleHeight() > 0 || deltaY > 0)) {
                    setVisibleHeight(getVisibleHeight() + (int) (deltaY / PULL_RATIO));
                    if (!refreshing) {
                        // The hint switches between ready and normal according to whether a
                        // release would start a refresh; it is left alone during a refresh.
                        hintView.setText(getVisibleHeight() > headerHeight
                                ? R.string.xlistview_header_hint_ready
                                : R.string.xlistview_header_hint_normal);
                    }
                } else if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) {
                    // An upward move with the last row showing marks a pull up, which acts only on
                    // release.
                    pulledUp = true;
                }
                break;

            default:
                // UP, CANCEL and every other action end the gesture.
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts at most once until stopRefresh runs, so a running refresh
                    // is not started again.
                    if (!refreshing && getVisibleHeight() > headerHeight) {
                        refreshing = true;
                        hintView.setText(R.string.xlistview_header_hint_loading);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    // While a refresh runs, the header snaps to headerHeight so the loading hint
                    // stays visible; otherwise it closes.
                    setVisibleHeight(refreshing ? headerHeight : 0);
                }
                // This runs on any release after a pull up, even if the list is also at the top.
                if (pulledUp && pullLoadEnable && listener != null) {
                    listener.onLoadMore();
                }
                pulledUp = false;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
