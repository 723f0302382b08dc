/*
 * Binds the add-terminal layout to an AddTerminalViewModel, its items LiveData and its viewData
 * object, and routes clicks back into the view model. Every change source sets one bit in
 * mDirtyFlags: setViewModel sets 0x4, the items LiveData 0x1, the whole viewData 0x2, single
 * viewData properties 0x10 to 0x400, and invalidateAll 0x800. executeBindings takes and clears
 * those bits under the lock, then reads only the inputs whose masks are hit. It derives visibility
 * and enabled states from them and writes only the views whose masks are dirty. Listener holders
 * are cached in fields and re-pointed at the current view model on each pass, and the save holder
 * builds a DeviceSetting from the entered parameters.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.params.ParamModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The os array holds the views found by mapBindings; slots 1 and 3 to 8 go to the superclass
 * constructor in the order shown, slot 0 is the root ConstraintLayout, and slots 2 and 9 are kept
 * here as nameInput and mphone.
 */
class FragmentTerminalsAddBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentTerminalsAddBinding(component, view, os[4] as TextView, os[6] as Button, os[5] as TextView, os[7] as Button, os[1] as TextInputLayout, os[8] as ProgressBar, os[3] as RecyclerView) {
    /**
     * Listener holders are created on the first pass that has a non-null view model and are reused
     * afterwards; each pass only replaces their viewModel field, so the views keep the same
     * listener instances.
     */
    var mViewModelAddHostAndroidxBindingBaseObservableField12: OnClickListenerImpl? = null
    var mViewModelAddHostAndroidxBindingBaseObservableField02: OnItemSelectListenerImpl? = null
    var mViewModelScanHostAndroidxBindingBaseObservableField12: OnClickListenerImpl1? = null
    var mViewModelSaveHostAndroidxBindingBaseObservableField12: OnClickListenerImpl2? = null
    var mViewModelCheckHostAndroidxBindingBaseObservableField12: OnClickListenerImpl3? = null
    /**
     * Starting at -1 sets every bit, so any mask tested before the first invalidateAll counts as
     * dirty.
     */
    var mDirtyFlags: Long = -1L
    val nameInput: TextInputEditText
    val mphone: TextView

    /**
     * Ten slots match the highest os index used, which is 9.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, null))

    /**
     * Clearing the tags that mapBindings used to find the views, then tagging the root with this
     * binding, must finish before invalidateAll schedules the first full pass.
     */
    init {
        this.statusText.setTag(null)
        this.actionButton.setTag(null)
        this.messageText.setTag(null)
        this.secondaryButton.setTag(null)
        this.inputLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        nameInput = os[2] as TextInputEditText
        this.nameInput.setTag(null)
        mphone = os[9] as TextView
        this.mphone.setTag(null)
        this.progressBar.setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Only bit 0x4 is set, so a new view model refreshes the masks that contain 0x4: listeners,
     * firstLaunch, both registrations and every viewData value, because all of those masks include
     * 0x4.
     */
    override fun setViewModel(viewModel: AddTerminalViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * The bits are copied and cleared in one locked step, so a change that arrives while views are
     * being written sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These locals keep their defaults of false, 0 or null when the view model or viewData is
        // null, and those defaults are what the views then receive.
        var secondaryButtonEnabled = 0
        var addHost: OnClickListenerImpl? = null
        var scanHost: OnClickListenerImpl1? = null
        var secondaryButtonText: String? = null
        var saveHost: OnClickListenerImpl2? = null
        var primaryButtonVisible = false
        var addHost1: OnItemSelectListenerImpl? = null
        var viewModelTerminalNames: List<String>? = null
        var secondaryButtonVisibility = 0
        var buttonHost: OnClickListenerImpl3? = null
        var viewModelShowProgress = false
        var viewModelShowEmptyState = false
        var viewModelRegisterEnabled = false
        var viewModelEnabled = false
        var viewModelSetup: List<ItemViewModel>? = null
        var viewModelSearchQuery: String? = null
        var viewModelErrorMessage: String? = null
        var viewModelIsLoading = false
        var progressBarVisibility = 0
        var isVisibleAndroidVisibilityGone = 0
        var primaryButtonVisibleAndroidVisibilityVisibleGone = 0
        val viewModel = this.viewModel
        var viewModelData: AddTerminalViewData? = null
        // 0xff7 is the union of every input bit, so this block is skipped only when no bits are
        // set at all.
        if (dirtyFlags and 0xff7L != 0L) {
            if (dirtyFlags and 0x804L != 0L) {
                if (viewModel != null) {
                    // The elvis operator reuses the cached holder and otherwise creates one and
                    // stores it, so the holder survives across passes.
                    addHost = mViewModelAddHostAndroidxBindingBaseObservableField12 ?: OnClickListenerImpl().also { mViewModelAddHostAndroidxBindingBaseObservableField12 = it }
                    addHost.viewModel = viewModel
                    scanHost = mViewModelScanHostAndroidxBindingBaseObservableField12 ?: OnClickListenerImpl1().also { mViewModelScanHostAndroidxBindingBaseObservableField12 = it }
                    scanHost.viewModel = viewModel
                    secondaryButtonText = viewModel.context.getString(R.string.save)
                    saveHost = mViewModelSaveHostAndroidxBindingBaseObservableField12 ?: OnClickListenerImpl2().also { mViewModelSaveHostAndroidxBindingBaseObservableField12 = it }
                    saveHost.viewModel = viewModel
                    // firstLaunch decides whether secondaryButton is shown: true gives VISIBLE,
                    // false gives GONE, and a null view model also gives GONE.
                    viewModelRegisterEnabled = viewModel.firstLaunch
                    buttonHost = mViewModelCheckHostAndroidxBindingBaseObservableField12 ?: OnClickListenerImpl3().also { mViewModelCheckHostAndroidxBindingBaseObservableField12 = it }
                    buttonHost.viewModel = viewModel
                } else {
                    viewModelRegisterEnabled = false
                }
                if (dirtyFlags and 0x804L != 0L) {
                    dirtyFlags = if (viewModelRegisterEnabled) {
                        dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags or 0x400000L
                    }
                }
                // Although the name says enabled, this local holds a visibility constant, and it
                // is applied to secondaryButton.
                secondaryButtonEnabled = if (viewModelRegisterEnabled) View.VISIBLE else View.GONE
            } else {
                viewModelRegisterEnabled = false
            }
            if (dirtyFlags and 0x816L != 0L) {
                if (viewModel != null) {
                    // The item-select holder is prepared under the terminal-names mask, because
                    // the spinner adapter receives it together with the names.
                    addHost1 = mViewModelAddHostAndroidxBindingBaseObservableField02 ?: OnItemSelectListenerImpl().also { mViewModelAddHostAndroidxBindingBaseObservableField02 = it }
                    addHost1.viewModel = viewModel
                }
            }
            if (dirtyFlags and 0x805L != 0L) {
                val paramItems = viewModel?.items
                // Observing the LiveData in slot 0 makes every later value change arrive in
                // onFieldChange with localFieldId 0, which sets 0x1 and triggers a rebind.
                updateLiveDataRegistration(0, paramItems)
                viewModelSetup = paramItems?.getValue()
            }
            // 0xff6 is every bit except the items bit, so an items-only change skips re-reading
            // viewData.
            if (dirtyFlags and 0xff6L != 0L) {
                viewModelData = viewModel?.viewData
                // Observing viewData in slot 1 routes its property notifications to
                // onChangeViewModelData.
                updateRegistration(1, viewModelData)
                if (dirtyFlags and 0x816L != 0L) {
                    viewModelTerminalNames = if (viewModelData != null) viewModelData.terminalNames else null
                }
                if (dirtyFlags and 0x906L != 0L) {
                    viewModelIsLoading = if (viewModelData != null) viewModelData.isLoading else false
                    if (dirtyFlags and 0x906L != 0L) {
                        dirtyFlags = if (viewModelIsLoading) {
                            dirtyFlags or 0x2000L
                        } else {
                            dirtyFlags or 0x1000L
                        }
                    }
                }
                if (dirtyFlags and 0x846L != 0L) {
                    if (viewModelData != null) {
                        viewModelErrorMessage = viewModelData.errorMessage
                    }
                }
                if (dirtyFlags and 0xc06L != 0L) {
                    if (viewModelData != null) {
                        viewModelSearchQuery = viewModelData.searchQuery
                    }
                }
                if (dirtyFlags and 0x826L != 0L) {
                    if (viewModelData != null) {
                        viewModelEnabled = viewModelData.enabled
                    }
                }
                // showEmptyState maps to messageText visibility: true gives VISIBLE, false gives
                // GONE.
                if (dirtyFlags and 0xa06L != 0L) {
                    if (viewModelData != null) {
                        viewModelShowEmptyState = viewModelData.showEmptyState
                    }
                    if (dirtyFlags and 0xa06L != 0L) {
                        dirtyFlags = if (viewModelShowEmptyState) {
                            dirtyFlags or 0x8000L
                        } else {
                            dirtyFlags or 0x4000L
                        }
                    }
                    secondaryButtonVisibility = if (viewModelShowEmptyState) View.VISIBLE else View.GONE
                }
                // progressBar is shown only while showProgress is true, and the same value also
                // feeds the statusText visibility below.
                if (dirtyFlags and 0x986L != 0L) {
                    if (viewModelData != null) {
                        viewModelShowProgress = viewModelData.showProgress
                    }
                    if (dirtyFlags and 0x886L != 0L) {
                        dirtyFlags = if (viewModelShowProgress) {
                            dirtyFlags or 0x20000L
                        } else {
                            dirtyFlags or 0x10000L
                        }
                    }
                    if (dirtyFlags and 0x986L != 0L) {
                        dirtyFlags = if (viewModelShowProgress) {
                            dirtyFlags or 0x80000L
                        } else {
                            dirtyFlags or 0x40000L
                        }
                    }
                    if (dirtyFlags and 0x886L != 0L) {
                        progressBarVisibility = if (viewModelShowProgress) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        // Bit 0x40000 is set above only when showProgress is false; isLoading is then read again
        // from viewData, so isVisible below sees its current value.
        if (dirtyFlags and 0x40000L != 0L) {
            if (viewModelData != null) {
                viewModelIsLoading = viewModelData.isLoading
            }
            if (dirtyFlags and 0x906L != 0L) {
                dirtyFlags = if (viewModelIsLoading) {
                    dirtyFlags or 0x2000L
                } else {
                    dirtyFlags or 0x1000L
                }
            }
        }
        if (dirtyFlags and 0x986L != 0L) {
            // statusText is hidden while either flag is true. For example, showProgress false and
            // isLoading true gives isVisible true, so statusText becomes GONE; both false gives
            // VISIBLE.
            val isVisible = viewModelShowProgress || viewModelIsLoading
            if (dirtyFlags and 0x986L != 0L) {
                dirtyFlags = if (isVisible) {
                    dirtyFlags or 0x200000L
                } else {
                    dirtyFlags or 0x100000L
                }
            }
            isVisibleAndroidVisibilityGone = if (isVisible) View.GONE else View.VISIBLE
        }
        // Bit 0x2000 is set only when isLoading is true; firstLaunch is then re-read so that the
        // next step can combine it with isLoading even on a pass where 0x4 is clean.
        if (dirtyFlags and 0x2000L != 0L) {
            if (viewModel != null) {
                viewModelRegisterEnabled = viewModel.firstLaunch
            }
            if (dirtyFlags and 0x804L != 0L) {
                dirtyFlags = if (viewModelRegisterEnabled) {
                    dirtyFlags or 0x800000L
                } else {
                    dirtyFlags or 0x400000L
                }
            }
        }
        if (dirtyFlags and 0x906L != 0L) {
            // mphone is visible only when isLoading and firstLaunch are both true. isLoading true
            // with firstLaunch false gives GONE.
            primaryButtonVisible = if (viewModelIsLoading) viewModelRegisterEnabled else false
            if (dirtyFlags and 0x906L != 0L) {
                dirtyFlags = if (primaryButtonVisible) {
                    dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags or 0x1000000L
                }
            }
            primaryButtonVisibleAndroidVisibilityVisibleGone = if (primaryButtonVisible) View.VISIBLE else View.GONE
        }
        // From here on only views are written, and each view is touched only when one of its
        // inputs is in the snapshot.
        if (dirtyFlags and 0x986L != 0L) {
            this.statusText.setVisibility(isVisibleAndroidVisibilityGone)
        }
        // With a null view model every holder is null, so these calls remove the click listeners.
        // Otherwise statusText saves the parameters, actionButton calls save, messageText posts
        // the scan value and secondaryButton posts the finish event.
        if (dirtyFlags and 0x804L != 0L) {
            this.statusText.setOnClickListener(saveHost)
            TextViewBindingAdapter.setText(this.actionButton, secondaryButtonText)
            this.actionButton.setOnClickListener(buttonHost)
            this.messageText.setOnClickListener(scanHost)
            this.secondaryButton.setOnClickListener(addHost)
            this.secondaryButton.setVisibility(secondaryButtonEnabled)
        }
        if (dirtyFlags and 0x906L != 0L) {
            // actionButton is enabled exactly while isLoading is true.
            this.actionButton.setEnabled(viewModelIsLoading)
            this.mphone.setVisibility(primaryButtonVisibleAndroidVisibilityVisibleGone)
        }
        if (dirtyFlags and 0xa06L != 0L) {
            this.messageText.setVisibility(secondaryButtonVisibility)
        }
        if (dirtyFlags and 0x816L != 0L) {
            // A null terminal-name list is passed as an empty list, so the spinner is cleared
            // rather than skipped.
            DataBindingAdapters.bindSpinnerItems(null, addHost1, this.inputLayout, viewModelTerminalNames ?: emptyList())
        }
        if (dirtyFlags and 0x826L != 0L) {
            this.nameInput.setEnabled(viewModelEnabled)
        }
        if (dirtyFlags and 0x846L != 0L) {
            // nameInput shows the error message text, and a null message is passed through as it
            // is.
            TextViewBindingAdapter.setText(this.nameInput, viewModelErrorMessage)
        }
        if (dirtyFlags and 0xc06L != 0L) {
            TextViewBindingAdapter.setText(this.mphone, viewModelSearchQuery)
        }
        if (dirtyFlags and 0x886L != 0L) {
            this.progressBar.setVisibility(progressBarVisibility)
        }
        if (dirtyFlags and 0x805L != 0L) {
            // The recycler is rebound only when the items or the view model change, or on a full
            // invalidate.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelSetup, null, null, false, null, null)
        }
    }

    /**
     * Slot 0 is the items LiveData and slot 1 is viewData, matching the registration indices used
     * in executeBindings; returning true makes the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModel(`object` as MutableLiveData<*>?, fieldId)
            1 -> {
                `object` as AddTerminalViewData?
                onChangeViewModelData(fieldId)
            }
            else -> false
        }
    }

    /**
     * LiveData changes are reported with BR._all only, so any other field id is ignored.
     */
    private fun onChangeViewModel(ViewModel: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Each property id sets one bit. For example, id 117 sets 0x100, which lies in 0x906 and
     * 0x986, so actionButton, mphone and statusText are refreshed. Id 0 sets 0x2, which lies in
     * every viewData mask.
     */
    fun onChangeViewModelData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            // terminalNames
            53 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            // enabled
            189 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            // errorMessage
            461 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            // showProgress
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            // isLoading
            117 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            // showEmptyState
            216 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            // searchQuery
            519 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false
    }

    /**
     * Returning false for any other variable id tells the caller that this layout has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as AddTerminalViewModel?)
        } else if (1 == variableId) {
            // The utils variable is accepted but not used by this layout
            variable as PlainUtils?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Any nonzero bit, including the initial -1, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * This assigns rather than ORs: 0x800 is contained in every mask tested in executeBindings, so
     * this single bit is enough for a full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Every holder dereferences viewModel with !!, so a callback is only valid after
     * executeBindings has assigned a non-null view model.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        var viewModel: AddTerminalViewModel? = null
        override fun onItemSelect(item: Any?) {
            viewModel!!.onSelectType(item)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: AddTerminalViewModel? = null
        override fun onClick(view: View) {
            // Posting is done through postValue, so the event reaches observers on the main thread
            // even when the click arrives from elsewhere.
            viewModel!!.finishEvent.postValue(Event(true))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: AddTerminalViewModel? = null
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            viewModel.valueEvent.postValue(Event(viewModel.context.getResources().getString(R.string.multi_scan_key)))
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        var viewModel: AddTerminalViewModel? = null
        /**
         * Nothing happens unless validateParams returns true. The settings map is cleared and
         * refilled on each click, so values from an earlier attempt do not carry over.
         */
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            if (viewModel.validateParams()) {
                val viewData = viewModel.viewData
                viewData.showProgress = true
                // Id 365 is the one that onChangeViewModelData maps to bit 0x80, so the progress
                // bar is shown before the settings are collected.
                viewData.notifyPropertyChanged(365)
                val settingValues = viewModel.settings
                settingValues.clear()
                val settings = viewModel.items.getValue()
                if (settings != null) {
                    for (item in settings) {
                        // Every list item is cast to ParamModel; values of length 0 are skipped,
                        // so a parameter left blank is absent from the map rather than stored as
                        // empty.
                        val setting = item as ParamModel
                        if (setting.data.value.length > 0) {
                            settingValues.put(setting.param.key, setting.data.value)
                        }
                    }
                }
                // The debug flag is stored as the string "true" or "false" taken from the boolean
                // resource.
                settingValues["debug"] = viewModel.context.getResources().getBoolean(R.bool.isDebug).toString()
                if (settingValues["TRADE_OBJECT"] != null) {
                    // The chosen trade object is looked up in tradeObjectIds, and its id is stored
                    // next to the original value; a key missing from that map throws at the !!.
                    val uuid = viewModel.tradeObjectIds[settingValues["TRADE_OBJECT"].toString()]!! as String
                    settingValues["TRADE_OBJECT_ID"] = uuid
                }
                if (settingValues["SBP_PROVIDER"] != null) {
                    // The SBP provider is resolved to its URL in the same way, and a missing entry
                    // throws.
                    val url = viewModel.sbpUrls[settingValues["SBP_PROVIDER"].toString()]!!
                    settingValues["SBP_PROVIDER_URL"] = url
                }
                // The artifact id comes from the terminal's driver info, and terminal must be
                // non-null here.
                val artifactId = viewModel.terminal!!.driverInfo().artifactId
                viewModel.deviceSetting.postValue(Event(DeviceSetting(artifactId = artifactId, settings = settingValues)))
            }
        }
    }

    class OnClickListenerImpl3 : View.OnClickListener {
        var viewModel: AddTerminalViewModel? = null
        override fun onClick(view: View) {
            // The clicked view is passed through to save unchanged.
            viewModel!!.save(view)
        }
    }
}
