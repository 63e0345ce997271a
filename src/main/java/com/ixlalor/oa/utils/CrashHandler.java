package com.ixlalor.oa.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

/**
 * Logs an uncaught exception with the app and device versions through LogUtil, then hands it on
 * to the handler that was the default before, which ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String LOG_TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not chain the handler to itself.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            LogUtil.e(LOG_TAG, "crash in thread " + thread.getName() + ", " + versions() + "\n" + Log.getStackTraceString(ex));
            LogUtil.trace(ex);
        } catch (Throwable ignored) {
            // Logging must never hide the crash from the default handler.
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private String versions() {
        String app = "?";
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            app = info.versionName + "(" + info.versionCode + ")";
        } catch (Exception ignored) {
            // the version stays unknown
        }
        return "app " + app + ", " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }
}
