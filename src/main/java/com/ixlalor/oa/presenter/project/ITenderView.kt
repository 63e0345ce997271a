/*
 * View contract that is given a message once a tender save succeeds.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.presenter.IBaseView

interface ITenderView : IBaseView {

    fun onSaveTenderSuccess(msg: String)
}
