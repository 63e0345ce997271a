package com.ixlalor.oa.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

/**
 * Heights of the system bars, read from the system dimens.
 */
object ScreenAdapterUtil {

    /** Status bar height in pixels. */
    fun getBarHeight(activity: Activity): Int = systemDimen(activity, "status_bar_height")

    fun getNavigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")

    /**
     * True when a soft navigation bar takes part of the screen: the real display is larger than
     * the area given to the app.
     */
    fun isNavigationBarExist(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < 17) return false
        val display = activity.windowManager.defaultDisplay
        val real = DisplayMetrics()
        val usable = DisplayMetrics()
        display.getRealMetrics(real)
        display.getMetrics(usable)
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0
    }

    private fun systemDimen(activity: Activity, name: String): Int {
        val id = activity.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
