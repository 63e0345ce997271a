/*
 * Holds one assessment question as a Serializable data class, so it can be passed whole between
 * components. Fixed vals carry its content and four KeyPair options. The var fields change as it
 * is answered and start unselected, with a zero score and no chosen standard.
 */
package com.ixlalor.oa.model.performance

import com.ixlalor.oa.model.KeyPair

import java.io.Serializable

data class Question(
    val autoId: Int,
    val id: String,
    val score: String,
    val type: Int,

    //    #题目内容
    val taskContent: String,

    //    #完成数量
    var planSuccAmount: String,

    //    #完成时间
    val planSuccTime: String,

    //    #实际完成情况
    var actualAccomplishment: Int,
    //    #内容A
    val achieveA: KeyPair,

    //    #内容B
    val achieveB: KeyPair,

    //    #内容C
    val achieveC: KeyPair,

    //    #内容D
    val achieveD: KeyPair,

    //    #评估指标
    val assessmentIndex: String,

    //当前这道题是否被选中
    var selected: Boolean = false,

    //当前被选中项的得分
    var scoreValue: Float = 0f,

    //当前被选中项的达标打标
    var achieveStandardId: String? = null
) : Serializable
