/*
 * Keeps the latest device location from the AMap location SDK in public fields of a shared
 * instance and pushes the address string to registered listeners. initGeomap must run first: it
 * creates the client, requests address data every 10 seconds with mock locations refused, and
 * starts it. Each fix then arrives in onLocationChanged, which copies coordinates and address
 * parts into the fields. Listeners are called on every callback, even a failed or null one, and
 * receive the last good locationStr or the initial empty string. stopLocation stops and destroys
 * the client.
 */
package com.ixlalor.oa.manager

import android.content.Context

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.ixlalor.oa.utils.LogUtil

import java.util.ArrayList

import kotlin.LazyThreadSafetyMode

class GeomapManager : AMapLocationListener {
    /**
     * On a failed fix the fields keep their previous values and only the error code and info are
     * logged.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                latitude = location.latitude
                longitude = location.longitude

                locationStr = location.address
                country = location.country
                province = location.province
                city = location.city
                district = location.district
                street = location.street
                streetNum = location.streetNum
                floor = location.floor
            } else {
                LogUtil.d(GEOMAP_TAG, "定位失败,ErrorCode:" + location.errorCode + ";ErrorInfo:"
                        + location.errorInfo)
            }
        }

        // This runs after both branches, so listeners are notified even when the fix is null or
        // failed. Listeners must not register or unregister inside GeoLocationResult, since the
        // list is being iterated at that moment.
        mLoationLister.forEach {
            it.GeoLocationResult(locationStr)
        }
    }

    companion object {

        private const val GEOMAP_TAG = "【GeoMap】"

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GeomapManager() }
    }

    var mLocationClient: AMapLocationClient? = null

    /**
     * Interval between continuous fixes, in milliseconds.
     */
    private val refreshLocationTime: Long = 10000 //10s

    private val mLoationLister = ArrayList<LocationListener>()

    /**
     * Until the first successful fix, these hold their initial values and locationStr stays empty.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var locationStr: String = ""
    var country: String = "中国"
    var province: String = "四川省"
    var city: String = "成都"
    var district: String = "锦江区"
    var street: String = "示例街"
    var streetNum: String = "示例路一号示例大厦A座"
    var floor: String = "5"

    /**
     * isNeedAddress makes the SDK fill the address fields read in onLocationChanged.
     */
    fun initGeomap(context: Context) {
        mLocationClient = AMapLocationClient(context)
        mLocationClient?.setLocationListener(this)
        val option = AMapLocationClientOption()
        option.interval = refreshLocationTime
        option.isNeedAddress = true
        option.isMockEnable = false
        mLocationClient?.setLocationOption(option)
        mLocationClient?.startLocation()
    }

    interface LocationListener {
        fun GeoLocationResult(location: String)
    }

    /**
     * The contains check keeps each listener at one entry, so it is called once per fix.
     */
    fun registerLocationListener(listener: LocationListener) {
        if (!mLoationLister.contains(listener))
            mLoationLister.add(listener)
    }

    fun unRegisterLocationListener(listener: LocationListener) {
        if (mLoationLister.contains(listener))
            mLoationLister.remove(listener)
    }

    /**
     * Stops and restarts the client. Nothing happens if initGeomap has not run.
     */
    fun refreshLocation() {
        mLocationClient?.stopLocation()
        mLocationClient?.startLocation()
    }

    /**
     * onDestroy releases the SDK client, so initGeomap is needed to get fixes again.
     */
    fun stopLocation() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }
}
