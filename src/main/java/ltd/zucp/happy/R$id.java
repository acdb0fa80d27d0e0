package ltd.zucp.happy;

/**
 * Generated table of view IDs, one int per name. Every value shown shares the top byte 0x7f and
 * the next byte 0x08. Only the low 16 bits change, and they rise as the names go on. Callers
 * should refer to these fields by name and never copy the numbers into code, preferences or saved
 * state.
 */
public final class R$id {
  /**
   * With a constant initializer, a static final int is a compile-time constant, so Java copies its
   * value into every class that reads it. If a value here changes, every user must be recompiled,
   * or it will keep looking up the old number.
   */
  public static final int clear_btn = 0x7f0801bd;

  public static final int clear_cache_fl = 0x7f0801be;

  public static final int clear_ed_text = 0x7f0801bf;

  public static final int clear_history = 0x7f0801c0;

  public static final int clear_message_record = 0x7f0801c1;

  public static final int clear_text = 0x7f0801c2;

  public static final int clip_horizontal = 0x7f0801c3;

  public static final int clip_vertical = 0x7f0801c4;

  public static final int clockBtn;

  public static final int close = 0x7f0801c6;

  public static final int close_ani_select = 0x7f0801c7;

  public static final int close_group = 0x7f0801c8;

  public static final int close_im = 0x7f0801c9;

  public static final int close_img = 0x7f0801ca;

  public static final int close_select_im = 0x7f0801cb;

  public static final int close_select_view = 0x7f0801cc;

  public static final int codeInputLl;

  public static final int code_view = 0x7f0801ce;

  public static final int collapseActionView = 0x7f0801cf;

  public static final int collasLa = 0x7f0801d0;

  public static final int colortext = 0x7f0801d1;

  public static final int commit_btn;

  public static final int commit_no = 0x7f0801d3;

  public static final int con2 = 0x7f0801d4;

  public static final int con3 = 0x7f0801d5;

  public static final int con_bg = 0x7f0801d6;

  public static final int con_bg_four = 0x7f0801d7;

  public static final int con_bg_thr = 0x7f0801d8;

  public static final int con_bg_two = 0x7f0801d9;

  public static final int confirm_button = 0x7f0801da;

  public static final int constellation_ll = 0x7f0801db;

  public static final int constellation_tv = 0x7f0801dc;

  /**
   * The three container names that follow are separate entries with different numbers: 0x7f0801dd,
   * 0x7f0801de and 0x7f0801df. A lookup with one will not find a view tagged with another.
   */
  public static final int container = 0x7f0801dd;

  public static final int containerView = 0x7f0801de;

  public static final int container_view = 0x7f0801df;

  public static final int content;

  public static final int contentPanel = 0x7f0801e1;

  /**
   * contentView (0x7f0801e2) and content_view (0x7f0801eb) are two distinct IDs. Use the spelling
   * the layout declares.
   */
  public static final int contentView = 0x7f0801e2;

  public static final int contentViewGroup;

  /**
   * Order follows character codes, not case-insensitive alphabet. 'V' (0x56) sorts before '_'
   * (0x5f), so contentView_V gets 0x7f0801e5 and content_bg_view comes after it with 0x7f0801e6.
   */
  public static final int contentView_H = 0x7f0801e4;

  public static final int contentView_V = 0x7f0801e5;

  public static final int content_bg_view = 0x7f0801e6;

  public static final int content_container = 0x7f0801e7;

  public static final int content_layout = 0x7f0801e8;

  public static final int content_textview = 0x7f0801e9;

  public static final int content_tv = 0x7f0801ea;

  public static final int content_view = 0x7f0801eb;

  public static final int continue_ed = 0x7f0801ec;

  public static final int contributionBtn;

  public static final int controls_shadow = 0x7f0801ee;

  public static final int controls_wrapper = 0x7f0801ef;

  public static final int coordinator = 0x7f0801f0;

  public static final int country_lvcountry = 0x7f0801f1;

  public static final int cpHeadIm;

  public static final int cpIcon = 0x7f0801f3;

  public static final int cpLevelIconIm;

  public static final int cpLoveBigBg = 0x7f0801f5;

  public static final int cpNameTv;

  public static final int cpNumTv;

  public static final int cpTimeTv;

  public static final int cpUseBtn;

  public static final int cpUserIm = 0x7f0801fa;

  /**
   * cpView is 0x7f0801fb and cp_view further down is 0x7f08020a. The spelling decides which view
   * is found.
   */
  public static final int cpView = 0x7f0801fb;

  public static final int cp_chat_bg_view = 0x7f0801fc;

  public static final int cp_group;

  public static final int cp_level_im = 0x7f0801fe;

  public static final int cp_level_num_ll = 0x7f0801ff;

  public static final int cp_name_center = 0x7f080200;

  public static final int cp_name_left = 0x7f080201;

  public static final int cp_name_right = 0x7f080202;

  public static final int cp_num_gp = 0x7f080203;

  public static final int cp_num_tv = 0x7f080204;

  public static final int cp_right_line = 0x7f080205;

  public static final int cp_ring_icon = 0x7f080206;

  public static final int cp_title = 0x7f080207;

  public static final int cp_user_head_im = 0x7f080208;

  public static final int cp_user_name_tv = 0x7f080209;

  /**
   * This is the snake-case twin of cpView, with its own number. The two are not interchangeable.
   */
  public static final int cp_view = 0x7f08020a;

  public static final int current = 0x7f08020b;

  public static final int currentCity = 0x7f08020c;

  public static final int currentCityTag = 0x7f08020d;

  public static final int currentScoreTv;

  public static final int current_in = 0x7f08020f;

  public static final int custom = 0x7f080210;

  public static final int customPanel = 0x7f080211;

  public static final int cut = 0x7f080212;

  public static final int cyContent = 0x7f080213;

  public static final int cyFirst = 0x7f080214;

  public static final int cyMyRoom;

  public static final int cyNotice = 0x7f080216;

  public static final int cyPkRoot = 0x7f080217;

  public static final int cyRoot;

  public static final int cySecond = 0x7f080219;

  public static final int cy_title = 0x7f08021a;

  public static final int dance_bg = 0x7f08021b;

  public static final int date_picker_actions = 0x7f08021c;

  public static final int date_tv = 0x7f08021d;

  public static final int day = 0x7f08021e;

  public static final int decor_bg = 0x7f08021f;

  public static final int decor_content_parent = 0x7f080220;

  public static final int decorationBuyNumPriceMore;

  public static final int decorationFindJumpBg;

  public static final int decoration_bg;

  public static final int decoration_buy_num_price_bg;

  public static final int decoration_buy_num_price_more = 0x7f080225;

  public static final int decoration_buy_num_price_pop_bg = 0x7f080226;

  public static final int decoration_find_jump_bg = 0x7f080227;

  public static final int decoration_icon_im;

  public static final int decoration_icon_im_love = 0x7f080229;

  public static final int decoration_select_icon_im = 0x7f08022a;

  public static final int decoration_top_gift_bg = 0x7f08022b;

  public static final int decoration_top_gift_bg_cp = 0x7f08022c;

  public static final int decoration_top_gift_bg_user = 0x7f08022d;

  public static final int decoration_top_head_circle_bg = 0x7f08022e;

  public static final int decoration_top_head_circle_bg_cp = 0x7f08022f;

  public static final int decoration_top_head_circle_bg_user = 0x7f080230;

  public static final int default_activity_button = 0x7f080231;

  public static final int default_item_city_name_tv = 0x7f080232;

  public static final int delete_tv = 0x7f080233;

  public static final int desc_bg = 0x7f080234;

  public static final int desc_tv_id = 0x7f080235;

  public static final int desc_view = 0x7f080236;

  public static final int design_bottom_sheet = 0x7f080237;

  public static final int design_menu_item_action_area = 0x7f080238;

  public static final int design_menu_item_action_area_stub = 0x7f080239;

  public static final int design_menu_item_text = 0x7f08023a;

  public static final int design_navigation_view = 0x7f08023b;

  public static final int dialog = 0x7f08023c;

  public static final int dialog_bg = 0x7f08023d;

  public static final int dialog_bg_im = 0x7f08023e;

  public static final int dialog_button = 0x7f08023f;

  public static final int dialog_new_people_animation_light = 0x7f080240;

  public static final int dialog_new_people_animation_line = 0x7f080241;

  public static final int dialog_no_tv = 0x7f080242;

  public static final int dialog_title_tv = 0x7f080243;

  public static final int dialog_yes_tv = 0x7f080244;

  public static final int diamond_num_tv = 0x7f080245;

  public static final int diamonds_num_tv = 0x7f080246;

  public static final int diamonds_num_tv_bottom = 0x7f080247;

  public static final int dimensions = 0x7f080248;

  public static final int dimes_btn = 0x7f080249;

  public static final int direct = 0x7f08024a;

  public static final int disableHome = 0x7f08024b;

  public static final int dismiss_group = 0x7f08024c;

  public static final int disturb_icon_im = 0x7f08024d;

  public static final int divider = 0x7f08024e;

  public static final int divider_1 = 0x7f08024f;

  public static final int divider_2 = 0x7f080250;

  public static final int divider_3 = 0x7f080251;

  public static final int divider_4 = 0x7f080252;

  public static final int divider_line = 0x7f080253;

  public static final int dmView = 0x7f080254;

  public static final int download_info_progress = 0x7f080255;

  public static final int driver = 0x7f080256;

  public static final int driver_item_im = 0x7f080257;

  public static final int driver_list_rc = 0x7f080258;

  public static final int driver_title_tv = 0x7f080259;

  public static final int dropdown_menu = 0x7f08025a;

  public static final int duration_image_tip = 0x7f08025b;

  public static final int duration_progressbar = 0x7f08025c;

  public static final int dynamic_rc = 0x7f08025d;

  public static final int ed_desc;

  public static final int ed_introduction = 0x7f08025f;

  public static final int ed_phone_code_view = 0x7f080260;

  public static final int ed_phone_num = 0x7f080261;

  public static final int ed_psd = 0x7f080262;

  public static final int ed_search_tv = 0x7f080263;

  public static final int editInput;

  public static final int edit_query = 0x7f080265;

  public static final int edit_text = 0x7f080266;

  public static final int emojicon_icon = 0x7f080267;

  public static final int emojis_backspace = 0x7f080268;

  public static final int emojis_pager = 0x7f080269;

  public static final int emojis_tab = 0x7f08026a;

  /**
   * The six emoji tab IDs are consecutive, so each value is the base plus the digit in its name.
   * For example, emojis_tab_3_objects = 0x7f08026b + 3 = 0x7f08026e. Arithmetic like this holds
   * only while no other name sorts between these entries.
   */
  public static final int emojis_tab_0_recents = 0x7f08026b;

  public static final int emojis_tab_1_people = 0x7f08026c;

  public static final int emojis_tab_2_nature = 0x7f08026d;

  public static final int emojis_tab_3_objects = 0x7f08026e;

  public static final int emojis_tab_4_cars = 0x7f08026f;

  public static final int emojis_tab_5_punctuation = 0x7f080270;

  public static final int emptyRoot;

  public static final int emptyStub;

  public static final int empty_im = 0x7f080273;

  public static final int empty_list_view_im;

  public static final int empty_root;

  public static final int empty_stub;

  public static final int empty_tv;

  public static final int empty_view;

  public static final int enable_service_text = 0x7f080279;

  public static final int end = 0x7f08027a;

  public static final int end_padder = 0x7f08027b;

  public static final int enterAlways = 0x7f08027c;

  public static final int enterAlwaysCollapsed = 0x7f08027d;

  public static final int enter_group_chat_gift = 0x7f08027e;

  public static final int equip_group = 0x7f08027f;

  public static final int et_name = 0x7f080280;

  public static final int exchange_btn = 0x7f080281;

  public static final int exchange_icon;

  public static final int exitLine;

  public static final int exitUntilCollapsed = 0x7f080284;

  public static final int expand_activities_button = 0x7f080285;

  public static final int expanded_menu = 0x7f080286;

  public static final int expression_viewpager = 0x7f080287;

  public static final int expression_viewpager_indicator = 0x7f080288;

  public static final int fade = 0x7f080289;

  public static final int familyBanner;

  public static final int familyChatGroupTv;

  public static final int familyIcon;

  public static final int familyId;

  public static final int familyIdView = 0x7f08028e;

  public static final int familyInfoTv;

  public static final int familyName;

  public static final int familyNameTv;

  public static final int familyOwnerIcon;

  public static final int familyOwnerName;

  public static final int familyRankIcon = 0x7f080294;

  public static final int familyRankView;

  public static final int familyRoomNumTv = 0x7f080296;

  public static final int familyRoomRecycle;

  public static final int familyRoomRecycleHost = 0x7f080298;

  public static final int familyUserNumTv;

  public static final int familyUserRecycle;

  public static final int familyUserRefresh;

  public static final int familyUserRefreshV;

  public static final int family_bg;

  public static final int family_name;

  public static final int family_owner_view = 0x7f08029f;

  public static final int family_welcome;

  public static final int fans_barrier = 0x7f0802a1;

  public static final int fans_group = 0x7f0802a2;

  public static final int fans_list = 0x7f0802a3;

  public static final int fans_list_item_line = 0x7f0802a4;

  public static final int fans_num_tv = 0x7f0802a5;

  public static final int fans_text_tv = 0x7f0802a6;

  public static final int fans_top_bar = 0x7f0802a7;

  public static final int fans_tv = 0x7f0802a8;

  public static final int fiend_btn = 0x7f0802a9;

  public static final int fill = 0x7f0802aa;

  public static final int fill_horizontal = 0x7f0802ab;

  public static final int fill_vertical = 0x7f0802ac;

  public static final int filled = 0x7f0802ad;

  public static final int filter_chip = 0x7f0802ae;

  public static final int find_chat_tv = 0x7f0802af;

  public static final int first_head = 0x7f0802b0;

  public static final int first_image = 0x7f0802b1;

  public static final int fitToContents = 0x7f0802b2;

  public static final int fixed = 0x7f0802b3;

  public static final int fl_photo = 0x7f0802b4;

  public static final int flashImageView;

  public static final int fmGuardRoot = 0x7f0802b6;

  public static final int fmNotice;

  public static final int fmUserCount;

  public static final int folder_list = 0x7f0802b9;

  public static final int follow_icon = 0x7f0802ba;

  public static final int forbid_title_view = 0x7f0802bb;

  public static final int forever = 0x7f0802bc;

  public static final int forgetPassword;

  public static final int four_bg = 0x7f0802be;

  public static final int four_head = 0x7f0802bf;

  public static final int four_interfere;

  public static final int four_like;

  public static final int four_relationship;

  public static final int frameLayout = 0x7f0802c3;

  public static final int friend_chat_list = 0x7f0802c4;

  public static final int friend_group = 0x7f0802c5;

  public static final int friend_head_im = 0x7f0802c6;

  public static final int friend_intimate_title_tv = 0x7f0802c7;

  public static final int friend_intimate_value_title = 0x7f0802c8;

  public static final int friend_intimate_value_tv = 0x7f0802c9;

  public static final int friend_line = 0x7f0802ca;

  public static final int friend_message_lin_bg = 0x7f0802cb;

  public static final int friend_message_lin_close = 0x7f0802cc;

  public static final int friend_message_lin_tv = 0x7f0802cd;

  public static final int friend_name_tv = 0x7f0802ce;

  public static final int friend_rl_view = 0x7f0802cf;

  public static final int friend_state_tv = 0x7f0802d0;

  public static final int friends_intimate_group = 0x7f0802d1;

  public static final int friends_message_lin_group = 0x7f0802d2;

  public static final int friends_rc = 0x7f0802d3;

  public static final int friends_tag_group = 0x7f0802d4;

  public static final int friends_tag_im = 0x7f0802d5;

  public static final int friends_tag_tv = 0x7f0802d6;

  public static final int front = 0x7f0802d7;

  public static final int fullScoreView;

  public static final int full_id = 0x7f0802d9;

  public static final int fullscreen = 0x7f0802da;

  public static final int fyAnim;

  public static final int fyBaseInfo = 0x7f0802dc;

  public static final int fyExpand;

  public static final int fyFmNoticeRoot = 0x7f0802de;

  public static final int fyGameRoot = 0x7f0802df;

  public static final int fyGameView = 0x7f0802e0;

  public static final int fyHistory;

  public static final int fyMicPos = 0x7f0802e2;

  public static final int fyPage = 0x7f0802e3;

  public static final int fyPool;

  public static final int fyRank;

  public static final int fyRoot = 0x7f0802e6;

  public static final int fyRule;

  public static final int fySetting;

  public static final int fyTitle = 0x7f0802e9;

  public static final int fyTop;

  public static final int fyVip;

  /**
   * Upper-case 'I' (0x49) sorts before lower-case 'b' (0x62). That is why fy_IM_Msg (0x7f0802ec)
   * precedes fy_bubble (0x7f0802ed).
   */
  public static final int fy_IM_Msg = 0x7f0802ec;

  public static final int fy_bubble = 0x7f0802ed;

  public static final int fy_emoji = 0x7f0802ee;

  public static final int fy_message_commit = 0x7f0802ef;

  public static final int fy_no_1;

  public static final int fy_no_2;

  public static final int fy_no_3;

  public static final int fy_panel = 0x7f0802f3;

  public static final int fy_private_message = 0x7f0802f4;

  public static final int fy_root_mic = 0x7f0802f5;

  public static final int fy_sort_mic;

  public static final int fy_voice = 0x7f0802f7;

  public static final int gameIconIm = 0x7f0802f8;

  public static final int gameItemRc;

  public static final int gamePager = 0x7f0802fa;

  public static final int gamePointView = 0x7f0802fb;

  public static final int gameRoomRecycleView;

  public static final int gameTitle;

  public static final int gameTypeTitle;

  public static final int gameWebHelpBar;

  public static final int game_icon = 0x7f080300;

  public static final int gd_icon = 0x7f080301;

  public static final int get_achieve_tv = 0x7f080302;

  public static final int get_achieve_tv_tit = 0x7f080303;

  public static final int get_along_light = 0x7f080304;

  public static final int get_along_love_bg = 0x7f080305;

  public static final int get_along_lovewall;

  public static final int get_along_nearby;

  public static final int get_along_relationship_rank;

  public static final int get_along_toutiao;

  public static final int get_cp_title = 0x7f08030a;

  public static final int get_num = 0x7f08030b;

  public static final int get_tou_rob;

  public static final int gg_bg = 0x7f08030d;

  public static final int gg_icon = 0x7f08030e;

  public static final int gg_read_num_tv = 0x7f08030f;

  public static final int gg_un_read_num_tv = 0x7f080310;

  public static final int gh_bg = 0x7f080311;

  public static final int gh_icon = 0x7f080312;

  public static final int gh_read_num_tv = 0x7f080313;

  public static final int gh_un_read_num_tv = 0x7f080314;

  public static final int ghost_view = 0x7f080315;

  public static final int ghost_view_holder = 0x7f080316;

  public static final int gife_dialog_icon = 0x7f080317;

  public static final int gife_dialog_name = 0x7f080318;

  public static final int gife_dialog_num_tv = 0x7f080319;

  public static final int gife_num_bg = 0x7f08031a;

  public static final int gife_wall_dialog_bg = 0x7f08031b;

  public static final int gife_wall_dialog_cover_bg = 0x7f08031c;

  public static final int gife_wall_dialog_item_bg = 0x7f08031d;

  public static final int giftContent = 0x7f08031e;

  public static final int giftIcon = 0x7f08031f;

  public static final int giftName = 0x7f080320;

  public static final int giftTitle = 0x7f080321;

  /**
   * gift_N and gift_N_num alternate. gift_N = 0x7f080322 + 2·N and gift_N_num is one higher. For
   * example, gift_4 = 0x7f080322 + 8 = 0x7f08032a and gift_4_num = 0x7f08032b. Any new name that
   * sorts inside this run breaks that spacing.
   */
  public static final int gift_0 = 0x7f080322;

  public static final int gift_0_num = 0x7f080323;

  public static final int gift_1 = 0x7f080324;

  public static final int gift_1_num = 0x7f080325;

  public static final int gift_2 = 0x7f080326;

  public static final int gift_2_num = 0x7f080327;

  public static final int gift_3 = 0x7f080328;

  public static final int gift_3_num = 0x7f080329;

  public static final int gift_4 = 0x7f08032a;

  public static final int gift_4_num = 0x7f08032b;

  public static final int gift_5 = 0x7f08032c;

  public static final int gift_5_num = 0x7f08032d;

  public static final int gift_back_btn = 0x7f08032e;

  public static final int gift_bg_view = 0x7f08032f;

  public static final int gift_count_tv = 0x7f080330;

  public static final int gift_group = 0x7f080331;

  public static final int gift_guan_ming = 0x7f080332;

  public static final int gift_icon = 0x7f080333;

  public static final int gift_icon_im = 0x7f080334;

  public static final int gift_list_rc = 0x7f080335;

  public static final int gift_list_rv = 0x7f080336;

  public static final int gift_medal_background = 0x7f080337;

  public static final int gift_medal_image = 0x7f080338;

  public static final int gift_medal_title_background = 0x7f080339;

  public static final int gift_medal_title_tv = 0x7f08033a;

  public static final int gift_name = 0x7f08033b;

  public static final int gift_name_img = 0x7f08033c;

  public static final int gift_name_num = 0x7f08033d;

  public static final int gift_name_num_now = 0x7f08033e;

  public static final int gift_name_tv = 0x7f08033f;

  public static final int gift_num = 0x7f080340;

  public static final int gift_num_five = 0x7f080341;

  public static final int gift_num_one = 0x7f080342;

  public static final int gift_num_ten = 0x7f080343;

  public static final int gift_pop_id = 0x7f080344;

  public static final int gift_price = 0x7f080345;

  public static final int gift_text_title = 0x7f080346;

  public static final int gift_title_icon = 0x7f080347;

  public static final int gift_title_intro = 0x7f080348;

  public static final int gift_title_name = 0x7f080349;

  public static final int gift_title_tv = 0x7f08034a;

  public static final int gift_title_url = 0x7f08034b;

  public static final int gift_type_tv = 0x7f08034c;

  public static final int gift_update_tv = 0x7f08034d;

  public static final int gift_value_tv = 0x7f08034e;

  /**
   * View.setTag(int, Object) only accepts keys that are application resource IDs. It rejects keys
   * whose top byte is below 0x02. This value's top byte is 0x7f, so it qualifies as a tag key.
   */
  public static final int glide_custom_view_target_tag = 0x7f08034f;

  public static final int gmIcon = 0x7f080350;

  public static final int gmNumTv;

  public static final int gmUseBtn;

  public static final int gmUserIm = 0x7f080353;

  public static final int gmView = 0x7f080354;

  public static final int go_im = 0x7f080355;

  public static final int go_to_do = 0x7f080356;

  public static final int goldDecorationIcon;

  public static final int goldDecorationName;

  public static final int goldDecorationPrice;

  public static final int goldNumTv;

  public static final int goldTopDesTv = 0x7f08035b;

  public static final int goldTopIconIm = 0x7f08035c;

  public static final int goldTopTitleTv = 0x7f08035d;

  public static final int gold_v = 0x7f08035e;

  public static final int gone = 0x7f08035f;

  public static final int gongzhonghao = 0x7f080360;

  public static final int good_help_tv = 0x7f080361;

  public static final int good_name = 0x7f080362;

  public static final int good_time = 0x7f080363;

  public static final int goodsTitle;

  public static final int goods_title = 0x7f080365;

  public static final int gotoAction;

  public static final int gotoActionIm;

  public static final int gotoMineHome = 0x7f080368;

  public static final int gotoMoreGroupChat = 0x7f080369;

  public static final int gotoMoreMember;

  public static final int goto_cp_level = 0x7f08036b;

  public static final int goto_gratuity_tv = 0x7f08036c;

  public static final int goto_level = 0x7f08036d;

  public static final int goto_rank_tag = 0x7f08036e;

  public static final int goto_tv = 0x7f08036f;

  public static final int goto_visit_user_tv = 0x7f080370;

  public static final int grain_num_btn = 0x7f080371;

  public static final int grain_num_tv = 0x7f080372;

  public static final int gratuity_head_bg_cover_im = 0x7f080373;

  public static final int gratuity_head_bg_im = 0x7f080374;

  public static final int gratuity_rank_icon_im = 0x7f080375;

  public static final int gratuity_rank_user_head_im = 0x7f080376;

  public static final int gratuity_user_bottom_view = 0x7f080377;

  public static final int gratuity_user_name_tv = 0x7f080378;

  public static final int gratuity_user_sign_tv = 0x7f080379;

  public static final int gray_line = 0x7f08037a;

  public static final int groupOpen = 0x7f08037b;

  public static final int groupProgress = 0x7f08037c;

  public static final int groupUnion;

  public static final int group_chat_count_tv;

  public static final int group_chat_name_tv;

  public static final int group_desc_tv = 0x7f080380;

  public static final int group_divider = 0x7f080381;

  public static final int group_gift_tv = 0x7f080382;

  public static final int group_head_img = 0x7f080383;

  public static final int group_head_img_four;

  public static final int group_head_img_one;

  public static final int group_head_img_three;

  public static final int group_head_img_two;

  public static final int group_name_tv = 0x7f080388;

  public static final int group_one = 0x7f080389;

  public static final int group_people = 0x7f08038a;

  public static final int group_person_count = 0x7f08038b;

  public static final int group_record_again;

  public static final int group_record_begin;

  public static final int group_record_finish;

  public static final int group_record_upload;

  public static final int group_v_info = 0x7f080390;

  public static final int group_voice = 0x7f080391;

  public static final int groups = 0x7f080392;

  public static final int guard_tag_im = 0x7f080393;

  public static final int guideGame = 0x7f080394;

  public static final int guideTop = 0x7f080395;

  /**
   * The highest entry in this table is 0x7f080396. Among the shown values, neighbours differ by
   * one and no value repeats, so each name maps to exactly one number.
   */
  public static final int gz_tv = 0x7f080396;
}
