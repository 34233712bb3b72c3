package com.zalvarex.xiyoutu;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131099728;
        public static final int purple_200 = 2131100523;
        public static final int purple_500 = 2131100524;
        public static final int purple_700 = 2131100525;
        public static final int selector_tab_text = 2131100547;
        public static final int teal_200 = 2131100561;
        public static final int teal_700 = 2131100562;
        public static final int white = 2131100603;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_navigation_page = 2131231289;
        public static final int ic_launcher = 2131232789;
        public static final int ic_launcher_background = 2131232790;
        public static final int ic_launcher_foreground = 2131232791;
        public static final int icon_tab_dazi = 2131232838;
        public static final int icon_tab_home = 2131232839;
        public static final int icon_tab_home_select = 2131232840;
        public static final int icon_tab_listen = 2131232841;
        public static final int icon_tab_listen_freely = 2131232842;
        public static final int icon_tab_listen_select = 2131232843;
        public static final int icon_tab_me = 2131232844;
        public static final int icon_tab_me_select = 2131232845;
        public static final int icon_tab_route = 2131232846;
        public static final int icon_tab_route_planning = 2131232847;
        public static final int icon_tab_route_planning_select = 2131232848;
        public static final int icon_tab_route_select = 2131232849;
        public static final int icon_tab_tour_guide = 2131232850;
        public static final int icon_tab_tour_guide_select = 2131232851;
        public static final int icon_tab_user = 2131232852;
        public static final int icon_tab_user_select = 2131232853;
        public static final int image_home_tab_shadow = 2131232916;
        public static final int image_navigation_page_1 = 2131232917;
        public static final int image_navigation_page_2 = 2131232918;
        public static final int image_navigation_page_3 = 2131232919;
        public static final int image_navigation_page_4 = 2131232920;
        public static final int image_screen_animated_icon = 2131232924;
        public static final int image_screen_animated_image = 2131232925;
        public static final int image_start = 2131232927;
        public static final int layer_progress_update = 2131233119;
        public static final int selecotr_tab_home = 2131233588;
        public static final int selecotr_tab_listen = 2131233589;
        public static final int selecotr_tab_me = 2131233590;
        public static final int selecotr_tab_route = 2131233591;
        public static final int selector_navigation_page_image = 2131233616;
        public static final int start_bg = 2131233716;

        private drawable() {}
    }

    public static final class id {
        public static final int btnAudioSetting = 2131361984;
        public static final int btnDeleteUmp = 2131361998;
        public static final int btnNext = 2131362014;
        public static final int btnSave = 2131362023;
        public static final int btnTestLocation = 2131362032;
        public static final int btnUpdate = 2131362035;
        public static final int etCustomUrl = 2131362274;
        public static final int ivClose = 2131362529;
        public static final int ivGuide = 2131362551;
        public static final int ivImage = 2131362555;
        public static final int ivTab = 2131362623;
        public static final int jz_video = 2131362681;
        public static final int llTab = 2131362907;
        public static final int progressBar = 2131363357;
        public static final int rbtnCustom = 2131363383;
        public static final int rbtnPreRelease = 2131363389;
        public static final int rbtnRelease = 2131363391;
        public static final int rbtnTest = 2131363393;
        public static final int rgUrl = 2131363417;
        public static final int rvPageNum = 2131363490;
        public static final int tabHome = 2131363699;
        public static final int tvCopyInfo = 2131363834;
        public static final int tvInfo = 2131363900;
        public static final int tvProgress = 2131363975;
        public static final int tvTab = 2131364055;
        public static final int tvTestSetting = 2131364060;
        public static final int tvTitle = 2131364075;
        public static final int tvUnableToUpgrade = 2131364085;
        public static final int tvVersion = 2131364099;
        public static final int tvVersionInfo = 2131364100;
        public static final int viewBackground = 2131364230;
        public static final int viewFragmentLayout = 2131364254;
        public static final int viewPager = 2131364269;
        public static final int vpImage = 2131364313;

        private id() {}
    }

    public static final class layout {
        public static final int activity_change_app = 2131558430;
        public static final int activity_image_page = 2131558436;
        public static final int activity_main = 2131558444;
        public static final int activity_navigation_page = 2131558445;
        public static final int activity_routing_transfer = 2131558447;
        public static final int activity_start = 2131558448;
        public static final int activity_video = 2131558450;
        public static final int dialog_fragment_guide = 2131558565;
        public static final int dialog_update_app = 2131558592;
        public static final int item_activity_image = 2131558627;
        public static final int item_activity_navigation_page = 2131558628;
        public static final int item_activity_navigation_page_num = 2131558629;
        public static final int tab_home = 2131558848;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755025;
        public static final int ic_launcher_background = 2131755026;
        public static final int ic_launcher_foreground = 2131755027;
        public static final int ic_launcher_round = 2131755028;
        public static final int icon_update_app_close = 2131755107;
        public static final int image_guide_1 = 2131755114;
        public static final int image_guide_2 = 2131755115;
        public static final int image_guide_3 = 2131755116;
        public static final int image_guide_4 = 2131755117;
        public static final int image_navigation_btn = 2131755123;
        public static final int image_navigation_page_btn = 2131755124;
        public static final int image_update_app_title = 2131755126;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131886129;

        private string() {}
    }

    public static final class style {
        public static final int UpdateAppDialog = 2131952449;
        public static final int routing_transfer_manage = 2131952861;
        public static final int startAppTheme = 2131952862;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int file_provider = 2132148228;
        public static final int network_security_config = 2132148230;

        private xml() {}
    }
}
