/*
 * Subclasses FileProvider and builds its authority by appending a fixed provider suffix to the
 * application id.
 */
package com.zalvarex.xiyoutu.privider;

import androidx.core.content.FileProvider;

import com.base.library.application.MainApplication;

/**
 * Provider 配置
 */
public class UpgradeFilePrivider extends FileProvider {
    public static String getAuthority() {
        return MainApplication.getApplicationId() + ".UpgradeFilePrivider.provider";
    }
}
