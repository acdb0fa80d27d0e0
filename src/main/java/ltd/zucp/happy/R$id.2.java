package ltd.zucp.happy;

/**
 * View-id constants, from picture_tv_video through send_gift_tv.
 */
public final class R$id {

    /**
     * Each value packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x08, then a
     * 16-bit entry index. Here picture_tv_video is package 0x7f, type 0x08, entry 0x073b (1851).
     * Every constant in this class shares the 0x7f08 prefix, so only the low 16 bits tell them
     * apart.
     */
    public static final int picture_tv_video=0x7f08073b;
    /**
     * The value is one more than the line above: 0x7f08073c = 0x7f08073b + 1. The same step of one
     * holds down to the last entry.
     */
    public static final int pin=0x7f08073c;
    public static final int pkBottomUser1=0x7f08073d;
    public static final int pkBottomUser2=0x7f08073e;
    public static final int pkBottomUser3=0x7f08073f;
    public static final int pkLeftBg=0x7f080740;
    public static final int pkLeftUser1=0x7f080741;
    public static final int pkLeftUser2=0x7f080742;
    public static final int pkLeftUser3=0x7f080743;
    public static final int pkProgress=0x7f080744;
    public static final int pkRightBg=0x7f080745;
    public static final int pkRightUser1=0x7f080746;
    public static final int pkRightUser2=0x7f080747;
    public static final int pkRightUser3=0x7f080748;
    public static final int play_cate_room=0x7f080749;
    public static final int play_icon=0x7f08074a;
    public static final int play_title_tv=0x7f08074b;
    public static final int pns_nav_return=0x7f08074c;
    public static final int pns_nav_title=0x7f08074d;
    public static final int pns_optional_layer_container=0x7f08074e;
    public static final int pns_protocol_checkbox=0x7f08074f;
    public static final int pns_protocol_textview=0x7f080750;
    public static final int poi_rc=0x7f080751;
    public static final int poi_text_tv=0x7f080752;
    public static final int poi_tv=0x7f080753;
    public static final int point=0x7f080754;
    public static final int pool_recycle_view=0x7f080755;
    public static final int popup_root=0x7f080756;
    public static final int pos_left_num=0x7f080757;
    public static final int pos_right_num=0x7f080758;
    public static final int position_rl=0x7f080759;
    public static final int position_set_tv=0x7f08075a;
    public static final int power_rl=0x7f08075b;
    public static final int praise_num=0x7f08075c;
    public static final int preview_image=0x7f08075d;
    public static final int preview_layout=0x7f08075e;
    public static final int preview_pager=0x7f08075f;
    public static final int price1_tv=0x7f080760;
    public static final int price2_tv=0x7f080761;
    public static final int price_icon=0x7f080762;
    public static final int price_title=0x7f080763;
    public static final int price_tv=0x7f080764;
    public static final int prize_icon=0x7f080765;
    public static final int prize_name=0x7f080766;
    public static final int prize_name_title=0x7f080767;
    public static final int prize_price=0x7f080768;
    public static final int prize_recycle_view=0x7f080769;
    public static final int progress=0x7f08076a;
    public static final int progress_1=0x7f08076b;
    public static final int progress_1_tv=0x7f08076c;
    public static final int progress_2=0x7f08076d;
    public static final int progress_2_tv=0x7f08076e;
    public static final int progress_3=0x7f08076f;
    public static final int progress_3_tv=0x7f080770;
    public static final int progress_4=0x7f080771;
    public static final int progress_4_tv=0x7f080772;
    public static final int progress_bar_parent=0x7f080773;
    public static final int progress_bg=0x7f080774;
    public static final int progress_circular=0x7f080775;
    public static final int progress_group=0x7f080776;
    public static final int progress_horizontal=0x7f080777;
    public static final int progress_loading=0x7f080778;
    public static final int progress_num_tv=0x7f080779;
    /**
     * Upper-case letters sort before '_' in ASCII, so propDescTv through propSalePriceTv
     * (0x7f08077a to 0x7f08077d) come before prop_default_bg_im_new_small (0x7f08077e).
     */
    public static final int propDescTv=0x7f08077a;
    public static final int propIcon=0x7f08077b;
    public static final int propNameTv=0x7f08077c;
    public static final int propSalePriceTv=0x7f08077d;
    public static final int prop_default_bg_im_new_small=0x7f08077e;
    public static final int prop_default_bg_line_new=0x7f08077f;
    public static final int province_tv=0x7f080780;
    public static final int qqLast=0x7f080781;
    public static final int quit_group_chat=0x7f080782;
    public static final int qunhao=0x7f080783;
    public static final int radio=0x7f080784;
    public static final int radiogroup=0x7f080785;
    public static final int rankNumTv=0x7f080786;
    public static final int rankSwitchCheck=0x7f080787;
    /**
     * rankValueTV and rankValueTv differ only in the case of the last letter. Java names are
     * case-sensitive, so they are two separate ids, 0x7f080788 and 0x7f080789. A lookup with one
     * will not find a view tagged with the other.
     */
    public static final int rankValueTV=0x7f080788;
    /**
     * Lower-case 'v' (0x76) sorts after 'V' (0x56), which is why this entry follows rankValueTV.
     * Both sort before rank_banner_view because '_' (0x5f) falls between them.
     */
    public static final int rankValueTv=0x7f080789;
    public static final int rank_banner_view=0x7f08078a;
    public static final int rank_bottom_scale_layout=0x7f08078b;
    public static final int rank_icon_im=0x7f08078c;
    public static final int rank_item_tv_num_bg=0x7f08078d;
    public static final int rank_loop_viewpager=0x7f08078e;
    public static final int rank_margin_value_tv_2=0x7f08078f;
    public static final int rank_margin_value_tv_3=0x7f080790;
    public static final int rank_num=0x7f080791;
    public static final int rank_num_er=0x7f080792;
    public static final int rank_num_one=0x7f080793;
    public static final int rank_num_san=0x7f080794;
    public static final int rank_num_three=0x7f080795;
    public static final int rank_num_tv=0x7f080796;
    public static final int rank_num_tv_bg_new=0x7f080797;
    public static final int rank_num_two=0x7f080798;
    public static final int rank_num_yi=0x7f080799;
    public static final int rank_number_tv=0x7f08079a;
    public static final int rank_rc=0x7f08079b;
    public static final int rank_room_head_im=0x7f08079c;
    public static final int rank_room_last_bg_yesterday=0x7f08079d;
    public static final int rank_room_no1_title_bg_new=0x7f08079e;
    public static final int rank_score_tv=0x7f08079f;
    public static final int rank_tag_tv=0x7f0807a0;
    public static final int rank_three_head=0x7f0807a1;
    public static final int rank_type_icon=0x7f0807a2;
    public static final int rank_type_icon2=0x7f0807a3;
    public static final int rank_type_icon3=0x7f0807a4;
    public static final int rank_user_head_im=0x7f0807a5;
    public static final int rank_user_liang_im=0x7f0807a6;
    public static final int rank_user_name_tv=0x7f0807a7;
    public static final int rank_user_new_im=0x7f0807a8;
    public static final int rank_user_sex_im=0x7f0807a9;
    public static final int rank_user_sign_tv=0x7f0807aa;
    /**
     * rank_value_tv, rankValueTv and rankValueTV are three distinct ids. A view is found only by
     * the exact constant it was declared with.
     */
    public static final int rank_value_tv=0x7f0807ab;
    public static final int rank_value_tv2=0x7f0807ac;
    public static final int rank_value_tv3=0x7f0807ad;
    /**
     * The rb* names with an upper-case third letter (rbAll to rbZhiZunPage, 0x7f0807ae to
     * 0x7f0807b3) sort ahead of the rb_* names for the same ASCII reason.
     */
    public static final int rbAll=0x7f0807ae;
    public static final int rbLuckPage=0x7f0807af;
    public static final int rbMeiLiPage=0x7f0807b0;
    public static final int rbMiraclePage=0x7f0807b1;
    public static final int rbWeek=0x7f0807b2;
    public static final int rbZhiZunPage=0x7f0807b3;
    public static final int rb_bronze=0x7f0807b4;
    public static final int rb_fans=0x7f0807b5;
    public static final int rb_follow=0x7f0807b6;
    public static final int rb_friend=0x7f0807b7;
    public static final int rb_gold=0x7f0807b8;
    public static final int rb_men=0x7f0807b9;
    public static final int rb_pw_login=0x7f0807ba;
    public static final int rb_silver=0x7f0807bb;
    public static final int rb_sms_login=0x7f0807bc;
    public static final int rb_women=0x7f0807bd;
    /**
     * rc, rc_title and the recycle/recycler names further down are each separate ids, even where
     * the names look alike. Reusing one in place of another targets a different view.
     */
    public static final int rc=0x7f0807be;
    public static final int rc_title=0x7f0807bf;
    public static final int rdAddWorldMessage=0x7f0807c0;
    public static final int re_ll=0x7f0807c1;
    public static final int recGameBaseNumTv=0x7f0807c2;
    public static final int recGameBgIm=0x7f0807c3;
    public static final int recGameIcon=0x7f0807c4;
    public static final int recGameNameTv=0x7f0807c5;
    public static final int recent_visit_ll=0x7f0807c6;
    public static final int recent_visit_num_tv=0x7f0807c7;
    public static final int recent_visit_text_tv=0x7f0807c8;
    public static final int recharge_get_num_tv=0x7f0807c9;
    public static final int recharge_ll=0x7f0807ca;
    public static final int recharge_ll_2=0x7f0807cb;
    public static final int recharge_num_rc=0x7f0807cc;
    public static final int recharge_num_sign_tv=0x7f0807cd;
    public static final int recharge_pay_type_tv=0x7f0807ce;
    public static final int recharge_rc_title_tv=0x7f0807cf;
    public static final int recharge_sale_num_tv=0x7f0807d0;
    public static final int recharge_tips_title_tv=0x7f0807d1;
    public static final int recharge_tv=0x7f0807d2;
    public static final int recharge_we_chat_icon=0x7f0807d3;
    public static final int recharge_zfb_icon=0x7f0807d4;
    public static final int recharge_zuanshi_num_group=0x7f0807d5;
    public static final int recommendRecycle=0x7f0807d6;
    public static final int recommend_fl=0x7f0807d7;
    public static final int recommend_room_list=0x7f0807d8;
    public static final int record_again=0x7f0807d9;
    public static final int record_btn=0x7f0807da;
    public static final int record_item_btn=0x7f0807db;
    public static final int record_upload=0x7f0807dc;
    public static final int rect=0x7f0807dd;
    public static final int recyAction=0x7f0807de;
    public static final int recyBanner=0x7f0807df;
    public static final int recyBaseData=0x7f0807e0;
    public static final int recyBox=0x7f0807e1;
    public static final int recyCollect=0x7f0807e2;
    public static final int recyContent=0x7f0807e3;
    public static final int recyData=0x7f0807e4;
    public static final int recyEffect=0x7f0807e5;
    public static final int recyFamily=0x7f0807e6;
    public static final int recyGames=0x7f0807e7;
    public static final int recyGift=0x7f0807e8;
    public static final int recyGiftNo=0x7f0807e9;
    public static final int recyGroupList=0x7f0807ea;
    public static final int recyHistory=0x7f0807eb;
    public static final int recyInRoomUser=0x7f0807ec;
    public static final int recyLog=0x7f0807ed;
    public static final int recyLove=0x7f0807ee;
    public static final int recyManager=0x7f0807ef;
    public static final int recyMedal=0x7f0807f0;
    public static final int recyMessage=0x7f0807f1;
    public static final int recyMyGift=0x7f0807f2;
    public static final int recyPics=0x7f0807f3;
    public static final int recyPlayAction=0x7f0807f4;
    public static final int recyRecRoom=0x7f0807f5;
    public static final int recyRoom=0x7f0807f6;
    public static final int recyRoomGroup=0x7f0807f7;
    public static final int recyRoomList=0x7f0807f8;
    public static final int recyRooms=0x7f0807f9;
    public static final int recySetting=0x7f0807fa;
    public static final int recySign=0x7f0807fb;
    public static final int recyTopView=0x7f0807fc;
    public static final int recyUser=0x7f0807fd;
    public static final int recyUsers=0x7f0807fe;
    public static final int recy_admin_list=0x7f0807ff;
    public static final int recy_bg_img_list=0x7f080800;
    public static final int recy_comment=0x7f080801;
    public static final int recy_gift=0x7f080802;
    public static final int recy_mic=0x7f080803;
    public static final int recy_on_line_users=0x7f080804;
    public static final int recy_root=0x7f080805;
    /**
     * recycleView, recycle_view and recyclerview are three different ids (0x7f080806, 0x7f080807,
     * 0x7f080808). findViewById with the wrong one returns null, or returns an unrelated view with
     * that id.
     */
    public static final int recycleView=0x7f080806;
    public static final int recycle_view=0x7f080807;
    public static final int recyclerview=0x7f080808;
    public static final int red_bg_one=0x7f080809;
    public static final int red_help_head_one=0x7f08080a;
    public static final int red_help_head_three=0x7f08080b;
    public static final int red_help_head_two=0x7f08080c;
    public static final int red_help_name_one=0x7f08080d;
    public static final int red_help_name_three=0x7f08080e;
    public static final int red_help_name_two=0x7f08080f;
    public static final int red_help_num_one=0x7f080810;
    public static final int red_help_num_three=0x7f080811;
    public static final int red_help_num_two=0x7f080812;
    public static final int red_max_head_img=0x7f080813;
    public static final int red_max_name_tv=0x7f080814;
    public static final int red_max_score_tv=0x7f080815;
    public static final int red_team_ll=0x7f080816;
    public static final int reduce_num=0x7f080817;
    public static final int refreshIcon=0x7f080818;
    public static final int refresh_btn=0x7f080819;
    public static final int refresh_layout=0x7f08081a;
    public static final int registerNewPhone=0x7f08081b;
    public static final int reinforcements_relation_bg=0x7f08081c;
    public static final int rela_ll=0x7f08081d;
    public static final int relationType=0x7f08081e;
    public static final int relation_icon_im=0x7f08081f;
    public static final int relation_love_img=0x7f080820;
    public static final int relation_love_num_tv=0x7f080821;
    public static final int relation_love_title=0x7f080822;
    public static final int relation_next_more=0x7f080823;
    public static final int relation_tag_im=0x7f080824;
    public static final int relation_tv=0x7f080825;
    public static final int relationship_first_user_head_im=0x7f080826;
    public static final int relationship_first_user_name_tv=0x7f080827;
    public static final int relationship_next_level_tv=0x7f080828;
    public static final int relationship_now_level_tv=0x7f080829;
    public static final int relationship_progress_bar=0x7f08082a;
    public static final int relationship_progress_notice_tv=0x7f08082b;
    public static final int relationship_second_user_head_im=0x7f08082c;
    public static final int relationship_second_user_name_tv=0x7f08082d;
    public static final int relationship_title=0x7f08082e;
    public static final int relationship_top_bg_im=0x7f08082f;
    public static final int relationship_type_tag_im=0x7f080830;
    public static final int renzheng_ll=0x7f080831;
    public static final int replay_tv=0x7f080832;
    public static final int replay_zan_group=0x7f080833;
    public static final int report_back_btn=0x7f080834;
    public static final int report_btn_title=0x7f080835;
    public static final int report_im_rc=0x7f080836;
    public static final int report_img_title=0x7f080837;
    public static final int report_other_title=0x7f080838;
    public static final int report_tv=0x7f080839;
    public static final int result_layout=0x7f08083a;
    public static final int result_view=0x7f08083b;
    public static final int retryBtn=0x7f08083c;
    public static final int retry_tv=0x7f08083d;
    public static final int review_room_bill=0x7f08083e;
    public static final int rewardIconIm=0x7f08083f;
    public static final int rewardNameTv=0x7f080840;
    public static final int rewardTimeTv=0x7f080841;
    public static final int rewardTopTitle=0x7f080842;
    public static final int rgBottleType=0x7f080843;
    public static final int rgHammerType=0x7f080844;
    public static final int rg_guard_select=0x7f080845;
    public static final int rg_sex=0x7f080846;
    public static final int right=0x7f080847;
    public static final int rightIcon=0x7f080848;
    public static final int rightUserBg=0x7f080849;
    public static final int right_go_tv=0x7f08084a;
    public static final int right_icon=0x7f08084b;
    public static final int right_side=0x7f08084c;
    public static final int ring_bg=0x7f08084d;
    public static final int ring_count=0x7f08084e;
    public static final int ring_icon=0x7f08084f;
    public static final int ring_lv_title_bg=0x7f080850;
    public static final int ring_lv_tv=0x7f080851;
    public static final int ring_name=0x7f080852;
    public static final int ring_title_bg=0x7f080853;
    /**
     * rl through rlout_title follow ASCII order. Upper-case rlAlbum and rlSeekBar come before
     * rl_back, and rl_* comes before rlout_* because '_' (0x5f) is lower than 'o' (0x6f).
     */
    public static final int rl=0x7f080854;
    public static final int rlAlbum=0x7f080855;
    public static final int rlSeekBar=0x7f080856;
    public static final int rl_back=0x7f080857;
    public static final int rl_bottom=0x7f080858;
    public static final int rl_bottom_button=0x7f080859;
    public static final int rl_mask=0x7f08085a;
    public static final int rl_megvii_liveness_guide_main=0x7f08085b;
    public static final int rl_megvii_liveness_image=0x7f08085c;
    public static final int rl_title=0x7f08085d;
    public static final int rl_title_bar=0x7f08085e;
    public static final int rl_top_bar=0x7f08085f;
    public static final int rlout_title=0x7f080860;
    public static final int role_name_im=0x7f080861;
    public static final int role_name_tv=0x7f080862;
    public static final int roomCoverIm=0x7f080863;
    public static final int roomIdTv=0x7f080864;
    public static final int roomName=0x7f080865;
    public static final int roomNameTv=0x7f080866;
    public static final int roomRootView=0x7f080867;
    public static final int roomStateTv=0x7f080868;
    public static final int roomTagTitle=0x7f080869;
    public static final int roomTagTv=0x7f08086a;
    public static final int room_admin=0x7f08086b;
    public static final int room_bg=0x7f08086c;
    public static final int room_bg_img=0x7f08086d;
    public static final int room_dialog_gift_light=0x7f08086e;
    public static final int room_dialog_gift_light_2=0x7f08086f;
    public static final int room_forbidden_list=0x7f080870;
    public static final int room_get_out_list=0x7f080871;
    public static final int room_gife_list_line=0x7f080872;
    public static final int room_head_bg_im=0x7f080873;
    public static final int room_head_bg_im2=0x7f080874;
    public static final int room_head_bg_im3=0x7f080875;
    public static final int room_head_bg_im4=0x7f080876;
    public static final int room_head_im=0x7f080877;
    public static final int room_head_img_bg=0x7f080878;
    public static final int room_host_head_im=0x7f080879;
    public static final int room_host_name_tv=0x7f08087a;
    public static final int room_icon_im=0x7f08087b;
    public static final int room_id_tv=0x7f08087c;
    public static final int room_id_view=0x7f08087d;
    public static final int room_id_view_background=0x7f08087e;
    public static final int room_intro=0x7f08087f;
    public static final int room_intro_tv=0x7f080880;
    public static final int room_item_bg=0x7f080881;
    public static final int room_list=0x7f080882;
    public static final int room_list_bg_cover=0x7f080883;
    public static final int room_list_rc=0x7f080884;
    public static final int room_manager=0x7f080885;
    public static final int room_member_tv=0x7f080886;
    public static final int room_name=0x7f080887;
    public static final int room_name_tv=0x7f080888;
    public static final int room_nice_id=0x7f080889;
    public static final int room_online_num_tv=0x7f08088a;
    public static final int room_open_state_tv=0x7f08088b;
    public static final int room_open_type_bg_one=0x7f08088c;
    public static final int room_open_type_bg_three=0x7f08088d;
    public static final int room_open_type_bg_two=0x7f08088e;
    public static final int room_owner_name_tv=0x7f08088f;
    public static final int room_pk_time_rc=0x7f080890;
    public static final int room_sign=0x7f080891;
    public static final int room_sign_tv=0x7f080892;
    public static final int room_tag_rc=0x7f080893;
    public static final int room_tag_title=0x7f080894;
    public static final int room_tag_tv=0x7f080895;
    public static final int room_title=0x7f080896;
    public static final int room_title_tv=0x7f080897;
    public static final int room_title_view=0x7f080898;
    public static final int room_type=0x7f080899;
    public static final int room_type_tag_im=0x7f08089a;
    public static final int room_type_tag_tv=0x7f08089b;
    public static final int room_type_tv=0x7f08089c;
    public static final int room_user_choose_view=0x7f08089d;
    public static final int room_voice_type=0x7f08089e;
    public static final int room_welcome=0x7f08089f;
    /**
     * root, rootView, rootViewBg, root_rl and root_view are five distinct ids, 0x7f0808a0 through
     * 0x7f0808a4. Only the exact name used in a layout matches that layout's view.
     */
    public static final int root=0x7f0808a0;
    public static final int rootView=0x7f0808a1;
    public static final int rootViewBg=0x7f0808a2;
    public static final int root_rl=0x7f0808a3;
    public static final int root_view=0x7f0808a4;
    public static final int rotate_scroll_wheel=0x7f0808a5;
    public static final int round=0x7f0808a6;
    public static final int rounded=0x7f0808a7;
    public static final int ruleCheckBtn=0x7f0808a8;
    public static final int rule_btn=0x7f0808a9;
    public static final int rule_check_btn=0x7f0808aa;
    public static final int rule_top=0x7f0808ab;
    public static final int rule_tv=0x7f0808ac;
    public static final int run_line_rv=0x7f0808ad;
    /**
     * rv_Love sorts before rv_ban_one because upper-case 'L' (0x4c) is lower than 'b' (0x62).
     */
    public static final int rv_Love=0x7f0808ae;
    public static final int rv_ban_one=0x7f0808af;
    public static final int rv_gallery=0x7f0808b0;
    public static final int rv_gife_list=0x7f0808b1;
    public static final int rv_invitation=0x7f0808b2;
    public static final int rv_medal_list=0x7f0808b3;
    public static final int rv_message_list=0x7f0808b4;
    public static final int rv_pop_price=0x7f0808b5;
    public static final int rv_ring=0x7f0808b6;
    public static final int rv_run_horse=0x7f0808b7;
    public static final int rv_topbar=0x7f0808b8;
    public static final int rv_voice=0x7f0808b9;
    public static final int ryRecUsers=0x7f0808ba;
    public static final int ryTitle=0x7f0808bb;
    public static final int ryTopics=0x7f0808bc;
    public static final int ry_root=0x7f0808bd;
    public static final int sale_icon_im=0x7f0808be;
    public static final int sale_price_tv=0x7f0808bf;
    /**
     * saveBitmap and save_bitmap are separate ids, 0x7f0808c0 and 0x7f0808c1. Code using one does
     * not see a view declared with the other.
     */
    public static final int saveBitmap=0x7f0808c0;
    public static final int save_bitmap=0x7f0808c1;
    public static final int save_non_transition_alpha=0x7f0808c2;
    public static final int save_overlay_view=0x7f0808c3;
    public static final int scale=0x7f0808c4;
    public static final int scale_scroll_wheel=0x7f0808c5;
    public static final int screen=0x7f0808c6;
    public static final int screen_1=0x7f0808c7;
    public static final int screen_2=0x7f0808c8;
    public static final int screen_3=0x7f0808c9;
    public static final int screen_tv_1=0x7f0808ca;
    public static final int screen_tv_2=0x7f0808cb;
    public static final int screen_tv_3=0x7f0808cc;
    public static final int screen_view_1=0x7f0808cd;
    public static final int screen_view_2=0x7f0808ce;
    public static final int screen_view_3=0x7f0808cf;
    public static final int scroll=0x7f0808d0;
    public static final int scrollIndicatorDown=0x7f0808d1;
    public static final int scrollIndicatorUp=0x7f0808d2;
    /**
     * scrollView and scroll_view are separate ids, 0x7f0808d3 and 0x7f0808d5, with scroll_layout
     * between them.
     */
    public static final int scrollView=0x7f0808d3;
    public static final int scroll_layout=0x7f0808d4;
    public static final int scroll_view=0x7f0808d5;
    public static final int scrollable=0x7f0808d6;
    /**
     * The sd* names with upper-case letters, 0x7f0808d7 to 0x7f0808db, precede sd_icon
     * (0x7f0808dc) in the ordering.
     */
    public static final int sdIcon=0x7f0808d7;
    public static final int sdNumTv=0x7f0808d8;
    public static final int sdUseBtn=0x7f0808d9;
    public static final int sdUserIm=0x7f0808da;
    public static final int sdView=0x7f0808db;
    public static final int sd_icon=0x7f0808dc;
    public static final int searchEdTv=0x7f0808dd;
    public static final int searchFamilyView=0x7f0808de;
    public static final int searchIcon=0x7f0808df;
    public static final int searchView=0x7f0808e0;
    public static final int search_badge=0x7f0808e1;
    public static final int search_bar=0x7f0808e2;
    /**
     * search_button, search_go_btn and search_icon are three distinct ids. search_icon_im and
     * search_mag_icon are two more, so each name needs its own lookup.
     */
    public static final int search_button=0x7f0808e3;
    public static final int search_close_btn=0x7f0808e4;
    public static final int search_ed=0x7f0808e5;
    public static final int search_edit_frame=0x7f0808e6;
    public static final int search_go_btn=0x7f0808e7;
    public static final int search_icon=0x7f0808e8;
    public static final int search_icon_im=0x7f0808e9;
    public static final int search_mag_icon=0x7f0808ea;
    public static final int search_plate=0x7f0808eb;
    public static final int search_src_text=0x7f0808ec;
    public static final int search_voice_btn=0x7f0808ed;
    public static final int second=0x7f0808ee;
    public static final int second_head=0x7f0808ef;
    public static final int seize_seat=0x7f0808f0;
    public static final int selectBottomView=0x7f0808f1;
    public static final int selectBottomView1=0x7f0808f2;
    public static final int selectBottomView2=0x7f0808f3;
    public static final int selectImg=0x7f0808f4;
    public static final int select_all_user=0x7f0808f5;
    public static final int select_bar_layout=0x7f0808f6;
    public static final int select_content_ll=0x7f0808f7;
    public static final int select_dialog_listview=0x7f0808f8;
    public static final int select_fl=0x7f0808f9;
    public static final int select_gift_num=0x7f0808fa;
    public static final int select_icon_im=0x7f0808fb;
    public static final int select_ll=0x7f0808fc;
    public static final int select_location_tv=0x7f0808fd;
    public static final int select_music=0x7f0808fe;
    public static final int select_pay_ll=0x7f0808ff;
    public static final int select_pay_ll_1=0x7f080900;
    public static final int select_pay_ll_2=0x7f080901;
    public static final int select_tag_group=0x7f080902;
    public static final int select_tag_icon_im=0x7f080903;
    public static final int select_title=0x7f080904;
    public static final int selected=0x7f080905;
    public static final int selected_line=0x7f080906;
    public static final int selfHeadIm=0x7f080907;
    public static final int selfNameTv=0x7f080908;
    public static final int self_chat_bg_view=0x7f080909;
    public static final int sendFriendBtn=0x7f08090a;
    public static final int send_content_ll=0x7f08090b;
    public static final int send_friend_btn_tv=0x7f08090c;
    public static final int send_friends_decoration_rc=0x7f08090d;
    /**
     * This is the highest value in this class, 0x7f08090e, entry 0x090e (2318). The span runs from
     * 0x073b to 0x090e, which is 0x1d3 + 1 = 468 entries.
     */
    public static final int send_gift_tv=0x7f08090e;

}
