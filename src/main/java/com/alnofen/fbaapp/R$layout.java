/*
 * Maps each layout resource name to the int identifier that Android resource lookups use, so code
 * can pass a constant such as activity_splash to an inflate or setContentView call instead of a
 * file name. Each value packs three parts: the app package byte 0x7f, the type byte 0x03 shared by
 * every entry here, and a 16-bit entry index in the low bits. Entries follow name order, with
 * indices rising by one from 0x0000, so the numbers must match the packaged resource table,
 * because lookups use the number alone.
 */
package com.alnofen.fbaapp;

/**
 * Holds only static final int constants and no methods. Java copies the values of such
 * compile-time constants into the code that reads them, so a changed number here takes effect only
 * where that code is rebuilt.
 */
public final class R$layout {
    /**
     * Index 0x0000 is the first entry, so this is the lowest identifier of the layout type.
     */
    public static final int about=0x7f030000;//关于
    public static final int actionbar=0x7f030001;
    public static final int actionbar_item=0x7f030002;
    public static final int activity_base_home=0x7f030003;
    public static final int activity_clean_home=0x7f030004;
    public static final int activity_comment=0x7f030005;//评论
    public static final int activity_edit=0x7f030006;
    public static final int activity_fav=0x7f030007;
    public static final int activity_frame=0x7f030008;
    public static final int activity_games_online=0x7f030009;
    public static final int activity_home=0x7f03000a;
    public static final int activity_register=0x7f03000b;
    public static final int activity_select_file=0x7f03000c;
    /**
     * Worked example: 0x7f03000d splits into package 0x7f, type 0x03 and entry 0x000d, which is
     * index 13 when counting from about at 0.
     */
    public static final int activity_splash=0x7f03000d;//启动界面
    public static final int adview=0x7f03000e;
    public static final int ai_item=0x7f03000f;
    public static final int ai_small_item=0x7f030010;
    public static final int browser_view=0x7f030011;
    public static final int center_frame=0x7f030012;
    public static final int change_sign=0x7f030013;
    public static final int choice_item=0x7f030014;
    public static final int comment_item=0x7f030015;//评论列表子项
    public static final int contact_foot_layout=0x7f030016;
    public static final int contact_head_layout=0x7f030017;
    public static final int contactsitem=0x7f030018;
    public static final int demo_list_item=0x7f030019;
    public static final int device_list=0x7f03001a;
    public static final int device_name=0x7f03001b;
    public static final int dialog_anim=0x7f03001c;
    public static final int dialog_choice=0x7f03001d;
    public static final int dialog_decide=0x7f03001e;
    /**
     * dialog_decide3 comes right after dialog_decide because a name that is a prefix of another
     * sorts before it.
     */
    public static final int dialog_decide3=0x7f03001f;
    public static final int dialog_seekbar=0x7f030020;
    public static final int dialog_usericon=0x7f030021;
    public static final int drawer_list_item=0x7f030022;
    /**
     * emulator, emulator_gl and emulator_mygl hold the adjacent indices 0x23 to 0x25 only because
     * their names sort together, so close numbers say nothing about how the layouts relate.
     */
    public static final int emulator=0x7f030023;
    public static final int emulator_gl=0x7f030024;
    public static final int emulator_mygl=0x7f030025;
    public static final int file_row=0x7f030026;
    public static final int fragment_about=0x7f030027;
    public static final int fragment_alburm_detail=0x7f030028;//专辑详情
    public static final int fragment_app_settings=0x7f030029;
    public static final int fragment_emu_alburm=0x7f03002a;
    public static final int fragment_help=0x7f03002b;//帮助
    public static final int fragment_home=0x7f03002c;//首页
    public static final int fragment_home_first=0x7f03002d;
    public static final int fragment_home_special=0x7f03002e;
    public static final int fragment_local_game=0x7f03002f;
    public static final int fragment_main=0x7f030030;
    public static final int fragment_personal=0x7f030031;
    public static final int fragment_personal_edit=0x7f030032;
    public static final int fragment_qiangcontent=0x7f030033;
    public static final int fragment_settings=0x7f030034;//设置
    public static final int frame_navi=0x7f030035;
    public static final int game_catagory=0x7f030036;
    public static final int game_catagory_item=0x7f030037;
    public static final int game_cheat=0x7f030038;
    public static final int game_detail=0x7f030039;//游戏详情
    public static final int game_menu_dlg=0x7f03003a;//游戏菜单
    public static final int game_setting_combikey=0x7f03003b;
    public static final int game_setting_screen=0x7f03003c;
    public static final int game_setting_softinput=0x7f03003d;
    public static final int gridview_item=0x7f03003e;
    public static final int gridview_menu=0x7f03003f;
    public static final int icon_listitem=0x7f030040;
    public static final int icon_listview=0x7f030041;
    public static final int include_list_item_contact=0x7f030042;
    public static final int item_grid_check=0x7f030043;
    public static final int item_menu=0x7f030044;
    public static final int keymap=0x7f030045;
    public static final int list_header_navigation=0x7f030046;
    public static final int listitem_expandable=0x7f030047;
    public static final int listview=0x7f030048;
    public static final int listview_footer=0x7f030049;
    public static final int loading_view=0x7f03004a;
    /**
     * main sits at 0x4b, between loading_view and misc_view, because position follows the name and
     * not any role in the app.
     */
    public static final int main=0x7f03004b;
    public static final int misc_view=0x7f03004c;
    public static final int modele=0x7f03004d;
    public static final int mygallery_item=0x7f03004e;
    public static final int navi_item=0x7f03004f;
    public static final int offscreen=0x7f030050;
    public static final int overlay=0x7f030051;
    public static final int popup_catagory=0x7f030052;
    public static final int popup_catagory_item=0x7f030053;
    public static final int progress_anim_dialog=0x7f030054;
    public static final int progressdialog=0x7f030055;
    public static final int psts_tab=0x7f030056;
    public static final int pull_to_refresh_header_horizontal=0x7f030057;
    public static final int pull_to_refresh_header_vertical=0x7f030058;
    public static final int refresh_top_item=0x7f030059;
    public static final int rounded_item=0x7f03005a;
    public static final int slidingmenumain=0x7f03005b;
    public static final int state_row=0x7f03005c;
    public static final int test=0x7f03005d;
    public static final int title_bar_setting=0x7f03005e;
    public static final int tree_list_item_wrapper=0x7f03005f;
    /**
     * The umeng_ names form one unbroken block from 0x60 to 0x70 only because their shared prefix
     * sorts them next to each other.
     */
    public static final int umeng_common_download_notification=0x7f030060;
    public static final int umeng_fb_activity_conversation=0x7f030061;
    public static final int umeng_fb_audio_dialog=0x7f030062;
    public static final int umeng_fb_contact=0x7f030063;
    public static final int umeng_fb_contact_spinner=0x7f030064;
    public static final int umeng_fb_fragment=0x7f030065;
    public static final int umeng_fb_image_dialog=0x7f030066;
    public static final int umeng_fb_input_contact=0x7f030067;
    public static final int umeng_fb_input_conversation=0x7f030068;
    public static final int umeng_fb_input_conversation_audio=0x7f030069;
    public static final int umeng_fb_list_item=0x7f03006a;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f03006b;
    public static final int umeng_fb_reply_item_audio=0x7f03006c;
    public static final int umeng_fb_reply_item_image=0x7f03006d;
    public static final int umeng_fb_reply_item_text=0x7f03006e;
    public static final int umeng_fb_welcome_item=0x7f03006f;
    public static final int umeng_update_dialog=0x7f030070;
    public static final int user_rank_item=0x7f030071;//用户排名列表子项
    public static final int wifi_connect=0x7f030072;
    public static final int xlistview_footer=0x7f030073;
    /**
     * Index 0x0074 is the last, which gives 117 layout entries counting from 0x0000. An identifier
     * above it under type 0x03 names no layout in this list.
     */
    public static final int xlistview_header=0x7f030074;
}
