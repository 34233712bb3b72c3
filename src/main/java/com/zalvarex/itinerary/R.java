package com.zalvarex.itinerary;

public final class R {
  private R() {
  }

  public static final class attr {
    /**
     * Corner radius for the bottom-left and bottom-right corners.
     * <p>Must be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:]type:name".
     * <p>Must be a dimension value, which is a floating point number appended with a unit such as "14.5sp".
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int bottomCornerRadius = 2130968770;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as "14.5sp".
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int dashGap = 2130969006;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as "14.5sp".
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int dashThickness = 2130969007;
    /**
     * Must be a dimension value, which is a floating point number appended with a unit such as "14.5sp".
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int dashWidth = 2130969008;
    /**
     * <p>Must be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:]type:name".
     * <p>May be a color value, in the form of "#rgb", "#argb", "#rrggbb", or "#aarrggbb".
     * <p>May be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:]type:name".
     */
    public static final int divider_line_color = 2130969043;
    /**
     * <p>Must be one of the following constant values.
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <thead>
     * <tr>
     * <th>Constant</th>
     * <th>Value</th>
     * <th>Description</th>
     * </tr>
     * </thead>
     * <tr><td><code>horizontal</code></td><td>0</td><td></td></tr>
     * <tr><td><code>vertical</code></td><td>1</td><td></td></tr>
     * </table>
     */
    public static final int divider_orientation = 2130969044;
    /**
     * Color of the grid lines.
     * <p>Must be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:]type:name".
     * <p>May be a color value, in the form of "#rgb", "#argb", "#rrggbb", or "#aarrggbb".
     */
    public static final int gridColor = 2130969196;
    /**
     * Size of each grid cell in pixels.
     * <p>Must be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:]type:name".
     * <p>Must be a dimension value, which is a floating point number appended with a unit such as "14.5sp".
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int gridSize = 2130969197;
    /**
     * Width of the grid lines in pixels.
     * <p>Must be a reference to another resource, in the form "@[+][package:]type:name" or to a theme attribute in the form "?[package:]type:name".
     * <p>Must be a dimension value, which is a floating point number appended with a unit such as "14.5sp".
     * Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int gridStrokeWidth = 2130969198;

    private attr() {
    }
  }
  public static final class color {
    public static final int itinerary_bg_grey = 2131099850;
    /**
     * Color for current location background in location for customer's selected location
     */
    public static final int itinerary_bg_location_now_item = 2131099851;
    public static final int itinerary_color_red_bg = 2131099852;
    /**
     * Color for footprint text color
     */
    public static final int itinerary_footprint_text_color = 2131099853;
    public static final int itinerary_footprint_text_color_important = 2131099854;
    public static final int itinerary_light_blue_background = 2131099855;
    public static final int itinerary_luggage_ware_house_border = 2131099856;
    public static final int itinerary_main_bg = 2131099857;
    public static final int itinerary_normal_text_black = 2131099858;
    public static final int itinerary_normal_text_white = 2131099859;
    public static final int itinerary_note_line = 2131099860;

    private color() {
    }
  }
  public static final class dimen {
    public static final int itinerary_gradient_distance = 2131165459;
    public static final int itinerary_search_icon_margin_start = 2131165460;

    private dimen() {
    }
  }
  public static final class drawable {
    /**
     * 渐变背景
     */
    public static final int bg_customizeditinerary_content = 2131231226;
    /**
     * Background drawable for date confirmation button with red stroke
     */
    public static final int bg_date_confirm_btn = 2131231227;
    /**
     * Background drawable for itinerary luggage dialog header
     */
    public static final int bg_dialog_itinerary_luggage_header = 2131231229;
    /**
     * 我的足迹左边线
     */
    public static final int bg_footprint_title_left_line = 2131231230;
    /**
     * 我的足迹右边线
     */
    public static final int bg_footprint_title_right_line = 2131231231;
    /**
     * 背景删除
     */
    public static final int bg_item_delete = 2131231232;
    /**
     * 热门城市
     */
    public static final int bg_item_target_location_head_line = 2131231233;
    public static final int bg_itinearay_option_dsr_line_left = 2131231234;
    public static final int bg_itinearay_option_dsr_line_right = 2131231235;
    public static final int bg_itinearay_search_currentlocation_btn = 2131231236;
    /**
     * 圆角黑色控件
     */
    public static final int bg_itinerary_black_raduis20 = 2131231237;
    public static final int bg_itinerary_black_raduis4 = 2131231238;
    public static final int bg_itinerary_black_raduis67 = 2131231239;
    /**
     * 圆角黑色描边
     */
    public static final int bg_itinerary_black_stroke_10 = 2131231240;
    /**
     * 背景 行程御用list控件 取消按钮
     */
    public static final int bg_itinerary_btn_cancel = 2131231241;
    /**
     * 背景 行程御用list控件 保存按钮
     */
    public static final int bg_itinerary_btn_confirm = 2131231242;
    public static final int bg_itinerary_coustem_button_step_selected = 2131231243;
    public static final int bg_itinerary_coustem_button_step_unselected = 2131231244;
    public static final int bg_itinerary_customer_location_menu_item_bottom = 2131231245;
    public static final int bg_itinerary_customer_location_menu_item_current = 2131231246;
    public static final int bg_itinerary_customer_location_menu_item_normal = 2131231247;
    public static final int bg_itinerary_customer_location_menu_item_top = 2131231248;
    public static final int bg_itinerary_customer_step1_btn_unknown = 2131231249;
    public static final int bg_itinerary_customer_step_dashed_line = 2131231250;
    public static final int bg_itinerary_customzied_commont_gray = 2131231251;
    public static final int bg_itinerary_gray_raduis10 = 2131231252;
    /**
     * 圆角灰色控件
     */
    public static final int bg_itinerary_gray_raduis24 = 2131231253;
    public static final int bg_itinerary_gray_raduis4 = 2131231254;
    public static final int bg_itinerary_gray_raduis41 = 2131231255;
    /**
     * 实心灰色背景
     */
    public static final int bg_itinerary_gray_solid_raduis4 = 2131231256;
    public static final int bg_itinerary_gray_stroke_r2 = 2131231257;
    public static final int bg_itinerary_import_dialog_content = 2131231258;
    /**
     * 导入弹窗 ，输入链接的框
     */
    public static final int bg_itinerary_import_link_paste = 2131231259;
    public static final int bg_itinerary_import_link_start = 2131231260;
    public static final int bg_itinerary_location_history = 2131231261;
    /**
     * 背景 行程御用 导航条当前城市
     */
    public static final int bg_itinerary_location_now_item = 2131231262;
    public static final int bg_itinerary_main_h_white_10 = 2131231263;
    public static final int bg_itinerary_plan_result_touch_line = 2131231264;
    /**
     * 行程列表 背景 上下灰色， 中间白色
     */
    public static final int bg_itinerary_plane_list_item = 2131231265;
    /**
     * 行程列表 背景 */
    public static final int bg_itinerary_planne_list_note = 2131231266;
    public static final int bg_itinerary_red_raduis10 = 2131231267;
    public static final int bg_itinerary_red_raduis24 = 2131231268;
    /**
     * 红色背景圆角
     */
    public static final int bg_itinerary_red_raduis4 = 2131231269;
    public static final int bg_itinerary_red_raduis67 = 2131231270;
    /**
     * 红色边框圆角
     */
    public static final int bg_itinerary_red_stroke_raduis10 = 2131231271;
    public static final int bg_itinerary_red_stroke_raduis67 = 2131231272;
    public static final int bg_itinerary_route_planning_activity_search = 2131231273;
    /**
     * 行程规划 选择历史记录及当前定位背景
     */
    public static final int bg_itinerary_route_planning_examine = 2131231274;
    /**
     * 行程规划 所有城市列表背景
     */
    public static final int bg_itinerary_route_planning_list = 2131231275;
    /**
     * 行程规划 选择城市背景
     */
    public static final int bg_itinerary_route_planning_location_background = 2131231276;
    public static final int bg_itinerary_route_planning_search = 2131231277;
    public static final int bg_itinerary_search_nothing_item = 2131231278;
    public static final int bg_itinerary_tab_add_day = 2131231279;
    /**
     * drwable selector for tab backgrand
     */
    public static final int bg_itinerary_tab_day = 2131231280;
    public static final int bg_itinerary_table_bottom_line = 2131231281;
    public static final int bg_itinerary_text_more_info = 2131231282;
    public static final int bg_itinerary_top = 2131231283;
    public static final int bg_itinerary_top_white = 2131231284;
    public static final int bg_itinerary_white_raduis10 = 2131231285;
    public static final int bg_itinerary_white_raduis4 = 2131231286;
    /**
     * 圆角白色背景
     */
    public static final int bg_itinerary_white_raduis67 = 2131231287;
    /**
     * 地图气泡背景箭头朝下
     */
    public static final int bg_marker_left_top_overview = 2131231288;
    /**
     * 字帆下拉数字背景
     */
    public static final int bg_oval_red = 2131231290;
    public static final int bg_plan_result_luggage_content = 2131231291;
    /**
     * 详情 行李提醒背景
     */
    public static final int bg_plan_result_luggage_title = 2131231292;
    public static final int bg_plan_result_note_content = 2131231293;
    public static final int bg_plan_result_note_line = 2131231294;
    public static final int bg_plan_result_note_title = 2131231295;
    public static final int bg_plan_result_note_title_r20 = 2131231296;
    /**
     * 我的行程详情 头部列表图标白色背景
     */
    public static final int bg_plan_result_top_list_selected_bg = 2131231297;
    /**
     * 我的行程详情 头部列表图标红色背景
     */
    public static final int bg_plan_result_top_list_unselected_bg = 2131231298;
    public static final int bg_planlist_item_status = 2131231299;
    public static final int bg_planning_content = 2131231300;
    public static final int bg_planning_head = 2131231301;
    public static final int bg_planning_head_top_text = 2131231302;
    public static final int bg_planresult_schedule_add_spot = 2131231303;
    public static final int bg_retention_top = 2131231304;
    public static final int bg_schedule_num_bg = 2131231305;
    public static final int bg_solid_white_r30 = 2131231306;
    public static final int bg_step2_recommont_line = 2131231307;
    public static final int bg_stroke_red_solid_white_r30 = 2131231308;
    public static final int bg_stroke_red_solid_white_r6 = 2131231309;
    public static final int bg_tv_create_itinerary = 2131231310;
    /**
     * TabLayout 选择状态的下划动画
     */
    public static final int date_tab_indicator = 2131231411;
    public static final int decoration_itinerary_planning_child = 2131231501;
    public static final int decoration_itinerary_planning_parent = 2131231502;
    public static final int diray_list_bg = 2131231617;
    public static final int ic_launcher_background = 2131232790;
    public static final int ic_launcher_foreground = 2131232791;
    public static final int icon_edit = 2131232831;
    public static final int img_bg_dairy_detail_header = 2131232928;
    /**
     * 首页定制行程入口
     */
    public static final int img_custom_itinerary = 2131232929;
    public static final int img_dakawancheng = 2131232930;
    public static final int img_default = 2131232931;
    public static final int img_default_avatar = 2131232932;
    public static final int img_diary_bg_1 = 2131232933;
    public static final int img_diary_bg_2 = 2131232934;
    public static final int img_diary_forward = 2131232935;
    public static final int img_dzxc = 2131232936;
    public static final int img_footprint_header = 2131232937;
    public static final int img_footprint_map_data_bg = 2131232938;
    public static final int img_header_bg = 2131232939;
    public static final int img_ilinerar_hot = 2131232940;
    public static final int img_itinerary_coustemed_head = 2131232941;
    public static final int img_itinerary_customized = 2131232942;
    public static final int img_itinerary_import = 2131232943;
    public static final int img_itinerary_preference = 2131232944;
    public static final int img_itinerary_state_bg = 2131232945;
    public static final int img_line_diary_content = 2131232946;
    public static final int img_logo = 2131232947;
    public static final int img_main_recommend = 2131232948;
    public static final int img_map_bottom_bg = 2131232949;
    public static final int img_map_line_bg = 2131232950;
    public static final int img_my_footprint = 2131232951;
    public static final int img_search_nothing = 2131232952;
    public static final int img_top_share_shadow = 2131232953;
    public static final int img_travel_edit_delete = 2131232954;
    public static final int img_travel_edit_drag = 2131232955;
    public static final int img_yjdr = 2131232956;
    /**
     * 列表间隔
     */
    public static final int item_decoration_itinerary_h_16r = 2131232965;
    public static final int itemdecoration_itinerary_plan_schedule = 2131232966;
    /**
     * 列表间隔
     */
    public static final int itemdecoration_itinerary_step2_hot_list = 2131232967;
    /**
     * 列表间隔
     */
    public static final int itemdecoration_itinerary_step2_recommoned_list = 2131232968;
    public static final int itinerary_bg_item = 2131232969;
    public static final int itinerary_dialog_import_plane = 2131232970;
    public static final int itinerary_laylist_luggage_warehouse_border_all = 2131232971;
    public static final int itinerary_laylist_luggage_warehouse_border_bottom = 2131232972;
    public static final int itinerary_laylist_luggage_warehouse_border_center = 2131232973;
    public static final int itinerary_laylist_luggage_warehouse_border_top = 2131232974;
    public static final int lay_list_schedule_distanc_line = 2131233111;
    public static final int layer_tab_indicator_plane_details = 2131233121;
    public static final int laylist_topred_bottpmwhile = 2131233123;
    public static final int line_schedule_base_line = 2131233126;
    public static final int oval_gray_r10 = 2131233434;
    /**
     * 行程御用选择状态
     */
    public static final int selector_itinerary_customer_step_bg = 2131233602;
    /**
     * 行程御用选择状态
     */
    public static final int selector_itinerary_customer_step_textcolor = 2131233603;
    /**
     * 交通方式 -- 车的selector
     */
    public static final int selector_itinerary_icon_car = 2131233604;
    public static final int selector_itinerary_icon_plane = 2131233605;
    public static final int selector_itinerary_option_check_bg = 2131233606;
    public static final int selector_itinerary_plan_result_arrow = 2131233607;
    public static final int selector_itinerary_schedule_clockin_bg = 2131233608;
    public static final int selector_itinerary_schedule_clockin_textcolor = 2131233609;
    public static final int selector_itinerary_text_check_bg = 2131233610;
    /**
     * 文字点击状态下颜色控制
     */
    public static final int selector_itinerary_text_check_red_black_color = 2131233611;
    public static final int selector_itinerary_text_red_black_color = 2131233612;
    public static final int selector_itinerary_text_select_red_black_color = 2131233613;
    public static final int selector_itinerary_travel_option_check_bg = 2131233614;
    public static final int selector_itinerary_travel_option_select_bg = 2131233615;
    public static final int selector_plan_result_top_list_item_bg = 2131233618;
    public static final int selector_plan_result_top_list_item_text_color = 2131233619;
    public static final int shape_red_short_line = 2131233693;
    public static final int travel_icon_circle_close_white = 2131233791;
    public static final int travel_image_feedback_dialog_header = 2131233836;
    /**
     * 搜索界面 搜索类型选择 样式 背景色
     */
    public static final int travel_selector_rbtn_search_type = 2131233857;
    /**
     * 搜索界面 搜索类型选择 样式  字体色
     */
    public static final int travel_selector_search_rbtn_text_color = 2131233877;
    /**
     * 搜索界面 黑色实心 角标半径4
     */
    public static final int travel_shape_search_input_bg_black = 2131233917;
    public static final int travel_shape_search_location_bg = 2131233919;

    private drawable() {
    }
  }
  public static final class id {
    public static final int LavLoading = 2131361801;
    public static final int animation_plan = 2131361907;
    public static final int appBar = 2131361909;
    public static final int bg_header = 2131361961;
    public static final int bottomLine = 2131361969;
    public static final int btn1 = 2131361979;
    public static final int btn2 = 2131361980;
    public static final int btnAdd = 2131361981;
    public static final int btnCancel = 2131361987;
    public static final int btnImport = 2131362004;
    public static final int btnRetry = 2131362022;
    public static final int btnSave = 2131362023;
    public static final int btnSearch = 2131362024;
    public static final int cb = 2131362071;
    public static final int cb_check = 2131362082;
    public static final int cd_content = 2131362085;
    public static final int cl = 2131362103;
    public static final int clBottom = 2131362104;
    public static final int clConfirm = 2131362105;
    public static final int clContent = 2131362106;
    public static final int clDays = 2131362107;
    public static final int clGoods = 2131362108;
    public static final int clHeader = 2131362109;
    public static final int clItem = 2131362110;
    public static final int clLast = 2131362111;
    public static final int clLine = 2131362112;
    public static final int clList = 2131362113;
    public static final int clNothing = 2131362114;
    public static final int clStart = 2131362115;
    public static final int clTilte = 2131362116;
    public static final int clTitle = 2131362117;
    public static final int clTitleContent = 2131362118;
    public static final int cl_content = 2131362119;
    public static final int cl_create_itinerary = 2131362120;
    public static final int cl_data = 2131362121;
    public static final int cl_link = 2131362122;
    public static final int cl_location = 2131362123;
    public static final int cl_recommend = 2131362124;
    public static final int cl_search = 2131362125;
    public static final int collapsingToolbarLayout = 2131362134;
    public static final int cv_back = 2131362170;
    public static final int cv_map_state = 2131362171;
    public static final int cv_share = 2131362172;
    public static final int dv_date = 2131362251;
    public static final int edit_child_index_tag = 2131362256;
    public static final int edit_super_index_tag = 2131362258;
    public static final int elEdit = 2131362259;
    public static final int etGood = 2131362276;
    public static final int etRemark = 2131362281;
    public static final int etSearch = 2131362282;
    public static final int flData = 2131362371;
    public static final int flDk = 2131362372;
    public static final int flRj = 2131362375;
    public static final int flSpot = 2131362376;
    public static final int flTitle = 2131362377;
    public static final int flXc = 2131362379;
    public static final int fl_content = 2131362381;
    public static final int fragmentContainer = 2131362393;
    public static final int glPhotos = 2131362404;
    public static final int guideline = 2131362416;
    public static final int horizontal = 2131362425;
    public static final int includeAlbum = 2131362460;
    public static final int includeArea = 2131362461;
    public static final int includeDiary = 2131362462;
    public static final int includeHeader = 2131362463;
    public static final int includePlan = 2131362464;
    public static final int includeSpot = 2131362465;
    public static final int includeTitle = 2131362466;
    public static final int include_days = 2131362467;
    public static final int include_vehicle = 2131362468;
    public static final int inludeCity = 2131362474;
    public static final int inludeStep1 = 2131362475;
    public static final int inludeStep2 = 2131362476;
    public static final int inludeStep3 = 2131362477;
    public static final int inludeStep4 = 2131362478;
    public static final int inludeStep5 = 2131362479;
    public static final int item_add_id = 2131362487;
    public static final int item_del_id = 2131362488;
    public static final int item_stable_id = 2131362489;
    public static final int iv = 2131362491;
    public static final int iv1 = 2131362492;
    public static final int iv2 = 2131362493;
    public static final int iv3 = 2131362494;
    public static final int ivAdd = 2131362496;
    public static final int ivAddHotel = 2131362497;
    public static final int ivB = 2131362511;
    public static final int ivBack = 2131362512;
    public static final int ivBottomShadow = 2131362515;
    public static final int ivCity = 2131362523;
    public static final int ivCk = 2131362526;
    public static final int ivClean = 2131362527;
    public static final int ivClose = 2131362529;
    public static final int ivDel = 2131362531;
    public static final int ivDelete = 2131362532;
    public static final int ivDeleteHistory = 2131362533;
    public static final int ivEdit = 2131362539;
    public static final int ivEditIcon = 2131362540;
    public static final int ivEditTitle = 2131362541;
    public static final int ivExpand = 2131362542;
    public static final int ivExplain = 2131362543;
    public static final int ivFootprintText = 2131362546;
    public static final int ivFoward = 2131362548;
    public static final int ivHead = 2131362553;
    public static final int ivIcon = 2131362554;
    public static final int ivImg = 2131362557;
    public static final int ivLine = 2131362562;
    public static final int ivLocation = 2131362564;
    public static final int ivLuggage = 2131362567;
    public static final int ivMap = 2131362569;
    public static final int ivMapExpand = 2131362570;
    public static final int ivMore = 2131362572;
    public static final int ivNote = 2131362580;
    public static final int ivPhotos = 2131362584;
    public static final int ivRemarkPhoto = 2131362598;
    public static final int ivRight = 2131362602;
    public static final int ivScheduleEdit = 2131362608;
    public static final int ivSearch = 2131362610;
    public static final int ivSelected = 2131362612;
    public static final int ivShadow = 2131362614;
    public static final int ivShare = 2131362615;
    public static final int ivSlot = 2131362618;
    public static final int ivTip = 2131362627;
    public static final int ivTopShadow = 2131362630;
    public static final int ivType = 2131362634;
    public static final int iv_back = 2131362646;
    public static final int iv_bg_image = 2131362648;
    public static final int iv_close = 2131362649;
    public static final int iv_cover = 2131362650;
    public static final int iv_customized = 2131362651;
    public static final int iv_delete = 2131362652;
    public static final int iv_end_data = 2131362654;
    public static final int iv_end_location = 2131362655;
    public static final int iv_hot = 2131362657;
    public static final int iv_icon_img = 2131362658;
    public static final int iv_icon_link = 2131362659;
    public static final int iv_import = 2131362660;
    public static final int iv_input = 2131362661;
    public static final int iv_itinerary_preference = 2131362662;
    public static final int iv_line = 2131362663;
    public static final int iv_location = 2131362664;
    public static final int iv_location_input = 2131362665;
    public static final int iv_map_state = 2131362666;
    public static final int iv_recommend = 2131362668;
    public static final int iv_refresh = 2131362669;
    public static final int iv_schedule_icon = 2131362670;
    public static final int iv_start_data = 2131362672;
    public static final int iv_start_location = 2131362673;
    public static final int iv_start_location_input = 2131362674;
    public static final int iv_state_tim = 2131362675;
    public static final int iv_travel_type = 2131362678;
    public static final int layoutContent = 2131362724;
    public static final int layoutContext = 2131362725;
    public static final int layoutCreateItinerary = 2131362727;
    public static final int layoutDialog = 2131362736;
    public static final int layoutDrag = 2131362738;
    public static final int layoutEdit = 2131362741;
    public static final int layoutEditBtn = 2131362742;
    public static final int layoutFragment = 2131362749;
    public static final int layoutHeader = 2131362756;
    public static final int layoutHeightlight = 2131362757;
    public static final int layoutHistory = 2131362758;
    public static final int layoutHistoryAndLocation = 2131362759;
    public static final int layoutHot = 2131362760;
    public static final int layoutImage = 2131362761;
    public static final int layoutLoading = 2131362770;
    public static final int layoutLocation = 2131362771;
    public static final int layoutOverview = 2131362790;
    public static final int layoutRemark = 2131362803;
    public static final int layoutRemarkPhoto = 2131362804;
    public static final int layoutSearch = 2131362819;
    public static final int layoutSearchResult = 2131362820;
    public static final int layoutSheet = 2131362824;
    public static final int layoutStart = 2131362826;
    public static final int layoutTab = 2131362834;
    public static final int layoutTitle = 2131362841;
    public static final int layout_select_day = 2131362855;
    public static final int leftLine = 2131362862;
    public static final int line = 2131362868;
    public static final int line_step1_2 = 2131362873;
    public static final int line_step2_3 = 2131362874;
    public static final int llBottomBtn = 2131362883;
    public static final int llContent = 2131362887;
    public static final int llCount = 2131362889;
    public static final int llDistance = 2131362891;
    public static final int llFriends = 2131362892;
    public static final int llNothing = 2131362898;
    public static final int llOverview = 2131362900;
    public static final int llPhoto = 2131362901;
    public static final int llRoot = 2131362903;
    public static final int llSpot = 2131362905;
    public static final int llStep = 2131362906;
    public static final int llText = 2131362909;
    public static final int llTitle = 2131362914;
    public static final int llWx = 2131362917;
    public static final int ll_content = 2131362920;
    public static final int ll_date = 2131362923;
    public static final int ll_distance = 2131362924;
    public static final int ll_hot = 2131362927;
    public static final int ll_select = 2131362929;
    public static final int ll_title = 2131362931;
    public static final int mRefreshLayout = 2131362944;
    public static final int mapView = 2131362949;
    public static final int npDays = 2131363289;
    public static final int np_days = 2131363290;
    public static final int ns = 2131363291;
    public static final int nsFuzzy = 2131363292;
    public static final int nsv_content = 2131363295;
    public static final int ovalBottom = 2131363322;
    public static final int ovalTop = 2131363323;
    public static final int rb_budget1 = 2131363367;
    public static final int rb_budget2 = 2131363368;
    public static final int rb_budget3 = 2131363369;
    public static final int rb_stype1 = 2131363373;
    public static final int rb_stype2 = 2131363374;
    public static final int rb_stype3 = 2131363375;
    public static final int rb_stype4 = 2131363376;
    public static final int rb_tempo1 = 2131363377;
    public static final int rb_tempo2 = 2131363378;
    public static final int rb_tempo3 = 2131363379;
    public static final int rgType = 2131363416;
    public static final int rg_budget = 2131363418;
    public static final int rg_tempo = 2131363420;
    public static final int rl = 2131363426;
    public static final int rlAdd = 2131363427;
    public static final int rlEdit = 2131363429;
    public static final int rlImport = 2131363431;
    public static final int rlTip = 2131363440;
    public static final int rlTitle = 2131363441;
    public static final int rl_slide = 2131363453;
    public static final int root = 2131363456;
    public static final int rv = 2131363461;
    public static final int rvAlbum = 2131363462;
    public static final int rvBudget = 2131363465;
    public static final int rvContent = 2131363469;
    public static final int rvData = 2131363470;
    public static final int rvGoods = 2131363477;
    public static final int rvHistory = 2131363478;
    public static final int rvPhotos = 2131363494;
    public static final int rvPreference = 2131363498;
    public static final int rvScenicPhoto = 2131363504;
    public static final int rvSpot = 2131363508;
    public static final int rvTempo = 2131363510;
    public static final int rv_hot_list = 2131363519;
    public static final int rv_item = 2131363521;
    public static final int rv_menu = 2131363522;
    public static final int rv_planning = 2131363523;
    public static final int rv_recommoned = 2131363524;
    public static final int rv_selected = 2131363525;
    public static final int statusBar = 2131363658;
    public static final int tab = 2131363692;
    public static final int tabMode = 2131363705;
    public static final int tab_layout = 2131363708;
    public static final int text_watcher_tag = 2131363743;
    public static final int tv = 2131363782;
    public static final int tvAdd = 2131363786;
    public static final int tvAddress = 2131363787;
    public static final int tvCancel = 2131363810;
    public static final int tvCheckInCount = 2131363815;
    public static final int tvClockin = 2131363820;
    public static final int tvComplete = 2131363826;
    public static final int tvConfirm = 2131363827;
    public static final int tvContent = 2131363830;
    public static final int tvCount = 2131363835;
    public static final int tvCreated = 2131363836;
    public static final int tvDateTime = 2131363842;
    public static final int tvDel = 2131363847;
    public static final int tvDelete = 2131363848;
    public static final int tvDes = 2131363849;
    public static final int tvDialogText1 = 2131363854;
    public static final int tvDialogText2 = 2131363855;
    public static final int tvDialogText3 = 2131363856;
    public static final int tvDistance = 2131363857;
    public static final int tvEdit = 2131363861;
    public static final int tvEnd = 2131363862;
    public static final int tvExplain = 2131363872;
    public static final int tvFeedback = 2131363876;
    public static final int tvFoward = 2131363884;
    public static final int tvGet = 2131363886;
    public static final int tvHeightlight = 2131363893;
    public static final int tvHeightlightTitle = 2131363894;
    public static final int tvHighlightsContent = 2131363895;
    public static final int tvHistory = 2131363896;
    public static final int tvIdentify = 2131363897;
    public static final int tvItem = 2131363907;
    public static final int tvKeyText = 2131363910;
    public static final int tvLastTitle = 2131363914;
    public static final int tvLocation = 2131363920;
    public static final int tvLocationText = 2131363923;
    public static final int tvMainTitle = 2131363928;
    public static final int tvMessage = 2131363932;
    public static final int tvNav = 2131363943;
    public static final int tvNote = 2131363948;
    public static final int tvOpenTime = 2131363954;
    public static final int tvOverview = 2131363957;
    public static final int tvOverviewTitle = 2131363958;
    public static final int tvPaste = 2131363960;
    public static final int tvPhone = 2131363963;
    public static final int tvPlayTime = 2131363967;
    public static final int tvRecommend = 2131363979;
    public static final int tvRemarkPhotoCount = 2131363982;
    public static final int tvRj = 2131363995;
    public static final int tvRjCount = 2131363996;
    public static final int tvSave = 2131364004;
    public static final int tvScheduleDescretion = 2131364020;
    public static final int tvScheduleTitle = 2131364021;
    public static final int tvScheduleType = 2131364022;
    public static final int tvScore = 2131364023;
    public static final int tvSearchHistory = 2131364025;
    public static final int tvShare = 2131364033;
    public static final int tvSpots = 2131364038;
    public static final int tvStart = 2131364039;
    public static final int tvStatus = 2131364043;
    public static final int tvStep = 2131364045;
    public static final int tvSyn = 2131364053;
    public static final int tvTargent = 2131364059;
    public static final int tvTime = 2131364068;
    public static final int tvTitle = 2131364075;
    public static final int tvValue = 2131364096;
    public static final int tvXc = 2131364114;
    public static final int tvXcCount = 2131364115;
    public static final int tvZj = 2131364117;
    public static final int tvZjCount = 2131364118;
    public static final int tv_clear = 2131364135;
    public static final int tv_confirm = 2131364137;
    public static final int tv_content = 2131364138;
    public static final int tv_create_itinerary = 2131364139;
    public static final int tv_days = 2131364142;
    public static final int tv_description = 2131364144;
    public static final int tv_generate = 2131364147;
    public static final int tv_img_content = 2131364149;
    public static final int tv_link_content = 2131364150;
    public static final int tv_list1 = 2131364151;
    public static final int tv_list_content = 2131364152;
    public static final int tv_location = 2131364153;
    public static final int tv_location_hint = 2131364154;
    public static final int tv_menu = 2131364155;
    public static final int tv_note_content = 2131364158;
    public static final int tv_nothing_title = 2131364159;
    public static final int tv_recommend = 2131364164;
    public static final int tv_refresh = 2131364165;
    public static final int tv_scenic_name = 2131364168;
    public static final int tv_schedule_title = 2131364169;
    public static final int tv_schedule_type = 2131364170;
    public static final int tv_skip = 2131364171;
    public static final int tv_start_location = 2131364172;
    public static final int tv_state = 2131364173;
    public static final int tv_step1 = 2131364174;
    public static final int tv_step2 = 2131364175;
    public static final int tv_step3 = 2131364176;
    public static final int tv_target_city = 2131364179;
    public static final int tv_title = 2131364187;
    public static final int tv_title_list = 2131364188;
    public static final int tv_title_luggage = 2131364189;
    public static final int tv_title_note = 2131364190;
    public static final int tv_top = 2131364191;
    public static final int tv_top_title = 2131364193;
    public static final int tv_total_place = 2131364194;
    public static final int tv_total_time = 2131364195;
    public static final int v_blank = 2131364218;
    public static final int vertical = 2131364219;
    public static final int viewDivingLine = 2131364249;
    public static final int viewHistory = 2131364256;
    public static final int viewLine = 2131364263;
    public static final int viewLoading = 2131364264;
    public static final int viewRefreshLayout = 2131364275;
    public static final int vpContent = 2131364311;
    public static final int vsNothing = 2131364316;

    private id() {
    }
  }
  public static final class layout {
    public static final int activity_customized_itinerary_v2 = 2131558431;
    public static final int activity_customizeditinerary = 2131558432;
    public static final int activity_diary_details = 2131558433;
    public static final int activity_footprint = 2131558435;
    public static final int activity_itinerary_add_spot = 2131558437;
    public static final int activity_itinerary_destination_search = 2131558438;
    public static final int activity_itinerary_list = 2131558439;
    public static final int activity_itinerary_plan_animation = 2131558440;
    public static final int activity_itinerary_plane_result = 2131558441;
    public static final int activity_itinerary_planning = 2131558442;
    public static final int activity_itinerary_search_location = 2131558443;
    public static final int dialog_customized_itinearay_optional = 2131558559;
    public static final int dialog_dakasuccess = 2131558560;
    public static final int dialog_footprint_share = 2131558564;
    public static final int dialog_import_plane = 2131558570;
    public static final int dialog_itinearay_data_seletet = 2131558573;
    public static final int dialog_itinearay_data_seletet_v2 = 2131558574;
    public static final int dialog_itineraray_edit_name = 2131558575;
    public static final int dialog_itinerary_luggage = 2131558576;
    public static final int dialog_itinerary_luggage_header = 2131558577;
    public static final int dialog_luggage_warehouse = 2131558581;
    public static final int dialog_planenote = 2131558583;
    public static final int dialog_planlist_modify = 2131558584;
    public static final int dialog_scheduleedit = 2131558586;
    public static final int dialog_travel_edit = 2131558591;
    public static final int diary_conent_bottom = 2131558594;
    public static final int diary_conent_bottom_space = 2131558595;
    public static final int diary_conent_line = 2131558596;
    public static final int fragment_customized_itinerary_step1 = 2131558607;
    public static final int fragment_customized_itinerary_step2 = 2131558608;
    public static final int fragment_customized_itinerary_step3 = 2131558609;
    public static final int fragment_itinerary_album = 2131558610;
    public static final int fragment_itinerary_diary = 2131558611;
    public static final int fragment_planresult_trip_overview = 2131558612;
    public static final int item_ablum_photo = 2131558625;
    public static final int item_ablum_spot = 2131558626;
    public static final int item_customized_location_search_left_menu = 2131558631;
    public static final int item_diary_spot = 2131558634;
    public static final int item_diray_list = 2131558635;
    public static final int item_footprint_content = 2131558636;
    public static final int item_footprint_title = 2131558637;
    public static final int item_goodslist_super = 2131558638;
    public static final int item_itinearay_option = 2131558639;
    public static final int item_itinerary_add_spot = 2131558640;
    public static final int item_itinerary_album_day = 2131558641;
    public static final int item_itinerary_album_station = 2131558642;
    public static final int item_itinerary_customer_step2_hot = 2131558643;
    public static final int item_itinerary_customied_step2_recommed = 2131558644;
    public static final int item_itinerary_diary_adapter = 2131558645;
    public static final int item_itinerary_diary_day = 2131558646;
    public static final int item_itinerary_flow_location = 2131558647;
    public static final int item_itinerary_list = 2131558648;
    public static final int item_itinerary_plane = 2131558649;
    public static final int item_itinerary_planning_child = 2131558650;
    public static final int item_itinerary_planning_content = 2131558651;
    public static final int item_itinerary_planning_parent = 2131558652;
    public static final int item_itinerary_planning_title = 2131558653;
    public static final int item_itineraryplanselectedspot = 2131558654;
    public static final int item_locationseleted = 2131558655;
    public static final int item_luggagewarehouse = 2131558656;
    public static final int item_luggagewarehousechildadapter = 2131558657;
    public static final int item_plan_result_top_list = 2131558658;
    public static final int item_planresult_overview_edit = 2131558659;
    public static final int item_planresult_schedule_child_add = 2131558660;
    public static final int item_planresult_schedule_child_content = 2131558661;
    public static final int item_planresult_schedule_child_content_eidt = 2131558662;
    public static final int item_planresult_schedule_child_content_image = 2131558663;
    public static final int item_planresult_schedule_child_food_group = 2131558664;
    public static final int item_planresult_schedule_child_food_item = 2131558665;
    public static final int item_planresult_schedule_child_hotel_group = 2131558666;
    public static final int item_planresult_schedule_child_hotel_item = 2131558667;
    public static final int item_planresult_schedule_child_text_content = 2131558668;
    public static final int item_planresult_schedule_child_title = 2131558669;
    public static final int item_planresult_schedule_head = 2131558670;
    public static final int item_planresult_trip_overview = 2131558671;
    public static final int item_planresulttripoverview = 2131558672;
    public static final int item_scenicsimplelist = 2131558673;
    public static final int item_schedule_photo = 2131558674;
    public static final int item_step3_preference = 2131558675;
    public static final int item_target_location_child_city = 2131558676;
    public static final int item_target_location_child_hot = 2131558677;
    public static final int item_target_location_child_line = 2131558678;
    public static final int item_target_location_head_title = 2131558679;
    public static final int item_target_location_hot_title = 2131558680;
    public static final int itinerary_activity_plane_details = 2131558682;
    public static final int itinerary_activity_planning_error = 2131558683;
    public static final int itinerary_component_wait_plugin = 2131558684;
    public static final int itinerary_fragment_plan = 2131558685;
    public static final int itinerary_fragment_plan_sub = 2131558686;
    public static final int itinerary_fragment_route_planning = 2131558687;
    public static final int itinerary_fragment_route_planning_header = 2131558688;
    public static final int itinerary_item_activity_search_history = 2131558689;
    public static final int itinerary_item_fragment_plan_day_default = 2131558690;
    public static final int itinerary_item_fragment_plan_day_edit = 2131558691;
    public static final int itinerary_item_fragment_plan_day_traffic = 2131558692;
    public static final int itinerary_item_fragment_plan_details_default = 2131558693;
    public static final int itinerary_item_fragment_plan_details_edit = 2131558694;
    public static final int itinerary_layout_search_history = 2131558695;
    public static final int itinerary_layout_search_location = 2131558696;
    public static final int itinerary_layout_search_title = 2131558697;
    public static final int itinetary_fragment_customized_search_hot = 2131558698;
    /**
     * 删除确认弹窗布局
     */
    public static final int lauyout_delete_confirm_dialog = 2131558710;
    public static final int layout_card_markder = 2131558713;
    public static final int layout_customized_itinearay_vehicle = 2131558715;
    public static final int layout_header = 2131558718;
    public static final int layout_header_search = 2131558719;
    public static final int layout_item_map_data = 2131558720;
    public static final int layout_itinerary_destination_fuzzy_search = 2131558721;
    public static final int layout_itinerary_diray_img = 2131558722;
    public static final int layout_itinerary_diray_title = 2131558723;
    public static final int layout_itinerary_footprint_title = 2131558724;
    public static final int layout_itinerary_plane_result_top = 2131558725;
    public static final int layout_itinerary_search_nothing = 2131558726;
    public static final int layout_itinerary_search_title = 2131558727;
    public static final int layout_itinerary_title = 2131558728;
    public static final int layout_mark_one_day = 2131558733;
    public static final int layout_mark_tittle = 2131558734;
    public static final int layout_marker_overview = 2131558735;
    public static final int layout_nothing = 2131558737;
    public static final int layout_request_plan_step = 2131558738;
    public static final int layout_select_date_or_days = 2131558741;
    public static final int travel_dialog_feedback_tips = 2131558903;

    private layout() {
    }
  }
  public static final class mipmap {
    public static final int ic_launcher = 2131755025;
    public static final int ic_launcher_round = 2131755028;
    public static final int icon_add = 2131755029;
    public static final int icon_add_gray = 2131755030;
    public static final int icon_add_img = 2131755031;
    public static final int icon_arrow_downward = 2131755033;
    public static final int icon_arrow_upward = 2131755034;
    public static final int icon_back_left = 2131755035;
    public static final int icon_black_delete = 2131755037;
    public static final int icon_car_selected = 2131755038;
    public static final int icon_card_itinerary = 2131755040;
    public static final int icon_card_itinerary_diary = 2131755041;
    public static final int icon_card_itinerary_travel = 2131755042;
    public static final int icon_clock_card = 2131755044;
    public static final int icon_end = 2131755048;
    public static final int icon_fowar = 2131755049;
    public static final int icon_goods_item_close = 2131755050;
    public static final int icon_gray_clear = 2131755051;
    public static final int icon_itinerary_black_location = 2131755052;
    /**
     * 预约时间
     */
    public static final int icon_itinerary_customed_time = 2131755053;
    public static final int icon_itinerary_feedback = 2131755054;
    public static final int icon_itinerary_location = 2131755055;
    public static final int icon_itinerary_location_frame = 2131755056;
    public static final int icon_itinerary_search = 2131755057;
    public static final int icon_jump_link = 2131755058;
    public static final int icon_load = 2131755059;
    public static final int icon_loading = 2131755060;
    public static final int icon_location_black_line = 2131755061;
    /**
     * 行程规划详情定位标志
     */
    public static final int icon_loction_itinearay_planning = 2131755063;
    public static final int icon_map_expand = 2131755064;
    public static final int icon_map_fold = 2131755065;
    public static final int icon_mark_redring = 2131755066;
    public static final int icon_more = 2131755068;
    public static final int icon_photo_frame = 2131755071;
    public static final int icon_plan_top_selected = 2131755072;
    public static final int icon_red_add = 2131755075;
    public static final int icon_request_plaan_step1 = 2131755077;
    public static final int icon_request_plaan_step2 = 2131755078;
    public static final int icon_request_plaan_step3 = 2131755079;
    public static final int icon_request_plaan_step4 = 2131755080;
    public static final int icon_request_plaan_step5 = 2131755081;
    public static final int icon_save = 2131755082;
    public static final int icon_schedule_location = 2131755083;
    /**
     * schedule icon
     */
    public static final int icon_schedule_take_photo = 2131755084;
    public static final int icon_search_jingqu = 2131755085;
    public static final int icon_search_type_city = 2131755086;
    public static final int icon_shadow = 2131755087;
    public static final int icon_start = 2131755095;
    public static final int icon_takephoto = 2131755096;
    public static final int icon_takephoto_v2 = 2131755097;
    public static final int icon_traval_line = 2131755098;
    public static final int icon_travel_edit_drag = 2131755099;
    public static final int icon_travel_type_air_gray = 2131755100;
    public static final int icon_travel_type_car = 2131755101;
    public static final int icon_travel_type_car_gray = 2131755102;
    public static final int icon_travel_type_cycling = 2131755103;
    public static final int icon_travel_type_heighway_gray = 2131755104;
    public static final int icon_travel_type_walk = 2131755105;
    public static final int icon_white_add = 2131755109;
    public static final int icon_white_back = 2131755110;
    public static final int icon_white_link = 2131755111;
    public static final int icon_white_share = 2131755112;
    public static final int img_itinerary_state_time = 2131755128;
    public static final int img_text_dzxc = 2131755129;
    public static final int img_text_yjdr = 2131755130;
    public static final int itinearay_icon_budget = 2131755131;
    public static final int itinearay_icon_preference = 2131755132;
    public static final int itinearay_icon_rhythm = 2131755133;
    public static final int itinerary_icon_schedule_type_food = 2131755134;
    public static final int itinerary_icon_schedule_type_hotle = 2131755135;
    public static final int itinerary_icon_schedule_type_scenic = 2131755136;
    public static final int itinerary_image_planning_error = 2131755137;
    public static final int travel_icon_location_main_color = 2131755265;
    /**
     * 旅游定位搜索
     */
    public static final int travel_icon_search = 2131755365;

    private mipmap() {
    }
  }
  public static final class string {
    public static final int app_name = 2131886129;
    /**
     * 完成文本
     */
    public static final int text_complete = 2131886684;
    public static final int text_edit_travel = 2131886685;
    /**
     * 展开文本
     */
    public static final int text_expand = 2131886686;
    /**
     * 收起文本
     */
    public static final int text_fold = 2131886687;

    private string() {
    }
  }
  public static final class style {
    public static final int AlbumCornerStyle = 2131951622;
    /**
     * 单个行程的tab样式
     */
    public static final int DateTabLayoutTextStyle = 2131951921;
    /**
     * 删除确认弹窗样式
     */
    public static final int DeleteConfirmDialog = 2131951922;
    public static final int FootPringPhotoCornerStyle = 2131951965;
    public static final int NumberPickerTheme = 2131951997;
    public static final int PlanTopSelectedStyle = 2131951999;
    public static final int PlaneResultTabTheme = 2131952000;
    public static final int RoundedCornerStyle = 2131952015;
    public static final int ScheduleLeftFragmentPhotoItem = 2131952034;
    public static final int ScheduleNormalFragmentPhotoItem = 2131952035;
    public static final int ScheduleRightFragmentPhotoItem = 2131952036;
    public static final int TransparentFullScreenDialog = 2131952446;
    public static final int itinerary_tabTextAppearance_16 = 2131952855;

    private style() {
    }
  }
  public static final class styleable {
    public static final int DividerLineView_dashGap = 0;
    public static final int DividerLineView_dashThickness = 1;
    public static final int DividerLineView_dashWidth = 2;
    public static final int DividerLineView_divider_line_color = 3;
    public static final int DividerLineView_divider_orientation = 4;
    /**
     * Attributes that can be used with a DividerLineView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #DividerLineView_dashGap com.zalvarex.itinerary:dashGap}</code></td><td></td></tr>
     * <tr><td><code>{@link #DividerLineView_dashThickness com.zalvarex.itinerary:dashThickness}</code></td><td></td></tr>
     * <tr><td><code>{@link #DividerLineView_dashWidth com.zalvarex.itinerary:dashWidth}</code></td><td></td></tr>
     * <tr><td><code>{@link #DividerLineView_divider_line_color com.zalvarex.itinerary:divider_line_color}</code></td><td></td></tr>
     * <tr><td><code>{@link #DividerLineView_divider_orientation com.zalvarex.itinerary:divider_orientation}</code></td><td></td></tr>
     * </table>
     * @see #DividerLineView_dashGap
     * @see #DividerLineView_dashThickness
     * @see #DividerLineView_dashWidth
     * @see #DividerLineView_divider_line_color
     * @see #DividerLineView_divider_orientation
     */
    public static final int[] DividerLineView = {
      2130969006, 2130969007, 2130969008, 2130969043,
      2130969044
    };
    public static final int GridOverlayTextView_bottomCornerRadius = 0;
    public static final int GridOverlayTextView_gridColor = 1;
    public static final int GridOverlayTextView_gridSize = 2;
    public static final int GridOverlayTextView_gridStrokeWidth = 3;
    /**
     * Attributes that can be used with a GridOverlayTextView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GridOverlayTextView_bottomCornerRadius com.zalvarex.itinerary:bottomCornerRadius}</code></td><td>Corner radius for the bottom-left and bottom-right corners.</td></tr>
     * <tr><td><code>{@link #GridOverlayTextView_gridColor com.zalvarex.itinerary:gridColor}</code></td><td>Color of the grid lines.</td></tr>
     * <tr><td><code>{@link #GridOverlayTextView_gridSize com.zalvarex.itinerary:gridSize}</code></td><td>Size of each grid cell in pixels.</td></tr>
     * <tr><td><code>{@link #GridOverlayTextView_gridStrokeWidth com.zalvarex.itinerary:gridStrokeWidth}</code></td><td>Width of the grid lines in pixels.</td></tr>
     * </table>
     * @see #GridOverlayTextView_bottomCornerRadius
     * @see #GridOverlayTextView_gridColor
     * @see #GridOverlayTextView_gridSize
     * @see #GridOverlayTextView_gridStrokeWidth
     */
    public static final int[] GridOverlayTextView = {
      2130968770, 2130969196, 2130969197, 2130969198
    };

    private styleable() {
    }
  }
}
