/*
 * Binds an OpenedBeerKegViewModel to a layout with two buttons, a progress bar and four text views
 * that show fields of the view model's keg. setViewModel, invalidateAll and changes to the
 * observed loading ObservableBoolean each OR a bit into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock. It rewrites only the
 * view groups that depend on the bits that are set: texts and click listeners for a new view
 * model, and visibilities for any change.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.models.Event
import java.math.BigDecimal

/**
 * Hands the superclass views from the mapped bindings array by slot: buttons at 5 and 6, the
 * progress bar at 7, and text views at 1, 2, 3, 4 and 10. Slot 0 is the root ConstraintLayout,
 * whose tag is cleared in init.
 */
class FragmentOpenedBeerKegBindingImpl private constructor(
    view: View, component: DataBindingComponent?, bindings: Array<Any?>
) : FragmentOpenedBeerKegBinding(
    component, view,
    bindings[5] as Button, bindings[6] as Button, bindings[7] as ProgressBar,
    bindings[2] as TextView, bindings[3] as TextView, bindings[10] as TextView,
    bindings[1] as TextView, bindings[4] as TextView
) {
    /**
     * Created on the first bind that has a view model and reused after that; each rebind only
     * replaces its value with the current view model.
     */
    @JvmField
    var refreshClickListener: OnClickListenerImpl? = null
    @JvmField
    var tareClickListener: OnClickListenerImpl1? = null
    /**
     * Bit 1 is the loading observable, bit 2 a new view model and bit 4 invalidateAll. The field
     * starts at -1, but init replaces that with 4 through invalidateAll.
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Maps 13 binding slots from the view tree; views whose ids are in sViewsWithIds land in the
     * slot numbers stored there.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock keeps any flag set by another thread during this
        // pass for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var buttonsVisibility = 0
        var loading: ObservableBoolean? = null
        var tareListener: OnClickListenerImpl1? = null
        val changed = dirtyFlags and 7L
        var refreshListener: OnClickListenerImpl? = null
        var mark: String? = null
        var progressVisibility = 0
        var expirationDate: String? = null
        var tapName: String? = null
        var volumeText: String? = null
        if (changed != 0L) {
            // Texts and listeners depend only on the view model, so a change to loading alone (bit
            // 1) skips this block.
            if ((dirtyFlags and 6L) != 0L) {
                var keg: KegOpeningEntity? = null
                if (viewModel != null) {
                    refreshListener = this.refreshClickListener
                    if (refreshListener == null) {
                        refreshListener = OnClickListenerImpl()
                        this.refreshClickListener = refreshListener
                    }
                    refreshListener.value = viewModel
                    keg = viewModel.keg
                    tareListener = this.tareClickListener
                    if (tareListener == null) {
                        tareListener = OnClickListenerImpl1()
                        this.tareClickListener = tareListener
                    }
                    tareListener.value = viewModel
                }
                var volume: BigDecimal? = null
                if (keg != null) {
                    expirationDate = keg.expirationDate
                    tapName = keg.tapName
                    volume = keg.volume
                    mark = keg.mark
                }
                // BigDecimal.toString gives the text, so a volume of 12.50 shows as "12.50". With
                // no keg or no view model, all four texts stay null.
                volumeText = volume?.toString()
            }
            if (viewModel != null) {
                loading = viewModel.loading
            }
            // Registers loading as local field 0, so that its later changes reach onFieldChange
            // and set bit 1.
            updateRegistration(0, loading)
            val isLoading = loading?.get() ?: false
            // No mask below tests the bits ORed here (8, 16, 32 and 64), so they do not change
            // which views are written.
            if (changed != 0L) {
                if (isLoading) {
                    dirtyFlags = dirtyFlags or 0x10L or 64L
                } else {
                    dirtyFlags = dirtyFlags or 8L or 32L
                }
            }
            // With loading true, the progress bar is VISIBLE and the buttons are GONE. With false
            // or no observable, the buttons keep 0, which is View.VISIBLE, and the progress bar is
            // GONE.
            progressVisibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                buttonsVisibility = View.GONE
            }
        }
        // When the view model is null, this clears the listeners and all four texts.
        if ((dirtyFlags and 6L) != 0L) {
            tareButton.setOnClickListener(tareListener)
            refreshButton.setOnClickListener(refreshListener)
            TextViewBindingAdapter.setText(markView, mark)
            TextViewBindingAdapter.setText(expirationDateView, expirationDate)
            TextViewBindingAdapter.setText(tapNameView, tapName)
            TextViewBindingAdapter.setText(volumeView, volumeText)
        }
        if ((dirtyFlags and 7L) != 0L) {
            tareButton.visibility = buttonsVisibility
            refreshButton.visibility = buttonsVisibility
            progressBar.visibility = progressVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigning 4 satisfies both the 6 and 7 masks, so the next pass rewrites every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        this.requestRebind()
    }

    /**
     * Only local field 0, the loading observable, is tracked. A true result makes the binding
     * schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as OpenedBeerKegViewModel?)
            return true
        }
        return false
    }

    /**
     * Stores the view model before marking bit 2, so the rebind that follows reads the new one.
     */
    override fun setViewModel(viewModel: OpenedBeerKegViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        this.notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: OpenedBeerKegViewModel? = null

        /**
         * value is assigned only from a non-null view model, and with no view model the button
         * receives a null listener, so the !! depends on that pairing.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            viewModel.closeEvent.postValue(Event(Any()))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: OpenedBeerKegViewModel? = null

        /**
         * Reads keg when the click happens, not when the binding ran.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            viewModel.kegLiveData.postValue(Event(viewModel.keg))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.text_view_tap_name_title, 8)
            sViewsWithIds.put(R.id.text_view_code_title, 9)
            sViewsWithIds.put(R.id.text_view_nomenclature_title, 10)
            sViewsWithIds.put(R.id.text_view_expiration_date_title, 11)
            sViewsWithIds.put(R.id.text_view_volume_title, 12)
        }
    }

    /**
     * Clears the tags of the bound views and sets the root tag before invalidateAll schedules the
     * first full bind.
     */
    init {
        tareButton.tag = null
        refreshButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.tag = null
        markView.tag = null
        expirationDateView.tag = null
        tapNameView.tag = null
        volumeView.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
