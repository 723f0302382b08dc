/*
 * Binds the add-KKM form views to an AddKkmViewModel, its observable AddKkmViewData and its
 * parameter LiveData, and wires the form's click and select actions back to that view model.
 * setViewModel, onFieldChange and invalidateAll record what changed as bits in _dirtyFlags under a
 * lock. executeBindings later takes those bits, clears them, and writes to each view only when
 * that view's mask meets them. Bit 0x1 stands for the parameter LiveData, 0x2 for the whole view
 * data, 0x4 for the view model, 0x10 through 0x400 for single view-data properties, and 0x800 for
 * a full refresh. The listener holders are created once, reused, and pointed at the current view
 * model on each rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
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
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A binding impl class for the add KKM fragment.
 */
@Suppress("RedundantVisibilityModifier", "UnnecessaryVariable")
public class FragmentKkmsAddBindingImpl : FragmentKkmsAddBinding {

    /**
     * Each holder stays null until executeBindings first runs with a non-null view model; after
     * that the same instance is reused and only its value is reassigned.
     */
    var addClickListener: OnClickListenerImpl? = null
    var itemSelectListener: OnItemSelectListenerImpl? = null
    var scanClickListener: OnClickListenerImpl1? = null
    var saveClickListener: OnClickListenerImpl2? = null
    var cancelClickListener: OnClickListenerImpl3? = null
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows this to 0x800.
     */
    var _dirtyFlags: Long = -1L

    /**
     * Index 2 of the mapped views, kept in this class rather than passed to the parent
     * constructor.
     */
    val inputField: TextInputEditText

    /**
     * mapBindings collects 11 views from the tree; SPARSE_INTS adds the view with id btnLogic as
     * entry 10.
     */
    constructor(`view`: View, `component`: DataBindingComponent?) : this(`component`,
            `view`, ViewDataBinding.mapBindings(`component`, `view`, 11, null, SPARSE_INTS))

    private constructor(`component`: DataBindingComponent?, `view`: View, fields: Array<Any?>) : super(`component`,
            `view`,
            fields[7] as TextView,
            fields[8] as Button,
            fields[6] as TextView,
            fields[9] as Button,
            fields[4] as TextView,
            fields[1] as TextInputLayout,
            fields[5] as ProgressBar,
            fields[3] as RecyclerView
            ) {
        // Entry 10 is the btnLogic view; the cast throws a ClassCastException if that view is not
        // a LinearLayout.
        fields[10] as LinearLayout
        this.errorIcon.tag = null
        this.errorScan.tag = null
        this.errorText.tag = null
        this.infoCancel.tag = null
        this.labelText.tag = null
        this.menu.tag = null
        (fields[0] as ConstraintLayout).tag = null
        this.inputField = fields[2] as TextInputEditText
        this.inputField.tag = null
        this.progress.tag = null
        this.recyclerParameters.tag = null
        // invalidateAll runs last, so the first executeBindings pass writes every view at least
        // once.
        setRootTag(`view`)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, but bit 0x800 lies inside every mask
                // executeBindings tests, so any bits it overwrites are still covered.
                _dirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (BR.viewModel == variableId) {
                setViewModel(variable as AddKkmViewModel?)
            }
            else if (1 == variableId) {
                // Id 1 is accepted as a PlainUtils value and reported as set, but the value is
                // only cast and never stored; a wrong type throws here.
                variable as PlainUtils?
            }
            else {
                variableSet = false
            }
            return variableSet
    }

    /**
     * Every view mask in executeBindings contains 0x4, so a new view model refreshes every view,
     * listener and registration.
     */
    fun setViewModel(viewModel: AddKkmViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * localFieldId is the registration slot: 0 is the parameter LiveData registered at slot 0, and
     * 1 is the view data registered at slot 1.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> { 
                return onChangeParamsLiveData(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> { 
                // The cast fails with a ClassCastException if slot 1 ever delivers another type.
                `object` as AddKkmViewData?
                return onChangeViewData(fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0, a change of the LiveData value, marks 0x1; other ids return false and
     * schedule nothing.
     */
    private fun onChangeParamsLiveData(paramsLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * fieldId 0 marks the whole view data (0x2); each other listed id sets one bit that gates a
     * single value in executeBindings: 0x10 the spinner names, 0x20 the input enabled state, 0x40
     * the input text, 0x80 the label text, 0x100 the save state, 0x200 the loading state, 0x400
     * the scan-error visibility. Any other id returns false.
     */
    fun onChangeViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
            53 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x10L
                }
                return true
            }
            189 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x20L
                }
                return true
            }
            // Bit 0x40 only feeds the 0x846 mask, the text of inputField.
            461 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x40L
                }
                return true
            }
            250 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x80L
                }
                return true
            }
            117 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x100L
                }
                return true
            }
            // The save click listener calls notifyPropertyChanged(365) right after setting
            // isLoading, so this bit drives the progress bar and the error icon.
            365 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x200L
                }
                return true
            }
            216 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets new bits and schedules another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }

        val viewModel: AddKkmViewModel? = mViewModel
        var viewData: AddKkmViewData? = null
        var params: List<ItemViewModel>? = null
        var isLoading = false
        var progressVisibility = 0
        var errorTextVisibility = 0
        var isEnabled = false
        var selectedKkm: String? = null
        var cancelListener: OnClickListenerImpl3? = null
        var infoCancelVisibility = 0
        var saveText: String? = null
        var addListener: OnClickListenerImpl? = null
        var kkmName: String? = null
        var kkmNames: List<String>? = null
        var saveListener: OnClickListenerImpl2? = null
        var scanListener: OnClickListenerImpl1? = null
        var labelTextVisibility = 0
        var hasPermission = false
        var isSaveEnabled = false
        var selectListener: OnItemSelectListenerImpl? = null

        // 0xff7 covers every bit the change handlers and invalidateAll can set, so this block runs
        // on any of them.
        if ((dirtyFlags and 0xff7L) != 0L) {
            if ((dirtyFlags and 0x804L) != 0L) {
                val isAddVisible: Boolean
                val userContext: UserContext?
                if (viewModel != null) {
                    // The same holder is reused across passes and only its target view model is
                    // replaced.
                    addListener = (addClickListener ?: OnClickListenerImpl().also { addClickListener = it })
                            .also { it.value = viewModel }
                    scanListener = (scanClickListener ?: OnClickListenerImpl1().also { scanClickListener = it })
                            .also { it.value = viewModel }
                    saveText = viewModel.context.getString(R.string.save)
                    saveListener = (saveClickListener ?: OnClickListenerImpl2().also { saveClickListener = it })
                            .also { it.value = viewModel }
                    // firstLaunch alone decides whether infoCancel is shown; with no view model it
                    // stays hidden.
                    isAddVisible = viewModel.firstLaunch
                    userContext = viewModel.userContext
                    cancelListener = (cancelClickListener ?: OnClickListenerImpl3().also { cancelClickListener = it })
                            .also { it.value = viewModel }
                } else {
                    isAddVisible = false
                    userContext = null
                }
                dirtyFlags = dirtyFlags or (if (isAddVisible) 0x800000L else 0x400000L)
                infoCancelVisibility = if (isAddVisible) View.VISIBLE else View.GONE
                // With no view model or no user context this is false, and errorScan is hidden
                // through bindVisibility.
                hasPermission = userContext?.hasPermission(Permission.KKM_EDIT) ?: false
            }
            // Without a view model the select listener stays null and the spinner is bound with no
            // listener.
            if ((dirtyFlags and 0x816L) != 0L && viewModel != null) {
                selectListener = (itemSelectListener ?: OnItemSelectListenerImpl().also { itemSelectListener = it })
                        .also { it.value = viewModel }
            }
            if ((dirtyFlags and 0x805L) != 0L) {
                val paramsLiveData = viewModel?.paramsLiveData
                // Registering slot 0 moves observation to the current LiveData, so its later value
                // changes reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, paramsLiveData)
                params = paramsLiveData?.value
            }
            if ((dirtyFlags and 0xff6L) != 0L) {
                viewData = viewModel?.viewData
                // Slot 1 observes the view data object; its property changes come back through
                // onChangeViewData.
                updateRegistration(1, viewData)
                // Each property is read only when its own bit, 0x2, 0x4 or 0x800 is dirty;
                // otherwise the local keeps its null or false default and the matching view is not
                // written.
                kkmNames = if ((dirtyFlags and 0x816L) != 0L && viewData != null) viewData.kkmNames else null
                if ((dirtyFlags and 0x906L) != 0L) {
                    isSaveEnabled = viewData?.isSaveEnabled ?: false
                    dirtyFlags = dirtyFlags or (if (isSaveEnabled) 0x80000L else 0x40000L)
                    labelTextVisibility = if (isSaveEnabled) View.VISIBLE else View.GONE
                }
                selectedKkm = if ((dirtyFlags and 0x846L) != 0L && viewData != null) viewData.selectedKkm else null
                isEnabled = if ((dirtyFlags and 0x826L) != 0L && viewData != null) viewData.isEnabled else false
                if ((dirtyFlags and 0xc06L) != 0L) {
                    val isScanVisible = viewData?.isRegistered ?: false
                    dirtyFlags = dirtyFlags or (if (isScanVisible) 0x2000L else 0x1000L)
                    errorTextVisibility = if (isScanVisible) View.VISIBLE else View.GONE
                }
                kkmName = if ((dirtyFlags and 0x886L) != 0L && viewData != null) viewData.kkmName else null
                if ((dirtyFlags and 0xb06L) != 0L) {
                    // Example: when only bit 0x200 is dirty, the 0xb06 mask matches, so isLoading
                    // is read, but the 0x906 block above is skipped and isSaveEnabled is still
                    // false.
                    isLoading = viewData?.isLoading ?: false
                    if ((dirtyFlags and 0xa06L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isLoading) 0x8000L else 0x4000L)
                    }
                    // Bit 0x10000 marks the not-loading case for the follow-up step that re-reads
                    // the save state.
                    dirtyFlags = dirtyFlags or (if (isLoading) 0x20000L else 0x10000L)
                    // Example: with 0x200 dirty and isLoading false the progress bar is GONE; with
                    // isLoading true it is VISIBLE.
                    progressVisibility = if ((dirtyFlags and 0xa06L) != 0L && !isLoading) View.GONE else View.VISIBLE
                }
            }
        }
        // Not loading: the save flag is also needed to decide the error icon visibility
        if ((dirtyFlags and 0x10000L) != 0L) {
            // This re-read keeps the default false from hiding nothing: with isLoading false and
            // only 0x200 dirty, the error icon still depends on the real save state.
            if (viewData != null) {
                isSaveEnabled = viewData.isSaveEnabled
            }
            if ((dirtyFlags and 0x906L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isSaveEnabled) 0x80000L else 0x40000L)
            }
        }
        var errorIconVisibility = 0
        // Example: isLoading false and isSaveEnabled true give GONE; both false give VISIBLE.
        if ((dirtyFlags and 0xb06L) != 0L) {
            // hidden while loading or when saving is enabled
            val hidden = isLoading || isSaveEnabled
            dirtyFlags = dirtyFlags or (if (hidden) 0x200000L else 0x100000L)
            errorIconVisibility = if (hidden) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 0xb06L) != 0L) {
            this.errorIcon.visibility = errorIconVisibility
        }
        if ((dirtyFlags and 0x804L) != 0L) {
            // The errorIcon click runs the validate-and-submit listener; errorScan shows the save
            // string and its click calls the view model's save.
            this.errorIcon.setOnClickListener(saveListener)
            TextViewBindingAdapter.setText(this.errorScan, saveText)
            this.errorScan.setOnClickListener(cancelListener)
            DataBindingAdapters.bindVisibility(this.errorScan, hasPermission)
            this.errorText.setOnClickListener(scanListener)
            this.infoCancel.visibility = infoCancelVisibility
            this.infoCancel.setOnClickListener(addListener)
        }
        if ((dirtyFlags and 0x906L) != 0L) {
            this.errorScan.isEnabled = isSaveEnabled
            this.labelText.visibility = labelTextVisibility
        }
        if ((dirtyFlags and 0xc06L) != 0L) {
            this.errorText.visibility = errorTextVisibility
        }
        if ((dirtyFlags and 0x886L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, kkmName)
        }
        if ((dirtyFlags and 0x816L) != 0L) {
            // A missing name list is bound as an empty list, so the spinner never receives null
            // items.
            DataBindingAdapters.bindSpinnerItems(null, selectListener, this.menu, kkmNames ?: emptyList())
        }
        if ((dirtyFlags and 0x826L) != 0L) {
            this.inputField.isEnabled = isEnabled
        }
        if ((dirtyFlags and 0x846L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, selectedKkm)
        }
        if ((dirtyFlags and 0xa06L) != 0L) {
            this.progress.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x805L) != 0L) {
            // Only the parameter list is passed; the item click listener and the other adapter
            // arguments are null or false.
            DataBindingAdapters.bindRecyclerItems(this.recyclerParameters, params, null, null, false, null, null)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        lateinit var value: AddKkmViewModel

        override fun onClick(arg0: View) {
            // Posts through the LiveData, so this also works off the main thread, and observers
            // see the event later, not during the click.
            this.value.addEvent.postValue(Event(true))
        }
    }
    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var value: AddKkmViewModel

        override fun onClick(arg0: View) {
            val viewModel = this.value
            // The event carries the text of the multi_scan_key string resource.
            viewModel.scanEvent.postValue(Event(viewModel.context.resources.getString(R.string.multi_scan_key)))
        }
    }
    class OnClickListenerImpl2 : View.OnClickListener {
        lateinit var value: AddKkmViewModel

        override fun onClick(arg0: View) {
            val viewModel = this.value
            val kkm = viewModel.driver
            val paramsLiveData = viewModel.paramsLiveData
            val context = viewModel.context
            // every parameter is validated until the first invalid one
            val isValid = if (kkm == null) {
                // With no driver selected the click does nothing: no loading state, no settings
                // posted.
                false
            } else {
                var valid = true
                paramsLiveData.value?.forEach { item ->
                    valid = valid && (item as ParamModel).validate(context)
                }
                valid
            }
            if (isValid) {
                val viewData = viewModel.viewData
                // Setting isLoading and notifying id 365 marks bit 0x200, so the next pass shows
                // the progress bar and hides the error icon.
                viewData.isLoading = true
                viewData.notifyPropertyChanged(365)
                val params = viewModel.settingsMap
                // The shared map is cleared first so keys from an earlier attempt do not leak into
                // this one.
                params.clear()
                paramsLiveData.value?.forEach { item ->
                    val model = item as ParamModel
                    // Parameters with an empty value are left out of the map entirely.
                    if (model.data.value.length > 0) {
                        val info = model.param
                        if (info.key == "model") {
                            // sigmaMode changes only when a parameter with key "model" has a
                            // value; otherwise it keeps its previous state.
                            viewModel.sigmaMode = BuildUtils.isSigma(model.data.value)
                        }
                        params[info.key] = model.data.value
                    }
                }
                // The debug resource is stored as the string "true" or "false" next to the user's
                // parameters.
                params["debug"] = context.resources.getBoolean(R.bool.isDebug).toString()
                val artifactId = if (viewModel.sigmaMode) {
                    BuildUtils.sigmaArtifactId()
                } else {
                    // The driver was non-null when isValid was computed, which is the only way
                    // this branch is reached.
                    viewModel.driver!!.driverInfo().artifactId
                }
                // The artifact id and the collected map travel together as one DeviceSetting
                // inside a one-shot Event.
                viewModel.settingLiveData.postValue(Event(DeviceSetting(artifactId = artifactId, settings = params)))
            }
        }
    }
    class OnClickListenerImpl3 : View.OnClickListener {
        lateinit var value: AddKkmViewModel

        override fun onClick(arg0: View) {
            // Hands the clicked view to the view model's save.
            this.value.save(arg0)
        }
    }

    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        lateinit var value: AddKkmViewModel

        override fun onItemSelect(arg0: Any?) {
            // Forwards the selected spinner item, which may be null, to selectDriver.
            this.value.selectDriver(arg0)
        }
    }

    companion object {
        @JvmField
        val SPARSE_INTS: SparseIntArray = SparseIntArray().apply {
            // Maps the btnLogic view to entry 10 of the mapped views array.
            put(R.id.btnLogic, 10)
        }
    }

}
