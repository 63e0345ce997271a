/*
 * Turns screen-level arguments into request payloads for the remote work-station endpoints and
 * hands each call to newCoroutineCall, which returns a nullable Deferred the caller awaits for an
 * ApiResult. Every method reads the shared instance field at call time and builds its payload
 * inside the block passed to newCoroutineCall. The block's last expression is the Retrofit call
 * whose result becomes the Deferred's value. Payloads take one of three forms: an OkHttp FormBody,
 * a HashMap of named parameters, or a raw JSON RequestBody. Optional arguments are mostly left out
 * of the payload when null, or when empty for some strings, rather than sent blank.
 */
package com.ixlalor.oa.net.remoteapi

import com.google.gson.JsonObject
import com.ixlalor.oa.model.ApiResult
import com.ixlalor.oa.model.DictTypeInfo
import com.ixlalor.oa.model.IdInfo
import com.ixlalor.oa.model.MessageList
import com.ixlalor.oa.model.OfficialDocMsg
import com.ixlalor.oa.model.administrative.MaterialGroupResponse
import com.ixlalor.oa.model.administrative.MaterialListModel
import com.ixlalor.oa.model.administrative.MaterialUseListModel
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
import com.ixlalor.oa.model.performance.PerformanceRequestInfo
import com.ixlalor.oa.model.performance.PerformanceScoreList
import com.ixlalor.oa.model.performance.RuleInfo
import com.ixlalor.oa.model.performance.ScoreConfirmInfo
import com.ixlalor.oa.model.project.ProjectModel
import com.ixlalor.oa.model.publish.AnnounceInfo
import com.ixlalor.oa.model.publish.AnnounceInfoList
import com.ixlalor.oa.model.publish.TrainContentInfo
import com.ixlalor.oa.model.publish.TrainList
import com.ixlalor.oa.model.publish.TrainMsg
import com.ixlalor.oa.net.RetrofitHelper
import com.ixlalor.oa.utils.LogUtil

import kotlinx.coroutines.Deferred

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * Singleton, so every caller shares the same LOG_TAG and the same instance.
 */
object WorkStationApiService {
    /**
     * Holds the simple class name and tags the LogUtil.d lines in getPerformanceScoreListAsync and
     * getPerformanceQuestionAsyncAsync.
     */
    private var LOG_TAG = WorkStationApiService::class.java.simpleName
    /**
     * Created once, when the object is first touched, through RetrofitHelper.getApiService. It is
     * a public var that every method reads when it runs, so assigning another IWorkStationService
     * here redirects every later call.
     */
    var instance: IWorkStationService =
        RetrofitHelper.getApiService(IWorkStationService::class.java)

    //    获取培训类型
    fun getTrainTypeAsync(): Deferred<ApiResult<List<DictTypeInfo>>>? = newCoroutineCall {
        // No arguments to map, so the Retrofit call is the block's only and last expression.
        instance.getTrainTypeAsync()
    }

    //    发布培训计划
    fun onPublishTrainMsgAsync(data: TrainContentInfo, appendix: String? = null): Deferred<ApiResult<IdInfo>>? = newCoroutineCall {
        // Each `!!` field throws NullPointerException inside the newCoroutineCall block if it is
        // null. receiverId picks the form key: "1" is sent as group=1, while any other value, such
        // as "12,15", is sent as trainRecordIds=12,15.
        val builder = FormBody.Builder()
            .add("title", data.title!!)
            .add("startTime", data.startTime!!)
            .add("endTime", data.endTime!!)
            .add("trainType", data.trainTypeId!!)
            .add("venue", data.address!!)
            .add(if (data.receiverId == "1") "group" else "trainRecordIds", data.receiverId!!)
        // Cost is sent only when it is non-empty, so both null and "" leave the key out entirely.
        if (!data.expense.isNullOrEmpty())
            builder.add("cost", data.expense)
        if (!data.content.isNullOrEmpty())
            builder.add("content", data.content)
        // An empty appendix string is treated like null and adds no "files" field.
        if (!appendix.isNullOrEmpty())
            builder.add("files", appendix!!)

        // build() fixes the collected fields into one form-encoded body for the service call.
        instance.onPublishTrainMsgAsync(builder.build())
    }

    //    获取培训计划列表
    fun getTrainsListAsync(state: Int): Deferred<ApiResult<TrainList>>? = newCoroutineCall {
        instance.getTrainsListAsync(state)
    }

    //    删除培训计划记录
    fun deleteTrainRecordAsync(trainId: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        instance.deleteTrainRecordAsync(trainId)
    }

    //    获取培训计划消息详情
    fun getTrainMsgDetailsAsync(trainId: String): Deferred<ApiResult<List<TrainMsg>>>? = newCoroutineCall {
        instance.getTrainMsgDetailsAsync(trainId)
    }

    //    获取公文详情
    fun getOfficialDocMsgDetailsAsync(msgId: String): Deferred<ApiResult<OfficialDocMsg>>? = newCoroutineCall {
        instance.getOfficialDocMsgDetailsAsync(msgId)
    }

    //    获取公文列表消息
    fun getOfficialDocListAsync(): Deferred<ApiResult<List<OfficialDocMsg>>>? = newCoroutineCall {
        instance.getOfficialDocListAsync()
    }

    //    发布公告
    fun onPublishAnnounceAsync(data: AnnounceInfo): Deferred<ApiResult<IdInfo>>? = newCoroutineCall {
        // The receiver value picks its own key: "1" goes under "group" and anything else under
        // "receivePersons". type goes through toString(), so it is always sent as text.
        val builder = FormBody.Builder()
            .add("title", data.title!!)
            .add(if (data.receiver == "1") "group" else "receivePersons", data.receiver!!)
            .add("content", data.content!!)
            .add("type", data.type.toString())

        // Attachment ids are added only when present and non-empty.
        if (!data.appendix.isNullOrEmpty())
            builder.add("files", data.appendix!!)
        instance.onPublishAnnounceAsync(builder.build())
    }

    //    删除已发布的公告
    fun deleteAnnounceAsync(announceId: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        instance.deleteAnnounceAsync(announceId)
    }
    //    获取公告的列表记录

    fun getAnnounceListAsync(pageNo: Int?, pageSize: Int?): Deferred<ApiResult<AnnounceInfoList>>? = newCoroutineCall {
        // pageNo and pageSize are sent only as a pair. If either one is null, the map stays empty
        // and the server's default paging applies.
        val filter = HashMap<String, Any>()
        if (pageNo != null && pageSize != null) {
            filter["pageNo"] = pageNo
            filter["pageSize"] = pageSize
        }
        instance.getAnnounceListAsync(filter)
    }

    //    获取公告详情
    fun getAnnounceDetailsAsync(id: String): Deferred<ApiResult<List<AnnounceInfo>>>? = newCoroutineCall {
        instance.getAnnounceDetailsAsync(id)
    }

    //    获取消息列表
    fun getMessageListAsync(type: String?, pageNo: String?): Deferred<ApiResult<MessageList>>? = newCoroutineCall {
        // type and pageNo are independent: each is added only when non-null, and both null sends
        // an empty map.
        val filter = HashMap<String, Any>()
        if (type != null) {
            filter["type"] = type
        }
        if (pageNo != null) {
            filter["pageNo"] = pageNo
        }
        instance.getMessageListAsync(filter)
    }

    //    删除消息
    fun deleteMessageAsync(msgId: String?, readFlag: Int?): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // id and readFlag are each optional. readFlag is sent as its decimal text, e.g. 1 becomes
        // "1", and passing neither sends an empty map.
        val filter = HashMap<String, Any>()
        if (msgId != null) {
            filter["id"] = msgId
        }
        if (readFlag != null) {
            filter["readFlag"] = readFlag.toString()
        }
        instance.deleteMessageAsync(filter)
    }

    //    更新消息状态为已读
    fun updateMsgStateAsync(msgId: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // The id is passed through unchanged as the only argument.
        instance.updateMsgStateAsync(msgId)
    }

    //    删除会议记录
    fun deleteMeetingRecordAsync(meetingId: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        instance.deleteMeetingRecordAsync(meetingId)
    }

    //    查询会议列表
    fun getMeetingListAsync(pageNo: Int?, pageSize: Int?): Deferred<ApiResult<MeetingList>>? = newCoroutineCall {
        val filter = HashMap<String, Any>()
        // Same pair rule as the announce list, but here the numbers are converted to strings
        // before they go into the map.
        if (pageNo != null && pageSize != null) {
            filter["pageNo"] = pageNo.toString()
            filter["pageSize"] = pageSize.toString()
        }
        instance.getMeetingListAsync(filter)
    }

    /**
     * Fetches one meeting by id, though the result is typed as a list of MeetingInfo.
     */
    fun getMeetingDetailAsync(meetingId: String): Deferred<ApiResult<List<MeetingList.MeetingInfo>>>? = newCoroutineCall {
        instance.getMeetingDetailAsync(meetingId)
    }

    /**
     * All fields except appendix are non-null, so unlike the other publish methods this one needs
     * no `!!` checks.
     */
    fun onMeetingInviteAsync(
        title: String,
        type: String,
        content: String,
        receiverId: String,
        startTime: String,
        endTime: String,
        appendix: String? = null
    ): Deferred<ApiResult<IdInfo>>? = newCoroutineCall {
        // Form keys are fixed lowercase names (meettitle, meetcontent, meettype) that differ from
        // the parameter names.
        val builder = FormBody.Builder()
        builder.add("meettitle", title)
        builder.add("meetcontent", content)
        builder.add("startTime", startTime)
        builder.add("endTime", endTime)
        builder.add("meettype", type)
        // receiverId "1" is sent under "group"; any other value goes under "receivePersons".
        builder.add(if (receiverId == "1") "group" else "receivePersons", receiverId)
        if (!appendix.isNullOrEmpty())
            builder.add("files", appendix!!)

        instance.onMeetingInviteAsync(builder.build())
    }

    //    查询所有考核的记录（包括已评分和未评分）
    fun getPerformanceScoreListAsync(item: PerformanceRequestInfo?): Deferred<ApiResult<PerformanceScoreList>>? = newCoroutineCall {
        // A null item still sends a request, with an empty form body. Otherwise each field is
        // added only when non-null.
        val builder = FormBody.Builder()
        if (item != null) {
            // Logs the filter before building. pageNo, pageSize and appealState are not included
            // in this line.
            LogUtil.d(
                LOG_TAG,
                "type:${item.type},state:${item.state},minTime:${item.minTime},maxTime:${item.maxTime},ruleNameId:${item.ruleNameId},departId:${item.deptIds},ruleNumberId:${item.ruleNumberId}"
            )
            // Numeric paging and filter fields are sent as their decimal text, e.g. pageNo 2
            // becomes "2".
            if (item.pageNo != null)
                builder.add("pageNo", item.pageNo!!.toString())
            if (item.pageSize != null)
                builder.add("pageSize", item.pageSize!!.toString())
            if (item.minTime != null)
                builder.add("minTime", item.minTime!!)
            if (item.maxTime != null)
                builder.add("maxTime", item.maxTime!!)
            if (item.type != null)
                builder.add("type", item.type!!.toString())
            if (item.state != null)
                builder.add("state", item.state!!.toString())
            if (item.ruleNameId != null)
                builder.add("ruleNameId", item.ruleNameId!!)
            if (item.deptIds != null)
                builder.add("deptIds", item.deptIds!!)
            if (item.ruleNumberId != null)
                builder.add("ruleNumberId", item.ruleNumberId!!)
            if (item.appealState != null)
                builder.add("appealState", item.appealState!!)
        }
        // The body may contain no fields at all when item is null or every field is null.
        instance.getPerformanceScoreListAsync(builder.build())
    }

    //    查询考核的名称和部门信息
    fun getPerformanceFiltersAsync(): Deferred<ApiResult<RuleInfo>>? = newCoroutineCall {
        instance.getPerformanceFiltersAsync()
    }

    //    按评分编号获取评分题目
    fun getPerformanceQuestionAsyncAsync(primaryKey: String): Deferred<ApiResult<PerformanceQuestionList>>? = newCoroutineCall {
        // Logs the scoring key before the request so it can be matched against the server side.
        LogUtil.d(LOG_TAG, "评分编号:${primaryKey}")
        instance.getPerformanceQuestionAsync(primaryKey)
    }

    //    提交绩效考核结果
    fun onCommitPerformanceScoreAsync(jsonStr: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // jsonStr is sent verbatim as the body with ApiService.JSON_TYPE as its media type.
        // Nothing here parses or checks it.
        val body = RequestBody.create(ApiService.JSON_TYPE, jsonStr)
        instance.onCommitPerformanceScoreAsync(body)
    }

    //    获得考核详情
    fun getAppealDetailsAsynce(id: String): Deferred<ApiResult<AppealModel>>? = newCoroutineCall {
        instance.getAppealDetailsAsync(id)
    }

    //    申诉结果调整
    fun onUpdateAppealInfoAsync(id: String, score: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // id and score are passed straight to the service as separate arguments; no form body is
        // built.
        instance.onUpdateAppealInfoAsync(id, score)
    }

    //    驳回申诉
    fun onRejectAppealAsync(id: String, remark: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // The rejection remark travels alongside the id as a direct argument.
        instance.onRejectAppealAsync(id, remark)
    }

    //    获取评分确认信息
    fun getScoreConfirmInfoAsync(type: Int?, searchTime: String?, year: String? = null): Deferred<ApiResult<ScoreConfirmInfo>>? = newCoroutineCall {
        // Each of the three filters is optional and stored as text. type 1 becomes "1", and year
        // is sent only when a caller supplies it, since it defaults to null.
        val filter = HashMap<String, Any>()
        if (type != null) {
            filter["type"] = type.toString()
        }
        if (searchTime != null) {
            filter["searchTime"] = searchTime.toString()
        }
        if (year != null) {
            filter["year"] = year.toString()
        }
        instance.getScoreConfirmInfoAsync(filter)
    }

    //    获取被评人分组下的被评人详情
    fun getScoredDetailsAsync(type: Int?, searchTime: String?): Deferred<ApiResult<List<PerformanceDeatails>>>? = newCoroutineCall {
        // Same optional type and searchTime filters as getScoreConfirmInfoAsync, but without year.
        val filter = HashMap<String, Any>()
        if (type != null) {
            filter["type"] = type.toString()
        }
        if (searchTime != null) {
            filter["searchTime"] = searchTime
        }
        instance.getScoredDetailsAsync(filter)
    }

    //    申诉评分结果
    fun onCommitAppealAsync(id: String, remark: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // id and remark go straight through as service arguments.
        instance.onCommitAppealAsync(id, remark)
    }

    /**
     * accountId is always sent under "account"; name and type are added only when non-null.
     */
    fun startUpPhotographForStaffAsync(accountId: String, name: String?, type: String?): Deferred<ApiResult<List<PhotographResponse>>>? =
        newCoroutineCall {
            val filter = HashMap<String, Any>()
            filter["account"] = accountId
            if (name != null) {
                filter["name"] = name
            }
            if (type != null) {
                filter["type"] = type
            }
            instance.startUpPhotographForStaffAsync(filter)
        }

    /**
     * A single account id is passed through to fetch the stored photos.
     */
    fun getPhotoOfStaffAsync(accountId: String): Deferred<ApiResult<List<PhotographResponse>>>? = newCoroutineCall {
        instance.getPhotoOfStaffAsync(accountId)
    }

    //    获取考勤规则
    fun getAttendanceRuleAsync(): Deferred<ApiResult<AttendanceRule>>? = newCoroutineCall {
        instance.getAttendanceRuleAsync()
    }

    //    获取当天的打卡记录
    fun getTodayAttendanceRecordAsync(): Deferred<ApiResult<AttendanceRecord>>? = newCoroutineCall {
        instance.getTodayAttendanceRecordAsync()
    }

    //    提交打卡记录
    fun submitAttendanceRecordAsync(type: Int, location: String): Deferred<ApiResult<AttendanceState>>? = newCoroutineCall {
        // Both values are required. type stays an Int in the map, and location is sent as given,
        // even if it is empty.
        val filter = HashMap<String, Any>()
        filter["type"] = type
        filter["location"] = location
        instance.submitAttendanceRecordAsync(filter)
    }

    //    获取企业中的wifi SSID
    fun getWifiSSIDListAsync(): Deferred<ApiResult<WifiList>>? = newCoroutineCall {
        // No arguments; the service call is the whole body.
        instance.getWifiSSIDListAsync()
    }

    /**
     * The time value is passed unchanged as a Long; this layer does no conversion.
     */
    fun getMonthViewRecordAsync(time: Long): Deferred<ApiResult<AttendanceMonthViewDetails>>? = newCoroutineCall {
        instance.getMonthViewRecordAsync(time)
    }

    /**
     * Takes no arguments and returns an untyped ApiResult.
     */
    fun excuteOpenDoorAsync(): Deferred<ApiResult<Any>>? = newCoroutineCall {
        instance.excuteOpenDoorAsync()
    }

    //  我的请假
    fun doLeaveApplyAsync(
        leaveType: String,
        startTime: String,
        endTime: String,
        reason: String,
        duration: Float
    ): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // All five values are always set. duration is sent as Float text, so 1.5f becomes "1.5"
        // and 2f becomes "2.0".
        val filter = HashMap<String, Any?>()
        filter["leaveType"] = leaveType
        filter["startTime"] = startTime
        filter["endTime"] = endTime
        filter["reason"] = reason
        filter["duration"] = duration.toString()
        instance.doLeaveApplyAsync(filter)
    }

    //    加班、出差、外出申请
    fun doApproveRequestOpAsync(
        type: Int,
        location: String,
        startTime: String,
        endTime: String,
        reason: String,
        duration: String,
        workOvertimeWay: String? = null
    ): Deferred<ApiResult<Any>>? =
        newCoroutineCall {
            // These four fields are sent for every type, including types that end up sending
            // nothing.
            val filter = HashMap<String, Any?>()
            filter["startTime"] = startTime
            filter["endTime"] = endTime
            filter["reason"] = reason
            filter["duration"] = duration
            // For type 3, overtimePlace is added only when workOvertimeWay is non-empty, and
            // location only when it is non-empty. Every other type always sends location, so type
            // 1 with "" sends location="", while type 3 with "" omits the key.
            if (type == 3) {
                if (!workOvertimeWay.isNullOrEmpty()) {
                    filter["overtimePlace"] = workOvertimeWay
                }
                if (location.isNotEmpty())
                    filter["location"] = location
            } else {
                filter["location"] = location
            }
            // 1 goes to the business-trip endpoint, 2 to the going-out one, 3 to the overtime one and
            // 4 to the expatriate one. Any other type yields null and sends no request.
            when (type) {
                1 -> instance.toDoBusinessTripReqAsync(filter)
                2 -> instance.toGoOutApplyAsync(filter)
                3 -> instance.toOnWorkTimeoutApplyAsync(filter)
                4 -> instance.toDoExpatriateReqAsync(filter)
                else -> null
            }
        }

    //    查询所有审批超时记录
    fun queryApproveTimeoutRecordsAsync(pageNo: Int?, pageSize: Int?, type: Int? = null, isMobile: Boolean = true): Deferred<ApiResult<MyApplyList>>? =
        newCoroutineCall {
            // Null paging and type values are left out, but isMobile is always sent, and defaults
            // to true.
            val filter = HashMap<String, Any?>()
            pageNo?.let {
                filter["pageNo"] = it
            }
            pageSize?.let {
                filter["pageSize"] = it
            }
            type?.let {
                filter["type"] = it
            }
            filter["isMobile"] = isMobile
            instance.queryApproveTimeoutRecordsAsync(filter)
        }

    //    查询我发起的、已经撤回的申请
    fun queryCanceledApplyListAsync(pageNo: Int, pageSize: Int, procDefKey: String? = null): Deferred<ApiResult<MyApplyList>>? = newCoroutineCall {
        // pageNo and pageSize are required here. The optional process key is sent under the name
        // "proDefKey".
        val filter = HashMap<String, Any?>()
        filter["pageNo"] = pageNo
        filter["pageSize"] = pageSize
        if (procDefKey != null)
            filter["proDefKey"] = procDefKey

        instance.queryCanceledApplyListAsync(filter)
    }

    //    撤回申请
    fun toCanceledApplyForAsync(procInsId: String, reason: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // Passes the process instance id and the cancel reason directly to the cancel endpoint.
        instance.toCancelApplyForAsync(procInsId, reason)
    }

    //    查询我发起的、可撤回的申请
    fun queryApproveRequestAsync(pageNo: Int, pageSize: Int, procDefKey: String? = null, isMobile: Boolean = true): Deferred<ApiResult<MyApplyList>>? =
        newCoroutineCall {
            // Same paging and proDefKey rules as the cancelled list, plus an isMobile flag that is
            // always sent.
            val filter = HashMap<String, Any?>()
            filter["pageNo"] = pageNo
            filter["pageSize"] = pageSize
            if (procDefKey != null)
                filter["proDefKey"] = procDefKey
            filter["isMobile"] = isMobile
            instance.queryMyApplyAsync(filter)
        }

    //    查询需要我审批的
    fun tobeProcessApproveListAsync(pageNo: Int, pageSize: Int, procDefKey: String? = null): Deferred<ApiResult<MyApplyList>>? = newCoroutineCall {
        // Required paging plus an optional "proDefKey" filter. This map is identical in shape to
        // the processed list below.
        val filter = HashMap<String, Any?>()
        filter["pageNo"] = pageNo
        filter["pageSize"] = pageSize
        if (procDefKey != null)
            filter["proDefKey"] = procDefKey

        instance.tobeProcessApproveListAsync(filter)
    }

    //    查询我已处理的审批列表
    fun getProcessedApproveListAsync(pageNo: Int, pageSize: Int, procDefKey: String? = null): Deferred<ApiResult<MyApplyList>>? = newCoroutineCall {
        // Mirrors tobeProcessApproveListAsync; only the endpoint differs.
        val filter = HashMap<String, Any?>()
        filter["pageNo"] = pageNo
        filter["pageSize"] = pageSize
        if (procDefKey != null)
            filter["proDefKey"] = procDefKey

        instance.getProcessedApproveListAsync(filter)
    }

    //    处理审批内容
    fun excuteApproveInfoAsync(procInsId: String, flag: Boolean, comment: String? = null, autoApprove:Boolean? = false): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // The boolean decision is sent as the text "yes" or "no". The comment is added only when
        // non-null.
        val filter = HashMap<String, Any?>()
        filter["procInsId"] = procInsId
        filter["flag"] = if (flag) "yes" else "no"
        if (comment != null) {
            filter["comment"] = comment
        }
        // Only an explicit true picks the auto-approve endpoint. Both false and null go to the normal
        // approve call.
        if (autoApprove == true) {
            instance.excuteAutoApproveInfoAsync(filter)
        }else{
            instance.excuteApproveInfoAsync(filter)
        }
    }


    /**
     * procInsId and proDefKey are always in the form body; id is added only when non-null.
     */
    fun getProcessInfoAsync(proInsId: String, proDefKey: String, id: String? = null): Deferred<ApiResult<AttendanceFlowDetails>>? = newCoroutineCall {
        val builder = FormBody.Builder()
            .add("procInsId", proInsId)
            .add("proDefKey", proDefKey)
        if (id != null) {
            builder.add("id", id)
        }
        instance.getProcessInfoAsync(builder.build())
    }

    //    盖章申请
    fun sendSealApplyAsync(
        usePlace: String,
        sealType: String,
        sealPerson: String,
        purpose: String,
        sealtime: String,
        fileType: String,
        returnDate: String? = null,
        filename: String? = null,
        appendixIds: String? = null
    ): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // Some keys are lowercase forms of the parameter names (sealtype, sealperson), and
        // fileType is sent under "type".
        val filter = HashMap<String, Any?>()
        filter["usePlace"] = usePlace
        filter["sealtype"] = sealType
        filter["sealperson"] = sealPerson
        filter["sealtime"] = sealtime
        filter["purpose"] = purpose
        filter["type"] = fileType

        // returnDate and filename are added when non-null, so an empty filename is still sent as
        // "". appendixIds must be non-empty to be sent as "attach".
        if (returnDate != null) {
            filter["returnDate"] = returnDate
        }
        if (filename != null) {
            filter["filename"] = filename
        }
        if (!appendixIds.isNullOrEmpty()) {
            filter["attach"] = appendixIds
        }

        instance.sendSealApplyAsync(filter)
    }

    //    请假规则
    fun queryLeaveRuleAsync(): Deferred<ApiResult<JsonObject>>? = newCoroutineCall {
        // The rule comes back as a raw Gson JsonObject, so callers read its fields by name.
        instance.queryLeaveRuleAsync()
    }

    //    显示项目列表
    fun getProjectListAsync(
        pageNo: Int,
        projectStatus: Int,
        year: Int?,
        proName: String? = null,
        type: String? = null,
        mode: String? = null
    ): Deferred<ApiResult<List<ProjectModel>>>? = newCoroutineCall {
        // pageNo and status are always sent. year is added when non-null; the string filters only
        // when non-empty, with mode sent as "runMode".
        val filter = HashMap<String, Any>()
        filter["pageNo"] = pageNo
        filter["status"] = projectStatus
        if (year != null)
            filter["year"] = year
        if (!proName.isNullOrEmpty())
            filter["proName"] = proName
        if (!type.isNullOrEmpty())
            filter["type"] = type
        if (!mode.isNullOrEmpty())
            filter["runMode"] = mode
        instance.getProjectListAsync(filter)
    }

    //    获取标讯列表
    fun getTenderProjectListAsync(
        projectType: Int,
        isRegister: Int,
        pageNo: Int? = null,
        projectName: String? = null
    ): Deferred<ApiResult<ArrayList<ProjectModel>>>? = newCoroutineCall {
        // Despite its name, builder is a HashMap. projectType goes under "tegType", and both
        // required ints are always present.
        val builder = HashMap<String, Any>()
        builder.put("tegType", projectType)
        builder.put("isRegister", isRegister)

        // A blank projectName is left out instead of sent as "".
        if (!projectName.isNullOrEmpty()) {
            builder.put("projectName", projectName!!)
        }
        if (pageNo != null) {
            builder.put("pageNo", pageNo)
        }
        instance.getTenderProjectListAsync(builder)
    }

    //    以某天为基准，查询节假日信息
    fun getDaysWithHolidayAsync(type: Int, startTime: String): Deferred<ApiResult<HolidayInfo>>? = newCoroutineCall {
        // type and startTime are passed straight through; the service decides how type shapes the
        // holiday query.
        instance.getDaysWithHolidayAsync(type, startTime)
    }

    //    计算出差时长
    fun getBunissTripDurationAsync(startTime: String, endTime: String): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // Start and end strings go to the server, which computes the duration; the untyped result
        // is left to the caller.
        instance.getBunissTripDurationAsync(startTime, endTime)
    }

    //    办公用品采购申请
    fun onCommitWithMaterialPurchaseAsync(data: MaterialListModel): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // type, name and count are put without null checks into a map that allows null values.
        // reason, unit, model and price are added when non-null, and files only when non-empty.
        val filter = HashMap<String, Any?>()
        filter["type"] = data.materialType
        filter["name"] = data.marterialName
        filter["count"] = data.quantity
        if (data.applyReason != null)
            filter["reason"] = data.applyReason!!
        if (!data.appendixs.isNullOrEmpty())
            filter["files"] = data.appendixs!!
        if (data.unit != null)
            filter["unit"] = data.unit!!
        if (data.model != null)
            filter["model"] = data.model!!
        if (data.price != null)
            filter["price"] = data.price!!

        instance.onCommitWithMaterialPurchaseAsync(filter)
    }

    //    物品使用申请
    fun onCommitWithMaterialUseAsync(data: MaterialUseListModel): Deferred<ApiResult<Any>>? = newCoroutineCall {
        // All three values are put without checks; materialId is sent under the key "ids".
        val filter = HashMap<String, Any?>()
        filter["type"] = data.materialType
        filter["ids"] = data.materialId
        filter["amount"] = data.amount
        instance.onCommitWithMaterialUseAsync(filter)
    }

    //    查询物品列表名
    fun getMaterialNameListAsync(type: String, name: String?=null): Deferred<ApiResult<List<MaterialGroupResponse>>>? = newCoroutineCall {
        // type is always sent; name is added only when non-null, so an empty name is still sent.
        val filter = HashMap<String, Any?>()
        filter["type"] = type
        if(name != null){
            filter["name"] = name
        }
        instance.getMaterialNameListAsync(filter)
    }
}
