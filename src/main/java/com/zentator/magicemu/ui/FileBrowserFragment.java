/*
 * Shows a searchable, letter-indexed list of the folders and files under currentPath, or of the
 * storage roots when currentPath is the "$ROOT" sentinel. reloadEntries updates the path label and
 * starts FileLoadThread, which fills allEntries through addRootEntries or addFileEntries and then
 * signals RefreshHandler. RefreshHandler calls applyEntries, which assigns sort letters, sorts and
 * hands the result to the adapter. The package's listener classes read and write currentPath,
 * pendingPath, adapter and the views directly, and the list shows two header rows ahead of the
 * entries. onPause stores currentPath so that initData reopens the same folder.
 */
package com.zentator.magicemu.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.alnofen.fbaapp.AppConfig;
import com.alnofen.fbaapp.GameEntryInfo;
import com.markupartist.android.widget.ActionBar;
import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseKeyFragment;
import com.nortaza.model.FileItem;
import com.nortaza.util.adapter.FileListAdapter;
import com.nortaza.util.listview.XListView;
import com.nortaza.util.listview.XListViewListener;
import com.nortaza.util.ui.ClearEditText;
import com.nortaza.util.ui.ItemComparator;
import com.nortaza.util.ui.PinyinParser;
import com.nortaza.util.ui.SideBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FileBrowserFragment extends BaseKeyFragment implements View.OnClickListener,
        XListViewListener {

    /**
     * Appended to a folder's child count for its detail line, so a folder with 12 children shows
     * "12" followed by this resource text.
     */
    String countSuffix;
    SideBar sideBar;
    XListView listView;
    ActionBar actionBar;

    public String currentPath;

    /**
     * Path of the entry chosen with the cut menu item and waiting to be pasted; null when nothing
     * is pending.
     */
    String pendingPath = null;

    private ItemComparator entryComparator;

    private String defaultRomTitle;

    /**
     * Raw listing filled by FileLoadThread, cleared at the start of each load and rebuilt before
     * applyEntries reads it.
     */
    ArrayList<FileItem> allEntries = new ArrayList<FileItem>();

    /**
     * List currently handed to the adapter; applyEntries replaces it and filterEntries searches
     * within it.
     */
    private List<FileItem> visibleEntries;

    FileListAdapter adapter;

    PinyinParser pinyinHelper;

    private TextView pathLabel;
    private TextView sideLetterView;
    private ClearEditText searchEdit;
    private RelativeLayout headerLayout;

    /**
     * Selects how addFileEntries lists plain files: 3 skips them, any other non-zero value lists
     * every file without ROM detection, and 0 marks game ROMs separately.
     */
    private int fileFilter = 0;

    private void initTitle() {
        actionBar.setTitle(getString(R.string.file_browser_title));
    }

    /**
     * Sentinel meaning the storage roots rather than a real folder; FileLoadThread compares
     * against the same literal, so the two must stay equal.
     */
    final String rootPath = "$ROOT";

    final void refresh() {
        reloadEntries();
    }

    /**
     * Builds the header row that contains the search field and the clickable path bar. Clicking
     * the path bar goes up one folder, and a long press opens the root menu.
     */
    private View createHeaderView() {
        View root = LayoutInflater.from(getActivity()).inflate(
                R.layout.file_browser_header, null);

        // Replaces the search field found in initViews; initData attaches the text watcher after
        // this header is built, so the watcher goes to this header copy.
        searchEdit = (ClearEditText) root.findViewById(R.id.search_input);

        headerLayout = (RelativeLayout) root.findViewById(R.id.path_nav_item);
        headerLayout.setOnClickListener(this);
        headerLayout
                .setOnLongClickListener(new RootLongClickListener(this));

        this.pathLabel = (TextView) headerLayout.findViewById(R.id.list_col_textTitle);

        return root;
    }

    /**
     * Gives each entry a sort letter from the first pinyin character of its display text and
     * returns the entries in a new list; the entry objects themselves are changed in place.
     */
    private List<FileItem> indexEntries(ArrayList<FileItem> sourceEntries) {
        List<FileItem> index = new ArrayList<FileItem>();

        for (int i = 0; i < sourceEntries.size(); i++) {
            FileItem entry = sourceEntries.get(i);

            // In display mode 1 a ROM is indexed by its game title, and every other entry is
            // indexed by its name.
            String sortKey = (AppConfig.displayMode == 1 && entry.isRom()) ? pinyinHelper
                    .toPinyin(entry.getRomTitle())
                    : pinyinHelper.toPinyin(entry.getName());

            sortKey = sortKey.substring(0, 1).toUpperCase();

            // Anything that is not a Latin capital after upper-casing, such as a digit, is grouped
            // under "#".
            if (sortKey.matches("[A-Z]")) {
                entry.setSortLetters(sortKey.toUpperCase());
            } else {
                entry.setSortLetters("#");
            }
            index.add(entry);
        }

        return index;
    }

    /**
     * Keeps the entries whose name contains the pattern or whose pinyin starts with it, then sorts
     * them and shows them. Both tests are case-sensitive; for example, "ab" matches "crab.zip" by
     * substring.
     */
    void filterEntries(String filterPattern) {
        List<FileItem> searchList = new ArrayList<FileItem>();

        if (!TextUtils.isEmpty(filterPattern)) {
            searchList.clear();

            for (FileItem entry : visibleEntries) {
                String title = entry.getName();

                if ((title.indexOf(filterPattern.toString()) != -1
                        || pinyinHelper.toPinyin(title).startsWith(
                        filterPattern.toString()))) {
                    searchList.add(entry);
                }
            }
        } else {
            // An empty pattern reuses visibleEntries itself, so the sort below reorders that list
            // in place.
            searchList = visibleEntries;
        }

        Collections.sort(searchList, entryComparator);
        adapter.setItems(searchList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.file_browser_fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupListeners() {
        this.onLoaded();
    }

    public void onLoaded() {
    }

    /**
     * Runs on the handler's thread after a load. It rebuilds the shown list from allEntries and
     * ends the list's pull-to-refresh state in both branches.
     */
    void applyEntries() {
        if (allEntries == null || allEntries.size() == 0) {
            // Clears the list the adapter currently holds rather than building a new one, so the
            // adapter shows an empty list.
            visibleEntries.clear();
            adapter.setItems(visibleEntries);
            listView.stopRefresh();

        } else {
            visibleEntries = indexEntries(allEntries);
            Collections.sort(visibleEntries, entryComparator);
            adapter.setItems(visibleEntries);
            listView.stopRefresh();
        }
    }

    /**
     * Updates the path label at once, but the entries change only when the background load posts
     * its message.
     */
    void reloadEntries() {
        if (currentPath.equals(rootPath)) {
            pathLabel.setText(getString(R.string.sdcard_root));
        } else {
            pathLabel.setText(currentPath);
        }

        // The handler is created on the calling thread, so applyEntries later runs on that thread
        // and not on the loader thread.
        final Handler handler = new RefreshHandler(this);

        Thread t = new FileLoadThread(this, handler);
        t.start();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void initViews(View view) {
        actionBar = (ActionBar) view.findViewById(R.id.actionbar);

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        sideLetterView = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(sideLetterView);
        listView = (XListView) view.findViewById(R.id.list_item);
        searchEdit = (ClearEditText) view.findViewById(R.id.search_input);
    }

    /**
     * The first root is labeled as the main card and any further root as removable storage. All
     * roots get type 0, so a click opens them as folders.
     */
    void addRootEntries(File[] rootChildren) {
        for (int i = 0; i < rootChildren.length; i++) {

            FileItem item = new FileItem();

            if (i == 0) {
                item.setName(getString(R.string.my_sdcard));
                item.setDetail("");
                item.setPath(rootChildren[i].getAbsolutePath());
                item.setIconUrl("drawable://" + R.drawable.dir_card);
                item.setType(0);
            } else {
                item.setName(getString(R.string.removable_sdcard));
                item.setDetail("");
                item.setPath(rootChildren[i].getAbsolutePath());
                item.setIconUrl("drawable://" + R.drawable.dir_card);
                item.setType(0);
            }

            allEntries.add(item);
        }
    }

    /**
     * Turns a directory listing into entries. Type 0 marks a folder, type 1 a plain file and type
     * 2 a game ROM; FileItemClickListener chooses its action from these types.
     */
    void addFileEntries(File[] sdchildren) {
        // listFiles returns null when the folder cannot be read, and in that case nothing is
        // added.
        if (sdchildren == null) {
            return;
        }

        for (File file : sdchildren) {
            if (file.isDirectory() && !file.isHidden()) {
                String path = file.getPath();
                FileItem item = new FileItem();
                item.setName(file.getName());

                // The child count shows 0 when the folder's contents cannot be listed.
                if (file.list() != null) {
                    item.setDetail(file.list().length + countSuffix);
                } else {
                    item.setDetail("0" + countSuffix);
                }

                item.setPath(path);
                item.setIconUrl("drawable://" + R.drawable.dir_card);
                item.setType(0);
                allEntries.add(item);
            } else if (file.isFile() && !file.isHidden()) {
                String path = file.getPath();
                String fsize = null;
                long size = file.length();

                // Rounds to one decimal place: 1,572,864 bytes gives 1.5 "MB", 1,536 bytes gives
                // 1.5 "KB", and exactly 1,048,576 bytes is not above the limit, so it shows as
                // 1024.0 "KB".
                if (size > 1024 * 1024) {
                    fsize = (Math.round((size / 1024f / 1024f) * 10) / 10f) + " MB";
                } else if (size > 1024) {
                    fsize = (Math.round((size / 1024f) * 10) / 10f) + " KB";
                } else {
                    fsize = size + " Bytes";
                }

                if (fileFilter == 3) {
                    continue;
                }

                if (fileFilter != 0) {
                    FileItem item = new FileItem();

                    String title = file.getName();
                    item.setName(title);
                    item.setDetail(fsize);
                    item.setPath(path);
                    item.setType(1);
                    if (AppConfig.isGameRom(path)) {
                        item.setIconUrl(Scheme.ASSETS.wrap("gameicon/"
                                + AppConfig.getRomName(path).toLowerCase() + ".png"));
                    } else {
                        item.setIconUrl("drawable://" + R.drawable.file);
                    }

                    allEntries.add(item);
                } else if (AppConfig.isGameRom(path)) {
                    FileItem item = new FileItem();
                    String title = AppConfig.getRomName(path).toLowerCase();
                    item.setRom(true);
                    item.setName(title);
                    item.setDetail(fsize);
                    item.setPath(path);
                    item.setType(2);
                    GameEntryInfo game = AppConfig.gameMap.get(item
                            .getName());
                    // ROMs that are missing from the game map get the shared placeholder title.
                    item.setRomTitle(game != null ? game.title : defaultRomTitle);

                    item.setIconUrl(Scheme.ASSETS.wrap("gameicon/"
                            + title + ".png"));

                    allEntries.add(item);
                } else {
                    FileItem item = new FileItem();
                    String title = AppConfig.getFileName(path);

                    item.setRom(false);
                    item.setName(title);
                    item.setDetail(fsize);
                    item.setPath(path);
                    item.setType(1);

                    // A zip that is not a recognized ROM gets its own icon, set apart from other
                    // files.
                    if (title.endsWith(".zip")) {
                        item.setIconUrl("drawable://" + R.drawable.file_black_rom);
                    } else {
                        item.setIconUrl("drawable://" + R.drawable.file);
                    }

                    allEntries.add(item);
                }
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle();

        // The pinyin helper, comparator and strings must exist before refresh, because the loader
        // and applyEntries use them.
        pinyinHelper = PinyinParser.getInstance();
        entryComparator = new ItemComparator();
        defaultRomTitle = getResources().getString(R.string.no_game_name);
        countSuffix = getResources().getString(R.string.files_count);

        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(
                this));

        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setRefreshTime(new Date().toLocaleString());

        // The header is added before setAdapter; ListView on older Android versions requires
        // header views to be added before the adapter is set.
        listView.addHeaderView(createHeaderView());
        listView.setOnItemClickListener(new FileItemClickListener(this));
        listView.setOnItemLongClickListener(new FileItemLongClickListener(this));
        listView.setOnScrollListener(new FileListScrollListener(this));

        // The list and adapter are created before refresh, because applyEntries clears or replaces
        // visibleEntries and feeds the adapter.
        visibleEntries = new ArrayList<FileItem>();
        adapter = new FileListAdapter(getActivity(), visibleEntries);
        listView.setAdapter(adapter);

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // Reopens the last saved path; onPause() writes currentPath back.
        currentPath = AppConfig.getLastPath(activity);
        refresh();
    }

    @Override
    public void onPause() {
        // Saves the path after the superclass step so the next initData reopens it.
        super.onPause();
        AppConfig.saveLastPath(getActivity(), currentPath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.path_nav_item:
                // At the root there is nothing above, so the click does nothing.
                if (!currentPath.equals(rootPath)) {
                    final String parentPath = new File(currentPath).getParent();

                    boolean parentExists = false;

                    // The parent becomes the current path only when it is a readable directory;
                    // for example, "/storage/emulated/0/roms" moves to "/storage/emulated/0" if
                    // that folder can be read.
                    if (!TextUtils.isEmpty(parentPath)) {
                        File parent = new File(parentPath);

                        if (parent.isDirectory() && parent.canRead()) {
                            parentExists = true;
                            currentPath = parentPath;
                            refresh();
                        }
                    }

                    // fall back to the storage root when the parent cannot be opened
                    if (!parentExists
                            && (TextUtils.isEmpty(parentPath) || !parentPath
                            .equals(rootPath))) {
                        // Reached when there is no parent or the parent cannot be read, so the
                        // view returns to the storage roots.
                        currentPath = rootPath;
                        refresh();
                    }
                }
                break;

            default:
                break;
        }
    }
}
