package com.ixlalor.oa.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.support.v4.content.FileProvider
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Paths of picked files and intents that open local files.
 */
object FileUtil {

    private const val LOG_TAG = "FileUtil"

    /**
     * The file-system path behind a file:// or content:// uri. A content uri without a readable
     * path column (a document or another app's provider) is copied into the cache directory and
     * the copy's path is returned. Null when nothing can be read.
     */
    fun getPath(context: Context?, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (context == null || uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)
            && uri.authority == "com.android.externalstorage.documents") {
            val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
            if (parts.size == 2 && parts[0].equals("primary", true)) {
                val file = File(Environment.getExternalStorageDirectory(), parts[1])
                if (file.canRead()) return file.path
            }
        }
        queryColumn(context, uri, MediaStore.MediaColumns.DATA)?.let { if (File(it).canRead()) return it }
        return copyToCache(context, uri)
    }

    /**
     * An ACTION_VIEW intent for [file] through the app's FileProvider, typed by its extension.
     */
    fun createIntent(context: Context?, file: File?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context == null || file == null) return intent
        val uri = if (Build.VERSION.SDK_INT >= 24)
            FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        else Uri.fromFile(file)
        intent.setDataAndType(uri, getMimeType(file))
        return intent
    }

    private fun getMimeType(file: File): String {
        val ext = file.extension.lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
    }

    private fun queryColumn(context: Context, uri: Uri, column: String): String? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
            val index = it.getColumnIndex(column)
            if (index >= 0 && it.moveToFirst()) it.getString(index) else null
        }
    } catch (e: Exception) {
        // Providers that do not know the column throw instead of leaving it out.
        null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME)
            ?: uri.lastPathSegment?.substringAfterLast('/') ?: "file_" + System.currentTimeMillis()
        val target = File(context.cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." }
            ?: "file_" + System.currentTimeMillis())
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { FileOutputStream(target).use { out -> it.copyTo(out) } }
            target.path
        } catch (e: Exception) {
            LogUtil.e(LOG_TAG, "cannot copy $uri: $e")
            target.delete()
            null
        }
    }
}
