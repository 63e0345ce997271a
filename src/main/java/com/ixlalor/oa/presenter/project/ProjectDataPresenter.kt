/*
 * Fetches a project's data list and adds a data entry, passing each request to executeRequest from
 * BasePresenter. Each request is wrapped in a BusinessProcess whose suspend startNetRequest awaits
 * the API call. It then switches to the main thread, where preFilter decides whether the view
 * callback runs.
 */
package com.ixlalor.oa.presenter.project

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 项目资料
 */
class ProjectDataPresenter(val iView: IProjectDataView?):BasePresenter(iView){

    fun getProjectDataList(projectId:String){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Only a null call or null awaited response falls through to dataIsEmpty.
                ProjectManageApi.getProjectDataListAsync(projectId)
                    ?.await()
                    ?. let {
                        withContext(Dispatchers.Main) {
                            if (preFilter(it))
                                iView?.onProjectDatas(it.data)
                        }
                    } ?: dataIsEmpty()
            }
        })
    }

    fun addProjectData(projectId:String,dataName:String,dataType:String, appendix: List<AppendixInfo>?){
        executeRequest(object :BusinessProcess{
            override suspend fun startNetRequest() {
                var appendixUrls:String? = null
                // A null list skips uploading and sends null URLs; an empty list still goes to
                // uploadAppendix.
                appendix?.apply{
                    appendixUrls = AppendixUploadUtil.uploadAppendix(this)//上传附件
                }

                // Unlike the list request, a null response here calls no empty-data handler.
                ProjectManageApi.addProjectDataAsync(projectId, dataName, dataType, appendixUrls)?.await()?.let {
                    withContext(Dispatchers.Main){
                        if(preFilter(it)){
                            iView?.addProjectDataSuccess(it.msg)
                        }
                    }
                }

            }
        })
    }
}
