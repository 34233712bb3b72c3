package com.zalvarex.common;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int image_progress_dialog_thumb = 2131232923;

    public static final int layer_progress_dialog = 2131233118;

    public static final int layout_progress_dialog_thumb = 2131233124;

    public static final int shape_view_dot_red = 2131233699;

    public static final int shape_view_dot_red_v2 = 2131233700;

    public static final int dot_white_no_select = 2131231618;

    public static final int dot_white_select = 2131231619;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ivAdvter = 2131362498;

    public static final int ivClose = 2131362529;

    public static final int layoutContext = 2131362725;

    public static final int rvData = 2131363470;

    public static final int tvDialogText1 = 2131363854;

    public static final int tvDialogText2 = 2131363855;

    public static final int tvTitle = 2131364075;

    public static final int viewBackground = 2131364230;

    public static final int viewLayout = 2131364262;

    public static final int vpBanner = 2131364310;

    public static final int vpShareImage = 2131364314;

    public static final int btn1 = 2131361979;

    private id() {
    }
  }

  public static final class layout {
    public static final int component_advert = 2131558507;

    public static final int dialog_advter = 2131558558;

    public static final int dialog_location_permisson = 2131558580;

    public static final int dialog_share = 2131558589;

    public static final int dialog_share_image = 2131558590;

    public static final int item_dialog_share = 2131558633;

    public static final int travel_layout_customize_route_window_info = 2131559051;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int icon_adv_dialog_close = 2131755032;

    public static final int icon_marker_window_adapter_close = 2131755067;

    public static final int icon_more_gray = 2131755069;

    public static final int image_location_permisson_dialog_header = 2131755122;

    public static final int icon_share_copy_links = 2131755088;

    public static final int icon_share_more = 2131755089;

    public static final int icon_share_save = 2131755090;

    public static final int icon_share_text_message = 2131755091;

    public static final int icon_share_wx = 2131755093;

    public static final int icon_share_wx_circle_friends = 2131755094;

    public static final int image_xyt_download_qr = 2131755127;

    private mipmap() {
    }
  }
}
