package com.zalvarex.module.unimp;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int animation_view = 2131361908;

    public static final int contentWrap = 2131362146;

    public static final int tv_tips = 2131364180;

    public static final int viewLoading = 2131364264;

    private id() {
    }
  }

  public static final class layout {
    public static final int uni_activity_loading = 2131559101;

    public static final int uni_dialog_loading = 2131559102;

    private layout() {
    }
  }

  public static final class style {
    public static final int dialog_activity_style = 2131952849;

    private style() {
    }
  }

  public static final class xml {
    public static final int dcloud_file_provider_v2 = 2132148227;

    private xml() {
    }
  }
}
