/*
 * Reports apply success with a message, and appendix success without one.
 */
package com.ixlalor.oa.presenter.approve

import com.ixlalor.oa.presenter.IBaseView

interface IUseSealView : IBaseView {
    fun onApplySuccess(msg: String)
    fun onAppendixSuccess()
}
