/*
 * Runs four user-account requests through executeRequest from BasePresenter, each awaiting a
 * deferred ApiService result, switching to the main dispatcher and notifying the view only when
 * preFilter accepts the response. A null view drops every callback. The logout, password and
 * profile calls fall back to dataIsEmpty when the request or its await yields null; getUserInfo
 * has no such fallback.
 */
package com.ixlalor.oa.presenter.user

import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserPresenter(private val iUserView: IUserView?) : BasePresenter(iUserView) {


    fun getUserInfo(userId: String? = null) {
        executeRequest(call = object : BusinessProcess {
            override suspend fun startNetRequest() {
                // With no elvis fallback here, a null request or response ends the call silently.
                ApiService.getUserInfoAsync(userId)?.await()?.apply {
                    // View callbacks are made on the main dispatcher, not the network context.
                    withContext(Dispatchers.Main) {
                        if (preFilter(this@apply)) {
                            // Null data returns from withContext, so onUserInfo is skipped.
                            iUserView?.onUserInfo(data ?: return@withContext)
                        }
                    }
                }
            }
        })
    }

    fun loginout(){
        executeRequest(call = object : BusinessProcess {
            override suspend fun startNetRequest() {
                // apply returns its non-null receiver, so dataIsEmpty runs only when the request
                // or await gives null.
                ApiService.loginOutAsync()?.await()?.apply {
                    withContext(Dispatchers.Main) {
                        if (preFilter(this@apply)) {
                            iUserView?.onSuccess(msg)
                        }
                    }
                } ?: dataIsEmpty()
            }
        })
    }

    //修改密码
    fun updateUserPwd(oldPwd:String,newPwd:String){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                ApiService.updatePwdAsync(oldPwd,newPwd)?.await()?.apply {
                    withContext(Dispatchers.Main) {
                        if (preFilter(this@apply)) {
                            iUserView?.onSuccess(msg)
                        }
                    }
                }?: dataIsEmpty()
            }
        })
    }
    //修改个人信息
    fun updateUserInfo(key:String,value:String){
        executeRequest(object : BusinessProcess {
            override suspend fun startNetRequest() {
                ApiService.updateUserInfoAsync(key,value)?.await()?.apply {
                    withContext(Dispatchers.Main) {
                        if (preFilter(this@apply)) {
                            iUserView?.onSuccess(msg)
                        }
                    }
                }?: dataIsEmpty()
            }
        })
    }


}
