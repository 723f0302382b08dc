/*
 * Binds a screen where a vendor is chosen from a spinner, a status icon moves on or posts a
 * message, and a progress bar follows a loading flag, all from a BluetoothScannerViewModel. The
 * viewModel, its viewData and its loading flag each set dirty bits, and executeBindings takes
 * those bits and refreshes only the views whose masks overlap them. viewData is watched under
 * registration 0 and loading under registration 1, and both report back through onFieldChange. The
 * listener stubs are cached in fields and pointed at the current viewModel on each pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewData
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The base class gets statusIcon, addressLayout and progressBar from slots 3, 1 and 4 of the
 * mapped array. Slot 2 is kept here as scannerInput and slot 0 is the root. The !! on os throws if
 * the array is null.
 */
class FragmentBluetoothScannerBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<out Any>?) : FragmentBluetoothScannerBinding(component, view, os!![3] as ImageView, os[1] as TextInputLayout, os[4] as ProgressBar) {

    /**
     * These are kept between passes, so a rebind reuses the same listener objects and only swaps
     * their value.
     */
    var onItemSelectListener: OnItemSelectListenerImpl? = null
    var onClickListener: OnClickListenerImpl? = null

    /**
     * Dirty bits: 0x1 is viewData as a whole, 0x2 is loading, 0x4 is viewModel, 0x8 is viewData
     * field 562, 0x10 is viewData field 463 and 0x20 is full invalidation. The field is -1 (all
     * bits) until init narrows it to 0x20.
     */
    var mDirtyFlags: Long = -1

    val scannerInput: TextInputEditText

    /**
     * mapBindings fills an 8-slot array, and viewIdMap puts the views it lists at slots 5 to 7.
     */
    constructor(view: View, component: DataBindingComponent?): this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdMap))

    /**
     * This runs after the property initializers above it, so the -1 is already written when
     * invalidateAll replaces it. It clears the bound views' tags, attaches this binding to the
     * root and asks for the first full bind.
     */
    init {
        statusIcon.setTag(null)
        addressLayout.setTag(null)
        (os!![0] as ConstraintLayout).setTag(null)
        scannerInput = os[2] as TextInputEditText
        scannerInput.setTag(null)
        progressBar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * 0x20 lies inside every mask in executeBindings, so the next pass refreshes every bound view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * The flags are read under the same lock that executeBindings uses to take and clear them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A value of another type under
     * BR.viewModel fails the cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        when (variableId) {
            BR.viewModel -> setViewModel(variable as BluetoothScannerViewModel?)
            else -> return false
        }
        return variableSet
    }

    /**
     * Only bit 0x4 is set. That is enough, because every mask that reads viewData or loading
     * includes 0x4, so both are read and registered again on the next pass.
     */
    private fun setViewModel(ViewModel: BluetoothScannerViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * BR._all sets 0x1, field 562 sets 0x8 and field 463 sets 0x10, and other fields return false.
     * For example, a 562 notice falls inside mask 0x2d but not 0x35, so the spinner is bound again
     * and scannerInput is left alone.
     */
    private fun onFieldChange(localFieldId: Int, viewModel: BluetoothScannerViewData?, fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else if (fieldId == 562) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            true
        } else if (fieldId == 463) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            true
        } else {
            false
        }
    }

    /**
     * localFieldId matches the id given to updateRegistration: 0 is viewData and 1 is the loading
     * ObservableBoolean. The cast on the loading branch only checks the type, and its result is
     * unused.
     */
    public override fun onFieldChange(localFieldId: Int, viewModel: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFieldChange(localFieldId, viewModel as BluetoothScannerViewData?, fieldId)
            1 -> {
                viewModel as ObservableBoolean?
                return onFieldChangeViewModelLoading(fieldId)
            }
        }
        return false
    }

    /**
     * ObservableBoolean reports its changes as BR._all, so every toggle of loading sets 0x2.
     */
    fun onFieldChangeViewModelLoading(fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        } else {
            false
        }
    }

    /**
     * The flags are taken and cleared under the lock first, so a notice that arrives during the
     * pass sets fresh bits for the next pass instead of being lost. Example: with only 0x2 set,
     * mask 0x3d fails, so viewData is neither read nor registered again. Mask 0x26 passes, so the
     * only write is the progress bar's visibility.
     */
    public override fun executeBindings() {
        var bindingFlags: Long = 0
        synchronized(this) {
            bindingFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The VISIBLE defaults on the skipped paths never reach the view, because visibility is
        // written only under 0x26, the same condition under which this value is computed from
        // loading.
        var androidxDatabindingViewDatabindingObservableINVISIBLEViewModelLoading: Int
        var androidxDatabindingViewDatabindingObservableGETViewModelLoading = false
        var viewModel = this.viewModel
        var vendorNames: List<String>? = null
        var onItemSelectListener: OnItemSelectListenerImpl? = null
        var viewModelOnClickViewModel: OnClickListenerImpl? = null
        var viewModelViewData: BluetoothScannerViewData? = null
        var androidxDatabindingViewDatabindingObservableLoading: ObservableBoolean? = null

        if (bindingFlags and 0x3f != 0L) {

            if (bindingFlags and 0x3d != 0L) {
                if (viewModel != null) {
                    // read viewModel.viewData
                    viewModelViewData = viewModel.viewData
                }
                // This is registered again on each viewData-related pass so that notices follow
                // the viewModel's current viewData. With no viewModel, null is passed.
                updateRegistration(0, viewModelViewData)

                if (bindingFlags and 0x2d != 0L) {
                    if (viewModelViewData != null) {
                        // read viewModel.viewData.vendorNames
                        vendorNames = viewModelViewData.vendorNames
                    }
                }
            }
            // With no viewModel the listener stays null, and vendorNames is null as well. The
            // spinner is then bound with a null listener and an empty list.
            if (bindingFlags and 0x2d != 0L) {

                if (viewModel != null) {
                    onItemSelectListener = this.onItemSelectListener
                    if (onItemSelectListener == null) {
                        onItemSelectListener = OnItemSelectListenerImpl()
                        this.onItemSelectListener = onItemSelectListener
                    }
                    onItemSelectListener.value = viewModel
                }
            }
            if (bindingFlags and 0x24 != 0L) {

                if (viewModel != null) {
                    viewModelOnClickViewModel = this.onClickListener
                    if (viewModelOnClickViewModel == null) {
                        viewModelOnClickViewModel = OnClickListenerImpl()
                        this.onClickListener = viewModelOnClickViewModel
                    }
                    viewModelOnClickViewModel.value = viewModel
                }
            }
            if (bindingFlags and 0x26 != 0L) {

                if (viewModel != null) {
                    // read viewModel.loading
                    androidxDatabindingViewDatabindingObservableLoading = viewModel.loading
                }
                // Registration 1 sends loading notices to onFieldChangeViewModelLoading by way of
                // onFieldChange.
                updateRegistration(1, androidxDatabindingViewDatabindingObservableLoading)
                if (androidxDatabindingViewDatabindingObservableLoading != null) {
                    androidxDatabindingViewDatabindingObservableGETViewModelLoading = androidxDatabindingViewDatabindingObservableLoading.get()
                }
                if (bindingFlags and 0x26 != 0L) {
                    if (androidxDatabindingViewDatabindingObservableGETViewModelLoading) {
                        bindingFlags = bindingFlags or 0x80
                    } else {
                        bindingFlags = bindingFlags or 0x40
                    }
                }
                // A true loading flag shows the progress bar. False, or a missing viewModel or
                // flag, gives GONE.
                androidxDatabindingViewDatabindingObservableINVISIBLEViewModelLoading = if (androidxDatabindingViewDatabindingObservableGETViewModelLoading) View.VISIBLE else View.GONE
            } else {
                androidxDatabindingViewDatabindingObservableINVISIBLEViewModelLoading = View.VISIBLE
            }
        } else {
            androidxDatabindingViewDatabindingObservableINVISIBLEViewModelLoading = View.VISIBLE
        }
        // With no viewModel a null listener is set here, which leaves the icon with no click
        // handler.
        if (bindingFlags and 0x24 != 0L) {
            this.statusIcon.setOnClickListener(viewModelOnClickViewModel)
        }
        if (bindingFlags and 0x2d != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, onItemSelectListener, this.addressLayout, vendorNames ?: emptyList())
        }
        // This runs for viewData, field 463, viewModel or full invalidation. The text it passes is
        // always null, and no viewData value is read for it.
        if (bindingFlags and 0x35 != 0L) {
            TextViewBindingAdapter.setText(this.scannerInput, null)
        }
        if (bindingFlags and 0x26 != 0L) {
            this.progressBar.setVisibility(androidxDatabindingViewDatabindingObservableINVISIBLEViewModelLoading)
        }
    }

    // Listener Stub Implementations
    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        /**
         * executeBindings sets this. onItemSelect uses !!, so a selection before any pass with a
         * viewModel throws NullPointerException.
         */
        var value: BluetoothScannerViewModel? = null
        override fun onItemSelect(item: Any?) {
            value!!.onSelectVendor(item)
        }
    }
    class OnClickListenerImpl : View.OnClickListener {
        var value: BluetoothScannerViewModel? = null
        /**
         * If a scanner is selected, this navigates to the view pager with its id. Otherwise it
         * stays on this screen and posts the fixed text as an info message.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            if (viewModel.selectedScanner != null) {
                val controller = view.findNavController()
                val scanner = viewModel.selectedScanner!!
                // findNavController finds the controller from the clicked view, and the selected
                // scanner's id is the action's argument.
                controller.navigate(BluetoothScannerFragmentDirections.ActionScannerConnectionFragmentToBluetoothScannerViewPagerFragment(scanner.id))
            } else {
                viewModel.infoMessage.postValue(Event("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u0435\u043d\u0434\u043e\u0440 \u0441\u043a\u0430\u043d\u0435\u0440\u0430"))
            }
        }
    }
    companion object {
        /**
         * This lists views that have ids but no bound expressions, each with its slot in the
         * mapped array. Nothing in this class reads slots 5 to 7.
         */
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.constraintLayout2, 5)
            viewIdMap.put(R.id.title, 6)
            viewIdMap.put(R.id.description, 7)
        }
    }

}
