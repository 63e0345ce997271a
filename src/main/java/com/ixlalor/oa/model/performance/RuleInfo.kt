/*
 * Groups two KeyPair lists, one for score rules and one for rule names.
 */
package com.ixlalor.oa.model.performance

import com.ixlalor.oa.model.KeyPair

import java.util.ArrayList

data class RuleInfo(
    //分数规则
    val ruleNumber: ArrayList<KeyPair>,
    //分数规则名称
    val ruleName: ArrayList<KeyPair>
)
