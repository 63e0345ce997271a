package com.ixlalor.oa.model.performance

import java.io.Serializable

/**
 * 得分详情model类
 */
data class ScoreDetailsModel(
        val assessedPersonId: String,//"assessedPersonId": 被考评人id
        val evaluationFormName: String,//"evaluationFormName": 评估表名
        val assessorCycle: Int,//"assessorCycle": 周期
        val compositeScore: String,//"compositeScore": 综合得分
        val hierarchicalExpression: String,//"hierarchicalExpression": 层级表达,就是等级
        val gradeStandard: String,//"gradeStandard": 等级标准
        val calculateProportion: String,//"calculateProportion": 计算比例
        val assessmentTimeRang: String,//"assessmentTimeRang": 考核时间范围,上半年，下半年
        val assessmentStartDay: Long,//"assessmentStartDay": 考核开始时间时间戳
        val assessmentEndDay: Long,//"assessmentEndDay": 考核结束时间时间戳
        val photo: String,//"photo": 头像url
        val value: Int,//"value": 单位周期
        var year: String?
) : Serializable
