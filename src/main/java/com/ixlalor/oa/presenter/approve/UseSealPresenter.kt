package com.ixlalor.oa.presenter.approve

import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.AppendixUploadUtil
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *<pre>
 *  描述：用章
 * </pre>
 */
class UseSealPresenter(private val iView: IUseSealView?) : BasePresenter(iView) {

    /**
     * 用章申请
     *
     * @param usePlace 用章地点
     * @param sealType 印章类型
     * @param sealPerson 用章人 1自己 2他人
     * @param purpose 用章事由
     * @param sealtime 用章时间
     * @param fileType 用印文件类型
     * @param returnDate 预归还日期
     * @param filename 用印文件名称
     * @param appendix 附件数组
     */
    fun sendUseSealApply(usePlace: String, sealType: String, sealPerson: String, purpose: String, sealtime: String,
                              fileType: String, returnDate: String? =null, filename: String? =null,appendix: List<AppendixInfo>? = null) {
        executeRequest(object : BasePresenter.BusinessProcess{
            override suspend fun startNetRequest() {
                // Attachments are uploaded before the application is sent, and the upload result
                // goes with it; a null list skips the upload and sends null.
                val uploadAppendix = appendix?.let { AppendixUploadUtil.uploadAppendix(appendix) }
                val applyAsync = WorkStationApiService.sendSealApplyAsync(usePlace, sealType, sealPerson, purpose, sealtime, fileType, returnDate, filename,uploadAppendix)
                // A null request or null response ends here without any view callback.
                val await = applyAsync?.await()
                await?.let {
                    withContext(Dispatchers.Main){
                        // The view hears of success only when preFilter accepts the response.
                        if(preFilter(it))iView?.onApplySuccess(it.msg)
                    }
                }
            }

        })
    }
}
