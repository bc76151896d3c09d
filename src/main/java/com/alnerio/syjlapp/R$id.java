package com.alnerio.syjlapp;

/**
 * Resource ID constants for every view id declared in the app's layouts. The build tools
 * regenerate this class from the resource files, so hand edits are lost on the next build. Each
 * value packs three fields as 0xPPTTEEEE. For example, 0x7f0600d6 splits into package 0x7f (the
 * app's own resources), type 0x06 (ids in this build) and entry 0x00d6, which is entry index 214.
 * Values are unique within this class, and findViewById-style lookups depend on that.
 */
public final class R$id {
    /**
     * These are static final int constants, so javac copies the numbers into every class that uses
     * them. Changing a value only takes effect once those callers are recompiled, and stale copies
     * then point at the wrong view or at none.
     */
    public static final int accout_edit = 0x7f0600d6;
    public static final int accout_reg_edit = 0x7f0600e2;
    public static final int add_pic = 0x7f060021;
    public static final int address_login_edit = 0x7f060031;
    public static final int address_spinner = 0x7f0600e1;
    public static final int adwords_content_tv = 0x7f06003a;
    public static final int adwords_time_tv = 0x7f060039;
    public static final int adwords_title_tv = 0x7f060038;
    public static final int all_tab1 = 0x7f0600aa;
    public static final int bg_view = 0x7f060044;
    /**
     * A constant's position in this list says nothing about its value. The list is sorted by name,
     * while entries are numbered separately, so neighbours here are often far apart as numbers.
     */
    public static final int btn_mix = 0x7f060120;
    public static final int button1 = 0x7f060072;
    public static final int button2 = 0x7f060070;
    public static final int buttonPanel = 0x7f06006f;
    public static final int buy_daleto_btn = 0x7f060087;
    public static final int buy_jia_tv = 0x7f060085;
    public static final int buy_jian_tv = 0x7f060083;
    public static final int buy_ll = 0x7f060082;
    public static final int buy_no_ll = 0x7f0600f6;
    public static final int buy_num_ll = 0x7f0600f7;
    public static final int buy_num_tv = 0x7f0600ee;
    public static final int cancel_btn = 0x7f060076;
    public static final int card_tv = 0x7f060078;
    public static final int cash_number_tv = 0x7f06002e;
    public static final int cash_tab2 = 0x7f0600ab;
    public static final int changer_cash_tv = 0x7f0600e8;
    public static final int changer_date_tv = 0x7f0600e9;
    public static final int changer_shopping_tv = 0x7f06001b;
    public static final int changer_title_tv = 0x7f060017;
    public static final int close_ll = 0x7f060103;
    public static final int code_edit = 0x7f060033;
    public static final int comment_inpt_edit = 0x7f06009e;
    public static final int comment_num_tv = 0x7f0600fe;
    public static final int comment_number_tv = 0x7f06009f;
    public static final int comment_reply_listview = 0x7f060105;
    public static final int comment_reply_ll = 0x7f060100;
    public static final int contact_me = 0x7f06009b;
    public static final int container = 0x7f06002a;
    public static final int container_account = 0x7f060011;
    public static final int container_game_detail = 0x7f060040;
    public static final int container_game_infomations = 0x7f0600ca;
    public static final int container_shopping = 0x7f060098;
    public static final int contentPanel = 0x7f06006c;
    public static final int content_edit = 0x7f060020;
    public static final int content_ll = 0x7f0600fc;
    public static final int content_tv = 0x7f0600de;
    public static final int copy_card_tv = 0x7f060077;
    public static final int copy_pwd_tv = 0x7f060079;
    /**
     * current_glods_tv (entry 0x7f) and current_golds_tv (entry 0x11c) are two distinct ids that
     * differ by one letter. Code that passes the wrong one gets no compile error and simply finds
     * a different view, or null.
     */
    public static final int current_glods_tv = 0x7f06007f;
    public static final int current_golds_tv = 0x7f06011c;
    public static final int customPanel = 0x7f060074;
    public static final int daleto_buy_num_edt = 0x7f060084;
    public static final int daleto_from_tx = 0x7f06007e;
    public static final int daleto_no_tv = 0x7f0600f1;
    public static final int daleto_no_tx = 0x7f06007c;
    public static final int daleto_num_tv = 0x7f0600fa;
    public static final int daleto_open_tv = 0x7f06007d;
    public static final int daleto_tips_tv = 0x7f060080;
    public static final int divider1 = 0x7f060071;
    public static final int email_edit = 0x7f06001f;
    /**
     * Case matters in resource names. eraseView1, head_arrowImageView and regRelPassword must be
     * referenced exactly as spelled, because the constant name is the layout's id name verbatim.
     */
    public static final int eraseView1 = 0x7f060043;
    public static final int exec_task_tv = 0x7f06002f;
    public static final int forgetPassword = 0x7f0600d9;
    public static final int free_tab3 = 0x7f0600ac;
    public static final int from_source_tv = 0x7f0600f9;
    public static final int game_ad_layout = 0x7f060012;
    public static final int game_cash_tv = 0x7f06001a;
    public static final int game_company_tvs = 0x7f0600c1;
    public static final int game_desc_tv = 0x7f06002d;
    public static final int game_from = 0x7f06010c;
    public static final int game_info_tvs = 0x7f0600ba;
    public static final int game_ispay_tvs = 0x7f0600bf;
    public static final int game_iv = 0x7f060018;
    public static final int game_langage_tvs = 0x7f0600bd;
    public static final int game_moive_title_tv = 0x7f060047;
    public static final int game_name_tv = 0x7f06002b;
    public static final int game_pay_tv = 0x7f06010e;
    public static final int game_price_tvs = 0x7f0600c0;
    public static final int game_size_tv = 0x7f06010f;
    public static final int game_size_tvs = 0x7f0600be;
    public static final int game_time_from_tv = 0x7f060048;
    public static final int game_title_tv = 0x7f06002c;
    public static final int game_type = 0x7f060108;
    public static final int game_type_tv = 0x7f06010d;
    public static final int game_type_tvs = 0x7f0600bb;
    public static final int game_version_tvs = 0x7f0600bc;
    public static final int game_viewpager = 0x7f0600b8;
    public static final int game_webview = 0x7f060049;
    public static final int get_code_btn = 0x7f060034;
    public static final int get_time_tv = 0x7f06004e;
    public static final int gift_active_time = 0x7f06004f;
    public static final int gift_detail = 0x7f060052;
    public static final int gift_detail_tv = 0x7f060053;
    public static final int gift_status_tv = 0x7f06004b;
    public static final int gift_tips_titletv = 0x7f060050;
    public static final int gift_tips_tv = 0x7f060051;
    public static final int gift_title_tv = 0x7f060019;
    public static final int gridview = 0x7f060081;
    public static final int gridview_gift = 0x7f060094;
    public static final int head_arrowImageView = 0x7f060116;
    public static final int head_contentLayout = 0x7f060115;
    public static final int head_lastUpdatedTextView = 0x7f060119;
    public static final int head_progressBar = 0x7f060117;
    public static final int head_tipsTextView = 0x7f060118;
    public static final int help_tv = 0x7f06001e;
    /**
     * hybrid, normal, satellite, terrain and none hold the lowest entries, 0x0000 to 0x0004. Their
     * numbers sit apart from the view ids that follow, starting at 0x0005.
     */
    public static final int hybrid = 0x7f060004;
    public static final int icon_tips = 0x7f060069;
    public static final int indicator = 0x7f060054;
    public static final int input_comment_edit = 0x7f060075;
    public static final int invit_code_tx = 0x7f06005b;
    public static final int invit_detail_tv = 0x7f06005a;
    public static final int item = 0x7f06011a;
    public static final int item_ll = 0x7f06004a;
    public static final int jiangping_tv = 0x7f060042;
    public static final int left_back_view = 0x7f060063;
    public static final int libao_changer = 0x7f0600a9;
    public static final int like_ll = 0x7f060106;
    public static final int line_view = 0x7f0600df;
    public static final int list = 0x7f0600e0;
    public static final int list_changer = 0x7f06008b;
    public static final int list_game_comment = 0x7f0600a4;
    public static final int list_game_funy = 0x7f0600a8;
    public static final int list_game_gonglue = 0x7f0600a5;
    public static final int list_game_indutily = 0x7f0600b6;
    public static final int list_game_infomations = 0x7f0600c5;
    public static final int list_game_moive = 0x7f0600ce;
    public static final int list_game_search = 0x7f0600d4;
    public static final int list_game_type_more = 0x7f060057;
    public static final int list_gift = 0x7f0600b2;
    public static final int list_history = 0x7f060099;
    public static final int list_lingqu = 0x7f0600d5;
    public static final int list_my = 0x7f06009a;
    public static final int list_shopping = 0x7f060093;
    public static final int list_shopping2 = 0x7f06008f;
    public static final int list_xubao = 0x7f0600e7;
    public static final int ll_more_dot = 0x7f0600b9;
    public static final int load_more = 0x7f060112;
    public static final int login_btn = 0x7f0600d8;
    public static final int login_tips = 0x7f0600da;
    public static final int menu_ll = 0x7f060101;
    public static final int menu_tv = 0x7f060107;
    public static final int message = 0x7f06006e;
    /**
     * message1 to message3 and the other numbered groups do not get consecutive values. message1
     * is 0x8a, message2 is 0xcd and message3 is 0xa3. Never compute one id from another by adding
     * an offset.
     */
    public static final int message1 = 0x7f06008a;
    public static final int message2 = 0x7f0600cd;
    public static final int message3 = 0x7f0600a3;
    public static final int message_changer = 0x7f06008e;
    public static final int message_funy = 0x7f0600a7;
    public static final int message_gift = 0x7f0600b1;
    public static final int message_indutily = 0x7f0600b5;
    public static final int message_info = 0x7f0600c4;
    public static final int message_news = 0x7f0600dd;
    public static final int message_point = 0x7f060092;
    public static final int message_search = 0x7f0600d3;
    public static final int new_pwd_edit = 0x7f060035;
    public static final int no_tv = 0x7f0600ef;
    /**
     * none is entry 0x0000, so its full value is 0x7f060000 and not zero. Plain 0 is never a valid
     * id here and can safely serve as a "no id" marker.
     */
    public static final int none = 0x7f060000;
    public static final int normal = 0x7f060001;
    public static final int normal_ll = 0x7f060113;
    /**
     * The normal_load_progress* and normal_loading_layout* families each repeat one pattern with a
     * different suffix. Each suffix is its own id, so a layout and the code that looks it up must
     * use the same suffix.
     */
    public static final int normal_load_progress = 0x7f060114;
    public static final int normal_load_progress1 = 0x7f060089;
    public static final int normal_load_progress2 = 0x7f0600cc;
    public static final int normal_load_progress3 = 0x7f0600a2;
    public static final int normal_load_progress_changer = 0x7f06008d;
    public static final int normal_load_progress_funy = 0x7f0600a6;
    public static final int normal_load_progress_gift = 0x7f0600b0;
    public static final int normal_load_progress_indutily = 0x7f0600b4;
    public static final int normal_load_progress_info = 0x7f0600c3;
    public static final int normal_load_progress_news = 0x7f0600dc;
    public static final int normal_load_progress_point = 0x7f060091;
    public static final int normal_load_progress_search = 0x7f0600d2;
    public static final int normal_loading_layout = 0x7f060056;
    public static final int normal_loading_layout1 = 0x7f060088;
    public static final int normal_loading_layout2 = 0x7f0600cb;
    public static final int normal_loading_layout3 = 0x7f0600a1;
    public static final int normal_loading_layout_changer = 0x7f06008c;
    /**
     * normal_loading_layout_funy is entry 0x13, far below the rest of its family (0x56 upward).
     * Its number follows generation order, not the naming pattern.
     */
    public static final int normal_loading_layout_funy = 0x7f060013;
    public static final int normal_loading_layout_gift = 0x7f0600af;
    public static final int normal_loading_layout_indutily = 0x7f0600b3;
    public static final int normal_loading_layout_info = 0x7f0600c2;
    public static final int normal_loading_layout_news = 0x7f0600db;
    public static final int normal_loading_layout_point = 0x7f060090;
    public static final int normal_loading_layout_search = 0x7f0600d1;
    public static final int old_pwd_edit = 0x7f060036;
    public static final int one_money_tv = 0x7f0600f5;
    public static final int open_result_tv = 0x7f0600f8;
    public static final int open_time_tv = 0x7f0600f0;
    public static final int password_edit = 0x7f0600d7;
    public static final int password_reg_edit = 0x7f0600e3;
    public static final int phone_edit = 0x7f060032;
    public static final int pic = 0x7f060060;
    public static final int privacy = 0x7f06009c;
    public static final int prize_users_ll = 0x7f060121;
    public static final int publish_comment_tv = 0x7f060104;
    public static final int publish_time = 0x7f060109;
    public static final int pull_to_refresh_progress = 0x7f060111;
    public static final int pwd_tv = 0x7f06007a;
    public static final int rank_list_tx = 0x7f06010a;
    public static final int receive_cash_tv = 0x7f0600eb;
    public static final int receive_date_tv = 0x7f0600ec;
    public static final int receive_money_tv = 0x7f06004c;
    public static final int receive_number_tv = 0x7f06004d;
    public static final int receive_title_tv = 0x7f0600ea;
    public static final int regRelPassword = 0x7f0600e4;
    public static final int reg_btn = 0x7f0600e6;
    public static final int remack_tv = 0x7f06001c;
    public static final int renew_pwd_edit = 0x7f06005d;
    public static final int reply_comment_num_tv = 0x7f060102;
    public static final int right_2_txt = 0x7f060066;
    public static final int right_ll = 0x7f060065;
    public static final int right_title = 0x7f060067;
    public static final int rl_common_sub_layout = 0x7f060024;
    public static final int satellite = 0x7f060002;
    public static final int scrollView = 0x7f06006d;
    public static final int search_edit = 0x7f0600cf;
    public static final int search_gift_edit = 0x7f0600ad;
    public static final int search_gift_icon = 0x7f0600ae;
    public static final int search_icon = 0x7f0600d0;
    public static final int select_dialog_listview = 0x7f060073;
    public static final int select_no_tv = 0x7f0600ed;
    public static final int send_btn = 0x7f060023;
    public static final int send_comment = 0x7f0600a0;
    public static final int send_time_tv = 0x7f0600ff;
    public static final int shengyu_number_tv = 0x7f060041;
    public static final int show_img_tv = 0x7f060022;
    public static final int show_pic_iv = 0x7f060122;
    /**
     * slot_1, slot_2 and slot_3 happen to be consecutive (0x11d to 0x11f). That is a side effect
     * of generation order, not a guarantee, so code should still name each constant rather than
     * index from slot_1.
     */
    public static final int slot_1 = 0x7f06011d;
    public static final int slot_2 = 0x7f06011e;
    public static final int slot_3 = 0x7f06011f;
    public static final int soft_check_version = 0x7f06009d;
    public static final int start = 0x7f060045;
    public static final int status_tv = 0x7f0600f3;
    public static final int super_no_tv = 0x7f0600f2;
    public static final int task_desc_tv = 0x7f060030;
    public static final int task_help_tv = 0x7f060059;
    public static final int terrain = 0x7f060003;
    public static final int time_tv = 0x7f060058;
    public static final int tips = 0x7f06001d;
    public static final int tips_tv = 0x7f06007b;
    public static final int title_container = 0x7f060068;
    public static final int title_line = 0x7f06006b;
    public static final int title_message = 0x7f06006a;
    public static final int title_panel = 0x7f060062;
    public static final int title_view = 0x7f060064;
    public static final int top = 0x7f060025;
    public static final int top_account_detail = 0x7f06000c;
    public static final int top_flipper = 0x7f060046;
    public static final int top_game_detail = 0x7f06003b;
    public static final int top_game_infomations = 0x7f0600c6;
    public static final int top_game_list_rl = 0x7f0600b7;
    public static final int top_shopping = 0x7f060095;
    public static final int total_buy_num_tv = 0x7f0600f4;
    public static final int total_money_tv = 0x7f060086;
    /**
     * tv_account_tab1 to tv_account_tab4 are consecutive (0x0d to 0x10), but the pattern does not
     * hold across groups. Compare tv_common_sub_tab5 below.
     */
    public static final int tv_account_tab1 = 0x7f06000d;
    public static final int tv_account_tab2 = 0x7f06000e;
    public static final int tv_account_tab3 = 0x7f06000f;
    public static final int tv_account_tab4 = 0x7f060010;
    public static final int tv_changergame_tab1 = 0x7f060096;
    public static final int tv_changergame_tab2 = 0x7f060097;
    public static final int tv_common_sub_tab1 = 0x7f060026;
    public static final int tv_common_sub_tab2 = 0x7f060027;
    public static final int tv_common_sub_tab3 = 0x7f060028;
    public static final int tv_common_sub_tab4 = 0x7f060029;
    /**
     * tv_common_sub_tab5 is entry 0x55, while tabs 1 to 4 are 0x26 to 0x29. A loop that adds an
     * offset to tab1 would miss this tab.
     */
    public static final int tv_common_sub_tab5 = 0x7f060055;
    public static final int tv_detail_tab1 = 0x7f06003c;
    public static final int tv_detail_tab2 = 0x7f06003d;
    public static final int tv_detail_tab3 = 0x7f06003e;
    public static final int tv_detail_tab4 = 0x7f06003f;
    public static final int tv_game_type = 0x7f06010b;
    public static final int tv_infomations_tab1 = 0x7f0600c7;
    public static final int tv_infomations_tab2 = 0x7f0600c8;
    public static final int tv_infomations_tab3 = 0x7f0600c9;
    public static final int tv_more = 0x7f060110;
    public static final int update_phone_btn = 0x7f06005c;
    public static final int update_phone_tv = 0x7f06000b;
    public static final int update_photo_tv = 0x7f06000a;
    public static final int update_pwd_btn = 0x7f060037;
    public static final int update_pwd_tv = 0x7f060009;
    public static final int upload = 0x7f060061;
    public static final int upload_title = 0x7f06005f;
    public static final int user_cash = 0x7f060016;
    public static final int user_cash_tv = 0x7f060007;
    public static final int user_head_iv = 0x7f060005;
    public static final int user_header_rl = 0x7f06005e;
    public static final int user_icon_iv = 0x7f0600fb;
    public static final int user_join_total = 0x7f060015;
    public static final int user_nick_tv = 0x7f0600fd;
    public static final int user_number_tv = 0x7f060006;
    public static final int user_phone_tv = 0x7f060008;
    public static final int web_view = 0x7f060014;
    /**
     * wheel_ll, at 0x11b, is surrounded by entries in the 0x11x range. The highest entry in this
     * class is show_pic_iv at 0x122, so ids in this build run from 0x000 to 0x122.
     */
    public static final int wheel_ll = 0x7f06011b;
    public static final int yaoqing_code_edit = 0x7f0600e5;
}
