/*
 * Maps names to int identifiers for string resources: one public static final int per name, with
 * no methods and no other state. Each value follows the Android resource ID layout. The top byte
 * 0x7f marks the app package, the next byte 0x0b is the resource type that every entry here
 * shares, and the low two bytes are the entry index. Callers pass a constant wherever a string
 * resource ID is expected, and the platform resolves it to text from the resource table. Fields
 * are listed by name in character-code order, not by value, so related entries that are adjacent
 * by index can sit far apart in the listing.
 */
package com.alnofen.fbaapp;

/**
 * Declared final and holding only static constants, so the class cannot be subclassed and carries
 * no per-instance data. Each field is a static final int set from a constant expression, so javac
 * copies the number into every class that reads it. If these values are regenerated, a caller
 * compiled against the old ones keeps the stale numbers until it is rebuilt. The same property
 * lets the constants serve as case labels in a switch. Because every value starts with 0x7f, each
 * one is a positive, non-zero Java int with no sign-bit surprises.
 */
public final class R$string {
    /**
     * Name order and value order differ. AlphaLarge (index 0x8d) and AlphaSmall (0x8e) happen to
     * be adjacent in both, but the next field, AppExit, jumps to 0x12b. Code must not assume that
     * neighbours in this listing have neighbouring IDs.
     */
    public static final int AlphaLarge = 0x7f0b008d;
    public static final int AlphaSmall = 0x7f0b008e;
    public static final int AppExit = 0x7f0b012b;
    public static final int BarCodeInfo = 0x7f0b0125;
    /**
     * The board entries span indices 0x2b to 0x30, yet BoardPGM (0x2f) is listed after BoardOthers
     * (0x30) because "O" sorts before "P". By value, the order is CPS1, CPS2, CPS3, NEOGEO, PGM,
     * Others.
     */
    public static final int BoardCPS1 = 0x7f0b002b;
    public static final int BoardCPS2 = 0x7f0b002c;
    public static final int BoardCPS3 = 0x7f0b002d;
    public static final int BoardNEOGEO = 0x7f0b002e;
    public static final int BoardOthers = 0x7f0b0030;
    public static final int BoardPGM = 0x7f0b002f;
    public static final int BtnLarge = 0x7f0b008b;
    public static final int BtnMove = 0x7f0b008f;
    public static final int BtnSmall = 0x7f0b008c;
    public static final int CancelKey = 0x7f0b00f2;
    public static final int CheckUpdate = 0x7f0b014e;
    /**
     * By value, the dialog entries run DlgTitle 0x11d, DlgOK 0x11e, DlgYes 0x11f, DlgNo 0x120,
     * then DlgMsgDeleteFile 0x121, DlgMsgCleanConfig 0x122 and DlgMsgDownload 0x123.
     * DlgMsgDeleteComment breaks the run at 0x127, after FileDownLoaded (0x124), BarCodeInfo
     * (0x125) and GameLoadFailed (0x126).
     */
    public static final int DlgMsgCleanConfig = 0x7f0b0122;
    public static final int DlgMsgDeleteComment = 0x7f0b0127;
    public static final int DlgMsgDeleteFile = 0x7f0b0121;
    public static final int DlgMsgDownload = 0x7f0b0123;
    public static final int DlgNo = 0x7f0b0120;
    public static final int DlgOK = 0x7f0b011e;
    public static final int DlgTitle = 0x7f0b011d;
    public static final int DlgYes = 0x7f0b011f;
    public static final int EnableAudio = 0x7f0b009b;
    public static final int EnableAudioDesp = 0x7f0b009c;
    public static final int EnableKeyTitle = 0x7f0b00da;
    public static final int EnableOneControllerDesp = 0x7f0b00dc;
    public static final int EnableOneControllerTitle = 0x7f0b00db;
    public static final int EnableVibrate = 0x7f0b00b8;
    public static final int EnableVibrateDesp = 0x7f0b00b9;
    public static final int EnableVpad = 0x7f0b00bc;
    public static final int Feedback = 0x7f0b012a;
    public static final int FileDownLoaded = 0x7f0b0124;
    public static final int FullScreen = 0x7f0b00ae;
    public static final int FullScreenDesp = 0x7f0b00af;
    public static final int GameLoadFailed = 0x7f0b0126;
    public static final int HelpTitle = 0x7f0b009d;
    /**
     * Names compare by character code, so ITEMS comes before InfoAndroid: 'T' (0x54) is lower than
     * 'n' (0x6e). The same rule places InfogpuRender and InfogpuVerdor after InfoType, since
     * lowercase 'g' ranks above uppercase 'T'.
     */
    public static final int ITEMS = 0x7f0b0168;
    /**
     * The device-information entries fill the unbroken run 0x10f..0x11c. It starts at InfoAndroid
     * and ends at InfoExternalFilesDir, with InfogpuVerdor (0x117) just before InfogpuRender
     * (0x118). InfoTitle shares the prefix but sits at 0x9e, outside that run.
     */
    public static final int InfoAndroid = 0x7f0b010f;
    public static final int InfoAvailMem = 0x7f0b011a;
    public static final int InfoCores = 0x7f0b0114;
    public static final int InfoExternalFilesDir = 0x7f0b011c;
    public static final int InfoExternalStorageDir = 0x7f0b011b;
    public static final int InfoHardware = 0x7f0b0111;
    public static final int InfoMaxFreq = 0x7f0b0115;
    public static final int InfoModel = 0x7f0b0110;
    public static final int InfoProcessor = 0x7f0b0112;
    public static final int InfoResolution = 0x7f0b0116;
    public static final int InfoTitle = 0x7f0b009e;
    public static final int InfoTotalMem = 0x7f0b0119;
    public static final int InfoType = 0x7f0b0113;
    public static final int InfogpuRender = 0x7f0b0118;
    public static final int InfogpuVerdor = 0x7f0b0117;
    /**
     * By value, the order is InputClear 0x90, InputOK 0x91, InputCancel 0x92, which differs from
     * the alphabetical order shown.
     */
    public static final int InputCancel = 0x7f0b0092;
    public static final int InputClear = 0x7f0b0090;
    public static final int InputOK = 0x7f0b0091;
    /**
     * Key0 through Key15 occupy consecutive indices 0xdf..0xee, so KeyN equals Key0 + N. For
     * example, Key10 is 0x7f0b00df + 10 = 0x7f0b00e9. String sorting lists Key10..Key15 between
     * Key1 and Key2, but arithmetic like Key0 + n still lands on the right constant while these
     * sixteen entries stay contiguous.
     */
    public static final int Key0 = 0x7f0b00df;
    public static final int Key1 = 0x7f0b00e0;
    public static final int Key10 = 0x7f0b00e9;
    public static final int Key11 = 0x7f0b00ea;
    public static final int Key12 = 0x7f0b00eb;
    public static final int Key13 = 0x7f0b00ec;
    public static final int Key14 = 0x7f0b00ed;
    public static final int Key15 = 0x7f0b00ee;
    public static final int Key2 = 0x7f0b00e1;
    public static final int Key3 = 0x7f0b00e2;
    public static final int Key4 = 0x7f0b00e3;
    public static final int Key5 = 0x7f0b00e4;
    public static final int Key6 = 0x7f0b00e5;
    public static final int Key7 = 0x7f0b00e6;
    public static final int Key8 = 0x7f0b00e7;
    public static final int Key9 = 0x7f0b00e8;
    /**
     * KeyDlgTitle at 0xef directly follows Key15 (0xee). A loop stepping from Key0 by index must
     * therefore stop at 0xee, or it runs into KeyDlgTitle, KeyDlgMsg (0xf0), RemoveKey (0xf1),
     * CancelKey (0xf2) and the reset and feedback entries that continue to 0xf7.
     */
    public static final int KeyDlgMsg = 0x7f0b00f0;
    public static final int KeyDlgTitle = 0x7f0b00ef;
    public static final int KeyFeedback = 0x7f0b00f6;
    public static final int KeyFeedbackDesp = 0x7f0b00f7;
    public static final int KeyMapDesp = 0x7f0b00de;
    public static final int KeyMapTitle = 0x7f0b00dd;
    public static final int KeyResetConfig = 0x7f0b00f3;
    public static final int KeyResetConfigDesp = 0x7f0b00f4;
    /**
     * LocalStorages (0x194), interStorage (0x195) and extStorage (0x196) form one run by value,
     * although the case-sensitive sort puts them far apart in this listing.
     */
    public static final int LocalStorages = 0x7f0b0194;
    /**
     * The Menu entries fill 0x37..0x42 without gaps, from MenuSaveState (0x37) to MenuDelImage
     * (0x42). MenuCloseGame (0x3b) appears first here only because of name order.
     */
    public static final int MenuCloseGame = 0x7f0b003b;
    public static final int MenuDebugGame = 0x7f0b003d;
    public static final int MenuDelImage = 0x7f0b0042;
    public static final int MenuGameDelete = 0x7f0b003f;
    public static final int MenuGameRename = 0x7f0b0040;
    public static final int MenuGameSetting = 0x7f0b0039;
    public static final int MenuGameShot = 0x7f0b003e;
    public static final int MenuLoadIPS = 0x7f0b003c;
    public static final int MenuLoadState = 0x7f0b0038;
    public static final int MenuRestartGame = 0x7f0b003a;
    public static final int MenuRun = 0x7f0b0041;
    public static final int MenuSaveState = 0x7f0b0037;
    public static final int MoreGame = 0x7f0b0129;
    public static final int MyPage = 0x7f0b0128;
    public static final int OrientMode = 0x7f0b00a5;
    public static final int OrientModeDesp = 0x7f0b00a6;
    /**
     * By value, the preference headings run PrefGeneral 0x9f, PrefVirtualInput 0xa0,
     * PrefPhysicalInput 0xa1, PrefOthers 0xa2.
     */
    public static final int PrefGeneral = 0x7f0b009f;
    public static final int PrefOthers = 0x7f0b00a2;
    public static final int PrefPhysicalInput = 0x7f0b00a1;
    public static final int PrefVirtualInput = 0x7f0b00a0;
    public static final int RemoveKey = 0x7f0b00f1;
    public static final int RenderMode = 0x7f0b00b0;
    public static final int RenderModeDesp = 0x7f0b00b1;
    public static final int RenderQaulity = 0x7f0b00b2;
    public static final int RenderQaulityDesp = 0x7f0b00b3;
    /**
     * The Rom entries listed here split into two runs. RomOptTitile through RomDelete take
     * 0x21..0x2a, ending just before BoardCPS1 at 0x2b. RomDir and RomDirDesp sit apart at 0x99
     * and 0x9a, right before EnableAudio (0x9b).
     */
    public static final int RomAddFavor = 0x7f0b0028;
    public static final int RomAll = 0x7f0b0022;
    public static final int RomDelFavor = 0x7f0b0029;
    public static final int RomDelete = 0x7f0b002a;
    public static final int RomDir = 0x7f0b0099;
    public static final int RomDirDesp = 0x7f0b009a;
    public static final int RomGameType = 0x7f0b0026;
    public static final int RomGameXXXX = 0x7f0b0027;
    public static final int RomMyFavor = 0x7f0b0024;
    public static final int RomOptTitile = 0x7f0b0021;
    public static final int RomSupport = 0x7f0b0023;
    public static final int RomSystem = 0x7f0b0025;
    public static final int ScreenMode = 0x7f0b00ac;
    public static final int ScreenModeDesp = 0x7f0b00ad;
    public static final int SettingDesp = 0x7f0b0098;
    public static final int SettingTitle = 0x7f0b0097;
    public static final int ShowFPS = 0x7f0b0075;
    public static final int StickLarge = 0x7f0b0089;
    public static final int StickSmall = 0x7f0b008a;
    /**
     * The Type entries take 0x31..0x36 in the order Fight, Action, Shoot, Sports, Casual, Others.
     * They sit between BoardOthers (0x30) and MenuSaveState (0x37).
     */
    public static final int TypeAction = 0x7f0b0032;
    public static final int TypeCasual = 0x7f0b0035;
    public static final int TypeFight = 0x7f0b0031;
    public static final int TypeOthers = 0x7f0b0036;
    public static final int TypeShoot = 0x7f0b0033;
    public static final int TypeSports = 0x7f0b0034;
    /**
     * The UM entries span 0x1cf..0x1dc. UMUpdateCheck at 0x1dc is the highest index in the class,
     * just as spb_default_speed at 0x0000 is the lowest.
     */
    public static final int UMAppUpdate = 0x7f0b01d7;
    public static final int UMBreak_Network = 0x7f0b01cf;
    public static final int UMDialog_InstallAPK = 0x7f0b01db;
    public static final int UMGprsCondition = 0x7f0b01d5;
    public static final int UMIgnore = 0x7f0b01d9;
    public static final int UMNewVersion = 0x7f0b01d1;
    public static final int UMNotNow = 0x7f0b01d8;
    public static final int UMTargetSize = 0x7f0b01d4;
    public static final int UMToast_IsUpdating = 0x7f0b01da;
    public static final int UMUpdateCheck = 0x7f0b01dc;
    public static final int UMUpdateContent = 0x7f0b01d2;
    public static final int UMUpdateNow = 0x7f0b01d6;
    public static final int UMUpdateSize = 0x7f0b01d3;
    public static final int UMUpdateTitle = 0x7f0b01d0;
    /**
     * VPad and Vpad are distinct spellings and name separate constants, so references must match
     * case exactly. Their values interleave: VPadTypeAnalog 0xbd, VPadTypeDigital 0xbe,
     * VPadStyleDesp 0xbf, then VpadStyle 0xc0 and VpadAnalog1 0xc1.
     */
    public static final int VPadAutoLayout = 0x7f0b00ba;
    public static final int VPadAutoLayoutDesp = 0x7f0b00bb;
    public static final int VPadSize = 0x7f0b00d4;
    /**
     * VPadSize (0xd4) and VPadSizeDesp (0xd5) come first by value, then VPadSize1..VPadSize4 at
     * 0xd6..0xd9. So VPadSize1 + 3 gives 0xd9, which is VPadSize4.
     */
    public static final int VPadSize1 = 0x7f0b00d6;
    public static final int VPadSize2 = 0x7f0b00d7;
    public static final int VPadSize3 = 0x7f0b00d8;
    public static final int VPadSize4 = 0x7f0b00d9;
    public static final int VPadSizeDesp = 0x7f0b00d5;
    public static final int VPadStyleDesp = 0x7f0b00bf;
    public static final int VPadTypeAnalog = 0x7f0b00bd;
    public static final int VPadTypeDigital = 0x7f0b00be;
    public static final int VpadAnalog1 = 0x7f0b00c1;
    public static final int VpadAnalog2 = 0x7f0b00c2;
    public static final int VpadDigital1 = 0x7f0b00c3;
    public static final int VpadDigital2 = 0x7f0b00c4;
    public static final int VpadStyle = 0x7f0b00c0;
    /**
     * From here on, every name starts with a lowercase letter. Any uppercase letter has a lower
     * character code than any lowercase one, so all the capitalized names above precede these
     * regardless of meaning.
     */
    public static final int about_title = 0x7f0b0132;
    public static final int action_settings = 0x7f0b012c;
    public static final int actionbar_activity_not_found = 0x7f0b012e;
    public static final int allGame = 0x7f0b013c;
    /**
     * Titles precede descriptions by value, so a title's description is not title + 1.
     * analogPrettyTitle 0xc8 pairs with analogPrettyDesp 0xc9, but analogDeadzoneTitle 0xca pairs
     * with analogDeadzoneDesp 0xcd, three apart. The button and analog expand-zone titles (0xcc,
     * 0xcb) likewise pair with descriptions at 0xcf and 0xce.
     */
    public static final int analogDeadzoneDesp = 0x7f0b00cd;
    public static final int analogDeadzoneTitle = 0x7f0b00ca;
    public static final int analogExpandzoneDesp = 0x7f0b00ce;
    public static final int analogExpandzoneTitle = 0x7f0b00cb;
    public static final int analogPrettyDesp = 0x7f0b00c9;
    public static final int analogPrettyTitle = 0x7f0b00c8;
    public static final int appRec = 0x7f0b001e;
    public static final int app_name = 0x7f0b0008;
    public static final int application_title = 0x7f0b012f;
    public static final int applyIPS = 0x7f0b0048;
    public static final int autoMultiThreadDesp = 0x7f0b00a4;
    public static final int autoMultiThreadTitle = 0x7f0b00a3;
    public static final int back = 0x7f0b0018;
    public static final int bluetooth_server_listening = 0x7f0b0063;
    public static final int buttonExpandzoneDesp = 0x7f0b00cf;
    public static final int buttonExpandzoneTitle = 0x7f0b00cc;
    public static final int button_scan = 0x7f0b0088;
    public static final int cKeyTitle = 0x7f0b0077;
    public static final int cheatApply = 0x7f0b0095;
    public static final int cheatDefault = 0x7f0b0094;
    public static final int cheatOptionTitle = 0x7f0b0096;
    public static final int cheatTitle = 0x7f0b0093;
    public static final int clickEdit = 0x7f0b0150;
    public static final int clickLogin = 0x7f0b014f;
    public static final int client_connecting = 0x7f0b0062;
    public static final int comeComment = 0x7f0b0142;
    public static final int comment = 0x7f0b0140;
    public static final int commentCommit = 0x7f0b0141;
    /**
     * The config prefix covers two runs. configToApp 0x7d, configToGame 0x7e and configClear 0x7f
     * form one. configDefault 0x169, configSave 0x16a and configCancel 0x16b form the other.
     */
    public static final int configCancel = 0x7f0b016b;
    public static final int configClear = 0x7f0b007f;
    public static final int configDefault = 0x7f0b0169;
    public static final int configSave = 0x7f0b016a;
    public static final int configToApp = 0x7f0b007d;
    public static final int configToGame = 0x7f0b007e;
    public static final int connect_failed = 0x7f0b005e;
    public static final int connection_closed = 0x7f0b005d;
    public static final int copy = 0x7f0b0148;
    public static final int copy_success_msg = 0x7f0b0197;
    public static final int dKeyTitle = 0x7f0b0078;
    public static final int delete = 0x7f0b014a;
    public static final int delete_fail_msg = 0x7f0b010c;
    public static final int delete_success_msg = 0x7f0b010b;
    public static final int download = 0x7f0b0146;
    public static final int downloadApp = 0x7f0b001d;
    public static final int eKeyTitle = 0x7f0b0079;
    public static final int enableAutoFire = 0x7f0b0080;
    /**
     * exitMsg (0x16f) and exit_msg (0x10a) differ only in spelling and are separate constants with
     * separate values. exitTitle 0x16e, exitMsg 0x16f, exitYes 0x170 and exitNo 0x171 form a
     * consecutive run.
     */
    public static final int exitMsg = 0x7f0b016f;
    public static final int exitNo = 0x7f0b0171;
    public static final int exitTitle = 0x7f0b016e;
    public static final int exitYes = 0x7f0b0170;
    public static final int exit_msg = 0x7f0b010a;
    public static final int extStorage = 0x7f0b0196;
    public static final int fKeyTitle = 0x7f0b007a;
    /**
     * fba4 (0x07) and app_name (0x08) sit just after the pull_to_refresh entries and just before
     * mainSorting (0x09).
     */
    public static final int fba4 = 0x7f0b0007;
    public static final int fbaPath = 0x7f0b015b;
    public static final int fcPath = 0x7f0b0159;
    public static final int file_not_support = 0x7f0b0107;
    public static final int filterHq = 0x7f0b00b7;
    public static final int filterNone = 0x7f0b00b5;
    public static final int filterTitle = 0x7f0b00b4;
    public static final int filterXbrz = 0x7f0b00b6;
    /**
     * The game menu entries run gameScreen 0x4d through gameNetplay 0x56, and netplayTitle
     * continues the sequence at 0x57.
     */
    public static final int gameAdvance = 0x7f0b0050;
    public static final int gameCheat = 0x7f0b0054;
    public static final int gameClose = 0x7f0b0053;
    public static final int gameCombiKey = 0x7f0b004e;
    public static final int gameDipSwitch = 0x7f0b0052;
    public static final int gameFBA = 0x7f0b0152;
    /**
     * By value, the platform entries run gameGBA 0x151, gameFBA 0x152, gameSFC 0x153, gameFC
     * 0x154, gameMD 0x155, gameNDS 0x156. The path entries that follow them use a different order:
     * fcPath 0x159, gbaPath 0x15a, fbaPath 0x15b.
     */
    public static final int gameFC = 0x7f0b0154;
    public static final int gameGBA = 0x7f0b0151;
    public static final int gameInfo = 0x7f0b0055;
    public static final int gameMD = 0x7f0b0155;
    public static final int gameNDS = 0x7f0b0156;
    public static final int gameNetplay = 0x7f0b0056;
    public static final int gameSFC = 0x7f0b0153;
    public static final int gameScreen = 0x7f0b004d;
    public static final int gameSoftInput = 0x7f0b004f;
    public static final int gameSysSetting = 0x7f0b0051;
    public static final int gbaPath = 0x7f0b015a;
    public static final int header_keyword = 0x7f0b001a;
    public static final int hello_world = 0x7f0b012d;
    public static final int hideAds = 0x7f0b00f5;
    public static final int hotLove = 0x7f0b013e;
    public static final int hotRecommend = 0x7f0b013d;
    /**
     * The info entries take 0x43..0x47 in the order infoDate, infoFullName, infoComment,
     * infoCompany, infoSystem. They follow MenuDelImage (0x42) directly.
     */
    public static final int infoComment = 0x7f0b0045;
    public static final int infoCompany = 0x7f0b0046;
    public static final int infoDate = 0x7f0b0043;
    public static final int infoFullName = 0x7f0b0044;
    public static final int infoSystem = 0x7f0b0047;
    public static final int interStorage = 0x7f0b0195;
    public static final int invalid_ip_address = 0x7f0b0066;
    public static final int invalid_port = 0x7f0b0067;
    public static final int ip_address = 0x7f0b0064;
    public static final int ipsDetail = 0x7f0b00f8;
    public static final int keyDisplayTitle = 0x7f0b007c;
    public static final int keyTurboTitle = 0x7f0b007b;
    public static final int latestComments = 0x7f0b018f;
    /**
     * The file-operation messages fill 0x100..0x10e, starting from nofile_found_msg. Success and
     * fail messages come in adjacent pairs with success first: load 0x101/0x102, save 0x103/0x104,
     * delete 0x10b/0x10c.
     */
    public static final int load_fail_msg = 0x7f0b0102;
    public static final int load_success_msg = 0x7f0b0101;
    /**
     * The main entries take 0x09..0x0f in the order mainSorting, mainGames, mainSetting,
     * mainContact, mainAbout, mainMisc, mainExit.
     */
    public static final int mainAbout = 0x7f0b000d;
    public static final int mainContact = 0x7f0b000c;
    public static final int mainExit = 0x7f0b000f;
    public static final int mainGames = 0x7f0b000a;
    public static final int mainMisc = 0x7f0b000e;
    public static final int mainSetting = 0x7f0b000b;
    public static final int mainSorting = 0x7f0b0009;
    /**
     * The menu entries are consecutive: menuAbout 0x190, menuUpdate 0x191, menuFeedback 0x192,
     * menuHelp 0x193. LocalStorages follows at 0x194.
     */
    public static final int menuAbout = 0x7f0b0190;
    public static final int menuFeedback = 0x7f0b0192;
    public static final int menuHelp = 0x7f0b0193;
    public static final int menuUpdate = 0x7f0b0191;
    public static final int more = 0x7f0b0019;
    public static final int moreComment = 0x7f0b0143;
    public static final int moreYouLike = 0x7f0b018e;
    /**
     * The msg entries fall between 0x175 (msgLoginOk) and 0x18c (msgTestOver). points (0x18d)
     * follows, then moreYouLike (0x18e) and latestComments (0x18f). msgSelectGallery (0x16c) and
     * msgTakePhoto (0x16d) sit outside that span.
     */
    public static final int msgAlreadyCheckin = 0x7f0b0186;
    public static final int msgAvataFail = 0x7f0b0188;
    public static final int msgAvataSuccess = 0x7f0b0187;
    public static final int msgCheckNetwork = 0x7f0b0184;
    public static final int msgCommentLoaded = 0x7f0b0179;
    public static final int msgCommentNull = 0x7f0b017c;
    public static final int msgCommentOk = 0x7f0b017d;
    public static final int msgFavCancel = 0x7f0b017f;
    public static final int msgFavOk = 0x7f0b017e;
    public static final int msgHateOk = 0x7f0b0180;
    public static final int msgLoginFail = 0x7f0b0176;
    public static final int msgLoginOk = 0x7f0b0175;
    public static final int msgLongTimeNoLogin = 0x7f0b0189;
    public static final int msgLoveOk = 0x7f0b0181;
    public static final int msgNoComment = 0x7f0b017b;
    public static final int msgNoContents = 0x7f0b0185;
    public static final int msgNoMoreComment = 0x7f0b017a;
    public static final int msgPublishFail = 0x7f0b0178;
    public static final int msgPublishOk = 0x7f0b0177;
    public static final int msgSelectGallery = 0x7f0b016c;
    public static final int msgTakePhoto = 0x7f0b016d;
    public static final int msgTestOver = 0x7f0b018c;
    public static final int msgUpgrading = 0x7f0b018b;
    public static final int msgUserLocked = 0x7f0b018a;
    public static final int msgYouFaved = 0x7f0b0183;
    public static final int msgYouLoved = 0x7f0b0182;
    /**
     * By value, the network choices run netplayTitle 0x57, netWifiServer 0x58, netWifiClient 0x59,
     * netBTServer 0x5a, netBTClient 0x5b, netDisconnect 0x5c. The connection status messages
     * follow from 0x5d up to invalid_port at 0x67.
     */
    public static final int netBTClient = 0x7f0b005b;
    public static final int netBTServer = 0x7f0b005a;
    public static final int netDisconnect = 0x7f0b005c;
    public static final int netWifiClient = 0x7f0b0059;
    public static final int netWifiServer = 0x7f0b0058;
    public static final int netplayTitle = 0x7f0b0057;
    public static final int noCnName = 0x7f0b0167;
    public static final int no_cheat_file = 0x7f0b0109;
    public static final int no_gameruning_msg = 0x7f0b0106;
    public static final int no_info_file = 0x7f0b0108;
    public static final int nofile_found_msg = 0x7f0b0100;
    public static final int none_found = 0x7f0b0085;
    public static final int none_paired = 0x7f0b0084;
    public static final int open = 0x7f0b0147;
    public static final int openfile_fail_msg = 0x7f0b0105;
    /**
     * OrientMode (0xa5) and OrientModeDesp (0xa6) come directly before these. The choices then run
     * orientAuto 0xa7, orientLandscape 0xa8, orientPortrait 0xa9, orientLandscapeRev 0xaa,
     * orientPortraitRev 0xab.
     */
    public static final int orientAuto = 0x7f0b00a7;
    public static final int orientLandscape = 0x7f0b00a8;
    public static final int orientLandscapeRev = 0x7f0b00aa;
    public static final int orientPortrait = 0x7f0b00a9;
    public static final int orientPortraitRev = 0x7f0b00ab;
    public static final int pageAppSetting = 0x7f0b013b;
    public static final int pageMyGames = 0x7f0b013a;
    public static final int pageRecommand = 0x7f0b0138;
    public static final int pageTalk = 0x7f0b0139;
    public static final int paste = 0x7f0b0149;
    public static final int personIcon = 0x7f0b014b;
    public static final int personNick = 0x7f0b014c;
    public static final int personSignature = 0x7f0b014d;
    public static final int points = 0x7f0b018d;
    public static final int port = 0x7f0b0065;
    public static final int prg_findgame = 0x7f0b00fb;
    public static final int prg_loadgame = 0x7f0b00fa;
    public static final int prg_title = 0x7f0b00f9;
    public static final int protocol_incompatible = 0x7f0b005f;
    /**
     * The pull_to_refresh entries take the lowest indices, 0x01..0x06, just above
     * spb_default_speed at 0x00. Even that lowest entry's full value, 0x7f0b0000, is non-zero
     * because the package and type bytes are set.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0b0004;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0b0006;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f0b0005;
    public static final int pull_to_refresh_pull_label = 0x7f0b0001;
    public static final int pull_to_refresh_refreshing_label = 0x7f0b0003;
    public static final int pull_to_refresh_release_label = 0x7f0b0002;
    public static final int refresh_down_text = 0x7f0b0013;
    public static final int refresh_release_text = 0x7f0b0016;
    public static final int resources = 0x7f0b0020;
    public static final int romCatagory = 0x7f0b0163;
    public static final int romCountry = 0x7f0b0162;
    public static final int romLanguage = 0x7f0b0161;
    public static final int romName = 0x7f0b015e;
    public static final int romNext = 0x7f0b0165;
    public static final int romPrev = 0x7f0b0164;
    public static final int romPublisher = 0x7f0b015f;
    public static final int romSearch = 0x7f0b0166;
    public static final int romSize = 0x7f0b0160;
    public static final int romTitle = 0x7f0b015d;
    public static final int save_fail_msg = 0x7f0b0104;
    public static final int save_success_msg = 0x7f0b0103;
    public static final int scanning = 0x7f0b0082;
    public static final int sceenshot_msg = 0x7f0b010e;
    /**
     * The screen ratio entries run from screenRatioTitle (0x68) to screenRatio43 (0x6d), with
     * screenFrameSkipTitle at 0x6e. The skip choices follow: skipAuto 0x6f, then
     * skipZero..skipFour at 0x70..0x74. So skipZero + 2 = 0x72, which is skipTwo.
     */
    public static final int screenAutoStretch = 0x7f0b006b;
    public static final int screenFrameSkipTitle = 0x7f0b006e;
    public static final int screenFull = 0x7f0b0069;
    public static final int screenOrigin = 0x7f0b006a;
    public static final int screenRatio34 = 0x7f0b006c;
    public static final int screenRatio43 = 0x7f0b006d;
    public static final int screenRatioTitle = 0x7f0b0068;
    public static final int search = 0x7f0b0145;
    public static final int select_device = 0x7f0b0083;
    public static final int settings_title = 0x7f0b0131;
    public static final int share = 0x7f0b013f;
    public static final int showMore = 0x7f0b0081;
    /**
     * By value, the order is sizeSmall 0xd0, sizeMid 0xd1, sizeBig 0xd2, sizeNone 0xd3. VPadSize
     * follows immediately at 0xd4.
     */
    public static final int sizeBig = 0x7f0b00d2;
    public static final int sizeMid = 0x7f0b00d1;
    public static final int sizeNone = 0x7f0b00d3;
    public static final int sizeSmall = 0x7f0b00d0;
    public static final int skipAuto = 0x7f0b006f;
    public static final int skipFour = 0x7f0b0074;
    public static final int skipOne = 0x7f0b0071;
    public static final int skipThree = 0x7f0b0073;
    public static final int skipTwo = 0x7f0b0072;
    public static final int skipZero = 0x7f0b0070;
    public static final int slogan = 0x7f0b0130;
    public static final int soundOn = 0x7f0b0157;
    public static final int spb_default_speed = 0x7f0b0000;
    /**
     * The state entries take 0xfc..0xff in the order state_name, state_null_name, state_title1,
     * state_title2. nofile_found_msg then starts the next run at 0x100.
     */
    public static final int state_name = 0x7f0b00fc;
    public static final int state_null_name = 0x7f0b00fd;
    public static final int state_title1 = 0x7f0b00fe;
    public static final int state_title2 = 0x7f0b00ff;
    /**
     * The tab prefix covers two runs. tabStates 0x4a, tabIPS 0x4b and tabIPSthumb 0x4c form one,
     * and gameScreen follows at 0x4d. tabHome 0x133 through tabAppSetting 0x137 form the other,
     * and pageRecommand follows at 0x138.
     */
    public static final int switchStateIps = 0x7f0b0049;
    public static final int tabAppSetting = 0x7f0b0137;
    public static final int tabGames = 0x7f0b0134;
    public static final int tabHome = 0x7f0b0133;
    public static final int tabIPS = 0x7f0b004b;
    public static final int tabIPSthumb = 0x7f0b004c;
    public static final int tabMyGames = 0x7f0b0135;
    public static final int tabPerson = 0x7f0b0136;
    public static final int tabStates = 0x7f0b004a;
    public static final int title_other_devices = 0x7f0b0087;
    public static final int title_paired_devices = 0x7f0b0086;
    public static final int todo = 0x7f0b010d;
    public static final int turboKeySpeed = 0x7f0b0076;
    public static final int twiceToExit = 0x7f0b001f;
    /**
     * The umeng_common entries span 0x199..0x1a7, and the umeng_fb entries continue from 0x1a8 to
     * 0x1ce. The UM entries pick up at 0x1cf, so these three prefixes together fill the top of the
     * index range without a gap.
     */
    public static final int umeng_common_action_cancel = 0x7f0b019d;
    public static final int umeng_common_action_continue = 0x7f0b019c;
    public static final int umeng_common_action_info_exist = 0x7f0b0199;
    public static final int umeng_common_action_pause = 0x7f0b019b;
    public static final int umeng_common_download_failed = 0x7f0b01a3;
    public static final int umeng_common_download_finish = 0x7f0b01a4;
    public static final int umeng_common_download_notification_prefix = 0x7f0b019e;
    public static final int umeng_common_icon = 0x7f0b01a7;
    public static final int umeng_common_info_interrupt = 0x7f0b019a;
    public static final int umeng_common_network_break_alert = 0x7f0b01a2;
    public static final int umeng_common_patch_finish = 0x7f0b01a5;
    public static final int umeng_common_pause_notification_prefix = 0x7f0b019f;
    public static final int umeng_common_silent_download_finish = 0x7f0b01a6;
    public static final int umeng_common_start_download_notification = 0x7f0b01a0;
    public static final int umeng_common_start_patch_notification = 0x7f0b01a1;
    public static final int umeng_fb_back = 0x7f0b01a9;
    public static final int umeng_fb_change_contact_title = 0x7f0b01ac;
    public static final int umeng_fb_contact_email = 0x7f0b01ba;
    public static final int umeng_fb_contact_info = 0x7f0b01ad;
    public static final int umeng_fb_contact_info_hint = 0x7f0b01a8;
    public static final int umeng_fb_contact_key_email = 0x7f0b01c0;
    public static final int umeng_fb_contact_key_other = 0x7f0b01c2;
    public static final int umeng_fb_contact_key_phone = 0x7f0b01c1;
    public static final int umeng_fb_contact_key_qq = 0x7f0b01bf;
    public static final int umeng_fb_contact_other = 0x7f0b01bc;
    public static final int umeng_fb_contact_phone = 0x7f0b01bb;
    public static final int umeng_fb_contact_qq = 0x7f0b01b9;
    public static final int umeng_fb_contact_save = 0x7f0b01b4;
    public static final int umeng_fb_contact_update_at = 0x7f0b01cc;
    public static final int umeng_fb_count_down = 0x7f0b01c8;
    public static final int umeng_fb_feedback = 0x7f0b01b3;
    public static final int umeng_fb_no_record_permission = 0x7f0b01ca;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0b01b2;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0b01b1;
    public static final int umeng_fb_notification_ticker_text = 0x7f0b01b0;
    public static final int umeng_fb_please_select_picture = 0x7f0b01cb;
    public static final int umeng_fb_press_speech = 0x7f0b01c3;
    public static final int umeng_fb_record_fail = 0x7f0b01c9;
    public static final int umeng_fb_record_time_short = 0x7f0b01c7;
    public static final int umeng_fb_release_cancel = 0x7f0b01c5;
    public static final int umeng_fb_release_send = 0x7f0b01c4;
    public static final int umeng_fb_reply_content_default = 0x7f0b01af;
    public static final int umeng_fb_reply_content_hint = 0x7f0b01cd;
    public static final int umeng_fb_reply_date_default = 0x7f0b01ce;
    public static final int umeng_fb_send = 0x7f0b01ae;
    public static final int umeng_fb_send_fail = 0x7f0b01bd;
    public static final int umeng_fb_sending = 0x7f0b01be;
    public static final int umeng_fb_slide_up_cancel = 0x7f0b01c6;
    public static final int umeng_fb_time_minutes_ago = 0x7f0b01b6;
    public static final int umeng_fb_time_pre_year_format = 0x7f0b01b8;
    public static final int umeng_fb_time_right_now = 0x7f0b01b5;
    public static final int umeng_fb_time_this_year_format = 0x7f0b01b7;
    public static final int umeng_fb_title = 0x7f0b01aa;
    public static final int umeng_fb_write_contact_title = 0x7f0b01ab;
    /**
     * upLevelDir 0x1b and upgradeFBA 0x1c belong to an early run that continues through
     * downloadApp, appRec, twiceToExit and resources (0x20). The other upgrade entries are split:
     * upgradeTitle 0x172, upgradeYes 0x173 and upgradeMsg 0x174 are consecutive, but upgradeNo
     * sits at 0x198.
     */
    public static final int upLevelDir = 0x7f0b001b;
    public static final int upgradeFBA = 0x7f0b001c;
    public static final int upgradeMsg = 0x7f0b0174;
    public static final int upgradeNo = 0x7f0b0198;
    public static final int upgradeTitle = 0x7f0b0172;
    public static final int upgradeYes = 0x7f0b0173;
    public static final int vibrateOn = 0x7f0b0158;
    public static final int virtualPad = 0x7f0b015c;
    public static final int vpadAnima = 0x7f0b00c7;
    public static final int vpadPlayer = 0x7f0b00c5;
    public static final int vpadPlayerDesp = 0x7f0b00c6;
    public static final int wifi_not_available = 0x7f0b0060;
    public static final int wifi_server_listening = 0x7f0b0061;
    /**
     * The xlistview and refresh entries interleave by value: footer_hint_normal 0x10,
     * header_hint_normal 0x11, header_last_time 0x12, refresh_down_text 0x13, footer_hint_ready
     * 0x14, header_hint_ready 0x15, refresh_release_text 0x16, header_hint_loading 0x17. A shared
     * name prefix therefore does not mean a contiguous range of IDs.
     */
    public static final int xlistview_footer_hint_normal = 0x7f0b0010;
    public static final int xlistview_footer_hint_ready = 0x7f0b0014;
    public static final int xlistview_header_hint_loading = 0x7f0b0017;
    public static final int xlistview_header_hint_normal = 0x7f0b0011;
    public static final int xlistview_header_hint_ready = 0x7f0b0015;
    public static final int xlistview_header_last_time = 0x7f0b0012;
}
