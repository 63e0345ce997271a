/*
 * Describes one bank account that Gson maps from the JSON keys bank, number and name, plus a
 * mutable selected flag that defaults to false.
 */
package com.ixlalor.oa.model.finance

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BankAccountModel(
    val id: String,
    @SerializedName("bank")
    val bankName: String,
    @SerializedName("number")
    val cardId: String,
    @SerializedName("name")
    val userName: String,
    var selected: Boolean = false
) : Serializable
