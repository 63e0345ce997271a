/*
 * Loads approval lists from WorkStationApiService and hands them to the view, converting each
 * row's raw instance payload into a typed content object first. Each public method runs the same
 * path inside executeRequest. It awaits the response, and on a success code with non-null rows it
 * rewrites those rows in place through approveDataProcess. It then switches to Dispatchers.Main,
 * where preFilter decides whether the data reaches the view or dataIsEmpty is called. Because the
 * rows are converted before the switch, the view only ever receives rows that have already been
 * converted.
 */
package com.ixlalor.oa.presenter.approve

import com.google.gson.Gson
import com.ixlalor.oa.model.approve.ApproveInfo
import com.ixlalor.oa.model.approve.AssetsApplyApproval
import com.ixlalor.oa.model.approve.AttendanceApproval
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
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * iView is nullable and every view call uses ?., so with no view the requests still run but
 * nothing is reported.
 */
class MyApplyPresenter(private val iView: IMyApplyView?)
    : BasePresenter(iView) {


    /**
     * procDefKey defaults to null, which is passed through unchanged. showDialog is forwarded to
     * executeRequest as its second argument.
     */
    fun getMyApplyList(pageNo: Int, pageSize: Int,procDefKey: String? = null,showDialog: Boolean = true) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Both the call and the await are null-guarded, so a null Deferred gives a null
                // response and ends in dataIsEmpty below.
                val response =
                    WorkStationApiService.queryApproveRequestAsync(pageNo, pageSize,procDefKey)?.await()
                response?.run {

                    // Rows are converted only when the code matches SUCCESS_CODE_STR and rows is
                    // non-null. On any other code the unconverted response still goes on to
                    // preFilter.
                    if (this.code == SUCCESS_CODE_STR && this.data?.rows != null) {
                        approveDataProcess(this.data?.rows!!)
                    }

                    withContext(Dispatchers.Main) {
                        // When preFilter returns false, neither the view nor dataIsEmpty is called
                        // from this block.
                        if (preFilter(this@run)) {
                            // As with the other two lists, a null data here calls dataIsEmpty
                            // instead of reporting to the view.
                            this@run.data?.run {
                                iView?.onMyApplyListResult(this)
                            } ?: dataIsEmpty()
                        }
                    }
                } ?: kotlin.run {
                    // This path runs without the withContext(Dispatchers.Main) switch used for the
                    // non-null response.
                    dataIsEmpty()
                }

            }
        },showDialog)
    }


    /**
     * Page arguments may be null and are passed by name. No loading flag is given to
     * executeRequest here, unlike the other two list methods.
     */
    fun queryApproveTimeout(pageNo: Int?, pageSize: Int?) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val response =
                    WorkStationApiService.queryApproveTimeoutRecordsAsync(pageNo = pageNo, pageSize = pageSize)?.await()
                response?.run {

                    // Same gate as getMyApplyList: conversion happens only for a success code with
                    // rows present.
                    if (this.code == SUCCESS_CODE_STR && this.data?.rows != null) {
                        approveDataProcess(this.data?.rows!!)
                    }

                    withContext(Dispatchers.Main) {
                        if (preFilter(this@run)) {
                            this@run.data?.run {
                                // Timed-out records go to onApproveTimeoutList, the only
                                // difference from the other two dispatch blocks.
                                iView?.onApproveTimeoutList(this)
                            } ?: dataIsEmpty()
                        }
                    }
                } ?: kotlin.run {
                    dataIsEmpty()
                }

            }
        })
    }



    /**
     * 获取审批待办列表
     * 0-已撤回 1 待办 2 已办
     */
    fun getApproveProcessList(processType: Int, pageNo: Int, pageSize: Int, procDefKey: String?,showLoading: Boolean = true) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Only 1 and 2 are matched explicitly. Any other value, such as 0 or 5, falls to
                // queryCanceledApplyListAsync.
                val response = if (processType == 1) {
                    WorkStationApiService.tobeProcessApproveListAsync(pageNo, pageSize,procDefKey)?.await()
                } else if (processType == 2) {
                    WorkStationApiService.getProcessedApproveListAsync(pageNo, pageSize,procDefKey)?.await()
                } else {
                    WorkStationApiService.queryCanceledApplyListAsync(pageNo, pageSize,procDefKey)?.await()
                }
                response?.run {

                    if (this.code == SUCCESS_CODE_STR && this.data?.rows != null) {
                        approveDataProcess(this.data?.rows!!)
                    }

                    withContext(Dispatchers.Main) {
                        if (preFilter(this@run)) {
                            this@run.data?.run {
                                // All three sources report through onApproveProcessListResult, so
                                // the view cannot tell which endpoint answered except by the
                                // processType it requested.
                                iView?.onApproveProcessListResult(this)
                            } ?: dataIsEmpty()

                        }
                    }
                } ?: kotlin.run {
                    dataIsEmpty()
                }
            }
        },showLoading)
    }


    /**
     * Mutates each ApproveInfo in place: it sets approveType, parses instance into content, then
     * clears instance. A row whose proDefKey matches no branch, or whose instance is null, keeps
     * all three fields untouched. If fromJson throws on a malformed payload, the exception leaves
     * this method, and rows after the failing one stay unconverted.
     */
    private fun approveDataProcess(data: List<ApproveInfo>) {
        data.forEach {
            // A new Gson instance is created for every row, even for rows that match no branch.
            val gson = Gson()
            // Keys are matched exactly and case-sensitively, so "LeaveProcess" would match nothing
            // and the row would stay unconverted.
            when (it.proDefKey) {
                "evectionProcess",//出差申请
                "overtimeProcess",//加班申请
                "outProcess",//外出申请
                "expatriateProcess",//外派申请
                "leaveProcess" -> {//请假申请
                    // The null check on instance guards the whole branch, so approveType is
                    // assigned only when there is a payload to parse. All five attendance keys
                    // share type 1 and AttendanceApproval.
                    it.instance?.run {
                        it.approveType = 1
                        it.content = gson.fromJson(it.instance, AttendanceApproval::class.java)
                        // Clearing instance means a second pass over the same row finds it null
                        // and skips it, so each row is parsed once.
                        it.instance = null
                    }
                }
                "sealapplication" -> {//用印申请
                    it.instance?.run {
                        it.approveType = 3
                        it.content = gson.fromJson(it.instance, UseSealApproval::class.java)
                        it.instance = null
                    }
                }

                "financePrettyCash" -> {//备用金申请
                    it.instance?.run {
                        it.approveType = 4
                        it.content = gson.fromJson(it.instance, FinanceFundsApproval::class.java)
                        it.instance = null
                    }
                }

                "proPayApply", "financePayApply" -> {//付款申请
                    // Two keys map to the same type 7 and PaymentApplyApproval, so the key used is
                    // not preserved in approveType.
                    it.instance?.run {
                        it.approveType = 7
                        it.content = gson.fromJson(it.instance, PaymentApplyApproval::class.java)
                        it.instance = null
                    }
                }

                "invoiceApply", "project_invoice" -> {//开票申请
                    // Two keys again collapse into one type, 9.
                    it.instance?.run {
                        it.approveType = 9
                        it.content = gson.fromJson(it.instance, InvoiceApplyApproval::class.java)
                        it.instance = null
                    }
                }

                "tenderDepositApply" -> {//保证金申请
                    it.instance?.run {
                        it.approveType = 12
                        it.content =
                            gson.fromJson(it.instance, TenderDeposityApplyApproval::class.java)
                        it.instance = null
                    }
                }

                "proServiceFeeApply", "serviceFeeApply" -> {//劳务费申请
                    // Two keys map to type 15 and LaborFeeApproval.
                    it.instance?.run {
                        it.approveType = 15
                        it.content = gson.fromJson(it.instance, LaborFeeApproval::class.java)
                        it.instance = null
                    }
                }

                "assetReceive", "assetApply" -> {//领用申请
                    // Two keys map to type 20 and AssetsApplyApproval.
                    it.instance?.run {
                        it.approveType = 20
                        it.content = gson.fromJson(it.instance, AssetsApplyApproval::class.java)
                        it.instance = null
                    }
                }

                "projectPrefBondApply" -> {//开工及履约保证金申请
                    it.instance?.run {
                        it.approveType = 21
                        it.content =
                            gson.fromJson(it.instance, FeeApplyForContractApproval::class.java)
                        it.instance = null
                    }
                }

                "tenderDocBuyProcess" -> {//投标文件购买申请
                    // This branch and the three that follow all parse into
                    // TenderFileAuditApproval. approveType (22, 23, 24 or 27) is the only field
                    // that tells these four kinds apart.
                    it.instance?.run {
                        it.approveType = 22
                        it.content = gson.fromJson(it.instance, TenderFileAuditApproval::class.java)
                        it.instance = null
                    }
                }

                "tenderAgencyFeeProcess" -> {//代理费申请
                    it.instance?.run {
                        it.approveType = 23
                        it.content = gson.fromJson(it.instance, TenderFileAuditApproval::class.java)
                        it.instance = null
                    }
                }

                "tenderOutFeeApply" -> {//外出定点费申请
                    it.instance?.run {
                        it.approveType = 24
                        it.content = gson.fromJson(it.instance, TenderFileAuditApproval::class.java)
                        it.instance = null
                    }
                }

                "tenderDocAudit" -> {//标书已回标，申请归档
                    it.instance?.run {
                        // Type 27 is not adjacent to the 22–24 group. The numbers follow no branch
                        // order, so each value has to be checked against its branch rather than
                        // inferred from position.
                        it.approveType = 27
                        it.content = gson.fromJson(it.instance, TenderFileAuditApproval::class.java)
                        it.instance = null
                    }
                }

                "project_apply", "TeamProjectInfo" -> {//投标立项申请
                    it.instance?.run {
                        // Two keys map to type 25, which sits between 24 and 26 numerically but
                        // appears before type 6 here.
                        it.approveType = 25
                        it.content = gson.fromJson(it.instance, ProjectCreateApproval::class.java)
                        it.instance = null
                    }
                }

                "proClaimingExpenses" -> {//项目管理费报销申请
                    it.instance?.run {
                        // Type 6 is the lowest number assigned after types 1 through 4. Values
                        // such as 2 and 5 are never assigned in this method.
                        it.approveType = 6
                        it.content =
                            gson.fromJson(it.instance, FeeReimbursementApproval::class.java)
                        it.instance = null
                    }
                }
                "materialPurchaseApply" -> {//材料采购申请
                    it.instance?.run {
                        // This is the last branch. Any key not listed above leaves the row as it
                        // arrived from the server.
                        it.approveType = 26
                        it.content =
                            gson.fromJson(it.instance, MaterialPurchaseApplyApproval::class.java)
                        it.instance = null
                    }
                }
            }
        }

    }


}
