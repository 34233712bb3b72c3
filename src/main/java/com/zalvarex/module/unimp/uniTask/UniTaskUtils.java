/*
 * Static hooks the tasks call from onActivityResult and onRestart; both bodies are empty, so the
 * calls change nothing.
 */
package com.zalvarex.module.unimp.uniTask;

import android.content.Intent;

public abstract class UniTaskUtils {
    public static void forwardActivityResult(IUniTask iTask, int requestCode, int resultCode, Intent data) {
    }

    public static void forwardRestart(IUniTask iTask) {
    }
}
