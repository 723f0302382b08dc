/*
 * Keeps a form's views and a CreateTradeObjectViewModel's view data in step, in both directions.
 * setViewModel, invalidateAll and onFieldChange set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes those bits and clears them, reads only the view-data properties whose
 * masks match, and writes those values into the views. Text typed into the three edit fields goes
 * back to the view-data setters through the InverseBindingListener fields. The three
 * click-listener classes pass taps on to the model, and they are attached only while a model is
 * set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewData
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The os array is filled by mapBindings in the secondary constructor. Slots 0 to 8 are tagged
 * layout views, and slots 9 to 11 are the id-only views listed in sViewsWithIds. A slot that holds
 * another view type fails its cast here.
 */
class FragmentCreateTradeObjectBindingImpl private constructor(bindingComponent: DataBindingComponent?,
                                                view: View, os: Array<Any?>) :
        FragmentCreateTradeObjectBinding(bindingComponent, view, (os[5] as EditText), (os[3] as EditText),
                (os[1] as ImageView), (os[7] as ProgressBar), (os[8] as Button), (os[2] as TextInputLayout),
        (os[4] as TextInputLayout)
) {
    /**
     * These are listener objects kept between bindings, so each rebind only updates their
     * viewModel field instead of creating new listeners.
     */
    var buttonClickListener: OnClickListenerImpl? = null
    var actionClickListener: OnClickListenerImpl1? = null
    var editClickListener: OnClickListenerImpl2? = null

    /**
     * Copies nameInput's text into viewData.address. If the model or its view data is null, the
     * typed text is dropped.
     */
    val editTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val nameEditTextString = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    // the address setter also clears addressError
                    viewData.address = nameEditTextString
                }
            }
        }
    }
    /**
     * Copies codeInput's text into viewData.name. If the model or its view data is null, the typed
     * text is dropped.
     */
    val textAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val codeEditTextString = TextViewBindingAdapter.getTextString(codeInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.name = codeEditTextString
                }
            }
        }
    }

    /**
     * Copies inputEdit's text into viewData.taxSystems. If the model or its view data is null, the
     * typed text is dropped.
     */
    val inputAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val inputEditString = TextViewBindingAdapter.getTextString(inputEdit)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.taxSystems = inputEditString
                }
            }
        }
    }

    // bit 0: view data, bit 1: view model, bits 2-8: view data fields, bit 9: full rebind
    var mDirtyFlags: Long = -1

    @NonNull
    val inputEdit: TextInputEditText

    /**
     * 12 is the number of os slots, which is indices 0 to 11. It must cover the largest index in
     * sViewsWithIds.
     */
    constructor(@NonNull view: View, @Nullable bindingComponent: DataBindingComponent?) : this(
            bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds)
    )

    init {
        // views without bound fields are still type-checked
        os[10] as TextView
        os[11] as TextInputLayout
        os[9] as ConstraintLayout
        // Clears the binding tags that mapBindings used to find the views.
        nameInput.setTag(null)
        codeInput.setTag(null)
        scanIcon.setTag(null)
        (os[0] as ScrollView).setTag(null)
        inputEdit = os[6] as TextInputEditText
        inputEdit.setTag(null)
        progressBar.setTag(null)
        confirmButton.setTag(null)
        nameLayout.setTag(null)
        codeLayout.setTag(null)
        // Stores this binding on the root view. invalidateAll then sets only bit 9, which replaces
        // the initial -1, so the first executeBindings runs every branch and also installs the
        // text watchers.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The model is stored before bit 1 is set. This way the rebind that requestRebind schedules
     * reads the new model.
     */
    override fun setViewModel(@Nullable viewModel: CreateTradeObjectViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A non-null value of another
     * type throws on the cast.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.viewModel == variableId) {
            setViewModel(variable as CreateTradeObjectViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * This returns true from construction until the first executeBindings, and after that whenever
     * a change has set a bit that is still waiting.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replacing the flags with bit 9 forces a full rebind. Bit 9 appears in every mask in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Turns a property id of the observed view data into a dirty bit. Field id 0 sets bit 0, and
     * bit 0 is in every per-property mask, so all properties are read again. A true return leads
     * the base class to request a rebind. Ids not listed return false and change nothing.
     */
    private fun onChangeViewModelViewData(
            Object: CreateTradeObjectViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
            228 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4
                }
                return true
            }
            283 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                return true
            }
            282 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10
                }
                return true
            }
            316 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20
                }
                return true
            }
            315 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40
                }
                return true
            }
            514 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80
                }
                return true
            }
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100
                }
                return true
            }
        }
        return false
    }

    /**
     * Local field 0 is the registration slot that executeBindings uses for the view data with
     * updateRegistration(0, ...). No other slot is registered.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewData(`object` as CreateTradeObjectViewData?, fieldId)
            }
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated sets new bits and gets its own pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = viewModel
        var buttonClickListener: OnClickListenerImpl? = null
        var viewModelTradeObjectIdIsEmptyViewModelContextGetStringRCreateViewModelContextGetStringRSave: String? = null
        var actionClickListener: OnClickListenerImpl1? = null
        var editClickListener: OnClickListenerImpl2? = null
        var viewModelViewDataSaveEnabledVisibility = 0
        var viewModelViewDataTaxSystems: String? = null
        var viewModelViewDataNameError: String? = null
        var viewModelViewDataNameErrorIsEmpty = false
        var viewModelViewDataName: String? = null
        var viewModelViewDataAddress: String? = null
        var viewModelViewDataLoadingVisibility = 0
        var viewModelViewDataAddressError: String? = null
        var viewModelViewDataAddressErrorIsEmpty = false

        // 0x3FF covers bits 0 to 9, which are all the bits that can be set from outside.
        if ((dirtyFlags and 0x3FFL) != 0L) {
            // Bit 1 is the model and bit 9 is a full rebind. When viewModel is null, the listeners
            // and the button text stay null, so the block at the 0x202 check below removes the
            // click listeners from the views.
            if ((dirtyFlags and 0x202L) != 0L && viewModel != null) {
                buttonClickListener = this.buttonClickListener
                if (buttonClickListener == null) {
                    buttonClickListener = OnClickListenerImpl()
                    this.buttonClickListener = buttonClickListener
                }
                buttonClickListener.viewModel = viewModel

                val tradeObjectId = viewModel.tradeObjectId
                val context = viewModel.context
                // A null or empty tradeObjectId gives the create string. Any other id gives the
                // save string.
                viewModelTradeObjectIdIsEmptyViewModelContextGetStringRCreateViewModelContextGetStringRSave =
                        if (tradeObjectId.isNullOrEmpty()) {
                            context.getString(R.string.create)
                        } else {
                            context.getString(R.string.save)
                        }

                actionClickListener = this.actionClickListener
                if (actionClickListener == null) {
                    actionClickListener = OnClickListenerImpl1()
                    this.actionClickListener = actionClickListener
                }
                actionClickListener.viewModel = viewModel

                editClickListener = this.editClickListener
                if (editClickListener == null) {
                    editClickListener = OnClickListenerImpl2()
                    this.editClickListener = editClickListener
                }
                editClickListener.viewModel = viewModel
            }

            val viewModelViewData: CreateTradeObjectViewData? = viewModel?.viewData
            // This registers the current view data in slot 0 and replaces any earlier one. A null
            // model passes null here.
            updateRegistration(0, viewModelViewData)

            if ((dirtyFlags and 0x207L) != 0L) {
                // When the view data is null, saveEnabled falls back to false, so scanIcon is
                // hidden.
                val viewModelViewDataSaveEnabled = viewModelViewData?.saveEnabled ?: false
                if ((dirtyFlags and 0x207L) != 0L) {
                    dirtyFlags = if (viewModelViewDataSaveEnabled)
                        dirtyFlags or 0x800L
                    else
                        dirtyFlags or 0x400L
                }
                viewModelViewDataSaveEnabledVisibility = if (viewModelViewDataSaveEnabled)
                    View.VISIBLE
                else
                    View.GONE
            }

            if ((dirtyFlags and 0x283L) != 0L) {
                viewModelViewDataTaxSystems = viewModelViewData?.taxSystems
            }

            if ((dirtyFlags and 0x20BL) != 0L) {
                viewModelViewDataNameError = viewModelViewData?.nameError
                // The result is true when nameError is null or holds text. It is false only when
                // the error is an empty string. For example, null gives !false, which is true.
                viewModelViewDataNameErrorIsEmpty = !(viewModelViewDataNameError?.isEmpty() ?: false)
            }

            if ((dirtyFlags and 0x223L) != 0L) {
                viewModelViewDataAddressError = viewModelViewData?.addressError
                viewModelViewDataAddressErrorIsEmpty = !(viewModelViewDataAddressError?.isEmpty() ?: false)
            }

            if ((dirtyFlags and 0x303L) != 0L) {
                // When the view data is null, loading falls back to false, which hides the
                // progress bar.
                val viewModelViewDataLoading = viewModelViewData?.loading ?: false
                if ((dirtyFlags and 0x303L) != 0L) {
                    dirtyFlags = if (viewModelViewDataLoading)
                        dirtyFlags or 0x2000L
                    else
                        dirtyFlags or 0x1000L
                }
                viewModelViewDataLoadingVisibility = if (viewModelViewDataLoading)
                    View.VISIBLE
                else
                    View.GONE
            }

            if ((dirtyFlags and 0x213L) != 0L) {
                viewModelViewDataName = viewModelViewData?.name
            }

            if ((dirtyFlags and 0x243L) != 0L) {
                viewModelViewDataAddress = viewModelViewData?.address
            }
        }

        // A change to the property with id 315 sets bit 0x40. That bit matches mask 0x243 here and
        // does not match 0x213, so only nameInput's text is updated.
        if ((dirtyFlags and 0x243L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelViewDataAddress)
        }
        // The watchers are installed only on a full rebind, so a model change alone does not add
        // more of them.
        if ((dirtyFlags and 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, editTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, textAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputAttrChanged)
        }
        if ((dirtyFlags and 0x213L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelViewDataName)
        }
        // This runs with null listeners when viewModel is null, which removes any click handling
        // from these views.
        if ((dirtyFlags and 0x202L) != 0L) {
            this.scanIcon.setOnClickListener(actionClickListener)
            this.inputEdit.setOnClickListener(editClickListener)
            TextViewBindingAdapter.setText(this.confirmButton,
                    viewModelTradeObjectIdIsEmptyViewModelContextGetStringRCreateViewModelContextGetStringRSave)
            this.confirmButton.setOnClickListener(buttonClickListener)
        }
        if ((dirtyFlags and 0x207L) != 0L) {
            this.scanIcon.setVisibility(viewModelViewDataSaveEnabledVisibility)
        }
        if ((dirtyFlags and 0x283L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, viewModelViewDataTaxSystems)
        }
        if ((dirtyFlags and 0x303L) != 0L) {
            this.progressBar.setVisibility(viewModelViewDataLoadingVisibility)
        }
        // A nameError that is not empty turns on the error display of nameLayout. The text itself
        // is passed to DataBindingAdapters.bindErrorText.
        if ((dirtyFlags and 0x20BL) != 0L) {
            this.nameLayout.setErrorEnabled(viewModelViewDataNameErrorIsEmpty)
            DataBindingAdapters.bindErrorText(this.nameLayout, viewModelViewDataNameError)
        }
        if ((dirtyFlags and 0x223L) != 0L) {
            this.codeLayout.setErrorEnabled(viewModelViewDataAddressErrorIsEmpty)
            DataBindingAdapters.bindErrorText(this.codeLayout, viewModelViewDataAddressError)
        }
    }

    /**
     * The confirm button's handler. It calls onCreateClick with the tapped view. executeBindings
     * always sets viewModel before attaching this listener.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: CreateTradeObjectViewModel? = null

        override fun onClick(arg0: View) {
            viewModel!!.onCreateClick(arg0)
        }
    }

    /**
     * The handler attached to scanIcon. It posts an Event with a new Any() to the model's
     * finishEvent.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: CreateTradeObjectViewModel? = null

        override fun onClick(arg0: View) {
            viewModel!!.finishEvent.postValue(Event(Any()))
        }
    }

    /**
     * The handler attached to inputEdit. It posts Event(true) to the model's navigateBackEvent.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        var viewModel: CreateTradeObjectViewModel? = null

        override fun onClick(arg0: View) {
            viewModel!!.navigateBackEvent.postValue(Event(true))
        }
    }
    /**
     * This maps the ids of views that have no bound properties to os slots 9 to 11, so the init
     * block can still cast them.
     */
    companion object {
        @Nullable
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.title, 9)
            sViewsWithIds!!.put(R.id.tax_system_text, 10)
            sViewsWithIds!!.put(R.id.tax_systems_input_layout, 11)
        }
    }
}
