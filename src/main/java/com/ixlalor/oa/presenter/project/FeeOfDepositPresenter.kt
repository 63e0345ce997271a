/*
 * Submits one of four fee applications for a project. It starts the approval flow that matches the
 * fee type, uploads any attachments and stores the upload result on the model, then calls the
 * matching save endpoint. The response message reaches the view on the main thread once preFilter
 * accepts it, and a missing response calls dataIsEmpty.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.TenderDepositModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeeOfDepositPresenter(private val iView: IFeeOfDeposityApplyView?) : BasePresenter(iView) {
    fun saveFeeApply(data: TenderDepositModel, feeType: Int, appendix: MutableList<AppendixInfo>? = null) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                var flowKey = ""//流程key：20-投标文件制作费，35-外包费用申请，40-保证金申请，60-代理费
                when (feeType) {
                    1 -> flowKey = "40"
                    2 -> flowKey = "35"
                    3 -> flowKey = "20"
                    4 -> flowKey = "60"
                }
                // This is awaited before the upload and save below, so the flow call finishes
                // first; its response is not inspected.
                ProjectManageApi.executeFlowAsync(data.proId, flowKey)?.await()

                val appendixUrl = if (appendix == null) null
                else AppendixUploadUtil.uploadAppendix(appendix)
                // This overwrites any earlier appendix value, and sets it to null when no
                // attachment list was passed.
                data.appendix = appendixUrl
                // A fee type outside 1 to 4 produces no request, so the result is null and
                // dataIsEmpty runs.
                val deferred = when (feeType) {
                    1 -> ProjectManageApi.saveFeeApplyInfoAsync(data)
                    2 -> ProjectManageApi.saveOutsourcingFeeApplyAsync(data)
                    3 -> ProjectManageApi.saveTenderFileFeeApplyAsync(data)
                    4 -> ProjectManageApi.saveTenderProxyFeeApplyAsync(data)
                    else -> null
                }
                val result = deferred?.await()
                result?.apply {
                    withContext(Dispatchers.Main){
                        if (preFilter(result)){
                            iView?.onApplyResult(this@apply.msg)
                        }
                    }
                }?:dataIsEmpty()
            }
        })
    }
}
