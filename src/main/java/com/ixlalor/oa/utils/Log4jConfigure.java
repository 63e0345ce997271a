/*
 * Sets up log4j file logging through LogConfigurator. When external storage is mounted, the log
 * file goes under the external storage directory; otherwise it goes under the caller-supplied
 * directory. Size, backup count, flush, level and pattern settings are then applied in one
 * configure() call. Any Throwable during setup is caught and reported to logcat, so the caller
 * never sees an exception.
 */
package com.ixlalor.oa.utils;

import android.os.Environment;
import android.util.Log;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;

/**
 * log4j配置
 *
 */
public class Log4jConfigure {
    private static final String TAG = "Log4jConfigure";
    private static final String DEFAULT_LOG_DIR = "/STOA/Log";
    /**
     * 1 MiB (1024 * 1024 bytes), used as the size limit for one log file.
     */
    private static final int MAX_FILE_SIZE = 1024 * 1024;

    /**
     * 配置log4j
     *
     * @param fileName 日志名称
     * @param filePath 无sdcard时的日志目录
     */
    public static void configure(String fileName, String filePath) {
        LogConfigurator logConfigurator = new LogConfigurator();
        try {
            // Mounted storage gives <external>/STOA/Log/<fileName>; otherwise the file is
            // <filePath>/Logs/<fileName>.
            if (isSdcardMounted()) {
                logConfigurator.setFileName(Environment
                        .getExternalStorageDirectory() + DEFAULT_LOG_DIR + "/" + fileName);
            } else {
                logConfigurator.setFileName(filePath + "/Logs"
                        + File.separator + fileName);
            }

            // This directory is created whichever branch chose the file name, and the result of
            // mkdirs is not checked.
            File f = new File(Environment.getExternalStorageDirectory(), "/STOA/Log");
            if (!f.exists()) {
                f.mkdirs();
            }

            // Every setter must run before configure(), which applies them together; the pattern
            // writes date, level and logger name, then the message, separated by tabs.
            logConfigurator.setMaxBackupSize(10);
            logConfigurator.setMaxFileSize(MAX_FILE_SIZE);
            logConfigurator.setImmediateFlush(true);
            logConfigurator.setRootLevel(Level.ALL);
            logConfigurator
                    .setFilePattern("%d\t%p/%c:\t%m%n");
            logConfigurator.configure();
            Log.e(TAG, "Log4j config finish");
        } catch (Throwable e) {
            // On failure the error is only flagged and logged; configure() is not called again
            // here.
            logConfigurator.setResetConfiguration(true);
            Log.e(TAG, "Log4j config error, use default config. Error:" + e);
        }
    }

    /**
     * 判断是否挂载sdcard
     */
    private static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }
}
