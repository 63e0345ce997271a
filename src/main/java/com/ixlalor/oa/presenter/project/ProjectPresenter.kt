/*
 * Submits a project fee application. It first advances the project's flow, then uploads any
 * attachments and stores the returned ids on the model. Next it posts the model, and finally hands
 * the server message to the view on the main thread.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.project.ProjectPerBondModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectPresenter(
        private val iView: IProjectView?
) : BasePresenter(iView) {

    fun commitFeeApplyInfo(data: ProjectPerBondModel, appendix: List<AppendixInfo>?){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // The flow step is awaited before anything is uploaded or submitted, and its
                // response value is discarded.
                ProjectManageApi.executeFlowAsync(data.proId, "80")?.await()
                var attachmentIds: String? = null
                // With a null appendix list nothing is uploaded, so data.appendix is overwritten
                // with null rather than kept.
                if(appendix != null){
                    attachmentIds = AppendixUploadUtil.uploadAppendix(appendix)
                }
                data.appendix = attachmentIds
                val response = ProjectManageApi.commitFeeApplyAsync(data)?.await()
                if(response != null){
                    withContext(Dispatchers.Main) {
                        // The view receives the message only when preFilter accepts the response.
                        if(preFilter(response)){
                            iView?.onCommitResult(response.msg)
                        }
                    }
                }else {
                    // A null response, from either a null Deferred or a null awaited result, goes
                    // to dataIsEmpty and never reaches onCommitResult.
                    dataIsEmpty()
                }
            }
        })
    }

}
