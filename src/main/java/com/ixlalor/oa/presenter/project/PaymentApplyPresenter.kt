/*
 * Submits payment applications and loads contract details through ProjectManageApi, each run as a
 * BusinessProcess passed to executeRequest. The network calls happen in the suspend
 * startNetRequest, and results reach the view on the main dispatcher only after preFilter accepts
 * them.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.PaymentApplyModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentApplyPresenter(private val iView: IPaymentApplyView?) : BasePresenter(iView) {

    fun commitPaymentApplyInfo(data: PaymentApplyModel, appendix: List<AppendixInfo>? = null){
        executeRequest(object : BasePresenter.BusinessProcess{

            override suspend fun startNetRequest() {

                var appendixIds: String? = null

                // With a null appendix list nothing is uploaded, so data.appendix is reset to null
                // and any earlier value is overwritten.
                appendix?.let {
                    appendixIds = AppendixUploadUtil.uploadAppendix(it)
                }

                data.appendix = appendixIds

                val result = ProjectManageApi.commitPaymentApplyAsync(data)?.await()

                // A null Deferred or a null awaited result goes to dataIsEmpty. A result that
                // preFilter rejects is not delivered to the view.
                result?.let {
                    withContext(Dispatchers.Main){
                        if(preFilter(result)){
                            iView?.onPaymentApplyResult(result.msg)
                        }
                    }
                }?: run {dataIsEmpty()}
            }

        })
    }

    fun getContractInfo(contractId: String){
        executeRequest(object : BasePresenter.BusinessProcess{

            override suspend fun startNetRequest() {
                val result = ProjectManageApi.getContractRelatedInfoAsync(contractId)?.await()

                // Unlike commitPaymentApplyInfo, a null result here is dropped silently, without
                // calling dataIsEmpty.
                result?.let {
                    withContext(Dispatchers.Main){
                        if(preFilter(result)){
                            iView?.onContractInfo(result.data)
                        }
                    }
                }
            }

        })
    }
}
