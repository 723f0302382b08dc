/*
 * Binds a ParamInfo to the boolean item layout; loading, sub-item expansion and validation all
 * come from ParamModel, and the label stays 0, the same value ParamModel sets.
 */
package com.melrinia.cashdesk.android.activity.main.params

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.models.ItemViewModel

import java.util.LinkedHashMap

class ParamBooleanModel(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ItemViewModel>>,
    createParam: (ParamInfo) -> List<ItemViewModel>
): ParamModel(param, saved, configParams, createParam) {

    override val layoutId = R.layout.item_layout_param_boolean

    override val label = 0
}
