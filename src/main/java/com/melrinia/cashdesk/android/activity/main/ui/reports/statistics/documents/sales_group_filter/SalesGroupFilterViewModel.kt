/*
 * Hilt view model for the sales group filter screen that restores a list of Group from a JSON
 * string saved under "groups" in the SavedStateHandle. It also loads two typefaces and a colour,
 * each chosen by whether the alternative theme is on. Every value is computed once during
 * construction and never changes, so the screen only reads these properties.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.converter
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SalesGroupFilterViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
) : BaseViewModel() {
    val groups: List<Group> = run {
        // The "groups" entry must already be in the saved state; if it is missing, !! throws and
        // the view model cannot be created.
        val json = state.get<String>("groups")!!
        // Builds the runtime type MutableList<Group> so the JSON parser can create Group elements
        // despite generic erasure, which is why the unchecked cast below is needed.
        val parameterizedType = TypeToken.getParameterized(MutableList::class.java, Group::class.java)
        @Suppress("UNCHECKED_CAST")
        return@run LoginUtils.fromJson(type = parameterizedType, converter = converter, json = json) as List<Group>
    }

    // Fonts and colour depend on which visual theme the build uses
    val mediumTypeface: Typeface = ResourcesCompat.getFont(
        context,
        if (PlainUtils.isAlternativeTheme()) R.font.geometria_medium else R.font.montserrat_medium,
    )!!
    /**
     * ResourcesCompat.getFont returns a nullable Typeface, so !! turns a font that fails to load
     * into a crash at construction.
     */
    val boldTypeface: Typeface = ResourcesCompat.getFont(
        context,
        if (PlainUtils.isAlternativeTheme()) R.font.geometria_bold else R.font.montserrat_bold,
    )!!
    /**
     * Holds a resolved colour value, not a resource id.
     */
    val primaryColor: Int = ContextCompat.getColor(
        context,
        if (PlainUtils.isAlternativeTheme()) R.color.color_dark else R.color.colorPrimary,
    )
}
