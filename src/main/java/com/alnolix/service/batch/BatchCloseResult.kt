/*
 * Carries a terminal id and a map from string keys to integer values through a Parcel. Both values
 * sit in private vars behind read-only getters, and only readFromParcel reassigns them. The id is
 * written before the map, and the Parcel constructor used by CREATOR reads them in that order.
 */
package com.alnolix.service.batch

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to describe the result of closing a batch with n-intent.
 */
@SuppressLint("ParcelCreator")
data class BatchCloseResult @JvmOverloads constructor(private var _tid: String = "", private var _results: Map<String, Int> = mapOf()) : Parcelable
{
    val tid : String get() { return _tid }
    val results : Map<String, Int> get() { return _results }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_tid)
        // writeMap writes each key and value with its own type tag, so the reader does not need
        // the value type in advance.
        dest.writeMap(_results)
    }

    private fun readFromParcel(parcel : Parcel)
    {
        _tid = parcel.readString()!!

        // readMap fills an existing map rather than returning one, so an empty mutable map is
        // created first.
        var map : MutableMap<String, Int> = mutableMapOf()
        // The class loader is passed so that the stored values can be resolved; an empty map reads
        // back as empty.
        parcel.readMap(map, BatchCloseResult::class.java.classLoader)

        _results = map
    }

    constructor(parcel : Parcel) : this()
    {
        readFromParcel(parcel)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BatchCloseResult> {
            override fun createFromParcel(source: Parcel) = BatchCloseResult(source)
            override fun newArray(size: Int) = arrayOfNulls<BatchCloseResult>(size)
        }
    }
}
