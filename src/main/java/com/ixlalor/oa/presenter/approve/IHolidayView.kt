/*
 * Receives HolidayCalculationPresenter results: holiday info echoed with its requested type, and
 * trip duration text.
 */
package com.ixlalor.oa.presenter.approve

import com.ixlalor.oa.model.approve.HolidayInfo
import com.ixlalor.oa.presenter.IBaseView

interface IHolidayView : IBaseView {
    fun onHolidayResult(type: Int, data: HolidayInfo)
    fun onBussinessTrip(duration: String)
}
