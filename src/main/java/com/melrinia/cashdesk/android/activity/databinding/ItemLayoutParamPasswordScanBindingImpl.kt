/*
 * Binds a password parameter row that can offer a scan button. A ParamPasswordModel's param sets
 * the hint, the enabled state and whether scanning is offered. Its observable data object supplies
 * the text and the error shown in a TextInputLayout. Typed text flows back into data.value through
 * an inverse listener installed once. Changes to the model or its data set dirty bits, which
 * executeBindings copies and clears under the lock before it updates only the matching views.
 * Pressing the scan button hands the parameter key to the model's onScan callback.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.params.ParamData
import com.melrinia.cashdesk.android.activity.main.params.ParamPasswordModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ItemLayoutParamPasswordScanBindingImpl : ItemLayoutParamPasswordScanBinding {
    /**
     * Reused across rebinds; only its target model changes.
     */
    var clickListener: OnClickListenerImpl? = null
    // inverse binding
    val inverseListener = InverseBindingListener {
        val editTextTextString = TextViewBindingAdapter.getTextString(editText)
        mModel?.data?.value = editTextTextString
    }
    /**
     * Dirty bits: 0x1 whole data object, 0x2 model set, 0x4 data field 192, 0x8 data field 553,
     * 0x10 invalidateAll.
     */
    var mDirtyFlags = -1L
    @JvmField
    val editText: TextInputEditText

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * The base class receives the scan button from slot 3 and the input layout from slot 1; slot 0
     * is the root layout and slot 2 the edit text.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(bindingComponent, root, bindings[3] as ImageButton,
    bindings[1] as TextInputLayout) {
        (bindings[0] as LinearLayout).tag = null
        editText = bindings[2] as TextInputEditText
        editText.tag = null
        scanButton.tag = null
        inputLayout.tag = null
        setRootTag(root)
        // The first pass binds a null model: the field and the scan button are disabled, the scan
        // button is GONE, there is no hint, and the text watcher is installed.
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

    override fun setVariable(variable: Int, variableValue: Any?): Boolean {
        // Any id other than 245 returns false, so the caller knows this binding does not hold that
        // variable.
        if (245 == variable) {
            mModel = variableValue as ParamPasswordModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeModelData(`object` as ParamData?, fieldId)
            }
        }
        return false
    }

    private fun onChangeModelData(ParamDataObj: ParamData?, fieldId: Int): Boolean {
        // A whole-object change marks every data-driven view, while fields 192 and 553 narrow the
        // refresh to the error and to the text. Any other field id returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 192) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 553) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.mModel
        var listener: OnClickListenerImpl? = null
        var isEnabled = false
        var isVisibilityScan = 0
        var visibleName: String? = null
        var modelDataValue: String? = null
        var error: String? = null
        var errorEnabled = false
        if ((dirtyFlags and 0x1fL) != 0L) {
            // Only a new model (0x2) or invalidateAll (0x10) recomputes the param-driven state;
            // changes to data fields skip this block.
            if ((dirtyFlags and 0x12L) != 0L) {
                var param: ParamInfo? = null
                if (model != null) {
                    var impl = clickListener
                    if (impl == null) {
                        impl = OnClickListenerImpl()
                        clickListener = impl
                    }
                    impl.value = model
                    listener = impl
                    param = model.param
                }
                var scannable = false
                if (param != null) {
                    isEnabled = param.editable
                    visibleName = param.visibleName
                    scannable = param.scannable
                }
                dirtyFlags = if (scannable) (dirtyFlags or 0x40L) else (dirtyFlags or 0x20L)
                // Example: a scannable param gives VISIBLE, while a param that is not scannable,
                // or a missing param, gives GONE.
                isVisibilityScan = if (scannable) View.VISIBLE else View.GONE
            }

            val data = model?.data
            // Moves observation to the current data object, so onFieldChange reports its changes
            // under local id 0.
            updateRegistration(0, data)
            if ((dirtyFlags and 0x1bL) != 0L && data != null) {
                modelDataValue = data.value
            }
            // The error text is not recomputed on a change to field 553 alone, because 0x17 leaves
            // out 0x8.
            if ((dirtyFlags and 0x17L) != 0L) {
                error = data?.error
                // a missing error text leaves the error area disabled
                errorEnabled = !(error?.isEmpty() ?: true)
            }
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            this.editText.isEnabled = isEnabled
            this.scanButton.setOnClickListener(listener)
            // The scan button is enabled only when the field itself is editable, while its
            // visibility follows the separate scannable rule.
            this.scanButton.isEnabled = isEnabled
            this.scanButton.visibility = isVisibilityScan
            this.inputLayout.hint = visibleName
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(this.editText, modelDataValue)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // Runs only when 0x10 is set, that is after invalidateAll, so ordinary model or data
            // changes do not reinstall the watcher.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inverseListener)
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            this.inputLayout.isErrorEnabled = errorEnabled
            DataBindingAdapters.bindErrorText(this.inputLayout, error)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: ParamPasswordModel? = null

        override fun onClick(arg0: View) {
            // executeBindings sets value before it attaches this listener to the scan button.
            val model = value!!
            val key = model.param.key
            // Passes only the key of the current model's parameter to onScan.
            model.onScan.invoke(key)
        }
    }
}
