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

}
