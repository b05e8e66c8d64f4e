/*
 * Game detail screen built on BaseFragment's hooks: initViews finds the views, initData connects
 * the gallery, comment list and related-games recycler to lists this fragment owns, setupListeners
 * sends every action button to one shared listener, and loadData gets the game. Once a game is
 * present, onGameReady reads the cached like and favourite flags, fills the screen through
 * InitTask and starts the related-games and comment queries. Likes, dislikes, favourites and
 * comments change the counters locally and send increments through Bmob. Paging for comments and
 * related games lives in counters that the query callbacks read and update.
 */
package com.zentator.magicemu.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.adapter.CommentAdapter;
import com.zentator.magicemu.adapter.GameImageAdapter;
import com.zentator.magicemu.adapter.RelatedGameAdapter;
import com.zentator.magicemu.base.BaseFragment;
import com.zentator.magicemu.database.EssayLocalCache;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.entity.SimpleComment;
import com.zentator.magicemu.entity.UserPoints;
import com.zentator.magicemu.util.ViewUtils;
import com.zentator.magicemu.view.MyGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one game with its images, counters, comments and related games. The game is passed whole
 * (AppConfig.gameExtra) or fetched by its game ID (EXTRA_GAME_ID). Actions need a signed-in user.
 */
public class GameDetailFragment extends BaseFragment {

	private GameImageAdapter galleryAdapter;
	private MyGallery imageGallery;
	ViewGroup imageContainer;
	ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * buildThumbnails resets this to 0 and paints dot 0 red.
	 */
	int imageIndex = 0;

	TextView titleView;
	TextView infoView;
	TextView loveView;
	TextView hateView;
	TextView favoriteView;
	TextView commentCountView;
	TextView refreshView;
	View commentPanel;
	EditText commentEdit;
	View postButton;
	ListView commentListView;
	TableLayout actionTable;
	View inputContainer;
	RecyclerView relatedRecycler;

	String gameId;
	GameEntity game;
	/**
	 * Set in loadData; null means signed out, and each action then shows only the must_login
	 * toast.
	 */
	AppUser currentUser;
	/**
	 * commentAdapter shows this list by reference, and loadComments clears and fills it in place.
	 */
	List<SimpleComment> comments = new ArrayList<SimpleComment>();
	CommentAdapter commentAdapter;
	/**
	 * Counts the comment pages requested. It rises when a query is sent and is undone when the
	 * query fails, or when a page after the first comes back empty.
	 */
	int commentPageNum = 0;

	List<GameEntity> relatedGames = new ArrayList<GameEntity>();
	RelatedGameAdapter relatedAdapter;
	/**
	 * Paging state for loadRelatedGames, reset when a load is forced.
	 */
	int relatedPage = 0;
	int relatedRequests = 0;

	View.OnClickListener clickListener = new ActionClickListener(this);

	/**
	 * A Handler built with no Looper argument is tied to the thread that creates the fragment.
	 */
	Handler handler = new MessageHandler(this);

	/**
	 * Messages 0 to 3 from the handler; 0 reports that the game could not be loaded.
	 */
	static void dispatchMessage(GameDetailFragment fragment, int what) {
		// Only message 0 is acted on here; the others pass through unhandled.
		if (what == 0) {
			ViewUtils.showToast(fragment.context, fragment.getString(R.string.network_error));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// onAttach runs before onCreateView, so game and gameId are set before loadData reads
		// them.
		Bundle arguments = getArguments();
		if (arguments != null) {
			// A game list passes the whole game; other screens pass its game ID as a String.
			game = (GameEntity) arguments.getSerializable(AppConfig.gameExtra);
			gameId = (String) arguments.getSerializable(AppConfig.EXTRA_GAME_ID);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_game_detail;
	}

	@Override
	protected void initViews(View rootView) {
		titleView = (TextView) rootView.findViewById(R.id.game_title);
		infoView = (TextView) rootView.findViewById(R.id.game_info);
		imageGallery = (MyGallery) rootView.findViewById(R.id.game_gallery);
		imageContainer = (ViewGroup) rootView.findViewById(R.id.game_indicator);

		loveView = (TextView) rootView.findViewById(R.id.game_btnLove);
		hateView = (TextView) rootView.findViewById(R.id.game_btnHate);
		favoriteView = (TextView) rootView.findViewById(R.id.game_btnFavorite);
		commentCountView = (TextView) rootView.findViewById(R.id.game_btnComment);
		refreshView = (TextView) rootView.findViewById(R.id.game_btnRefreshcomment);
		actionTable = (TableLayout) rootView.findViewById(R.id.game_actionTable);

		commentPanel = rootView.findViewById(R.id.game_commentPanel);
		commentEdit = (EditText) rootView.findViewById(R.id.game_commentEdit);
		postButton = rootView.findViewById(R.id.game_btnPostcomment);
		commentListView = (ListView) rootView.findViewById(R.id.game_commentList);

		inputContainer = rootView.findViewById(R.id.game_relatedLayout);
		relatedRecycler = (RecyclerView) rootView.findViewById(R.id.game_relatedRecycle);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The adapter shares imageUrls, so refreshImages only has to call notifyDataSetChanged.
		galleryAdapter = new GameImageAdapter(context, imageUrls);
		imageGallery.setAdapter(galleryAdapter);
		// No gap between images, so each image fills the gallery.
		imageGallery.setSpacing(0);
		imageGallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));

		commentAdapter = new CommentAdapter(context, comments);
		commentListView.setAdapter(commentAdapter);
		commentListView.setOnItemLongClickListener(new GameCommentLongClickListener(this));

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		// Related games scroll sideways in a single row.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		relatedRecycler.setLayoutManager(layoutManager);
		relatedAdapter = new RelatedGameAdapter(context, relatedGames);
		relatedAdapter.setOnItemClickListener(new RelatedGameClickListener(this));
		relatedRecycler.setAdapter(relatedAdapter);
	}

	@Override
	protected void setupListeners() {
		actionTable.setOnTouchListener(new NoopTouchListener(this));
		loveView.setOnClickListener(clickListener);
		hateView.setOnClickListener(clickListener);
		favoriteView.setOnClickListener(clickListener);
		commentCountView.setOnClickListener(clickListener);
		postButton.setOnClickListener(clickListener);
		refreshView.setOnClickListener(clickListener);
	}

	@Override
	protected void loadData() {
		currentUser = MyApplication.getInstance().getCurrentUser();
		// When both extras are present, the whole game wins and no query is made; with neither,
		// nothing loads.
		if (game != null) {
			onGameReady();
		} else if (gameId != null) {
			BmobQuery<GameEntity> query = new BmobQuery<GameEntity>();
			query.addWhereEqualTo("gameID", gameId);
			query.findObjects(context, new GameFindListener(this));
		}
	}

	/**
	 * The liked and favourite flags come from the local cache, then the screen is filled and the
	 * comments and related games are fetched.
	 */
	void onGameReady() {
		if (currentUser != null) {
			// The flags come only from the local cache; with no user they keep the values the game
			// object already had.
			game.setMyLove(EssayLocalCache.getInstance(context).isLoved(game));
			game.setMyFav(EssayLocalCache.getInstance(context).isFaved(game));
		}
		// Needs the fragment to still be attached, since getActivity must not be null.
		// runOnUiThread runs InitTask at once on the UI thread, and posts it from any other
		// thread.
		getActivity().runOnUiThread(new InitTask(this));
		// The related-games and comment queries run side by side, and each callback updates only
		// its own list.
		loadRelatedGames(true);
		refreshComments();
	}

	/**
	 * The gallery shows figure, then figureSec; absent ones are skipped.
	 */
	void refreshImages() {
		// Cleared first so that a second call does not duplicate images; with neither figure the
		// count becomes 0.
		imageUrls.clear();
		if (game.getFigure() != null) {
			imageUrls.add(game.getFigure().getFileUrl(context));
		}
		if (game.getFigureSec() != null) {
			imageUrls.add(game.getFigureSec().getFileUrl(context));
		}
		galleryAdapter.notifyDataSetChanged();
	}

	/**
	 * The cast requires the host activity to be a CommonActivity.
	 */
	void bindGameInfo() {
		((CommonActivity) getActivity()).updateTitle(game.getGameTitile());
		titleView.setText(game.getGameTitile());

		StringBuilder info = new StringBuilder();
		// Joins the non-empty parts with newlines: with only company and tags set, the text is
		// "company\ntags".
		for (String line : new String[] { game.getGameTitleEn(), game.getCompany(), game.getTags(), game.getContent() }) {
			if (!TextUtils.isEmpty(line)) {
				info.append(info.length() > 0 ? "\n" : "").append(line);
			}
		}
		infoView.setText(info);
		refreshCounts();
	}

	/**
	 * One indicator dot per image, ids 0 to n-1; the selected one is red.
	 */
	void buildThumbnails() {
		imageContainer.removeAllViews();
		imageIndex = 0;
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView dot = new ImageView(context);
			dot.setId(i);
			dot.setScaleType(ImageView.ScaleType.FIT_XY);
			// The size is 24 by 24 pixels, not dp.
			dot.setLayoutParams(new LinearLayout.LayoutParams(24, 24));
			dot.setPadding(5, 5, 5, 5);
			dot.setImageResource(i == imageIndex ? R.drawable.img_red : R.drawable.img_default);
			imageContainer.addView(dot);
		}
	}

	void refreshCounts() {
		loveView.setText(String.valueOf(game.getLove()));
		favoriteView.setText(String.valueOf(game.getFav()));
		// The icon follows this user's own flag, while the number shows the game's total.
		favoriteView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
				game.getMyFav() ? R.drawable.favorite_active : R.drawable.favorite_normal), null, null, null);
		commentCountView.setText(String.valueOf(game.getComment()));
	}

	/**
	 * One like per user and game, judged by the cached flag.
	 */
	void addLove() {
		if (currentUser != null && game != null) {
			// When the like is already set, only the toast is shown; nothing is counted or sent.
			if (game.getMyLove()) {
				ViewUtils.showToast(context, getString(R.string.already_love));
			} else {
				// Applies the local count and the server increment together so the screen changes
				// at once; saveFav is given the game with myLove already true.
				game.setLove(game.getLove() + 1);
				game.increment("love", 1);
				game.setMyLove(true);
				EssayLocalCache.getInstance(context).saveFav(game);
				refreshCounts();
				game.update(context, new UpdateResultListener(this));
			}
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	void addHate() {
		if (currentUser != null && game != null) {
			// Dislikes are neither counted locally nor limited per user; only the server counter
			// rises.
			game.increment("hate", 1);
			game.update(context, new UpdateListener() {
				@Override
				public void onSuccess() {
					ViewUtils.showToast(context, getString(R.string.msg_disliked));
				}

				@Override
				public void onFailure(int code, String msg) {
				}
			});
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	/**
	 * Adds the game to the user's favourites or takes it out; the count never drops below 0.
	 */
	void toggleFavorite() {
		if (currentUser != null && game != null) {
			// A new relation holding only this game, marked for adding or removing according to
			// the flipped flag.
			BmobRelation favorite = new BmobRelation();
			game.setMyFav(!game.getMyFav());
			if (game.getMyFav()) {
				favorite.add(game);
				game.setFav(game.getFav() + 1);
				game.increment("fav", 1);
				ViewUtils.showToast(context, getString(R.string.add_favorite_success));
			} else {
				favorite.remove(game);
				// At fav 3, unfavouriting gives 2 and sends -1; at 0, nothing changes and no
				// decrement is sent.
				if (game.getFav() > 0) {
					game.setFav(game.getFav() - 1);
					game.increment("fav", -1);
				}
				ViewUtils.showToast(context, getString(R.string.cancle_favorite_success));
			}
			currentUser.setFavorite(favorite);
			// The user and game updates go out with no callback, after the screen has already
			// changed.
			currentUser.update(context);
			EssayLocalCache.getInstance(context).saveFav(game);
			game.update(context);
			refreshCounts();
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	void showCommentInput() {
		if (currentUser != null && game != null) {
			commentPanel.setVisibility(View.VISIBLE);
			// Focus comes first because showSoftInput acts on the view that has focus.
			commentEdit.requestFocus();
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentEdit, 0);
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	void hideCommentInput() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
		commentPanel.setVisibility(View.GONE);
	}

	/**
	 * Comments shorter than 5 characters after trimming get the hint toast.
	 */
	void submitComment() {
		if (currentUser != null && game != null) {
			String text = commentEdit.getText().toString().trim();
			// Measured after trim: "  abcd " is 4 characters and is refused, while "abcde" is
			// accepted.
			if (text.length() >= 5) {
				saveComment(text);
			} else {
				ViewUtils.showToast(context, getString(R.string.comment_content_hint));
			}
		} else {
			ViewUtils.showToast(context, getString(R.string.must_login));
		}
	}

	/**
	 * The saved comment is linked to the game and counted; the author then gets 2 points and the
	 * list is loaded again, with its authors as they are now.
	 */
	private void saveComment(String text) {
		final SimpleComment comment = new SimpleComment();
		comment.setUser(currentUser);
		comment.setCommentContent(text);
		// The steps chain: save the comment, then update the game, then award points and reload. A
		// failure at either step shows must_login and stops the chain there.
		comment.save(context, new SaveListener() {
			@Override
			public void onSuccess() {
				commentEdit.setText("");
				hideCommentInput();

				BmobRelation relation = new BmobRelation();
				relation.add(comment);
				// The same relation field that loadComments queries with addWhereRelatedTo.
				game.setRelation(relation);
				game.setComment(game.getComment() + 1);
				game.increment("comment", 1);
				refreshCounts();
				game.update(context, new UpdateListener() {
					@Override
					public void onSuccess() {
						UserPoints.addPointsAndSave(context, currentUser, 2);
						// Restarts from the first page, which replaces the shown list.
						refreshComments();
						ViewUtils.showToast(context, getString(R.string.comment_success));
					}

					@Override
					public void onFailure(int code, String msg) {
						ViewUtils.showToast(context, getString(R.string.must_login));
					}
				});
			}

			@Override
			public void onFailure(int code, String msg) {
				ViewUtils.showToast(context, getString(R.string.must_login));
			}
		});
	}

	/**
	 * Pages of 10, oldest first; page 1 replaces the list and later pages append to it.
	 */
	void loadComments() {
		if (currentUser != null && game != null) {
			BmobQuery<SimpleComment> query = new BmobQuery<SimpleComment>();
			// Comments linked to this game through its relation field; include("user") brings each
			// author along so the adapter can show nicknames.
			query.addWhereRelatedTo("relation", new BmobPointer(game));
			query.include("user");
			query.order("createdAt");
			query.setLimit(10);
			// The post-increment makes the skip use the old count, so the first call skips 0 and
			// leaves commentPageNum at 1.
			query.setSkip((commentPageNum++) * 10);
			query.findObjects(context, new FindListener<SimpleComment>() {
				@Override
				public void onSuccess(List<SimpleComment> list) {
					// Because commentPageNum was raised when the query was sent, 1 here means this
					// response is for the first page.
					if (commentPageNum == 1) {
						comments.clear();
					} else if (list.size() == 0) {
						commentPageNum--;
					}
					comments.addAll(list);
					commentAdapter.notifyDataSetChanged();
				}

				@Override
				public void onError(int code, String msg) {
					// A failure also undoes the increment, even for the first page, which takes
					// commentPageNum back to 0.
					commentPageNum--;
				}
			});
		}
	}

	void refreshComments() {
		// Set to 0 so that the next response counts as the first page and replaces the list.
		commentPageNum = 0;
		loadComments();
	}

	/**
	 * Games of the same type, most commented first, 10 a page; RelevantGamesListener keeps the
	 * related ones and asks for more pages until 8 are found. force starts again from page 0.
	 */
	void loadRelatedGames(boolean force) {
		// Needs the game for its type; before the game is known, nothing is asked for.
		if (game != null) {
			if (force) {
				// A forced load clears the shown list and restarts both the page and request
				// counts.
				relatedPage = 0;
				relatedRequests = 0;
				relatedGames.clear();
			}
			relatedRequests++;

			BmobQuery<GameEntity> query = new BmobQuery<GameEntity>();
			// Matching on this game's type means the game itself can be among the results.
			query.addWhereEqualTo("gameType", game.getGameType());
			query.order("-comment");
			query.setLimit(10);
			// relatedPage is not advanced here; with relatedPage at 2 this skips 20 and asks for
			// games 21 to 30.
			query.setSkip(relatedPage * 10);
			query.findObjects(context, new RelevantGamesListener(this));
		}
	}
}
