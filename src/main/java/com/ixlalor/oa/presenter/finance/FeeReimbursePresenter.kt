/*
 * Runs three network calls for fee reimbursement through BasePresenter.executeRequest: fetching
 * arrears info, fetching a project's fee budget, and saving a reimbursement. Each call awaits the
 * API result, switches to the main dispatcher, and passes the response to the optional view only
 * if preFilter accepts it. Saving first uploads any attachments and stores the upload result on
 * the model.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.FeeReimbusementModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeeReimbursePresenter(val iView: IFeeReimbursementView?) : BasePresenter(iView) {

    fun getArrearsInfo() {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                // A null deferred or a null awaited result skips the view callback, and no error
                // is reported here.
                ProjectManageApi.getArrearsInfoAsync()
                        ?.await()
                        ?.let {
                            withContext(Dispatchers.Main) {
                                if (preFilter(it)) {
                                    iView?.onArrears(it.data)
                                }
                            }
                        }
            }
        })
    }

    fun getFeeBudgetAsync(projectId: String) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                ProjectManageApi.getFeeBudgetAsync(projectId)
                        ?.await()
                        ?.let {
                            withContext(Dispatchers.Main) {
                                if (preFilter(it)) {
                                    iView?.onFeeBudget(it.data)
                                }
                            }
                        }
            }
        })
    }

    fun saveReimbursement(data: FeeReimbusementModel, appendixs: List<AppendixInfo>? = null) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                // The upload finishes before the save request is sent, so the model carries its
                // result. A null list sets appendixsId to null.
                data.appendixsId = appendixs?.let {
                    AppendixUploadUtil.uploadAppendix(it)
                }
                // Unlike the two fetches, a null deferred or a null result here falls through to
                // dataIsEmpty.
                ProjectManageApi.saveFeeReimbursementAsync(data)
                        ?.await()
                        ?.let {
                            withContext(Dispatchers.Main) {
                                if (preFilter(it)) {
                                    iView?.onSaveReimbursementResult(it.msg)
                                }
                            }
                        }
                        ?: dataIsEmpty()
            }
        })
    }

}
