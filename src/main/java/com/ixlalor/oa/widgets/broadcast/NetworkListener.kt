/*
 * Keeps NetworkUtils current from connectivity broadcasts. A no-connectivity flag sets the network
 * type to -1, and otherwise the type is read again from the context.
 */
package com.ixlalor.oa.widgets.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.NetworkUtils

class NetworkListener : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val noConnectivity = intent?.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        // A null intent leaves this value null, and the !! then throws.
        LogUtil.d("网络监听：${if (noConnectivity!!) "断开" else "正常"}")
        if (noConnectivity) {
            NetworkUtils.setNetworkType(-1)
        } else
            NetworkUtils.updateNetwork(context)
    }
}
