/*
 * Binds a ParamInfo to a string row, or to a button row for executable parameters, with scan and
 * optional click callbacks; layout and viewType are computed once, at construction, from the saved
 * value.
 */
package com.melrinia.cashdesk.android.activity.main.params

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.models.ItemViewModel

import java.util.LinkedHashMap

class ParamStringModel(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ItemViewModel>>,
    createParam: (ParamInfo) -> List<ItemViewModel>,
    val onScan: (String) -> Unit,
    val onClick: (() -> Unit)? = null,
    terminal: TerminalInterface? = null
): ParamModel(param, saved, configParams, createParam) {

    override val layoutId =
        if (param.executable) {
            val value = saved[param.key]
            // Because && binds tighter than ||, a TAPONPHONE terminal forces the button layout
            // even when a value is saved.
            if (value.isNullOrEmpty()
                    || terminal!=null && terminal.cardTerminalProvider == CardTerminalProvider.TAPONPHONE){
                R.layout.item_layout_param_button
            }else{
                R.layout.item_layout_param_string
            }
        } else {
            R.layout.item_layout_param_string
        }

    val viewType =
        if (param.executable) {
            val value = saved[param.key]
            // viewType ignores the terminal, so an executable parameter with a saved value and a
            // TAPONPHONE terminal gets the button layout with viewType 4.
            if (value.isNullOrEmpty())
                5
            else
                4
        } else  {
            4
        }

    override val label = viewType
}
