/*
 * Carries an assessment's description, time frame, nullable mutable score totals, integer
 * standards and its question list.
 */
package com.ixlalor.oa.model.performance

data class PerformanceQuestionList(
        val describe: String,
        val assessmentTimeFrame: String,
        var scoreTotal: String?,
        var scoreValueTotal: String?,
        var standard: ArrayList<Int>,
        val list: List<Question>)
