/*
 * A text label with a mutable selected flag that can travel through Android Parcels. The Parcel
 * constructor reads the text and then one byte, in the same order that writeToParcel writes them,
 * so both must change together.
 */
package com.ixlalor.oa.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @ProjectName:    oa
 * @Package:        com.ixlalor.oa.model
 * @Description:     SelectItem
 */
class SelectedItem(val text: String?, var selected: Boolean = false) : Parcelable {
    /**
     * Any nonzero byte reads as selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedItem> {
        override fun createFromParcel(parcel: Parcel): SelectedItem {
            return SelectedItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectedItem?> {
            return arrayOfNulls(size)
        }
    }
}
