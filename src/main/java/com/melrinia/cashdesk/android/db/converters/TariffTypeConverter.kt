/*
 * Reads a stored JSON list of tariff types as a set. A null column or a null parse result gives
 * null. Otherwise toSet removes duplicates, so [X, X, Y] becomes {X, Y}, and any null elements
 * collapse into one.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.google.gson.reflect.TypeToken

object TariffTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toTariffTypeSet(p: String?): Set<TariffType?>? {
        if (p != null) {
            val pList = LoginUtils.fromJson(
                TypeToken.getParameterized(
                    List::class.java,
                    TariffType::class.java
                ), getGson(), p
            ) as List<TariffType?>?
            if (pList != null) {
                return pList.toSet()
            }
        }
        return null
    }
}
