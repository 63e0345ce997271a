package com.ixlalor.oa.net.remoteapi

import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.AppVersionInfo
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.FileUploadResponse
import com.ixlalor.oa.model.org.DepartmentInfo
import com.ixlalor.oa.model.project.DedutyManagerModel
import com.ixlalor.oa.model.user.ContactList
import com.ixlalor.oa.model.user.UserInfo
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 *
 * Description : 网络数据交互接口
 */
interface IOAServices {
    /**
     * 登录
     */
    @POST("/a/login")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun loginAsync(@HeaderMap headers:Map<String,Any>, @Field("username") userName: String, @Field("password") pwd: String,@Query("mobileLogin") flag:String="true") : Deferred<ApiResult<UserInfo>>

    /**
     * 获取用户信息
     */
    @POST("/a/sys/user/app/info")
    @FormUrlEncoded
    fun getUserInfoAsync(@FieldMap values:Map<String,String>) : Deferred<ApiResult<UserInfo>>

    /**
     * 修改用户基本信息
     */
    @POST("/a/sys/user/app/infoEdit")
    @FormUrlEncoded
    fun updateUserInfoAsync(@FieldMap values:Map<String,String>) : Deferred<ApiResult<Any>>

    /**
     * 修改头像
     */
    @POST
    fun updateAvatarAsync(@Url url:String , @Body fileBody:RequestBody) : Deferred<ApiResult<Any>>

    /**
     * 获取组织架构人员详情
     */
    @POST("/a/sys/office/app/bootstrapTreeData")
    fun getOrgStructureListAsync() : Deferred<ApiResult<ArrayList<DepartmentInfo>>>


    /**
     * 通讯录获取人员列表
     */
    @POST("/a/sys/user/app/addressBook")
    fun getContactListAsync(@QueryMap params:Map<String,String>):Deferred<ApiResult<ContactList>>

    /**
     * 修改用户密码
     */
    @POST("/a/sys/user/app/editPwd")
    @FormUrlEncoded
    fun updatePwdAsync(@Field("oldPassword") oldPwd:String , @Field("newPassword") newPwd:String) : Deferred<ApiResult<Any>>

    /**
     * 上传文件
     */
    @POST("/a/sys/file/app/upload")
    fun uploadFilesAsync(@Body body: RequestBody) : Deferred<ApiResult<FileUploadResponse>>

    /**
     * 上传文件
     */
    @POST("/a/app/file/upload")
    fun uploadFileAsync(@Body body: RequestBody) : Deferred<ApiResult<FileUploadResponse>>

    /**
     * 获取副经理列表
     *
     */
    @POST("/a/item/tenderdoc/tenderDoc/app/findRole")
    fun getDeputyManagerAsync() : Deferred<ApiResult<DedutyManagerModel>>

    /**
     * 安全生产培训类型列表
     *
     */
    @POST("/a/personnel/train/train/type")
    fun getDictDataAsync(@Query("type") type :String) : Deferred<ApiResult<ArrayList<DictTypeInfo>>>

    /**
     * 上传文件到业务id的方法
     */
    @POST("/a/app/project/doc/file/add")
    @FormUrlEncoded
    fun uploadAppedixsToResourceIdAsync(@Field("files") appendixs:String, @Field("id") id:String) : Deferred<ApiResult<Any>>

    /**
     * 登出
     */
    @GET("/a/app/logout")
    fun loginOutAsync() : Deferred<ApiResult<Any>>

    /**
     * 文件删除
     */
    @POST("/a/app/file/delete")
    fun deleteAppendixAsync(@Query("id") id: String): Deferred<ApiResult<Any>>

    /**
     * 注册消息推送所需参数
     */
    @POST("/a/app/common/appTokenRegister")
    fun sendMsgPushNeedPamatersAsync(@Header("phoneType") phoneType:String,
                                     @Body body: RequestBody): Deferred<ApiResult<Any>>

    /**
     * 获取最新的Apk版本信息接口
     */
    @GET
    fun checkNewVersionAsync(@Url url:String, @Query("versionNumber") currentVer: String, @Query("softType") osType: String,@Query("projectCode") projectCode:String) : Deferred<ApiResult<AppVersionInfo>>
}
