/*
 * Holds one page of meetings as Gson reads it: paging numbers wrap a nullable list of MeetingInfo
 * records. Their JSON keys, such as meettitle and meetcontent, are mapped to readable property
 * names.
 */
package com.ixlalor.oa.model.meeting

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.AppendixResponse

import java.io.Serializable

/**
 * The list is nullable, so a page whose JSON has no list yields null rather than an empty list.
 */
data class MeetingList(
    val pageNo: Int,
    val pageSize: Int,
    val count: Int,
    val list: List<MeetingInfo>?
) {
    /**
     * Unlike the outer page class, this one implements Serializable. appendix is a plain string,
     * while attachs holds AppendixResponse items and defaults to null.
     */
    data class MeetingInfo(
        val id: String,
        //标题
        @SerializedName("meettitle") val title: String,
        //附件
        val appendix: String,
        //内容
        @SerializedName("meetcontent") val content: String,
        //开始时间
        val startTime: String,
        //结束时间
        val endTime: String,
        //会议类型
        @SerializedName("meettype") val meetingType: Int,
        //邀请人id
        @SerializedName("inviteperson") val invitePerson: String,
        //邀请人
        @SerializedName("invitepersonName") val invitePersonName: String,
        //邀请时间
        @SerializedName("invitedate") val inviteDate: String,
        //接受人姓名
        @SerializedName("receivePersons") val receiver: String,
        //状态
        val status: String,
        //是否阅读
        val readFlag: Int,
        //头像
        val avatar: String,
        val attachs: List<AppendixResponse>? = null
    ) : Serializable
}
