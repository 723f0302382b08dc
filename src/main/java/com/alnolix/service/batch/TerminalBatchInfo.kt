/*
 * Reports, for one terminal id, the list of BatchInfo entries describing its open batches. The id
 * is written as a string and the list as a Parcelable array. Each element is therefore rebuilt
 * through BatchInfo's own CREATOR when read. Fields are private vars exposed through getters and
 * reassigned only by readFromParcel.
 */
package com.alnolix.service.batch

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Readonly data class for reporting the list of open batches for a specific terminal.
 */
@SuppressLint("ParcelCreator")
data class TerminalBatchInfo @JvmOverloads constructor(private var _tid: String = "", private var _batchTypes : List<BatchInfo> = listOf()) : Parcelable
{
	val tid : String get() { return _tid }
	val batchTypes : List<BatchInfo> get() { return _batchTypes }

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(_tid)
		// writeParcelableArray records each element's class name before its contents, which is how
		// the reader knows to use BatchInfo's CREATOR.
		dest.writeParcelableArray(_batchTypes.toTypedArray(), 0)
	}

	private fun readFromParcel(parcel : Parcel)
	{
		_tid = parcel.readString()!!

		// Passing BatchInfo's class loader lets the reader load that CREATOR. The result comes
		// back as Parcelable elements, so each is cast back to BatchInfo; an empty list yields an
		// empty array.
		val array = parcel.readParcelableArray(BatchInfo::class.java.classLoader)!!
			.map { elem -> elem as BatchInfo }

		_batchTypes = array
	}

	// Starts from an empty id and an empty list, and then replaces both from the parcel.
	constructor(parcel : Parcel) : this()
	{
		readFromParcel(parcel)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<TerminalBatchInfo> {
			override fun createFromParcel(source: Parcel) = TerminalBatchInfo(source)
			override fun newArray(size: Int) = arrayOfNulls<TerminalBatchInfo>(size)
		}
	}
}
