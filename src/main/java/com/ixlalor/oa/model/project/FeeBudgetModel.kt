/*
 * Holds three fee amounts as strings, which Gson fills from the JSON keys named in each
 * annotation.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName

data class FeeBudgetModel(@SerializedName("GLCBF") val managementFee : String,
                          @SerializedName("SCF") val marketFee : String,
                          @SerializedName("SWF") val businessFee : String)
