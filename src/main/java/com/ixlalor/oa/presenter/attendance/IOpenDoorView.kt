/*
 * View contract for opening a door, which receives a result message and a Wi-Fi list.
 */
package com.ixlalor.oa.presenter.attendance

import com.ixlalor.oa.model.attendance.WifiList
import com.ixlalor.oa.presenter.IBaseView

interface IOpenDoorView :IBaseView{
    fun onOpenDoorResult(msg:String)
    fun onWifiList(data:WifiList)
}
