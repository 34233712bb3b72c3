/*
 * Guesses the device maker by checking whether Build.MANUFACTURER contains one of several
 * case-sensitive name fragments. getManufacturer tries the makers in a fixed order, Huawei through
 * ZTE, and returns the lowercase constant of the first match or other. isHonor is not part of that
 * chain. Every check logs the raw manufacturer string.
 */
package com.base.library.widget;

import android.os.Build;
import android.text.TextUtils;

import com.base.library.util.LogUtils;

public class ManufacturerUtil {

    public static final String TAG = "ManufacturerUtil";
    public static final String MANUFACTURER_HUAWEI = "huawei";
    public static final String MANUFACTURER_OPPO = "oppo";
    public static final String MANUFACTURER_VIVO = "vivo";
    public static final String MANUFACTURER_XIAOMI = "xiaomi";
    public static final String MANUFACTURER_MEIZU = "meizu";
    public static final String MANUFACTURER_SAMSUNG = "samsung";
    public static final String MANUFACTURER_ZTE = "zte";


    /**
     * 厂商信息
     */

    public static String getManufacturer() {
        // A device matching none of the checks gets other. For example, a manufacturer string of
        // HONOR contains none of the fragments tried below.
        String manufacturer = "other";
        // Order settles overlaps: a string containing fragments of two makers gets the earlier
        // one.
        if (isHuawei()) {
            manufacturer = MANUFACTURER_HUAWEI;
        } else if (isOppo()) {
            manufacturer = MANUFACTURER_OPPO;
        } else if (isVivo()) {
            manufacturer = MANUFACTURER_VIVO;
        } else if (isXiaomi()) {
            manufacturer = MANUFACTURER_XIAOMI;
        } else if (isMeizu()) {
            manufacturer = MANUFACTURER_MEIZU;
        } else if (isSamsung()) {
            manufacturer = MANUFACTURER_SAMSUNG;
        } else if (isZTE()) {
            manufacturer = MANUFACTURER_ZTE;
        }
        LogUtils.infoWithTag(TAG, "getManufacturer:手机制造商：" + manufacturer);
        return manufacturer;
    }


    /**
     * 判断当前设备的厂商名称是否包含给定名称之一
     */
    private static boolean isManufacturer(String... manufacturers) {
        // contains is case-sensitive, which is why several checks list more than one spelling. An
        // empty or null manufacturer matches nothing, and empty fragments are skipped.
        String ret = Build.MANUFACTURER;
        LogUtils.infoWithTag(TAG, "isManufacturer：手机制造商：" + ret);
        if (TextUtils.isEmpty(ret)) {
            return false;
        }
        for (String manufacturer : manufacturers) {
            if (!TextUtils.isEmpty(manufacturer) && ret.contains(manufacturer)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 华为设备
     */
    public static boolean isHuawei() {
        return isManufacturer("HUAWEI", "huawei", "OCE");
    }

    /**
     * 荣耀设备
     */
    public static boolean isHonor() {
        return isManufacturer("honor", "HONOR");
    }

    /**
     * OPPO 设备
     */
    public static boolean isOppo() {
        // A manufacturer string of OnePlus matches here, so getManufacturer returns oppo for it.
        return isManufacturer("oppo", "OPPO", "realme", "OnePlus");
    }

    /**
     * vivo 设备
     */

    public static boolean isVivo() {
        return isManufacturer("vivo", "iqoo");
    }

    /**
     * 小米 设备
     */
    public static boolean isXiaomi() {
        return isManufacturer("xiaomi", "Xiaomi");
    }

    /**
     * 魅族设备
     */
    public static boolean isMeizu() {
        return isManufacturer("meizu");
    }

    /**
     * 三星 设备
     */
    public static boolean isSamsung() {
        return isManufacturer("samsung");
    }

    /**
     * ZTE 中兴 设备
     */
    public static boolean isZTE() {
        return isManufacturer("ZTE", "nubia", "redmagic");
    }

}
