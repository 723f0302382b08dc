/*
 * Reads a JSON text column as a list of ScannerSettingImage through LoginUtils.fromJson, and a
 * null column stays null. Null elements are kept, unlike the readers that call filterNotNull.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage
import com.google.gson.reflect.TypeToken

object ScannerSettingImageListConverter {

    @TypeConverter
    @JvmStatic
    fun toScannerSettingImageList(json: String?): List<ScannerSettingImage?>? {
        return if (json != null) {
            LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, ScannerSettingImage::class.java),
                getGson(),
                json
            ) as List<ScannerSettingImage?>?
        } else null
    }

}
