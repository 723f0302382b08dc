/*
 * Binds a ParamInfo to a password row, choosing a scan-enabled layout when the parameter is
 * scannable, and takes an onScan callback that receives a String.
 */
package com.melrinia.cashdesk.android.activity.main.params

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.models.ItemViewModel

import java.util.LinkedHashMap

open class ParamPasswordModel(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ItemViewModel>>,
    createParam: (ParamInfo) -> List<ItemViewModel>,
    val onScan: (String) -> Unit
): ParamModel(param, saved, configParams, createParam) {

    /**
     * Subclasses may extend this class but cannot change the layout or the label, because both are
     * final.
     */
    final override val layoutId = if (param.scannable)
        R.layout.item_layout_param_password_scan
    else
        R.layout.item_layout_param_password

    val viewType = 3

    final override val label = viewType
}
