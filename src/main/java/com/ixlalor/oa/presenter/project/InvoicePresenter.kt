/*
 * Sends invoice submissions through executeRequest and reports their results to an InvoiceView.
 * Each request awaits a ProjectManageApi call and then switches to the main dispatcher. It calls
 * onSubmitResult only when preFilter returns true. If the API returns a null call or a null
 * result, there is no callback. The invoice request first uploads any appendixes and stores what
 * the upload returns on the model before sending it.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.InvoiceModel
import com.ixlalor.oa.model.project.OwnerInvoiceInfo
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description: 开票申请
 */
class InvoicePresenter(iView: InvoiceView?) : BasePresenter(iView) {

    /**
     * Typed as InvoiceView so that onSubmitResult can be called. It may be null, and then results
     * are silently dropped.
     */
    val iView = iView

    /**
     * 保存业主开票信息
     */
    fun saveOwnerInvoiceInfo(data: OwnerInvoiceInfo) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val result = ProjectManageApi.saveOwnerInvoiceInfoAsync(data)?.await()
                result?.also {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            iView?.onSubmitResult(it.msg)
                        }
                    }
                }
            }
        })
    }

    /**
     * 开票申请
     */
    fun saveInvoiceInfo(data: InvoiceModel, appendixs: List<AppendixInfo>? = null) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val appendix = appendixs?.let { AppendixUploadUtil.uploadAppendix(it) }
                // This is assigned even when appendixs is null, so in that case the model's
                // appedix is overwritten with null.
                data.appedix = appendix
                val result = ProjectManageApi.saveInvoiceInfoAsync(data)?.await()
                result?.also {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            iView?.onSubmitResult(it.msg)
                        }
                    }
                }
            }
        })
    }
}
