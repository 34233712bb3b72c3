package com.zalvarex.objscan;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099728;
        public static final int purple_200 = 2131100523;
        public static final int purple_500 = 2131100524;
        public static final int purple_700 = 2131100525;
        public static final int teal_200 = 2131100561;
        public static final int teal_700 = 2131100562;
        public static final int white = 2131100603;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131232790;
        public static final int ic_launcher_foreground = 2131232791;
        public static final int objscan_bg_camera_type_tab = 2131233430;
        public static final int objscan_selector_flashlight = 2131233431;

        private drawable() {
        }
    }

    public static final class id {
        public static final int blurTarget = 2131361966;
        public static final int blurView = 2131361967;
        public static final int btnFeedback = 2131362000;
        public static final int btnReTake = 2131362020;
        public static final int btnReselect = 2131362021;
        public static final int btnShare = 2131362028;
        public static final int btnStartScan = 2131362030;
        public static final int cbFlashlight = 2131362075;
        public static final int ivAlbum = 2131362500;
        public static final int ivAnimView = 2131362502;
        public static final int ivAvatar = 2131362510;
        public static final int ivBack = 2131362512;
        public static final int ivClose = 2131362529;
        public static final int ivDemonstration = 2131362535;
        public static final int ivFrame = 2131362549;
        public static final int ivMainPhoto = 2131362568;
        public static final int ivPreview = 2131362591;
        public static final int ivResultImage = 2131362601;
        public static final int ivTakePhoto = 2131362625;
        public static final int ivTips = 2131362628;
        public static final int layoutBtn = 2131362714;
        public static final int layoutCamera = 2131362715;
        public static final int layoutControl = 2131362726;
        public static final int layoutData = 2131362729;
        public static final int layoutDemonstration = 2131362734;
        public static final int layoutSheet = 2131362824;
        public static final int layoutTakePhoto = 2131362835;
        public static final int layoutTitle = 2131362841;
        public static final int llCancel = 2131362886;
        public static final int progressBar = 2131363357;
        public static final int scData = 2131363534;
        public static final int statusBar = 2131363658;
        public static final int tab_layout = 2131363708;
        public static final int tvAITips = 2131363783;
        public static final int tvCategory = 2131363813;
        public static final int tvContent = 2131363830;
        public static final int tvResultsText = 2131363990;
        public static final int tvTakePhoto = 2131364058;
        public static final int tvUsername = 2131364095;
        public static final int tv_tips = 2131364180;
        public static final int viewFill = 2131364252;
        public static final int viewFinder = 2131364253;

        private id() {
        }
    }

    public static final class layout {
        public static final int objscan_activity_object_scanner = 2131558820;
        public static final int objscan_activity_object_scanner_image = 2131558821;
        public static final int objscan_activity_results = 2131558822;
        public static final int objscan_dialog_demonstration = 2131558823;
        public static final int objscan_dialog_progress_bar = 2131558824;
        public static final int objscan_layout_object_scanner_camera = 2131558825;
        public static final int objscan_screenshot_share_style1 = 2131558826;
        public static final int objscan_screenshot_share_style2 = 2131558827;
        public static final int objscan_screenshot_share_style3 = 2131558828;
        public static final int objscan_screenshot_share_style4 = 2131558829;
        public static final int objscan_screenshot_share_style5 = 2131558830;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755025;
        public static final int ic_launcher_round = 2131755028;
        public static final int objscan_bg_screenshot_share_style1 = 2131755138;
        public static final int objscan_bg_screenshot_share_style2 = 2131755139;
        public static final int objscan_bg_screenshot_share_style3 = 2131755140;
        public static final int objscan_bg_screenshot_share_style4 = 2131755141;
        public static final int objscan_bg_screenshot_share_style5 = 2131755142;
        public static final int objscan_icon_cancel = 2131755143;
        public static final int objscan_icon_default_head = 2131755144;
        public static final int objscan_icon_doubt_white = 2131755145;
        public static final int objscan_icon_feedback_text = 2131755146;
        public static final int objscan_icon_flashlight_off = 2131755147;
        public static final int objscan_icon_flashlight_on = 2131755148;
        public static final int objscan_icon_photo_album = 2131755149;
        public static final int objscan_icon_re_take_photo = 2131755150;
        public static final int objscan_icon_share_wechat_circle = 2131755151;
        public static final int objscan_icon_take_photo = 2131755152;
        public static final int objscan_image_demonstration_all = 2131755153;
        public static final int objscan_image_demonstration_animal = 2131755154;
        public static final int objscan_image_demonstration_fungus = 2131755155;
        public static final int objscan_image_demonstration_plant = 2131755156;
        public static final int objscan_image_outline_all = 2131755157;
        public static final int objscan_image_outline_animal = 2131755158;
        public static final int objscan_image_outline_fungus = 2131755159;
        public static final int objscan_image_outline_plant = 2131755160;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886129;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_XiYouTu = 2131952329;

        private style() {
        }
    }
}
