/*
 * Submits a reserve fund application through ProjectManageApi inside executeRequest and reports
 * the response message to the view on the main thread.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.BasePresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReserveFundPresenter(val iView: IReserveFundView?) : BasePresenter(iView) {

    fun saveReserveFundInfo(
        reason: String,
        amount: String,
        projectId: String? = null,
        feeType: String? = null
    ) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // A null deferred or a null response ends the request silently, with no view
                // callback.
                val respData = ProjectManageApi.saveReserveFundApplyAsync(reason, amount, projectId, feeType)?.await()
                respData?.run {
                    withContext(Dispatchers.Main) {
                        // onSubmitResult is called only when preFilter accepts the response.
                        if (preFilter(this@run))
                            iView?.onSubmitResult(msg)
                    }
                }
            }
        })
    }
}
