/*
 * Requests the deputy manager record and, on the main dispatcher, passes its data to the view once
 * preFilter accepts the response; a null deferred or null result delivers nothing.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaderPresenter(val iView:ILeaderView?):BasePresenter(iView) {
    /**
     * @Description 获取副经理信息
     */
    fun getDeputyManager(showLoading:Boolean=false){
        executeRequest(object :BasePresenter.BusinessProcess{
            override suspend fun startNetRequest() {
                ApiService.getDeputyManagerAsync()?.let {
                    val result = it.await()

                    result?.let {
                        withContext(Dispatchers.Main){
                            if(preFilter(result)){
                                iView?.onDeputyManagerInfo(result.data)

                            }
                        }
                    }
                }
            }
        },showLoading)
    }
}
