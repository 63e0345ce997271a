package com.ixlalor.oa.manager

import android.app.Activity
import android.os.Environment
import android.util.Log
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.net.download.IDownloadListener
import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.utils.DownloadUtil
import com.ixlalor.oa.utils.LogUtil
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.BaseActivity
import com.ixlalor.oa.widgets.fragments.ApkDownloadDialogFragment
import com.ixlalor.oa.widgets.views.UpdateDialog
import java.io.File
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

class UpgradeManager private constructor() {
    companion object {
        /**
         * Lazily creates the single shared instance under a lock. The DownloadUtil is attached in
         * apply, after construction, so that mDownloadListener is already initialised when it is
         * handed over.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UpgradeManager().apply {
                mDownloadUtil = DownloadUtil(mDownloadListener)
            }
        }

        private val LOG_TAG = "【UpgradeManager】"
        private val PROJECT_CODE = "OM"
        /**
         * OS_TYPE and PROJECT_CODE are sent unchanged with every version query in checkNewVersion.
         */
        private val OS_TYPE = "1"
    }

    /**
     * These are weak references, so the manager never keeps an Activity or the dialog fragment
     * alive. Any callback that finds them cleared simply does nothing.
     */
    private var mActivityWeakRef: WeakReference<Activity>? = null
    private var mUpgradFile: File? = null
    private var mDownloadUtil: DownloadUtil? = null
    private var mApkDownloadDialog: WeakReference<ApkDownloadDialogFragment>? = null
    /**
     * mForceInstall and mUrl keep the last confirmed update so downloadRetry can start it again.
     * Until the user confirms, mUrl stays at its initial empty value.
     */
    private var mForceInstall: Boolean = false
    private var mUrl: String = ""

    /**
     * Each callback switches to the main dispatcher before it touches the dialog fragment. If the
     * fragment has already been collected, the event is only logged.
     */
    private val mDownloadListener = object : IDownloadListener {

        override fun startDownload(length: Long) {
            CoroutineScope(Dispatchers.Main).launch {
                mApkDownloadDialog?.get()?.startDownload(length)
                Log.d(LOG_TAG, "文件总长度:length=${length}")
            }
        }

        override fun onProgress(progress: Int) {
            CoroutineScope(Dispatchers.Main).launch {
                mApkDownloadDialog?.get()?.onProgress(progress)
                Log.d(LOG_TAG, "当前下载进度:progress=${progress}")
            }
        }

        override fun onComplete(file: File?) {
            CoroutineScope(Dispatchers.Main).launch {
                mApkDownloadDialog?.get()?.onComplete(file)
                Log.d(LOG_TAG, "下载完成")
            }
        }

        override fun onFail(errorMsg: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                mApkDownloadDialog?.get()?.onFail(errorMsg)
                Log.d(LOG_TAG, "下载失败:errorMsg=${errorMsg}")
            }
        }
    }

    /**
     * Queries the server on the IO dispatcher and shows the update dialog on Main. The version's
     * dots are removed first, so "1.2.3" is sent as "123". Errors are logged and never rethrown,
     * so callers get no result.
     */
    fun checkNewVersion(currentVer: String, activity: Activity) {
        mActivityWeakRef = WeakReference(activity)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val respData = ApiService.checkNewVersionAsync(
                    RetrofitHelper.QUERY_NEW_VERSION_URL,
                    currentVer.replace(".", ""),
                    OS_TYPE,
                    PROJECT_CODE
                )?.await()
                respData?.apply {
                    // The dialog appears only when code is "0", data is present and the url is
                    // non-empty. Any other response is ignored without a log entry.
                    if (respData.code == "0" && respData.data != null && respData.data!!.url.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            mActivityWeakRef?.get()?.apply {
                                UpdateDialog.Builder(this)
                                    .setMsg(respData.data!!.remarks)
                                    .setConfirmButton { dialog, _ ->
                                        dialog.dismiss()
                                        // 开启下载任务
                                        mUrl = respData.data!!.url
                                        // 根据 status 强制更新，非强制更新允许取消
                                        mForceInstall = respData.data!!.status == "1"
                                        // A status of "1" marks a forced update. That flag goes to
                                        // the download dialog and is remembered for retries.
                                        downloadApkAndInstall(mUrl, mForceInstall)
                                    }
                                    .setBackPressedCancel(false)
                                    .setCancel { dialog ->
                                        dialog.dismiss()
                                        // Cancelling a forced update ends the whole process
                                        // instead of letting the app keep running on the old
                                        // version.
                                        if (respData.data!!.status == "1") {
                                            // 强制更新，直接退出 App
                                            System.exit(0)
                                        }
                                    }.create()
                                    .show()
                            }
                        }
                    }
                }?:let {
                    // Runs only when the response itself is null.
                    LogUtil.d("获取新版本信息失败")
                }
            } catch (e: HttpException) {
                LogUtil.d("【HttpException 502】请求版本更新发生异常，请求地址错误")
            } catch (e: JSONException) {
                LogUtil.d("【JSONException】请求版本更新发生异常，服务端返回了无法解析的Html文件")
            } catch (e: SocketTimeoutException) {
                LogUtil.d("【SocketTimeoutException】http请求超时")
            } catch (e: Throwable) {
                LogUtil.trace(e)
            }

        }
    }


    /**
     * Repeats the last download with the same url and force flag. It relies on mActivityWeakRef
     * still pointing to a live BaseActivity.
     */
    fun downloadRetry() {
        downloadApkAndInstall(mUrl, mForceInstall)
    }

    /**
     * 下载并安装
     */
    private fun downloadApkAndInstall(url: String, focuseInstall: Boolean) {
        // The APK always goes to st_oa.apk in the public Downloads directory. Any old copy is
        // deleted first, so each attempt starts from an empty file.
        val downLoadFilePath =
            Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DOWNLOADS
        val downLoadFileDir = File(downLoadFilePath)
        if (!downLoadFileDir.exists()) {
            // mkdir creates only the last directory level, not missing parents.
            downLoadFileDir.mkdir()
        }
        val downLoadFileName = "$downLoadFilePath/st_oa.apk"
        mUpgradFile = File(downLoadFileName)
        if (null == mUpgradFile) {
            return
        }
        // 删除原有相同文件
        mUpgradFile?.apply {
            if (exists()) {
                delete()
            }
        }
        // The stored activity must be a BaseActivity, because its supportFragmentManager hosts the
        // dialog. The cast fails for other Activity types.
        var activity : BaseActivity? = null
        mActivityWeakRef?.apply {
            activity = get() as BaseActivity?
        }
        activity?.run {
            val downloadDialog = ApkDownloadDialogFragment()
            mApkDownloadDialog = WeakReference(downloadDialog)
            downloadDialog.setFocusInstall(focuseInstall)
            downloadDialog.show(supportFragmentManager, "download_fragment")
            // The server returns only a path. Here it is appended to the VERSION_MANAGER host over
            // plain http.
            val apkUrl = "http://" + RetrofitHelper.VERSION_MANAGER + url
            mDownloadUtil?.apply {
                startDownloadAsync(apkUrl, mUpgradFile!!)
            }
        } ?: let {
            // Shown when the activity is gone, for example after onDestory or garbage collection.
            // No download starts.
            ToastUtils.showToast("下载失败，页面异常")
        }
    }

    private fun cancelDonwload() {
        mDownloadUtil?.apply {
            onDestroy()
        }
    }

    /**
     * Clears both weak references, so any later listener callbacks find no dialog, and then shuts
     * down the DownloadUtil.
     */
    fun onDestory() {
        mActivityWeakRef?.clear()
        mApkDownloadDialog?.clear()
        mDownloadUtil?.apply {
            onDestroy()
        }
    }
}
