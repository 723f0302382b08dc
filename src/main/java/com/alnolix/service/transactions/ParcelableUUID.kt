/*
 * Carries a UUID through an Android Parcel as its string form, rebuilt on read.
 */
package com.alnolix.service.transactions

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class ParcelableUUID(var uuid: UUID = UUID.randomUUID()) : Parcelable {
    /**
     * Delegates to the default constructor, whose random UUID is then replaced by the parcelled
     * value.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    private fun readFromParcel(parcel: Parcel) {
        uuid = UUID.fromString(parcel.readString())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableUUID> = object : Parcelable.Creator<ParcelableUUID> {
            override fun createFromParcel(parcel: Parcel): ParcelableUUID {
                return ParcelableUUID(parcel)
            }

            override fun newArray(size: Int): Array<ParcelableUUID?> {
                return arrayOfNulls(size)
            }
        }
    }
}
