/*
 * Shows a settings screen as a vertical list of menu rows and handles logout. The code needs its
 * setup methods run in this order: initView binds the layout and configures the list, initData
 * attaches a new adapter and obtains the login view model, initListener observes the logout result
 * and wires the logout button, and initViewData fills the adapter. Each step reads fields set by
 * the one before it. Logout goes through a confirmation dialog whose LogoutListener shows a
 * loading dialog and calls the view model. The observed result hides that dialog and closes the
 * screen on success.
 */
package com.zalvarex.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvarex.module.unimp.BR;
import app.tour.TourEvent;
import app.ui.DensityUtil;
import app.ui.DialogUtils;

import com.base.library.R;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.ResponseData;
import com.base.library.util.CacheCleaner;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.user.databinding.UserActivitySettingBinding;
import com.zalvarex.user.viewmodel.LoginVM;
import org.aspectj.lang.JoinPoint;
import android.widget.TextView;

@PageTracking(event = TourEvent.EVENT_PAGE_USER_SETTING)
public class SettingActivity extends BaseTitleActivity {
    public UserActivitySettingBinding binding;
    /**
     * Public because LogoutListener reads it directly; it is assigned in initData and is null
     * before that.
     */
    public LoginVM loginViewModel;

    @Override
    public int getLayoutID() {
        return com.zalvarex.user.R.layout.user_activity_setting;
    }

    @Override
    public void initData() {
        binding.rvMenu. setAdapter(new DefaultAdapter(mContext));
        loginViewModel = getViewModel( LoginVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every posted logout result reaches handleLogoutResult, and that method is what dismisses
        // the loading dialog LogoutListener shows.
        loginViewModel.logoutResult.observe(this, this::handleLogoutResult);
        binding.tvLogOut.setOnClickListener(this::showLogoutDialog);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setTitle("");
        // This must be assigned here, before initData, because initData reads binding.rvMenu.
        binding = (UserActivitySettingBinding) getViewDataBinding();

        binding.rvMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The divider takes the diving color, a 0.5 dp value converted to pixels, and
        // default_margin twice; each cast truncates, so a 16.5 px margin becomes 16.
        binding.rvMenu.addItemDecoration(new DivisionItemDecoration(getResources().getColor(R.color.diving),
                DensityUtil.dpToPx(mContext, 0.5f),
                (int) getResources().getDimension(R.dimen.default_margin),
                (int) getResources().getDimension(R.dimen.default_margin)));
    }


    @Override
    public void initViewData() {
        addSettingItems();
    }


    /**
     * 新增设置项需要在此处添加
     */
    public void addSettingItems() {
        // The cast relies on the DefaultAdapter set in initData. Rows are added in the order
        // written below.
        DefaultAdapter adapter = (DefaultAdapter) binding.rvMenu.getAdapter();
        adapter.addItemWithListener(new FunctionBean(0, ""), com.zalvarex.user.R.layout.user_item_fragment_setting, BR.item,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteHelper.startActivity(mContext,
                                WebActivity.class,
                                "url",
                                "https://h5.example/agreement/user_agreement.html",
                                "title",
                                "");
                    }
                });
        adapter.addItemWithListener(new FunctionBean(0, ""), com.zalvarex.user.R.layout.user_item_fragment_setting, BR.item,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteHelper.startActivity(mContext,
                                PrivacySettingActivity.class);
                    }
                });
        adapter.addItemWithListener(new FunctionBean(0, "打开后台权限"), com.zalvarex.user.R.layout.user_item_fragment_setting, BR.item,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceRouter.getInstance().getTravelService().openBgPermissionsDialog(SettingActivity.this);
                    }
                });
        adapter.addItemWithListener(new FunctionBean(0, ""), com.zalvarex.user.R.layout.user_item_fragment_setting, BR.item,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback's message is toasted whether success is true or false.
                        CacheCleaner.clearCache(mContext, new CacheCleaner.ClearCallback() {
                            @Override
                            public void onResult(boolean success, String message) {
                                showToast(message);
                            }
                        });
                    }
                });
        adapter.addItemWithListener(new FunctionBean(0, ""), com.zalvarex.user.R.layout.user_item_fragment_setting, BR.item,
                new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View v) {
                        // getAppService may return null, and then the tap does nothing.
                        IAppService service = ServiceRouter.getInstance().getAppService();
                        if (service != null) {
                            // The cast requires mContext to be a BaseActivity, since UpgradeApp
                            // takes one.
                            service.UpgradeApp((BaseActivity)mContext);
                        }
                    }
                });
        // These last two rows carry their target activity inside the bean and use the shared
        // default listener instead of a local one.
        adapter.addItemWithListener(new FunctionBean(0, "", InvitationCodeActivity.class, false), com.zalvarex.user.R.layout.user_item_fragment_setting, BR.item,
                FunctionBean.getDefaultOnClickListener());
        adapter.addItemWithListener(new FunctionBean(0, "", AboutActivity.class, false), com.zalvarex.user.R.layout.user_item_fragment_setting, BR.item,
                FunctionBean.getDefaultOnClickListener());
    }


    private void handleLogoutResult(ResponseData data){
        // The loading dialog is hidden for any result. On failure the screen stays open and shows
        // no message.
        hideDialog();
        if (data.isSuccess()) {
            showToast("退出登录成功");
            finish();
        }
    }

    private void showLogoutDialog(View view) {
        // LogoutListener gets this activity so it can show the loading dialog and call
        // loginViewModel.
        DialogUtils.showDialog(mContext,
                "", "",
                "", "",
                new LogoutListener(this));
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void setViewClickListener(SettingActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        // The listener is installed exactly as passed, with no wrapping or extra click handling.
        textView.setOnClickListener(listener);
    }
}
