/*
 * Describes one batch by a type string, which defaults to a fixed batch type, and an optional
 * number. writeToParcel writes the type before the number, and readFromParcel reads them in that
 * order. CREATOR rebuilds instances through the Parcel constructor, which TerminalBatchInfo relies
 * on when it reads its list.
 */
package com.alnolix.service.batch

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Intent data class describing a batch type.
 */
@SuppressLint("ParcelCreator")
data class BatchInfo @JvmOverloads constructor(private var _type : String = "com.alnolix.payment.batch.type.BATCH", private var _number: String? = null) : Parcelable
{
    val type : String get() { return _type }
    val number : String? get() { return _number }

    private fun readFromParcel(parcel: Parcel)
    {
        // The type is never written as null, so the non-null assertion holds for parcels written
        // by this class.
        _type = parcel.readString()!!
        // A number that was written as null reads back as null, so an absent number survives the
        // round trip.
        _number = parcel.readString() // May be null.
    }

    constructor(parcel: Parcel) : this()
    {
        readFromParcel(parcel)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(_type)
        parcel.writeString(_number)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BatchInfo> {
            override fun createFromParcel(source: Parcel) = BatchInfo(source)
            override fun newArray(size: Int) = arrayOfNulls<BatchInfo>(size)
        }
    }
}
