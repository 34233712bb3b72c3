package com.zalvarex.xiyoutu.bean;

import java.io.Serializable;

/**
 * Answer of the version check (common/app/version): the newest build of the app.
 */
public class AppVersion implements Serializable {
    /** Version name shown to the user, e.g. "3.2.0". */
    public String versionCode;
    /** Build number, compared with MainApplication.version. */
    public int buildCode;
    public String downloadUrl;
    /** Release notes; empty means the default text. */
    public String readme;
    /** 1 when the update may not be skipped. */
    public int forcedUpdating;
}
