/*
 * Holds app-wide settings as static fields and fills them at startup. init reads the app version
 * code, builds storage paths, fills the localized name tables and starts the server-time and
 * remote-config requests, whose callbacks later write into these same fields. It then loads the
 * bundled game list when storageType is 0 and finally overlays saved preferences. All of this is
 * shared mutable static state with no locking, so readers must run after init. Remote-driven
 * values such as ad flags and leastVersion keep their defaults until the callbacks arrive.
 */
package com.zentator.magicemu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Environment;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;

import com.zentator.magicemu.entity.ConfigEntity;
import com.zentator.magicemu.entity.OfflineGame;
import com.zentator.magicemu.util.DeviceUtils;
import com.zentator.magicemu.util.FileUtils;
import com.zentator.magicemu.util.GameXmlParser;
import com.zentator.magicemu.util.PreferenceHelper;
import com.zentator.magicemu.util.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AppConfig {
	
	/**
	 * Allowed file extensions for picking ROMs; each array lists the archive type first, then the
	 * raw ROM type for that system.
	 */
	final static public  String[] zipExtsNes = new String[]{".zip", ".nes"};
	final static public  String[] zipExtsGba = new String[]{".zip", ".gba"};
	final static public String[] zipExts = new String[]{".zip"};
	/**
	 * lastGameType, soundOn and vibrateOn are persisted by savePrefs and reloaded by loadPrefs;
	 * these initializers are the fallbacks when nothing is saved.
	 */
	public static int lastGameType = 0;
	public static boolean soundOn = true;
	public static boolean vibrateOn = false;
	
	public static String extraData = "EXTRA_DATA";
	public static String extraTitle = "EXTRA_TITLE";
	public static String extraUrl = "EXTRA_URL";
	public static String extraFileId = "EXTRA_FILEID";
	public static String extraDownloadKey = "EXTRA_DOWNLOAD_KEY";
	public static String extraRomPath = "EXTRA_ROM_PATH";
	public static String extraGameEntity = "EXTRA_GAMEENTITY";
	public static String extraGameType = "EXTRA_GAMETYPE";
	public static String extraEssayEntity = "EXTRA_ESSAYENTITY";
	public static String extraObjectId = "EXTRA_OBJECT_ID";
	/**
	 * Holds the same key string as extraGameEntity, so the two names are interchangeable.
	 */
	public static String gameExtra = extraGameEntity;
	public static String EXTRA_GAME_ID = "EXTRA_GAME_ID";
	//the essay screen reads its id under EXTRA_GAME_ID
	public static String EXTRA_ESSAY_ID = EXTRA_GAME_ID;
	public static String EXTRA_GAME_TYPE = extraGameType;
	/**
	 * EXTRA_CATEGORY_ID, EXTRA_GAME_TYPE and extraGameType are the same string, so one Intent
	 * cannot carry a category id and a game type at once.
	 */
	public static String EXTRA_CATEGORY_ID = EXTRA_GAME_TYPE;
	public static String EXTRA_ESSAY = extraEssayEntity;
	public static String EXTRA_SOURCE_TAG = "EXTRA_SOURCE_TAG";
	
	/**
	 * Set by initPaths, each ending in a slash so names can be appended directly; fcPath and
	 * gbaPath may then be replaced by loadPrefs.
	 */
	public static String rootPath;
	public static String fcPath;
	public static String gbaPath;
	public static String fbaPath;
	/**
	 * Filled only when storageType is 0; gameListAll receives its entries, and gameIndexByCode
	 * maps into its positions.
	 */
	public static ArrayList<OfflineGame> gameList;
	public static ArrayList<OfflineGame> gameListAll = new ArrayList<OfflineGame>();
	/**
	 * Key is characters 4 to 7 of a game code, value is that game's index in gameList.
	 */
	public static HashMap<String, Integer> gameIndexByCode = new HashMap<String, Integer>();
    //game etc. mapping tables
	public static HashMap<String, String> regionNames;
	public static HashMap<String, String> languageNames;
	public static HashMap<String, String> genreNames;
	public static HashMap<Integer, String> typeNames;
	/**
	 * Set by ServerTimeListener; null until that callback succeeds.
	 */
	public static Date networkDate;
	//update info
	public static String upgradeUrl;
	public static String apkName;
	public static String upgradeMessage;
	public static int apkVersion;
	//ad control
	public static int adBannerFlag = 0;
	public static int adGameListFlag = 0;
	public static int adGameDetailFlag = 0;
	public static int adPopFlag = 0;
	/**
	 * Minimum version code compared by needsUpgrade; with the default 0 no upgrade is ever
	 * required.
	 */
	public static int leastVersion = 0;
	
	public static String feedbackId;
	public static int appVersionCode;
	/**
	 * Chooses which emulator folders initPaths creates and whether init loads the game list: 0 for
	 * gba, 1 for fc, 2 for fba.
	 */
	static int storageType = 2;
	
	/**
	 * typeNames must have been built by initNameMaps first; an id without an entry, such as 20,
	 * returns "unknow".
	 */
	public static String getTypeName(int typeId){
		String typeName = "unknow";
		if(typeNames.containsKey(typeId)){
			typeName = typeNames.get(typeId);
		}
		return typeName;
	}

	/**
	 * Picks the image folder by 500-number bucket and the variant by size. For example imageNumber
	 * 1200 with size 1 falls in "1001-1500/" and ends with "1200b.png". Numbers above 3000 get no
	 * subfolder, and any size other than 0 selects the b image.
	 */
	public static String buildImageUrl(OfflineGame game, int size){
		String subfolder = "";
		if(game.imageNumber < 501){
			subfolder = "1-500/";
		}else if(game.imageNumber < 1001){
			subfolder = "501-1000/";
		}else if(game.imageNumber < 1501){
			subfolder = "1001-1500/";
		}else if(game.imageNumber < 2001){
			subfolder = "1501-2000/";
		}else if(game.imageNumber < 2501){
			subfolder = "2001-2500/";
		}else if(game.imageNumber < 3001){
			subfolder = "2501-3000/";
		}
		if(size == 0){
			return "http://offlinelistgba.free.fr/imgs/" + subfolder + game.imageNumber + "a.png";
		}else {
			return "http://offlinelistgba.free.fr/imgs/" + subfolder + game.imageNumber + "b.png";
		}
		//1-500/3b.png
	}
	
	/**
	 * Uses external storage when available, else the app's private files directory. It then
	 * creates the root and only the folders for the current storageType; with storageType 2 that
	 * is just the fba folder.
	 */
	public static void initPaths(Context c){
		File sdcard = Environment.getExternalStorageDirectory();
		String basePath = "";
		if(DeviceUtils.isExternalStorageAvailable()){
			basePath = sdcard.getAbsolutePath();
		}else{
			basePath = c.getFilesDir().getAbsolutePath();
		}
		rootPath = basePath + "/";
		fcPath = rootPath + "fc/";
		gbaPath = rootPath + "gba/";
		fbaPath = rootPath + "fba/";
		FileUtils.makeDirs(rootPath);
		if(storageType == 0){
			FileUtils.makeDirs(gbaPath);
			FileUtils.makeDirs(gbaPath + "config");
			FileUtils.makeDirs(gbaPath + "states");
			FileUtils.makeDirs(gbaPath + "screenshot");
		}else if(storageType == 1){
			FileUtils.makeDirs(fcPath);
		}else if(storageType == 2){
			FileUtils.makeDirs(fbaPath);
		}
	}
	
	/**
	 * Bit 0x01 of adPopFlag turns the pop ad on; a remote value of 3, for example, sets both bits
	 * tested here and below.
	 */
	public static boolean isPopAdEnabled(){
		return ((AppConfig.adPopFlag & 0x01) != 0);
	}

	/**
	 * Reads bit 0x02 of adPopFlag, so the same remote value controls both checks.
	 */
	public static boolean isBannerAdEnabled(){
		return ((AppConfig.adPopFlag & 0x02) != 0);
	}
	
	/**
	 * Rebuilds all four tables on each call. Only a device language of "zh" gets the Chinese
	 * labels; every other language falls back to English.
	 */
	public static void initNameMaps(Context context){
		regionNames = new HashMap<String, String>();
		languageNames = new HashMap<String, String>();
		genreNames = new HashMap<String, String>();
		typeNames = new HashMap<Integer, String>();
		String curLang = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
		if(!curLang.equals("zh")){//default to english
			regionNames.put("E", "Europe");
			regionNames.put("U", "USA");
			regionNames.put("J", "Japan");
			regionNames.put("F", "France");
			regionNames.put("G", "Germany");
			regionNames.put("S", "Spain");
			regionNames.put("I", "Italy");
			regionNames.put("C", "China");
			
			languageNames.put("E", "English");
			languageNames.put("J", "Japanese");
			languageNames.put("F", "French");
			languageNames.put("G", "German");
			languageNames.put("S", "Spanish");
			languageNames.put("I", "Italian");
			languageNames.put("C", "Chinese");
			languageNames.put("M", "Multi Language");
			
			genreNames.put("RCG", "RCG");
			genreNames.put("FTG", "FTG");
			genreNames.put("SPG", "SPG");
			genreNames.put("SLG", "SLG");
			genreNames.put("RPG", "RPG");
			genreNames.put("ACT", "ACT");
			genreNames.put("AVG", "AVG");
			genreNames.put("STG", "STG");
			genreNames.put("TAB", "TAB");
			genreNames.put("PUZ", "PUZ");
			genreNames.put("TCG", "TCG");
			genreNames.put("CAG", "CAG");
			genreNames.put("RTS", "RTS");
			genreNames.put("FPS", "FPS");
			genreNames.put("A·RPG", "A·RPG");
			genreNames.put("S·RPG", "S·RPG");
			genreNames.put("MOV", "MOV");
			genreNames.put("ECT", "ECT");
			
			typeNames.put(0, "HOR SHOOT");
			typeNames.put(1, "VER SHOOT");
			typeNames.put(2, "SCR FIGHT");
			typeNames.put(3, "VS FIGHT");
			typeNames.put(4, "BIOS");
			typeNames.put(5, "BREAKOUT");
			typeNames.put(6, "CASINO");
			typeNames.put(7, "BALLPADDLE");
			typeNames.put(8, "MAZE");
			typeNames.put(9, "MINIGAMES");
			typeNames.put(10, "PINBALL");
			typeNames.put(11, "PLATFORM");
			typeNames.put(12, "PUZZLE");
			typeNames.put(13, "QUIZ");
			typeNames.put(14, "SPORTS MISC");
			typeNames.put(15, "FOOTBALL");
			typeNames.put(16, "MISC");
			typeNames.put(17, "MAHJONG");
			typeNames.put(18, "RACING");
			typeNames.put(19, "SHOOT");
			
		}else{
			regionNames.put("E", "欧洲");
			regionNames.put("U", "美国");
			regionNames.put("J", "日本");
			regionNames.put("F", "法国");
			regionNames.put("G", "德国");
			regionNames.put("S", "西班牙");
			regionNames.put("I", "意大利");
			regionNames.put("C", "中国");
			
			languageNames.put("E", "英语");
			languageNames.put("J", "日语");
			languageNames.put("F", "法语");
			languageNames.put("G", "德语");
			languageNames.put("S", "西班牙语");
			languageNames.put("I", "意大利语");
			languageNames.put("C", "中文工团");
			languageNames.put("M", "多语种");
			
			genreNames.put("RCG", "赛车");
			genreNames.put("FTG", "格斗");
			genreNames.put("SPG", "体育");
			genreNames.put("SLG", "战略");
			genreNames.put("RPG", "角色扮演");
			genreNames.put("ACT", "动作");
			genreNames.put("AVG", "冒险");
			genreNames.put("STG", "射击");
			genreNames.put("TAB", "桌面");
			genreNames.put("PUZ", "益智");
			genreNames.put("TCG", "育成");
			genreNames.put("CAG", "卡片");
			genreNames.put("RTS", "即时战略");
			genreNames.put("FPS", "第一人称射击");
			genreNames.put("A·RPG", "动作角色扮演");
			genreNames.put("S·RPG", "战略角色扮演");
			genreNames.put("MOV", "原声小电影院");
			genreNames.put("ECT", "其他种类");
			
			typeNames.put(0, "横版射击");
			typeNames.put(1, "竖版射击");
			typeNames.put(2, "格斗过关");
			typeNames.put(3, "VS对战");
			typeNames.put(4, "BIOS");
			typeNames.put(5, "砖块");
			typeNames.put(6, "赌博");
			typeNames.put(7, "网球");
			typeNames.put(8, "迷宫");
			typeNames.put(9, "迷你");
			typeNames.put(10, "弹珠");
			typeNames.put(11, "动作过关");
			typeNames.put(12, "益智");
			typeNames.put(13, "竞猜");
			typeNames.put(14, "其它体育");
			typeNames.put(15, "足球");
			typeNames.put(16, "其它");
			typeNames.put(17, "棋牌");
			typeNames.put(18, "赛车");
			typeNames.put(19, "射击");
		}
	}
	
	/**
	 * Order matters: paths must exist before loadPrefs, which uses them as defaults, and name maps
	 * must exist before anything calls getTypeName. If the package lookup fails, appVersionCode
	 * stays 0.
	 */
	public static void init(Context c){
		try {
			PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			appVersionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		initPaths(c);
        initNameMaps(c);
		// Returns before the server answers; results land later through ServerTimeListener and
		// ConfigListener.
		loadRemoteConfig(c);
		if(storageType == 0){
			//load gamelist
			AssetManager am = c.getAssets();
			try {				
				// The bundled list is decoded from an asset, then each game gets both image URLs
				// and, where its code is long enough, an index entry.
				InputStream is = am.open("gbacn.dat");
				InputStream is2 = StreamUtils.decryptStream(is);
				is.close();
				gameList = GameXmlParser.parseGames(is2);
				is2.close();
				
				int count = gameList.size();
				for(int i = 0; i < count; i++){
					OfflineGame game = gameList.get(i);
					game.imageUrlA = buildImageUrl(game, 0);
					game.imageUrlB = buildImageUrl(game, 1);
					// A code of 8 or more characters, e.g. "ABCDWXYZ", is indexed under "WXYZ";
					// null or shorter codes are left out of the index.
					if(game.gameCode != null && game.gameCode.length() > 7){
						gameIndexByCode.put(game.gameCode.substring(4, 8), i);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}			
			gameListAll.addAll(gameList);
		}
		// Runs last so saved paths and settings override the defaults set above.
		AppConfig.loadPrefs(c);
	}
	
	//load preferences
	public static void loadPrefs(Context c){
		// Each stored value falls back to the current field value, so calling this before
		// initPaths leaves fcPath and gbaPath null when nothing is saved.
		PreferenceHelper helper = new PreferenceHelper(c, "magicemu");
		lastGameType = helper.getInt("PREF_LAST_GAME_TYPE", lastGameType);
		fcPath = helper.getString("PREF_FC_PATH", fcPath);
		gbaPath = helper.getString("PREF_GBA_PATH", gbaPath);
		soundOn = helper.getBoolean("PREF_SOUND_ON", soundOn);
		vibrateOn = helper.getBoolean("PREF_VIBRATE_ON", vibrateOn);
	}
	//save user preferences
	public static void savePrefs(Context c){
		// Writes the same five keys loadPrefs reads, under the same preference name, so the two
		// must be kept in step.
		PreferenceHelper helper = new PreferenceHelper(c, "magicemu");
		helper.putInt("PREF_LAST_GAME_TYPE", lastGameType);
		helper.putString("PREF_FC_PATH", fcPath);
		helper.putString("PREF_GBA_PATH", gbaPath);
		helper.putBoolean("PREF_SOUND_ON", soundOn);
		helper.putBoolean("PREF_VIBRATE_ON", vibrateOn);
	}
	
	public static boolean needsUpgrade(Context context){
		// True only when the remote minimum exceeds the installed version code, e.g. installed 5
		// and leastVersion 6.
		return AppConfig.appVersionCode < AppConfig.leastVersion;
	}
	
	//load remote config
	public static void loadRemoteConfig(Context c){
		Bmob.getServerTime(c, new ServerTimeListener());
		BmobQuery<ConfigEntity> query = new BmobQuery<ConfigEntity>();
		// Caps the query at 20 ConfigEntity rows; keys beyond that are not applied.
		query.setLimit(20);//at most 20
		query.findObjects(c, new ConfigListener(c));

	}
}
