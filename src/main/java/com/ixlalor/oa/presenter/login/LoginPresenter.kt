/*
 * Logs in through ApiService inside executeRequest, then on the main thread checks the result with
 * preFilter and passes the returned user info to the view.
 */
package com.ixlalor.oa.presenter.login

import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.presenter.BasePresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginPresenter(private val iLoginView: ILoginView?): BasePresenter(iLoginView) {

    fun login(userName: String, pwd: String, phoneType: Int) {
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                val apiResult = ApiService.loginAsync(userName, pwd, phoneType)?.await()
                // A null result goes to dataIsEmpty instead of the view.
                if (apiResult == null) dataIsEmpty() else {
                    withContext(Dispatchers.Main) {
                        if (preFilter(apiResult)) {
                            // If preFilter passes but data is null, loginSuccess is never called.
                            apiResult.data?.run {
                                // keep the entered credentials on the returned user
                                user?.loginName = userName
                                user?.loginPwd = pwd
                                iLoginView?.loginSuccess(this)
                            }
                        }
                    }
                }
            }
        })
    }
}
