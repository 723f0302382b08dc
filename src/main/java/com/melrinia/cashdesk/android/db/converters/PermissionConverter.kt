/*
 * Converts a stored JSON list of permissions into a set and back. On read, a null column or a null
 * parse result gives null. Otherwise toSet drops duplicates, so [A, A, B] becomes {A, B}, and any
 * null elements collapse into one. The writer removes nulls before storing.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.permission.Permission
import com.google.gson.reflect.TypeToken

object PermissionConverter {
    @TypeConverter
    @JvmStatic
    fun toPermissionSet(p: String?): Set<Permission?>? {
        if (p != null) {
            val pList = LoginUtils.fromJson(
                TypeToken.getParameterized(
                    List::class.java,
                    Permission::class.java
                ), getGson(), p
            ) as List<Permission?>?
            if (pList != null) {
                return pList.toSet()
            }
        }
        return null
    }

    /** Writes the set as the JSON list toPermissionSet reads; a null set is stored as NULL. */
    @TypeConverter
    @JvmStatic
    fun permissionSetToString(p: Set<Permission?>?): String? = p?.let { getGson().toJson(it.filterNotNull()) }
}
