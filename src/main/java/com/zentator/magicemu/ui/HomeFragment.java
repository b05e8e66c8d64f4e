/*
 * Builds the home screen: an auto-scrolling slide gallery of hot games with a row of dot
 * indicators, a cloud of fixed game tags, and a two-tab pager with a ranked game list and a user
 * ranking. Views are looked up in initViews and configured in initData. Slide data arrives
 * asynchronously: loadHotGames sends the query, and HotGamesListener fills slideGames and
 * slideImageUrls, which the adapter and SlideSelectedListener read. The shared handler posts the
 * delayed ad lookup and the pop-up ad task. The end of initData decides once whether the upgrade
 * dialog or a pop-up ad appears.
 */
package com.zentator.magicemu.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;
import cn.waps.AdInfo;
import cn.waps.AppConnect;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.markupartist.android.widget.ActionBar;
import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.R;
import com.zentator.magicemu.adapter.SlideImageAdapter;
import com.zentator.magicemu.adapter.TabPagerAdapter;
import com.zentator.magicemu.base.BaseContentFragment;
import com.zentator.magicemu.base.BaseKeyFragment;
import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.entity.GameHotEntity;
import com.zentator.magicemu.entity.HotGameHolder;
import com.zentator.magicemu.util.LogUtils;
import com.zentator.magicemu.view.CloudTagManager;
import com.zentator.magicemu.view.MyGallery;
import com.zentator.magicemu.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class HomeFragment extends BaseKeyFragment {

	/**
	 * Holds one ImageView per slide, and each view's id equals its slide index;
	 * SlideSelectedListener finds indicators by that id.
	 */
	LinearLayout indicatorLayout = null;
	private MyGallery slideGallery = null;

	/**
	 * slideImageUrls and slideGames run in parallel, with index i of both describing the same
	 * slide. The adapter is built with this list object in initData, so it is changed in place and
	 * then notifyDataSetChanged is called.
	 */
	ArrayList<String> slideImageUrls = new ArrayList<>();

	List<GameHotEntity> slideGames = new ArrayList<>();

	SlideImageAdapter slideAdapter;

	/**
	 * Id of the indicator currently drawn red; it starts at 0, the first slide.
	 */
	int currentIndicator = 0;

	ArrayList<Fragment> pageFragments;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private ArrayList<String> pageTitles;
	CloudTagManager cloudTags;

	ScrollableLayout scrollLayout;

	private List<GameHotEntity> hotGameCache = new ArrayList<GameHotEntity>();
	Vector<HotGameHolder> hotGameList;
	ActionBar titleBar;

	GameListPageFragment gameListFragment;
	/**
	 * Ranked game query for the first tab, built in initData.
	 */
	BmobQuery<GameEntity> gameQuery;
	/**
	 * Handler bound to the looper of the thread that builds the fragment; it runs the delayed ad
	 * tasks.
	 */
	Handler handler = new Handler();

	/**
	 * Adds one 24x24 indicator per current slide URL, with id i so a slide position maps straight
	 * to a view id. With an empty URL list nothing is added.
	 */
	void addPageIndicators() {
		for (int i = 0; i < this.slideImageUrls.size(); i++) {
			ImageView x = new ImageView(activity);
			x.setId(i);
			x.setScaleType(ImageView.ScaleType.FIT_XY);
			x.setLayoutParams(new LinearLayout.LayoutParams(24, 24));
			x.setPadding(5, 5, 5, 5);
			x.setImageResource(R.drawable.img_default);
			indicatorLayout.addView(x);
		}
	}

	/**
	 * Reads the first entry of the ad SDK's list, which initAdInfo in loadHotGames began filling,
	 * and only logs its fields. A null or empty list returns early.
	 */
	final void loadAdInfo() {
		List<AdInfo> adList = AppConnect.getInstance(activity).getAdInfoList();
		if (adList == null || adList.size() == 0) {
			LogUtils.debug("adinfo null");
			return;
		}
		AdInfo ad = adList.get(0);
		String adId = ad.getAdId();
		String adName = ad.getAdName();
		ad.getAdIcon();
		ad.getAdPoints();
		String action = ad.getAction();
		String[] imageUrls = ad.getImageUrls();
		String text = ad.getAdText();
		LogUtils.debug("size:" + adList.size() + " ad:" + adId + " name:" + adName + " text:" + text + " action:" + action);
		LogUtils.debug("ad imageurl:" + imageUrls[0]);
	}

	/**
	 * Clears both slide lists before querying again so that results do not pile up. It then starts
	 * ad info loading, schedules loadAdInfo 6 seconds later, and queries hot entries with hotType
	 * 0, trying the network first and falling back to the cache.
	 */
	private void loadHotGames() {
		slideGames.clear();
		slideImageUrls.clear();
		
		AppConnect.getInstance(activity).initAdInfo();
		handler.postDelayed(new AdLoadTask(this), 6000);
		BmobQuery<GameHotEntity> query = new BmobQuery<GameHotEntity>();
		query.addWhereEqualTo("hotType",0);
		query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE);
		query.findObjects(activity, new HotGamesListener(this));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_home;
	}

	@Override
	protected void setupListeners() {
		slideGallery.setOnItemClickListener(new HotGameClickListener(this));
		cloudTags.setOnItemClickListener(new GameTagClickListener(this));
	}

	/**
	 * The lists were just cleared, so unless the query has already answered, addPageIndicators
	 * adds nothing here and HotGamesListener adds the indicators on success.
	 */
	@Override
	protected void loadData() {
		loadHotGames();
		addPageIndicators();
	}

	/**
	 * 弹升级窗口，checkUpdate and Show manual download dialog
	 */
	void showUpdateDialog() {
		// The dialog appears if the installed version code is below AppConfig.apkVersion or
		// AppConfig.needsUpgrade returns true. For example, code 5 against apkVersion 6 sets
		// oldVersion. A forced upgrade puts the version notice before the message. Otherwise, with
		// pop ads enabled, PopAdTask runs after 2 seconds.
		boolean oldVersion = AppConfig.appVersionCode < AppConfig.apkVersion;
		boolean forceUpgrade = AppConfig.needsUpgrade(activity);
		if (forceUpgrade || oldVersion) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.alert_dialog_title);
			if (forceUpgrade) {
				builder.setMessage(getResources().getString(R.string.alert_dialog_version) + "\n" + AppConfig.upgradeMessage);
			} else if (oldVersion) {
				builder.setMessage(AppConfig.upgradeMessage);
			}
			builder.setIcon(R.drawable.ic_launcher);
			// The buttons get null listeners here and real ones after show(), because getButton
			// only returns the buttons once the dialog is shown.
			builder.setPositiveButton(getString(R.string.alert_dialog_ok), null);
			builder.setNegativeButton(getString(R.string.alert_dialog_cancel), null);
			AlertDialog dialog = builder.create();
			DownloadConfirmListener confirmListener = new DownloadConfirmListener(this, dialog);
			// closeActivity is false, so cancelling finishes the activity only for a forced
			// upgrade.
			DialogDismissListener listener = new DialogDismissListener(this, dialog, false, forceUpgrade);
			dialog.show();
			// Back and outside touches cannot close the dialog, so its two buttons are the only
			// way out.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(confirmListener);
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(listener);
		} else {
			if (AppConfig.isPopAdEnabled()) {
				handler.postDelayed(new PopAdTask(this), 2000);
			}
		}

	}

	/**
	 * Fixed tag list for the cloud. Entries with a non-empty second argument all pass 0, 2, 1,
	 * while entries with an empty one pass varying third values and 2 as the last argument.
	 */
	void initHotGameTags() {
		hotGameList = new Vector<HotGameHolder>();
		hotGameList.add(new HotGameHolder(new GameHotEntity("三国战纪", "kovplus", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("拳皇97", "kof97", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("少年街霸", "sfza", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("恐龙快打", "dino", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("街霸III", "sfiii", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("VS对战", "", 3, 2, 2)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("格斗过关", "", 2, 2, 2)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("横版射击", "", 0, 2, 2)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("竖版射击", "", 1, 2, 2)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("西游释厄传", "oldsplus", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("合金弹头", "mslug5", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("侍魂", "samsho3", 0, 2, 1)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("动作过关", "", 11, 2, 2)));
		hotGameList.add(new HotGameHolder(new GameHotEntity("忍者棒球", "nbbatman", 0, 2, 1)));
	}

	@Override
	protected void initViews(View view) {

		// Every view used later by initData and setupListeners is found here, so this must run
		// before them.
		scrollLayout = (ScrollableLayout) view.findViewById(R.id.index_layout);
		scrollLayout.setOnScrollListener(new ScrollListener(this));
		titleBar = (ActionBar) view.findViewById(R.id.titleBar);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.index_page_layout);
		slideGallery = (MyGallery) view.findViewById(R.id.index_gallery);
		viewPager = (ViewPager) view.findViewById(R.id.vPager);
		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		cloudTags = (CloudTagManager) view.findViewById(R.id.cloudTags);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		titleBar.setTitle(getString(R.string.discover_text));
		slideAdapter = new SlideImageAdapter(activity, slideImageUrls);
		slideGallery.setAdapter(slideAdapter);
		slideGallery.setAnimationDuration(2000);
		slideGallery.setFocusable(false);
		slideGallery.setSpacing(0);

		// Indicator colors follow the gallery's selection as it auto-scrolls.
		slideGallery.setOnItemSelectedListener(new SlideSelectedListener(this));
		slideGallery.startAutoScroll();

		// cloud tags.
		this.initHotGameTags();
		cloudTags.setDuration(800);
		cloudTags.setKeywords(hotGameList);
		cloudTags.setAnimType(2);
		cloudTags.refresh();

		pageFragments = new ArrayList<Fragment>();
		pageTitles = new ArrayList<String>();

		gameListFragment = new GameListPageFragment();

		// First tab's list: games whose title and id are not the string "null" and that have a
		// figure, sorted by love, then comment, then fav, all descending, with at most 12 per
		// query.
		gameQuery = new BmobQuery<GameEntity>();
		gameQuery.addWhereNotEqualTo("gameTitile", "null");
		gameQuery.addWhereNotEqualTo("gameID", "null");
		gameQuery.addWhereExists("figure");

		gameQuery.order("-love,-comment,-fav");

		gameQuery.setLimit(12);

		gameListFragment.setLoadOnCreate(true);
		gameListFragment.setQueryProvider(new HomeGameQueryProvider(this));

		pageFragments.add(gameListFragment);
		pageTitles.add("最热");

		UserRankFragment rankFragment = new UserRankFragment();
		pageFragments.add(rankFragment);
		pageTitles.add("用户榜");

		viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pageFragments, pageTitles));

		// The cast requires the first page to extend BaseContentFragment. It becomes
		// scrollLayout's scroll container, so the header scroll works together with that list.
		BaseContentFragment firstPage = (BaseContentFragment) pageFragments.get(0);
		// 设置多个共享一个滚动事件的view
		scrollLayout.getHelper().setCurrentScrollableContainer(firstPage);
		// the tab strip follows the pager itself and hands page changes on to this listener
		tabStrip.setOnPageChangeListener(new GameTabPageListener(this));
		viewPager.setCurrentItem(0);

		tabStrip.setTextColorResource(R.color.herColor);
		tabStrip.setShouldExpand(true);
		tabStrip.setViewPager(viewPager);
		tabStrip.setIndicatorColorResource(R.color.herColor);
		tabStrip.setUnderlineColorResource(R.color.herColor);
		tabStrip.setTabPaddingLeftRight(50);
		// Runs last, so the dialog or the pop-ad scheduling happens only after the whole screen is
		// set up.
		showUpdateDialog();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto-scroll stops while paused and restarts in onResume; initData also starts it once.
		slideGallery.stopAutoScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		slideGallery.startAutoScroll();
	}

}
