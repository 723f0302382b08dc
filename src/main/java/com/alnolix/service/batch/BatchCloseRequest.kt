/*
 * Carries a terminal id and a set of type strings across a Parcel. The id is written first and the
 * set second, as a string list. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.alnolix.service.batch

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for describing a batch closing request
 */
@SuppressLint("ParcelCreator")
data class BatchCloseRequest @JvmOverloads constructor(var tid : String = "", var types : Set<String> = setOf()) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tid)
        // Converting to a list is needed for the string-list writer; the element order follows the
        // set's iteration order.
        dest.writeStringList(types.toList())
    }

    private fun readFromParcel(parcel : Parcel)
    {
        this.tid = parcel.readString()!!
        // Turning the list back into a set collapses any repeated strings, so the set round-trips
        // unchanged.
        this.types = parcel.createStringArrayList()!!.toSet()
    }

    // Starts from the default values and then overwrites both fields from the parcel.
    constructor(parcel : Parcel) : this()
    {
        readFromParcel(parcel)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BatchCloseRequest> {
            override fun createFromParcel(source: Parcel) = BatchCloseRequest(source)
            override fun newArray(size: Int) = arrayOfNulls<BatchCloseRequest>(size)
        }
    }
}
