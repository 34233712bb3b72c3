/*
 * A task whose only action is to close the hosting activity as soon as it is handled; its
 * onBackPressed returns false, unlike the other tasks.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BackTask implements IUniTask {

    @Override
    public void handle(Activity context, Bundle bundle) {
        context.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UniTaskUtils.forwardActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        UniTaskUtils.forwardRestart(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
