/*
 * Presenter that sends flow-approval requests through WorkStationApiService and reports each
 * outcome to an IFlowApproveView: approving or rejecting, cancelling one's own application, and
 * loading process details. Each public method hands a suspend body to executeRequest from
 * BasePresenter. That body awaits the deferred result, switches to the main dispatcher, runs
 * preFilter, and only then calls the view; a null result goes to dataIsEmpty instead. For process
 * details, the raw instance payload is first parsed into a typed approval model chosen by the
 * process definition key, so the view receives converted data.
 */
package com.ixlalor.oa.presenter.approve

import com.google.gson.Gson
import com.ixlalor.oa.model.approve.AssetsApplyApproval
import com.ixlalor.oa.model.approve.AttendanceApproval
import com.ixlalor.oa.model.approve.AttendanceFlowDetails
import com.ixlalor.oa.model.approve.FeeApplyForContractApproval
import com.ixlalor.oa.model.approve.FeeReimbursementApproval
import com.ixlalor.oa.model.approve.FinanceFundsApproval
import com.ixlalor.oa.model.approve.InvoiceApplyApproval
import com.ixlalor.oa.model.approve.LaborFeeApproval
import com.ixlalor.oa.model.approve.MaterialPurchaseApplyApproval
import com.ixlalor.oa.model.approve.PaymentApplyApproval
import com.ixlalor.oa.model.approve.ProjectCreateApproval
import com.ixlalor.oa.model.approve.TenderDeposityApplyApproval
import com.ixlalor.oa.model.approve.TenderFileAuditApproval
import com.ixlalor.oa.model.approve.UseSealApproval
import com.ixlalor.oa.model.project.CooperationProjectApproval
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The view is nullable, and every callback goes through a safe call, so with a null view the
 * network call still runs but its result reaches no view callback.
 */
class FlowApprovePresenter(private val iView: IFlowApproveView?) : BasePresenter(iView){


    /**
     * remark defaults to null and autoApprove to false; both are forwarded to the service
     * unchanged.
     */
    fun excuteFlowApprove(procInsId: String, agree : Boolean, remark: String? = null, autoApprove: Boolean? = false) {
        executeRequest(object : BusinessProcess{
            override suspend fun startNetRequest() {
                val socketReqDef = WorkStationApiService.excuteApproveInfoAsync(procInsId, agree, remark, autoApprove)
                // The service may return a null deferred, which yields a null result and takes the
                // dataIsEmpty branch just like a null response.
                val result = socketReqDef?.await()
                if (result != null){
                    withContext(Dispatchers.Main){
                        // preFilter is the gate on the main thread: only when it returns true is
                        // the server message handed to the view.
                        if (preFilter(result)){
                            iView?.onExcuteResult(result.msg)
                        }
                    }
                }else{
                    dataIsEmpty()
                }
            }
        })
    }

    /**
     * Follows the same await, switch to Main, preFilter, notify sequence as excuteFlowApprove, but
     * calls the view's cancelMyApply with the server message.
     */
    fun cancelMyApply(procInsId: String, reason: String) {
        executeRequest(object : BusinessProcess{
            override suspend fun startNetRequest() {
                val socketReqDef = WorkStationApiService.toCanceledApplyForAsync(procInsId, reason)
                val result = socketReqDef?.await()
                if (result != null){
                    withContext(Dispatchers.Main){
                        if (preFilter(result)){
                            iView?.cancelMyApply(result.msg)
                        }
                    }
                }else{
                    dataIsEmpty()
                }
            }
        })
    }

    fun queryFlowProcessAsync(procInsId: String, proDefKey: String) {
        executeRequest(object : BusinessProcess{
            override suspend fun startNetRequest() {
                val socketReqDef = WorkStationApiService.getProcessInfoAsync(procInsId, proDefKey)
                val result = socketReqDef?.await()
                // If iView is null, the whole block is skipped, including both dataIsEmpty calls,
                // so nothing is reported at all.
                iView?.let { view ->
                    if (result != null){
                        // Parsing runs only on a success code, on the coroutine's current
                        // dispatcher before the switch to Main, so onFlowDetails receives data
                        // whose content is already typed.
                        if (result.code == SUCCESS_CODE_STR){
                            //JSON解析
                            result.data?.let { dataProcess(proDefKey, it) }
                        }
                        withContext(Dispatchers.Main){
                            if (preFilter(result)){
                                val data = result.data
                                // A result that passes preFilter but carries no data is treated as
                                // empty rather than passed on.
                                if (data != null){
                                    view.onFlowDetails(data)
                                } else {
                                    dataIsEmpty()
                                }
                            }
                        }
                    }else{
                        // This dataIsEmpty call runs outside the withContext(Dispatchers.Main)
                        // block, unlike the one inside it.
                        dataIsEmpty()
                    }
                }
            }
        })
    }

    /**
     * Mutates data in place: when instance is present it is parsed into content and then cleared.
     * Any key not listed leaves both fields untouched. For example, key leaveProcess with a
     * non-null instance ends with content as an AttendanceApproval and instance null.
     */
    private fun dataProcess(proDefKey: String, data: AttendanceFlowDetails) {
        // A new Gson instance is created on every call.
        val gson = Gson()
        when(proDefKey) {
            "outProcess",
            "evectionProcess",
            "overtimeProcess",
            "leaveProcess",
            "expatriateProcess" -> {
                // A null instance skips the branch, leaving content as it was; a payload Gson
                // cannot parse makes fromJson throw, and the exception leaves startNetRequest.
                data.instance?.let {
                    data.content = gson.fromJson(it, AttendanceApproval::class.java)
                    data.instance = null
                }
            }
            "proPayApply",
            "financePayApply" -> {
                // The project and finance payment keys share the PaymentApplyApproval model.
                data.instance?.let {
                    data.content = gson.fromJson(it, PaymentApplyApproval::class.java)
                    data.instance = null
                }
            }
            "proServiceFeeApply",
            "serviceFeeApply" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, LaborFeeApproval::class.java)
                    data.instance = null
                }
            }
            "assetReceive",
            "assetApply" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, AssetsApplyApproval::class.java)
                    data.instance = null
                }
            }
            "invoiceApply",
            "project_invoice" -> {
                // Both invoice keys map to InvoiceApplyApproval.
                data.instance?.let {
                    data.content = gson.fromJson(it, InvoiceApplyApproval::class.java)
                    data.instance = null
                }
            }
            "project_apply" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, ProjectCreateApproval::class.java)
                    data.instance = null
                }
            }
            "financePrettyCash" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, FinanceFundsApproval::class.java)
                    data.instance = null
                }
            }
            "tenderDepositApply" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, TenderDeposityApplyApproval::class.java)
                    data.instance = null
                }
            }
            "projectPrefBondApply" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, FeeApplyForContractApproval::class.java)
                    data.instance = null
                }
            }
            "proClaimingExpenses" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, FeeReimbursementApproval::class.java)
                    data.instance = null
                }
            }
            "TeamProjectInfo" -> {
                // The key is matched case-sensitively, so only the exact spelling TeamProjectInfo
                // selects CooperationProjectApproval.
                data.instance?.let {
                    data.content = gson.fromJson(it, CooperationProjectApproval::class.java)
                    data.instance = null
                }
            }
            "materialPurchaseApply" -> {
                data.instance?.let {
                    data.content = gson.fromJson(it, MaterialPurchaseApplyApproval::class.java)
                    data.instance = null
                }
            }
            "tenderDocAudit",
            "tenderOutFeeApply",
            "tenderDocBuyProcess",
            "tenderAgencyFeeProcess" -> {
                // Four tender-related keys share the TenderFileAuditApproval model, so any of them
                // yields the same content type.
                data.instance?.let {
                    data.content = gson.fromJson(it, TenderFileAuditApproval::class.java)
                    data.instance = null
                }
            }
            "sealapplication" -> {
                // Clearing instance after parsing means the view sees only the typed content for a
                // seal application.
                data.instance?.let {
                    data.content = gson.fromJson(it, UseSealApproval::class.java)
                    data.instance = null
                }
            }
        }
    }

}
