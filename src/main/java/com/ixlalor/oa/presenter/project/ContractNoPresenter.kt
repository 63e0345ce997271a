/*
 * Fetches one page of contract numbers for a project through BasePresenter.executeRequest,
 * optionally showing a loading state, and passes the list to the view on the main thread only when
 * preFilter accepts the response.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContractNoPresenter(val iView: IContractNoView?) : BasePresenter(iView) {
    fun getContractNoList(projetId: String, pageNo: Int, showLoading: Boolean = false) {
        super.executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val deferred = ProjectManageApi.getContractNoByProjectIdAsync(projetId, pageNo)
                val res = deferred?.await()
                res?.apply {
                    withContext(Dispatchers.Main) {
                        // A null deferred or null response skips the callback entirely, and
                        // nothing tells the view that the result was empty.
                        if (preFilter(this@apply)){
                            iView?.onContractNoList(this@apply.data)
                        }
                    }
                }
            }
        },showLoading)
    }
}
