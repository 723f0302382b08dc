/*
 * Builds a picture URL from the base URL and API path resources plus the id, or returns an empty
 * string when the id is null.
 */
package com.melrinia.cashdesk.android.utils

import android.content.Context
import com.melrinia.cashdesk.android.activity.R

object ImageUtils {
    @JvmStatic
    fun getPictureUrl(context: Context, id: Long?): String {
        return if (id == null) ""
        else context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api) + "protected/pictures/" + id
    }
}
