/*
 * Reads a JSON text column as a list of NomenclatureFeature through LoginUtils.fromJson, and a
 * null column stays null. Unlike the other list readers, it does not filter out null elements. The
 * cast to the element type is unchecked.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.getGson
import com.google.gson.reflect.TypeToken

object NomenclatureFeatureConverter {

    @TypeConverter
    @JvmStatic
    fun toNomenclatureFeatureList(nf: String?): List<NomenclatureFeature>? {
        return nf?.let {
            LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, NomenclatureFeature::class.java),
                getGson(),
                it
            ) as List<NomenclatureFeature>?
        }
    }

}
