/*
 * Fetches a named file into the app cache directory and reports the result to one caller callback,
 * then can hand a file to another app for viewing. downloadFile skips the network when a cached
 * file of that name already exists; otherwise DownloadUtil, which was given this object as its
 * listener, reports back through onComplete and onFail, and these forward to the stored callback.
 * Only the latest callback is kept, so a second downloadFile before the first finishes sends the
 * first result to the second caller. openFile maps the extension to a MIME type and picks a file
 * URI scheme by API level.
 */
package com.ixlalor.oa.manager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider

import com.ixlalor.oa.net.download.IDownloadListener
import com.ixlalor.oa.utils.DownloadUtil
import com.ixlalor.oa.utils.Global
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.BaseActivity

import java.io.File

import kotlin.LazyThreadSafetyMode

class FileDownloadManager private constructor() : IDownloadListener {
    private var mCallback: DownloadCallback? = null

    /**
     * Read once, when the singleton is created.
     */
    private var mCacheDirName = Global.instance.mCacheDir

    /**
     * Passing this as the listener is what routes download results into onComplete and onFail
     * below.
     */
    private var mDownloadUtil: DownloadUtil? = DownloadUtil(this, false)

    /**
     * A cache hit is decided by file name alone. For example, two different urls both saved as
     * "a.pdf" return the first file to the second caller without downloading.
     */
    fun downloadFile(url: String, fileName: String, callback: DownloadCallback) {
        this.mCallback = callback

        val file = File("$mCacheDirName/" + fileName)
        if (!file.exists()) {
            mDownloadUtil?.startDownloadAsync(url, file)
        } else {
            if (this.mCallback != null) {
                this.mCallback!!.downloadComplete(file)
            }
        }
    }

    /**
     * A null file is reported as a failure with a fixed message.
     */
    override fun onComplete(file: File?) {
        if (file != null && this.mCallback != null) {
            this.mCallback!!.downloadComplete(file)
        } else {
            this.mCallback?.downloadFail("下载失败")
        }
    }

    /**
     * A null message is dropped, so the caller hears nothing in that case.
     */
    override fun onFail(errorMsg: String?) {
        if (errorMsg != null && this.mCallback != null) {
            this.mCallback!!.downloadFail(errorMsg)
        }
    }

    /**
     * Progress and total length are ignored; DownloadCallback has no way to receive them.
     */
    override fun onProgress(progress: Int) {

    }

    override fun startDownload(length: Long) {

    }


    interface DownloadCallback {
        fun downloadComplete(file: File)

        fun downloadFail(msg: String)
    }

    fun openFile(activity: BaseActivity, file: File, fileExtendName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        var typeName = fileExtendName
        // The extension may come with or without its leading dot, for example ".pdf" or "pdf". An
        // unlisted extension is passed through unchanged as the type string.
        when ("." + fileExtendName.removePrefix(".")) {
            ".doc", ".docx" -> typeName = "application/msword"
            ".pdf" -> typeName = "application/pdf"
            ".ppt", ".pptx" -> typeName = "application/vnd.ms-powerpoint"
            ".txt" -> typeName = "text/plain"
            ".xls", ".xlsx" -> typeName = "application/vnd.ms-excel"
        }

        if (Build.VERSION.SDK_INT >= 24) {
            val app = Global.instance.mApp
            if (app != null) {
                intent.setDataAndType(FileProvider.getUriForFile(app, app.packageName + ".fileProvider", file), typeName)
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), typeName)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the viewing app read the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when no app can open the type; a toast is shown instead.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            ToastUtils.showToast("对不起，你没有安装可打开\n该文件的应用")
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileDownloadManager() }
    }
}
