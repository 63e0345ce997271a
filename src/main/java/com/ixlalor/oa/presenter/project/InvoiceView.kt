/*
 * View contract that receives the message returned by an invoice submission.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.presenter.IBaseView

interface InvoiceView : IBaseView {

    fun onSubmitResult(msg: String)
}
