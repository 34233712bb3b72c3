/*
 * Activity result contract that launches a caller-built Intent unchanged and returns the result
 * code and data as an ActivityResult.
 */
package com.base.library.util;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Activity页面跳转和接收数据
 */
public class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent input) {
        // The launchers are given the Intent to start (RouteHelper, PhotoUtil).
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
        // Wraps the raw code and Intent without interpreting them; intent may be null.
        return new ActivityResult(resultCode, intent);
    }
}
