package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName

/**
 * 工程项目.外部人员劳务申请.劳务费用支付情况
 * */
data class LaborFeePaidModel(

        /**
         * 待支付
         * */
        val unpayFee: String,

        /**
         * 付款次数
         * */
        @SerializedName("jscs")
        val payTimes: String,

        /**
         * 已付金额(元)
         * */
        val paidFee: String
)
