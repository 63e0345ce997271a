/*
 * Sends a material purchase application through the project API and, when the response passes
 * preFilter, gives its message to the view on the main thread.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.project.MaterialPurchaseApplyModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaterialPurchaseApplyPresenter(private val iView: IMaterialPurchaseApplyView?) : BasePresenter(iView) {
    fun saveMaterialPurchaseApplyInfo(data :  MaterialPurchaseApplyModel) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // A null call or awaited body goes to dataIsEmpty() instead, and the view gets no
                // onApplyResult.
                val result = ProjectManageApi.saveMaterialPurchaseApplyAsync(data)?.await() ?: return dataIsEmpty()
                withContext(Dispatchers.Main) {
                    if (preFilter(result)) {
                        iView?.onApplyResult(result.msg)
                    }
                }
            }
        })
    }


}
