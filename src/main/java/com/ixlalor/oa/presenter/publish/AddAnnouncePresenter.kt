/*
 * Checks a new announcement's title, content and receiver in that order and reports the first
 * missing one to the view. Once all three are present, a background request uploads any
 * attachments and stores the upload result on the announcement. It then publishes the announcement
 * and hands the server message to the view on the main thread.
 */
package com.ixlalor.oa.presenter.publish

import android.text.TextUtils
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新增通知公告逻辑控制层
 */
class AddAnnouncePresenter(private val iView: IAddAnnounceView?): BasePresenter(iView) {
    /**
     * 新增通知
     */
    fun onAddAnnouce(data:AnnounceInfo,appendixs:List<AppendixInfo>? = null){
        // Only the first failing check is reported, and content is checked before receiver. For
        // example, if the title and content are both empty, only NO_TOPIC reaches the view.
        if (TextUtils.isEmpty(data.title)){
            iView?.onCheckParamterFail(IAddAnnounceView.NO_TOPIC)
            return
        }
        if (TextUtils.isEmpty(data.content)){
            iView?.onCheckParamterFail(IAddAnnounceView.NO_CONTENT)
            return
        }
        if (TextUtils.isEmpty(data.receiver)){
            iView?.onCheckParamterFail(IAddAnnounceView.NO_RECEIVER)
            return
        }
        executeRequest(object : BasePresenter.BusinessProcess{
            override suspend fun startNetRequest() {
                var appendix: String? = null
                if (appendixs != null){
                    appendix = AppendixUploadUtil.uploadAppendix(appendixs)
                }
                // When no attachment list is passed, this writes null, so any appendix already set
                // on data is cleared.
                data.appendix = appendix

                val result = WorkStationApiService.onPublishAnnounceAsync(data)?.await()
                if (result != null){
                    withContext(Dispatchers.Main) {
                        // The success callback runs only when preFilter accepts the result. A null
                        // response goes to dataIsEmpty instead.
                        if (preFilter(result)){
                            iView?.onAddAnnounceSuccess(result.msg)
                        }
                    }
                }else{
                    dataIsEmpty()
                }
            }
        })
    }
}
