/*
 * Implements the app-level routing service so other modules can reach app features through the
 * router: update checks, page URLs, the selected main tab, channel and OAID lookup, navigation,
 * the launcher logo and a WeChat app id string. The update check goes through AppUpgradeVM, and
 * its LiveData result decides between the update dialog and a toast. Navigation and OAID results
 * come back through a ServiceRouter.ResultCallback, which gets navigationCount on success and
 * defaultMode on failure or when OAID is unsupported.
 */
package com.zalvarex.xiyoutu.routerServie;

import app.common.ChannelHelper;
import app.common.OaidHelper;
import app.route.Router;
import app.ui.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.OptIn;
import androidx.fragment.app.Fragment;
import androidx.media3.common.util.UnstableApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.activity.MainActivity;
import com.zalvarex.xiyoutu.viewModel.AppUpgradeVM;

@Route(path = "/app/AppSerice")
public class AppService implements IAppService {

    @Override
    public void init(Context context) {

    }

    //升级App
    @Override
    public void UpgradeApp(BaseActivity activity) {
        // The loading dialog is shown before the request and hidden as soon as any result arrives,
        // whether it succeeded or not.
        activity.showLoadingDialog();
        //请求版本信息
        AppUpgradeVM vm = ServiceRouter.getInstance().getViewModel(activity,AppUpgradeVM.class);
        vm.requestAppVersion().observe(activity, listData -> {
            activity.hideDialog();
            // A successful response with a higher buildCode than the running version opens the
            // update dialog with no queue, so it shows at once. For example, server 12 against
            // local 11 prompts, while 11 against 11 gives the up-to-date toast. A failed response
            // shows the server message instead.
            if (listData.isSuccess() && listData.getData().buildCode > MainApplication.version) {
                //提示升级
                vm.showUpdateDialog(activity, null, listData.getData());
            } else if(listData.isSuccess() && listData.getData().buildCode <= MainApplication.version){
                ToastUtils.showToast(activity, "当前版本是最新版本");
            }else{
                ToastUtils.showToast(activity, listData.getMessage());
            }
        });
    }

    @Override
    public String createPageUrl(String pluginUrl) {
        return Router.buildRouteUrl(pluginUrl);
    }

    //获取首页选中的页面fragment
    @Override
    @OptIn(markerClass = UnstableApi.class)
    public Fragment geMainTabSelectFragment() {
        // Looks up the live MainActivity by class name in the application's activity registry and
        // casts it, so MainActivity must be among the tracked activities when this is called.
        return ((MainActivity)MainApplication.mainApplication.getActivity(MainActivity.class.getName())).getCurrentFragment();
    }

    /**
     * 获取不同渠道号包
     */
    @Override
    public String getChannel() {
        String mChannel = ChannelHelper.getChannel(MainApplication.mainApplication);
        // A null or empty channel read from the package falls back to the fixed default channel.
        if(TextUtils.isEmpty(mChannel)){
            mChannel="zyyx";
        }
        return mChannel;
    }

    /**
     * 获取OAID
     */
    @Override
    public String getOAID() {
       // Reads the OAID from OaidHelper synchronously; unlike getOaid below, it does not start the
       // identifier SDK.
       return OaidHelper.getInstance().getOaid();
    }

    @Override
    public void getOaid(ServiceRouter.ResultCallback callback) {
        MdidSdkHelper.InitSdk(MainApplication.mainApplication, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                // A null supplier and a supplier that reports no support both report failure with
                // no data. On success the OAID goes back in a Bundle under the key "oaid".
                if (idSupplier == null || !idSupplier.isSupported()) {
                    //获取失败
                    callback.callback(ServiceRouter.defaultMode,null,null);
                } else {
                    String oaid = idSupplier.getOAID();
                    //获取成功
                    Bundle bundle = new Bundle();
                    bundle.putString("oaid",oaid);
                    callback.callback(ServiceRouter.navigationCount,null,bundle);
                }
            }
        });
    }

    @Override
    public void routeing(Context context,String routeUrl,ServiceRouter.ResultCallback callback) {
        Router.navigate(context,routeUrl, new Router.RouteResultListener() {
            @Override
            public void onResult(boolean isRouteing) {
                // The callback is optional. Route success maps to navigationCount and failure to
                // defaultMode, with no message or data.
                if(callback!=null) {
                    int code = isRouteing?ServiceRouter.navigationCount:ServiceRouter.defaultMode;
                    callback.callback(code,null,null);
                }
            }
        });
    }

    @Override
    public void routeing(Context context, String flag, String extra,ServiceRouter.ResultCallback callback) {
        // Uses the same result mapping as the URL overload, but Router.dispatch picks the target
        // from a flag and an extra string.
        Router.dispatch(context, flag, extra, new Router.RouteResultListener() {
            @Override
            public void onResult(boolean routers) {
                if(callback!=null) {
                    int code = routers?ServiceRouter.navigationCount:ServiceRouter.defaultMode;
                    callback.callback(code,null,null);
                }
            }
        });
    }

    @Override
    public int getAppLogo() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getWxAppId() {
        return "YOUR_WX_APP_ID";
    }
}
