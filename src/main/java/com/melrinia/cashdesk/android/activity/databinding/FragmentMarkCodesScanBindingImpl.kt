/*
 * Binds the mark-code scan layout to a MarkCodesScanViewModel, which holds a list of items to scan
 * and a current index. Two LiveData values (the current item and the latest scan result) and an
 * observable view data object report changes to onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings then reads and clears those bits and refreshes only the views that depend on
 * them. The bits are 0x1 current item, 0x2 scan result, 0x4 any view-data change, 0x8 new view
 * model, 0x10 view-data field 6 and 0x20 full invalidation. Clicks go through two cached listener
 * objects: one calls the view model, and the other navigates to the mark-action dialog.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewData
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.getbase.floatingactionbutton.FloatingActionButton
import java.math.BigDecimal

/**
 * Slots 0 to 5 of the mapped array are the root and the five views with bindings, and slots 6 and
 * 7 are the preview and flashlight views from sViewsWithIds; the casts fail if the layout changes.
 */
class FragmentMarkCodesScanBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any>
) : FragmentMarkCodesScanBinding(component, view, 
    os[4] as Button, os[1] as TextView,
    os[2] as TextView, os[7] as FloatingActionButton,
    os[5] as TextView, os[3] as TextView,
    os[6] as PreviewView) {

	override fun executeBindings() {
		// Reading and clearing the flags atomically lets observers that fire during this pass
		// queue another rebind.
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val viewModel = mViewModel
		var viewModelViewDataText: String? = null
		var confirmButtonText: String? = null
		var viewModelCurrentItemDescription: String? = null
		var androidxDatabindingViewDataBindingSafeUnboxViewModelScanResultLiveScanResultLiveBoolean = false
		var textScanResultLive: String? = null
		var viewModelCodeCountText: String? = null
		var markActionListener: OnClickListenerImpl? = null
		var confirmListener: OnClickListenerImpl1? = null
		if ((dirtyFlags and 0x3fL) != 0L) {
			if ((dirtyFlags and 0x2bL) != 0L) {
				val viewModelCurrentItemLive = viewModel?.currentItemLive
				val viewModelScanResultLive = viewModel?.scanResultLive
				// Slots 0 and 1 observe the two LiveData values, and their updates arrive in
				// onFieldChange under those slot numbers; the values read here are the ones
				// current at bind time.
				updateLiveDataRegistration(0, viewModelCurrentItemLive)
				updateLiveDataRegistration(1, viewModelScanResultLive)
				val viewModelCurrentItem: OnlineOrderItem? = viewModelCurrentItemLive?.value
				var viewModelScanResult: String? = viewModelScanResultLive?.value
				// 0x29 is the current item (0x1), a new view model (0x8) or a full bind (0x20).
				if ((dirtyFlags and 0x29L) != 0L) {
					if (viewModel != null) {
						val viewModelContext = viewModel.context
						// "next" while items remain after the current one, otherwise "done"
						confirmButtonText = if (viewModelCurrentItem != null && viewModel.currentIndex != viewModel.itemsForScan.size - 1) {
							viewModelContext.getString(R.string.next)
						} else {
							viewModelContext.getString(R.string.done)
						}
					}
					viewModelCurrentItemDescription = viewModelCurrentItem?.description
				}
				// Under 0x2a, the confirm button is enabled only once a scan result exists, and
				// the status text falls back to the not-scanned string. Without a view model, the
				// button stays disabled and the text stays null.
				if ((dirtyFlags and 0x2aL) != 0L && viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelScanResultLiveScanResultLiveBoolean = viewModelScanResult != null
					if (viewModelScanResult == null) {
						viewModelScanResult = viewModel.context.getString(R.string.not_scanned)
					}
					textScanResultLive = viewModelScanResult
				}
				if (viewModel != null) {
					// For example, quantity 3.00 leaves remainder 0, so three codes are needed and
					// the title reads 1/3 when currentCodeCount is 1; quantity 2.5 or a weight
					// item needs one code, giving 1/1. The text is rebuilt only under 0x2b, so a
					// change to currentCodeCount alone does not refresh it.
					viewModelCodeCountText = if (viewModelCurrentItem != null) {
						// whole non-weight items other than PPE and OSU need one code per unit
						val viewModelCurrentCodeTotal = if (!viewModelCurrentItem.isWeightMark()
							&& viewModelCurrentItem.markType != MarkType.PPE
							&& viewModelCurrentItem.markType != MarkType.OSU
							&& viewModelCurrentItem.quantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
							viewModelCurrentItem.quantity.toInt()
						} else {
							1
						}
						"${viewModel.currentCodeCount}/$viewModelCurrentCodeTotal"
					} else {
						""
					}
				}
			}
			// Both listeners are cached across rebinds and only receive the current view model;
			// with no view model the locals stay null and both click handlers are removed below.
			if ((dirtyFlags and 0x28L) != 0L && viewModel != null) {
				var listener = mMarkActionListener
				if (listener == null) {
					listener = OnClickListenerImpl()
					mMarkActionListener = listener
				}
				listener.value = viewModel
				markActionListener = listener
				var listener1 = mConfirmListener
				if (listener1 == null) {
					listener1 = OnClickListenerImpl1()
					mConfirmListener = listener1
				}
				listener1.value = viewModel
				confirmListener = listener1
			}
			// 0x3c covers any view-data change, field 6 (0x10), a new model or a full bind, and
			// slot 2 observes the view data object.
			if ((dirtyFlags and 0x3cL) != 0L) {
				val viewModelViewData = viewModel?.viewData
				updateRegistration(2, viewModelViewData)
				if (viewModelViewData != null) {
					viewModelViewDataText = viewModelViewData.text
				}
			}
		}
		if ((dirtyFlags and 0x2aL) != 0L) {
			this.confirmButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelScanResultLiveScanResultLiveBoolean)
			TextViewBindingAdapter.setText(this.statusText, textScanResultLive)
		}
		if ((dirtyFlags and 0x28L) != 0L) {
			this.confirmButton.setOnClickListener(confirmListener)
			// Tapping the count text opens the mark-action dialog through OnClickListenerImpl.
			this.countText.setOnClickListener(markActionListener)
		}
		if ((dirtyFlags and 0x29L) != 0L) {
			TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText)
			TextViewBindingAdapter.setText(this.subtitleText, viewModelCurrentItemDescription)
		}
		if ((dirtyFlags and 0x2bL) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, viewModelCodeCountText)
		}
		if ((dirtyFlags and 0x3cL) != 0L) {
			TextViewBindingAdapter.setText(this.countText, viewModelViewDataText)
		}
	}
	override fun invalidateAll() {
		synchronized(this) {
			// Every mask in executeBindings includes 0x20, so the next pass re-reads both LiveData
			// values and rebinds all views.
			mDirtyFlags = 0x20L
		}
		requestRebind()
	}
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}
	/**
	 * Accepts only BR.viewModel and reports false for any other id.
	 */
	override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
		var variableSet = true
		if (BR.viewModel == variableId) {
			setViewModel(variable as MarkCodesScanViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}
	/**
	 * Bit 0x8 is part of every branch mask, so replacing the view model re-registers the observers
	 * and refreshes all views and listeners.
	 */
	override fun setViewModel(ViewModel: MarkCodesScanViewModel?) {
		this.mViewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x8L
		}
		notifyPropertyChanged(BR.viewModel)
		super.requestRebind()
	}
	/**
	 * Dispatches by observer slot: 0 is the current item, 1 the scan result and 2 the view data.
	 */
	override fun onFieldChange(localFieldId: Int, variableObject: Any?, fieldId: Int): Boolean {
		return when (localFieldId) {
			0 -> {
				variableObject as LiveData<*>?
				onChangeViewModelCurrentItemLive(fieldId)
			}
			1 -> {
				variableObject as LiveData<*>?
				onChangeViewModelScanResultLive(fieldId)
			}
			2 -> {
				variableObject as MarkCodesScanViewData?
				onChangeViewModelViewData(fieldId)
			}
			else -> {
				false
			}
		}
	}
	/**
	 * LiveData changes arrive as BR._all and set bit 0x1, which refreshes the title, subtitle and
	 * confirm text.
	 */
	private fun onChangeViewModelCurrentItemLive(fieldId: Int) : Boolean {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x1L
			}
			return true
		}
		return false
	}
	/**
	 * Bit 0x2 refreshes the confirm button's enabled state, the status text and the count title.
	 */
	fun onChangeViewModelScanResultLive(fieldId: Int) : Boolean {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x2L
			}
			return true
		}
		return false
	}
	/**
	 * Field id 0 marks the view-data view dirty (0x4), and field 6 sets 0x10; both feed only
	 * countText.
	 */
	fun onChangeViewModelViewData(fieldId: Int) : Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x4L
				}
				return true
			}
			6 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x10L
				}
				return true
			}
		}
		return false
	}
	/**
	 * The all-ones start value is overwritten by invalidateAll in the init block below.
	 */
	var mDirtyFlags = -0x1L
	var mMarkActionListener: OnClickListenerImpl? = null
	var mConfirmListener: OnClickListenerImpl1? = null
	/**
	 * Sends confirm clicks to the view model set by the latest executeBindings.
	 */
	class OnClickListenerImpl1 : View.OnClickListener{
		var value: MarkCodesScanViewModel? = null
		override
		fun onClick(arg0: View) {
			this.value!!.onConfirmClick(arg0)
		}
	}
	class OnClickListenerImpl : View.OnClickListener{
		var value: MarkCodesScanViewModel? = null
		override
		fun onClick(arg0: View) {
			// Gets the NavController from the clicked view and passes the current item's
			// description to the dialog destination; the description is null when no item is
			// loaded.
			val viewModel = this.value!!
			val controller: NavController = arg0.findNavController()
			val description = viewModel.currentItemLive.value?.description
			val dialog = MarkCodesScanFragmentDirections.actionMarkCodesScanFragmentToMarkActionDialog(description)
			controller.navigate(dialog)
		}
	}
    constructor(view: View, DataBindingComponent: DataBindingComponent?) : this(DataBindingComponent,
            view,  ViewDataBinding.mapBindings(DataBindingComponent, view, 10, sIncludes, sViewsWithIds))
    
    /**
     * Clears the mapping tags on the bound views and the root, ties the root to this binding, and
     * queues the first full bind.
     */
    init {
        this.confirmButton.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.countText.setTag(null)
        this.statusText.setTag(null)
        val root0 = os[0] as ConstraintLayout
        root0.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
    companion object {
        private val sIncludes = null
        /**
         * Views without binding expressions are found by id and placed in slots 6 to 9 of the
         * mapped array.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.scanPreviewView, 6)
            sViewsWithIds.put(R.id.flashlightButton, 7)
            sViewsWithIds.put(R.id.layoutGroup, 8)
            sViewsWithIds.put(R.id.titleTextView, 9)
        }
    }
}
