/*
 * Lets the user pick an installed map app and opens it on a destination. showMapChooser lists
 * Baidu, Amap and Tencent in that order, keeping only those whose package is installed, and shows
 * them in a ListDialog. On selection it calls the matching open method with the same coordinates
 * and flags. The open methods build an app-specific URI for either a driving route or a marker
 * view, and shift the coordinates with bdToGcj or gcjToBd depending on the caller's flag. Each
 * open method returns false instead of throwing when launching fails.
 */
package com.base.library.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;

import app.ui.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图内置
 */
public abstract class MapNavigator {

    /**
     * Subtracts fixed offsets, then corrects radius and angle by small sine and cosine terms;
     * returns {lat, lng} rounded to six decimals.
     */
    public static double[] bdToGcj(double bdLat, double bdLng) {
        double x = bdLng - 0.0065; // 经度
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        return new double[]{round(6, z * Math.sin(theta)), //纬度
                round(6, z * Math.cos(theta))//经度
        };
    }

    /**
     * Rounds half up to six decimal places through BigDecimal, e.g. 116.40387397 becomes
     * 116.403874.
     */
    public static double round(int pos, double num) {
        return new BigDecimal(num).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Applies the opposite shift to bdToGcj, adding the offsets back after the radius and angle
     * corrections; unlike bdToGcj it returns unrounded {lat, lng}.
     */
    public static double[] gcjToBd(double gcjLat, double gcjLng) {
        double x = gcjLng, y = gcjLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;

        return new double[]{
                bdLat, //纬度
                bdLng//经度
        };
    }

    /**
     * Each entry holds a "key" (baidu, gaode or qq) that showMapChooser dispatches on, plus a
     * display "name"; the list is empty when none of the three is installed.
     */
    public static List getMapApps(Context context) {
        List list = new ArrayList();
        // 判断百度地图是否安装
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            Map map = new HashMap();
            map.put("key", "baidu");
            map.put("name", "百度地图");
            list.add(map);
        }
        // 判读高德地图是否安装
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            Map map = new HashMap();
            map.put("key", "gaode");
            map.put("name", "高德地图");
            list.add(map);
        }
        // 判读腾讯地图是否安装
        if (isAppInstalled(context, "com.tencent.map")) {
            Map map = new HashMap();
            map.put("key", "qq");
            map.put("name", "腾讯地图");
            list.add(map);
        }

        return list;
    }


    /**
     * 百度地图导航
     */
    public static boolean openBaiduMap(Context context, double lat, double lng, String address, boolean isgcj, boolean isDaohang) {
        try {
            // 如果是高德坐标
            if (isgcj) {
                double[] bd_encrypt = gcjToBd(lat, lng);
                lat = bd_encrypt[0];
                lng = bd_encrypt[1];
            }
            Uri uri = null;
            uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + address + "&mode=driving");
            // Route planning is the default; the marker URI replaces it when isDaohang is false.
            if (!isDaohang) {
                uri = Uri.parse("baidumap://map/marker?location=" + lat + "," + lng + "&title=" + address);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean openAmap(Context context, double lat, double lng, String address, boolean isbaidu, boolean isDaohang) {
        try {
            // 如果是百度坐标
            if (!isbaidu) {
                double[] gcj = bdToGcj(lat, lng);
                lat = gcj[0];
                lng = gcj[1];
            }
            String act_daohang = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + address + "&dev=0&t=0";
            String act_detail = "amapuri://viewMap?lat=" + lat + "&lon=" + lng + "&poiname=" + address;
            Uri uri = Uri.parse(act_daohang);
            if (!isDaohang) {
                uri = Uri.parse(act_detail);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean openTencentMap(Context context, double lat, double lng, String address, boolean isbaidu, boolean isDaohang) {
        try {
            // 如果是百度坐标
            if (!isbaidu) {
                double[] gcj = bdToGcj(lat, lng);
                lat = gcj[0];
                lng = gcj[1];
            }
            String act_daohang = "qqmap://map/routeplan?type=drive&to=" + address + "&tocoord=" + lat + "," + lng + "&referer=test";
            // Here %f prints six decimals, while the route URI above uses Java's default
            // double-to-text conversion.
            String act_detail = String.format("qqmap://map/marker?marker=coord:%f,%f;title:%s;addr:%s", lat, lng, address, address);
            Uri uri = Uri.parse(act_daohang);
            if (!isDaohang) {
                uri = Uri.parse(act_detail);
            }
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }


    public static boolean isAppInstalled(Context context, String packname) {
        PackageInfo packageInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that case
            // maps to false.
            packageInfo = packageManager.getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 导航到指定地址
     *
     * @param bDmapcode 是否为高德坐标
     */
    public static void navigateTo(Context context, double lat, double lng, String address, boolean bDmapcode) {
        // Passes false for bDaoHang, so the chosen app opens a marker view rather than route
        // planning.
        showMapChooser(context, lat, lng, address, bDmapcode, false);
    }

    public static void showMapChooser(Context context, double lat, double lng, String address, boolean bDmapcode, boolean bDaoHang) {
        List items = getMapApps(context);
        // With no supported map app installed, only a toast is shown and no dialog opens.
        if (StringUtils.isEmptyList(items)) {
            ToastUtils.showToastIfNotEmpty(context, "请安装第三方地图软件");
            return;
        }
        ListDialog dialog = new ListDialog();
        dialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public CharSequence getItemText(int i) {
                Map o = (Map) items.get(i);
                return (CharSequence) o.get("name");
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public void onItemSelected(int i) {
                // Items are looked up by index in the same list whose size getCount reports, so
                // positions follow the order built in getMapApps.
                Map o = (Map) items.get(i);
                String key = (String) o.get("key");
                if ("baidu".equals(key)) {
                    openBaiduMap(context, lat, lng, address, bDmapcode, bDaoHang);
                } else if ("gaode".equals(key)) {
                    openAmap(context, lat, lng, address, bDmapcode, bDaoHang);
                } else if ("qq".equals(key)) {
                    openTencentMap(context, lat, lng, address, bDmapcode, bDaoHang);
                }
            }

            @Override
            public void dismiss() {


            }
        });
        // The context must be a FragmentActivity; any other Context fails this cast.
        FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        dialog.show(supportFragmentManager, null);
    }
}
