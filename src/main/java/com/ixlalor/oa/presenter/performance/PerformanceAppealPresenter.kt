/*
 * Sends three appeal actions (submit, change score, reject) to the remote service, each wrapped in
 * a BusinessProcess passed to executeRequest. Each startNetRequest awaits the deferred result. A
 * non-null result is checked by preFilter on the main dispatcher, and only if it passes does the
 * view receive onSuccess with the result's msg. A null result goes to dataIsEmpty instead.
 */
package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformanceAppealPresenter(private val iView: IAppealView?) : BasePresenter(iView) {
    //提交申诉
    fun onCommitAppeal(id: String, desc: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // The safe call skips await when the service returns a null Deferred, so that case
                // also yields null and reaches dataIsEmpty.
                val result = WorkStationApiService.onCommitAppealAsync(
                    id,
                    desc
                )?.await()
                if (result != null) {
                    //切换到主线程回调
                    withContext(Dispatchers.Main) {
                        // When preFilter returns false, no onSuccess is sent from here; a null
                        // iView also drops the success silently.
                        if (preFilter(result)) {
                            iView?.onSuccess(result.msg)
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }

    //修改申诉分数
    fun onUpdateAppealInfo(id: String, score: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // The score is forwarded as a String without parsing, so this method does no
                // format checking.
                val result = WorkStationApiService.onUpdateAppealInfoAsync(
                    id,
                    score
                )?.await()
                if (result != null) {
                    //切换到主线程回调
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            iView?.onSuccess(result.msg)
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }

    //驳回申诉
    fun onRejectAppeal(id: String, desc: String) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // Same flow as the submit call, with only the endpoint differing; desc is passed
                // unchanged.
                val result = WorkStationApiService.onRejectAppealAsync(
                    id,
                    desc
                )?.await()
                if (result != null) {
                    //切换到主线程回调
                    withContext(Dispatchers.Main) {
                        if (preFilter(result)) {
                            iView?.onSuccess(result.msg)
                        }
                    }
                } else {
                    dataIsEmpty()
                }
            }
        })
    }
}
