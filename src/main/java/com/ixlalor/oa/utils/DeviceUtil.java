/*
 * Static vendor checks. Each one compares its list of lower-case names, ignoring case, with both
 * the manufacturer and the brand, so a phone whose brand is listed under a vendor counts as that
 * vendor.
 */
package com.ixlalor.oa.utils;

import android.os.Build;

/**
 * Which vendor made the phone, from Build.MANUFACTURER and Build.BRAND, to pick its push service.
 */
public class DeviceUtil {

    private DeviceUtil() {
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo", "iqoo");
    }

    /**
     * True as soon as a name equals either field, and false when no name matches.
     */
    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }
}
