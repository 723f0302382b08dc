/*
 * Binds the UTM settings form to a UtmViewModel and its observable UtmViewData, in both
 * directions. Setting the view model, or a property change on the view data, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and pushes
 * only the values whose masks match into the views. Text typed into the six text inputs flows back
 * into viewData through the InverseBindingListeners, which are attached only on a full rebind. A
 * usage selection calls OnItemSelectListenerImpl, and a save-button click calls
 * OnClickListenerImpl; each holds the current view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The parent receives the buttons, progress bar and layouts by fixed indices into the mapped
 * bindings array; the text inputs and root are taken from the same array in init.
 */
open class FragmentUtmBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentUtmBinding(bindingComponent, root,
        bindings[15] as Button,
        bindings[16] as ProgressBar,
        bindings[13] as TextInputLayout,
        bindings[5] as TextInputLayout,
        bindings[3] as TextInputLayout,
        bindings[7] as TextInputLayout,
        bindings[9] as TextInputLayout,
        bindings[11] as TextInputLayout,
        bindings[1] as TextInputLayout) {

    /**
     * mapBindings collects the tagged views under root into an array of 17 slots, indices 0 to 16,
     * which the private constructor then casts by index.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, null))

    /**
     * Cached across rebinds, so the usage spinner keeps one listener instance and only its
     * viewModel reference is swapped.
     */
    var secondInputAndroidViewModelSecondInput: OnItemSelectListenerImpl? = null
    /**
     * Cached like the select listener; it is given the current view model whenever bit 0x2 or
     * 0x8000 is set.
     */
    var secondInputViewModel: OnClickListenerImpl? = null

    /**
     * Copies firstInput's text into viewData.kpp; firstInput is also the view that displays kpp,
     * so typing and binding use the same field.
     */
    val onFirstTextChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val changedTo = TextViewBindingAdapter.getTextString(firstInput)
            // If no view model or no viewData is set, the typed text is dropped and the model is
            // left as it was.
            val viewModel = this@FragmentUtmBindingImpl.viewModel ?: return
            val viewData = viewModel.viewData
            if(viewData != null) viewData.kpp = changedTo
        }
    }
    /**
     * Copies secondInput's text into viewData.name, the field that secondInput displays.
     */
    val onSecondTextChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val changedTo = TextViewBindingAdapter.getTextString(secondInput)
            val viewModel = this@FragmentUtmBindingImpl.viewModel ?: return
            val viewData = viewModel.viewData
            if(viewData != null) viewData.name = changedTo
        }
    }
    /**
     * Copies thirdInput's text into viewData.address, the field that thirdInput displays.
     */
    val onThirdTextChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val changedTo = TextViewBindingAdapter.getTextString(thirdInput)
            val viewModel = this@FragmentUtmBindingImpl.viewModel ?: return
            val viewData = viewModel.viewData
            if(viewData != null) viewData.address = changedTo
        }
    }
    /**
     * fourthInput writes to viewData.url.
     */
    val onFourthTextChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val changedTo = TextViewBindingAdapter.getTextString(fourthInput)
            val viewModel = this@FragmentUtmBindingImpl.viewModel ?: return
            val viewData = viewModel.viewData
            if(viewData != null) viewData.url = changedTo
        }
    }
    /**
     * Copies fifthInput's text into viewData.fsrarId, the field that fifthInput displays.
     */
    val onFifthTextChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val changedTo = TextViewBindingAdapter.getTextString(fifthInput)
            val viewModel = this@FragmentUtmBindingImpl.viewModel ?: return
            val viewData = viewModel.viewData
            if(viewData != null) {
                // the setter also clears the stored error
                viewData.fsrarId = changedTo
            }
        }
    }
    /**
     * Copies sixthInput's text into viewData.inn, the field that sixthInput displays.
     */
    val onSixthTextChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val changedTo = TextViewBindingAdapter.getTextString(sixthInput)
            val viewModel = this@FragmentUtmBindingImpl.viewModel ?: return
            val viewData = viewModel.viewData
            if(viewData != null) viewData.inn = changedTo
        }
    }

    // 0x8000 requests a full rebind, the lower bits mark the changed view data fields
    var dirtyFlags: Long = -1L
    val firstInput: TextInputEditText
    val secondInput: TextInputEditText
    val thirdInput: TextInputEditText
    /**
     * Displays viewData.usage one way only; unlike the six text inputs, no inverse listener is
     * attached to it.
     */
    val plainInput: EditText
    val fourthInput: TextInputEditText
    val fifthInput: TextInputEditText
    val sixthInput: TextInputEditText

    /**
     * Clearing each view's tag keeps mapBindings from treating these views as unbound tagged views
     * again.
     */
    init {
        saveButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        firstInput = bindings[10] as TextInputEditText
        firstInput.setTag(null)
        secondInput = bindings[12] as TextInputEditText
        secondInput.setTag(null)
        thirdInput = bindings[14] as TextInputEditText
        thirdInput.setTag(null)
        plainInput = bindings[2] as EditText
        plainInput.setTag(null)
        fourthInput = bindings[4] as TextInputEditText
        fourthInput.setTag(null)
        fifthInput = bindings[6] as TextInputEditText
        fifthInput.setTag(null)
        sixthInput = bindings[8] as TextInputEditText
        sixthInput.setTag(null)
        progressBar.setTag(null)
        addressLayout.setTag(null)
        fsrarIdLayout.setTag(null)
        hostAddressLayout.setTag(null)
        innLayout.setTag(null)
        kppLayout.setTag(null)
        nameLayout.setTag(null)
        usageLayout.setTag(null)
        setRootTag(root)
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // text watchers.
        invalidateAll()
    }

    /**
     * Each view is written only when its mask overlaps the dirty bits. Bit 0x1 (whole viewData
     * changed) and 0x2 (new view model) appear in every view-data mask, and 0x8000 appears in all
     * masks, so any of these refreshes all views.
     */
    public final override fun executeBindings() {
        var dirtyFlags: Long
        // Takes a snapshot of the bits and resets them under the lock. A change that arrives
        // during this pass sets new bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val _viewModel = viewModel
        val _viewDataInn: String?
        val _viewDataName: String?
        val _viewDataAddress: String?
        val _viewDataUsageDescriptions: List<String>?
        val _viewDataInnErrorLength: Boolean
        val _viewDataHostAddressError: String?
        val viewDataVisibility: Int
        val _viewDataUsage: String?
        val saveButtonVisibility: Int
        val _viewDataHostAddressErrorLength: Boolean
        val secondInputAndroidViewModelSecondInput: OnItemSelectListenerImpl?
        val _viewDataFsrarId: String?
        val _viewDataKpp: String?
        var progressBarVisibility: Int
        val _viewDataInnError: String?
        val _viewDataHostAddress: String?
        val _viewDataFsrarIdErrorLength: Boolean
        val secondInputViewModelAndroidViewModelSecondInput: OnClickListenerImpl?
        val _viewDataFsrarIdError: String?
        if (dirtyFlags and 0xffffL != 0L) {
            if (dirtyFlags and 0x8007L != 0L && _viewModel != null) {
                // Reuses the cached listener or creates it once, then points it at the current
                // view model.
                secondInputAndroidViewModelSecondInput = (this.secondInputAndroidViewModelSecondInput
                        ?: OnItemSelectListenerImpl().also { this.secondInputAndroidViewModelSecondInput = it })
                        .also { it.viewModel = _viewModel }
            } else {
                secondInputAndroidViewModelSecondInput = null
            }
            val _viewDataVisibility = if (_viewModel != null) {
                _viewModel.viewData
            } else {
                null
            }
            // Re-registers observation on the current viewData under local id 0, so its property
            // changes reach onFieldChange after the view model or viewData is replaced.
            updateRegistration(0, _viewDataVisibility)
            // The progress bar stays hidden unless the saving branch below finds saving true.
            progressBarVisibility = View.GONE
            if (dirtyFlags and 0x8023L != 0L) {
                // A null viewData counts as not fully used. For example, fullyUsed false gives
                // GONE for the six text layouts and true gives VISIBLE; the usage layout is never
                // hidden.
                val _viewDataFullyUsed = _viewDataVisibility?.fullyUsed ?: false
                if (dirtyFlags and 0x8023L != 0L) {
                    dirtyFlags = dirtyFlags or if (_viewDataFullyUsed) {
                        0x200000L
                    } else {
                        0x100000L
                    }
                }
                viewDataVisibility = if (_viewDataFullyUsed) View.VISIBLE else View.GONE
            } else {
                viewDataVisibility = View.VISIBLE
            }
            // These usage options feed the spinner in usageLayout.
            if (dirtyFlags and 0x8007L != 0L && _viewDataVisibility != null) {
                _viewDataUsageDescriptions = _viewDataVisibility.usages
            } else {
                _viewDataUsageDescriptions = null
            }
            if (dirtyFlags and 0x8403L != 0L && _viewDataVisibility != null) {
                _viewDataInn = _viewDataVisibility.inn
            } else {
                _viewDataInn = null
            }
            if (dirtyFlags and 0xc003L != 0L) {
                // For example, saving true hides the save button and shows the progress bar.
                // Saving false, or a null viewData, shows the button and leaves the bar GONE.
                val _viewDataProgress = _viewDataVisibility?.saving ?: false
                if (dirtyFlags and 0xc003L != 0L) {
                    dirtyFlags = if (_viewDataProgress) {
                        dirtyFlags or 0x20000L or 0x80000L
                    } else {
                        dirtyFlags or 0x10000L or 0x40000L
                    }
                }
                saveButtonVisibility = if (_viewDataProgress) View.GONE else View.VISIBLE
                if (_viewDataProgress) {
                    progressBarVisibility = View.VISIBLE
                }
            } else {
                // These values only fill the locals. The views are written under the same 0xc003
                // mask, so they are not applied in this case.
                saveButtonVisibility = View.VISIBLE
                progressBarVisibility = View.VISIBLE
            }
            if (dirtyFlags and 0x8103L != 0L && _viewDataVisibility != null) {
                _viewDataFsrarId = _viewDataVisibility.fsrarId
            } else {
                _viewDataFsrarId = null
            }
            if (dirtyFlags and 0x9003L != 0L && _viewDataVisibility != null) {
                _viewDataName = _viewDataVisibility.name
            } else {
                _viewDataName = null
            }
            if (dirtyFlags and 0xa003L != 0L && _viewDataVisibility != null) {
                _viewDataAddress = _viewDataVisibility.address
            } else {
                _viewDataAddress = null
            }
            if (dirtyFlags and 0x8803L != 0L && _viewDataVisibility != null) {
                _viewDataKpp = _viewDataVisibility.kpp
            } else {
                _viewDataKpp = null
            }
            if (dirtyFlags and 0x8083L != 0L) {
                // The safe call lets a null viewData give a null error.
                _viewDataFsrarIdError = _viewDataVisibility?.fsrarIdError
                _viewDataFsrarIdErrorLength = !(_viewDataFsrarIdError?.isEmpty() ?: false)
            } else {
                _viewDataFsrarIdError = null
                _viewDataFsrarIdErrorLength = false
            }
            if (dirtyFlags and 0x800bL != 0L && _viewDataVisibility != null) {
                _viewDataUsage = _viewDataVisibility.usage
            } else {
                _viewDataUsage = null
            }
            if (dirtyFlags and 0x8203L != 0L) {
                _viewDataInnError = _viewDataVisibility?.innError
                _viewDataInnErrorLength = !(_viewDataInnError?.isEmpty() ?: false)
            } else {
                _viewDataInnError = null
                _viewDataInnErrorLength = false
            }
            if (dirtyFlags and 0x8013L != 0L) {
                // The url error is displayed on hostAddressLayout, the layout of fourthInput,
                // which shows url.
                _viewDataHostAddressError = _viewDataVisibility?.urlError
                _viewDataHostAddressErrorLength = !(_viewDataHostAddressError?.isEmpty() ?: false)
            } else {
                _viewDataHostAddressError = null
                _viewDataHostAddressErrorLength = false
            }
            if (dirtyFlags and 0x8043L != 0L && _viewDataVisibility != null) {
                _viewDataHostAddress = _viewDataVisibility.url
            } else {
                _viewDataHostAddress = null
            }
            // The mask omits bit 0x1, so the save listener is rebuilt only for a new view model or
            // a full rebind, not for viewData changes.
            if (dirtyFlags and 0x8002L != 0L && _viewModel != null) {
                secondInputViewModelAndroidViewModelSecondInput = (this.secondInputViewModel
                        ?: OnClickListenerImpl().also { this.secondInputViewModel = it })
                        .also { it.viewModel = _viewModel }
            } else {
                secondInputViewModelAndroidViewModelSecondInput = null
            }
        } else {
            // When no low bit is set, the locals get placeholder values; every view write below is
            // guarded by a mask that cannot match in this case.
            _viewDataFsrarIdError = null
            _viewDataUsage = null
            secondInputViewModelAndroidViewModelSecondInput = null
            _viewDataKpp = null
            _viewDataFsrarIdErrorLength = false
            _viewDataHostAddress = null
            _viewDataFsrarId = null
            _viewDataInn = null
            _viewDataName = null
            _viewDataAddress = null
            progressBarVisibility = View.VISIBLE
            saveButtonVisibility = View.VISIBLE
            viewDataVisibility = View.VISIBLE
            secondInputAndroidViewModelSecondInput = null
            _viewDataInnError = null
            _viewDataHostAddressError = null
            _viewDataHostAddressErrorLength = false
            _viewDataInnErrorLength = false
            _viewDataUsageDescriptions = null
        }
        // A null listener is passed when there is no view model.
        if (dirtyFlags and 0x8002L != 0L) {
            this.saveButton.setOnClickListener(secondInputViewModelAndroidViewModelSecondInput)
        }
        if (dirtyFlags and 0xc003L != 0L) {
            this.saveButton.setVisibility(saveButtonVisibility)
            this.progressBar.setVisibility(progressBarVisibility)
        }
        if (dirtyFlags and 0x8803L != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, _viewDataKpp)
        }
        // The watchers are attached only on a full rebind, after init or invalidateAll, and then
        // stay on the inputs.
        if (dirtyFlags and 0x8000L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, onFirstTextChange)
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, onSecondTextChange)
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, onThirdTextChange)
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, onFourthTextChange)
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, onFifthTextChange)
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, onSixthTextChange)
        }
        if (dirtyFlags and 0x9003L != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, _viewDataName)
        }
        if (dirtyFlags and 0xa003L != 0L) {
            TextViewBindingAdapter.setText(thirdInput, _viewDataAddress)
        }
        // Bit 0x8 is the usage property change, so plainInput follows each usage selection.
        if (dirtyFlags and 0x800bL != 0L) {
            TextViewBindingAdapter.setText(plainInput, _viewDataUsage)
        }
        if (dirtyFlags and 0x8043L != 0L) {
            TextViewBindingAdapter.setText(fourthInput, _viewDataHostAddress)
        }
        if (dirtyFlags and 0x8103L != 0L) {
            TextViewBindingAdapter.setText(fifthInput, _viewDataFsrarId)
        }
        if (dirtyFlags and 0x8403L != 0L) {
            TextViewBindingAdapter.setText(sixthInput, _viewDataInn)
        }
        // Only the six text layouts follow fullyUsed; usageLayout and the save controls do not.
        if (dirtyFlags and 0x8023L != 0L) {
            this.addressLayout.setVisibility(viewDataVisibility)
            this.fsrarIdLayout.setVisibility(viewDataVisibility)
            hostAddressLayout.setVisibility(viewDataVisibility)
            this.innLayout.setVisibility(viewDataVisibility)
            kppLayout.setVisibility(viewDataVisibility)
            nameLayout.setVisibility(viewDataVisibility)
        }
        // The error text goes to DataBindingAdapters.bindErrorText together with the enabled flag.
        if (dirtyFlags and 0x8083L != 0L) {
            this.fsrarIdLayout.setErrorEnabled(_viewDataFsrarIdErrorLength)
            DataBindingAdapters.bindErrorText(this.fsrarIdLayout, _viewDataFsrarIdError)
        }
        if (dirtyFlags and 0x8013L != 0L) {
            hostAddressLayout.setErrorEnabled(_viewDataHostAddressErrorLength)
            DataBindingAdapters.bindErrorText(hostAddressLayout, _viewDataHostAddressError)
        }
        if (dirtyFlags and 0x8203L != 0L) {
            this.innLayout.setErrorEnabled(_viewDataInnErrorLength)
            DataBindingAdapters.bindErrorText(this.innLayout, _viewDataInnError)
        }
        // A null list is replaced by an empty list, so the spinner adapter never gets null items.
        if (dirtyFlags and 0x8007L != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, secondInputAndroidViewModelSecondInput, this.usageLayout, _viewDataUsageDescriptions ?: emptyList())
        }
    }

    /**
     * Stores the view model, marks bit 0x2, which is in every view-data mask, notifies observers
     * of BR.viewModel, and schedules a rebind.
     */
    public final override fun setViewModel(viewModel: UtmViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * True while any bit is set, including a pending full rebind.
     */
    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces all bits with the single full-rebind bit, which every mask in executeBindings
     * includes.
     */
    public final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000L
        }
        super.requestRebind()
    }

    /**
     * Only local id 0, the viewData registered in executeBindings, is observed; any other id
     * returns false, so no rebind follows.
     */
    public final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelViewData(observable as UtmViewData?, fieldId)
            else -> false
        }
    }

    /**
     * Maps each observed field id to its own dirty bit; fieldId 0 sets bit 0x1, which refreshes
     * all view-data-driven views. Unknown ids return false and request nothing.
     */
    private fun onChangeViewModelViewData(viewModelViewData: UtmViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            // usageDescriptions
            544 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            // usage
            138 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            // hostAddressError
            230 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            // fullyUsed
            210 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            // hostAddress
            229 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            // fsrarIdError
            208 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            // fsrarId
            209 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            // innError
            241 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            // inn
            239 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            // kpp
            251 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            // name
            282 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            // address
            22 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
            // saving
            365 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and the binding is left unchanged.
     */
    public final override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when {
            BR.viewModel == variableId -> {
                setViewModel(variableValue as UtmViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Turns a spinner selection, which must be a description string, into a UtmUsage and writes
     * the matching usage and fullyUsed flag into viewData.
     */
    open class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        var viewModel: UtmViewModel? = null

        final override fun onItemSelect(select: Any?) {
            // Requires that executeBindings has set viewModel and that viewData exists; a null
            // selection is ignored.
            val _viewModel = viewModel!!
            select?.let {
                val usage = UtmUsage.fromDescription(it as String)
                val _viewModelViewData = _viewModel.viewData!!
                when (usage) {
                    // Only FULLY calls populateViewData after showing the layouts.
                    UtmUsage.FULLY -> {
                        _viewModelViewData.usage = UtmUsage.FULLY.description
                        _viewModelViewData.fullyUsed = true
                        // Notifying field 210 sets bit 0x20 through onChangeViewModelViewData,
                        // which reruns the layout visibility branch.
                        _viewModelViewData.notifyPropertyChanged(210)
                        _viewModel.populateViewData()
                    }
                    UtmUsage.ONLY_MARKS -> {
                        _viewModelViewData.usage = UtmUsage.ONLY_MARKS.description
                        _viewModelViewData.fullyUsed = false
                        _viewModelViewData.notifyPropertyChanged(210)
                    }
                    UtmUsage.NONE -> {
                        _viewModelViewData.usage = UtmUsage.NONE.description
                        _viewModelViewData.fullyUsed = false
                        _viewModelViewData.notifyPropertyChanged(210)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var viewModel: UtmViewModel? = null

        final override fun onClick(view: View) {
            // Requires a view model, which executeBindings sets before attaching this listener to
            // the save button.
            viewModel!!.save(view)
        }
    }

}
