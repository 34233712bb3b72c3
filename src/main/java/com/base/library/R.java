package com.base.library;

public final class R {
    private R() {}

    public static final class anim {
        public static final int alpha_dialog_in = 2130771980;

        public static final int alpha_dialog_out = 2130771981;

        public static final int bottom_dialog_in = 2130771987;

        public static final int bottom_dialog_out = 2130771988;

        private anim() {}
    }

    public static final class attr {
        public static final int arcColor = 2130968699;

        public static final int arcWidth = 2130968701;

        public static final int behavior_scrollOutViewId = 2130968763;

        public static final int circleColor = 2130968853;

        public static final int circleWidth = 2130968855;

        public static final int clickable = 2130968858;

        public static final int current_line_highLight_text_color = 2130968990;

        public static final int current_line_text_color = 2130968991;

        public static final int current_line_top_offset = 2130968992;

        public static final int dWidth = 2130969005;

        public static final int defaultTextColor = 2130969022;

        public static final int ios = 2130969248;

        public static final int isUserInputEnabled = 2130969255;

        public static final int leftSwipe = 2130969376;

        public static final int lineSpace = 2130969383;

        public static final int located_view_layout = 2130969401;

        public static final int maxProgress = 2130969490;

        public static final int maxWordsPerLine = 2130969493;

        public static final int max_text_size = 2130969494;

        public static final int min_text_size = 2130969504;

        public static final int normal_text_color = 2130969564;

        public static final int progress = 2130969632;

        public static final int selectColor = 2130969730;

        public static final int starCount = 2130969852;

        public static final int starEmpty = 2130969853;

        public static final int starFill = 2130969854;

        public static final int starHalf = 2130969855;

        public static final int starImageSize = 2130969856;

        public static final int starPadding = 2130969857;

        public static final int starStep = 2130969858;

        public static final int stepSize = 2130969878;

        public static final int strokeColor = 2130969879;

        public static final int swipeEnable = 2130969899;

        public static final int textColor = 2130969975;

        public static final int textSize = 2130969988;

        public static final int textSpace = 2130969989;

        public static final int tintColor = 2130970017;

        public static final int touchBgColor = 2130970048;

        public static final int touchTextColor = 2130970050;

        private attr() {}
    }

    public static final class color {
        public static final int bgMainColor = 2131099723;

        public static final int bg_white = 2131099727;

        public static final int black = 2131099728;

        public static final int black_t80 = 2131099729;

        public static final int blue = 2131099730;

        public static final int colorAccent = 2131099758;

        public static final int colorPrimary = 2131099759;

        public static final int diving = 2131099805;

        public static final int gray = 2131099832;

        public static final int light_gray = 2131099861;

        public static final int mainColorLight = 2131100276;

        public static final int main_edit_color = 2131100277;

        public static final int main_hint_color = 2131100278;

        public static final int main_text_color = 2131100279;

        public static final int main_value_color = 2131100280;

        public static final int orange = 2131100504;

        public static final int red = 2131100526;

        public static final int red_light = 2131100527;

        public static final int selector_btn_text_color = 2131100544;

        public static final int selector_checked_text_color = 2131100545;

        public static final int selector_date_selection_day_text_color = 2131100546;

        public static final int statusBarColor = 2131100552;

        public static final int tabTextColor = 2131100559;

        public static final int tab_color = 2131100560;

        public static final int text_color = 2131100563;

        public static final int text_color_accent = 2131100564;

        public static final int text_color_coffee = 2131100565;

        public static final int text_color_green = 2131100566;

        public static final int text_color_hint = 2131100567;

        public static final int text_color_hint_light = 2131100568;

        public static final int text_color_light = 2131100569;

        public static final int text_color_link = 2131100570;

        public static final int text_color_orange = 2131100571;

        public static final int text_color_white = 2131100572;

        public static final int text_color_yellow = 2131100573;

        public static final int text_vip_color = 2131100574;

        public static final int title_color = 2131100575;

        public static final int title_text_color = 2131100576;

        public static final int transparent = 2131100579;

        public static final int white = 2131100603;

        public static final int windows_bg = 2131100604;

        public static final int yellow = 2131100605;

        public static final int mainColor = 2131100275;

        private color() {}
    }

    public static final class dimen {
        public static final int default_margin = 2131165335;

        public static final int default_margin_10 = 2131165336;

        public static final int default_margin_16 = 2131165337;

        public static final int default_radius_10 = 2131165338;

        public static final int buttonTextSize = 2131165317;

        public static final int default_diving_height = 2131165334;

        public static final int textSize_Small = 2131166136;

        public static final int textSize_big = 2131166137;

        public static final int textSize_default = 2131166138;

        public static final int textSize_mini = 2131166139;

        public static final int textSize_title = 2131166140;

        public static final int titleTextSize = 2131166141;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_date_selection_day_init = 2131231228;

        public static final int default_acitive_bg = 2131231503;

        public static final int default_empty_image = 2131231516;

        public static final int default_head = 2131231517;

        public static final int default_image = 2131231518;

        public static final int default_image_ovl = 2131231519;

        public static final int default_image_r10 = 2131231520;

        public static final int empty = 2131231631;

        public static final int icon_back = 2131232819;

        public static final int icon_back_white = 2131232820;

        public static final int icon_check_false = 2131232822;

        public static final int icon_check_false_v2 = 2131232823;

        public static final int icon_check_false_v3 = 2131232824;

        public static final int icon_check_true = 2131232825;

        public static final int icon_check_true_v3 = 2131232826;

        public static final int icon_close = 2131232827;

        public static final int icon_close_gray = 2131232828;

        public static final int icon_close_red = 2131232829;

        public static final int icon_close_white = 2131232830;

        public static final int icon_file_adapter_video_play = 2131232832;

        public static final int icon_footer_tag = 2131232833;

        public static final int icon_more_black_mini = 2131232834;

        public static final int icon_more_triangle_white = 2131232835;

        public static final int icon_more_white_mini = 2131232836;

        public static final int icon_more_white_mini_small = 2131232837;

        public static final int icon_video_mute_false = 2131232855;

        public static final int icon_video_mute_true = 2131232856;

        public static final int icon_video_pause = 2131232857;

        public static final int icon_video_play = 2131232858;

        public static final int icon_video_replay = 2131232859;

        public static final int image_default_upload_pictures = 2131232911;

        public static final int image_diving_shadow = 2131232912;

        public static final int image_error = 2131232915;

        public static final int image_not_data = 2131232921;

        public static final int image_not_net = 2131232922;

        public static final int image_search_not_data = 2131232926;

        public static final int layer_web_progressbar = 2131233122;

        public static final int red_dot_circle = 2131233533;

        public static final int ripple_btn_rect_gradient_r50 = 2131233534;

        public static final int ripple_btn_rect_gray_r5 = 2131233535;

        public static final int ripple_btn_rect_light_r5 = 2131233536;

        public static final int ripple_btn_rect_light_r50 = 2131233537;

        public static final int ripple_btn_rect_orange_r50 = 2131233538;

        public static final int ripple_btn_rect_r5 = 2131233539;

        public static final int ripple_btn_rect_r50 = 2131233540;

        public static final int ripple_btn_rect_red_r5 = 2131233541;

        public static final int ripple_btn_warning_rect_r50 = 2131233542;

        public static final int selector_btn_bg = 2131233593;

        public static final int selector_btn_bg_r50 = 2131233594;

        public static final int selector_btn_gradient_bg_r50 = 2131233595;

        public static final int selector_check_btn = 2131233596;

        public static final int selector_check_btn_v2 = 2131233597;

        public static final int selector_check_btn_v3 = 2131233598;

        public static final int selector_check_state = 2131233599;

        public static final int selector_date_selection_day_bg = 2131233601;

        public static final int selector_switch_bg = 2131233620;

        public static final int selector_switch_bg_14 = 2131233621;

        public static final int shape_btn_rect_r50_h = 2131233642;

        public static final int shape_input_bg = 2131233643;

        public static final int shape_input_bg_r10 = 2131233644;

        public static final int shape_menu_bg = 2131233645;

        public static final int shape_rect_bg_bottom_r10 = 2131233647;

        public static final int shape_rect_bg_r10 = 2131233648;

        public static final int shape_rect_bg_r5 = 2131233649;

        public static final int shape_rect_bg_r50 = 2131233650;

        public static final int shape_rect_bg_top_r10 = 2131233651;

        public static final int shape_rect_bg_top_r20 = 2131233652;

        public static final int shape_rect_black_r10_h = 2131233653;

        public static final int shape_rect_black_r10_t66 = 2131233654;

        public static final int shape_rect_black_r10_tb3 = 2131233655;

        public static final int shape_rect_black_r50_h = 2131233656;

        public static final int shape_rect_black_r50_t66 = 2131233657;

        public static final int shape_rect_black_r5_h = 2131233658;

        public static final int shape_rect_black_r5_tb3 = 2131233659;

        public static final int shape_rect_black_white_r10_h = 2131233660;

        public static final int shape_rect_black_white_r50_h = 2131233661;

        public static final int shape_rect_color_accent_r10 = 2131233662;

        public static final int shape_rect_color_accent_r5 = 2131233663;

        public static final int shape_rect_color_accent_r50 = 2131233664;

        public static final int shape_rect_gray_r10 = 2131233665;

        public static final int shape_rect_gray_r5 = 2131233666;

        public static final int shape_rect_gray_r50 = 2131233667;

        public static final int shape_rect_gray_r50_hollow = 2131233668;

        public static final int shape_rect_light_gray_r5 = 2131233669;

        public static final int shape_rect_light_gray_r50 = 2131233670;

        public static final int shape_rect_light_main_r5 = 2131233671;

        public static final int shape_rect_light_main_r50 = 2131233672;

        public static final int shape_rect_light_red_r50 = 2131233673;

        public static final int shape_rect_main_color_r10 = 2131233674;

        public static final int shape_rect_main_color_r10_h = 2131233675;

        public static final int shape_rect_main_color_r5 = 2131233676;

        public static final int shape_rect_main_color_r50 = 2131233677;

        public static final int shape_rect_main_color_r50_h = 2131233678;

        public static final int shape_rect_orange_r3 = 2131233679;

        public static final int shape_rect_white_bottom_r10 = 2131233680;

        public static final int shape_rect_white_bottom_r20 = 2131233681;

        public static final int shape_rect_white_left_r50 = 2131233682;

        public static final int shape_rect_white_r10 = 2131233683;

        public static final int shape_rect_white_r15 = 2131233684;

        public static final int shape_rect_white_r20 = 2131233685;

        public static final int shape_rect_white_r5 = 2131233686;

        public static final int shape_rect_white_r50 = 2131233687;

        public static final int shape_rect_white_right_r50 = 2131233688;

        public static final int shape_rect_white_tc8 = 2131233689;

        public static final int shape_rect_white_top_r10 = 2131233690;

        public static final int shape_rect_white_top_r20 = 2131233691;

        public static final int shape_rect_yellow_r4 = 2131233692;

        public static final int shape_switch_false = 2131233694;

        public static final int shape_switch_thumb = 2131233695;

        public static final int shape_switch_true = 2131233696;

        public static final int shape_toast_bg = 2131233697;

        public static final int shape_transparent = 2131233698;

        public static final int video_bottom_progress = 2131233973;

        public static final int video_bottom_seek_progress = 2131233974;

        private drawable() {}
    }

    public static final class id {
        public static final int Full = 2131361799;

        public static final int Half = 2131361800;

        public static final int animationView = 2131361906;

        public static final int animation_view = 2131361908;

        public static final int back = 2131361940;

        public static final int back_tiny = 2131361944;

        public static final int battery_level = 2131361952;

        public static final int battery_time_layout = 2131361953;

        public static final int bottom_progress = 2131361972;

        public static final int bottom_seek_progress = 2131361973;

        public static final int btn1 = 2131361979;

        public static final int btn2 = 2131361980;

        public static final int btnOK = 2131362015;

        public static final int clarity = 2131362126;

        public static final int contentWrap = 2131362146;

        public static final int current = 2131362165;

        public static final int etEditText = 2131362275;

        public static final int flLayout = 2131362373;

        public static final int flTitle = 2131362377;

        public static final int floating_magnet_id = 2131362389;

        public static final int fullscreen = 2131362396;

        public static final int img_empty = 2131362456;

        public static final int img_no_net = 2131362457;

        public static final int ivBack = 2131362512;

        public static final int ivClean = 2131362527;

        public static final int ivClose = 2131362529;

        public static final int ivImage = 2131362555;

        public static final int ivItem = 2131362558;

        public static final int ivLift = 2131362561;

        public static final int ivRight = 2131362602;

        public static final int ivScreenshot = 2131362609;

        public static final int ivVideoPlay = 2131362638;

        public static final int iv_gift = 2131362656;

        public static final int layoutCamera = 2131362715;

        public static final int layoutCodeIdentification = 2131362722;

        public static final int layoutDateWheel = 2131362730;

        public static final int layoutDrag = 2131362738;

        public static final int layoutRemote = 2131362805;

        public static final int layoutSub = 2131362831;

        public static final int layoutTitle = 2131362841;

        public static final int layoutWeek = 2131362850;

        public static final int layoutWheel = 2131362851;

        public static final int layout_bottom = 2131362852;

        public static final int layout_top = 2131362856;

        public static final int llBottomSheet = 2131362884;

        public static final int llBtn = 2131362885;

        public static final int llHeaderLayout = 2131362893;

        public static final int llRight = 2131362902;

        public static final int llTitleText = 2131362915;

        public static final int ll_custom = 2131362922;

        public static final int ll_empty = 2131362925;

        public static final int ll_error = 2131362926;

        public static final int ll_loading = 2131362928;

        public static final int ll_timeout = 2131362930;

        public static final int loading = 2131362935;

        public static final int lvValue = 2131362942;

        public static final int mute = 2131363020;

        public static final int poster = 2131363351;

        public static final int replay_text = 2131363403;

        public static final int retry_btn = 2131363410;

        public static final int retry_layout = 2131363411;

        public static final int rlContent = 2131363428;

        public static final int rlMenu = 2131363433;

        public static final int rlTitle = 2131363441;

        public static final int rvData = 2131363470;

        public static final int rvDayOfMonth = 2131363471;

        public static final int rvMoreBtn = 2131363487;

        public static final int snackbar_action = 2131363617;

        public static final int srl_classics_arrow = 2131363639;

        public static final int srl_classics_more = 2131363641;

        public static final int srl_classics_progress = 2131363642;

        public static final int srl_classics_tag1 = 2131363643;

        public static final int srl_classics_tag2 = 2131363644;

        public static final int srl_classics_title = 2131363645;

        public static final int start = 2131363649;

        public static final int start_layout = 2131363654;

        public static final int statusBar = 2131363658;

        public static final int surface_container = 2131363680;

        public static final int tag_key_tacking_disable = 2131363713;

        public static final int tag_key_tacking_dynamic_view = 2131363714;

        public static final int tag_key_tacking_event_id = 2131363715;

        public static final int tag_key_tacking_extend_id = 2131363716;

        public static final int tag_key_tacking_extend_parans = 2131363717;

        public static final int tipView = 2131363755;

        public static final int title = 2131363756;

        public static final int total = 2131363768;

        public static final int tvCancel = 2131363810;

        public static final int tvColse = 2131363825;

        public static final int tvDay = 2131363843;

        public static final int tvDialogText1 = 2131363854;

        public static final int tvDialogText2 = 2131363855;

        public static final int tvDialogText3 = 2131363856;

        public static final int tvExplain = 2131363872;

        public static final int tvFriday = 2131363885;

        public static final int tvMessage = 2131363932;

        public static final int tvMonday = 2131363934;

        public static final int tvRetry = 2131363991;

        public static final int tvRitht = 2131363994;

        public static final int tvSaturday = 2131364003;

        public static final int tvStatus = 2131364043;

        public static final int tvSunday = 2131364052;

        public static final int tvText = 2131364061;

        public static final int tvThursday = 2131364063;

        public static final int tvTip = 2131364071;

        public static final int tvTips = 2131364072;

        public static final int tvTitle = 2131364075;

        public static final int tvTitleTips = 2131364077;

        public static final int tvTuesday = 2131364084;

        public static final int tvWednesday = 2131364111;

        public static final int tvYearAndMonth = 2131364116;

        public static final int tv_no_net = 2131364157;

        public static final int tv_tips = 2131364180;

        public static final int vRangeBg = 2131364217;

        public static final int video_current_time = 2131364221;

        public static final int viewBackground = 2131364230;

        public static final int viewBg = 2131364233;

        public static final int viewDiving = 2131364246;

        public static final int viewLayout = 2131364262;

        public static final int viewRefreshLayout = 2131364275;

        public static final int vpDate = 2131364312;

        public static final int web_pb = 2131364321;

        public static final int wv_web = 2131364358;

        private id() {}
    }

    public static final class layout {
        public static final int activity_base_list = 2131558428;

        public static final int activity_base_title = 2131558429;

        public static final int activity_qrcode_scanning = 2131558446;

        public static final int activity_web = 2131558451;

        public static final int base_dialog_bottom_drag = 2131558506;

        public static final int custom_classics_footer = 2131558508;

        public static final int custom_more_classics_footer = 2131558510;

        public static final int dialog_input_layout = 2131558571;

        public static final int dialog_input_layout_bottom = 2131558572;

        public static final int dialog_letter_tip = 2131558578;

        public static final int dialog_list = 2131558579;

        public static final int dialog_permissons_explain = 2131558582;

        public static final int dialog_qr_scanning_multiple = 2131558585;

        public static final int dialog_select_date_wheel = 2131558587;

        public static final int dialog_select_list_wheel = 2131558588;

        public static final int dialog_view_layout = 2131558593;

        public static final int item_base_title_right_image = 2131558630;

        public static final int item_dialog_list = 2131558632;

        public static final int item_upload_file = 2131558681;

        public static final int layout_activity_qr_scanning_camera = 2131558711;

        public static final int layout_custom = 2131558714;

        public static final int layout_empty = 2131558716;

        public static final int layout_error = 2131558717;

        public static final int layout_loading = 2131558729;

        public static final int layout_lottie_loading = 2131558730;

        public static final int layout_lottie_right = 2131558731;

        public static final int layout_lottie_wrong = 2131558732;

        public static final int layout_net_work = 2131558736;

        public static final int layout_search_not_data = 2131558739;

        public static final int layout_search_tips = 2131558740;

        public static final int layout_timeout = 2131558742;

        public static final int layout_video = 2131558743;

        public static final int toast_layout = 2131558849;

        public static final int view_date_selection = 2131559141;

        public static final int view_date_selection_item = 2131559142;

        public static final int view_date_selection_item_day = 2131559143;

        private layout() {}
    }

    public static final class mipmap {
        public static final int icon_back_left_white = 2131755036;

        public static final int icon_car_unselected = 2131755039;

        public static final int icon_checked = 2131755043;

        public static final int icon_close_main_color = 2131755045;

        public static final int icon_delete = 2131755046;

        public static final int icon_edit = 2131755047;

        public static final int icon_location_red = 2131755062;

        public static final int icon_plane_selected = 2131755073;

        public static final int icon_plane_unselected = 2131755074;

        public static final int icon_refresh = 2131755076;

        public static final int icon_share_to_external = 2131755092;

        public static final int icon_unchecked = 2131755106;

        public static final int user_icon_qr_scanning_check = 2131755539;

        private mipmap() {}
    }

    public static final class string {
        public static final int FixedBottomSheetBehavior = 2131886080;

        public static final int LinkageBottomSheetBehavior = 2131886081;

        public static final int app_name = 2131886129;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131951635;

        public static final int bottomDialog = 2131952842;

        public static final int DialogTheme = 2131951929;

        public static final int BottomDialog_Animation = 2131951913;

        public static final int Dialog = 2131951925;

        public static final int DialogBg = 2131951926;

        public static final int StartAppTheme = 2131952100;

        public static final int UpdateAppDialog = 2131952449;

        public static final int WheelCustomStyle = 2131952450;

        public static final int app_tip_dialog_wrap = 2131952835;

        public static final int bottomBtnStyle = 2131952841;

        public static final int btnStyle50 = 2131952843;

        public static final int btnWarningStyle50 = 2131952844;

        public static final int centerDialog = 2131952845;

        public static final int dialog_activity_theme = 2131952850;

        public static final int divingHStyle = 2131952852;

        public static final int divingWStyle = 2131952853;

        private style() {}
    }

    public static final class styleable {
        public static final int CircleProgressBar_arcColor = 0;

        public static final int CircleProgressBar_arcWidth = 1;

        public static final int[] CircleProgressBar = new int[] {R.attr.arcColor, R.attr.arcWidth, R.attr.circleColor,
                R.attr.circleWidth, R.attr.maxProgress, R.attr.progress, R.attr.textColor, R.attr.textSize};

        public static final int CircleProgressBar_circleColor = 2;

        public static final int CircleProgressBar_circleWidth = 3;

        public static final int CircleProgressBar_maxProgress = 4;

        public static final int CircleProgressBar_progress = 5;

        public static final int CircleProgressBar_textColor = 6;

        public static final int CircleProgressBar_textSize = 7;

        public static final int KrcView_current_line_highLight_text_color = 0;

        public static final int KrcView_current_line_text_color = 1;

        public static final int KrcView_current_line_top_offset = 2;

        public static final int[] KrcView = new int[] {R.attr.current_line_highLight_text_color,
                R.attr.current_line_text_color, R.attr.current_line_top_offset, R.attr.isUserInputEnabled,
                R.attr.lineSpace, R.attr.located_view_layout, R.attr.maxWordsPerLine, R.attr.max_text_size,
                R.attr.min_text_size, R.attr.normal_text_color};

        public static final int KrcView_isUserInputEnabled = 3;

        public static final int KrcView_lineSpace = 4;

        public static final int KrcView_located_view_layout = 5;

        public static final int KrcView_maxWordsPerLine = 6;

        public static final int KrcView_max_text_size = 7;

        public static final int KrcView_min_text_size = 8;

        public static final int KrcView_normal_text_color = 9;

        public static final int LetterView_dWidth = 0;

        public static final int[] LetterView = new int[] {R.attr.dWidth, R.attr.defaultTextColor, R.attr.selectColor,
                R.attr.textSize, R.attr.textSpace, R.attr.touchBgColor, R.attr.touchTextColor};

        public static final int LetterView_defaultTextColor = 1;

        public static final int LetterView_selectColor = 2;

        public static final int LetterView_textSize = 3;

        public static final int LetterView_textSpace = 4;

        public static final int LetterView_touchBgColor = 5;

        public static final int LetterView_touchTextColor = 6;

        public static final int[] LinkageBottomSheetBehavior = new int[] {R.attr.behavior_scrollOutViewId};

        public static final int LinkageBottomSheetBehavior_behavior_scrollOutViewId = 0;

        public static final int RatingBar_clickable = 0;

        public static final int[] RatingBar = new int[] {R.attr.clickable, R.attr.starCount, R.attr.starEmpty,
                R.attr.starFill, R.attr.starHalf, R.attr.starImageSize, R.attr.starPadding, R.attr.starStep,
                R.attr.stepSize};

        public static final int RatingBar_starCount = 1;

        public static final int RatingBar_starEmpty = 2;

        public static final int RatingBar_starFill = 3;

        public static final int RatingBar_starHalf = 4;

        public static final int RatingBar_starImageSize = 5;

        public static final int RatingBar_starPadding = 6;

        public static final int RatingBar_starStep = 7;

        public static final int RatingBar_stepSize = 8;

        public static final int StrokeTextView_strokeColor = 0;

        public static final int[] StrokeTextView = new int[] {R.attr.strokeColor};

        public static final int SwipeMenuLayout_ios = 0;

        public static final int[] SwipeMenuLayout = new int[] {R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};

        public static final int SwipeMenuLayout_leftSwipe = 1;

        public static final int SwipeMenuLayout_swipeEnable = 2;

        public static final int TintImageView_tintColor = 0;

        public static final int[] TintImageView = new int[] {R.attr.tintColor};

        public static final int TintTexView_tintColor = 0;

        public static final int[] TintTexView = new int[] {R.attr.tintColor};

        private styleable() {}
    }
}
