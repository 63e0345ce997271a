/*
 * Opens an attachment stored on the server, chosen by its file extension. Both methods normalize
 * the extension and build the URL from RetrofitHelper.BASE_URL. Images then go to
 * ImageViewerActivity, and video and web pages go to an ACTION_VIEW intent. Every other type goes
 * through FileDownloadManager, which downloads the file behind a loading dialog and opens it when
 * done. previewRemoteAppendix takes an AppendixInfo and openAppendix takes a nullable
 * AppendixResponse; the routing is the same in both.
 */
package com.ixlalor.oa.widgets.utils

import android.content.Intent
import android.net.Uri
import com.ixlalor.oa.manager.FileDownloadManager
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.AppendixResponse
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.utils.ToastUtils
import com.ixlalor.oa.widgets.activities.BaseActivity
import com.ixlalor.oa.widgets.activities.ImageViewerActivity
import java.io.File
import java.util.Locale

class AppendixUtils {
    companion object{
        /**
         * 预览服务器上的附件
         * @param activity Activity
         * @param item AppendixInfo
         */
        @JvmStatic
        fun previewRemoteAppendix(activity: BaseActivity, item: AppendixInfo) {
            if (item.ext.isNullOrEmpty()) {
                ToastUtils.showToast("无法识别的文件格式")
                return
            }
            // The normalized extension is written back into item, so afterwards the caller sees it
            // lowercased and without dots; ".PNG" becomes "png".
            item.ext = item.ext!!.lowercase(Locale.CHINA).replace(".", "")
            // Plain http, with the fixed "/a" segment placed before the attachment's relative
            // path.
            val url = "http://${RetrofitHelper.BASE_URL}/a${item.url}"
            when {
                item.ext == "png" || item.ext == "jpg" || item.ext == "jpeg" -> {
                    val intent = Intent(activity, ImageViewerActivity::class.java)
                    // ImageViewerActivity reads the URL from the "data" extra.
                    intent.putExtra("data", url)
                    activity.startActivity(intent)
                }
                item.ext == "mp4" || item.ext == "avi" || item.ext == "mov" -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "video/*")
                    activity.startActivity(intent)
                }
                item.ext == "html" || item.ext == "htm" || item.ext == "shtml" -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                }
                else -> {
                    // The dialog is dismissed in both callbacks, so it closes whether the download
                    // succeeds or fails; a failure shows no message.
                    activity.showLoadingDialog()
                    FileDownloadManager.instance.downloadFile(url, item.fileName, object : FileDownloadManager.DownloadCallback{
                        override fun downloadComplete(file: File) {
                            activity.dismissLoadingDialog()
                            // The normalized extension decides how FileDownloadManager opens the
                            // downloaded file.
                            FileDownloadManager.instance.openFile(activity, file, item.ext!!)
                        }

                        override fun downloadFail(msg: String) {
                            activity.dismissLoadingDialog()
                        }

                    })
                }
            }
        }

        /**
         * 打开服务器上的附件（单个）
         * @param activity Activity
         * @param data AppendixResponse
         */
        @JvmStatic
        fun openAppendix(activity: BaseActivity, data: AppendixResponse?){
            // The let block runs only when data is null and returns from the method, so data is
            // non-null below.
            data ?: let {
                ToastUtils.showToast("附件不存在")
                return
            }
            // Only null is rejected here. An empty extension passes this check and falls through
            // to the download branch.
            if (data.fileExt == null) {
                ToastUtils.showToast("无法识别的文件格式")
                return
            }
            // As in previewRemoteAppendix, the lowercased extension without dots replaces the
            // original on data.
            data.fileExt = data.fileExt!!.lowercase(Locale.CHINA).replace(".", "")
            val url = "http://${RetrofitHelper.BASE_URL}/a${data.url}"
            when {
                data.fileExt == "png" || data.fileExt == "jpg" || data.fileExt == "jpeg" -> {
                    val intent = Intent(activity, ImageViewerActivity::class.java)
                    intent.putExtra("data", url)
                    activity.startActivity(intent)
                }
                data.fileExt == "mp4" || data.fileExt == "avi" || data.fileExt == "mov" -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "video/*")
                    activity.startActivity(intent)
                }
                data.fileExt == "html" || data.fileExt == "htm" || data.fileExt == "shtml" -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                }
                else -> {
                    activity.showLoadingDialog()
                    FileDownloadManager.instance.downloadFile(url, data.fileName, object : FileDownloadManager.DownloadCallback{
                        override fun downloadComplete(file: File) {
                            activity.dismissLoadingDialog()
                            FileDownloadManager.instance.openFile(activity, file, data.fileExt!!)
                        }

                        override fun downloadFail(msg: String) {
                            activity.dismissLoadingDialog()
                        }
                    })
                }
            }
        }

    }

}
