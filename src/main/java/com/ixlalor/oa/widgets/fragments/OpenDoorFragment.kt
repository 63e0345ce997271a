/*
 * Shows the signed-in user's name and avatar, and lets the user ask for a door to open only while
 * the phone is on a Wi-Fi network named in a list from the presenter. setContentView binds the
 * user data and then checks the coarse location permission. Once that permission is held, the
 * presenter fetches the list and answers through onWifiList, which turns the door image's click
 * handler on or off. A click goes to excuteOpenDoor, and its answer arrives in onOpenDoorResult.
 * The last list is kept in mWifiList so the view can be checked again after a successful opening.
 */
package com.ixlalor.oa.widgets.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.ixlalor.oa.R
import com.ixlalor.oa.databinding.FragmentOpenDoorBinding
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.attendance.WifiList
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.presenter.attendance.IOpenDoorView
import com.ixlalor.oa.presenter.attendance.OpenDoorPresenter
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.NetworkUtils
import com.ixlalor.oa.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenDoorFragment : BaseFragment(), IOpenDoorView {

    private var mPresenter: OpenDoorPresenter? = null
    private var mBinding: FragmentOpenDoorBinding? = null
    /**
     * Holds the last list given to onWifiList, so the delayed re-check after a successful opening
     * can run without fetching the list again.
     */
    private var mWifiList: WifiList? = null

    companion object {
        const val NEED_PERMISSION_NAME = "android.permission.ACCESS_COARSE_LOCATION"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = OpenDoorPresenter(this)
    }

    override fun setContentView(inflater: LayoutInflater) {
        mBinding = inflateLayout(inflater, R.layout.fragment_open_door) as FragmentOpenDoorBinding?

        LoginManager.userInfo?.let {
            val user = it.user
            user?.let {
                mBinding?.tvUserName?.text = it.name
                // An empty avatar path skips the Glide load, so the view keeps whatever image the
                // layout gives it.
                if(it.avatarUrl.length > 0)
                {
                    val url_str = "http://" + RetrofitHelper.BASE_URL + it.avatarUrl
                    // The request carries the login cookie as a header, so the avatar is fetched
                    // in the same session as other calls.
                    val glideUrl = GlideUrl(url_str, LazyHeaders.Builder()
                            .addHeader("Cookie", LoginManager.mCookieValue)
                            .build())
                    Glide
                            .with(Global.instance.mApp)
                            .load(glideUrl)
                            .placeholder(R.drawable.user_avatar)
                            .dontAnimate()
                            .into(mBinding?.imgAvatar)
                }
            }
        }
        // This runs after the user data is bound, and it starts the first list fetch if the
        // permission is already held.
        permissionRequest()
    }

    override fun onWifiList(data: WifiList) {
        // With no Wi-Fi, the list is not stored and the door stays disabled.
        if(!NetworkUtils.isWifiAvailable()){
            withoutWifi()
            return
        }
        mWifiList = data
        data.wifiList?.let {
            //判断连接wifi是否在列表中
            val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.getConnectionInfo()
            // Android returns a UTF-8 SSID wrapped in quotes, for example "\"Office\"", which is
            // stripped to Office so it can be compared with wifiName.
            val name = connectionInfo.getSSID().replace("\"", "")
            val contains = it.any { it.wifiName == name }
            if (contains) {
                mBinding?.tvPropmt?.text = String.format(getString(R.string.has_wifi),name)
                mBinding?.imgOpenDoor?.setImageResource(R.drawable.connected)
                // The click handler is attached only on a match; withoutWifi clears it again.
                mBinding?.imgOpenDoor?.setOnClickListener {
                    mPresenter?.excuteOpenDoor()
                }
            } else {
                withoutWifi()
            }
        } ?: withoutWifi()
    }

    /**
     * Each time the fragment becomes visible again, the list is fetched again, so a network change
     * made while it was hidden is picked up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            mPresenter?.getWifiSSIDList()
        }
    }

    private fun withoutWifi(){
        mBinding?.tvPropmt?.setText(getString(R.string.without_wifi))
        mBinding?.imgOpenDoor?.setImageResource(R.drawable.unconnect)
        mBinding?.imgOpenDoor?.setOnClickListener(null)
    }

    override fun onOpenDoorResult(msg: String) {
        // Only the exact string "success" counts as success; any other message shows the failure
        // state.
        if("success" == msg){
            mBinding?.tvPropmt?.text = getString(R.string.open_door_success)
            mBinding?.imgOpenDoor?.setImageResource(R.drawable.opendoor)
            ToastUtils.showToastWithIcon("开门成功", mSuccessDrawable)
            // Re-check the wifi state after a short delay to reset the door view
            CoroutineScope(Dispatchers.IO).launch {
                delay(3 * 1000)
                withContext(Dispatchers.Main){
                    // The isAdded check skips the refresh if the fragment has been detached during
                    // the 3000 ms wait, because getString and context need an attached fragment.
                    mWifiList?.let { if (isAdded) onWifiList(it) }
                }
            }
        }else{
            mBinding?.tvPropmt?.text = getString(R.string.open_door_fail)
            mBinding?.imgOpenDoor?.setImageResource(R.drawable.open_fail)
        }
    }

    private fun permissionRequest(){
        activity?.let {
            // On a first launch with the permission denied, the list fetch waits for
            // onRequestPermissionsResult with request code 100.
            if (ContextCompat.checkSelfPermission(it, NEED_PERMISSION_NAME) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(arrayOf(NEED_PERMISSION_NAME), 100)
            } else {
                mPresenter?.getWifiSSIDList()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == 100){
            for ( i in permissions.indices){
                if(permissions[i] == NEED_PERMISSION_NAME){
                    // A grant fetches the list and returns early, so super is not called in that
                    // case.
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        mPresenter?.getWifiSSIDList()
                        return
                    } else {
                        ToastUtils.showToastWithIcon("申请获取wifi列表权限失败", mWarningDrawable)
                        withoutWifi()
                    }
                }
            }
        }
        // Denied results and other request codes reach the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }
}
