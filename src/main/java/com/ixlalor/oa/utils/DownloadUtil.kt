package com.ixlalor.oa.utils

import com.ixlalor.oa.net.HttpClientManager
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.net.download.IDownloadListener
import com.ixlalor.oa.net.download.IDownloadService
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import kotlin.coroutines.coroutineContext

/**
 * Downloads a URL into a file on an IO thread, with the session client, reporting the length,
 * the percent done and the result to [listener]. With [callbackOnMainThread] the listener is
 * called on the main thread, otherwise on the download thread. A failed or cancelled download
 * leaves no partial file behind.
 */
class DownloadUtil(private val listener: IDownloadListener, private val callbackOnMainThread: Boolean = false) {

    private val mService = RetrofitHelper.create(HttpClientManager.instance.getOkHttp(), IDownloadService::class.java)
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Streams a large file (an APK, an attachment) to disk. */
    fun startDownloadAsync(url: String, file: File) {
        mScope.launch { save(file) { mService.downloadAsync(url).await() } }
    }

    /** Reads a small file (an avatar) in one response before writing it. */
    fun startSmallFileDownload(url: String, file: File) {
        mScope.launch { save(file) { mService.downloadAvatarFileAsync(url).await() } }
    }

    /** Cancels the running downloads; the util can start new ones afterwards. */
    fun onDestroy() {
        mScope.coroutineContext.cancelChildren()
    }

    private suspend fun save(file: File, call: suspend () -> ResponseBody) {
        try {
            call().use { body ->
                val length = body.contentLength()
                notify { listener.startDownload(length) }
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    FileOutputStream(file).use { out ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var lastPercent = -1
                        while (true) {
                            coroutineContext.ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            done += read
                            val percent = if (length > 0) (done * 100 / length).toInt() else -1
                            if (percent > lastPercent) {
                                lastPercent = percent
                                notify { listener.onProgress(percent) }
                            }
                        }
                    }
                }
            }
            notify { listener.onComplete(file) }
        } catch (e: CancellationException) {
            file.delete()
            throw e
        } catch (e: Exception) {
            file.delete()
            LogUtil.e("DownloadUtil", "download failed: $e")
            LogUtil.trace(e)
            notify { listener.onFail(e.message ?: e.javaClass.simpleName) }
        }
    }

    private suspend fun notify(call: () -> Unit) {
        if (callbackOnMainThread) withContext(Dispatchers.Main) { call() } else call()
    }
}
