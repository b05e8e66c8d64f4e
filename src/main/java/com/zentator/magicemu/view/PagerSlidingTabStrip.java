/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and draws the
 * indicator and underline itself in onDraw. setViewPager must come first, because
 * notifyDataSetChanged reads the pager's adapter to rebuild the tabs. The position fields are
 * package-visible so the tab, page and layout listeners can update them. onDraw and scrollToChild
 * then read those fields. Style setters store a value and either restyle every tab or just redraw.
 */
package com.zentator.magicemu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentator.magicemu.R;

/**
 * A row of tabs, one per page of a ViewPager, with an indicator line under the current tab that
 * follows the pager. The current tab is drawn opaque, the others faded.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Alpha for every tab other than the current one, which gets 1.
	 */
	private static final float TAB_ALPHA_NORMAL = 0.5f;

	ViewPager pager;
	LinearLayout tabsContainer;
	TabReselectListener tabReselectedListener;
	ViewPager.OnPageChangeListener delegatePageListener;

	/**
	 * The page shown and how far it has scrolled toward the next page, from 0 to 1. onDraw blends
	 * the indicator between the two tabs using these.
	 */
	int currentPosition = 0;
	float currentPositionOffset = 0f;
	int tabCount;
	int stripPaddingLeft = 0;
	int stripPaddingRight = 0;
	/**
	 * Subtracted from a tab's left edge when scrolling, so the current tab stops this far from the
	 * strip's left. It is not applied at position 0 with offset 0.
	 */
	int scrollOffset = 0;
	boolean paddingMiddle = false;

	private final Paint rectPaint = new Paint();
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	private int tabPadding;
	private int tabTextColor = 0xFF666666;
	private boolean shouldExpand = false;
	/**
	 * The last x passed to scrollTo, kept so repeated scrolls to the same place are skipped.
	 */
	private int lastScrollX = 0;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		// Sizes are given in dp and turned into pixels. At density 2 the indicator is 6 px, the
		// underline 2 px and the tab padding 24 px.
		float density = getResources().getDisplayMetrics().density;
		indicatorHeight = (int) (3 * density);
		underlineHeight = (int) (1 * density);
		tabPadding = (int) (12 * density);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Builds one tab per page and follows the pager from now on; page changes are handed on to
	 * the listener set by setOnPageChangeListener.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// The pager keeps a single listener of this kind, so the strip takes that slot and
		// forwards to delegatePageListener instead.
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/**
	 * Rebuilds every tab from the adapter, so call it after the pages or titles change. It needs
	 * pager to be set, as setViewPager does.
	 */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.psts_tab, tabsContainer, false);
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabsContainer.addView(tab, i, tabLayoutParams());
		}
		updateTabStyles();
		getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
	}

	/**
	 * With shouldExpand, each tab gets zero width and weight 1, so the tabs share the strip
	 * equally. Otherwise each tab is as wide as its text and padding.
	 */
	private LinearLayout.LayoutParams tabLayoutParams() {
		return shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
				: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View tab = tabsContainer.getChildAt(i);
			tab.setLayoutParams(tabLayoutParams());
			tab.setPadding(tabPadding, tab.getPaddingTop(), tabPadding, tab.getPaddingBottom());
			((TextView) tab).setTextColor(tabTextColor);
		}
		// Before a pager is set there is no current item, so alpha is left untouched.
		if (pager != null) {
			setAlphaOfTabs(pager.getCurrentItem());
		}
	}

	void scrollToChild(int position, int offset) {
		if (tabCount == 0) {
			return;
		}
		// Example: tab left 300, offset 40 and scrollOffset 100 give scrollX 240. The first tab at
		// rest scrolls to its own left with no subtraction.
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	void resetTabAlpha(View tab) {
		if (tab != null) {
			tab.setAlpha(TAB_ALPHA_NORMAL);
		}
	}

	void setTabColorAlpha(View tab) {
		if (tab != null) {
			tab.setAlpha(1f);
		}
	}

	void setAlphaOfTabs(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View tab = tabsContainer.getChildAt(i);
			if (i == position) {
				setTabColorAlpha(tab);
			} else {
				resetTabAlpha(tab);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		int height = getHeight();

		// The indicator slides from the current tab toward the next one as the page scrolls.
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Example: offset 0.25, current tab 0 to 100 and next tab 100 to 220 give an indicator
		// from 25 to 130. The last tab never blends, since it has no next tab.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		// Tab edges are relative to the container, so the container's left is added to place the
		// line in this view.
		int left = tabsContainer.getLeft();
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(left + lineLeft, height - indicatorHeight, left + lineRight, height, rectPaint);

		rectPaint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth() + left + stripPaddingRight, height, rectPaint);
	}

	public void setTextColorResource(int resId) {
		tabTextColor = getResources().getColor(resId);
		updateTabStyles();
	}

	public void setIndicatorColorResource(int resId) {
		indicatorColor = getResources().getColor(resId);
		invalidate();
	}

	public void setUnderlineColorResource(int resId) {
		underlineColor = getResources().getColor(resId);
		invalidate();
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}

	public void setTabPaddingLeftRight(int paddingPx) {
		tabPadding = paddingPx;
		updateTabStyles();
	}
}
