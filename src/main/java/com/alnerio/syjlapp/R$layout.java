package com.alnerio.syjlapp;

/**
 * Layout resource constants, type byte 0x03 in this build. Each value is what setContentView or a
 * LayoutInflater call takes to inflate that layout.
 */
public final class R$layout {
    /**
     * Entries are numbered in name order: activity_account_layout is 0x0000, and each following
     * name adds one. Adding or renaming a layout file can therefore shift the values of every
     * later constant after regeneration, which is one more reason never to hard-code these
     * numbers.
     */
    public static final int activity_account_layout = 0x7f030000;
    public static final int activity_adword_webview_layout = 0x7f030001;
    public static final int activity_changer_detail_layout = 0x7f030002;
    public static final int activity_contact_layout = 0x7f030003;
    public static final int activity_daleto_main_layout = 0x7f030004;
    public static final int activity_facebook_task_detail_layout = 0x7f030005;
    public static final int activity_forget_pwd_layout = 0x7f030006;
    public static final int activity_game_adwords_layout = 0x7f030007;
    public static final int activity_game_detail_layout = 0x7f030008;
    public static final int activity_game_guaguahappy_layout = 0x7f030009;
    public static final int activity_game_moive_detail_layout = 0x7f03000a;
    public static final int activity_gfit_detail_layout = 0x7f03000b;
    public static final int activity_loginandreg_layout = 0x7f03000c;
    public static final int activity_main_layout = 0x7f03000d;
    public static final int activity_privicy_layout = 0x7f03000e;
    public static final int activity_search_game_more_layout = 0x7f03000f;
    public static final int activity_sign_detail_layout = 0x7f030010;
    public static final int activity_task_detail_layout = 0x7f030011;
    public static final int activity_task_invit_detail_layout = 0x7f030012;
    public static final int activity_update_phone_layout = 0x7f030013;
    public static final int activity_update_pwd_layout = 0x7f030014;
    public static final int activity_update_user_photos_layout = 0x7f030015;
    public static final int activity_webview_layout = 0x7f030016;
    public static final int activity_welcome_layout = 0x7f030017;
    /**
     * base_title_inc_ui and base_title_ui are separate layouts with adjacent entries (0x18 and
     * 0x19). Inflating one where the other is expected yields a different view tree, so their ids
     * may not resolve.
     */
    public static final int base_title_inc_ui = 0x7f030018;
    public static final int base_title_ui = 0x7f030019;
    /**
     * The cad__ prefix with a double underscore is part of the resource name and is kept verbatim.
     * These six layouts occupy entries 0x1a to 0x1f.
     */
    public static final int cad__custom_dialog = 0x7f03001a;
    public static final int cad__custom_dialog_listview = 0x7f03001b;
    public static final int cad__custom_progress_cycle = 0x7f03001c;
    public static final int cad__custom_progress_hori = 0x7f03001d;
    public static final int cad__select_dialog_item = 0x7f03001e;
    public static final int cad__select_dialog_singlechoice = 0x7f03001f;
    public static final int dialog_input_layout = 0x7f030020;
    public static final int dialog_webview_layout = 0x7f030021;
    public static final int fragment_buy_daleto_layout = 0x7f030022;
    public static final int fragment_changer_layout = 0x7f030023;
    /**
     * fragment_changer_shoping_item2_layout and fragment_changer_shoping_item_layout sort by name,
     * so the "2" variant gets the lower entry (0x24 versus 0x25).
     */
    public static final int fragment_changer_shoping_item2_layout = 0x7f030024;
    public static final int fragment_changer_shoping_item_layout = 0x7f030025;
    public static final int fragment_changershopping_layout = 0x7f030026;
    public static final int fragment_daleto_help_layout = 0x7f030027;
    public static final int fragment_daleto_history_layout = 0x7f030028;
    public static final int fragment_daleto_my_layout = 0x7f030029;
    public static final int fragment_feedback_layout = 0x7f03002a;
    public static final int fragment_game_comment_layout = 0x7f03002b;
    public static final int fragment_game_detail_layout = 0x7f03002c;
    public static final int fragment_game_funy_layout = 0x7f03002d;
    public static final int fragment_game_gift_layout = 0x7f03002e;
    public static final int fragment_game_indutily_layout = 0x7f03002f;
    public static final int fragment_game_info_layout = 0x7f030030;
    public static final int fragment_game_infomations_item_layout = 0x7f030031;
    public static final int fragment_game_infomations_layout = 0x7f030032;
    public static final int fragment_game_moive_layout = 0x7f030033;
    public static final int fragment_game_search_layout = 0x7f030034;
    public static final int fragment_lingqu_layout = 0x7f030035;
    public static final int fragment_login_layout = 0x7f030036;
    public static final int fragment_newgame_layout = 0x7f030037;
    public static final int fragment_register_layout = 0x7f030038;
    public static final int fragment_xubao_layout = 0x7f030039;
    public static final int item_account_changer_layout = 0x7f03003a;
    public static final int item_account_lingqu_layout = 0x7f03003b;
    public static final int item_account_xubao_layout = 0x7f03003c;
    public static final int item_buy_no_layout = 0x7f03003d;
    public static final int item_buy_num_layout = 0x7f03003e;
    public static final int item_changer_point_layout = 0x7f03003f;
    public static final int item_changer_shopping_layout = 0x7f030040;
    public static final int item_daleto_history_layout = 0x7f030041;
    public static final int item_daleto_my_layout = 0x7f030042;
    public static final int item_daletonum_layout = 0x7f030043;
    public static final int item_game_comment_layout = 0x7f030044;
    public static final int item_game_detail_layout = 0x7f030045;
    public static final int item_game_funy_layout = 0x7f030046;
    public static final int item_game_gift_layout = 0x7f030047;
    public static final int item_game_gonglue_layout = 0x7f030048;
    public static final int item_game_gonglue_title_layout = 0x7f030049;
    public static final int item_game_indutily_layout = 0x7f03004a;
    public static final int item_game_infomations_layout = 0x7f03004b;
    public static final int item_game_moive_layout = 0x7f03004c;
    public static final int item_game_more_layout = 0x7f03004d;
    public static final int item_game_replay_comment_layout = 0x7f03004e;
    public static final int item_game_search_item_layout = 0x7f03004f;
    public static final int item_game_search_layout = 0x7f030050;
    public static final int item_game_task_layout = 0x7f030051;
    public static final int item_game_top5_item_layout = 0x7f030052;
    public static final int listfooter_more = 0x7f030053;
    public static final int loading_layout = 0x7f030054;
    public static final int messagehead = 0x7f030055;
    public static final int progressdialog = 0x7f030056;
    public static final int slot_item = 0x7f030057;
    public static final int slot_machine_layout = 0x7f030058;
    /**
     * Last layout, entry 0x59, so this build has 90 layouts, numbered 0x00 to 0x59.
     */
    public static final int ui_pic_layout = 0x7f030059;
}
