/*
 * Reads a JSON text column as a list of RouteSheetOrder. Empty text gives an empty list without
 * calling the parser. Other text goes to LoginUtils.fromJson, and the result is cast to the list
 * type unchecked.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.getGson
import com.google.gson.reflect.TypeToken

object RouteSheetOrderConverter {

    @TypeConverter
    @JvmStatic
    fun toRouteSheetOrderList(value: String): List<RouteSheetOrder> =
        if (value.isEmpty()) listOf()
        else
            LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, RouteSheetOrder::class.java),
                getGson(),
                value
            ) as List<RouteSheetOrder>

}
