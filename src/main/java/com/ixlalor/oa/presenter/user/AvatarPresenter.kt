/*
 * Gets a user's avatar file for the view, either from a local directory or by downloading it, and
 * uploads a new avatar. One shared download helper is created with a listener that only logs
 * start, progress and failure, and hands the finished file to the view. The upload runs through
 * the base presenter's request flow. onDestory releases the download helper after the base
 * cleanup.
 */
package com.ixlalor.oa.presenter.user

import android.util.Log
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.net.download.IDownloadListener
import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.presenter.BasePresenter
import com.ixlalor.oa.utils.DownloadUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvatarPresenter(private val iAvatarView: IAvatarView?) : BasePresenter(iAvatarView) {
  
  internal val UPLOAD_PATH = "/a/sys/user/app/imageUpload"
  
  /**
   * One helper serves every loadAvatar call, so a failed download is only logged and the view gets
   * no callback.
   */
  private val downloadUtil =
      DownloadUtil(object : IDownloadListener {
        override fun startDownload(length: Long) {
          Log.d("avatarDownload", "file length:" + length)
        }
        
        override fun onProgress(progress: Int) {
          Log.d("avatarDownload", "progressed:" + progress)
        }
        
        override fun onComplete(file: File) {
          Log.d("avatarDownload", "completed:")
          iAvatarView?.onLoadAvatarSuccess(file)
        }
        
        override fun onFail(errorMsg: String?) {
          Log.d("avatarDownload", "onFail:" + errorMsg)
        }
      }, true)
  
  
  /**
   * 加载头像
   */
  fun loadAvatar(dirName: String, url: String) {
    // The cache name is the URL's last path segment cut at its first dot. For example, url
    // "/img/u/photo.jpg" with dirName "/sdcard/av/" gives "/sdcard/av/photo". dirName must
    // therefore end with a separator.
    var imageName = url.substringAfterLast("/")
    imageName = imageName.substringBefore(".")
    val imageFileName = "$dirName$imageName"
    val imageFile = File(imageFileName)
    // An existing file is reported at once, without any network call.
    if (imageFile.exists()) {
      iAvatarView?.onLoadAvatarSuccess(imageFile)
    } else {
      //通过接口下载
      val imageUrl = "http://${RetrofitHelper.BASE_URL}$url"
      downloadUtil.startSmallFileDownload(imageUrl, imageFile)
    }
  }
  
  /**
   * 更新头像
   */
  fun updateAvatar(file: File) {
    executeRequest(object : BusinessProcess {
      override suspend fun startNetRequest() {
        val updateAvatarUrl = "http://${RetrofitHelper.BASE_URL}$UPLOAD_PATH"
        val updateCall = ApiService.updateUserAvatarAsync(updateAvatarUrl, file)
        // A null call or null response ends in dataIsEmpty instead of a view callback.
        val result = updateCall?.await()
        if (result != null) {
          withContext(Dispatchers.Main) {
            if (preFilter(result)) {
              // On success the view gets back the local file that was uploaded, not a copy fetched
              // from the server.
              iAvatarView?.onLoadAvatarSuccess(file)
            }
          }
        } else {
          dataIsEmpty()
        }
      }
    })
  }
  
  override fun onDestory() {
    super.onDestory()
    downloadUtil.onDestroy()
  }
}
