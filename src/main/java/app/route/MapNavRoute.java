/*
 * Handles a navigation request carried in a URL. It reads the lat, lng, type and title query
 * parameters and then asks MapNavigator to open the chosen map app at that point. Checks run in
 * order: presence and a supported type, then numeric text format, then numeric range. Each failure
 * goes through showError, which shows a toast and reports false. If the map app can't be opened,
 * openMarket tries that map's app-store page instead. The three static tables and launchMap's
 * switch all use the keys gaode, baidu and qq.
 */
package app.route;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.ui.ToastUtils;

import com.base.library.util.LogUtils;
import com.base.library.util.MapNavigator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 导航处理类
 * 负责处理不同地图应用的导航请求，支持参数校验和应用启动
 */
public class MapNavRoute extends RouteHandler {

    // 支持的地图类型集合
    public static final Set<String> supportedMapTypes = new HashSet<>(Arrays.asList("gaode", "baidu", "qq"));

    // 地图类型到应用包名的映射关系
    public static final Map<String, String> mapPackages = new HashMap<String, String>() {
        {
            // Keys must match supportedMapTypes and mapMarketUrls; openMarket looks up this map
            // and the market map and fails if either lacks the type.
            put("gaode", "com.autonavi.minimap");
            put("baidu", "com.baidu.BaiduMap");
            put("qq", "com.tencent.map");
        }
    };

    // 地图应用在应用商店的链接
    public static final Map<String, String> mapMarketUrls = new HashMap<String, String>() {
        {
            put("gaode", "market://details?id=com.autonavi.minimap");
            put("baidu", "market://details?id=com.baidu.BaiduMap");
            put("qq", "market://details?id=com.tencent.map");
        }
    };

    // 数字坐标校验正则
    public static final Pattern NUMERIC_PATTERN = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    @Override
    public boolean isLogin() {
        return false;
    }

    /**
     * 处理导航请求主方法
     */
    @Override
    public void handle(Context context, String url, String appId) {
        // 参数校验
        if (context == null || TextUtils.isEmpty(url)) {
            // A null context still reaches showError, which skips the toast but reports failure.
            LogUtils.errorWithTag("NavUrlHandle", "上下文或URL为空");
            showError(context, "参数错误");
            return;
        }

        try {
            // An exception thrown by parsing or launching below lands in the catch and is reported
            // as a failed navigation.
            Uri uri = Uri.parse(url);
            String latStr = uri.getQueryParameter("lat");
            String lngStr = uri.getQueryParameter("lng");
            String mapType = uri.getQueryParameter("type");
            String desName = uri.getQueryParameter("title");
            // 参数非空校验
            if (!validateParams(context, latStr, lngStr, mapType)) {
                // validateParams has already shown the reason and reported false, so handling just
                // stops.
                return;
            }

            // 坐标格式和范围校验
            if (!isValidCoordinateText(latStr, lngStr)) {
                showError(context, "坐标格式错误");
                return;
            }

            // The text check ran first, so parseDouble only sees an optional minus, digits and an
            // optional fraction; "39.9" passes, while "1e5", "+3" and ".5" were already rejected.
            double lat = Double.parseDouble(latStr);
            double lng = Double.parseDouble(lngStr);

            // Bounds are inclusive; for example, lat 95.0 fails, while lat -90 with lng 180
            // passes.
            if (!isValidCoordinate(lat, lng)) {
                showError(context, "坐标超出有效范围");
                return;
            }
            // A missing or empty title becomes the default destination label.
            if (TextUtils.isEmpty(desName)) {
                desName = "目的地";
            }
            // 尝试启动地图应用
            if (launchMap(context, mapType, lat, lng, desName)) {

                // Success is reported only when MapNavigator reports that the map app opened;
                // every other outcome is reported through openMarket or showError.
                notifyResult(true);
            } else {
                // 启动失败，跳转到应用商店
                openMarket(context, mapType);
            }

        } catch (Exception e) {
            // Failures in this path are reported through showError, so the listener still receives
            // false.
            showError(context, "导航启动失败");
        }
    }

    /**
     * 统一错误处理方法
     */
    public final void showError(Context context, String message) {
        // The toast needs both a context and a non-empty message, but the failure result is
        // reported either way, so every error path ends the route with false.
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtils.showToastIfNotEmpty(context, message);
        }
        notifyResult(false);
    }

    /**
     * 跳转到应用商店
     */
    public final void openMarket(Context context, String mapType) {
        // Both lookups give null for an unknown type; through handle such types never get here,
        // because validateParams rejects them first.
        String packageName = mapPackages.get(mapType);
        String marketUrl = mapMarketUrls.get(mapType);

        if (packageName == null || marketUrl == null) {
            showError(context, "暂不支持该地图应用");
            return;
        }

        try {
            PackageManager pm = context.getPackageManager();

            // 首先尝试使用应用市场URI
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            // NEW_TASK lets the store screen start even from a context that is not an Activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 检查是否有能处理market://链接的应用
            if (marketIntent.resolveActivity(pm) != null) {
                // resolveActivity found a handler, so the store is started and success is
                // reported.
                context.startActivity(marketIntent);
                ToastUtils.showToastIfNotEmpty(context, "正在跳转到应用商店下载地图应用");
                notifyResult(true);
                return;
            }
            // 如果无法启动应用商店，提示用户
            showError(context, "无法找到应用商店");

        } catch (ActivityNotFoundException e) {
            LogUtils.errorWithTag("NavUrlHandle", "无法启动应用商店: " + e.getMessage());
            showError(context, "请手动安装相应的地图应用");
        } catch (Exception e) {
            LogUtils.errorWithTag("NavUrlHandle", "跳转应用商店时发生错误: " + e.getMessage());
            showError(context, "跳转应用商店失败");
        }
    }

    /**
     * 校验纬度经度是否在有效范围内
     */
    public final boolean isValidCoordinate(double lat, double lng) {
        // Inclusive ranges: latitude from -90 to 90, longitude from -180 to 180.
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }

    /**
     * 校验坐标字符串格式
     */
    public final boolean isValidCoordinateText(String lat, String lng) {
        // Both strings must be plain decimals with an optional leading minus and, if there is a
        // point, at least one digit after it, so "12." fails. Inputs are non-empty here because
        // validateParams ran first.
        return NUMERIC_PATTERN.matcher(lat).matches() &&
                NUMERIC_PATTERN.matcher(lng).matches();
    }

    /**
     * 根据地图类型启动对应应用
     */
    public final boolean launchMap(Context context, String mapType, double lat, double lng, String desName) {
        // A switch on a null String would throw, but handle only calls this after the type was
        // checked non-empty and supported; an unlisted type returns false.
        switch (mapType) {
            case "gaode":
                return MapNavigator.openAmap(context, lat, lng, desName, true, true);
            case "baidu":
                return MapNavigator.openBaiduMap(context, lat, lng, desName, true, true);
            case "qq":
                return MapNavigator.openTencentMap(context, lat, lng, desName, true, true);
            default:
                return false;
        }
    }

    /**
     * 参数校验
     */
    public final boolean validateParams(Context context, String latStr, String lngStr, String mapType) {
        // Checks stop at the first failure, so only one toast shows. The order is latitude,
        // longitude, type presence, then type support; a URL with lat but no lng and type=google
        // reports only the missing longitude.
        if (TextUtils.isEmpty(latStr)) {
            showError(context, "缺少纬度参数");
            return false;
        }

        if (TextUtils.isEmpty(lngStr)) {
            showError(context, "缺少经度参数");
            return false;
        }

        if (TextUtils.isEmpty(mapType)) {
            showError(context, "缺少地图类型参数");
            return false;
        }

        if (!supportedMapTypes.contains(mapType)) {
            showError(context, "不支持的地图类型: " + mapType);
            return false;
        }

        return true;
    }
}
