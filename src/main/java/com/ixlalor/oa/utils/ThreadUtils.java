/*
 * Runs work on the Android main thread: runOnUIThread executes the task at once when already on
 * that thread, otherwise it posts it to a Handler bound to the main Looper.
 */
package com.ixlalor.oa.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具类
 *
 */
public class ThreadUtils {
    private static Handler mHandle = new Handler(Looper.getMainLooper());

    /**
     * 判断该线程是否为UI线程
     */
    public static final boolean isUIThread(long threadId) {
        return threadId == Looper.getMainLooper().getThread().getId();
    }

    /**
     * 在ui线程执行runnable
     */
    public static final void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable finishes before this method returns; a posted one runs
        // later.
        if (isUIThread(Thread.currentThread().getId())) {
            runnable.run();
        } else {
            mHandle.post(runnable);
        }
    }

}
