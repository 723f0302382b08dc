/*
 * Binds one parameter button row. A ParamStringModel supplies the button's label, its enabled
 * state and its click action, and the button is hidden once the parameter holds a value. Setting
 * the model through setVariable marks a dirty bit and asks for a rebind. executeBindings later
 * copies and clears the bits under the instance lock, then pushes the values onto the button. One
 * OnClickListenerImpl is kept and reused, and its target model is replaced on every pass, so the
 * button's listener object stays the same across rebinds.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.params.ParamStringModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.core.beans.ParamInfo

class ItemLayoutParamButtonBindingImpl : ItemLayoutParamButtonBinding {

    /**
     * Created on the first bind with a model and reused after that; each pass changes only its
     * value field.
     */
    var clickListener: OnClickListenerImpl? = null
    /**
     * Pending-work bits: 0x1 after the button model is set, 0x4 after invalidateAll. The value
     * starts as all bits until the constructor's invalidateAll narrows it to 0x4.
     */
    var mDirtyFlags = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?)
            : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[0] as Button)
    {
        button.tag = null
        setRootTag(root)
        // Forces a first pass that shows an unset model: the button is disabled, has no text or
        // listener, and stays visible.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variable: Int, variableValue: Any?): Boolean  {
        // Variable id 245 carries the button model. Any other id except 563 returns false, so the
        // caller knows this binding has no such variable.
        if (245 == variable) {
            mParamButton = variableValue as ParamStringModel?
            synchronized(this) {
                // OR-ing keeps bits that are already pending, and the lock pairs with the
                // copy-and-clear in executeBindings.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            if (563 != variable) {
                return false
            }
            // the terminal model is accepted but not bound
            val model = variableValue as AddTerminalViewModel?
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // This binding registers no observable fields, so a field change never asks for a rebind.
        return false
    }
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and zeroed under the lock, so a change that arrives while views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val localParamButton = mParamButton
        var buttonVisibility = 0
        var buttonEnabled = false
        var localParamButtonOnClickListener: OnClickListenerImpl? = null
        var btnName: String? = null
        var localParamInfoValueValue: String? = null
        // Bit 0x1 (model set) and bit 0x4 (invalidateAll) both recompute everything. With a null
        // model or a null param the defaults stay: disabled, no listener, no text, visible.
        if ((dirtyFlags and 0x5L) != 0L) {
            var localInfoValue: ParamInfo? = null
            if (localParamButton != null) {
                var listener = clickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    clickListener = listener
                }
                // Pointing the shared listener at the current model means a model replaced earlier
                // no longer receives clicks.
                listener.value = localParamButton
                localParamButtonOnClickListener = listener
                localInfoValue = localParamButton.param
            }
            if (localInfoValue != null) {
                btnName = localInfoValue.buttonName
                localParamInfoValueValue = localInfoValue.value
                buttonEnabled = localInfoValue.editable
            }
            val valueIsNull = localParamInfoValueValue == null
            dirtyFlags = if (valueIsNull) (dirtyFlags or 0x10L) else (dirtyFlags or 0x8L)
            // the button is only shown while the parameter has no value
            if (!valueIsNull) {
                // Example: a param whose value is "12" gives GONE, while a null value leaves
                // buttonVisibility at 0, which is View.VISIBLE.
                buttonVisibility = View.GONE
            }
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            this.button.setEnabled(buttonEnabled)
            this.button.setOnClickListener(localParamButtonOnClickListener)
            TextViewBindingAdapter.setText(this.button, btnName)
            this.button.setVisibility(buttonVisibility)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: ParamStringModel? = null

        /**
         * Relies on executeBindings having set value and on that model carrying an onClick action;
         * executeBindings attaches this listener only after it sets value.
         */
        override fun onClick(arg0: View) {
            value!!.onClick!!.invoke()
        }
    }
}
