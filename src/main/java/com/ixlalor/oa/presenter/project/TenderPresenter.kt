/*
 * Saves tender file details for a project by building one BusinessProcess and passing it to
 * executeRequest; its suspend body runs a flow step, uploads any attachments, commits the tender
 * info, then reports to the view on the main thread.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TenderPresenter(private val iView: ITenderView?) : BasePresenter(iView) {

    fun saveTenderFileInfo(
        projectId: String,
        proId: String,
        amount: String? = null,
        projectProperty: String? = null,
        tenderContent: String? = null,
        manager: String? = null,
        appendix: List<AppendixInfo>? = null
    ) {
        object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Awaited before anything else, so attachments and the commit start only after
                // this flow call finishes; its result is ignored.
                ProjectManageApi.executeFlowAsync(proId, "50")?.await()
                // With no appendix list, nothing is uploaded and null ids are committed.
                val apxIds = if (appendix == null)
                    null
                else
                    AppendixUploadUtil.uploadAppendix(appendix)
                ProjectManageApi.tenderFileInfoCommitAsync(
                    projectId, amount,
                    projectProperty, tenderContent, manager, apxIds
                )?.await()?.run {
                    withContext(Dispatchers.Main) {
                        // The view hears of success only when preFilter accepts the response; a
                        // null response skips this silently.
                        if (preFilter(this@run)) {
                            iView?.onSaveTenderSuccess(msg)
                        }
                    }
                }
            }
        }.let { executeRequest(it) }
    }
}
