/*
 * Holds named int identifiers in the packed form Android uses for resource IDs, the kind passed to
 * lookups such as View.findViewById. Each value splits into a package byte of 0x7f, a type byte of
 * 0x08 shared by every constant here, and a 16-bit entry index in the low half. The class has no
 * state and no methods; callers only read the constants. Each field is a compile-time constant, so
 * the compiler copies its value into every class that reads it, and a changed value only reaches
 * those classes once they are recompiled.
 */
package ltd.zucp.happy;

/**
 * Declared final with no constructor written, so it keeps Java's implicit public no-argument
 * constructor but cannot be subclassed; no instance is ever needed, since every member is static
 * and read through the class name. The constants are listed so that values rise as names rise in
 * character-code order. For example, BillTv at 0x7f080004 comes before actionIm at 0x7f080062
 * because uppercase letters have lower codes than lowercase ones.
 */
public final class R$id {
  /**
   * BillTv holds 0x7f080004: package byte 0x7f, type byte 0x08, entry 0x0004, which is 4. As a
   * signed int the whole value is 2131230724. That is below Integer.MAX_VALUE (2147483647), so it
   * is positive and can never equal View.NO_ID, which is -1. Resources.getResourceEntryName(int)
   * maps a value like this back to its name when one needs to be read from a log.
   */
  public static final int BillTv = 0x7f080004;

  /**
   * QQLogin jumps from entry 4 to entry 0x11, which is 17, so entries in this class are not
   * contiguous. Refer to a constant by its name rather than computing it from a neighbour by
   * adding an offset.
   */
  public static final int QQLogin = 0x7f080011;

  /**
   * QQLoginBtn differs from QQLogin only by its suffix and sits at the next entry, 0x12. A lookup
   * with the wrong member of the pair finds a different view or none at all, because findViewById
   * returns null when no view in the searched tree carries the requested ID.
   */
  public static final int QQLoginBtn = 0x7f080012;

  public static final int WeChatLoginBtn = 0x7f08001c;

  public static final int WeiboLogin = 0x7f08001d;

  /**
   * YHXYTextBtn (entry 0x1e) and YSXYTextBtn (entry 0x1f) differ in one letter. Only the name
   * tells the two numbers apart at a call site, so a mix-up compiles without complaint and
   * surfaces only when the wrong view is found.
   */
  public static final int YHXYTextBtn = 0x7f08001e;

  public static final int YSXYTextBtn = 0x7f08001f;

  /**
   * actionIm, at entry 0x62 (98), is the first name that starts in lowercase. Every uppercase-led
   * name above it has a smaller entry, which matches sorting by character code, where 'Y' (0x59)
   * comes before 'a' (0x61).
   */
  public static final int actionIm = 0x7f080062;

  public static final int actionMessageTv = 0x7f080063;

  public static final int actionSubTitle = 0x7f080064;

  public static final int actionTitle = 0x7f080065;

  public static final int actionTv = 0x7f080066;

  /**
   * appBarLayout holds 0x7f08009d, entry 157. To split any constant here: value & 0xFFFF gives the
   * entry (0x9d), (value >>> 16) & 0xFF gives the type byte (0x08), and value >>> 24 gives the
   * package byte (0x7f). Use the unsigned shift so the result does not depend on the sign bit.
   */
  public static final int appBarLayout = 0x7f08009d;

  public static final int applyBtn = 0x7f0800a2;

  public static final int applyChangeBtn = 0x7f0800a3;

  public static final int applyJoinBtn = 0x7f0800a4;

  public static final int applyMember = 0x7f0800a5;

  public static final int attentionBtn = 0x7f0800ae;

  /**
   * banner holds entry 0xd2 (210). Because the field is a constant variable, it may appear as a
   * case label in a switch over view IDs. Java rejects a switch with two labels of equal value, so
   * the chosen labels must carry different numbers.
   */
  public static final int banner = 0x7f0800d2;

  public static final int bg_view = 0x7f0800dc;

  public static final int bill_date_tv = 0x7f0800df;

  public static final int bill_num_tv = 0x7f0800e0;

  public static final int bill_title_2_tv = 0x7f0800e2;

  public static final int bill_title_tv = 0x7f0800e3;

  /**
   * btnCancel through btnYes share a prefix and take entries 0x11b to 0x126, but the values skip
   * 0x11d, 0x11f, 0x122 and 0x124. A shared prefix says nothing about whether two IDs are
   * adjacent.
   */
  public static final int btnCancel = 0x7f08011b;

  public static final int btnChange = 0x7f08011c;

  public static final int btnCommit = 0x7f08011e;

  public static final int btnGetCode = 0x7f080120;

  public static final int btnLoginOrGetCode = 0x7f080121;

  public static final int btnSend = 0x7f080123;

  public static final int btnToRecharge = 0x7f080125;

  public static final int btnYes = 0x7f080126;

  /**
   * btn_commit (0x12d) and btnCommit (0x11e) spell the same words in two styles and are two
   * unrelated numbers. btnYes (0x126) comes before btn_commit because 'Y' (0x59) sorts below '_'
   * (0x5F), which is why all the camel-case btn names come first.
   */
  public static final int btn_commit = 0x7f08012d;

  public static final int btn_copy = 0x7f08012f;

  public static final int btn_find_friend_commit = 0x7f080132;

  public static final int buyBtn = 0x7f080143;

  public static final int cancelAction = 0x7f08014b;

  public static final int cancel_btn = 0x7f080150;

  public static final int card_text = 0x7f08015e;

  public static final int card_view = 0x7f08015f;

  public static final int changeEdIntro = 0x7f080175;

  public static final int changeEdName = 0x7f080176;

  public static final int chatBtn = 0x7f08017e;

  public static final int chat_group = 0x7f080188;

  /**
   * checkBox holds 0x7f0801a5, entry 0x1a5 = 421. Its full decimal value is 2131230720 + 421 =
   * 2131231141, where 2131230720 is 0x7f080000, the base shared by every constant here.
   * Subtracting that base from a decimal ID printed in a log gives the entry, which can then be
   * matched to a name in this list.
   */
  public static final int checkBox = 0x7f0801a5;

  public static final int checkNext = 0x7f0801a7;

  public static final int checkNoAnim = 0x7f0801a8;

  public static final int chooseFamilyActiveView = 0x7f0801ae;

  public static final int chooseRadioGroup = 0x7f0801af;

  public static final int circle_progress = 0x7f0801b6;

  public static final int clear_btn = 0x7f0801bd;

  public static final int clear_cache_fl = 0x7f0801be;

  public static final int clear_ed_text = 0x7f0801bf;

  public static final int clear_history = 0x7f0801c0;

  public static final int clear_message_record = 0x7f0801c1;

  public static final int clear_text = 0x7f0801c2;

  public static final int clip_horizontal = 0x7f0801c3;

  public static final int clip_vertical = 0x7f0801c4;

  public static final int clockBtn = 0x7f0801c5;

  public static final int close = 0x7f0801c6;

  public static final int close_ani_select = 0x7f0801c7;

  public static final int close_group = 0x7f0801c8;

  public static final int close_im = 0x7f0801c9;

  public static final int close_img = 0x7f0801ca;

  public static final int close_select_im = 0x7f0801cb;

  public static final int close_select_view = 0x7f0801cc;

  public static final int codeInputLl = 0x7f0801cd;

  public static final int code_view = 0x7f0801ce;

  public static final int collapseActionView = 0x7f0801cf;

  public static final int collasLa = 0x7f0801d0;

  public static final int colortext = 0x7f0801d1;

  public static final int commit_btn = 0x7f0801d2;

  public static final int commit_no = 0x7f0801d3;

  /**
   * con2 (0x1d4) and con3 (0x1d5) sort before con_bg (0x1d6) because digits have lower codes than
   * '_'. The con_bg variants then run four, thr, two (0x1d7 to 0x1d9) by spelling, not by any
   * number the suffix suggests.
   */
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
   * container (0x1dd), containerView (0x1de) and container_view (0x1df) are three separate IDs on
   * consecutive entries. A view tagged with one is not found by a lookup with either of the
   * others, so moving between spellings means changing every reference together.
   */
  public static final int container = 0x7f0801dd;

  public static final int containerView = 0x7f0801de;

  public static final int container_view = 0x7f0801df;

  /**
   * content through content_view use consecutive entries 0x1e0 to 0x1eb. contentView (0x1e2)
   * precedes contentViewGroup (0x1e3) because a name that is a prefix of another sorts first.
   * contentViewGroup precedes contentView_H (0x1e4) because 'G' (0x47) is below '_' (0x5F).
   */
  public static final int content = 0x7f0801e0;

  public static final int contentPanel = 0x7f0801e1;

  public static final int contentView = 0x7f0801e2;

  public static final int contentViewGroup = 0x7f0801e3;

  public static final int contentView_H = 0x7f0801e4;

  public static final int contentView_V = 0x7f0801e5;

  public static final int content_bg_view = 0x7f0801e6;

  public static final int content_container = 0x7f0801e7;

  public static final int content_layout = 0x7f0801e8;

  public static final int content_textview = 0x7f0801e9;

  public static final int content_tv = 0x7f0801ea;

  public static final int content_view = 0x7f0801eb;

  public static final int continue_ed = 0x7f0801ec;

  public static final int contributionBtn = 0x7f0801ed;

  public static final int controls_shadow = 0x7f0801ee;

  public static final int controls_wrapper = 0x7f0801ef;

  public static final int coordinator = 0x7f0801f0;

  public static final int country_lvcountry = 0x7f0801f1;

  /**
   * cpHeadIm (entry 498) starts the cp-prefixed run. Each camel-case name, 0x1f2 to 0x1fb, has an
   * uppercase letter right after the prefix, which sorts below '_'. So all of them come before the
   * underscore names, which start at cp_chat_bg_view (0x1fc) and end at cp_view (0x20a).
   */
  public static final int cpHeadIm = 0x7f0801f2;

  public static final int cpIcon = 0x7f0801f3;

  public static final int cpLevelIconIm = 0x7f0801f4;

  public static final int cpLoveBigBg = 0x7f0801f5;

  public static final int cpNameTv = 0x7f0801f6;

  public static final int cpNumTv = 0x7f0801f7;

  public static final int cpTimeTv = 0x7f0801f8;

  public static final int cpUseBtn = 0x7f0801f9;

  public static final int cpUserIm = 0x7f0801fa;

  public static final int cpView = 0x7f0801fb;

  public static final int cp_chat_bg_view = 0x7f0801fc;

  public static final int cp_group = 0x7f0801fd;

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

  public static final int cp_view = 0x7f08020a;

  public static final int current = 0x7f08020b;

  public static final int currentCity = 0x7f08020c;

  public static final int currentCityTag = 0x7f08020d;

  public static final int currentScoreTv = 0x7f08020e;

  public static final int current_in = 0x7f08020f;

  public static final int custom = 0x7f080210;

  public static final int customPanel = 0x7f080211;

  public static final int cut = 0x7f080212;

  /**
   * cyContent through cySecond take entries 0x213 to 0x219 in the spelling order of the part after
   * the prefix. cy_title follows at 0x21a, after every camel-case cy name.
   */
  public static final int cyContent = 0x7f080213;

  public static final int cyFirst = 0x7f080214;

  public static final int cyMyRoom = 0x7f080215;

  public static final int cyNotice = 0x7f080216;

  public static final int cyPkRoot = 0x7f080217;

  public static final int cyRoot = 0x7f080218;

  public static final int cySecond = 0x7f080219;

  public static final int cy_title = 0x7f08021a;

  public static final int dance_bg = 0x7f08021b;

  public static final int date_picker_actions = 0x7f08021c;

  public static final int date_tv = 0x7f08021d;

  public static final int day = 0x7f08021e;

  public static final int decor_bg = 0x7f08021f;

  public static final int decor_content_parent = 0x7f080220;

  /**
   * decorationBuyNumPriceMore (entry 545) and decoration_buy_num_price_more (entry 549) spell the
   * same words two ways, four entries apart and not otherwise related. A lookup must use exactly
   * the spelling the matching view declared.
   */
  public static final int decorationBuyNumPriceMore = 0x7f080221;

  public static final int decorationFindJumpBg = 0x7f080222;

  public static final int decoration_bg = 0x7f080223;

  public static final int decoration_buy_num_price_bg = 0x7f080224;

  public static final int decoration_buy_num_price_more = 0x7f080225;

  public static final int decoration_buy_num_price_pop_bg = 0x7f080226;

  /**
   * decoration_find_jump_bg (0x227) is a different ID from decorationFindJumpBg (0x222) above. The
   * same split between camel-case and underscore spellings runs through much of this list.
   */
  public static final int decoration_find_jump_bg = 0x7f080227;

  public static final int decoration_icon_im = 0x7f080228;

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

  /**
   * divider (0x24e) is followed by divider_1 to divider_4 at 0x24f to 0x252 and then divider_line
   * at 0x253. Here divider_n happens to equal 0x7f08024e + n for n from 1 to 4, but nothing in the
   * class holds that offset in place.
   */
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

  public static final int ed_desc = 0x7f08025e;

  public static final int ed_introduction = 0x7f08025f;

  public static final int ed_phone_code_view = 0x7f080260;

  public static final int ed_phone_num = 0x7f080261;

  public static final int ed_psd = 0x7f080262;

  public static final int ed_search_tv = 0x7f080263;

  public static final int editInput = 0x7f080264;

  public static final int edit_query = 0x7f080265;

  public static final int edit_text = 0x7f080266;

  public static final int emojicon_icon = 0x7f080267;

  public static final int emojis_backspace = 0x7f080268;

  public static final int emojis_pager = 0x7f080269;

  public static final int emojis_tab = 0x7f08026a;

  /**
   * The six emojis_tab_ constants take consecutive entries 0x26b to 0x270 in digit order, so tab n
   * is 0x7f08026b + n for n from 0 to 5 in the values shown. Code that derives a tab ID this way
   * depends on those numbers rather than on the names, and must be checked whenever the values
   * change.
   */
  public static final int emojis_tab_0_recents = 0x7f08026b;

  public static final int emojis_tab_1_people = 0x7f08026c;

  public static final int emojis_tab_2_nature = 0x7f08026d;

  public static final int emojis_tab_3_objects = 0x7f08026e;

  public static final int emojis_tab_4_cars = 0x7f08026f;

  public static final int emojis_tab_5_punctuation = 0x7f080270;

  /**
   * emptyRoot (625) and empty_root (629) are separate IDs, as are emptyStub (626) and empty_stub
   * (630). stubEmpty, much further down, is a third ID for the same words, and empty_view (0x278)
   * differs from viewEmpty (0xc3a).
   */
  public static final int emptyRoot = 0x7f080271;

  public static final int emptyStub = 0x7f080272;

  public static final int empty_im = 0x7f080273;

  public static final int empty_list_view_im = 0x7f080274;

  public static final int empty_root = 0x7f080275;

  public static final int empty_stub = 0x7f080276;

  public static final int empty_tv = 0x7f080277;

  public static final int empty_view = 0x7f080278;

  public static final int enable_service_text = 0x7f080279;

  public static final int end = 0x7f08027a;

  public static final int end_padder = 0x7f08027b;

  public static final int enterAlways = 0x7f08027c;

  public static final int enterAlwaysCollapsed = 0x7f08027d;

  public static final int enter_group_chat_gift = 0x7f08027e;

  public static final int equip_group = 0x7f08027f;

  public static final int et_name = 0x7f080280;

  public static final int exchange_btn = 0x7f080281;

  public static final int exchange_icon = 0x7f080282;

  public static final int exitLine = 0x7f080283;

  public static final int exitUntilCollapsed = 0x7f080284;

  public static final int expand_activities_button = 0x7f080285;

  public static final int expanded_menu = 0x7f080286;

  public static final int expression_viewpager = 0x7f080287;

  public static final int expression_viewpager_indicator = 0x7f080288;

  public static final int fade = 0x7f080289;

  /**
   * familyBanner through familyUserRefreshV fill entries 0x28a to 0x29c with no value skipped;
   * family_bg then starts the underscore group at 0x29d. familyUserRefresh (0x29b) and
   * familyUserRefreshV (0x29c) are distinct, so the trailing V changes which view is found.
   */
  public static final int familyBanner = 0x7f08028a;

  public static final int familyChatGroupTv = 0x7f08028b;

  public static final int familyIcon = 0x7f08028c;

  public static final int familyId = 0x7f08028d;

  public static final int familyIdView = 0x7f08028e;

  public static final int familyInfoTv = 0x7f08028f;

  public static final int familyName = 0x7f080290;

  public static final int familyNameTv = 0x7f080291;

  public static final int familyOwnerIcon = 0x7f080292;

  public static final int familyOwnerName = 0x7f080293;

  public static final int familyRankIcon = 0x7f080294;

  public static final int familyRankView = 0x7f080295;

  public static final int familyRoomNumTv = 0x7f080296;

  public static final int familyRoomRecycle = 0x7f080297;

  public static final int familyRoomRecycleHost = 0x7f080298;

  public static final int familyUserNumTv = 0x7f080299;

  public static final int familyUserRecycle = 0x7f08029a;

  public static final int familyUserRefresh = 0x7f08029b;

  public static final int familyUserRefreshV = 0x7f08029c;

  public static final int family_bg = 0x7f08029d;

  public static final int family_name = 0x7f08029e;

  public static final int family_owner_view = 0x7f08029f;

  public static final int family_welcome = 0x7f0802a0;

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

  public static final int flashImageView = 0x7f0802b5;

  public static final int fmGuardRoot = 0x7f0802b6;

  public static final int fmNotice = 0x7f0802b7;

  public static final int fmUserCount = 0x7f0802b8;

  public static final int folder_list = 0x7f0802b9;

  public static final int follow_icon = 0x7f0802ba;

  public static final int forbid_title_view = 0x7f0802bb;

  public static final int forever = 0x7f0802bc;

  public static final int forgetPassword = 0x7f0802bd;

  public static final int four_bg = 0x7f0802be;

  public static final int four_head = 0x7f0802bf;

  public static final int four_interfere = 0x7f0802c0;

  public static final int four_like = 0x7f0802c1;

  public static final int four_relationship = 0x7f0802c2;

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

  /**
   * fullScoreView (0x2d8) and notFullScoreView (0x6c9) are independent IDs far apart in this list.
   * Their names pair up, but their values do not.
   */
  public static final int fullScoreView = 0x7f0802d8;

  public static final int full_id = 0x7f0802d9;

  public static final int fullscreen = 0x7f0802da;

  public static final int fyAnim = 0x7f0802db;

  public static final int fyBaseInfo = 0x7f0802dc;

  public static final int fyExpand = 0x7f0802dd;

  public static final int fyFmNoticeRoot = 0x7f0802de;

  public static final int fyGameRoot = 0x7f0802df;

  public static final int fyGameView = 0x7f0802e0;

  public static final int fyHistory = 0x7f0802e1;

  public static final int fyMicPos = 0x7f0802e2;

  public static final int fyPage = 0x7f0802e3;

  public static final int fyPool = 0x7f0802e4;

  public static final int fyRank = 0x7f0802e5;

  public static final int fyRoot = 0x7f0802e6;

  public static final int fyRule = 0x7f0802e7;

  public static final int fySetting = 0x7f0802e8;

  public static final int fyTitle = 0x7f0802e9;

  public static final int fyTop = 0x7f0802ea;

  public static final int fyVip = 0x7f0802eb;

  /**
   * fy_IM_Msg (0x2ec) sorts before fy_bubble (0x2ed) because, after the shared "fy_" prefix,
   * uppercase 'I' has a lower code than lowercase 'b'. All the camel-case fy names, fyAnim (0x2db)
   * to fyVip (0x2eb), come before any fy_ name.
   */
  public static final int fy_IM_Msg = 0x7f0802ec;

  public static final int fy_bubble = 0x7f0802ed;

  public static final int fy_emoji = 0x7f0802ee;

  public static final int fy_message_commit = 0x7f0802ef;

  /**
   * fy_no_1, fy_no_2 and fy_no_3 hold consecutive entries 0x2f0 to 0x2f2, so fy_no_n is 0x7f0802ef
   * + n in the values shown. As elsewhere, take each by name rather than by this arithmetic.
   */
  public static final int fy_no_1 = 0x7f0802f0;

  public static final int fy_no_2 = 0x7f0802f1;

  public static final int fy_no_3 = 0x7f0802f2;

  public static final int fy_panel = 0x7f0802f3;

  public static final int fy_private_message = 0x7f0802f4;

  public static final int fy_root_mic = 0x7f0802f5;

  public static final int fy_sort_mic = 0x7f0802f6;

  public static final int fy_voice = 0x7f0802f7;

  public static final int gameIconIm = 0x7f0802f8;

  public static final int gameItemRc = 0x7f0802f9;

  public static final int gamePager = 0x7f0802fa;

  public static final int gamePointView = 0x7f0802fb;

  public static final int gameRoomRecycleView = 0x7f0802fc;

  public static final int gameTitle = 0x7f0802fd;

  public static final int gameTypeTitle = 0x7f0802fe;

  public static final int gameWebHelpBar = 0x7f0802ff;

  public static final int game_icon = 0x7f080300;

  public static final int gd_icon = 0x7f080301;

  public static final int get_achieve_tv = 0x7f080302;

  public static final int get_achieve_tv_tit = 0x7f080303;

  public static final int get_along_light = 0x7f080304;

  public static final int get_along_love_bg = 0x7f080305;

  public static final int get_along_lovewall = 0x7f080306;

  public static final int get_along_nearby = 0x7f080307;

  public static final int get_along_relationship_rank = 0x7f080308;

  public static final int get_along_toutiao = 0x7f080309;

  public static final int get_cp_title = 0x7f08030a;

  public static final int get_num = 0x7f08030b;

  public static final int get_tou_rob = 0x7f08030c;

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
   * gift_0 to gift_5 interleave with their _num partners. gift_n sits at 0x7f080322 + 2n and
   * gift_n_num one above it, so gift_3 is 0x322 + 6 = 0x328 and gift_3_num is 0x329. The step of
   * two comes only from each _num name sorting directly after its base name.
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

  /**
   * gift_back_btn (0x32e) follows gift_5_num (0x32d) directly because digits sort below lowercase
   * letters. That is also why every numbered gift_ name comes before the worded ones.
   */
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

  /**
   * gift_num_five, gift_num_one and gift_num_ten take entries 0x341, 0x342 and 0x343 in the
   * spelling order of the word, not in the order of the amounts the words name. The entry order
   * cannot stand in for a ranking of the three.
   */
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

  public static final int glide_custom_view_target_tag = 0x7f08034f;

  public static final int gmIcon = 0x7f080350;

  public static final int gmNumTv = 0x7f080351;

  public static final int gmUseBtn = 0x7f080352;

  public static final int gmUserIm = 0x7f080353;

  public static final int gmView = 0x7f080354;

  public static final int go_im = 0x7f080355;

  public static final int go_to_do = 0x7f080356;

  public static final int goldDecorationIcon = 0x7f080357;

  public static final int goldDecorationName = 0x7f080358;

  public static final int goldDecorationPrice = 0x7f080359;

  public static final int goldNumTv = 0x7f08035a;

  public static final int goldTopDesTv = 0x7f08035b;

  public static final int goldTopIconIm = 0x7f08035c;

  public static final int goldTopTitleTv = 0x7f08035d;

  public static final int gold_v = 0x7f08035e;

  public static final int gone = 0x7f08035f;

  public static final int gongzhonghao = 0x7f080360;

  public static final int good_help_tv = 0x7f080361;

  public static final int good_name = 0x7f080362;

  public static final int good_time = 0x7f080363;

  public static final int goodsTitle = 0x7f080364;

  public static final int goods_title = 0x7f080365;

  public static final int gotoAction = 0x7f080366;

  public static final int gotoActionIm = 0x7f080367;

  public static final int gotoMineHome = 0x7f080368;

  public static final int gotoMoreGroupChat = 0x7f080369;

  public static final int gotoMoreMember = 0x7f08036a;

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

  public static final int groupUnion = 0x7f08037d;

  public static final int group_chat_count_tv = 0x7f08037e;

  public static final int group_chat_name_tv = 0x7f08037f;

  public static final int group_desc_tv = 0x7f080380;

  public static final int group_divider = 0x7f080381;

  public static final int group_gift_tv = 0x7f080382;

  public static final int group_head_img = 0x7f080383;

  public static final int group_head_img_four = 0x7f080384;

  public static final int group_head_img_one = 0x7f080385;

  public static final int group_head_img_three = 0x7f080386;

  public static final int group_head_img_two = 0x7f080387;

  public static final int group_name_tv = 0x7f080388;

  public static final int group_one = 0x7f080389;

  public static final int group_people = 0x7f08038a;

  public static final int group_person_count = 0x7f08038b;

  public static final int group_record_again = 0x7f08038c;

  public static final int group_record_begin = 0x7f08038d;

  public static final int group_record_finish = 0x7f08038e;

  public static final int group_record_upload = 0x7f08038f;

  public static final int group_v_info = 0x7f080390;

  public static final int group_voice = 0x7f080391;

  public static final int groups = 0x7f080392;

  public static final int guard_tag_im = 0x7f080393;

  public static final int guideGame = 0x7f080394;

  public static final int guideTop = 0x7f080395;

  public static final int gz_tv = 0x7f080396;

  /**
   * handlerView (0x399) follows gz_tv (0x396) with two values skipped, and headLayoutView (0x3ae)
   * follows handlerView with twenty skipped. Neighbouring names in this list do not imply
   * neighbouring numbers.
   */
  public static final int handlerView = 0x7f080399;

  public static final int headLayoutView = 0x7f0803ae;

  /**
   * headUser1 to headUser4 take consecutive entries 0x3af to 0x3b2, so headUser n is 0x7f0803ae +
   * n here. Note that 0x7f0803ae itself is headLayoutView, so an off-by-one in such arithmetic
   * silently lands on a different, valid ID.
   */
  public static final int headUser1 = 0x7f0803af;

  public static final int headUser2 = 0x7f0803b0;

  public static final int headUser3 = 0x7f0803b1;

  public static final int headUser4 = 0x7f0803b2;

  public static final int head_img = 0x7f0803bc;

  public static final int head_layout_view = 0x7f0803bf;

  public static final int hisGameIcon = 0x7f0803c8;

  public static final int hisGameNameTv = 0x7f0803c9;

  public static final int hotGameBaseNumTv = 0x7f0803da;

  public static final int hotGameBgIm = 0x7f0803db;

  public static final int hotGameIcon = 0x7f0803dc;

  public static final int hotGameNameTv = 0x7f0803dd;

  public static final int hot_text = 0x7f0803de;

  public static final int icBackIm = 0x7f0803e6;

  public static final int icDesc = 0x7f0803e8;

  public static final int ic_back_btn = 0x7f0803eb;

  public static final int ic_screen_icon = 0x7f0803ef;

  /**
   * Any value here can serve as a key for View.setTag(int, Object). That method throws
   * IllegalArgumentException for keys whose top byte is below 0x02, and the 0x7f top byte of every
   * constant in this class passes the check.
   */
  public static final int icon = 0x7f0803f0;

  public static final int icon_im = 0x7f0803f5;

  /**
   * imgAdd holds 0x7f080412, entry 0x412 = 1024 + 18 = 1042. Its full decimal value is 2131230720
   * + 1042 = 2131231762.
   */
  public static final int imgAdd = 0x7f080412;

  public static final int imgAdmin = 0x7f080413;

  public static final int imgAdminHead = 0x7f080414;

  public static final int imgAllUser = 0x7f080415;

  public static final int imgBack = 0x7f080416;

  public static final int imgBg = 0x7f080419;

  public static final int imgBoxBg = 0x7f08041d;

  public static final int imgCallUser = 0x7f080420;

  public static final int imgChat = 0x7f080421;

  public static final int imgDesc = 0x7f080427;

  public static final int imgEffect = 0x7f080428;

  public static final int imgFilter = 0x7f08042b;

  public static final int imgGameIcon = 0x7f08042e;

  /**
   * imgGift1Bg, imgGift2Bg and imgGift3Bg step by two (0x430, 0x432, 0x434), while headUser1 to
   * headUser4 step by one. A loop that derives these IDs from a counter would need each family's
   * own step, so naming each field is the dependable way to reach it.
   */
  public static final int imgGift1Bg = 0x7f080430;

  public static final int imgGift2Bg = 0x7f080432;

  public static final int imgGift3Bg = 0x7f080434;

  public static final int imgGiftBg = 0x7f080435;

  public static final int imgGiftHighPrice = 0x7f080436;

  public static final int imgGiftIcon = 0x7f080437;

  /**
   * imgGiftOne (0x443), imgGiftThree (0x446) and imgGiftTwo (0x447) are ordered by spelling, so
   * Three sits before Two. An array built in entry order would list them one, three, two, not one,
   * two, three.
   */
  public static final int imgGiftOne = 0x7f080443;

  public static final int imgGiftSend = 0x7f080444;

  public static final int imgGiftSvga = 0x7f080445;

  public static final int imgGiftThree = 0x7f080446;

  public static final int imgGiftTwo = 0x7f080447;

  public static final int imgHead = 0x7f08044b;

  public static final int imgHeadMall = 0x7f08044d;

  public static final int imgHistoryTitle = 0x7f08044e;

  public static final int imgLeft = 0x7f080453;

  public static final int imgLevelIcon = 0x7f080455;

  public static final int imgLiangId = 0x7f080456;

  public static final int imgLike = 0x7f080457;

  public static final int imgLockIcon = 0x7f080459;

  public static final int imgMainMicBg = 0x7f08045b;

  public static final int imgMainOutBg = 0x7f08045c;

  public static final int imgMicClose = 0x7f080462;

  public static final int imgMicUser = 0x7f080463;

  public static final int imgNoUser = 0x7f080466;

  public static final int imgNum = 0x7f080467;

  public static final int imgOpenMic = 0x7f080469;

  public static final int imgOutUser = 0x7f08046a;

  public static final int imgRank = 0x7f080474;

  public static final int imgReport = 0x7f080477;

  public static final int imgRight = 0x7f080479;

  public static final int imgRoomBg = 0x7f08047c;

  public static final int imgSend = 0x7f080482;

  public static final int imgSendPrivateMsg = 0x7f080485;

  public static final int imgShowRoomSelect = 0x7f080488;

  public static final int imgSign = 0x7f080489;

  public static final int imgSortMic = 0x7f08048b;

  public static final int imgSvgaAnim = 0x7f08048d;

  public static final int imgTitle = 0x7f080494;

  public static final int imgTopDesc = 0x7f080499;

  public static final int imgUnLike = 0x7f08049f;

  public static final int imgUnionHead = 0x7f0804a0;

  public static final int imgUserV = 0x7f0804c4;

  public static final int imgVipBg = 0x7f0804c6;

  public static final int imgVipIcon = 0x7f0804c7;

  public static final int imgVolumeAnim = 0x7f0804c8;

  public static final int imgWinBg = 0x7f0804c9;

  public static final int imgWinIcon = 0x7f0804ca;

  public static final int imgWinTop = 0x7f0804cb;

  /**
   * img_back (0x4cd) and imgBack (0x416) are separate IDs, and icBackIm (0x3e6), ic_back_btn
   * (0x3eb) and iv_back (0x537) are three more. Each lookup finds only the view that declared that
   * exact name.
   */
  public static final int img_back = 0x7f0804cd;

  public static final int img_card_bg = 0x7f0804d0;

  public static final int img_family_bg = 0x7f0804da;

  public static final int img_like_status = 0x7f0804ea;

  public static final int img_normal_select = 0x7f0804ee;

  public static final int img_record = 0x7f0804f2;

  public static final int img_record_finish = 0x7f0804f3;

  public static final int img_user_head = 0x7f0804fa;

  public static final int img_user_head_room = 0x7f0804fb;

  public static final int indicatorView = 0x7f080503;

  public static final int indicator_view = 0x7f080505;

  public static final int infoLayout = 0x7f080508;

  public static final int inputCodeEd = 0x7f08050a;

  /**
   * inputPassword (0x50b), inputPasswordEd (0x50c) and inputPasswordEd2 (0x50d) are consecutive
   * because each name extends the one before it. The trailing 2 selects a third, separate ID, not
   * a variant of the second.
   */
  public static final int inputPassword = 0x7f08050b;

  public static final int inputPasswordEd = 0x7f08050c;

  public static final int inputPasswordEd2 = 0x7f08050d;

  public static final int inputPhone = 0x7f08050e;

  public static final int inputPhoneEd = 0x7f08050f;

  public static final int interfere_text = 0x7f080513;

  public static final int isUpSelectIm = 0x7f08051a;

  public static final int iv_back = 0x7f080537;

  public static final int iv_show_edit = 0x7f08054e;

  public static final int levelNameTv = 0x7f080566;

  public static final int like_text = 0x7f08056e;

  /**
   * line1 to line3 hold consecutive entries 0x572 to 0x574, with line1 at 0x7f080572, which is
   * 2131230720 + 1394 = 2131232114 in decimal.
   */
  public static final int line1 = 0x7f080572;

  public static final int line2 = 0x7f080573;

  public static final int line3 = 0x7f080574;

  public static final int loginTitleBig = 0x7f0805a1;

  public static final int loginTitleSmall = 0x7f0805a2;

  public static final int lookDetailFamilyOrder = 0x7f0805a4;

  public static final int love_bottom_buttom = 0x7f0805aa;

  public static final int love_bottom_buttom2 = 0x7f0805ab;

  public static final int love_message = 0x7f0805b6;

  public static final int love_voice = 0x7f0805c1;

  public static final int love_voice_no = 0x7f0805c2;

  public static final int loves_indicator = 0x7f0805c8;

  public static final int lyAllUser = 0x7f0805d2;

  public static final int lyCallUser = 0x7f0805d3;

  public static final int lyMsg = 0x7f0805dd;

  public static final int lyRoot = 0x7f0805e2;

  public static final int ly_end_time = 0x7f0805ed;

  public static final int ly_login_out = 0x7f0805f0;

  public static final int ly_report = 0x7f0805f3;

  public static final int ly_room_desc = 0x7f0805f4;

  public static final int ly_share = 0x7f0805f5;

  public static final int ly_start_time = 0x7f0805f8;

  public static final int ly_users = 0x7f0805fa;

  public static final int mEmojiView = 0x7f0805fc;

  public static final int mGetCodeView = 0x7f0805fd;

  public static final int mGuildGroup = 0x7f0805fe;

  public static final int mMicList = 0x7f0805ff;

  public static final int mMoreBottomBtn = 0x7f080600;

  public static final int mMoreBtn = 0x7f080601;

  public static final int mMsgList = 0x7f080602;

  public static final int mPasswordLoginView = 0x7f080603;

  public static final int mPhoneView = 0x7f080604;

  public static final int mRecyclerView = 0x7f080605;

  public static final int mRefreshLayout = 0x7f080606;

  public static final int mRoomPhoto = 0x7f080607;

  public static final int mSmsLoginView = 0x7f080608;

  public static final int mTitleGroup = 0x7f080609;

  public static final int mViewPager = 0x7f08060a;

  public static final int magicIndicator = 0x7f08060b;

  public static final int main_avatar = 0x7f08060e;

  public static final int managerCancelIm = 0x7f080610;

  public static final int managerRecycle = 0x7f080611;

  public static final int managerUserTagIm = 0x7f080612;

  public static final int marginPreTv = 0x7f080616;

  public static final int memberFireView = 0x7f080623;

  public static final int messageActionTypeTv = 0x7f080627;

  public static final int messageHandleAgree = 0x7f080628;

  public static final int messageHandleReject = 0x7f080629;

  public static final int messageHandleResult = 0x7f08062a;

  public static final int messageStateResult = 0x7f08062b;

  public static final int messageTimeTv = 0x7f08062c;

  public static final int moneyRankText = 0x7f08065b;

  public static final int moneyRankTitle = 0x7f08065c;

  public static final int myRoomBtn = 0x7f080680;

  public static final int nameTv = 0x7f080682;

  public static final int newBanner = 0x7f08068b;

  public static final int newGameBaseNumTv = 0x7f08068c;

  public static final int newGameIcon = 0x7f08068d;

  public static final int newGameNameTv = 0x7f08068e;

  public static final int new_decoration_tag_im = 0x7f08068f;

  public static final int notFullScoreView = 0x7f0806c9;

  public static final int noticeDateTv = 0x7f0806cb;

  public static final int noticeTv = 0x7f0806cd;

  public static final int noticeView = 0x7f0806ce;

  public static final int nsHistory = 0x7f0806d9;

  public static final int onlineView = 0x7f0806ef;

  public static final int openRoomBtn = 0x7f0806f4;

  public static final int openStateIm = 0x7f0806f5;

  public static final int openStateTv = 0x7f0806f6;

  public static final int open_btn = 0x7f0806f7;

  public static final int open_room_icon_im = 0x7f0806f9;

  public static final int otherRankNumTv = 0x7f080701;

  public static final int pageRoom = 0x7f080707;

  public static final int pagerUsers = 0x7f080708;

  /**
   * passWordLoginBtn (0x70e) sorts before password_hide (0x710) because uppercase 'W' has a lower
   * code than lowercase 'w'. Apart from that order, the two values have no relation.
   */
  public static final int passWordLoginBtn = 0x7f08070e;

  /**
   * password_hide and password_show each come in three forms: 0x710, 0x713 and 0x714 for hide, and
   * 0x716, 0x719 and 0x71a for show. In the values shown, each show form is exactly six entries
   * above its hide form, but the class does not enforce that offset.
   */
  public static final int password_hide = 0x7f080710;

  public static final int password_hide_forget = 0x7f080713;

  public static final int password_hide_forget_again = 0x7f080714;

  public static final int password_show = 0x7f080716;

  public static final int password_show_forget = 0x7f080719;

  public static final int password_show_forget_again = 0x7f08071a;

  public static final int personDIBillTv = 0x7f080721;

  public static final int personMemberTv = 0x7f080722;

  public static final int phoneInputLl = 0x7f080725;

  public static final int phoneLoginBtn = 0x7f080726;

  public static final int picture_tv_video = 0x7f08073b;

  public static final int pin = 0x7f08073c;

  public static final int pkBottomUser1 = 0x7f08073d;

  public static final int pkBottomUser2 = 0x7f08073e;

  public static final int pkBottomUser3 = 0x7f08073f;

  public static final int pkLeftBg = 0x7f080740;

  /**
   * pkLeftUser1 to 3 are 0x741 to 0x743 and pkRightUser1 to 3 are 0x746 to 0x748, so the matching
   * right-hand slot is five entries above the left one here. pkBottomUser1 to 3 sit at 0x73d to
   * 0x73f, before both.
   */
  public static final int pkLeftUser1 = 0x7f080741;

  public static final int pkLeftUser2 = 0x7f080742;

  public static final int pkLeftUser3 = 0x7f080743;

  public static final int pkProgress = 0x7f080744;

  public static final int pkRightBg = 0x7f080745;

  public static final int pkRightUser1 = 0x7f080746;

  public static final int pkRightUser2 = 0x7f080747;

  public static final int pkRightUser3 = 0x7f080748;

  public static final int play_cate_room = 0x7f080749;

  public static final int play_icon = 0x7f08074a;

  public static final int play_title_tv = 0x7f08074b;

  public static final int pns_nav_return = 0x7f08074c;

  public static final int pns_nav_title = 0x7f08074d;

  public static final int pns_optional_layer_container = 0x7f08074e;

  public static final int pns_protocol_checkbox = 0x7f08074f;

  public static final int pns_protocol_textview = 0x7f080750;

  public static final int poi_rc = 0x7f080751;

  public static final int poi_text_tv = 0x7f080752;

  public static final int poi_tv = 0x7f080753;

  public static final int point = 0x7f080754;

  public static final int pool_recycle_view = 0x7f080755;

  public static final int popup_root = 0x7f080756;

  public static final int pos_left_num = 0x7f080757;

  public static final int pos_right_num = 0x7f080758;

  public static final int position_rl = 0x7f080759;

  public static final int position_set_tv = 0x7f08075a;

  public static final int power_rl = 0x7f08075b;

  public static final int praise_num = 0x7f08075c;

  public static final int preview_image = 0x7f08075d;

  public static final int preview_layout = 0x7f08075e;

  public static final int preview_pager = 0x7f08075f;

  public static final int price1_tv = 0x7f080760;

  public static final int price2_tv = 0x7f080761;

  public static final int price_icon = 0x7f080762;

  public static final int price_title = 0x7f080763;

  public static final int price_tv = 0x7f080764;

  public static final int prize_icon = 0x7f080765;

  public static final int prize_name = 0x7f080766;

  public static final int prize_name_title = 0x7f080767;

  public static final int prize_price = 0x7f080768;

  public static final int prize_recycle_view = 0x7f080769;

  public static final int progress = 0x7f08076a;

  /**
   * progress_1 to progress_4 and their _tv partners interleave. progress_n is 0x7f080769 + 2n and
   * progress_n_tv is one above it, so progress_4 is 0x769 + 8 = 0x771 and progress_4_tv is 0x772.
   */
  public static final int progress_1 = 0x7f08076b;

  public static final int progress_1_tv = 0x7f08076c;

  public static final int progress_2 = 0x7f08076d;

  public static final int progress_2_tv = 0x7f08076e;

  public static final int progress_3 = 0x7f08076f;

  public static final int progress_3_tv = 0x7f080770;

  public static final int progress_4 = 0x7f080771;

  public static final int progress_4_tv = 0x7f080772;

  public static final int progress_bar_parent = 0x7f080773;

  public static final int progress_bg = 0x7f080774;

  public static final int progress_circular = 0x7f080775;

  public static final int progress_group = 0x7f080776;

  public static final int progress_horizontal = 0x7f080777;

  public static final int progress_loading = 0x7f080778;

  public static final int progress_num_tv = 0x7f080779;

  public static final int propDescTv = 0x7f08077a;

  public static final int propIcon = 0x7f08077b;

  public static final int propNameTv = 0x7f08077c;

  public static final int propSalePriceTv = 0x7f08077d;

  public static final int prop_default_bg_im_new_small = 0x7f08077e;

  public static final int prop_default_bg_line_new = 0x7f08077f;

  public static final int province_tv = 0x7f080780;

  public static final int qqLast = 0x7f080781;

  public static final int quit_group_chat = 0x7f080782;

  public static final int qunhao = 0x7f080783;

  public static final int radio = 0x7f080784;

  public static final int radiogroup = 0x7f080785;

  public static final int rankNumTv = 0x7f080786;

  public static final int rankSwitchCheck = 0x7f080787;

  /**
   * rankValueTV (entry 1928) and rankValueTv (entry 1929) differ only in the case of the last
   * letter. They are two distinct IDs, and rank_value_tv (0x7ab) is a third. Case and separators
   * in these names are significant.
   */
  public static final int rankValueTV = 0x7f080788;

  public static final int rankValueTv = 0x7f080789;

  public static final int rank_banner_view = 0x7f08078a;

  public static final int rank_bottom_scale_layout = 0x7f08078b;

  public static final int rank_icon_im = 0x7f08078c;

  public static final int rank_item_tv_num_bg = 0x7f08078d;

  public static final int rank_loop_viewpager = 0x7f08078e;

  public static final int rank_margin_value_tv_2 = 0x7f08078f;

  public static final int rank_margin_value_tv_3 = 0x7f080790;

  public static final int rank_num = 0x7f080791;

  public static final int rank_num_er = 0x7f080792;

  /**
   * rank_num_one (0x793), rank_num_three (0x795) and rank_num_two (0x798) again follow spelling,
   * with rank_num_tv and rank_num_tv_bg_new between three and two. Entry order gives no numeric
   * sequence here.
   */
  public static final int rank_num_one = 0x7f080793;

  public static final int rank_num_san = 0x7f080794;

  public static final int rank_num_three = 0x7f080795;

  public static final int rank_num_tv = 0x7f080796;

  public static final int rank_num_tv_bg_new = 0x7f080797;

  public static final int rank_num_two = 0x7f080798;

  public static final int rank_num_yi = 0x7f080799;

  public static final int rank_number_tv = 0x7f08079a;

  public static final int rank_rc = 0x7f08079b;

  public static final int rank_room_head_im = 0x7f08079c;

  public static final int rank_room_last_bg_yesterday = 0x7f08079d;

  public static final int rank_room_no1_title_bg_new = 0x7f08079e;

  public static final int rank_score_tv = 0x7f08079f;

  public static final int rank_tag_tv = 0x7f0807a0;

  public static final int rank_three_head = 0x7f0807a1;

  public static final int rank_type_icon = 0x7f0807a2;

  public static final int rank_type_icon2 = 0x7f0807a3;

  public static final int rank_type_icon3 = 0x7f0807a4;

  public static final int rank_user_head_im = 0x7f0807a5;

  public static final int rank_user_liang_im = 0x7f0807a6;

  public static final int rank_user_name_tv = 0x7f0807a7;

  public static final int rank_user_new_im = 0x7f0807a8;

  public static final int rank_user_sex_im = 0x7f0807a9;

  public static final int rank_user_sign_tv = 0x7f0807aa;

  /**
   * rank_value_tv, rank_value_tv2 and rank_value_tv3 are consecutive (0x7ab to 0x7ad), as are
   * rank_type_icon, rank_type_icon2 and rank_type_icon3 (0x7a2 to 0x7a4). A name without a digit
   * sorts first because it is a prefix of the others.
   */
  public static final int rank_value_tv = 0x7f0807ab;

  public static final int rank_value_tv2 = 0x7f0807ac;

  public static final int rank_value_tv3 = 0x7f0807ad;

  public static final int rbAll = 0x7f0807ae;

  public static final int rbLuckPage = 0x7f0807af;

  public static final int rbMeiLiPage = 0x7f0807b0;

  public static final int rbMiraclePage = 0x7f0807b1;

  public static final int rbWeek = 0x7f0807b2;

  public static final int rbZhiZunPage = 0x7f0807b3;

  public static final int rb_bronze = 0x7f0807b4;

  public static final int rb_fans = 0x7f0807b5;

  public static final int rb_follow = 0x7f0807b6;

  public static final int rb_friend = 0x7f0807b7;

  public static final int rb_gold = 0x7f0807b8;

  public static final int rb_men = 0x7f0807b9;

  public static final int rb_pw_login = 0x7f0807ba;

  public static final int rb_silver = 0x7f0807bb;

  public static final int rb_sms_login = 0x7f0807bc;

  public static final int rb_women = 0x7f0807bd;

  public static final int rc = 0x7f0807be;

  public static final int rc_title = 0x7f0807bf;

  public static final int rdAddWorldMessage = 0x7f0807c0;

  public static final int re_ll = 0x7f0807c1;

  public static final int recGameBaseNumTv = 0x7f0807c2;

  public static final int recGameBgIm = 0x7f0807c3;

  public static final int recGameIcon = 0x7f0807c4;

  public static final int recGameNameTv = 0x7f0807c5;

  public static final int recent_visit_ll = 0x7f0807c6;

  public static final int recent_visit_num_tv = 0x7f0807c7;

  public static final int recent_visit_text_tv = 0x7f0807c8;

  public static final int recharge_get_num_tv = 0x7f0807c9;

  public static final int recharge_ll = 0x7f0807ca;

  public static final int recharge_ll_2 = 0x7f0807cb;

  public static final int recharge_num_rc = 0x7f0807cc;

  public static final int recharge_num_sign_tv = 0x7f0807cd;

  public static final int recharge_pay_type_tv = 0x7f0807ce;

  public static final int recharge_rc_title_tv = 0x7f0807cf;

  public static final int recharge_sale_num_tv = 0x7f0807d0;

  public static final int recharge_tips_title_tv = 0x7f0807d1;

  public static final int recharge_tv = 0x7f0807d2;

  public static final int recharge_we_chat_icon = 0x7f0807d3;

  public static final int recharge_zfb_icon = 0x7f0807d4;

  public static final int recharge_zuanshi_num_group = 0x7f0807d5;

  public static final int recommendRecycle = 0x7f0807d6;

  public static final int recommend_fl = 0x7f0807d7;

  public static final int recommend_room_list = 0x7f0807d8;

  public static final int record_again = 0x7f0807d9;

  public static final int record_btn = 0x7f0807da;

  public static final int record_item_btn = 0x7f0807db;

  public static final int record_upload = 0x7f0807dc;

  public static final int rect = 0x7f0807dd;

  public static final int recyAction = 0x7f0807de;

  public static final int recyBanner = 0x7f0807df;

  public static final int recyBaseData = 0x7f0807e0;

  public static final int recyBox = 0x7f0807e1;

  public static final int recyCollect = 0x7f0807e2;

  public static final int recyContent = 0x7f0807e3;

  public static final int recyData = 0x7f0807e4;

  public static final int recyEffect = 0x7f0807e5;

  public static final int recyFamily = 0x7f0807e6;

  public static final int recyGames = 0x7f0807e7;

  public static final int recyGift = 0x7f0807e8;

  public static final int recyGiftNo = 0x7f0807e9;

  public static final int recyGroupList = 0x7f0807ea;

  public static final int recyHistory = 0x7f0807eb;

  public static final int recyInRoomUser = 0x7f0807ec;

  public static final int recyLog = 0x7f0807ed;

  public static final int recyLove = 0x7f0807ee;

  public static final int recyManager = 0x7f0807ef;

  public static final int recyMedal = 0x7f0807f0;

  public static final int recyMessage = 0x7f0807f1;

  public static final int recyMyGift = 0x7f0807f2;

  public static final int recyPics = 0x7f0807f3;

  public static final int recyPlayAction = 0x7f0807f4;

  public static final int recyRecRoom = 0x7f0807f5;

  public static final int recyRoom = 0x7f0807f6;

  public static final int recyRoomGroup = 0x7f0807f7;

  public static final int recyRoomList = 0x7f0807f8;

  public static final int recyRooms = 0x7f0807f9;

  public static final int recySetting = 0x7f0807fa;

  public static final int recySign = 0x7f0807fb;

  public static final int recyTopView = 0x7f0807fc;

  public static final int recyUser = 0x7f0807fd;

  public static final int recyUsers = 0x7f0807fe;

  public static final int recy_admin_list = 0x7f0807ff;

  public static final int recy_bg_img_list = 0x7f080800;

  public static final int recy_comment = 0x7f080801;

  public static final int recy_gift = 0x7f080802;

  public static final int recy_mic = 0x7f080803;

  public static final int recy_on_line_users = 0x7f080804;

  public static final int recy_root = 0x7f080805;

  /**
   * recycleView (0x806), recycle_view (0x807) and recyclerview (0x808) are three consecutive,
   * distinct IDs, and mRecyclerView (0x605) is a fourth. Renaming a view means picking the
   * matching one of these.
   */
  public static final int recycleView = 0x7f080806;

  public static final int recycle_view = 0x7f080807;

  public static final int recyclerview = 0x7f080808;

  public static final int red_bg_one = 0x7f080809;

  /**
   * red_help_head_one (0x80a), red_help_head_three (0x80b) and red_help_head_two (0x80c) follow
   * spelling order, as do the matching name and num triples below them. Position in the list does
   * not match the number in the name.
   */
  public static final int red_help_head_one = 0x7f08080a;

  public static final int red_help_head_three = 0x7f08080b;

  public static final int red_help_head_two = 0x7f08080c;

  public static final int red_help_name_one = 0x7f08080d;

  public static final int red_help_name_three = 0x7f08080e;

  public static final int red_help_name_two = 0x7f08080f;

  public static final int red_help_num_one = 0x7f080810;

  public static final int red_help_num_three = 0x7f080811;

  public static final int red_help_num_two = 0x7f080812;

  public static final int red_max_head_img = 0x7f080813;

  public static final int red_max_name_tv = 0x7f080814;

  public static final int red_max_score_tv = 0x7f080815;

  public static final int red_team_ll = 0x7f080816;

  public static final int reduce_num = 0x7f080817;

  public static final int refreshIcon = 0x7f080818;

  public static final int refresh_btn = 0x7f080819;

  public static final int refresh_layout = 0x7f08081a;

  public static final int registerNewPhone = 0x7f08081b;

  public static final int reinforcements_relation_bg = 0x7f08081c;

  public static final int rela_ll = 0x7f08081d;

  public static final int relationType = 0x7f08081e;

  public static final int relation_icon_im = 0x7f08081f;

  public static final int relation_love_img = 0x7f080820;

  public static final int relation_love_num_tv = 0x7f080821;

  public static final int relation_love_title = 0x7f080822;

  public static final int relation_next_more = 0x7f080823;

  public static final int relation_tag_im = 0x7f080824;

  public static final int relation_tv = 0x7f080825;

  public static final int relationship_first_user_head_im = 0x7f080826;

  public static final int relationship_first_user_name_tv = 0x7f080827;

  public static final int relationship_next_level_tv = 0x7f080828;

  public static final int relationship_now_level_tv = 0x7f080829;

  public static final int relationship_progress_bar = 0x7f08082a;

  public static final int relationship_progress_notice_tv = 0x7f08082b;

  public static final int relationship_second_user_head_im = 0x7f08082c;

  public static final int relationship_second_user_name_tv = 0x7f08082d;

  public static final int relationship_title = 0x7f08082e;

  public static final int relationship_top_bg_im = 0x7f08082f;

  public static final int relationship_type_tag_im = 0x7f080830;

  public static final int renzheng_ll = 0x7f080831;

  public static final int replay_tv = 0x7f080832;

  public static final int replay_zan_group = 0x7f080833;

  public static final int report_back_btn = 0x7f080834;

  public static final int report_btn_title = 0x7f080835;

  public static final int report_im_rc = 0x7f080836;

  public static final int report_img_title = 0x7f080837;

  public static final int report_other_title = 0x7f080838;

  public static final int report_tv = 0x7f080839;

  public static final int result_layout = 0x7f08083a;

  public static final int result_view = 0x7f08083b;

  public static final int retryBtn = 0x7f08083c;

  public static final int retry_tv = 0x7f08083d;

  public static final int review_room_bill = 0x7f08083e;

  public static final int rewardIconIm = 0x7f08083f;

  public static final int rewardNameTv = 0x7f080840;

  public static final int rewardTimeTv = 0x7f080841;

  public static final int rewardTopTitle = 0x7f080842;

  public static final int rgBottleType = 0x7f080843;

  public static final int rgHammerType = 0x7f080844;

  public static final int rg_guard_select = 0x7f080845;

  public static final int rg_sex = 0x7f080846;

  public static final int right = 0x7f080847;

  public static final int rightIcon = 0x7f080848;

  public static final int rightUserBg = 0x7f080849;

  public static final int right_go_tv = 0x7f08084a;

  public static final int right_icon = 0x7f08084b;

  public static final int right_side = 0x7f08084c;

  public static final int ring_bg = 0x7f08084d;

  public static final int ring_count = 0x7f08084e;

  public static final int ring_icon = 0x7f08084f;

  public static final int ring_lv_title_bg = 0x7f080850;

  public static final int ring_lv_tv = 0x7f080851;

  public static final int ring_name = 0x7f080852;

  public static final int ring_title_bg = 0x7f080853;

  public static final int rl = 0x7f080854;

  public static final int rlAlbum = 0x7f080855;

  public static final int rlSeekBar = 0x7f080856;

  public static final int rl_back = 0x7f080857;

  public static final int rl_bottom = 0x7f080858;

  public static final int rl_bottom_button = 0x7f080859;

  public static final int rl_mask = 0x7f08085a;

  public static final int rl_megvii_liveness_guide_main = 0x7f08085b;

  public static final int rl_megvii_liveness_image = 0x7f08085c;

  public static final int rl_title = 0x7f08085d;

  public static final int rl_title_bar = 0x7f08085e;

  public static final int rl_top_bar = 0x7f08085f;

  public static final int rlout_title = 0x7f080860;

  public static final int role_name_im = 0x7f080861;

  public static final int role_name_tv = 0x7f080862;

  public static final int roomCoverIm = 0x7f080863;

  public static final int roomIdTv = 0x7f080864;

  public static final int roomName = 0x7f080865;

  public static final int roomNameTv = 0x7f080866;

  public static final int roomRootView = 0x7f080867;

  public static final int roomStateTv = 0x7f080868;

  public static final int roomTagTitle = 0x7f080869;

  public static final int roomTagTv = 0x7f08086a;

  public static final int room_admin = 0x7f08086b;

  public static final int room_bg = 0x7f08086c;

  public static final int room_bg_img = 0x7f08086d;

  public static final int room_dialog_gift_light = 0x7f08086e;

  public static final int room_dialog_gift_light_2 = 0x7f08086f;

  public static final int room_forbidden_list = 0x7f080870;

  public static final int room_get_out_list = 0x7f080871;

  public static final int room_gife_list_line = 0x7f080872;

  /**
   * room_head_bg_im (0x873) has no digit and sits directly before room_head_bg_im2 to
   * room_head_bg_im4 (0x874 to 0x876), since a name that is a prefix of another sorts first.
   */
  public static final int room_head_bg_im = 0x7f080873;

  public static final int room_head_bg_im2 = 0x7f080874;

  public static final int room_head_bg_im3 = 0x7f080875;

  public static final int room_head_bg_im4 = 0x7f080876;

  public static final int room_head_im = 0x7f080877;

  public static final int room_head_img_bg = 0x7f080878;

  public static final int room_host_head_im = 0x7f080879;

  public static final int room_host_name_tv = 0x7f08087a;

  public static final int room_icon_im = 0x7f08087b;

  public static final int room_id_tv = 0x7f08087c;

  public static final int room_id_view = 0x7f08087d;

  public static final int room_id_view_background = 0x7f08087e;

  public static final int room_intro = 0x7f08087f;

  public static final int room_intro_tv = 0x7f080880;

  public static final int room_item_bg = 0x7f080881;

  public static final int room_list = 0x7f080882;

  public static final int room_list_bg_cover = 0x7f080883;

  public static final int room_list_rc = 0x7f080884;

  public static final int room_manager = 0x7f080885;

  public static final int room_member_tv = 0x7f080886;

  public static final int room_name = 0x7f080887;

  public static final int room_name_tv = 0x7f080888;

  public static final int room_nice_id = 0x7f080889;

  public static final int room_online_num_tv = 0x7f08088a;

  public static final int room_open_state_tv = 0x7f08088b;

  /**
   * room_open_type_bg_one (0x88c), room_open_type_bg_three (0x88d) and room_open_type_bg_two
   * (0x88e) follow spelling, the same one, three, two pattern seen with the imgGift and red_help
   * names.
   */
  public static final int room_open_type_bg_one = 0x7f08088c;

  public static final int room_open_type_bg_three = 0x7f08088d;

  public static final int room_open_type_bg_two = 0x7f08088e;

  public static final int room_owner_name_tv = 0x7f08088f;

  public static final int room_pk_time_rc = 0x7f080890;

  public static final int room_sign = 0x7f080891;

  public static final int room_sign_tv = 0x7f080892;

  public static final int room_tag_rc = 0x7f080893;

  public static final int room_tag_title = 0x7f080894;

  public static final int room_tag_tv = 0x7f080895;

  public static final int room_title = 0x7f080896;

  public static final int room_title_tv = 0x7f080897;

  public static final int room_title_view = 0x7f080898;

  public static final int room_type = 0x7f080899;

  public static final int room_type_tag_im = 0x7f08089a;

  public static final int room_type_tag_tv = 0x7f08089b;

  public static final int room_type_tv = 0x7f08089c;

  public static final int room_user_choose_view = 0x7f08089d;

  public static final int room_voice_type = 0x7f08089e;

  public static final int room_welcome = 0x7f08089f;

  /**
   * root, rootView, rootViewBg, root_rl and root_view hold five consecutive entries, 0x8a0 to
   * 0x8a4. rootView and root_view are distinct, and roomRootView (0x867) is a sixth, unrelated ID.
   */
  public static final int root = 0x7f0808a0;

  public static final int rootView = 0x7f0808a1;

  public static final int rootViewBg = 0x7f0808a2;

  public static final int root_rl = 0x7f0808a3;

  public static final int root_view = 0x7f0808a4;

  public static final int rotate_scroll_wheel = 0x7f0808a5;

  public static final int round = 0x7f0808a6;

  public static final int rounded = 0x7f0808a7;

  public static final int ruleCheckBtn = 0x7f0808a8;

  public static final int rule_btn = 0x7f0808a9;

  public static final int rule_check_btn = 0x7f0808aa;

  public static final int rule_top = 0x7f0808ab;

  public static final int rule_tv = 0x7f0808ac;

  public static final int run_line_rv = 0x7f0808ad;

  public static final int rv_Love = 0x7f0808ae;

  public static final int rv_ban_one = 0x7f0808af;

  public static final int rv_gallery = 0x7f0808b0;

  public static final int rv_gife_list = 0x7f0808b1;

  public static final int rv_invitation = 0x7f0808b2;

  public static final int rv_medal_list = 0x7f0808b3;

  public static final int rv_message_list = 0x7f0808b4;

  public static final int rv_pop_price = 0x7f0808b5;

  public static final int rv_ring = 0x7f0808b6;

  public static final int rv_run_horse = 0x7f0808b7;

  public static final int rv_topbar = 0x7f0808b8;

  public static final int rv_voice = 0x7f0808b9;

  public static final int ryRecUsers = 0x7f0808ba;

  public static final int ryTitle = 0x7f0808bb;

  public static final int ryTopics = 0x7f0808bc;

  public static final int ry_root = 0x7f0808bd;

  public static final int sale_icon_im = 0x7f0808be;

  public static final int sale_price_tv = 0x7f0808bf;

  /**
   * saveBitmap (entry 2240) and save_bitmap (entry 2241) sit next to each other but are separate
   * IDs. Using one where the other was declared yields null from findViewById.
   */
  public static final int saveBitmap = 0x7f0808c0;

  public static final int save_bitmap = 0x7f0808c1;

  public static final int save_non_transition_alpha = 0x7f0808c2;

  public static final int save_overlay_view = 0x7f0808c3;

  public static final int scale = 0x7f0808c4;

  public static final int scale_scroll_wheel = 0x7f0808c5;

  public static final int screen = 0x7f0808c6;

  /**
   * screen_n, screen_tv_n and screen_view_n, for n from 1 to 3, form three runs of three, each run
   * three entries above the last. screen_2 is 0x8c8, screen_tv_2 is 0x8c8 + 3 = 0x8cb, and
   * screen_view_2 is 0x8cb + 3 = 0x8ce.
   */
  public static final int screen_1 = 0x7f0808c7;

  public static final int screen_2 = 0x7f0808c8;

  public static final int screen_3 = 0x7f0808c9;

  public static final int screen_tv_1 = 0x7f0808ca;

  public static final int screen_tv_2 = 0x7f0808cb;

  public static final int screen_tv_3 = 0x7f0808cc;

  public static final int screen_view_1 = 0x7f0808cd;

  public static final int screen_view_2 = 0x7f0808ce;

  public static final int screen_view_3 = 0x7f0808cf;

  public static final int scroll = 0x7f0808d0;

  public static final int scrollIndicatorDown = 0x7f0808d1;

  public static final int scrollIndicatorUp = 0x7f0808d2;

  public static final int scrollView = 0x7f0808d3;

  public static final int scroll_layout = 0x7f0808d4;

  public static final int scroll_view = 0x7f0808d5;

  public static final int scrollable = 0x7f0808d6;

  public static final int sdIcon = 0x7f0808d7;

  public static final int sdNumTv = 0x7f0808d8;

  public static final int sdUseBtn = 0x7f0808d9;

  public static final int sdUserIm = 0x7f0808da;

  public static final int sdView = 0x7f0808db;

  public static final int sd_icon = 0x7f0808dc;

  public static final int searchEdTv = 0x7f0808dd;

  public static final int searchFamilyView = 0x7f0808de;

  public static final int searchIcon = 0x7f0808df;

  public static final int searchView = 0x7f0808e0;

  public static final int search_badge = 0x7f0808e1;

  public static final int search_bar = 0x7f0808e2;

  public static final int search_button = 0x7f0808e3;

  public static final int search_close_btn = 0x7f0808e4;

  public static final int search_ed = 0x7f0808e5;

  public static final int search_edit_frame = 0x7f0808e6;

  public static final int search_go_btn = 0x7f0808e7;

  public static final int search_icon = 0x7f0808e8;

  public static final int search_icon_im = 0x7f0808e9;

  public static final int search_mag_icon = 0x7f0808ea;

  public static final int search_plate = 0x7f0808eb;

  public static final int search_src_text = 0x7f0808ec;

  public static final int search_voice_btn = 0x7f0808ed;

  public static final int second = 0x7f0808ee;

  public static final int second_head = 0x7f0808ef;

  public static final int seize_seat = 0x7f0808f0;

  /**
   * selectBottomView (0x8f1), selectBottomView1 (0x8f2) and selectBottomView2 (0x8f3) are
   * consecutive. The unnumbered name is its own ID, not a shorthand for the first.
   */
  public static final int selectBottomView = 0x7f0808f1;

  public static final int selectBottomView1 = 0x7f0808f2;

  public static final int selectBottomView2 = 0x7f0808f3;

  public static final int selectImg = 0x7f0808f4;

  public static final int select_all_user = 0x7f0808f5;

  public static final int select_bar_layout = 0x7f0808f6;

  public static final int select_content_ll = 0x7f0808f7;

  public static final int select_dialog_listview = 0x7f0808f8;

  public static final int select_fl = 0x7f0808f9;

  public static final int select_gift_num = 0x7f0808fa;

  public static final int select_icon_im = 0x7f0808fb;

  public static final int select_ll = 0x7f0808fc;

  public static final int select_location_tv = 0x7f0808fd;

  public static final int select_music = 0x7f0808fe;

  public static final int select_pay_ll = 0x7f0808ff;

  public static final int select_pay_ll_1 = 0x7f080900;

  public static final int select_pay_ll_2 = 0x7f080901;

  public static final int select_tag_group = 0x7f080902;

  public static final int select_tag_icon_im = 0x7f080903;

  public static final int select_title = 0x7f080904;

  public static final int selected = 0x7f080905;

  public static final int selected_line = 0x7f080906;

  public static final int selfHeadIm = 0x7f080907;

  public static final int selfNameTv = 0x7f080908;

  public static final int self_chat_bg_view = 0x7f080909;

  public static final int sendFriendBtn = 0x7f08090a;

  public static final int send_content_ll = 0x7f08090b;

  public static final int send_friend_btn_tv = 0x7f08090c;

  public static final int send_friends_decoration_rc = 0x7f08090d;

  public static final int send_gift_tv = 0x7f08090e;

  public static final int shareBitmap = 0x7f080915;

  public static final int showMoreGameTitle = 0x7f080927;

  public static final int showSwitchCheck = 0x7f080928;

  public static final int single_indicator = 0x7f080931;

  /**
   * smartRefreshLayout, smartRefreshView, smart_refresh_layout, smart_refresh_layout_sort,
   * smart_refresh_view and smart_refresh_view_cp take six consecutive entries, 0x93c to 0x941.
   * Each is a separate lookup key, and refresh_layout (0x81a) and mRefreshLayout (0x606) are two
   * more.
   */
  public static final int smartRefreshLayout = 0x7f08093c;

  public static final int smartRefreshView = 0x7f08093d;

  public static final int smart_refresh_layout = 0x7f08093e;

  public static final int smart_refresh_layout_sort = 0x7f08093f;

  public static final int smart_refresh_view = 0x7f080940;

  public static final int smart_refresh_view_cp = 0x7f080941;

  public static final int specialFamilyIcon = 0x7f08094c;

  public static final int spread_view = 0x7f080950;

  /**
   * stubEmpty (0x961) is distinct from emptyStub (0x272) and empty_stub (0x276), so three
   * constants name similar words with three values.
   */
  public static final int stubEmpty = 0x7f080961;

  public static final int stubGameList = 0x7f080962;

  public static final int stubGameView = 0x7f080963;

  public static final int stubPkView = 0x7f080965;

  public static final int sureAction = 0x7f08096a;

  public static final int switch_accent = 0x7f080972;

  /**
   * text holds 0x998, entry 2456. It follows switch_accent (0x972, entry 2418) with 37 values
   * skipped, the widest jump between neighbours in this stretch of the list.
   */
  public static final int text = 0x7f080998;

  public static final int timeBtn = 0x7f0809b8;

  public static final int timeEndTv = 0x7f0809b9;

  public static final int timeTv = 0x7f0809ba;

  public static final int time_bg = 0x7f0809bb;

  public static final int time_text_cp = 0x7f0809be;

  public static final int tipsTv = 0x7f0809c0;

  public static final int tips_tv = 0x7f0809cb;

  /**
   * title (0x9cc), titleView (0x9d1), title_tv (0x9dd), title_view (0x9df) and tvTitle (0xac5) are
   * all different IDs. A title lookup must match the exact name its view declared.
   */
  public static final int title = 0x7f0809cc;

  public static final int title2_tv = 0x7f0809ce;

  public static final int titleView = 0x7f0809d1;

  public static final int title_tv = 0x7f0809dd;

  public static final int title_view = 0x7f0809df;

  public static final int title_view_family = 0x7f0809e0;

  public static final int toBelongRelationTv = 0x7f0809e5;

  public static final int toGoldBillTv = 0x7f0809e6;

  public static final int toSelectContentIm = 0x7f0809e7;

  public static final int topRankNumIm = 0x7f0809ee;

  public static final int topView = 0x7f0809f0;

  public static final int topicIconIm = 0x7f0809fb;

  public static final int topicTitleTv = 0x7f0809fc;

  public static final int tryBelongRelationTv = 0x7f080a0e;

  public static final int tv = 0x7f080a0f;

  public static final int tvAdmin = 0x7f080a13;

  public static final int tvAdminId = 0x7f080a14;

  public static final int tvAdminName = 0x7f080a15;

  public static final int tvAllUser = 0x7f080a19;

  public static final int tvAllUserDesc = 0x7f080a1a;

  public static final int tvAllValue = 0x7f080a1b;

  /**
   * tvBottle1, tvBottle10 and tvBottle100 are consecutive (0xa1e to 0xa20). Spelling order matches
   * numeric order here only because each name extends the previous one.
   */
  public static final int tvBottle1 = 0x7f080a1e;

  public static final int tvBottle10 = 0x7f080a1f;

  public static final int tvBottle100 = 0x7f080a20;

  public static final int tvBuy = 0x7f080a22;

  public static final int tvCancel = 0x7f080a25;

  public static final int tvChangeVolume = 0x7f080a27;

  public static final int tvClock = 0x7f080a2a;

  public static final int tvClose = 0x7f080a2b;

  public static final int tvCloseRoom = 0x7f080a2c;

  public static final int tvCode = 0x7f080a2d;

  public static final int tvCollect = 0x7f080a2e;

  public static final int tvConnectStatus = 0x7f080a2f;

  public static final int tvConstellation = 0x7f080a30;

  public static final int tvDate = 0x7f080a35;

  public static final int tvDateDesc = 0x7f080a36;

  public static final int tvDesc = 0x7f080a38;

  public static final int tvFamilyGroup = 0x7f080a40;

  public static final int tvGame1 = 0x7f080a45;

  public static final int tvGame2 = 0x7f080a46;

  public static final int tvGame3 = 0x7f080a47;

  public static final int tvGiftCount = 0x7f080a4c;

  public static final int tvGiftInfo = 0x7f080a4f;

  public static final int tvGoDetail = 0x7f080a5c;

  public static final int tvGroupList = 0x7f080a5d;

  public static final int tvHasNewMessage = 0x7f080a61;

  public static final int tvHotAndUsers = 0x7f080a63;

  public static final int tvHotCount = 0x7f080a64;

  public static final int tvLeftName = 0x7f080a6c;

  public static final int tvLocation = 0x7f080a70;

  public static final int tvLocation_room = 0x7f080a71;

  public static final int tvMicUser = 0x7f080a7d;

  public static final int tvMoneyCount = 0x7f080a80;

  public static final int tvNoUser = 0x7f080a86;

  public static final int tvNormal = 0x7f080a87;

  /**
   * tvOnlineCount (0xa8b) and tvOnlineCount2 (0xa8c) are adjacent, distinct IDs. The suffix
   * selects a second view, not a second value for the same one.
   */
  public static final int tvOnlineCount = 0x7f080a8b;

  public static final int tvOnlineCount2 = 0x7f080a8c;

  public static final int tvOpen = 0x7f080a8d;

  public static final int tvPrice = 0x7f080a93;

  public static final int tvRightName = 0x7f080a9b;

  public static final int tvRoomDesc = 0x7f080a9d;

  public static final int tvRoomId = 0x7f080a9f;

  public static final int tvRoomManagerGroup = 0x7f080aa0;

  public static final int tvRoomName = 0x7f080aa1;

  public static final int tvRoomRoomGroup = 0x7f080aa2;

  public static final int tvRoomTag = 0x7f080aa3;

  public static final int tvRoomTitle = 0x7f080aa4;

  public static final int tvSex = 0x7f080aac;

  public static final int tvShare = 0x7f080aad;

  public static final int tvShowRoom = 0x7f080ab7;

  public static final int tvSuperAdminTitle = 0x7f080ab9;

  public static final int tvTableValue = 0x7f080abd;

  /**
   * tvTitle2 (0xac7) is two entries above tvTitle (0xac5), while tvTitle3 (0xac8) and tvTitle4
   * (0xac9) follow one at a time. The suffix digit cannot be turned into an offset from tvTitle.
   */
  public static final int tvTitle = 0x7f080ac5;

  public static final int tvTitle2 = 0x7f080ac7;

  public static final int tvTitle3 = 0x7f080ac8;

  public static final int tvTitle4 = 0x7f080ac9;

  public static final int tvTitleBack = 0x7f080aca;

  public static final int tvTitleBg = 0x7f080acb;

  public static final int tvTodayValue = 0x7f080ad0;

  public static final int tvUnionId = 0x7f080ad3;

  public static final int tvUnionName = 0x7f080ad4;

  public static final int tvUrl = 0x7f080ad6;

  public static final int tvUserRole = 0x7f080ae7;

  public static final int tvUserValue = 0x7f080ae9;

  public static final int tvWeekValue = 0x7f080aed;

  /**
   * tvYes (0xaef) and tvYse (0xaf0) differ only in the order of two letters and are two separate
   * IDs. Each reference must use the spelling its view declared.
   */
  public static final int tvYes = 0x7f080aef;

  public static final int tvYse = 0x7f080af0;

  /**
   * tv_date (0xb12), tvDate (0xa35) and date_tv (0x21d) are three unrelated values for similar
   * words. tv_end_date (0xb1a) is separate again.
   */
  public static final int tv_date = 0x7f080b12;

  public static final int tv_end_date = 0x7f080b1a;

  public static final int tv_family_name = 0x7f080b1c;

  public static final int tv_family_welcome = 0x7f080b1d;

  public static final int tv_find_user = 0x7f080b1f;

  public static final int tv_for_you = 0x7f080b21;

  public static final int tv_login = 0x7f080b34;

  public static final int tv_main_mic_name = 0x7f080b38;

  public static final int tv_name = 0x7f080b4b;

  public static final int tv_name_room = 0x7f080b4c;

  public static final int tv_reset_pw = 0x7f080b58;

  public static final int tv_right = 0x7f080b59;

  public static final int tv_sort_number = 0x7f080b67;

  public static final int tv_volume_type = 0x7f080b7a;

  public static final int tv_volume_type_room = 0x7f080b7b;

  public static final int upTextTv = 0x7f080bcf;

  /**
   * userHead holds 0x7f080bd7, entry 0xbd7 = 2816 + 215 = 3031, which is 2131233751 in decimal.
   */
  public static final int userHead = 0x7f080bd7;

  public static final int userIconIm = 0x7f080bd9;

  public static final int userIdTv = 0x7f080bda;

  public static final int userLiangIm = 0x7f080bdb;

  public static final int userManagerTagTv = 0x7f080bdc;

  public static final int userNameTv = 0x7f080bdd;

  public static final int userRecycle = 0x7f080bde;

  public static final int userSexIm = 0x7f080bdf;

  public static final int user_cp_decoration_im = 0x7f080be5;

  public static final int user_cp_head_im = 0x7f080be6;

  public static final int user_cp_name_tv = 0x7f080be9;

  /**
   * user_decoration_im (0xbea), user_head_im (0xbfe) and user_name_tv (0xc16) each have an _one
   * partner at the next entry. The base name sorts first because it is a prefix of its partner.
   */
  public static final int user_decoration_im = 0x7f080bea;

  public static final int user_decoration_im_one = 0x7f080beb;

  public static final int user_group = 0x7f080bfa;

  public static final int user_head_im = 0x7f080bfe;

  public static final int user_head_im_one = 0x7f080bff;

  public static final int user_left_im = 0x7f080c0b;

  public static final int user_left_name = 0x7f080c0e;

  public static final int user_name_tv = 0x7f080c16;

  public static final int user_name_tv_one = 0x7f080c17;

  public static final int user_name_voice = 0x7f080c18;

  public static final int user_right_im = 0x7f080c1c;

  public static final int user_right_name = 0x7f080c1f;

  public static final int viewEmpty = 0x7f080c3a;

  public static final int viewEmptySort = 0x7f080c3b;

  public static final int viewExpand = 0x7f080c3c;

  public static final int viewGameBg = 0x7f080c3d;

  public static final int viewImMsg = 0x7f080c3e;

  /**
   * viewPager (0xc41), view_pager (0xc4a) and mViewPager (0x60a) are three separate IDs for
   * similar names, nine and more entries apart.
   */
  public static final int viewPager = 0x7f080c41;

  public static final int view_pager = 0x7f080c4a;

  public static final int voice_text = 0x7f080c63;

  public static final int volume_play = 0x7f080c6e;

  public static final int watchIm = 0x7f080c71;

  public static final int weChatLast = 0x7f080c72;

  public static final int weChatLogin = 0x7f080c73;

  public static final int weiboLast = 0x7f080c84;

  public static final int wheelView = 0x7f080c85;

  public static final int yinsixieyi = 0x7f080c9b;

  public static final int yonghuxieyi = 0x7f080c9c;

  /**
   * zhanwei is the last constant, 0x7f080ca1: entry 0xca1 = 3072 + 161 = 3233, full decimal value
   * 2131233953. The entry is well inside the 0 to 65535 range the low 16 bits can hold, and the
   * whole value stays below Integer.MAX_VALUE, so it remains positive.
   */
  public static final int zhanwei = 0x7f080ca1;
}
