/*
 * Shows the login dialog for the uni process, then reopens the mini program named by uniAppId and
 * finishes the host activity. This happens once the dialog call returns false or any activity
 * result arrives.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

/**
 * @description 在uni进程中启动登陆界面
 */
public class LoginTask implements IUniTask {

    String uniAppId;
    Activity mContext;

    @Override
    public void handle(Activity context, Bundle bundle) {
        mContext = context;
        String nextPage = bundle.getString("nextPage");
        uniAppId = bundle.getString("uniAppId");
        //打开登陆的界面
        boolean loginSuccess = ServiceHelper.showLoginDialogWithTip(context, nextPage);
        // When the dialog call returns false, the task reopens the mini program at once instead of
        // waiting for onActivityResult.
        if (!loginSuccess) {
            MiniProgramManage.getInstance().openMP(context, uniAppId, null, null, null);
            context.finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        UniTaskUtils.forwardActivityResult(this, requestCode, resultCode, data);
        // Runs for every result code, and relies on handle having set mContext and uniAppId first.
        MiniProgramManage.getInstance().openMP(mContext, uniAppId, null, null, null);
        mContext.finish();
    }

    @Override
    public void onRestart() {
        UniTaskUtils.forwardRestart(this);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
