/*
 * Submits and looks up outsourced labor service fees for the view. Each method wraps a
 * ProjectManageApi call in executeRequest, awaits the deferred result, switches to the main
 * dispatcher, and hands the data to the view only when preFilter accepts it. The submit method
 * first uploads any attachments and stores the returned files on the model, then picks one of two
 * submit endpoints. The view may be null, in which case results are dropped.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.LaborFeeModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 外包服务费支出申请
 */
class LaborServicePresenter(
    private val iView: ILaborServiceView?
) : BasePresenter(iView) {
    /**
     * 外包服务费支出申请
     */
    fun laborServiceFeeApply(data: LaborFeeModel, appendix: List<AppendixInfo>? = null) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Attachments are uploaded before submission so the request carries the uploaded
                // file list; with a null appendix, files is null and replaces any existing
                // data.appendix.
                val files = appendix?.let {
                    AppendixUploadUtil.uploadAppendix(it)
                }
                data.appendix = files

                //免费项目走业主外包服务申请接口
                val await = if (data.isFreeProject) {
                    ProjectManageApi.ownerLaborServiceApplyAsync(data)
                } else {
                    ProjectManageApi.laborServiceFeeApplyAsync(data)
                }
                // If either the deferred or its result is null, dataIsEmpty runs; a non-null
                // result that preFilter rejects reports nothing.
                await?.await()?.let {
                    withContext(Dispatchers.Main) {
                        if(preFilter(it)) {
                            iView?.onApplyResult(it.msg)
                        }
                    }
                } ?: dataIsEmpty()
            }
        })
    }

    fun getLaborFeeInfoByContractId(contractId:String){
        // Runs without the loading dialog, and a null response is ignored rather than reported
        // through dataIsEmpty.
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                ProjectManageApi.getLaborFeeInfoByContractIdAsync(contractId)?.await()?.let {
                    withContext(Dispatchers.Main){
                        if(preFilter(it)) {
                            iView?.onLaborFeeInfo(it.data)
                        }
                    }
                }
            }
        }, showLoadingDialog = false)
    }

    fun getLaborRemainingBudget(projectId:String){
        // Like the contract lookup, this is silent: no loading dialog, and a null response
        // produces no callback.
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                ProjectManageApi.getLaborRemainingBudgetByIdAsync(projectId)?.await()?.let {
                    withContext(Dispatchers.Main){
                        if(preFilter(it)) {
                            iView?.onLaborRemainingBudgetInfo(it.data)
                        }
                    }
                }
            }
        }, showLoadingDialog = false)
    }
}
