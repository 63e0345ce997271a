/*
 * Runs attachment requests through the base presenter's executeRequest. Each method wraps a
 * suspend network call in a BusinessProcess, awaits the deferred reply, then switches to the main
 * dispatcher to run preFilter before notifying the optional view. Upload either posts files
 * directly under a group id, or first uploads them via AppendixUploadUtil and then links the
 * result to a resource id.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.remoteapi.ApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 附件相关
 */
class AppendixPresenter(private val iView: IAppendixView?) : BasePresenter(iView) {

    fun uploadAppendix(groupId: String, files: List<AppendixInfo>) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val deferred = ApiService.uploadFilesAsync(groupId, files)
                val result = deferred?.await()
                if (result != null) {
                    withContext(Dispatchers.Main) {
                        // A false preFilter ends the main-thread block early, so the view is told
                        // only of replies that pass it.
                        if (!preFilter(result)) {
                            return@withContext
                        }

                        iView?.onUploadResult(result.msg)
                    }
                }
            }
        })
    }

    /**
     * 附件上传
     */
    fun uploadAppdendix(resourceId: String, files: List<AppendixInfo>) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // If the first file upload yields null, the coroutine returns before the link
                // request is sent, and the view gets no callback.
                val info = AppendixUploadUtil.uploadAppendix(files) ?: return
                val deferred = ApiService.uploadAppedixsToResourceIdAsync(info, resourceId)
                val result = deferred?.await()
                if (result != null) {
                    withContext(Dispatchers.Main) {
                        if (!preFilter(result)) {
                            return@withContext
                        }

                        iView?.onUploadResult("附件上传成功")
                    }
                }
            }
        })
    }

    /**
     * 附件删除
     */
    fun deleteAppendix(id: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val deferred = ApiService.deleteAppendixAsync(id)
                val result = deferred?.await()
                if (result != null) {
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            iView?.onAppendixDeleteSuccess(result.msg)
                        }
                    }
                } else {
                    // Only delete calls dataIsEmpty on a null reply; both upload methods stay
                    // silent when the reply is null.
                    dataIsEmpty()
                }
            }
        })
    }

}
