/*
 * Maps route URLs to handlers. dispatch opens a non-route URL in WebActivity. For a route URL, it
 * looks up the xyt_route_code parameter in a static table of codes to RouteAction instances built
 * on first use. If the handler needs login and the user isn't logged in, a login dialog shows and
 * the result is false. Otherwise the caller's listener is set on the handler and handle runs, and
 * the handler then reports the result. Handlers are shared table entries, so each dispatch
 * replaces the listener set by any earlier dispatch to the same code.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.util.UrlUtils;

import com.base.library.util.LogUtils;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.ShareHelper;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.travel.activity.ScenicActPlaySuccessActivity;
import com.zalvarex.travel.activity.SearchV2Activity;
import com.zalvarex.travel.activity.UniversityDetailsActivity;
import com.zalvarex.travel.activity.UniversityListActivity;
import com.zalvarex.user.activity.UserDataSettingActivity;
import com.zalvarex.user.activity.message.MessageListActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class Router {

    /**
     * Raw map from route-code string to RouteAction, filled by getRouteTable.
     */
    public static Map routeTable;

    /**
     * 构建路由跳转URL
     * 功能：定义路由URL的协议头和参数
     * 输入：需要传递的参数字符串
     * 输出：完整的路由跳转URL
     * @param param 路由参数标识
     * @return 格式化的路由URL，如：xytService://router.example:2000/start?xyt_route_code=xxx
     */
    public static String buildRouteUrl(String param){
        // 定义路由URL的协议头、主机和端口
        return "xytService://router.example:2000/start?xyt_route_code="+param;
    }

    /**
     * 路由表初始化
     * 功能：注册所有可用的路由处理器
     * 输入：无
     * 输出：完整的路由表映射关系
     * @return Map<String, RouteAction> 路由代码到处理器的映射表
     */
    public static Map getRouteTable(){
        // Built when null or empty and reused afterwards; each handler is created once here and
        // shared by all later dispatches.
        if (routeTable == null || routeTable.size() == 0) {
            // 初始化路由表
            routeTable = new HashMap();
            // 注册各个业务模块的路由处理器
            routeTable.put("1000", new AppSettingsRoute());//系统权限列表
            routeTable.put("1002", new PayNotifyRoute()); //支付结果通知
            routeTable.put("1003", new UserInfoRoute()); //获取登录用户信息
            routeTable.put("10001", new WebRouteHandler());
            // Path-based page; only the listed parameters are copied, and missing ones are skipped
            // because requireAllParams is false.
            routeTable.put("10002", new NativePageRoute("/payment/Cashier", "bizcode", "prerayId", "amount", "inceptionType", "nextPage")); //收银台
            routeTable.put("10003", new MainTabRoute(0));
            routeTable.put("10004", new MainTabRoute(1));
            routeTable.put("10005", new VideoRouteHandler());
            routeTable.put("10007", new LogoutRoute());
            routeTable.put("10008", new DialPhoneRoute());
            routeTable.put("10009", new NativePageRoute(MessageListActivity.class)); //消息通知页

            routeTable.put("11000", new ScenicRouteHandler());
            routeTable.put("12000", new ScenicDetailRoute()); //景区详情
            routeTable.put("12001", new NativePageRoute(SearchV2Activity.class)); //景区搜索
            // requireAllParams is true, so a URL without id reports false and opens nothing.
            routeTable.put("13001", new NativePageRoute(ItineraryPlaneDetailsActivity.class, true, "id")); //行程详情
            routeTable.put("13002", new MainTabRoute(2));
            // true with no keys requires nothing, so the page opens with an empty bundle.
            routeTable.put("14000", new NativePageRoute(UniversityListActivity.class, true)); //世界名校列表
            routeTable.put("14001", new NativePageRoute(UniversityDetailsActivity.class, true, "id")); //世界名校详情
            routeTable.put("14002", new UniversityRouteHandler());
            routeTable.put("15000", new MiniProgramRouteHandler());
            // setLoginRequired(true) repeats the constructor default, and the chained call returns
            // the same route.
            routeTable.put("16000", new NativePageRoute(UserDataSettingActivity.class, true).setLoginRequired(true)); //用户数据设置页
            routeTable.put("17000", new ScenicJoinRoute()); //景区参加活动
            routeTable.put("17001", new ScenicCheckInRoute()); //景区打卡签到
            routeTable.put("17002", new NativePageRoute(ScenicActPlaySuccessActivity.class, true, "orderNo").setLoginRequired(true)); //活动预约成功

            routeTable.put("18001", new ShareRouteHandler(ShareHelper.ShareType.TYPE_IMAGE)); //分享图片

            routeTable.put("19000", new MapNavRoute()); // map nav
        }
        return routeTable;
    }

    /**
     * 通知回调处理
     * 功能：处理路由执行结果的回调
     * 输入：是否成功的标识和回调接口
     * 输出：通过回调返回处理结果
     * @param b 路由执行结果标识
     * @param resultListener 结果回调接口
     */
    public static void notifyCallback(boolean b, RouteResultListener resultListener) {
        if (resultListener != null)
            resultListener.onResult(b);
    }

    /**
     * 路由URL验证
     * 功能：判断给定URL是否为有效的路由地址
     * 输入：待验证的URL字符串
     * 输出：布尔值，true表示是有效路由URL，false表示不是
     * @param url 待验证的URL
     * @return 是否为有效路由URL
     */
    public static boolean isRouteUrl(String url) {
        // getScheme gives null for a URL without a scheme, and toLowerCase then throws; dispatch
        // catches that and reports false.
        Uri uri = Uri.parse(url);
        String lowerCase = uri.getScheme().toLowerCase();
        // The comparison ignores case, so both xytService and XYTSERVICE match; host, port and
        // path are not checked.
        if(!"xytservice".equals(lowerCase)){
            return false;
        }
        return true;
    }

    /**
     * 路由跳转入口
     * 功能：提供URL路由跳转的入口方法
     * 输入：
     *   - activity: 当前Activity上下文
     *   - url: 目标路由URL
     * 输出：无返回值，通过dispatch方法执行跳转
     * @param activity 调用路由的Activity
     * @param url 目标路由URL
     */
    public static void navigate(Context activity, String url) {
        // Dispatches with no appId and no listener.
        dispatch(activity, url,null, null);
    }

    /**
     * 路由跳转入口(带回调)
     * 功能：提供带回调功能的URL路由跳转入口
     * 输入：
     *   - activity: 当前Activity上下文
     *   - url: 目标路由URL
     *   - onResultCallback: 路由执行结果的回调接口
     * 输出：无返回值，通过dispatch方法执行跳转
     * @param activity 调用路由的Activity
     * @param url 目标路由URL
     * @param onResultCallback 路由执行结果回调
     */
    public static void navigate(Context activity, String url, RouteResultListener onResultCallback) {
        dispatch(activity, url,null, onResultCallback);
    }

    /**
     * 路由分发及处理
     * 功能：核心路由分发方法，处理所有路由跳转逻辑
     * 输入：
     *   - activity: 当前Activity上下文
     *   - url: 目标路由URL
     *   - onResultCallback: 路由执行结果的回调接口
     * 输出：无返回值，通过回调返回结果
     * @param activity 调用路由的Activity
     * @param url 目标路由URL
     * @param onResultCallback 路由执行结果回调
     */
    public static void dispatch(Context activity, String url, String appId, RouteResultListener onResultCallback) {
        // A null or empty URL fails at once without parsing.
        if (TextUtils.isEmpty(url)) {
            notifyCallback(false,onResultCallback);
            return;
        }
        LogUtils.info("RoutingTransferManage->routeing:" + url);
        try {
            String routeCode;
            Uri uri = Uri.parse(url);
            // Any other scheme, such as https, opens in the web page with a close button and
            // reports success at once.
            if (!isRouteUrl(url)) {
                // 非路由URL则作为网页处理（支持外部链接）
                String extension = UrlUtils.getDecodedUrlExtension(url).toLowerCase();
                RouteHelper.startActivity(activity, WebActivity.class, "url", url, "isShowCloseBtn", Boolean.TRUE);
                notifyCallback(true,onResultCallback);
                return;
            }

            // 提取路由参数并处理
            routeCode = uri.getQueryParameter("xyt_route_code");
            Map routeTable = getRouteTable();
            // An unknown or missing code reports false.
            if (routeTable == null || routeTable.get(routeCode) == null) {
                //路由码不存在
                notifyCallback(false,onResultCallback);
            } else {
                // Login is checked before the handler runs, and the login dialog receives the
                // appId. Otherwise the listener is set before handle, so the handler's
                // notifyResult reaches this caller; from then on dispatch reports nothing itself.
                if (((RouteAction) routeTable.get(routeCode)).isLogin() && !ServiceHelper.isLogin2() && ((RouteAction) routeTable.get(routeCode)).isLogin()) {
                    //需要登录但是当前没有登录，跳到登录界面
                    ServiceHelper.showLoginDialogWithTip(activity,appId);
                    notifyCallback(false,onResultCallback);
                    return;
                }
                ((RouteAction) routeTable.get(routeCode)).setOnHandleSuccessListener(onResultCallback);
                ((RouteAction) routeTable.get(routeCode)).handle(activity,url,appId);
            }
        } catch (Exception e) {
            // Catches only exceptions thrown synchronously by the lookup or by handle; these end
            // as false.
            e.printStackTrace();
            notifyCallback(false,onResultCallback);
        }
    }

    // 路由结果回调接口
    public interface RouteResultListener {
        /**
         * Receives the outcome of a dispatch, either from Router for early failures or from the
         * handler.
         */
        void onResult(boolean success);
    }

}
