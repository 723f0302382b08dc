/*
 * Binds one string parameter row: a text field whose hint, enabled state and input type come from
 * the model's ParamInfo, a scan button shown only for scannable parameters, and an error line
 * under the field. setVariable, onFieldChange and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock and
 * refreshes only the views whose bits are set. Text typed by the user flows back into the model's
 * ParamData value through the inverse listener, while ParamData changes flow in through the
 * observer registered under local field id 0.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.text.InputType
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.params.ParamData
import com.melrinia.cashdesk.android.activity.main.params.ParamStringModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ItemLayoutParamStringBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : com.melrinia.cashdesk.android.activity.databinding.ItemLayoutParamStringBinding(
    bindingComponent, root, bindings[3] as ImageButton
) {
    /**
     * Scan click listener kept across rebinds; executeBindings creates it once and after that only
     * changes the model it points to.
     */
    var mModelOnScanAndroidxDatabindingObservableLambda_0: OnClickListenerImpl? = null
    /**
     * Dirty bits: 0x1 whole ParamData changed, 0x2 model replaced, 0x4 error changed, 0x8 value
     * changed, 0x10 full refresh. It starts with every bit set, but the invalidateAll call in init
     * overwrites it with 0x10.
     */
    var mDirtyFlags: Long = -1

    val textInputLayout: TextInputLayout
    val textInputEditText: TextInputEditText
    /**
     * Called by the text watcher on each edit; it copies the field's text into model.data.value
     * and does nothing when the model or its data is null.
     */
    val textInputEditTextandroidTextAttrChanged: InverseBindingListener
    /**
     * mapBindings collects the layout's 4 tagged views into the array that the primary constructor
     * reads by position.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        val linearLayout0 = bindings[0] as LinearLayout
        // Clears the layout tags used to locate these views, then setRootTag ties the root view to
        // this binding.
        linearLayout0.tag = null
        textInputLayout = bindings[1] as TextInputLayout
        textInputLayout.tag = null
        textInputEditText = bindings[2] as TextInputEditText
        textInputEditText.tag = null
        this.button.tag = null


        // Listeners
        this.textInputEditTextandroidTextAttrChanged = object : InverseBindingListener {override fun onChange() {
            val localpropertyName = TextViewBindingAdapter.getTextString(this@ItemLayoutParamStringBindingImpl.textInputEditText)
            val localmodel = model
            if(localmodel!=null){
                val localdataValue = localmodel.data
                if(localdataValue != null){
                    localdataValue.value = localpropertyName
                }
            }
        }
        }

        setRootTag(root)
        // Schedules the first full bind, which is also the step that installs the text watcher.
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, until executeBindings has
     * taken the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if(mDirtyFlags != 0L){
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this){
            // Replaces the bits rather than adding to them: 0x10 alone passes every mask in
            // executeBindings, so all views refresh.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Accepts only the model variable; any other id returns false and leaves the binding
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 245: id of the "model" variable
        if (245 == variableId) {
            this.model = variable as ParamStringModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only the ParamData registered in executeBindings under local id 0 is observed, so
        // changes from any other source are ignored.
        if (localFieldId != 0) {
            return false
        }
        // field ids of the observed ParamData: 0 for all, 192 for the error, 553 for the value
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
            }
            192 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
            }
            553 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
            }
            else -> return false
        }
        // Returning true tells the base class that a rebind is needed.
        return true
    }

    override fun executeBindings(){
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags = synchronized (this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localmodel = model
        var localmodelOnScanListener: OnClickListenerImpl? = null
        var localmodelParamVisibleName: String? = null
        var localmodelParamScannable = false
        var localmodelParamEditable = false
        var localdataValue: String? = null
        var modelDataError: String? = null
        var modelDataErrorEnabled = false
        // 0x1f covers every dirty bit. Inside it, 0x12 (model replaced or full refresh) recomputes
        // the parameter settings and the scan listener, 0x1b adds value changes, and 0x17 adds
        // error changes.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x12L) != 0L) {
                var localmodelParam: ParamInfo? = null
                if(localmodel!=null){
                    localmodelParam = localmodel.param
                    var localmodelOnScanAndroidxDatabindingObservableLambda = mModelOnScanAndroidxDatabindingObservableLambda_0
                    if(localmodelOnScanAndroidxDatabindingObservableLambda == null){
                        localmodelOnScanAndroidxDatabindingObservableLambda = OnClickListenerImpl()
                        mModelOnScanAndroidxDatabindingObservableLambda_0 = localmodelOnScanAndroidxDatabindingObservableLambda
                    }
                    // Pointing the cached listener at the current model keeps clicks on a reused
                    // row going to the model that was bound last.
                    localmodelOnScanAndroidxDatabindingObservableLambda.value = localmodel
                    localmodelOnScanListener = localmodelOnScanAndroidxDatabindingObservableLambda
                }
                if(localmodelParam != null){
                    localmodelParamScannable = localmodelParam.scannable
                    localmodelParamEditable = localmodelParam.editable
                    localmodelParamVisibleName = localmodelParam.visibleName
                }
                // these flag bits are set but never read
                dirtyFlags = dirtyFlags or (if (localmodelParamScannable) 0x100L else 0x80L)
                dirtyFlags = dirtyFlags or (if (localmodelParamEditable) 0x440L else 0x220L)
            }
            val localmodelData: ParamData? = localmodel?.data
            // Moves the field-0 observer to the current data object, or drops it when the model or
            // its data is null, so that later value and error changes reach onFieldChange.
            updateRegistration(0, localmodelData)
            if ((dirtyFlags and 0x1bL) != 0L && localmodelData != null) {
                localdataValue = localmodelData.value
            }
            if ((dirtyFlags and 0x17L) != 0L) {
                modelDataError = localmodelData?.error
                // A null error and an empty error both give false; only a non-empty message turns
                // the error display on.
                modelDataErrorEnabled = !(modelDataError?.isEmpty() ?: true)
            }
        }
        // Example: a change to the error alone gives flags 0x4. That skips this block and the
        // value block and refreshes only the error views, so the default false values left in the
        // parameter locals are never applied.
        if ((dirtyFlags and 0x12L) != 0L) {
            this.textInputLayout.hint = localmodelParamVisibleName
            this.textInputEditText.isEnabled = localmodelParamEditable
            this.textInputEditText.isFocusable = localmodelParamEditable
            this.button.isEnabled = localmodelParamEditable
            this.button.setOnClickListener(localmodelOnScanListener)
            this.button.visibility = if (localmodelParamScannable) View.VISIBLE else View.GONE
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                // For a parameter that is not editable, TYPE_NULL keeps keyboard input out,
                // alongside the disabled and non-focusable states set above.
                this.textInputEditText.inputType = if (localmodelParamEditable) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
            }
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            this.textInputLayout.isErrorEnabled = modelDataErrorEnabled
            DataBindingAdapters.bindErrorText(this.textInputLayout, modelDataError)
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(this.textInputEditText, localdataValue)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // Only a full refresh (0x10) installs the watcher, so it is attached once per
            // invalidateAll rather than on every value change.
            TextViewBindingAdapter.setTextWatcher(this.textInputEditText, null, null, null, textInputEditTextandroidTextAttrChanged)
        }
    }
    /**
     * Forwards a tap on the scan button to the model's onScan with the parameter key. The value
     * field is set in executeBindings before the listener is attached to the button.
     */
    class OnClickListenerImpl() : android.view.View.OnClickListener{
        var value: ParamStringModel? = null
        override fun onClick(view: android.view.View) {
            this.value!!.onScan.invoke(this.value!!.param.key)
        }
    }

}
