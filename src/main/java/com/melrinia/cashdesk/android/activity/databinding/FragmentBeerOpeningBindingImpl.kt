/*
 * Binds a beer-opening form to a BeerOpeningViewModel. It shows product fields from
 * viewModel.viewData, shows or hides sections from viewModel.beerOpeningInfo, and writes edited
 * alcCodeInput text back to viewData.capacity. setViewModel, invalidateAll and onFieldChange only
 * OR bits into mDirtyFlags; onFieldChange routes the loading flag (slot 0) and the view data (slot
 * 1). executeBindings then takes a snapshot of the flags, clears them and updates only the views
 * whose masks match. beerOpeningInfo is read but never registered, so it is re-read only when the
 * view model is set or everything is invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.EgaisBeerOpeningInfo
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.client.bean.EgaisProduct
import com.melrinia.cashdesk.client.bean.EgaisUnitType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives a 13-slot array from mapBindings; init casts slot 0 to ConstraintLayout, and slots 11
 * and 12 are filled through sViewsWithIds.
 */
class FragmentBeerOpeningBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : FragmentBeerOpeningBinding(
    bindingComponent, root, bindings[9] as Button,
    bindings[2] as TextInputEditText, bindings[10] as ProgressBar,
    bindings[3] as TextView, bindings[1] as TextInputLayout, bindings[7] as TextView,
    bindings[8] as TextView, bindings[6] as TextView, bindings[4] as TextView,
    bindings[5] as TextView
) {
    // Listeners
    var mClickListener: OnClickListenerImpl? = null

    // Writes the edited alcohol code back into the view data
    val tapNameChangeListener: InverseBindingListener = object : InverseBindingListener {
        // Reads alcCodeInput's text into viewData.capacity; the edit is dropped if the view model
        // or viewData is null.
        override fun onChange() {
            val alcCodeInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(alcCodeInput)
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.capacity = alcCodeInputandroidTextAttrChanged
                }
            }
        }
    }
    /**
     * Bit layout: 0x1 loading, 0x2 whole viewData, 0x4 view model replaced, 0x10 to 0x200 single
     * viewData properties, 0x400 full invalidate. It starts at -1, but init's invalidateAll
     * overwrites it with 0x400.
     */
    var mDirtyFlags = -1L

    init {
        // Clears the tags mapBindings used to find these views, attaches the binding to the root,
        // and schedules the first full bind.
        openButton.setTag(null)
        alcCodeInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        nameText.setTag(null)
        alcCodeLayout.setTag(null)
        textNomenclatureHead.setTag(null)
        textNomenclature.setTag(null)
        producerText.setTag(null)
        volumeHeadText.setTag(null)
        volumeText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills the 13-slot array, with id-located views at the indexes in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds)
    )

    /**
     * Each property notification sets one bit that exactly one mask in executeBindings reads. For
     * example, field id 350 sets 0x200, which matches only mask 0x606, so only textNomenclature is
     * refreshed from viewData.price. BR.alcCode sets 0x10, which refreshes alcCodeInput from
     * capacity along with its error-enabled state. BR._all sets 0x2, and unknown ids return false.
     */
    fun markDirtyForProperty(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == BR.alcCode) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 82) { // alcCodeError
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 40) { // name
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == BR.volume) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 497) { // producer
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 350) { // unitInfo
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Overwrites the flags with 0x400. Every mask includes that bit, so the next pass refreshes
     * all views, and it is the only pass that attaches the text watcher.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x400L }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the loading field and slot 1 the view data, as registered in executeBindings;
        // other ids return false.
        when (localFieldId) {
            0 -> return onChangeLoading(`object` as ObservableBoolean?, fieldId)
            1 -> return markDirtyForProperty(fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // A value of the wrong type for either id throws ClassCastException at the cast; both
        // handled ids return true.
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as BeerOpeningViewModel?)
            }
            546 -> {
                // Accepted but not bound to any view
                variable as EgaisUnitType?
            }
            else -> return false
        }
        return true
    }

    private fun onChangeLoading(
        Loading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Only BR._all marks bit 0x1 (mask 0x405, loading visibilities); other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 is in masks 0x404, 0x405 and 0x7f6, so the next pass re-reads beerOpeningInfo, the
     * loading field and the view data for the new model.
     */
    override fun setViewModel(ViewModel: BeerOpeningViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Copies and clears the flags under the lock, so changes during the pass set bits for a
        // later one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var clickListener: OnClickListenerImpl? = null
        var nomenclatureVisibility = 0
        var packedVisibility = 0
        var unpackedVisibility = 0
        var progressVisibility = 0
        var openButtonVisibility = 0
        var modelValueName: String? = null
        var modelValueUnitInfo: String? = null
        var modelValueAlcCode: String? = null
        var alcCodeErrorEnabled = false
        var modelValueProducer: String? = null
        var modelValueAlcCodeError: String? = null
        var modelValueVolume: String? = null
        if (dirtyFlags and 0x7f7L != 0L) {
            // Runs only when the view model is replaced or on a full invalidate. For example, a
            // Packed unit type with a nomenclature shows the volume and nomenclature rows and
            // hides alcCodeLayout; a null beerOpeningInfo hides all three groups.
            if (dirtyFlags and 0x404L != 0L) {
                var beerOpeningInfo: EgaisBeerOpeningInfo? = null
                // A null view model leaves clickListener null, which removes openButton's click
                // handler.
                if (viewModel != null) {
                    beerOpeningInfo = viewModel.beerOpeningInfo
                    clickListener = mClickListener
                    if (clickListener == null) {
                        clickListener = OnClickListenerImpl()
                        mClickListener = clickListener
                    }
                    clickListener.value = viewModel
                }
                val egaisProduct: EgaisProduct? = beerOpeningInfo?.egaisProduct
                val nomenclature: NomenclatureEntity? = beerOpeningInfo?.nomenclature
                val unitType: EgaisUnitType? = egaisProduct?.unitType
                val hasNomenclature = nomenclature != null
                val isPacked = unitType == EgaisUnitType.Packed
                val isUnpacked = unitType == EgaisUnitType.Unpacked
                // Branch bits of the generated bindings; not read afterwards
                dirtyFlags = dirtyFlags or (if (hasNomenclature) 0x10000L else 0x8000L)
                dirtyFlags = dirtyFlags or (if (isPacked) 0x4000L else 0x2000L)
                dirtyFlags = dirtyFlags or (if (isUnpacked) 0x1000L else 0x800L)
                nomenclatureVisibility = if (hasNomenclature) View.VISIBLE else View.GONE
                packedVisibility = if (isPacked) View.VISIBLE else View.GONE
                unpackedVisibility = if (isUnpacked) View.VISIBLE else View.GONE
            }
            // A null loading field counts as false: true gives progressBar VISIBLE and openButton
            // GONE, and false gives the reverse.
            if (dirtyFlags and 0x405L != 0L) {
                val viewModelLoading: ObservableBoolean? = viewModel?.loading
                updateRegistration(0, viewModelLoading)
                val isLoading = viewModelLoading?.get() ?: false
                dirtyFlags = if (isLoading) {
                    dirtyFlags or 0x40000L or 0x100000L
                } else {
                    dirtyFlags or 0x20000L or 0x80000L
                }
                progressVisibility = if (isLoading) View.VISIBLE else View.GONE
                openButtonVisibility = if (isLoading) View.GONE else View.VISIBLE
            }
            // Registers slot 1 on the current viewData. Each property is read when its own bit,
            // 0x2, 0x4 or 0x400 is set; a null viewData yields null values.
            if (dirtyFlags and 0x7f6L != 0L) {
                val viewModelViewData: BeerOpeningViewData? = viewModel?.viewData
                updateRegistration(1, viewModelViewData)
                if (dirtyFlags and 0x446L != 0L && viewModelViewData != null) {
                    modelValueName = viewModelViewData.alcCode
                }
                if (dirtyFlags and 0x426L != 0L && viewModelViewData != null) {
                    modelValueAlcCodeError = viewModelViewData.error
                }
                if (dirtyFlags and 0x606L != 0L && viewModelViewData != null) {
                    modelValueUnitInfo = viewModelViewData.price
                }
                if (dirtyFlags and 0x416L != 0L) {
                    modelValueAlcCode = viewModelViewData?.capacity
                    // Error display turns off only for an exactly empty capacity. A null capacity
                    // falls back to false for isEmpty, so it gives enabled true; "" gives false;
                    // any other text gives true.
                    alcCodeErrorEnabled = !(modelValueAlcCode?.isEmpty() ?: false)
                }
                if (dirtyFlags and 0x506L != 0L && viewModelViewData != null) {
                    modelValueProducer = viewModelViewData.shortName
                }
                if (dirtyFlags and 0x486L != 0L && viewModelViewData != null) {
                    modelValueVolume = viewModelViewData.capacityLabel
                }
            }
        }
        // Applies the click handler and the three section visibilities computed in the 0x404
        // block.
        if (dirtyFlags and 0x404L != 0L) {
            this.openButton.setOnClickListener(clickListener)
            this.alcCodeLayout.setVisibility(unpackedVisibility)
            this.textNomenclatureHead.setVisibility(nomenclatureVisibility)
            this.textNomenclature.setVisibility(nomenclatureVisibility)
            this.volumeHeadText.setVisibility(packedVisibility)
            this.volumeText.setVisibility(packedVisibility)
        }
        if (dirtyFlags and 0x405L != 0L) {
            this.openButton.setVisibility(openButtonVisibility)
            this.progressBar.setVisibility(progressVisibility)
        }
        if (dirtyFlags and 0x416L != 0L) {
            TextViewBindingAdapter.setText(this.alcCodeInput, modelValueAlcCode)
            this.alcCodeLayout.setErrorEnabled(alcCodeErrorEnabled)
        }
        // The watcher is attached only on a full invalidate.
        if (dirtyFlags and 0x400L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.alcCodeInput, null, null, null, tapNameChangeListener)
        }
        // nameText shows viewData.alcCode; the blocks below each copy one computed value to one
        // view.
        if (dirtyFlags and 0x446L != 0L) {
            TextViewBindingAdapter.setText(this.nameText, modelValueName)
        }
        if (dirtyFlags and 0x426L != 0L) {
            // Error text goes through the project's bindErrorText adapter on alcCodeLayout.
            DataBindingAdapters.bindErrorText(this.alcCodeLayout, modelValueAlcCodeError)
        }
        if (dirtyFlags and 0x606L != 0L) {
            TextViewBindingAdapter.setText(this.textNomenclature, modelValueUnitInfo)
        }
        if (dirtyFlags and 0x506L != 0L) {
            TextViewBindingAdapter.setText(this.producerText, modelValueProducer)
        }
        if (dirtyFlags and 0x486L != 0L) {
            TextViewBindingAdapter.setText(this.volumeText, modelValueVolume)
        }
    }

    /**
     * Returns true while any flag bit awaits executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        /**
         * Puts text_alc_code at slot 11 and text_producer at slot 12 of the mapBindings array.
         */
        init {
            sViewsWithIds!!.put(R.id.text_alc_code, 11)
            sViewsWithIds!!.put(R.id.text_producer, 12)
        }
    }

    /**
     * Forwards clicks to open on value; value is assigned before the listener is attached, and
     * onClick throws if it is null.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: BeerOpeningViewModel? = null

        override fun onClick(view: View) {
            value!!.open(view)
        }
    }
}
