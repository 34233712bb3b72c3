package com.zalvarex.user;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int user_protocol_shake = 2130772054;

    public static final int user_vip_dialog_in = 2130772055;

    public static final int user_vip_dialog_out = 2130772056;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099728;

    public static final int purple_200 = 2131100523;

    public static final int purple_500 = 2131100524;

    public static final int purple_700 = 2131100525;

    public static final int teal_200 = 2131100561;

    public static final int teal_700 = 2131100562;

    public static final int userVipTextColor = 2131100602;

    public static final int white = 2131100603;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 2131232790;

    public static final int ic_launcher_foreground = 2131232791;

    public static final int layer_tab_indicatir = 2131233120;

    public static final int user_bg_fragment_vip_card = 2131233944;

    public static final int user_bg_fragment_vip_tag = 2131233945;

    public static final int user_bg_message_list = 2131233946;

    public static final int user_bg_vip_recommend = 2131233947;

    public static final int user_icon_check_gender_man = 2131233948;

    public static final int user_icon_check_gender_man_checked = 2131233949;

    public static final int user_icon_check_gender_woman = 2131233950;

    public static final int user_icon_check_gender_woman_checked = 2131233951;

    public static final int user_icon_fragment_vip = 2131233952;

    public static final int user_one_key_login_bg = 2131233953;

    public static final int user_one_key_login_logo = 2131233954;

    public static final int user_selector_check_gender_man = 2131233955;

    public static final int user_selector_check_gender_woman = 2131233956;

    public static final int user_selector_item_activity_first_data_setting1_career_bg = 2131233957;

    public static final int user_shape_bg_message = 2131233958;

    public static final int user_shape_fragment_menu_bg = 2131233959;

    public static final int user_shape_gift_vip_bottom_bg = 2131233960;

    public static final int user_shape_improve_user_text_bg = 2131233961;

    public static final int user_shape_input_bg = 2131233962;

    public static final int user_shape_item_bg_vip_buy = 2131233963;

    public static final int user_shape_login_input_bg_r10 = 2131233964;

    public static final int user_shape_one_key_logbtn_bg = 2131233965;

    public static final int user_shape_ovl_black_size_7 = 2131233966;

    public static final int user_shape_vip_btn_bg = 2131233967;

    public static final int user_shape_vip_exchange_title_bg = 2131233968;

    public static final int user_shape_vip_line = 2131233969;
  }

  public static final class id {
    private id() {}

    public static final int btnCancel = 2131361987;

    public static final int btnConfirm = 2131361993;

    public static final int btnInstructions = 2131362005;

    public static final int btnJoinAct = 2131362007;

    public static final int btnLogin = 2131362010;

    public static final int btnNext = 2131362014;

    public static final int btnQueryVip = 2131362019;

    public static final int btnSave = 2131362023;

    public static final int btnSend = 2131362027;

    public static final int btn_cancel_account_success = 2131362038;

    public static final int cbAgreement = 2131362072;

    public static final int etCode = 2131362272;

    public static final int etContact = 2131362273;

    public static final int etImageCode = 2131362277;

    public static final int etNickName = 2131362278;

    public static final int etPhone = 2131362279;

    public static final int etProposal = 2131362280;

    public static final int etSmsCode = 2131362283;

    public static final int flAds = 2131362368;

    public static final int flVipRecommend = 2131362378;

    public static final int ivAgeMore = 2131362499;

    public static final int ivAnswer = 2131362503;

    public static final int ivBg = 2131362514;

    public static final int ivClose = 2131362529;

    public static final int ivDialog = 2131362536;

    public static final int ivHead = 2131362553;

    public static final int ivImage = 2131362555;

    public static final int ivImageCode = 2131362556;

    public static final int ivLastActivityLine = 2131362560;

    public static final int ivLift = 2131362561;

    public static final int ivLogo = 2131362565;

    public static final int ivNickNameInput = 2131362579;

    public static final int ivProblem = 2131362593;

    public static final int ivProduct = 2131362594;

    public static final int ivReceive = 2131362597;

    public static final int ivSexMore = 2131362613;

    public static final int ivShare = 2131362615;

    public static final int ivStatus = 2131362620;

    public static final int ivTips = 2131362628;

    public static final int ivWorkMore = 2131362644;

    public static final int layoutActivity = 2131362687;

    public static final int layoutActivityData = 2131362688;

    public static final int layoutActivityInfo = 2131362689;

    public static final int layoutActivityRecord = 2131362690;

    public static final int layoutActivityRecordData = 2131362691;

    public static final int layoutActivityRocerdNoData = 2131362692;

    public static final int layoutAge = 2131362697;

    public static final int layoutBanner = 2131362707;

    public static final int layoutBle = 2131362711;

    public static final int layoutBottom = 2131362712;

    public static final int layoutCamera = 2131362715;

    public static final int layoutCity = 2131362719;

    public static final int layoutDialog = 2131362736;

    public static final int layoutFailure = 2131362745;

    public static final int layoutJob = 2131362765;

    public static final int layoutLocation = 2131362771;

    public static final int layoutLoseEfficacy = 2131362772;

    public static final int layoutNickName = 2131362784;

    public static final int layoutParticipantInfo = 2131362791;

    public static final int layoutPreferance = 2131362797;

    public static final int layoutProductInfo = 2131362798;

    public static final int layoutReply = 2131362806;

    public static final int layoutScrollView = 2131362818;

    public static final int layoutStorage = 2131362829;

    public static final int layoutTitle = 2131362841;

    public static final int layoutVerificationInfo = 2131362844;

    public static final int llActivityName = 2131362878;

    public static final int llBeiAn = 2131362882;

    public static final int llMessage = 2131362897;

    public static final int llType = 2131362916;

    public static final int mViewPage = 2131362946;

    public static final int rbtnApp = 2131363381;

    public static final int rbtnMan = 2131363386;

    public static final int rbtnMap = 2131363387;

    public static final int rbtnOther = 2131363388;

    public static final int rbtnReport = 2131363392;

    public static final int rbtnVip = 2131363394;

    public static final int rbtnWoman = 2131363395;

    public static final int rgGender = 2131363414;

    public static final int rlFinishTime = 2131363430;

    public static final int rlLoseEfficacyTime = 2131363432;

    public static final int rlPhone = 2131363434;

    public static final int rlRegisterTime = 2131363435;

    public static final int rlRouteName = 2131363437;

    public static final int rlScenicName = 2131363438;

    public static final int rlStartTime = 2131363439;

    public static final int rlTitle = 2131363441;

    public static final int rlUsedTime = 2131363442;

    public static final int rlUser = 2131363443;

    public static final int rlUserAge = 2131363444;

    public static final int rlUserHead = 2131363445;

    public static final int rlUserName = 2131363446;

    public static final int rlUserSex = 2131363447;

    public static final int rlVerificationTime = 2131363448;

    public static final int rlVerifierName = 2131363449;

    public static final int rlWork = 2131363450;

    public static final int rvData = 2131363470;

    public static final int rvFile = 2131363475;

    public static final int rvImage = 2131363481;

    public static final int rvJob = 2131363483;

    public static final int rvMenu = 2131363486;

    public static final int rvPreferance = 2131363497;

    public static final int rvToolsMenu = 2131363515;

    public static final int rvUserServiceMenu = 2131363516;

    public static final int rvVipMenu = 2131363517;

    public static final int rvVipService = 2131363518;

    public static final int scrollView = 2131363559;

    public static final int statusBar = 2131363658;

    public static final int swAds = 2131363683;

    public static final int swBle = 2131363684;

    public static final int swCamera = 2131363685;

    public static final int swLocation = 2131363687;

    public static final int swStorage = 2131363688;

    public static final int tab = 2131363692;

    public static final int tvActivityName = 2131363785;

    public static final int tvAds = 2131363789;

    public static final int tvAge = 2131363790;

    public static final int tvAgeText = 2131363791;

    public static final int tvAgreement = 2131363792;

    public static final int tvAlgorithmFiling = 2131363793;

    public static final int tvAmount = 2131363796;

    public static final int tvAnswer = 2131363797;

    public static final int tvAppName = 2131363798;

    public static final int tvCancellationAccount = 2131363811;

    public static final int tvCareer = 2131363812;

    public static final int tvCity = 2131363816;

    public static final int tvCode = 2131363823;

    public static final int tvConponName = 2131363828;

    public static final int tvConponTerm = 2131363829;

    public static final int tvContext = 2131363831;

    public static final int tvCustomerService = 2131363839;

    public static final int tvDate = 2131363841;

    public static final int tvDetails = 2131363853;

    public static final int tvFailureMessage = 2131363874;

    public static final int tvFinishTime = 2131363878;

    public static final int tvGetCode = 2131363887;

    public static final int tvGuideText = 2131363890;

    public static final int tvImageTips = 2131363898;

    public static final int tvImproveUserInfo = 2131363899;

    public static final int tvLastActivityDisance = 2131363912;

    public static final int tvLastActivityTime = 2131363913;

    public static final int tvLogOut = 2131363924;

    public static final int tvLoseEfficacyTime = 2131363925;

    public static final int tvMesage = 2131363931;

    public static final int tvMessage = 2131363932;

    public static final int tvMileage = 2131363933;

    public static final int tvName = 2131363942;

    public static final int tvNickNameNum = 2131363946;

    public static final int tvNickNameText = 2131363947;

    public static final int tvNum = 2131363949;

    public static final int tvPermissionManager = 2131363961;

    public static final int tvPersonalInfoList = 2131363962;

    public static final int tvPhone = 2131363963;

    public static final int tvPhoneText = 2131363964;

    public static final int tvPrivacyAgreement = 2131363971;

    public static final int tvProblem = 2131363972;

    public static final int tvProductCount = 2131363973;

    public static final int tvProductName = 2131363974;

    public static final int tvProposalNum = 2131363976;

    public static final int tvRegisterTime = 2131363981;

    public static final int tvReply = 2131363984;

    public static final int tvRight = 2131363993;

    public static final int tvRouteName = 2131363999;

    public static final int tvScenicName = 2131364014;

    public static final int tvSex = 2131364031;

    public static final int tvSexText = 2131364032;

    public static final int tvSkip = 2131364035;

    public static final int tvStartTime = 2131364042;

    public static final int tvStatusLabel = 2131364044;

    public static final int tvText = 2131364061;

    public static final int tvThirdSDKList = 2131364062;

    public static final int tvTime = 2131364068;

    public static final int tvTips = 2131364072;

    public static final int tvTips2 = 2131364074;

    public static final int tvTitle = 2131364075;

    public static final int tvUnit = 2131364086;

    public static final int tvUnread = 2131364089;

    public static final int tvUsedTime = 2131364092;

    public static final int tvUser = 2131364093;

    public static final int tvUserName = 2131364094;

    public static final int tvVerificationTime = 2131364097;

    public static final int tvVerifierName = 2131364098;

    public static final int tvVipName = 2131364101;

    public static final int tvVipTips = 2131364102;

    public static final int tvWork = 2131364112;

    public static final int tvWorkText = 2131364113;

    public static final int viewAmount = 2131364227;

    public static final int viewBg = 2131364233;

    public static final int viewBtn = 2131364234;

    public static final int viewClickBle = 2131364238;

    public static final int viewClickCamera = 2131364239;

    public static final int viewClickLocation = 2131364240;

    public static final int viewClickStorage = 2131364241;

    public static final int viewRead = 2131364274;

    public static final int viewRefreshLayout = 2131364275;

    public static final int viewTitlBg = 2131364291;

    public static final int wvWeb = 2131364357;
  }

  public static final class layout {
    private layout() {}

    public static final int user_activity_about = 2131559103;

    public static final int user_activity_algorithm_filing = 2131559104;

    public static final int user_activity_cancellation_account = 2131559105;

    public static final int user_activity_cancellation_account_success = 2131559106;

    public static final int user_activity_customer_service = 2131559107;

    public static final int user_activity_dialog_login_success = 2131559108;

    public static final int user_activity_dialog_vip_buy_v1 = 2131559109;

    public static final int user_activity_first_user_data_setting1 = 2131559110;

    public static final int user_activity_first_user_data_setting2 = 2131559111;

    public static final int user_activity_invitation_code = 2131559112;

    public static final int user_activity_login = 2131559113;

    public static final int user_activity_message_content = 2131559114;

    public static final int user_activity_permission_manager = 2131559115;

    public static final int user_activity_privacy_setting = 2131559116;

    public static final int user_activity_scenic_order_write_off = 2131559117;

    public static final int user_activity_setting = 2131559118;

    public static final int user_activity_user_data_setting = 2131559119;

    public static final int user_activity_vip_exchange = 2131559120;

    public static final int user_dialog_conpon_distribution = 2131559121;

    public static final int user_dialog_vip_gift = 2131559122;

    public static final int user_fragment_feedback = 2131559123;

    public static final int user_fragment_usage_guide = 2131559124;

    public static final int user_fragment_user = 2131559125;

    public static final int user_item_activity_dialog_vip_buy = 2131559126;

    public static final int user_item_activity_feedback_history = 2131559127;

    public static final int user_item_activity_instruction = 2131559128;

    public static final int user_item_activity_message = 2131559129;

    public static final int user_item_activity_message_list = 2131559130;

    public static final int user_item_activity_usage_guide = 2131559131;

    public static final int user_item_fragment_setting = 2131559132;

    public static final int user_item_fragment_user = 2131559133;

    public static final int user_item_fragment_user_vip = 2131559134;

    public static final int user_item_fragment_user_vip_service = 2131559135;

    public static final int user_layout_fragment_activity_data = 2131559136;

    public static final int user_layout_item_activity_first_data_setting1_career = 2131559137;

    public static final int user_layout_item_activity_first_data_setting1_preferance = 2131559138;

    public static final int user_layout_item_activity_first_data_setting1_preferance_text = 2131559139;

    public static final int user_one_key_login_cancel_dialog = 2131559140;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int default_message_head = 2131755022;

    public static final int ic_launcher = 2131755025;

    public static final int ic_launcher_round = 2131755028;

    public static final int icon_user_head_logged_in = 2131755108;

    public static final int user_bg_activity_data = 2131755510;

    public static final int user_bg_activity_first_user_title = 2131755511;

    public static final int user_bg_activity_mileage_empty = 2131755512;

    public static final int user_bg_activity_mileage_success = 2131755513;

    public static final int user_bg_dialog_conpon_distribution = 2131755514;

    public static final int user_bg_dialog_conpon_distribution_amount = 2131755515;

    public static final int user_bg_dialog_conpon_distribution_btn = 2131755516;

    public static final int user_bg_head_shadow = 2131755517;

    public static final int user_bg_menu_vip_order_list = 2131755518;

    public static final int user_fragment_title_bg = 2131755519;

    public static final int user_icon_cancel_account_success = 2131755520;

    public static final int user_icon_collect = 2131755521;

    public static final int user_icon_collection_route_planning = 2131755522;

    public static final int user_icon_conpon = 2131755523;

    public static final int user_icon_cooperate = 2131755524;

    public static final int user_icon_customer_service = 2131755525;

    public static final int user_icon_customer_service_v2 = 2131755526;

    public static final int user_icon_dazi = 2131755527;

    public static final int user_icon_dialog_close = 2131755528;

    public static final int user_icon_edit = 2131755529;

    public static final int user_icon_equity = 2131755530;

    public static final int user_icon_feedback = 2131755531;

    public static final int user_icon_feedback_image_default = 2131755532;

    public static final int user_icon_feedback_record = 2131755533;

    public static final int user_icon_location = 2131755534;

    public static final int user_icon_message_center = 2131755535;

    public static final int user_icon_order_status_error = 2131755536;

    public static final int user_icon_order_status_success = 2131755537;

    public static final int user_icon_order_status_wait = 2131755538;

    public static final int user_icon_reward_redemption = 2131755540;

    public static final int user_icon_setting = 2131755541;

    public static final int user_icon_ticket_order = 2131755542;

    public static final int user_icon_title_vip_card = 2131755543;

    public static final int user_icon_try_listening = 2131755544;

    public static final int user_icon_usage_guide = 2131755545;

    public static final int user_icon_usage_guide_answer = 2131755546;

    public static final int user_icon_usage_guide_problem = 2131755547;

    public static final int user_icon_user_setting_camera = 2131755548;

    public static final int user_icon_user_vip_service_scenic_audio = 2131755549;

    public static final int user_icon_user_vip_service_scenic_line = 2131755550;

    public static final int user_icon_user_vip_service_scenic_map = 2131755551;

    public static final int user_icon_vip_card_texture_1 = 2131755552;

    public static final int user_icon_vip_card_texture_2 = 2131755553;

    public static final int user_icon_vip_equity_1 = 2131755554;

    public static final int user_icon_vip_equity_2 = 2131755555;

    public static final int user_icon_vip_equity_3 = 2131755556;

    public static final int user_icon_vip_exchange = 2131755557;

    public static final int user_icon_vip_open_btn_tag = 2131755558;

    public static final int user_icon_vip_order = 2131755559;

    public static final int user_icon_vip_recomm_v = 2131755560;

    public static final int user_image_dialog_btn_receive = 2131755561;

    public static final int user_image_dialog_gift_vip = 2131755562;

    public static final int user_image_dialog_text_conpon_distribution = 2131755563;

    public static final int user_image_login_bg = 2131755564;

    public static final int user_image_share_to_get_vip = 2131755565;

    public static final int user_image_user_fragment_title = 2131755566;

    public static final int user_image_vip_dialog = 2131755567;

    public static final int user_image_vip_dialog_v1 = 2131755568;

    public static final int user_image_vip_recommend = 2131755569;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131886129;

    public static final int user_fragment_user_vip_tips = 2131886704;

    public static final int user_info_setting_tips = 2131886705;
  }

  public static final class style {
    private style() {}

    public static final int tabAppearance = 2131952865;

    public static final int userOneKeyLoginBg = 2131952874;

    public static final int user_animation_translucent_translate = 2131952875;

    public static final int user_bug_vip_dialog_theme = 2131952876;
  }
}
