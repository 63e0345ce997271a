package com.ixlalor.oa.presenter.performance

import com.ixlalor.oa.net.remoteapi.WorkStationApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description 考评申诉全部详情
 **/
class AppealDetailsPresenter(private val iView: IAppealDetailView?) : BasePresenter(iView) {

    /**
     * Fetches the appeal details for keyId and passes only non-null data to the view, after
     * preFilter accepts the reply.
     */
    fun getAppealDetails(keyId:String){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                // await suspends until the reply arrives; a null call result or reply leaves s
                // null and goes to dataIsEmpty.
                val s = WorkStationApiService.getAppealDetailsAsynce(keyId)?.await()
                if (s != null){
                    // Filtering and the view callback run on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        if (preFilter(s)) {
                            val data = s.data
                            // An accepted reply without data gets no callback at all.
                            if (data != null) {
                                iView?.onSuccess(data)
                            }
                        }
                    }
                }else{
                    dataIsEmpty()
                }
            }
        })
    }
}
