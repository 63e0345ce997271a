package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.ProjectBuildInfo
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends project build data to one of three save endpoints and reports the outcome to the optional
 * view.
 */
class ProjectAnalysisPresenter(private val iView: IProjectAnalysisView?):BasePresenter(iView) {

    /**
     * When appendix is null, no upload happens and appedixId is set to null.
     */
    fun saveProjectCreateInfo(data: ProjectBuildInfo, appendix: List<AppendixInfo>? = null) {
        executeRequest(object: BusinessProcess{
            override suspend fun startNetRequest() {
                // The upload runs first so that its returned id is stored on data before the save
                // request sends it.
                val appedixId = appendix?.let { AppendixUploadUtil.uploadAppendix(it) }
                data.appedixId = appedixId
                // isFreeProject is checked before pageType, so a free project whose pageType is
                // "130" still goes to the owner endpoint.
                when {
                    data.isFreeProject -> ProjectManageApi.saveOwnerProjectCreateInfoAsync(data)?.await()
                    data.pageType == "130" -> // 合作商建项
                        ProjectManageApi.saveCooperationProjectInfoAsync(data)?.await()
                    else -> ProjectManageApi.saveProjectCreateInfoAsync(data)?.await()
                }?.let {result ->
                    withContext(Dispatchers.Main) {
                        // When preFilter returns false the view gets nothing, and a null result
                        // calls dataIsEmpty instead.
                        if (!preFilter(result)) return@withContext
                        iView?.onBuildResult(result.msg)
                    }
                } ?: dataIsEmpty()
            }
        })
    }
}
