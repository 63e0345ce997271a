/*
 * Name/id pair that Gson can read from either name/id or label/value keys, and that can be written
 * to and read back from an Android Parcel.
 */
package com.ixlalor.oa.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DictTypeInfo(
    @SerializedName("name", alternate = ["label"])
    val name: String,
    @SerializedName("id", alternate = ["value"])
    val id: String
): Parcelable{

    /**
     * Reads name then id, the order writeToParcel writes them; a null name becomes "name", a null
     * id an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?: "name",
        parcel.readString()?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DictTypeInfo> {
        override fun createFromParcel(parcel: Parcel): DictTypeInfo {
            return DictTypeInfo(parcel)
        }

        override fun newArray(size: Int): Array<DictTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
