/*
 * Fetches project lists over the network and delivers them to an IProjectView on the main thread.
 * Each method wraps its request in a BusinessProcess passed to executeRequest with a showLoading
 * flag. getProjectList forwards a single response, while getTenderProjectList may query two
 * categories and merge them into one list.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectPresenter(val iView: IProjectView?) : BasePresenter(iView) {

    fun getProjectList(pageNo: Int, projectStatus: Int, year: Int?, proName: String? = null, type: String? = null, mode: String? = null, showLoading: Boolean = true){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // The view is notified only when preFilter accepts the response. dataIsEmpty runs
                // when the async call or its await yields null.
                WorkStationApiService.getProjectListAsync(pageNo, projectStatus, year, proName, type, mode)?.await()?.apply {
                    withContext(Dispatchers.Main){
                        if (preFilter(this@apply)) {
                            iView?.onProjectQueryResult(data)
                        }
                    }
                } ?: dataIsEmpty()
            }
        }, showLoading)
    }

    /**
     * The type parameter picks the categories: "1" fetches category 1, "0" fetches category 0, and
     * "2" fetches both. Any other value sends no request and reports nothing.
     */
    fun getTenderProjectList(pageNo: Int = 1, isRegister: Int = 0, projectName: String? = null, type: String? = null, showLoading: Boolean = true) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                coroutineScope {
                    var list: ArrayList<ProjectModel>? = null
                    if (type == "1" || type == "2") {
                        val job = launch {
                            WorkStationApiService.getTenderProjectListAsync(1, isRegister, pageNo, projectName)?.await()?.let {
                                // Responses whose code differs from SUCCESS_CODE are dropped
                                // without notifying the view.
                                if (it.code.toInt() == SUCCESS_CODE) {
                                    list = it.data
                                    list?.forEach { model -> model.type = "1" }
                                }
                            }
                        }

                        // The join makes the category-1 result ready before category 0 appends to
                        // it. For type "2", items tagged "1" come first, followed by items tagged
                        // "0".
                        job.join()
                    }

                    if (type == "0" || type == "2") {
                        WorkStationApiService.getTenderProjectListAsync(0, isRegister, pageNo, projectName)?.await()?.let {
                            if (it.code.toInt() == SUCCESS_CODE) {
                                it.data?.forEach { model -> model.type = "0" }
                                // Append to the earlier results; if there are no earlier results, this page's data is used
                                list?.also { current -> it.data?.let { data -> current.addAll(data) } } ?: run { list = it.data }
                            }
                        }

                    }

                    // If no request succeeded, the view receives nothing.
                    list?.let {
                        withContext(Dispatchers.Main) {
                            iView?.onProjectQueryResult(it)
                        }
                    }
                }
            }
        }, showLoading)
    }
}
