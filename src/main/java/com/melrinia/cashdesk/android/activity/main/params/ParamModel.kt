/*
 * Base for the parameter row models: it keeps the ParamInfo, the saved key-to-string map and a
 * factory that turns a ParamInfo into rows, and holds the editable state in a ParamData.
 * Construction seeds that state from saved values, loadSubItems expands the saved choice into
 * child rows, and validate checks required values.
 */
package com.melrinia.cashdesk.android.activity.main.params

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.models.ItemViewModel

import java.util.LinkedHashMap

abstract class ParamModel (
    val param: ParamInfo,
    val saved: LinkedHashMap<String, String>,
    val configParams: MutableLiveData<List<ItemViewModel>>,
    val createParam: (ParamInfo) -> List<ItemViewModel>
): ItemViewModel {

    val data = ParamData()

    var items: List<ItemViewModel> = arrayListOf()

    init {
        if (param.type == ParamType.BOOLEAN) {
            // A saved "TRUE" gives true and any other saved text gives false; the default is used
            // only when the key is absent.
            val checked = saved[param.key]?.toBoolean() ?: param.defaultValue.toBoolean()
            data.checked = checked
            // Setting value through ParamData also clears its initial "Error" text to empty.
            data.value = checked.toString()
        } else {
            data.value = saved[param.key] ?: param.defaultValue ?: ""
        }
    }

    fun loadSubItems(): List<ItemViewModel> {
        val key = param.key
        val selected = saved[key]
        // Reads the choice from saved, not data.value; for example, saved "card" with subParams
        // {"card": [a, b]} yields createParam(a) plus createParam(b); otherwise it returns an
        // empty list and leaves items unchanged.
        if (selected != null && selected.isNotEmpty() &&
            ! param.subParams.isNullOrEmpty() &&
            ! param.subParams!![selected].isNullOrEmpty()) {
            val sp = arrayListOf<ItemViewModel>()
            val subParams: List<ParamInfo>? = param.subParams!![selected]
            subParams!!.forEach { sp.addAll(createParam(it)) }
            items = sp.toMutableList()
            return items
        }
        return emptyList()
    }

    fun validate(context: Context): Boolean {
        if (param.required && param.type != ParamType.BOOLEAN) {
            if (data.value.isEmpty()) {
                data.error = context.getString(R.string.error_field_required)
                // 192 is the error id; a passing check does not clear the error, but setting value
                // does.
                data.notifyPropertyChanged(192)
                return false
            }
        }
        return true
    }

    override val label = 0
}
