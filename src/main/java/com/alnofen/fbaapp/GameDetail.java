/*
 * Shows one ROM's details and its patches, taking "romPath" and "romTitle" from the launching
 * intent. onCreate sets up the native FbaEmu layer first, then scans saved screenshots, then
 * builds the views, then builds the patch tree; each step needs state the one before it fills.
 * initViews fills ipsPaths, and buildPatchTree reads it to fill the static nodes array. onResume
 * rescans screenshots and save slots each time the activity returns to the front. Patch bitmaps
 * live in the static bitmapCache, keyed by patch path, and are removed and recycled on destroy.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alnofen.fba.FbaActivity;
import com.alnofen.fba.FbaEmu;
import com.alnofen.treeview.TreeViewList;
import com.markupartist.android.widget.ActionBar;
import com.zentator.magicemu.util.ActivityStack;
import com.zentator.magicemu.util.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameDetail extends Activity implements DownloadListener{

	String romTitle;
	public Drawable defaultDrawable;
	Button actionButton;
	TextView infoText;
	
	GameImageAdapter galleryAdapter;
	List<String> savedImagePaths = new ArrayList<String>();
	Gallery screenshotGallery;
	boolean hasSaves;
	/**
	 * Static, so entries outlive a single activity instance; keys are patch paths from ipsPaths.
	 */
	public static Map<String,Bitmap> bitmapCache = new HashMap<String,Bitmap>();
	RadioGroup displayModeGroup;
	CheckBox autoCheckBox;
	/**
	 * -1 means no gallery item is selected, and onContextItemSelected then deletes nothing.
	 */
	int selectedPosition = -1;
	
	final boolean enabled = true;
	
	/**
	 * One flag per patch, indexed like ipsPaths; loadIpsPatches reallocates it and sets every flag
	 * to false.
	 */
	static public boolean[] patchChecked;
	
	PatchAdapter slotAdapter;
	PatchAdapter patchAdapter;
	int slotCount;
	List<String> slotPaths;
	private String[] slotLabels;
	private String[] ipsLabels;

	final int thumbWidth=240;
	final int thumbHeight=120;
	
	GridView gridView;
	
	ArrayList<String> ipsPaths;
	
	boolean isLoading = false;
	public String romPath;
	
	/**
	 * Slot files are probed with suffixes 0 to 7, and slotLabels is sized to this count.
	 */
	final int maxSlots = 8;
	int initOk;
	
	private static final String TAG = GameDetail.class.getSimpleName();
	private static final int[] LEVEL_TABLE;
	private TreeViewList mTreeView;
	List<IWantType> items = new ArrayList<IWantType>();
	/**
	 * A quarter of the screen height in portrait, half in landscape; recomputed on configuration
	 * change.
	 */
	int gridItemHeight;
	/**
	 * Filled and sorted by buildPatchTree; an element's array index is its tree node id.
	 */
	public static GameEntry[] nodes;

	/**
	 * Shared by both tree adapters, so a selection made through one is seen by the other.
	 */
	public final Set<Long> selectedIds = new HashSet<Long>();
	@SuppressWarnings("unchecked")
	private com.alnofen.treeview.TreeStateManager<Long> treeModel = null;
	
	TreeViewList gridListView ;
	TreeAdapter mTreeAdapter;
	private SecondaryTreeAdapter mSecondaryAdapter;
	public CheckBox[] checkBoxes;
	
	static {
		int[] table = new int[27];
		table[2] = 1;
		table[3] = 1;
		table[4] = 1;
		table[5] = 2;
		table[6] = 2;
		table[7] = 1;
		table[8] = 1;
		table[9] = 2;
		table[10] = 1;
		table[14] = 1;
		table[15] = 2;
		table[16] = 3;
		table[17] = 2;
		table[20] = 1;
		table[21] = 2;
		table[23] = 1;
		table[24] = 2;
		table[26] = 1;
		LEVEL_TABLE = table;
	}
	
	/**
	 * Clears the half-open range [begin, end) of ipsPaths, for example begin 2 and end 5 covers
	 * paths 2, 3 and 4. Each entry leaves the cache before it is recycled, so later lookups can't
	 * get a recycled bitmap.
	 */
	final void recycleBitmaps(int begin,int end){
		for(int i=begin;i<end;i++){
			Bitmap bitmap = bitmapCache.get(ipsPaths.get(i));
			if(bitmap!=null){
				bitmapCache.remove(ipsPaths.get(i));
				bitmap.recycle();
			}
		}
		
	}

	/**
	 * Matches files in the screenshot directory named romName + "_" and ending in ".png". For
	 * romName "sf2", "sf2_1.png" matches but "sf2ce_1.png" does not. If the directory is missing
	 * or cannot be listed, the list ends up empty and hasSaves is false.
	 */
	private void refreshSavedImages(){
		String romName = AppConfig.getRomName(romPath);
		File saveDir = new File(AppConfig.screenshotDir);
		File files[] = null;
		if(saveDir.exists() ) {
			files = saveDir.listFiles();
		}
		int count = 0;
		// Cleared before the rescan so images deleted since the last scan drop out.
		savedImagePaths.clear();
		if(files!=null){
			for(File f:files){
				String name = f.getName();
				if(name.startsWith(romName+"_")&& name.endsWith(".png")){
					savedImagePaths.add(f.getPath());
					count++;
				}
			}
		}
		
		if(count>0){
			hasSaves=true;
		}
		else hasSaves=false;
	}

	void initViews(){
		actionButton = (Button)findViewById(R.id.action_button);
		actionButton.setOnClickListener(new ButtonClickListener(this));
		
		infoText = (TextView)findViewById(R.id.game_info);
		
		String romName = AppConfig.getRomName(romPath);

		// The first line is laid out as text 1 "@" text 5 "(" text 6 ")", followed by text 2, the
		// formatted ROM info and the state text.
		String infoStr = FbaEmu.getRomText(romName, 0, 1) + " @ "
				+ FbaEmu.getRomText(romName, 0, 5)
				+ "("+FbaEmu.getRomText(romName, 0, 6)+")\n"
				+ FbaEmu.getRomText(romName, 0, 2)
				+ "\n"
				+ AppConfig.formatRomInfo(FbaEmu.getRomInfo(romName, 1)) + "\n"
				+ AppConfig.getRomStateText(romPath);
					
		infoText.setText(infoStr);
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle(romTitle);
		

		screenshotGallery = (Gallery)findViewById(R.id.gallery);
		galleryAdapter= new GameImageAdapter(this,this);
		screenshotGallery.setAdapter(galleryAdapter);
		screenshotGallery.setSpacing(0);
		screenshotGallery.setOnItemSelectedListener(new GallerySelectListener(this));
		// Starts on the middle image: 5 images give (5-1)/2 = 2, the third; 4 images give 1.
		if(hasSaves)
			screenshotGallery.setSelection((savedImagePaths.size()-1)/2);
		registerForContextMenu(screenshotGallery);	
		
		defaultDrawable = getResources().getDrawable(R.drawable.default_ips);
		
		gridView = (GridView)findViewById(R.id.patchgrid);
		gridView.setNumColumns(2);
		
		// Both loaders must run before the adapters below, which take the path, label and flag
		// arrays they fill.
		loadSlotList();
		loadIpsPatches();
		
		slotAdapter = new PatchAdapter(this,slotPaths,slotLabels,null,0);
		// The grid starts on slotAdapter; patchAdapter is built alongside it over the patch lists.
		gridView.setAdapter(slotAdapter);
		slotAdapter.setCallback(new PatchAdapterCallback(this));
		patchAdapter = new PatchAdapter(this,ipsPaths,ipsLabels,patchChecked,1);

		gridView.setOnItemClickListener(new GridItemClickListener(this));
		gridView.setOnScrollListener(new GridScrollListener(this));
		autoCheckBox = (CheckBox)findViewById(R.id.autopatching_check);
		displayModeGroup = (RadioGroup) findViewById(R.id.display_mode);
		displayModeGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
		// With image mode checked, the auto-patching box is hidden.
		displayModeGroup.check(R.id.radio_image);
		if(displayModeGroup.getCheckedRadioButtonId()==R.id.radio_image){
			autoCheckBox.setVisibility(View.GONE);
		}

	}
	/**
	 * Only existing slot files are added, packed from index 0. If only slots 0 and 3 exist,
	 * slotPaths holds two paths, and the labels show the state tag with "1" and with "4", each
	 * over its file's modified time. slotLabels is allocated once and reused on later calls.
	 */
	void loadSlotList(){
		String romName = AppConfig.getRomName(romPath);
		if(slotPaths==null)
			slotPaths = new ArrayList<String>();
		else slotPaths.clear();
		
		if(slotLabels==null)
			slotLabels = new String[maxSlots];
		String stateTag = (String)getResources().getText(R.string.state_tag);
		SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		for(int i=0;i<maxSlots;i++){
			String screenshotPath = AppConfig.saveDir +romName+"."+i+".png";
			String savePath = AppConfig.saveDir +romName+"."+i;
			File saveFile = new File(savePath);
			if(saveFile.exists()){
				slotPaths.add(savePath);
				java.sql.Date date = new java.sql.Date(new File(savePath)
						.lastModified());
				slotLabels[slotPaths.size() - 1] = stateTag
						+ (i + 1) + "\n" + sdf.format(date);
			}

		}

		
	}
	void refreshSlots(){
		loadSlotList();
	}
	
	/**
	 * Each label is the 1-based index plus the first line of the patch description. Index 0 with
	 * "Foo\nBar" gives "1:Foo". The checkBoxes array is sized here, but its elements stay null in
	 * this method.
	 */
	void loadIpsPatches(){
		String romName = AppConfig.getRomName(romPath);
		ipsPaths = FbaEmu.getIpsPatchList(romName);
		int count = ipsPaths.size();
		patchChecked = new boolean[count];
		ipsLabels = new String[count];
		String[]lines = null;
		checkBoxes = new CheckBox[count];
		for(int i=0;i<count;i++){
			lines = FbaEmu.getIpsPatchDesc(ipsPaths.get(i)).split("\\n");
			ipsLabels[i] = (i+1)+":"+lines[0];
			patchChecked[i] = false;
		}

	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
		boolean ret = true;
		
		if(AppConfig.shortcutEnabled == true){
			// A matching key launches the emulator on its press and returns true for the press and
			// the release without passing them to super.
			if(event.getKeyCode()==AppConfig.shortcutKeys[0][1]){
				if(event.getAction()!=KeyEvent.ACTION_DOWN)
					return true;
				Intent intent = new Intent();
				intent.setClass(this, FbaActivity.class);

				Bundle bundle = new Bundle();
				bundle.putString("romPath",romPath);
				bundle.putInt("startMode", 0);

				intent.putExtras(bundle);
				startActivityForResult(intent,0);
			}
			else ret = super.dispatchKeyEvent(event);
		}
		else ret = super.dispatchKeyEvent(event);
		
		return ret;
	}
	
	/**
	 * The first CRLF line of each patch description is read as a slash path, and at most four
	 * levels are used. Each distinct prefix gets the next number from its depth's counter,
	 * starting at 1. Group entries get the id alias*(10<<depth). A leaf sums these over all its
	 * levels and keeps the patch index. For "A/B/C" then "A/D": A=1 gets id 10, A/B=1 gets id 20,
	 * the A/B/C leaf is 10+20+40=70, and the A/D leaf is 1*10+2*20=50. A single-segment path is a
	 * leaf at level 0.
	 */
	void buildPatchTree(){
	
		int len = ipsPaths.size();
		ArrayList<String[]> baseList = new ArrayList<String[]>();
		List<GameEntry> gameEntryList = new ArrayList<GameEntry>();
		Map<String,String> aliasMap = new HashMap<String,String>();
		// One running counter per depth, for the four levels used.
		int counter[] = {1,1,1,1};
		for(int i =0;i<len;i++){
			String hierarchy = FbaEmu.getIpsPatchDesc(ipsPaths.get(i));
			String[] temps = hierarchy.split("\r\n");
			String[] tempNodes = temps[0].split("/");
			
			
			baseList.add(tempNodes);
			
			// Segments past the fourth are ignored, so the leaf's label is the path cut to four
			// levels.
			int end = tempNodes.length<4 ? tempNodes.length:4;
			
			int t;
			String s;
			int l = 0;
			
			// node ids weight each path level's index by 10 << depth
			for(int j=0;j<end;j++){
				s = "";
				for(int k=0;k<=j;k++){
					if(k<j)s+=tempNodes[k]+"/";
					else s+= tempNodes[k];
				}
				if(!aliasMap.containsKey(s)){
					aliasMap.put(s, counter[j]+"");
					
					counter[j]++;
					if(j!=end-1){
						
						t = 10<<(j+l);
						GameEntry gameEntry = new GameEntry(GameDetail.this,false,-1,Integer.parseInt(aliasMap.get(s))*t,s);
						gameEntry.level = j;
						gameEntry.description = "";
						gameEntryList.add(gameEntry);
					}
				}
				if(j==end-1){
					t=0;
					for(int k=0;k<end;k++){
						s = "";
						for(int l2=0;l2<=k;l2++){
							if(l2<k)s+=tempNodes[l2]+"/";
							else s+= tempNodes[l2];
						}
						t += Integer.parseInt(aliasMap.get(s))*(10<<(k+l));	
					}
					
					GameEntry gameEntry = new GameEntry(GameDetail.this,true, i, t, s);
					gameEntry.level= end-1;
					// Each blank-line pair CRLF CRLF is collapsed to a single CRLF; the full text,
					// not just the first line, is kept.
					gameEntry.description =hierarchy.replace("\r\n\r\n","\r\n");
					gameEntryList.add(gameEntry);
				}
			}
			
		}
		nodes = new GameEntry[gameEntryList.size()];
		for(int i=0;i<nodes.length;i++){
			nodes[i]= gameEntryList.get(i);
		}
		
		// Sorted by GameEntry's natural ordering.
		Arrays.sort(nodes);
	
	}
	
	/**
	 * Must run after initViews, because buildPatchTree reads ipsPaths, which loadIpsPatches sets.
	 */
	void setupTreeView(){
		buildPatchTree();
		gridListView = (TreeViewList)this.findViewById(R.id.patch_tree);
		treeModel = new com.alnofen.treeview.InMemoryTreeStateManager<Long>();
		com.alnofen.treeview.TreeBuilder<Long> treeBuilder = new com.alnofen.treeview.TreeBuilder<Long>(
				treeModel);
		// Nodes are added in array order with their level, so the order left by Arrays.sort
		// decides where each node sits. The tree id is the array index, not GameEntry.nodeId.
		for (int i =0;i<nodes.length;i++) {
			treeBuilder.addNextNode((long)i, nodes[i].level);
		}
		
		this.mTreeView = (TreeViewList) findViewById(R.id.patch_tree);
		mTreeAdapter = new TreeAdapter(this, selectedIds,
				treeModel, 4);
		mSecondaryAdapter = new SecondaryTreeAdapter(this, selectedIds,
				treeModel, 4);
		// Only mTreeAdapter is shown; mSecondaryAdapter shares the same selection set and tree
		// state.
		mTreeView.setAdapter(mTreeAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data){
		// Request code 0 is the emulator launched by the shortcut key. A result code of 1 with a
		// nonzero "game" extra shows the toast, and data is read without a null check in that
		// case.
		if(resultCode==1&&requestCode==0){
			int bRun = data.getIntExtra("game",0);
			if(bRun!=0){
				Toast.makeText(GameDetail.this, R.string.toast_rom_run, Toast.LENGTH_LONG).show();
			}
		}
		super.onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		DisplayMetrics dm = new DisplayMetrics();  
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1920-pixel-tall portrait screen gives rows of 480.
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
			this.gridItemHeight = dm.heightPixels/4;
		else this.gridItemHeight = dm.heightPixels/2;
		
		galleryAdapter.notifyDataSetChanged();
		screenshotGallery.invalidate();
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item){
		AdapterView.AdapterContextMenuInfo menuInfo =
		    (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		// Whichever item was picked, the screenshot at selectedPosition is deleted; on success the
		// list is rescanned and the gallery redrawn.
		if(hasSaves&&selectedPosition!=-1){
			String saveImage = this.savedImagePaths.get(selectedPosition);
			File file = new File(saveImage);
			
			if(file.delete()){
				refreshSavedImages();
				galleryAdapter.notifyDataSetChanged();
				screenshotGallery.invalidate();
				
				Toast.makeText(GameDetail.this, R.string.toast_delete_ok, Toast.LENGTH_SHORT).show();
			}
			else Toast.makeText(GameDetail.this, R.string.toast_delete_failed, Toast.LENGTH_SHORT).show();
		}
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with ActivityStack, whose onTerminate the exit menu item calls.
		ActivityStack.getInstance().addActivity(this);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		ViewUtils.setTransparentStatusBar(this);

		setContentView(R.layout.game_detail);
		Intent intent = getIntent();

		if (intent != null) {
			romPath = intent.getStringExtra("romPath");
			romTitle = intent.getStringExtra("romTitle");
		}
		
		// Paths must be set before soInit reads the AppConfig directories, and both inits must
		// finish before initViews asks FbaEmu for ROM text and the patch list.
		AppConfig.initRomPaths(this);
		FbaEmu.soInit(0,AppConfig.rootDir,AppConfig.getBiosPath(this),AppConfig.getRomName(romPath),AppConfig.configDir,this);
		FbaEmu.ipsInit(AppConfig.rootDir);

		
		refreshSavedImages();
		DisplayMetrics dm = new DisplayMetrics();  
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
			this.gridItemHeight = dm.heightPixels/4;
		else this.gridItemHeight = dm.heightPixels/2;
		initViews();
		setupTreeView();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo){
		if(this.hasSaves)
			menu.add(R.string.delete);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean ret = super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.game_options_menu, menu);
		return ret;

	}

	@Override
	protected void onDestroy() {
		// Frees every cached patch bitmap, the same work as recycleBitmaps(0, len).
		int len = ipsPaths.size();
		
		
		for(int i=0;i<len;i++){
			Bitmap bitmap = bitmapCache.get(ipsPaths.get(i));
			if(bitmap!=null){
				bitmapCache.remove(ipsPaths.get(i));
				bitmap.recycle();
			}
				
		}

		super.onDestroy();
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Passes the download URL to whatever app handles ACTION_VIEW for it.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass result is ignored, and every item reports as handled.
		boolean ret = super.onOptionsItemSelected(item);
		switch(item.getItemId()){
		case R.id.settings:
			Intent intent = new Intent();
			intent.setClass(this, OptionAct.class);
			startActivity(intent);
			break;
		case R.id.more:
			intent = new Intent();
			intent.setClass(this, BrowserAct.class);
			startActivity(intent);
			break;
		case R.id.exit:
			ActivityStack.getInstance().onTerminate();
			break;
		}
		return true;
	}
	@Override
	public void onOptionsMenuClosed(Menu menu){
		super.onOptionsMenuClosed(menu);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu){
		boolean ret = super.onPrepareOptionsMenu(menu);
		return ret;
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshSavedImages();
		// The scan can change the image count, so the middle selection is worked out again before
		// the gallery refreshes.
		if(hasSaves)
			screenshotGallery.setSelection((savedImagePaths.size()-1)/2);
		galleryAdapter.notifyDataSetChanged();
		screenshotGallery.invalidate();
		
		// Rescans slot files so states saved while away show up in the grid.
		refreshSlots();
		slotAdapter.notifyDataSetChanged();
		gridView.invalidate();
	}

}
