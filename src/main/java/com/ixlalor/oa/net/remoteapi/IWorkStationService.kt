package com.ixlalor.oa.net.remoteapi

import com.google.gson.JsonObject
import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.IdInfo
import com.ixlalor.oa.model.MessageList
import com.ixlalor.oa.model.OfficialDocMsg
import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import com.ixlalor.oa.model.approve.AttendanceFlowDetails
import com.ixlalor.oa.model.approve.HolidayInfo
import com.ixlalor.oa.model.approve.MyApplyList
import com.ixlalor.oa.model.attendance.AttendanceMonthViewDetails
import com.ixlalor.oa.model.attendance.AttendanceRecord
import com.ixlalor.oa.model.attendance.AttendanceRule
import com.ixlalor.oa.model.attendance.AttendanceState
import com.ixlalor.oa.model.attendance.PhotographResponse
import com.ixlalor.oa.model.attendance.WifiList
import com.ixlalor.oa.model.meeting.MeetingList
import com.ixlalor.oa.model.performance.AppealModel
import com.ixlalor.oa.model.performance.PerformanceDeatails
import com.ixlalor.oa.model.performance.PerformanceQuestionList
import com.ixlalor.oa.model.performance.PerformanceScoreList
import com.ixlalor.oa.model.performance.RuleInfo
import com.ixlalor.oa.model.performance.ScoreConfirmInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.model.publish.AnnounceInfoList
import com.ixlalor.oa.model.publish.TrainList
import com.ixlalor.oa.model.publish.TrainMsg
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 首页API服务接口
 */

interface IWorkStationService {

    ///////////// 考勤模块API //////////////////

    /**
     * 获取请假天数与节假日信息
     * @param type 请假类型
     * @param startTime 开始时间
     */
    @FormUrlEncoded
    @POST("/a/app/attendance/countLeaveDays")
    fun getDaysWithHolidayAsync(@Field("leaveType") type: Int,
                                @Field("startTime") startTime: String): Deferred<ApiResult<HolidayInfo>>

    /**
     * 获取各种假的请假规则 返回jsonobj
     */
    @POST("/a/app/attendance/getLeaveRule")
    fun queryLeaveRuleAsync(): Deferred<ApiResult<JsonObject>>


    /**
     * 获取考勤规则
     */

    @GET("/a/attendance/punchcard/punchCard/findRule")
    fun getAttendanceRuleAsync(): Deferred<ApiResult<AttendanceRule>>

    /**
     * 获取今日考勤记录
     */

    @GET("/a/attendance/punchcard/punchCard/getPunchRecord")
    fun getTodayAttendanceRecordAsync(): Deferred<ApiResult<AttendanceRecord>>

    /**
     * 获取月视图考勤记录详情
     */

    @GET("/a/attendance/statistics_month/statisticsMonth/getMonthRecord")
    fun getMonthViewRecordAsync(@Query("monthTime") time: Long): Deferred<ApiResult<AttendanceMonthViewDetails>>


    /**
     * 获取WIFI列表
     */
    @GET("/a/attendance/punchcard/punchCard/getWifiList")
    fun getWifiSSIDListAsync(): Deferred<ApiResult<WifiList>>


    /**
     * 提交考勤记录
     */
    @FormUrlEncoded
    @POST("/a/attendance/punchcard/punchCard/saveRecord")
    fun submitAttendanceRecordAsync(@FieldMap  args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<AttendanceState>>


    //////////////////////请假模块API/////////////////////////
    /**
     * 获取出差时长
     * @param startTime 出差开始时间
     * @param endTime  出差结束时间
     */
    @GET("/a/app/attendance/countEvectionDays")
    fun getBunissTripDurationAsync(@Query("startTime") startTime:String, @Query("endTime") endTime:String): Deferred<ApiResult<Any>>

    //////////////进度查询API//////////////

    /**
     * 获取待办列表
     * @param args 请求所需参数
     */
    @FormUrlEncoded
    @POST("/a/act/task/app/todo/data")
    fun tobeProcessApproveListAsync(@FieldMap args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<MyApplyList>>

    /**
     * 获取待办列表中的符合超时条件的记录
     */
    @FormUrlEncoded
    @POST("/a/personnel/overtime/auditOver/findList")
    fun queryApproveTimeoutRecordsAsync(@FieldMap args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<MyApplyList>>
    /**
     * 获取已处理流程记录
     */
    @FormUrlEncoded
    @POST("/a/act/task/historic/handle/data")
    fun getProcessedApproveListAsync(@FieldMap  args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<MyApplyList>>

    /**
     *获取我的申请
     */
    @FormUrlEncoded
    @POST("/a/act/task/myApplyed/data")
    fun queryMyApplyAsync(@FieldMap  args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<MyApplyList>>

    /**
     * 取消的申请
     */
    @FormUrlEncoded
    @POST("/a/act/task/historic/cancel/data")
    fun queryCanceledApplyListAsync(@FieldMap  args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<MyApplyList>>


    /**
     * 取消申请
     */
    @FormUrlEncoded
    @POST("/a/act/process/deleteProcIns")
    fun toCancelApplyForAsync(@Field("procInsId") procInsId:String, @Field("reason") reason:String): Deferred<ApiResult<Any>>

    /**
     * 获取流程简要信息与流程图
     */
    @POST("/a/app/process/findOne")
    fun getProcessInfoAsync(@Body body: RequestBody): Deferred<ApiResult<AttendanceFlowDetails>>

    /**
     * 执行流程操作 审批
     *  @param args 请求所需参数
     */
    @FormUrlEncoded
    @POST("/a/act/task/audit")
    fun excuteApproveInfoAsync(@FieldMap  args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 执行流程操作 自动审批
     *  @param args 请求所需参数
     */
    @FormUrlEncoded
    @POST("/a/act/task/autoAudit")
    fun excuteAutoApproveInfoAsync(@FieldMap  args : Map<String,@JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    ////////////////////发起申请流程////////////////////
    /**
     * 发起请假申请
     */
    @FormUrlEncoded
    @POST("/a/activiti/t_OA_Leave/app/save")
    fun doLeaveApplyAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 进行出差申请
     */
    @FormUrlEncoded
    @POST("/a/process/evection/processEvection/app/save")
    fun toDoBusinessTripReqAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 发起外出申请
     */
    @FormUrlEncoded
    @POST("/a/process/outProcess/outProcess/app/save")
    fun toGoOutApplyAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 发起加班申请
     */
    @FormUrlEncoded
    @POST("/a/process/overtime/processOvertime/app/save")
    fun toOnWorkTimeoutApplyAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 发动外派申请
     */
    @FormUrlEncoded
    @POST("/a/process/expatriate/processExpatriate/app/save")
    fun toDoExpatriateReqAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>


    //////////////物资管理模块API////////////////////////
    /**
     * 发起物资采购申请
     */
    @FormUrlEncoded
    @POST("/a/am/apply/assetApply/app/save")
    fun onCommitWithMaterialPurchaseAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 发起物资领用申请
     */
    @FormUrlEncoded
    @POST("/a/am/out/outAudit/app/save")
    fun onCommitWithMaterialUseAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    /**
     * 根据名称获取最新名称列表
     */
    @FormUrlEncoded
    @POST("/a/am/put/assetPut/app/select")
    fun getMaterialNameListAsync(@FieldMap args : Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<List<MaterialGroupResponse>>>

    /////////////////标题模块通知信息///////////////////
    /**
     * 获取我的通知消息
     * @param values 查询参数
     */
    @POST("/a/personnel/train/appInfo/data")
    fun getMessageListAsync(@QueryMap values: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<MessageList>>

    /**
     * 更新信息消息
     * @param msgId 消息ID
     */
    @POST("/a/personnel/train/appInfo/change")
    fun updateMsgStateAsync(@Query("id") msgId: String): Deferred<ApiResult<Any>>

    /**
     * 删除信息消息
     *
     * @param values 查询参数
     */
    @POST("/a/personnel/train/appInfo/delete")
    fun deleteMessageAsync(@QueryMap values: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    //////////////////考试培训模块API/////////////////////
    /**
     * 获取培训计划列表
     * @param state 状态
     */
    @POST("/a/personnel/train/train/app/data")
    fun getTrainsListAsync(@Query("state") state: Int): Deferred<ApiResult<TrainList>>

    /**
     * 获取培训计划详情
     * @param id 培训信息ID
     */
    @POST("/a/personnel/train/train/app/self")
    fun getTrainMsgDetailsAsync(@Query("id") id: String): Deferred<ApiResult<List<TrainMsg>>>


    /**
     * 删除培训信息
     * @param trainId 培训信息ID
     */
    @POST("/a/personnel/train/train/app/delete")
    fun deleteTrainRecordAsync(@Query("id") trainId: String): Deferred<ApiResult<Any>>

    /**
     * 获取所有的培训类型字典
     */
    @POST("/a/personnel/train/train/app/getTrainType")
    fun getTrainTypeAsync(): Deferred<ApiResult<List<DictTypeInfo>>>

    /**
     * 发布培训信息
     */
    @POST("/a/personnel/train/train/app/save")
    fun onPublishTrainMsgAsync(@Body body: RequestBody): Deferred<ApiResult<IdInfo>>


    //////////////////会议模块API/////////////////////
    /**
     * 获取会议列表
     * @param values 查询参数
     */
    @POST("/a/official/meeting/meetsummary/app/data")
    fun getMeetingListAsync(@QueryMap values: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<MeetingList>>

    /**
     * 获取会议详情
     * @param meetingId 会议ID
     */
    @POST("/a/official/meeting/meetsummary/app/self")
    fun getMeetingDetailAsync(@Query("id") meetingId: String): Deferred<ApiResult<List<MeetingList.MeetingInfo>>>

    /**
     * 删除会议
     * @param meetingId 会议ID
     */
    @POST("/a/official/meeting/meetsummary/app/delete")
    fun deleteMeetingRecordAsync(@Query("id") meetingId: String): Deferred<ApiResult<Any>>

    /**
     * 发布会议通知
     */
    @POST("/a/official/meeting/meetsummary/app/save")
    fun onMeetingInviteAsync(@Body body: RequestBody): Deferred<ApiResult<IdInfo>>

    /////////////////////////公告模块信息///////////////////////////////////
    /**
     * 获取公告列表
     */
    @POST("/a/annouce/annouce/app/data")
    fun getAnnounceListAsync(@QueryMap values: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<AnnounceInfoList>>

    /**
     * 获取公告详情
     */
    @POST("/a/annouce/annouce/app/self")
    fun getAnnounceDetailsAsync(@Query("id") id: String): Deferred<ApiResult<List<AnnounceInfo>>>

    /**
     * 删除公告
     */
    @POST("/a/annouce/annouce/app/delete")
    fun deleteAnnounceAsync(@Query("id") annouceId: String): Deferred<ApiResult<Any>>

    /**
     * 发布公告
     */
    @POST("/a/annouce/annouce/app/save")
    fun onPublishAnnounceAsync(@Body body: RequestBody): Deferred<ApiResult<IdInfo>>

    /**
     * 获取工作组内部文件信息
     */
    @POST("/a/official/internal/internalOfficial/app/data")
    fun getOfficialDocListAsync(): Deferred<ApiResult<List<OfficialDocMsg>>>

    /**
     * 获取工作组内部文件详情
     * @param id 信息文件ID
     */
    @POST("/a/official/internal/internalOfficial/app/self")
    fun getOfficialDocMsgDetailsAsync(@Query("id") id: String): Deferred<ApiResult<OfficialDocMsg>>

    ////////////////////////绩效模块API////////////////////////////////
    /**
     * 获取被考核人筛选列表
     */
    @POST("/a/achieveAssessmentScore/api/query/select")
    fun getPerformanceFiltersAsync(): Deferred<ApiResult<RuleInfo>>

    /**
     * 通过筛选列表id 获取被考核人列表
     */
    @POST("/a/achieveAssessmentScore/api/list")
    fun getPerformanceScoreListAsync(@Body body: RequestBody): Deferred<ApiResult<PerformanceScoreList>>

    /**
     * 获取评分项详情列表
     */
    @FormUrlEncoded
    @POST("/a/achieveAssessmentScoreDetails/api/list")
    fun getPerformanceQuestionAsync(@Field("achieveAssessmentScoreId") id: String): Deferred<ApiResult<PerformanceQuestionList>>

    /**
     * 提交打分结果
     */
    @POST("/a/achieveAssessmentScoreDetails/api/scoring")
    fun onCommitPerformanceScoreAsync(@Body jsonBody: RequestBody): Deferred<ApiResult<Any>>


    /**
     * 获取个人的被评分表
     */
    @FormUrlEncoded
    @POST("/a/achieveAssessmentScoreConfirm/api/list")
    fun getScoreConfirmInfoAsync(@FieldMap args: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<ScoreConfirmInfo>>

    /**
     * 获取个人的已评分表
     */
    @FormUrlEncoded
    @POST("/a/achieveAssessmentScoreConfirm/api/listDetails")
    fun getScoredDetailsAsync(@FieldMap args: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<List<PerformanceDeatails>>>

    /**
     * 提交个人绩效申诉
     */
    @FormUrlEncoded
    @POST("/a/achieveAssessmentScoreConfirm/api/appeal")
    fun onCommitAppealAsync(@Field("id") id: String,
                            @Field("appealContent") remark: String): Deferred<ApiResult<Any>>

    /**
     * 获取绩效申诉的详情
     */
    @FormUrlEncoded
    @POST("/a/achieveAssessmentScoreConfirm/api/appealList")
    fun getAppealDetailsAsync(@Field("id") id: String): Deferred<ApiResult<AppealModel>>

    /**
     * 同意绩效申诉并更改分数
     */
    @FormUrlEncoded
    @POST("/a/achieveAssessmentScoreConfirm/api/appealPassApi")
    fun onUpdateAppealInfoAsync(@Field("id") id: String, @Field("appealScore") scpre: String): Deferred<ApiResult<Any>>

    /**
     * 驳回绩效申诉
     */
    @FormUrlEncoded
    @POST("/a/achieveAssessmentScoreConfirm/api/reject")
    fun onRejectAppealAsync(@Field("id") id: String, @Field("rejectExplain") remark: String): Deferred<ApiResult<Any>>

    //////////////////////////////标讯模块API//////////////////////////////
    /**
     * 获取招标标讯信息列表
     */
    @FormUrlEncoded
    @POST("/a/app/tender/tenReg/project/list")
    fun getTenderProjectListAsync(@FieldMap args: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<ArrayList<ProjectModel>>>

    /**
     * 获取各项目投标记录
     */
    @GET("/a/app/tender/tenReg/list")
    fun getProjectListAsync(@QueryMap args: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<List<ProjectModel>>>


    //////////////////////////////用章模块API//////////////////////////////

    /**
     * 发起用章申请
     */
    @FormUrlEncoded
    @POST("/a/seal/seal/app/save")
    fun sendSealApplyAsync(@FieldMap args: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<Any>>

    ////////////////////////////////人脸识别API///////////////////////////////

    /**
     * 根据账号获取员工照片
     */
    @POST("/a/app/attendance/findFace")
    fun getPhotoOfStaffAsync(@Query("account") accountId: String): Deferred<ApiResult<List<PhotographResponse>>>


    /**
     * 为员工拍照登记
     */
    @FormUrlEncoded
    @POST("/a/app/attendance/takeImg")
    fun startUpPhotographForStaffAsync(@FieldMap args: Map<String, @JvmSuppressWildcards Any?>): Deferred<ApiResult<List<PhotographResponse>>>

    //////////////////////////////////////门禁系统API/////////////////////////////////
    /**
     * 发动开门请求
     */
    @POST("/a/app/common/openDoor")
    fun excuteOpenDoorAsync(): Deferred<ApiResult<Any>>

}
