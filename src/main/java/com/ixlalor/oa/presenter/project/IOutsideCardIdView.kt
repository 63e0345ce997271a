/*
 * View contract that receives a possibly null list of OutsideCardIdModel entries.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.OutsideCardIdModel
import com.ixlalor.oa.presenter.IBaseView

interface IOutsideCardIdView : IBaseView {

    fun onOutsideCardIdInfo(data: List<OutsideCardIdModel>?)
}
