/*
 * Callback contract that hands the implementing view one success message string.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.presenter.IBaseView

interface IAppealView : IBaseView {
   fun onSuccess(msg:String)
}
