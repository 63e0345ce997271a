/*
 * Loads the bank account list inside executeRequest and passes it to the view on the main thread.
 * The response is already typed as ApiResult, so preFilter decides whether it counts as a success.
 */
package com.ixlalor.oa.presenter.finance

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.finance.BankAccountModel
import com.ixlalor.oa.net.remoteapi.ProjectManageApi
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BankPresenter constructor(val iView: IBankView?) : BasePresenter(iView){
    fun getBankAccountList(){
        executeRequest(object : BusinessProcess{
            override suspend fun startNetRequest() {
                val deferred = ProjectManageApi.getBankAccountListAsync() ?: return
                // A null deferred or a null result ends the request with no view callback.
                val response: ApiResult<List<BankAccountModel>> = deferred.await() ?: return
                withContext(Dispatchers.Main){
                    if (preFilter(response)) {
                        iView?.onBankInfo(response.data)
                    }
                }
            }
        })
    }
}
