/*
 * Fetches outside card id data for a project and type, then hands the response data to the view on
 * the main thread once it passes preFilter.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OutsideCardIdPresenter(val iView: IOutsideCardIdView?) : BasePresenter(iView) {
    fun getOutsideCardIdInfo(projectId: String, type: String, showLoading: Boolean = false) {
        executeRequest(object : BusinessProcess {
        override suspend fun startNetRequest() {
            // A null call or body ends the request quietly, with no view callback.
            val result = ProjectManageApi.getOutsideCardIdListAsync(projectId, type)?.await() ?: return
            withContext(Dispatchers.Main) {
                if (preFilter(result)) {
                    iView?.onOutsideCardIdInfo(result.data)
                }
            }
        }
    }, showLoading)
    }
}
