/*
 * Binds a ParamInfo to the menu item layout and carries an optional action callback that takes a
 * String and a value of any type; the callback defaults to null.
 */
package com.melrinia.cashdesk.android.activity.main.params

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.models.ItemViewModel

import java.util.LinkedHashMap

class ParamMenuModel(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ItemViewModel>>,
    createParam: (ParamInfo) -> List<ItemViewModel>,
    val onAction: ((String, Any?) -> Unit)? = null
): ParamModel(param, saved, configParams, createParam) {

    override val layoutId = R.layout.item_layout_param_menu

    val viewType = 2

    /**
     * Label mirrors viewType and so is 2; no other shown model uses 2.
     */
    override val label = viewType
}
