/*
 * Shows one essay: its image gallery, text, love/hate/favorite counters, paged comments and a
 * horizontal row of related essays of the same type, all read and written through Bmob queries and
 * updates. onAttach takes an essay id from the arguments. loadData takes the current user,
 * dropping it when offline, and loadEssay either binds an essay already held or queries it by id,
 * with the result going to EssayFindListener. bindEssay restores the love and favorite flags from
 * EssayLocalCache and starts the comment and related loads. Server calls need a current user and
 * an essay, and the result callbacks are separate listener classes that reach back into this
 * fragment's package-visible fields.
 */
package com.zentator.magicemu.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

import com.markupartist.android.widget.ActionBar;
import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.adapter.CommentAdapter;
import com.zentator.magicemu.adapter.GameImageAdapter;
import com.zentator.magicemu.adapter.RelatedEssayAdapter;
import com.zentator.magicemu.base.BaseKeyFragment;
import com.zentator.magicemu.database.EssayLocalCache;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.EssayEntity;
import com.zentator.magicemu.entity.SimpleComment;
import com.zentator.magicemu.util.LogUtils;
import com.zentator.magicemu.util.NetworkUtil;
import com.zentator.magicemu.util.ViewUtils;
import com.zentator.magicemu.view.MyGallery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EssayDetailFragment extends BaseKeyFragment {

	private GameImageAdapter galleryAdapter;
	LinearLayout commentInputLayout;
	ListView commentListView;
	TextView commentLabel;
	EditText commentEditText;
	private Button commentSendButton;
	TextView commentCountText;
	private TextView favoriteText;
	private TextView loveText;
	private TextView hateText;

	private EditText contentText;
	LinearLayout contentLayout;
	CommentAdapter commentAdapter;

	/**
	 * Next comment page to request. loadComments sets skip to commentPageNum * 10 and then
	 * increments it, so it counts the pages already requested.
	 */
	int commentPageNum;
	TableLayout actionTable;
	int unusedCount;
	TextView titleText;
	ActionBar actionBar;
	ProgressBar progressBar;
	int loadState;
	String sourceTag;
	AppUser currentUser;
	/**
	 * Text color for a counter above zero; normalColor is used for zero. Both are set in
	 * initViews.
	 */
	int highlightColor;
	int normalColor;

	RecyclerView relatedRecycler;
	RelatedEssayAdapter relatedAdapter;

	final boolean enabled = true;

	LinearLayout imageContainer = null;
	private MyGallery imageGallery = null;

	/**
	 * Handed to GameImageAdapter in initData. refreshGalleryImages clears and refills this same
	 * instance rather than assigning a new list, then notifies the adapter.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();

	/**
	 * Tab indexes 0 to 3. TabSwitchHandler forwards only message values in this range to
	 * onTabSelected.
	 */
	int currentTab = 0;
	final int tabDetail = 0;
	final int tabComments = 1;
	final int tabFavorite = 2;
	final int tabRelated = 3;

	boolean loading = false;
	/**
	 * Object id used by loadEssay to query the essay. onAttach sets it to null when the arguments
	 * carry neither an essay nor a game id, and loadEssay then queries nothing.
	 */
	String essayId = "";
	EssayEntity essay = null;
	private String commentText = "";
	List<SimpleComment> comments = new ArrayList<SimpleComment>();
	List<EssayEntity> relatedEssays = new ArrayList<EssayEntity>();

	/**
	 * Paging state for related essays. loadRelatedEssays(true) resets both to 0, and the skip it
	 * sends is relatedSkip * 10.
	 */
	int relatedSkip = 0;
	int relatedPage = 0;

	/**
	 * 更新View的Indicator
	 */
	final void buildGalleryIndicators() {
		ImageView imageView;
		// Adds one 24x24 dot per image URL, each with view id equal to its image index and the
		// default indicator background. Existing children of imageContainer are not removed first.
		for (int i = 0; i < imageUrls.size(); i++) {
			imageView = new ImageView(context);
			imageView.setId(i);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(24, 24));
			imageView.setPadding(5, 5, 5, 5);
			imageView.setImageResource(R.drawable.indicator_bg_default);
			imageContainer.addView(imageView);
		}
	}

	/**
	 * 更新图片地址列表
	 */
	final void refreshGalleryImages() {
		imageUrls.clear();

		// The secondary figure is added first, so with both set the list is [figureSec, figure].
		// With neither set the list ends up empty.
		if (essay.getFigureSec() != null) {
			imageUrls.add(essay.getFigureSec().getFileUrl(context));
		}

		if (essay.getFigure() != null) {
			imageUrls.add(essay.getFigure().getFileUrl(context));
		}

		// galleryAdapter is null until initData creates it; a call before then only changes the
		// list.
		if (galleryAdapter != null) {
			galleryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Writes the essay's counts into the action texts. A count above zero gets highlightColor and
	 * zero gets normalColor; for example love 3 shows "3" in black, while love 0 shows "0" in dark
	 * gray. With no essay, every counter is blanked instead.
	 */
	private void refreshEssayViews() {
		if (essay == null) {
			loveText.setText("");
			loveText.setTextColor(normalColor);
			hateText.setText("");
			favoriteText.setText("");
			commentCountText.setText("");
		} else {
			((CommonActivity) getActivity()).updateTitle(essay.getTitle());
			loveText.setText(String.valueOf(essay.getLove()));
			commentCountText.setText(String.valueOf(essay.getComment()));
			commentCountText.setTextColor(essay.getComment() > 0 ? highlightColor
					: normalColor);
			loveText.setTextColor(essay.getLove() > 0 ? highlightColor
					: normalColor);
			favoriteText
					.setTextColor(essay.getFav() > 0 ? highlightColor
							: normalColor);

			// The favorite icon follows myFav, which bindEssay sets from the local cache.
			if (essay.getMyFav()) {
				favoriteText.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.favorite_active), null, null,
						null);
			} else {
				favoriteText.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.favorite_normal), null, null,
						null);
			}
			favoriteText.setText(String.valueOf(essay.getFav()));
		}
	}

	/**
	 * Requests one page of up to 10 comments linked to the essay through its "relation" field,
	 * oldest first, with each comment's user included. The first call skips 0 rows and the second
	 * skips 10. Results go to CommentFindListener. Without a user and an essay, nothing is
	 * requested and the page number does not move.
	 */
	final void loadComments() {
		if (currentUser != null && essay != null) {
			BmobQuery<SimpleComment> query = new BmobQuery<SimpleComment>();
			query.addWhereRelatedTo("relation", new BmobPointer(essay));

			query.include("user");

			query.order("createdAt");
			query.setLimit(10);
			// Post-increment: the skip uses the old page number, and the log line below prints the
			// new one.
			query.setSkip((commentPageNum++) * 10);
			LogUtils.info("gba", "pageNum:" + commentPageNum);
			query.findObjects(context, new CommentFindListener(this));
		}
	}

	/**
	 * It does not reset commentPageNum, so it fetches the page after the last one requested.
	 */
	final void refreshComments() {
		loadComments();
	}

	/**
	 * Trims the input and saves it only when it has at least 5 characters. Shorter or empty text
	 * shows the hint toast, and a missing user or essay shows the login toast. The trimmed text is
	 * also kept in the commentText field.
	 */
	final void submitComment() {
		if (currentUser != null && essay != null) {
			commentText = commentEditText.getText().toString().trim();
			if (!TextUtils.isEmpty(commentText)
					&& commentText.length() >= 5) {
				saveComment(commentText);
			} else {
				ViewUtils.showToast(context, getString(R.string.comment_content_hint));
			}
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	/**
	 * Flips myFav, updates the icon and count on screen at once, then sends two updates: the
	 * user's favorite relation, with EssayFavoriteUpdateListener, and the essay's fav counter,
	 * with EssayCacheUpdateListener. Unlike the other actions, it also requires a session token.
	 */
	final void toggleFavorite() {
		if (currentUser != null && currentUser.getSessionToken() != null
				&& essay != null) {
			// A new relation carrying only this one add or remove of the current essay.
			BmobRelation favorite = new BmobRelation();
			essay.setMyFav(!essay.getMyFav());
			if (essay.getMyFav()) {
				favoriteText.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.favorite_active), null, null,
						null);
				favorite.add(essay);
				ViewUtils.showToast(context, getString(R.string.add_favorite_success));
			} else {
				favoriteText.setCompoundDrawablesWithIntrinsicBounds(getResources()
						.getDrawable(R.drawable.favorite_normal), null, null,
						null);
				favorite.remove(essay);
				ViewUtils.showToast(context, getString(R.string.cancle_favorite_success));
			}

			currentUser.setFavorite(favorite);
			currentUser.update(context, new EssayFavoriteUpdateListener(this));

			// The count moves by the same step on screen and on the server. For example, fav 4
			// becomes 5 when adding and 3 when removing. At 0 a removal leaves it at 0 and sends
			// no decrement.
			if (essay.getMyFav()) {
				essay.setFav(essay.getFav() + 1);
				essay.increment("fav", 1);
				favoriteText.setTextColor(highlightColor);
				favoriteText.setText(String.valueOf(essay.getFav()));
			} else {
				if (essay.getFav() > 0) {
					essay.setFav(essay.getFav() - 1);
					essay.increment("fav", -1);
				} else {
					essay.setFav(0);
				}

				favoriteText.setTextColor(normalColor);
				favoriteText.setText(String.valueOf(essay.getFav()));
				// On removal the cache is written at once. On adding, it is written only by
				// EssayCacheUpdateListener once the essay update succeeds.
				EssayLocalCache.getInstance(context).saveFav(essay);
			}

			essay.update(context, new EssayCacheUpdateListener(this));

		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	/**
	 * When myLove is already set, only a toast appears. Otherwise the count goes up by 1 on screen
	 * and on the server, and LoveSuccessListener receives the result. This method itself never
	 * sets myLove.
	 */
	final void addLove() {
		if (currentUser != null && essay != null) {
			if (essay.getMyLove()) {
				ViewUtils.showToast(context, getString(R.string.already_love));
			} else {
				essay.setLove(essay.getLove() + 1);
				loveText.setTextColor(highlightColor);
				loveText.setText(String.valueOf(essay.getLove()));
				essay.increment("love", 1);
				essay.update(context, new LoveSuccessListener(this));
			}
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	/**
	 * Sends a hate increment without changing any counter on screen; UnloveListener receives the
	 * result.
	 */
	final void addHate() {
		if (currentUser != null && essay != null) {
			essay.increment("hate", 1);
			essay.update(context, new UnloveListener(this));
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	/**
	 * Shows the input row, focuses the edit box and asks the input method to show the keyboard for
	 * it. The send button label is set back to send each time the row opens.
	 */
	final void showCommentInput() {
		if (currentUser != null && essay != null) {
			commentInputLayout.setVisibility(View.VISIBLE);
			commentEditText.requestFocus();
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentEditText, 0);
			commentSendButton.setText(R.string.send);
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	/**
	 * Hides the keyboard using the edit box's window token, then hides the row. Unlike
	 * showCommentInput, it does not check for a logged-in user.
	 */
	final void hideCommentInput() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
		commentInputLayout.setVisibility(View.GONE);
	}

	/**
	 * Called by TabSwitchHandler with indexes 0 to 3, and by initData with tabDetail.
	 */
	void onTabSelected(int tag) {

	}

	/**
	 * A failed essay lookup leaves the screen empty and tells the user.
	 */
	void showNetworkError(int type) {
		ViewUtils.showToast(context, getString(R.string.network_error));
	}

	/**
	 * Builds a comment owned by the current user and saves it. EssayCommentSaveListener also
	 * receives the comment object, so it can use it once the save returns.
	 */
	private void saveComment(String commentText) {
		final SimpleComment comment = new SimpleComment();
		comment.setUser(currentUser);
		comment.setCommentContent(commentText);
		comment.save(context, new EssayCommentSaveListener(this, comment));
	}

	/**
	 * force restarts paging and empties the list. The query asks for same-type essays that have a
	 * figure, 10 per page, most commented first.
	 */
	void loadRelatedEssays(boolean force) {
		if (currentUser != null && essay != null) {
			if (force) {
				relatedPage = 0;
				relatedSkip = 0;
				relatedEssays.clear();
			}

			relatedPage++;

			BmobQuery<EssayEntity> query = new BmobQuery<EssayEntity>();
			query.addWhereExists("figure");
			query.addWhereEqualTo("type", essay.getType());
			query.order("-comment");
			query.setLimit(10);
			// Skip is relatedSkip * 10: a value of 0 skips nothing and 1 skips the first 10
			// results.
			query.setSkip(relatedSkip * 10);
			LogUtils.info("gba", "pageNum:" + commentPageNum);
			query.findObjects(context, new RelevantEssayListener(this));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_essay_detail;
	}

	@Override
	protected void setupListeners() {
		// The action table gets its own touch listener. The tappable texts below all share the
		// single clickListener instance.
		actionTable.setOnTouchListener(new NoopTouchListener(this));

		titleText.setOnClickListener(clickListener);

		commentLabel.setOnClickListener(clickListener);

		commentSendButton.setOnClickListener(clickListener);

		loveText.setOnClickListener(clickListener);

		hateText.setOnClickListener(clickListener);

		favoriteText.setOnClickListener(clickListener);

		commentCountText.setOnClickListener(clickListener);
	}

	@Override
	protected void loadData() {
		// When the network is unavailable the user is cleared, so loadEssay fetches nothing and
		// the actions behave as if logged out.
		currentUser = MyApplication.getInstance().getCurrentUser();

		if (!NetworkUtil.isNetworkAvailable(context)) {
			currentUser = null;
			LogUtils.info("gba", "NetworkUtil err");
		}
		LogUtils.info("gba", "currentUser:" + currentUser);
		loadEssay();
	}

	void bindEssay() {
		// 是否已经赞，需要从缓存中读取

		if (EssayLocalCache.getInstance(context).isLoved(essay)) {
			essay.setMyLove(true);
		} else {
			essay.setMyLove(false);
		}

		// The favorite flag is restored from the cache the same way as the love flag: a cached
		// entry sets it and no entry clears it.
		if (EssayLocalCache.getInstance(context).isFaved(essay)) {
			essay.setMyFav(true);
		} else {
			essay.setMyFav(false);
		}

		String content = essay.getContent();
		// Empty or null content hides the text box instead of leaving it blank.
		if (TextUtils.isEmpty(content)) {
			contentText.setVisibility(View.GONE);
		} else {
			contentText.setText(content);
		}

		// runOnUiThread runs the refresh at once when already on the UI thread, and otherwise
		// posts it there.
		getActivity().runOnUiThread(new RefreshRunnable(this));

		// Related essays restart from page 0. Comments continue from commentPageNum, which
		// initData sets to 0.
		loadRelatedEssays(true);
		loadComments();
		// Counters are drawn after myLove and myFav have been set above.
		refreshEssayViews();
	}

	/**
	 * 载入作品、评论等各种必要内容
	 */
	void loadEssay() {
		// Nothing loads without a user. An essay already held is bound at once. Otherwise, when
		// essayId is non-null, the essay is queried by objectId and EssayFindListener receives the
		// result.
		if (currentUser != null) {
			if (essay != null) {
				bindEssay();
			} else {
				if (essayId != null) {
					BmobQuery<EssayEntity> query = new BmobQuery<EssayEntity>();
					query.addWhereEqualTo("objectId", essayId);
					query.findObjects(getActivity(), new EssayFindListener(this));
				}
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		LogUtils.info("gba", "onAttach");

		// Order of preference: a serialized essay argument, of which only the id is kept; then a
		// game id argument used as the essay id. With neither, essay and essayId become null and
		// loadEssay queries nothing.
		Bundle arguments = getArguments();
		if (arguments != null) {
			sourceTag = arguments.getString(AppConfig.EXTRA_SOURCE_TAG);

			Serializable gid = arguments.getSerializable(AppConfig.EXTRA_GAME_ID);
			Serializable savedData = arguments
					.getSerializable(AppConfig.EXTRA_ESSAY);

			if (savedData != null) {
				// 只取ID，作品内容稍后重新加载
				essayId = ((EssayEntity) savedData).getObjectId();
			} else if (gid != null) {
				// The game id is cast to String, so a Serializable of any other type throws
				// ClassCastException.
				essayId = (String) gid;
				LogUtils.info("gba", "gameID:" + essayId);
			} else {
				LogUtils.info("gba", "getArguments  data null");
				essay = null;
				essayId = null;
			}

		} else {
			// Without arguments, essayId keeps its initial empty string, and loadEssay still
			// queries with it.
			LogUtils.info("gba", "getArguments err");
		}
	}

	@Override
	protected void initViews(View rootView) {
		imageContainer = (LinearLayout) rootView
				.findViewById(R.id.constraindView);
		imageGallery = (MyGallery) rootView
				.findViewById(R.id.constraindVPager_three);

		actionBar = (ActionBar) rootView.findViewById(R.id.actionBar);
		actionTable = (TableLayout) rootView.findViewById(R.id.actionTable);

		titleText = (TextView) rootView.findViewById(R.id.titleText);

		progressBar = (ProgressBar) rootView.findViewById(R.id.actionProgress);

		commentInputLayout = (LinearLayout) rootView
				.findViewById(R.id.commentInputLayout);
		commentListView = (ListView) rootView.findViewById(R.id.commentList);

		commentLabel = (TextView) rootView.findViewById(R.id.commentLabel);
		commentEditText = (EditText) rootView.findViewById(R.id.commentEditText);
		commentSendButton = (Button) rootView.findViewById(R.id.commentSend);
		commentCountText = (TextView) rootView.findViewById(R.id.commentText);
		favoriteText = (TextView) rootView.findViewById(R.id.favoriteText);

		// 屏蔽收藏功能
		favoriteText.setVisibility(View.GONE);

		loveText = (TextView) rootView.findViewById(R.id.loveText);
		hateText = (TextView) rootView.findViewById(R.id.hateText);

		contentText = (EditText) rootView.findViewById(R.id.contextContent);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.contextLayout);

		relatedRecycler = (RecyclerView) rootView
				.findViewById(R.id.relatedRecycle);

		// Counts above zero are shown in black and zero counts in the dark_gray resource color.
		highlightColor = Color.BLACK;
		normalColor = getResources().getColor(R.color.dark_gray);
	}

	/**
	 * 计算和设置listview的真实高度.
	 */
	public void fixListViewHeight(ListView listView) {

		// 如果没有设置数据适配器，则ListView没有子项，返回。
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built with a null convertView and measured with spec 0, which is
		// UNSPECIFIED, so each row reports its natural height.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds the dividers between rows plus 15 px. For example, 3 rows of 40 with a divider of 2
		// gives 120 + 4 + 15 = 139. With no rows, count - 1 is -1, which subtracts one divider
		// height.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))
				+ 15;
		listView.setLayoutParams(params);
	}

	@Override
	public boolean onKeyDown(int keyCode, boolean result) {
		// Back with result true first closes an open comment input and its keyboard and consumes
		// the key. Otherwise the base class decides.
		if (keyCode == KeyEvent.KEYCODE_BACK && result) {
			LogUtils.debug("onKeydown:" + keyCode);
			if (commentInputLayout.getVisibility() == View.VISIBLE) {
				commentInputLayout.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
							.getWindowToken(), 0);
				}
				return true;
			}
		}

		return super.onKeyDown(keyCode, result);
	}

	/**
	 * Built with this fragment, so one listener serves every view wired in setupListeners.
	 */
	View.OnClickListener clickListener = new EssayClickListener(this);

	/**
	 * Receives messages whose what is a tab index and forwards them to onTabSelected.
	 */
	Handler tabHandler = new TabSwitchHandler(this);

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Keeps the keyboard hidden on entry, and resizes the window when the keyboard opens so
		// the comment input is not covered.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Resets comment paging so the next loadComments skips 0 rows.
		commentPageNum = 0;

		// The adapter is built on imageUrls, which refreshGalleryImages refills in place.
		galleryAdapter = new GameImageAdapter(context, imageUrls);
		imageGallery.setAdapter(galleryAdapter);
		imageGallery.setFocusable(false);
		imageGallery.setSpacing(0);
		imageGallery.setOnItemSelectedListener(new BannerSelectedListener(this));

		commentAdapter = new CommentAdapter(context, comments);
		commentListView.setAdapter(commentAdapter);

		// Measured while the list is empty. It must be called again after rows change, as
		// EssayCommentSaveListener does.
		fixListViewHeight(commentListView);

		commentListView
				.setOnItemLongClickListener(new CommentLongClickListener(this));

		// A transparent cache color hint, so no solid background shows while scrolling.
		commentListView.setCacheColorHint(Color.TRANSPARENT);
		commentListView.setScrollingCacheEnabled(false);
		commentListView.setScrollContainer(false);
		commentListView.setFastScrollEnabled(true);
		commentListView.setSmoothScrollbarEnabled(true);

		// Related essays scroll horizontally in a single row.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		relatedRecycler.setLayoutManager(layoutManager);

		relatedAdapter = new RelatedEssayAdapter(context, relatedEssays);
		relatedAdapter.setOnEssayClickListener(new RelevantItemClickListener(this));
		relatedRecycler.setAdapter(relatedAdapter);

		// If essay is still null here, this blanks every counter.
		refreshEssayViews();
		onTabSelected(tabDetail);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
