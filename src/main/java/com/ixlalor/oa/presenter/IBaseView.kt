/*
 * Base view callbacks: failures with a message and code, plus a loading dialog.
 */
package com.ixlalor.oa.presenter

interface IBaseView {
    fun onFail(msg: String?, code: Int)
    fun showLoadingDialog(loadingTxt : String? = null, delayClose: Boolean = true)
    fun dismissLoadingDialog()
}
