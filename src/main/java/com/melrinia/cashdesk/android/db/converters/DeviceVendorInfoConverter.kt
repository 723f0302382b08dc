package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.toJson

object DeviceVendorInfoConverter {

    @TypeConverter
    @JvmStatic
    fun fromDeviceVendorInfo(value: DeviceVendorInfo): String {
        // Throws NullPointerException if toJson returns null for the value.
        return value.toJson()!!
    }

    @TypeConverter
    @JvmStatic
    fun toDeviceVendorInfo(value: String): DeviceVendorInfo {
        // Parsed with getGson(), so its adapters decide the field mapping.
        return getGson().fromJson(value, DeviceVendorInfo::class.java)
    }

    /** As [fromDeviceVendorInfo], null for a null value (stored as SQL NULL). */
    @JvmStatic
    fun deviceVendorInfoToString(value: DeviceVendorInfo?): String? = value?.let { fromDeviceVendorInfo(it) }

    /** As [toDeviceVendorInfo], null for a NULL column. */
    @JvmStatic
    fun stringToDeviceVendorInfo(value: String?): DeviceVendorInfo? = value?.let { toDeviceVendorInfo(it) }
}
