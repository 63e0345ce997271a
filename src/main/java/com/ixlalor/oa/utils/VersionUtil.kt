/*
 * Reads the app's own versionName from PackageManager. Both methods return null on failure but
 * differ in what they catch: getVersionNameOrNull swallows any Throwable, while getVersionName
 * catches only NameNotFoundException and lets other exceptions reach the caller.
 */
package com.ixlalor.oa.utils

import android.content.Context
import android.content.pm.PackageManager

class VersionUtil
{
    companion object
    {
        @JvmStatic
        fun getVersionNameOrNull(context: Context): String?
        {
            try
            {
                val packageManager = context.packageManager
                // Flag 0 asks for no extra package details; versionName itself may be null, which
                // is returned as is.
                val appInfo = packageManager?.getPackageInfo(context.packageName, 0)
                return appInfo?.versionName
            }
            catch (e: Throwable)
            {
                e.printStackTrace()
            }

            return null
        }

        @JvmStatic
        fun getVersionName(context: Context): String?
        {
            try
            {
                val packageManager = context.packageManager
                val appInfo = packageManager?.getPackageInfo(context.packageName, 0)
                return appInfo?.versionName
            }
            catch (e: PackageManager.NameNotFoundException)
            {
                e.printStackTrace()
            }

            return null
        }
    }
}
