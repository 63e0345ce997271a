/*
 * Serializable fee entry; isSelected is its only mutable property and starts false.
 */
package com.ixlalor.oa.model.project

import java.io.Serializable

data class FinanceFeeModel(
    val id : String,
    val title : String,
    val amount : String,
    val proName: String,
    val debtAmount : String,
    var isSelected : Boolean = false
) : Serializable {

}
