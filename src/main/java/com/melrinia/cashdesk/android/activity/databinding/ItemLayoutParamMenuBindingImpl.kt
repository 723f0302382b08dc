/*
 * Binds one menu-style parameter row, a text field inside a TextInputLayout, to a ParamMenuModel.
 * The model's param drives the hint, the enabled state and the entries that can be chosen. Its
 * observable data object drives the text and the error, and edits flow back into that data object.
 * The data object is registered at local field id 0, so its changes arrive through onFieldChange
 * and set separate dirty bits. executeBindings copies and clears those bits under the lock, then
 * refreshes only the view properties whose masks match. Choosing an entry runs the model's action
 * and inserts the rows for that choice's sub-parameters into the shared config list just after
 * this row.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.params.ParamData
import com.melrinia.cashdesk.android.activity.main.params.ParamMenuModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ItemLayoutParamMenuBindingImpl : ItemLayoutParamMenuBinding {
    /**
     * Created on the first bind with a model and reused; executeBindings points it at the current
     * model on every pass.
     */
    var itemSelectListener: OnItemSelectListenerImpl? = null
    // inverse binding
    val inverseListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editText)
        val paramMenuModel = mParamMenu
        paramMenuModel?.data?.value = textString
    }
    /**
     * Dirty bits: 0x1 whole data object changed, 0x2 menu model set, 0x4 data field 192, 0x8 data
     * field 553, 0x10 invalidateAll. The masks in executeBindings combine these bits so that each
     * view property refreshes only on the bits that affect it.
     */
    var mDirtyFlags = -1L
    @JvmField
    val editText: TextInputEditText

    constructor(root: View, bindingComponent: DataBindingComponent?)
            : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))
    /**
     * bindings[0] is the root layout, [1] the input layout handed to the base class and [2] the
     * edit text kept in editText; the count of 3 passed to mapBindings matches these slots.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(bindingComponent, root, bindings[1] as TextInputLayout
    ) {
        (bindings[0] as ConstraintLayout).tag = null
        editText = bindings[2] as TextInputEditText
        editText.tag = null
        inputLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variable: Int, variableValue: Any?): Boolean  {
        var variableSet = true
        // Only id 245 is accepted. Setting it marks bit 0x2, which is part of every mask, so both
        // the param-driven and the data-driven views refresh.
        if (245 == variable) {
            mParamMenu = variableValue as ParamMenuModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange( localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field id 0 is the data object registered in executeBindings. Returning true tells
        // the framework that the change needs a rebind.
        when (localFieldId) {
            0 -> {
                return onChangeParamMenuData(`object` as ParamData?, fieldId)
            }
        }
        return false
    }
    private fun onChangeParamMenuData(ParamDataObj: ParamData?, fieldId: Int): Boolean {
        // Field id 0 means the whole object changed. Field ids 192 and 553 mark bits that refresh
        // only the error and only the text, respectively. Any other field id returns false and
        // causes no rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            192 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            553 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val localParamMenu = mParamMenu
        var localParamMenuOnItemSelectListener: OnItemSelectListenerImpl? = null
        var localParamMenuParamVisibleName: String? = null
        var localParamMenuParamDataError: String? = null
        var localParamMenuParamDataValue: String? = null
        var localParamMenuParamEditableValue = false
        var localParamMenuParamEntries: List<String>? = null
        var localParamMenuParamDataErrorEnabled = false
        // 0x1f is the union of all the bits. With none set, nothing is computed and every view
        // update below is skipped.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // Example: a change to field 553 alone (0x8) skips this block, so entries and hint are
            // not reapplied; bit 0x2 or bit 0x10 recomputes them.
            if ((dirtyFlags and 0x12L) != 0L) {
                var localParamMenuParam: ParamInfo? = null
                if (localParamMenu != null) {
                    localParamMenuParam = localParamMenu.param
                    var listener = itemSelectListener
                    if (listener == null) {
                        listener = OnItemSelectListenerImpl()
                        itemSelectListener = listener
                    }
                    listener.value = localParamMenu
                    localParamMenuOnItemSelectListener = listener
                }

                if (localParamMenuParam != null) {
                    localParamMenuParamEditableValue = localParamMenuParam.editable
                    localParamMenuParamEntries = localParamMenuParam.entries
                    localParamMenuParamVisibleName = localParamMenuParam.visibleName
                }
            }

            val localParamData = localParamMenu?.data
            // Registering again on each pass moves observation to the current data object, so the
            // data of a replaced model stops triggering onFieldChange.
            updateRegistration(0, localParamData)
            // 0x1b is 0x1|0x2|0x8|0x10, so the text is recomputed on a whole-data change, a new
            // model, field 553 or invalidateAll, but not on field 192 alone.
            if ((dirtyFlags and 0x1bL) != 0L && localParamData != null) {
                localParamMenuParamDataValue = localParamData.value
            }
            // 0x17 is 0x1|0x2|0x4|0x10, so the error follows field 192 rather than field 553.
            // Example: an error of "" leaves the error disabled, while any non-empty text enables
            // it.
            if ((dirtyFlags and 0x17L) != 0L) {
                localParamMenuParamDataError = localParamData?.error
                // a missing error text leaves the error area disabled
                localParamMenuParamDataErrorEnabled = !localParamMenuParamDataError.isNullOrEmpty()
            }
        }

        if ((dirtyFlags and 0x12L) != 0L) {
            this.editText.isEnabled = localParamMenuParamEditableValue
            this.inputLayout.hint = localParamMenuParamVisibleName
            // A null entries list is passed as an empty list, together with the current listener,
            // which is null when there is no model.
            DataBindingAdapters.bindSpinnerItems(null, localParamMenuOnItemSelectListener, inputLayout, localParamMenuParamEntries.orEmpty())
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(this.editText, localParamMenuParamDataValue)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // Only invalidateAll sets 0x10, so the watcher is installed on the first pass and is
            // not reinstalled on ordinary model or data changes.
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, inverseListener)
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            this.inputLayout.isErrorEnabled = localParamMenuParamDataErrorEnabled
            DataBindingAdapters.bindErrorText(inputLayout, localParamMenuParamDataError)
        }
    }

    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        var value: ParamMenuModel? = null

        override fun onItemSelect(item: Any?) {
            // Depends on executeBindings having assigned value before any entry is chosen.
            val model = value!!
            val param = model.param
            val onValueSelected = model.onAction
            if (onValueSelected != null) {
                // The action receives the parameter key and the chosen item before any rows are
                // rebuilt; the item must be non-null here.
                onValueSelected.invoke(param.key, item!!)
            }
            if (!param.subParams.isNullOrEmpty()) {
                // replace the sub items of the previous selection with those of the new one
                val paramList = param.subParams!!.get(item as String)
                val newItems = ArrayList<ItemViewModel>()
                if (paramList != null) {
                    val mapped = ArrayList<ItemViewModel>()
                    for (info in paramList) {
                        // createParam may return several rows for one sub-parameter, and all of
                        // them are added in order.
                        mapped.addAll(model.createParam.invoke(info))
                    }
                    newItems.addAll(mapped)
                }
                val liveData = model.configParams
                // Works on a mutable copy of the current list, so the live data must already hold
                // a value.
                val items = liveData.value!!.toMutableList()
                if (model.items.isNotEmpty()) {
                    // Removal is by equality, so the rows of the previous choice are dropped
                    // wherever they sit in the list.
                    items.removeAll(model.items)
                }
                model.items = newItems
                // Example: with the list [A, M, B], where M is this model, and new rows [p, q],
                // index starts at 1 and the rows land at 2 and 3, giving [A, M, p, q, B]. If M is
                // absent, indexOf returns -1 and the rows go at the front.
                var index = items.indexOf(model)
                for (newItem in newItems) {
                    index++
                    items.add(index, newItem)
                }
                // The rebuilt list is published with postValue. model.items already records the
                // new rows, so the next choice can remove them.
                liveData.postValue(items)
            }
        }
    }
}
