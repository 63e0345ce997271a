/*
 * Uploads a list of attachments and returns the server ids of all of them as one comma-separated
 * string. Items with a local file are each uploaded in their own coroutine. Items that already
 * carry an appendixId are added directly. Both paths append to the same string.
 */
package com.ixlalor.oa.presenter

import android.util.Log
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.net.remoteapi.ApiService
import com.ixlalor.oa.utils.LogUtil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AppendixUploadUtil {

    companion object {


        @JvmStatic
       suspend fun uploadAppendix(appendix: List<AppendixInfo>): String? {
            var ids: String? = null
            // An empty list returns null at once; null is also returned when no item yields an id.
            if (appendix.isEmpty()) {
                return ids
            }

            // coroutineScope returns only after every launched upload finishes, so the ids are
            // complete by the return at the end. The uploads may finish on several threads at
            // once, so each addition to ids holds the lock.
            val lock = Any()
            coroutineScope{


                for (item in appendix){
                    val file = item.file
                    if (file != null) {
                        launch {

                            // If the call or the response is null, this item adds no id.
                            val reuslt = ApiService.uploadFileAsync(file)?.await()
                            reuslt?.let {

                                if (it.code.toInt() == BasePresenter.SUCCESS_CODE) {
                                    Log.d("TEST", it.msg)
                                    // A successful response without data adds nothing.
                                    val data = it.data ?: return@let
                                    synchronized(lock) {
                                        // Ids are appended as uploads finish, so their order need
                                        // not follow the list; with ids "12" then "7" the result
                                        // is "12,7".
                                        if (ids.isNullOrEmpty()){
                                            ids = data.id
                                        }else{
                                            ids = "$ids,${data.id}"
                                        }
                                    }
                                } else {
                                    LogUtil.d(it.msg)

                                }
                            }

                        }
                    } else {
                        //已经上传成功的附件,id在数据库中需要拼装成为string以逗号分隔
                        if (!item.appendixId.isNullOrEmpty()) {
                            synchronized(lock) { if (ids.isNullOrEmpty()) ids = item.appendixId else ids = "$ids,${item.appendixId}" }
                        }

                    }
                }
            }

            return ids
        }
    }


}
