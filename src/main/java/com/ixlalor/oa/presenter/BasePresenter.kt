/*
 * Base presenter that runs network calls in coroutines on the IO dispatcher and reports results to
 * an optional view. executeRequest checks connectivity, can show a loading dialog, and launches
 * the caller's BusinessProcess. It maps each kind of failure to an onFail code on the main thread,
 * and the finally block dismisses the dialog if one was shown. Every launched Job is kept in jobs.
 * Callers pass the parsed ApiResult to preFilter to decide whether the business code means
 * success. onDestory drops the view and cancels the kept jobs; since every view call is null-safe,
 * later callbacks reach nothing.
 */
package com.ixlalor.oa.presenter

import android.util.Log
import com.google.gson.Gson
import com.ixlalor.oa.manager.LoginManager
import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.NetworkUtils
import com.ixlalor.oa.utils.ThreadUtils
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * @Title: BasePresenter
 * @Description: presenter基类
 */
open class BasePresenter(private var iView: IBaseView?) {

    /**
     * 数据请求成功处理
     * @param data 接口解析后的业务对象
     * @param closeDialog
     * @return true:业务码为0或200
     */
    fun preFilter(data: ApiResult<*>, closeDialog: Boolean = true): Boolean {
        // The dialog is closed before the code is checked, so it closes on failure as well as
        // success.
        if (closeDialog) {
            iView?.dismissLoadingDialog()
        }
        // Example: code 200 or 0 returns true; 401 calls LoginManager.tokenInvalid() and returns
        // false without onFail; 404 sends the server's msg and 404 to onFail and returns false.
        return when (data.code.toInt()) {
            SUCCESS_CODE, 0 -> true
            401 -> {
                LoginManager.tokenInvalid()
                false
            }
            else -> {
                iView?.onFail(data.msg, data.code.toInt())
                false
            }
        }
    }

    /** 添加请求任务到集合维护   */
    private fun addJob(job: Job) {
        // The contains check keeps a job from being stored twice; finished jobs stay in the list
        // until onDestory empties it.
        if (!jobs.contains(job)) {
            jobs.add(job)
        }
    }

    private val jobs = mutableListOf<Job>()

    /**
     * 执行网络请求
     * @param call BusinessProcess时接口调用区 业务处理方式
     */
    fun executeRequest(
        call: BusinessProcess,
        showLoadingDialog: Boolean = true
    ) {
        // When offline, the request fails at once with NET_ERROR: no dialog is shown, no coroutine
        // starts and nothing is tracked.
        if (!NetworkUtils.isNetworkAvailable()) {
            //网络不可用
            iView?.onFail(null, NET_ERROR)
            return
        }
        if (showLoadingDialog) {
            iView?.showLoadingDialog()
        }
        // Each request gets its own scope, not tied to any lifecycle, so only the Job stored by
        // addJob lets onDestory cancel it.
        val job = CoroutineScope(Dispatchers.IO).launch {
            try {
                //业务具体实现
                call.startNetRequest()
            } catch (e: JSONException) {
                //解析错误
                LogUtil.trace(e)
                // The catch blocks run on the IO thread, so view calls switch to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    iView?.onFail(null, JSON_EXCEPTION)
                }
            } catch (e: SocketTimeoutException) {
                //网络超时
                LogUtil.trace(e)
                withContext(Dispatchers.Main) {
                    iView?.onFail(null, NET_CONN_TIMEOUT)
                }
            } catch (http: HttpException) {
                LogUtil.trace(http)
                // Only a 500 reads the error body; every other HTTP status is reported as
                // SERVER_RESPONSE_HTML_FILE.
                when (http.code()) {
                    500 -> {
                        val body = http.response()?.errorBody()
                        val result = body?.string()
                        Log.d("result", result ?: "")
                        result?.let {
                            try {
                                // This parse only checks that the body is JSON; if it is not, the
                                // raw text goes to onFail with code 500.
                                JSONObject(it)
                            } catch (e: JSONException) {
                                withContext(Dispatchers.Main) {
                                    iView?.onFail(it, 500)
                                }
                                return@let
                            }
                            val resp =
                                Gson().fromJson(it, ApiResult::class.java) ?: return@let
                            withContext(Dispatchers.Main) {
                                iView?.onFail(
                                    resp.msg,
                                    resp.code.toInt()
                                )
                            }
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            iView?.onFail(null, SERVER_RESPONSE_HTML_FILE)
                        }
                    }
                }
            } catch (ex: Throwable) {
                //其余异常
                LogUtil.trace(ex)
                withContext(Dispatchers.Main) {
                    iView?.onFail(null, REQ_EXCEPTION)
                }
            } finally {
                // The dialog is dismissed in finally on success and on every failure path, so each
                // show is paired with a dismiss.
                if (showLoadingDialog) {
                    withContext(Dispatchers.Main) {
                        iView?.dismissLoadingDialog()
                    }
                }
            }
        }
        addJob(job)
    }

    fun dataIsEmpty() {
        // Requests call this on their IO thread too; the view is told on the main thread.
        ThreadUtils.runOnUIThread { iView?.onFail("服务端返回数据为空", REQ_DATA_IS_EMPTY) }
    }


    open fun onDestory() {
        // Clearing the view first makes callbacks from jobs still running do nothing.
        iView = null
        // Removing through the iterator empties the list while walking it; jobs that already
        // finished are removed without a cancel.
        val iterator = jobs.iterator()
        while (iterator.hasNext()) {
            val job = iterator.next()
            try {
                if (job.isActive) {
                    job.cancel()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            iterator.remove()
        }
    }

    companion object {
        const val SUCCESS_CODE = 200
        const val SUCCESS_CODE_STR = "200"
    }

    interface BusinessProcess {
        /** 在IO线程中执行的接口调用 */
        suspend fun startNetRequest()
    }
}
