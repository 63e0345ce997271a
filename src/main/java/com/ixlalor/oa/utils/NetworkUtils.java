/*
 * Keeps a process-wide record of the current connection type and tells registered listeners each
 * time a type is set. updateNetwork reads the active network from ConnectivityManager, maps it to
 * WIFI_TYPE, MOBILE_TYPE or NONE and passes the result to setNetworkType. setNetworkType updates
 * the cached type and the availability flag, then calls every listener. updateNetwork also
 * refreshes localMac from the wlan0 interface. The is*Available getters only read this cache,
 * while isWanAvailable runs a ping process.
 */
package com.ixlalor.oa.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 网络状态 工具类
 *
 */
public class NetworkUtils {

    /**
     * Codes kept in mNetworkType; NONE (-1) means no usable network.
     */
    public final static int
            WIFI_TYPE = 0,
            MOBILE_TYPE = 1,
            NONE = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {
    }

    private static List<NotifyNetworkChanged> mNotifyObjectList = new ArrayList<>();
    /**
     * Both report no network until setNetworkType is first called.
     */
    private static int mNetworkType = NONE;
    private static boolean networkAvailable = false;

    public interface NotifyNetworkChanged {
        void onNotifyNetworkChanged(int networkType);
    }

    /**
     * Refreshed by updateNetwork; it is "" when no wlan0 interface exists or that interface has no
     * hardware address.
     */
    public static String localMac;

    private NetworkUtils() {
        localMac = getLocalMac();
    }

    public static boolean isWifiAvailable() {
        return mNetworkType == WIFI_TYPE;
    }

    public static boolean isMobileAvailable() {
        return mNetworkType == MOBILE_TYPE;
    }

    /**
     * 检查当前是否处于网络可用状态
     *
     * @return true:状态有效  false:状态无效
     */
    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * Blocks the calling thread until ping exits, which sends at most 3 echo requests within a
     * 100-second deadline. It returns true only for exit status 0; an IO error or an interruption
     * yields false.
     */
    public static boolean isWanAvailable() {
        Process process = null;
        boolean ret = false;

        try {
            process = Runtime.getRuntime().exec("ping -c 3 -w 100 "
                    + "www.baidu.com");
            ret = process.waitFor() == 0;
        } catch (IOException e) {
            LogUtil.e("外网连接检测时发生io异常：" + e.getMessage());
        } catch (InterruptedException e) {
            LogUtil.e("外网连接检测时发生线程中断异常：" + e.getMessage());
            // process is non-null here, because waitFor is reached only after exec returned; the
            // interrupt flag is then restored for the caller.
            process.destroy();
            Thread.currentThread().interrupt();
        }
        return ret;
    }

    public static int getNetworkType() {
        return mNetworkType;
    }

    public static void setNetworkType(int networkType) {
        LogUtil.d("当前网络状态:" + networkType);
        mNetworkType = networkType;
        // Any code other than NONE counts as available.
        networkAvailable = !(networkType == NONE);
        // Listeners run synchronously on the caller's thread, in registration order, even when the
        // type has not changed.
        for (NotifyNetworkChanged obj : mNotifyObjectList) {
            obj.onNotifyNetworkChanged(mNetworkType);
        }
    }

    public static void registerNotifyNetChanged(NotifyNetworkChanged obj) {
        // Null and duplicate listeners (by equals) are ignored, so each listener is called once
        // per setNetworkType.
        if (null != obj && !mNotifyObjectList.contains(obj)) {
            mNotifyObjectList.add(obj);
        }
    }

    public static void unregisterNotifyNetChanged(NotifyNetworkChanged obj) {
        if (null != obj) {
            mNotifyObjectList.remove(obj);
        }
    }

    public static void removeAll() {
        if (mNotifyObjectList.size() > 0) {
            mNotifyObjectList.clear();
        }
    }

    /**
     * Scans all interfaces for one named wlan0 (case-insensitive) and formats its hardware address
     * as lowercase two-digit hex joined by colons, e.g. bytes 0x00, 0x1A, 0xFF give "00:1a:ff". It
     * returns "" when no such interface exists or getNetworkInterfaces throws. It also returns ""
     * as soon as that interface reports a null address.
     */
    public static String getLocalMac() {
        String strMacAddr = "";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02x:", b));
                }

                if (res1.length() > 0) {
                    // Drops the trailing colon left by the loop.
                    res1.deleteCharAt(res1.length() - 1);
                }
                strMacAddr = res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMacAddr;
    }

    //将获取的int转为真正的ip地址
    private static String intToIPv4(int pref) {
        String ip = "" + (pref & 0xFF) + "." +
                ((pref >> 8) & 0xFF) + "." +
                ((pref >> 16) & 0xFF) + "." +
                (pref >> 24 & 0xFF);
        return ip;
    }

    public static void updateNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        LogUtil.d("当前的networkInfo:" + networkInfo);
        // A null or unavailable network maps to NONE. A connected network of any other type leaves
        // the cached type unchanged and calls no listeners.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            NetworkUtils.setNetworkType(NetworkUtils.NONE);
        } else if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
            NetworkUtils.setNetworkType(NetworkUtils.WIFI_TYPE);
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            NetworkUtils.setNetworkType(NetworkUtils.MOBILE_TYPE);
        }
        localMac = NetworkUtils.getLocalMac();
    }

}
