/*
 * Wraps the service client obtained from RetrofitHelper in a singleton. Each method turns plain
 * Kotlin values into request bodies (multipart uploads, form bodies or parameter maps) and
 * forwards them to the client. The client's Deferred result is returned without awaiting, so
 * callers must await it themselves. The client is created once, when the object initialises, and
 * every call goes through it with a safe call, so each method returns null instead of a request
 * whenever that client is null.
 */
package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.AppVersionInfo
import com.ixlalor.oa.model.AppendixInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.FileUploadResponse
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.model.project.DedutyManagerModel
import com.ixlalor.oa.model.user.ContactList
import com.ixlalor.oa.model.user.UserInfo
import com.ixlalor.oa.net.RetrofitHelper
import java.io.File
import kotlinx.coroutines.Deferred
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ApiService {

    val JSON_TYPE = MediaType.parse("application/json")

    private val FILE_UPLOAD_TYPE = MediaType.parse("application/octet-stream")
    val FILE_IMG_TYPE = MediaType.parse("image/jpeg")
    val FILE_VIDEO_TYPE = MediaType.parse("video/mpeg4")
    /**
     * Fetched once at object initialisation; because it is nullable, every wrapper below uses ?.
     * and yields null when it is absent.
     */
    private var instance: IOAServices? = RetrofitHelper.getApiService(IOAServices::class.java)

    fun checkNewVersionAsync(url: String, currentVer: String, osType: String, projectCode: String): Deferred<ApiResult<AppVersionInfo>>? =
        instance?.checkNewVersionAsync(url, currentVer, osType, projectCode)


    /**
     * Builds one multipart body: a "groupId" part carrying id, then one "file" part per appendix
     * whose file is non-null, each sent as octet-stream under its fileName. Appendices with a null
     * file are skipped, so a list with no files still sends groupId alone.
     */
    fun uploadFilesAsync(id: String, files: List<AppendixInfo>): Deferred<ApiResult<FileUploadResponse>>? {
        val builder = MultipartBody.Builder()
        builder.addFormDataPart("groupId", id)
        files.forEach {
            if (null != it.file) builder.addFormDataPart("file", it.fileName, RequestBody.create(FILE_UPLOAD_TYPE, it.file))
        }
        return instance?.uploadFilesAsync(builder.build())
    }

    fun uploadFileAsync(file: File): Deferred<ApiResult<FileUploadResponse>>? {
        val requestBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, RequestBody.create(FILE_UPLOAD_TYPE, file)).build()
        return instance?.uploadFileAsync(requestBody)
    }

    fun uploadAppedixsToResourceIdAsync(appendixs: String, id: String): Deferred<ApiResult<Any>>? = instance?.uploadAppedixsToResourceIdAsync(appendixs, id)

    fun deleteAppendixAsync(id: String): Deferred<ApiResult<Any>>? = instance?.deleteAppendixAsync(id)

    val TEXT_PLAIN = MediaType.get("text/plain")

    /**
     * 登陆服务
     */
    fun loginAsync(userName: String, pwd: String, phoneType: Int,hwToken: String? = null): Deferred<ApiResult<UserInfo>>? {
        // phoneType is always sent; hw_token is added only when it is non-null and non-empty, so
        // an empty token counts as none. Example: loginAsync("a", "b", 1, "") sends a map holding
        // only phoneType.
        val logType = HashMap<String,Any>()
        logType.put("phoneType", phoneType)
        if(!hwToken.isNullOrEmpty())
            logType.put("hw_token", hwToken!!)
        return instance?.loginAsync(logType,userName, pwd)
    }

    /**
     * 退出登陆
     */
    fun loginOutAsync(): Deferred<ApiResult<Any>>? = instance?.loginOutAsync()


    /**
     * 更新用户信息
     */
    fun updateUserInfoAsync(key: String, value: String): Deferred<ApiResult<Any>>? {
        // A single-entry map wrapping the key/value pair, forwarded to the same service method as
        // the map overload below.
        val params = HashMap<String, String>()
        params.put(key, value)
        return instance?.updateUserInfoAsync(params)
    }

    fun updateUserInfoAsync(values: Map<String, String>): Deferred<ApiResult<Any>>? = instance?.updateUserInfoAsync(values)

    fun updatePwdAsync(oldPwd: String, newPwd: String): Deferred<ApiResult<Any>>? {
        return instance?.updatePwdAsync(oldPwd, newPwd)
    }

    fun updateUserAvatarAsync(url: String, file: File): Deferred<ApiResult<Any>>? {
        val requestBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, RequestBody.create(FILE_IMG_TYPE, file))
        return instance?.updateAvatarAsync(url, requestBody.build())
    }

    /**
     * 获取组装结构\部门信息
     */
    fun getOrgStructueAsync(): Deferred<ApiResult<ArrayList<DepartmentInfo>>>? = instance?.getOrgStructureListAsync()

    /**
     * 通过部门ID 获取联系人列表
     */
    fun getContactListByDepartmentIdAsync(departmentId: String): Deferred<ApiResult<ContactList>>? {
        val params = HashMap<String, String>()
        // An empty departmentId leaves the map empty, so departId is omitted rather than sent
        // blank.
        if (departmentId.length > 0) params.put("departId", departmentId)
        return instance?.getContactListAsync(params)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoAsync(userId:String? = null): Deferred<ApiResult<UserInfo>>? {
        val map = HashMap<String, String>()
        // A null userId sends no id parameter; an empty string is still sent as id.
        if(userId != null)
            map.put("id",userId)
        return instance?.getUserInfoAsync(map)
    }

    /**
     * 获取字典
     */
    fun getDictionaryLstAsync(type: String): Deferred<ApiResult<ArrayList<DictTypeInfo>>>? {
        return instance?.getDictDataAsync(type)
    }


    /**
     * 获取副部经理
     */
    fun getDeputyManagerAsync(): Deferred<ApiResult<DedutyManagerModel>>? {
        return instance?.getDeputyManagerAsync()
    }

    /**
     * 提交消息推送所需参数
     */
    fun sendMsgPushNeedPamatersAsync(phoneType: String, loginName:String,token:String,loginType:Int =1): Deferred<ApiResult<Any>>? {
        // The form fields are loginName, token and logType, where logType is loginType as a string
        // (the default 1 gives "1"); phoneType goes to the service separately as its first
        // argument.
        val builder = FormBody.Builder()
        builder.add("loginName",loginName)
        builder.add("token",token)
        builder.add("logType",loginType.toString())
        val requestBody = builder.build()
        return instance?.sendMsgPushNeedPamatersAsync(phoneType,requestBody)
    }


}
