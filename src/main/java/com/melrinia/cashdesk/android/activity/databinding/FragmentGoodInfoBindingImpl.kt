/*
 * Binds a product-info layout to a GoodInfoViewModel. It fills name, barcode, vendor code, price,
 * VAT and stock texts from the view model's infoViewData, loads an image built from
 * nomenclatureData, and wires the action button to post a navigation event. setViewModel,
 * invalidateAll, and field changes reported through onFieldChange by the registered infoViewData
 * each set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and rewrites only the views whose mask shares a bit with them. The click
 * listener is created once and reused, with its viewModel re-pointed on each pass that touches the
 * view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.facebook.drawee.view.SimpleDraweeView

open class FragmentGoodInfoBindingImpl : FragmentGoodInfoBinding {

    /**
     * Cached across passes so the button keeps one listener object; executeBindings creates it on
     * first need and afterwards only swaps its viewModel.
     */
    @Nullable
    var clickListener: OnClickListenerImpl? = null
    val rootLayout: ConstraintLayout
    /**
     * Bit set of pending changes: 0x1 is the whole infoViewData, 0x2 the view model, 0x4 through
     * 0x100 single infoViewData fields, and 0x200 a full invalidation. It starts as all ones, but
     * the constructor's invalidateAll replaces it with 0x200.
     */
    var dirtyFlags:Long = -1

    /**
     * Collects the layout's views into a 16-slot array, which the private constructor reads by
     * index; slots 10 to 15 are filled through viewIdMap.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIdMap)) {
    }

    private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>)
            : super(bindingComponent, view, bindings[9] as Button, bindings[1] as SimpleDraweeView, bindings[3] as TextView, bindings[2] as TextView, bindings[8] as ProgressBar, bindings[7] as TextView, bindings[5] as TextView, bindings[6] as TextView, bindings[4] as TextView) {
        // title views are only type-checked, they are not bound
        bindings[11] as TextView
        bindings[10] as TextView
        bindings[15] as TextView
        bindings[13] as TextView
        bindings[14] as TextView
        bindings[12] as TextView
        // Kept as a field because executeBindings sets its visibility.
        this.rootLayout = bindings[0] as ConstraintLayout
        // Clears the tags mapBindings used to locate each bound view.
        this.rootLayout.setTag(null)
        this.actionButton.setTag(null)
        this.imageView.setTag(null)
        this.barcodeView.setTag(null)
        this.nameView.setTag(null)
        this.progressBar.setTag(null)
        this.stockView.setTag(null)
        this.priceView.setTag(null)
        this.vatView.setTag(null)
        this.vendorCodeView.setTag(null)
        setRootTag(view)
        // Marks every view stale with bit 0x200 and schedules the first executeBindings.
        invalidateAll()
    }

    companion object {

        /**
         * Maps the six title view ids to bindings slots 10 to 15; these views have no binding
         * expressions.
         */
        @Nullable
        val viewIdMap: SparseIntArray?

        init {
            viewIdMap = SparseIntArray()
            viewIdMap!!.put(R.id.nomenclatureNameTitle, 10)
            viewIdMap.put(R.id.nomenclatureBarcodeTitle, 11)
            viewIdMap.put(R.id.textVendorCodeTitle, 12)
            viewIdMap.put(R.id.textSellingPriceTitle, 13)
            viewIdMap.put(R.id.textVatTitle, 14)
            viewIdMap.put(R.id.textRemainTitle, 15)
        }
    }

    /**
     * True while any dirty bit is set, including the initial invalidation.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Only slot 0 is registered, to infoViewData in executeBindings, so any other slot reports no
     * change.
     */
    public final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldId1: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeInfoViewData(localFieldObj as GoodInfoViewData?, localFieldId1)
            }
        }
        return false
    }

    /**
     * Each known field id sets its own bit so executeBindings refreshes only the views that read
     * that field. BR._all sets 0x1, which every text mask includes. Unknown ids set nothing and
     * return false.
     */
    private fun onChangeInfoViewData(infoViewData: GoodInfoViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 365) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 290) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 287) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 560) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 488) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 558) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 418) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller can tell the
     * variable does not belong to this layout.
     */
    public final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as GoodInfoViewModel?)
        } else {
            return false
        }
        return variableSet
    }

    /**
     * Bit 0x2 is in every view mask, so a new view model refreshes all views.
     */
    public final override fun setViewModel(ViewModel: GoodInfoViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the bits in one locked step means changes arriving during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val uriFromImageView: String?
        val nameText: String?
        val vatText: String?
        val priceText: String?
        val progressVisibility: Int
        val barcodeText: String?
        val stockText: String?
        var viewModelOnClickOnClickListener: OnClickListenerImpl?
        val vendorCodeText: String?

        val viewModel = this.viewModel

        // 0x3ff covers every input bit; when none is set, all values fall to the defaults in the
        // else branch and no view block below runs.
        if (dirtyFlags and 0x3ffL != 0L) {
            // The listener and the image depend only on the view model (0x2) or full invalidation
            // (0x200). With a null view model both become null, which clears the button listener
            // and passes null to bindImageUri.
            if (dirtyFlags and 0x202L != 0L && viewModel != null) {
                viewModelOnClickOnClickListener = clickListener
                if (viewModelOnClickOnClickListener == null) {
                    viewModelOnClickOnClickListener = OnClickListenerImpl()
                    clickListener = viewModelOnClickOnClickListener
                }
                viewModelOnClickOnClickListener.viewModel = viewModel
                val RootandroidContext = root.context
                val nomenclatureData = viewModel.nomenclatureData

                // The URI joins two string resources, a fixed path segment and the picture value;
                // with no picture it is null.
                uriFromImageView = if (nomenclatureData?.picture != null) {
                    RootandroidContext.resources.getString(R.string.base_url) +
                            RootandroidContext.resources.getString(R.string.base_api) +
                            "protected/pictures/" +
                            viewModel.nomenclatureData!!.picture}
                else null
            } else {
                viewModelOnClickOnClickListener = null
                uriFromImageView = null
            }

            val infoViewData = viewModel?.infoViewData
            // Re-points slot 0 at the current infoViewData on each pass, so field changes of a new
            // instance reach onFieldChange.
            updateRegistration(0, infoViewData)
            // Worked example: a change to field 290 sets only 0x8, and of all the masks only 0x20b
            // contains 0x8, so nameView alone is rewritten. A null infoViewData yields null text.
            nameText = if (dirtyFlags and 0x20bL != 0L && infoViewData != null) infoViewData.name else null
            vatText = if (dirtyFlags and 0x283L != 0L && infoViewData != null) infoViewData.vatText else null
            vendorCodeText = if (dirtyFlags and 0x223L != 0L && infoViewData != null) infoViewData.vendorCode else null
            priceText = if (dirtyFlags and 0x243L != 0L && infoViewData != null) infoViewData.price else null
            // Whenever this mask is hit, the progress bar gets GONE. The VISIBLE value in the else
            // branch is never applied, because the block that sets the bar needs this same mask.
            val visibilityFlags = dirtyFlags and 0x207L
            if (visibilityFlags != 0L) {
                if (visibilityFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x400L or 0x1000L
                }
                progressVisibility = View.GONE
            } else {
                progressVisibility = View.VISIBLE
            }
            barcodeText = if (dirtyFlags and 0x213L != 0L && infoViewData != null) infoViewData.barcode else null
            stockText = if (dirtyFlags and 0x303L != 0L && infoViewData != null) infoViewData.stock else null
        } else {
            stockText = null
            vendorCodeText = null
            uriFromImageView = null
            nameText = null
            vatText = null
            priceText = null
            progressVisibility = View.VISIBLE
            viewModelOnClickOnClickListener = null
            barcodeText = null
        }

        // Each block below runs only when its mask shares a bit with the captured flags, using the
        // same mask that guarded the computation of its value.
        if (dirtyFlags and 0x202L != 0L) {
            actionButton.setOnClickListener(viewModelOnClickOnClickListener)
            DataBindingAdapters.bindImageUri(imageView, uriFromImageView)
        }
        if (dirtyFlags and 0x207L != 0L) {
            actionButton.visibility = View.VISIBLE
            rootLayout.visibility = View.VISIBLE
            progressBar.visibility = progressVisibility
        }
        if (dirtyFlags and 0x213L != 0L) {
            TextViewBindingAdapter.setText(barcodeView, barcodeText)
        }
        if (dirtyFlags and 0x20bL != 0L) {
            TextViewBindingAdapter.setText(nameView, nameText)
        }
        if (dirtyFlags and 0x303L != 0L) {
            TextViewBindingAdapter.setText(stockView, stockText)
        }
        if (dirtyFlags and 0x243L != 0L) {
            TextViewBindingAdapter.setText(priceView, priceText)
        }
        if (dirtyFlags and 0x283L != 0L) {
            TextViewBindingAdapter.setText(vatView, vatText)
        }
        if (dirtyFlags and 0x223L != 0L) {
            TextViewBindingAdapter.setText(vendorCodeView, vendorCodeText)
        }
    }

    /**
     * Its viewModel is assigned in executeBindings before the instance is attached to
     * actionButton.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        var viewModel: GoodInfoViewModel? = null

        final override fun onClick(arg0: View) {
            // Wraps nomenclatureData as read at click time, not bind time, in a new Event.
            val viewModel = this.viewModel!!
            viewModel.navigationEvents.postValue(Event(viewModel.nomenclatureData))
        }
    }
}
