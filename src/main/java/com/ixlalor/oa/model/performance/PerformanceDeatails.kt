/*
 * Holds one performance assessment result with its rule name and score, assessor id, a mutable
 * state, optional appeal and rejection text, and the scored entries behind it.
 */
package com.ixlalor.oa.model.performance

import java.io.Serializable

/**
 * Describe:绩效考核详情(可反序列化)
 */
data class PerformanceDeatails(
        val ruleName: String,    //规则名称
        val ruleScore: String,   //规则得分
        val zid: String,
        val achieveJudgeId: String,  //考核人id

        var state: Int,

        val appealContent: String?,

        val rejectExplain: String?,

        val ruleDetails: List<ScoredDetails>
) : Serializable {

    /**
     * Being inner, each entry keeps a reference to its enclosing PerformanceDeatails, so one can
     * only be built from an outer instance.
     */
    inner class ScoredDetails(
            val id: String,
            /*
                考核指标
            */
            val assessmentIndex: String,
            val score: String,
            val taskContent: String,
            val actualAccomplishment: Int,
            val scoreValue: String
    ) : Serializable
}
