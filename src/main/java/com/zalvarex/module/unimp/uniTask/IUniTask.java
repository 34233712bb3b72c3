/*
 * Contract for one-shot actions run inside a host Activity. handle receives the activity and its
 * Bundle, and the activity's result, restart and back-press events are then passed to the same
 * task.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public interface IUniTask {
    /**
     * 处理应用任务
     */
    public void handle(Activity context, Bundle bundle);

    /**
     * @description 接受onActivityResult事件
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);


    /**
     * @description 重新启动
     */
    public void onRestart();

    /**
     * @description 处理返回事件
     */
    public boolean onBackPressed();


}
