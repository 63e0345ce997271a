/*
 * Submits a tender project registration: attachments are uploaded first, their ids are stored in
 * the model, and the model is then saved with the outcome routed to the view on the main thread.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.TenderProjectModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 标书立项
 */
class TenderProjectCheckInPresenter(val iView: ITenderProjectChkInView?) :
    BasePresenter(iView) {

    fun onSubmitTenderProjectInfo(
        data: TenderProjectModel,
        appendixs: ArrayList<AppendixInfo>? = null
    ) {
        object : BusinessProcess {
            override suspend fun startNetRequest() {
                val apxIds = if (appendixs == null)
                    null
                else
                    AppendixUploadUtil.uploadAppendix(appendixs)
                // Assigned even when null, which replaces any ids already held in data.
                data.appendixIds = apxIds
                // If the call or its await yields null, this block is skipped and dataIsEmpty()
                // runs instead.
                ProjectManageApi.saveTenderProjectInfoAsync(data)?.await()?.run {
                    withContext(Dispatchers.Main) {
                        if (preFilter(this@run)) {
                            iView?.onCheckInResult(msg)
                        }
                    }
                } ?: dataIsEmpty()
            }
        }.let { executeRequest(it) }
    }
}
