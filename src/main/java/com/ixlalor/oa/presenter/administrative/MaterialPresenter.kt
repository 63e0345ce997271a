/*
 * Submits material purchases and material use records and fetches a material name list, each as a
 * suspend block handed to the base presenter's executeRequest. Every block awaits a deferred
 * WorkStationApiService call, switches to the main dispatcher only when a response arrived, and
 * calls the view only when preFilter accepts it. A null response goes to dataIsEmpty instead. The
 * purchase path first uploads attachments and stores the returned string on the model, so the
 * upload finishes before the commit request is built.
 */
package com.ixlalor.oa.presenter.administrative

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.administrative.MaterialListModel
import com.ixlalor.oa.model.administrative.MaterialUseListModel
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description：材料物资 Presenter 层
 */
class MaterialPresenter(private val iView: IMaterialView?) : BasePresenter(iView) {

    /**
     * 材料采购提交
     */
    fun onMaterialPurchaseCommit(data: MaterialListModel, appendixs: List<AppendixInfo>? = null) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                // When appendixs is null nothing is uploaded and the model's appendixs is set to
                // null, replacing any value it held.
                var appendixString = if (appendixs == null) null else AppendixUploadUtil.uploadAppendix(appendixs)
                data.appendixs = appendixString
                // The safe call gives null when the service returns no deferred, which leads to
                // the dataIsEmpty branch.
                val response = WorkStationApiService.onCommitWithMaterialPurchaseAsync(data)?.await()

                if (response != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(response)) {
                            // iView may be null, in which case the success message is dropped.
                            iView?.onCommitSuccess(response.msg)
                        }
                    }
                } else {
                    // dataIsEmpty runs in the current coroutine context, outside the
                    // main-dispatcher switch.
                    dataIsEmpty()
                }
            }
        })
    }

    /**
     * 材料领用提交
     */
    fun onMaterialUseCommit(materials: MaterialUseListModel) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                val response = WorkStationApiService.onCommitWithMaterialUseAsync(materials)?.await()

                if (response != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(response)) {
                            iView?.onCommitSuccess(response.msg)
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }

    /**
     * 获取材料名称列表
     */
    fun getMaterialNameList(type: Int, name: String? = null) {
        executeRequest(object : BasePresenter.BusinessProcess {
            override suspend fun startNetRequest() {
                // type is sent as its decimal string, so 2 becomes "2"; name stays null when
                // omitted.
                val response = WorkStationApiService.getMaterialNameListAsync(type.toString(), name)?.await()

                if (response != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(response)) {
                            iView?.onMaterialNamesResult(response.data)
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }
}
