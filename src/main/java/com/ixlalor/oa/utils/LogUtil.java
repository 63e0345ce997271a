/*
 * Static logging facade: init stores two switches, configures log4j and fetches one Logger, and
 * each level method writes to logcat when the log switch is on and to that file logger when the
 * write switch is on. Before init both switches are false, so every call does nothing.
 */
package com.ixlalor.oa.utils;

import android.util.Log;

import org.apache.log4j.Logger;

/**
 * Log统一管理类
 *
 */
public class LogUtil {
    private static final String LOG_TAG = "【^v^】";
    private static final String TRACE_TAG = "【Crash】";
    private static boolean isWriteFile;
    private static boolean open;
    private static Logger mLogger;

    private LogUtil() {
    }

    /**
     * @param isWrite  是否写入文件
     * @param isLog    是否打印到logcat
     * @param path     日志地址
     * @param fileName 日志名称
     */
    public static void init(boolean isWrite, boolean isLog, String path, String fileName) {
        isWriteFile = isWrite;
        open = isLog;
        Log4jConfigure.configure(fileName, path);
        mLogger = Logger.getLogger(LOG_TAG);
    }


    public static void i(String msg) {
        i(LOG_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (open) Log.i(tag, msg);
        // The file line is the tag joined directly to the message with no separator, e.g. tag
        // "【^v^】" and "hello" give "【^v^】hello".
        if (isWriteFile) mLogger.info(tag + msg);
    }

    public static void d(String msg) {
        d(LOG_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (open) Log.d(tag, msg);
        if (isWriteFile) mLogger.debug(tag + msg);
    }

    public static void e(String msg) {
        e(LOG_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (open) Log.e(tag, msg);
        if (isWriteFile) mLogger.error(tag + msg);
    }

    public static void trace(String tag, Throwable th) {
        // Goes only to the file, never to logcat, with the tag as the message and the throwable's
        // stack trace at TRACE level, which the root level set to ALL lets through.
        if (isWriteFile) mLogger.trace(tag, th);
    }

    public static void trace(Throwable th) {
        trace(TRACE_TAG, th);
    }

}
