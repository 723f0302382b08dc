/*
 * Binds a ParamInfo to the integer item layout; seeding the value from the saved map and the
 * required-field check are inherited from ParamModel.
 */
package com.melrinia.cashdesk.android.activity.main.params

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.models.ItemViewModel

import java.util.LinkedHashMap

class ParamIntegerModel(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ItemViewModel>>,
    createParam: (ParamInfo) -> List<ItemViewModel>
): ParamModel(param, saved, configParams, createParam) {

    override val layoutId = R.layout.item_layout_param_integer

    val viewType = 1

    /**
     * Label mirrors viewType and so is 1, a value ParamHeaderModel also uses.
     */
    override val label = viewType
}
