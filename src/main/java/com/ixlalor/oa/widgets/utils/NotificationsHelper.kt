package com.ixlalor.oa.widgets.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.app.NotificationManagerCompat

/**
 * Whether the app may post notifications, and the way to the screen where the user allows it.
 */
object NotificationsHelper {

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Opens the app's notification settings; where the system has no such screen, the app's
     * details page.
     */
    fun openPush(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= 26) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else if (Build.VERSION.SDK_INT >= 21) {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("app_package", activity.packageName)
                .putExtra("app_uid", activity.applicationInfo.uid)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        if (intent.resolveActivity(activity.packageManager) == null) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }
}
