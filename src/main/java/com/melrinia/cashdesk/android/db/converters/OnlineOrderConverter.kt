package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.getGson

/**
 * The `document` column of `online_orders`: the order container as Gson JSON; a null container is
 * stored as SQL NULL.
 */
class OnlineOrderConverter {

    @TypeConverter
    fun toString(document: OnlineOrderContainer?): String? = document?.let { getGson().toJson(it) }

    @TypeConverter
    fun fromString(value: String): OnlineOrderContainer = getGson().fromJson(value, OnlineOrderContainer::class.java)
}
