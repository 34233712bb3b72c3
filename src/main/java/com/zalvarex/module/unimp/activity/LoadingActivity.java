/*
 * Hosts a loading screen whose behaviour comes from a task class named in the "task" extra.
 * initIntent reads the name, initViewData instantiates the class by reflection and calls handle
 * with this activity and the extras, and later lifecycle callbacks are forwarded to that task. If
 * the name is missing, the class cannot be instantiated, or it is not an IUniTask, the activity
 * finishes at once.
 */
package com.zalvarex.module.unimp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.module.unimp.R;
import com.zalvarex.module.unimp.databinding.UniActivityLoadingBinding;
import com.zalvarex.module.unimp.uniTask.IUniTask;

@Route(path = "/UniMP/LoadingActivity")
@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
})
public class LoadingActivity extends BaseActivity {
    UniActivityLoadingBinding binding;
    TextView tvTips;
    IUniTask task;
    String taskName;
    // Stays false until the first onResume finishes, so the resume that follows creation is not
    // forwarded.
    boolean iSecondResume = false;

    public static void startActivity(Activity activity, String appId, String taskName, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("task", taskName);
        bundle.putString("uniAppId", appId);
        RouteHelper.startActivity(activity, LoadingActivity.class, bundle);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        taskName = intent.getStringExtra("task");
        // binding is dereferenced here, so initView must already have run. Passing
        // isShowLoadding=false hides viewLoading while the task still runs.
        if (!intent.getBooleanExtra("isShowLoadding", true)) {
            binding.viewLoading.setVisibility(View.GONE);
        }
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UniActivityLoadingBinding) getViewDataBinding();
        tvTips = findViewById(R.id.tv_tips);
    }



    @Override
    public void initViewData() {
        // Without a task name there is nothing to run, so the screen closes.
        if (taskName == null) {
            finish();
            return;
        }
        // The named class needs an accessible no-argument constructor; otherwise
        // IllegalAccessException or InstantiationException ends in finish.
        try {
            // 按类名反射创建任务，交由任务处理本页面
            Object o = Class.forName(taskName).newInstance();
            if (o != null && o instanceof IUniTask) {
                task = (IUniTask) o;
                task.handle(LoadingActivity.this, getIntent().getExtras());
            } else {
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            finish();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            finish();
        } catch (InstantiationException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.uni_activity_loading;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (task != null) {
            task.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The task decides: only a true return lets the default back handling run, so a task can
        // keep the screen open.
        if(task.onBackPressed()){
            super.onBackPressed();
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        if (task != null) {
            task.onRestart();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume after the first also calls task.onRestart, so coming back from the stopped
        // state reaches it twice, once through onRestart and once here.
        if(iSecondResume){
            if (task != null) {
                task.onRestart();
            }
        }
        iSecondResume= true;
    }
}
