/*
 * Binds the loyalty-card scan layout to a ScanLoyaltyViewModel. setViewModel, the observed loading
 * flag and the observed view data each set a bit in mDirtyFlags, and requestRebind later runs
 * executeBindings, which reads and clears those bits under the lock and updates only the views
 * whose bits are set. Bit 0x1 is the loading flag, 0x2 any view-data change, 0x4 a new view model,
 * 0x8 and 0x10 the view-data fields with ids 112 and 111, and 0x20 a full invalidation. Text typed
 * into codeInput flows back through codeInputTextAttrChanged into the view data, so the input
 * works in both directions. The init block clears the view tags and calls invalidateAll, which
 * queues the first full bind.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.utils.UiUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The array from mapBindings holds views by slot: 0 is the root layout, 1 to 4 are the views with
 * bindings, and 5 and 6 are the preview and flashlight views registered in sViewsWithIds; the
 * casts fail if the layout does not match these slots.
 */
class FragmentLoyaltyScanBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any>
) : FragmentLoyaltyScanBinding(component, view, 
    os[3] as Button, os[6] as FloatingActionButton,
    os[2] as TextInputEditText, os[1] as TextInputLayout, os[4] as ProgressBar,
    os[5] as PreviewView) {

	override fun executeBindings() {
		// Copying and zeroing the flags in one synchronized block means a change reported during
		// this pass sets fresh bits for the next pass instead of being lost.
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val viewModel = viewModel
		var androidxDatabindingViewDataBindingSafeUnboxViewModelReceiptTypeButtonScanUIInt: Drawable? = null
		var androidxDatabindingViewDataBindingSafeUnboxViewModelReceiptTypeButtonScanUIInt0: ColorStateList? = null
		var viewModelOnSubmitListener: OnClickListenerImpl? = null
		var viewModelReceiptTypeButtonScanUIBoolean0 = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt = 0
		var androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt0 = 0
		var viewModelCardNumber: String? = null
		var viewModelErrorMessage: String? = null
		// 0x3f covers all six flag bits, and no value is read when none is set. Each inner mask
		// lists the bits its values depend on; for example, 0x24 is a new view model (0x4) or a
		// full invalidation (0x20).
		if ((dirtyFlags and 0x3fL) != 0L) {
			if ((dirtyFlags and 0x24L) != 0L) {
				var viewModelReceiptType: ReceiptType? = null
				if (viewModel != null) {
					viewModelReceiptType = viewModel.receiptType
					// The listener object is cached, and only its target view model is swapped, so
					// each rebind passes the same instance; with a null view model the local stays
					// null and the button's click listener is removed below.
					var listener = mViewModelOnSubmitListener
					if (listener == null) {
						listener = OnClickListenerImpl()
						mViewModelOnSubmitListener = listener
					}
					listener.value = viewModel
					viewModelOnSubmitListener = listener
				}
				// When there is no view model, both UiUtils calls are passed a null receipt type.
				androidxDatabindingViewDataBindingSafeUnboxViewModelReceiptTypeButtonScanUIInt = UiUtils.getButtonSelectorDrawable(viewModelReceiptType, root.context)
				androidxDatabindingViewDataBindingSafeUnboxViewModelReceiptTypeButtonScanUIInt0 = UiUtils.getButtonTextColorStateList(viewModelReceiptType, root.context)
			}
			if ((dirtyFlags and 0x25L) != 0L) {
				val viewModelLoading = viewModel?.loading
				// Registering slot 0 makes changes to the ObservableBoolean arrive in
				// onFieldChange with localFieldId 0.
				updateRegistration(0, viewModelLoading)
				// A missing view model or a missing flag counts as not loading, so the button
				// shows and codeLayout stays enabled.
				val viewModelLoadingBoolean = viewModelLoading?.get() ?: false
				dirtyFlags = if (viewModelLoadingBoolean) {
					dirtyFlags or 0x80L or 0x200L or 0x800L
				} else {
					dirtyFlags or 0x40L or 0x100L or 0x400L
				}
				viewModelReceiptTypeButtonScanUIBoolean0 = !viewModelLoadingBoolean
				// progress bar is shown and the action button hidden while loading
				androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt = if (viewModelLoadingBoolean) View.VISIBLE else View.GONE
				androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt0 = if (viewModelLoadingBoolean) View.GONE else View.VISIBLE
			}
			if ((dirtyFlags and 0x3eL) != 0L) {
				val viewModelViewData = viewModel?.viewData
				// Slot 1 watches the view data object itself, and its property changes land in
				// onChangeViewModelViewData.
				updateRegistration(1, viewModelViewData)
				// cardNumber is read only under 0x36 (any view-data change, field 111, new model
				// or full bind), and errorMessage under 0x2e with field 112. A change to one field
				// therefore does not rewrite the other view.
				if ((dirtyFlags and 0x36L) != 0L && viewModelViewData != null) {
					viewModelCardNumber = viewModelViewData.cardNumber
				}
				if ((dirtyFlags and 0x2eL) != 0L && viewModelViewData != null) {
					viewModelErrorMessage = viewModelViewData.errorMessage
				}
			}
		}
		if ((dirtyFlags and 0x24L) != 0L) {
			ViewBindingAdapter.setBackground(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxViewModelReceiptTypeButtonScanUIInt)
			this.actionButton.setOnClickListener(viewModelOnSubmitListener)
			this.actionButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelReceiptTypeButtonScanUIInt0)
		}
		if ((dirtyFlags and 0x25L) != 0L) {
			this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt0)
			// The input layout is disabled whenever loading is true.
			this.codeLayout.setEnabled(viewModelReceiptTypeButtonScanUIBoolean0)
			this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt)
		}
		if ((dirtyFlags and 0x36L) != 0L) {
			TextViewBindingAdapter.setText(this.codeInput, viewModelCardNumber)
		}
		// The text watcher is attached only on a full invalidation (0x20), such as the one from
		// init, and not on ordinary rebinds.
		if ((0x20L and dirtyFlags) != 0L) {
			TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputTextAttrChanged)
		}
		if ((dirtyFlags and 0x2eL) != 0L) {
			DataBindingAdapters.bindErrorText(this.codeLayout, viewModelErrorMessage)
		}
	}
	override fun invalidateAll() {
		synchronized(this) {
			// 0x20 is part of every mask tested in executeBindings, so the next pass refreshes
			// every bound view and reattaches the text watcher.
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
	 * Returns false for any variable id other than BR.viewModel, leaving the binding unchanged; a
	 * value of the wrong type fails the cast.
	 */
	override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
		var variableSet = true
		if (BR.viewModel == variableId) {
			setViewModel(variable as ScanLoyaltyViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}
	/**
	 * Bit 0x4 is in every branch mask except the text-watcher one, so a new view model refreshes
	 * the listener, colours, loading state and both texts.
	 */
	override fun setViewModel(ViewModel: ScanLoyaltyViewModel?) {
		this.mViewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x4L
		}
		notifyPropertyChanged(BR.viewModel)
		super.requestRebind()
	}
	/**
	 * Returning true means the change was recognised and a dirty bit was set, so a rebind follows;
	 * unknown slots return false.
	 */
	override fun onFieldChange(localFieldId: Int, variableObject: Any?, fieldId: Int): Boolean {
		return when (localFieldId) {
			0 -> {
				variableObject as ObservableBoolean?
				onChangeViewModelLoading(fieldId)
			}
			1 -> {
				variableObject as ScanLoyaltyViewData?
				onChangeViewModelViewData(fieldId)
			}
			else -> {
				false
			}
		}
	}
	/**
	 * Reads the current text back from codeInput and stores it in the view data; if there is no
	 * view model or no view data, the typed text is dropped.
	 */
	val codeInputTextAttrChanged: InverseBindingListener = InverseBindingListener { val textString = TextViewBindingAdapter.getTextString(codeInput)
		val viewModel = viewModel
		
		if (viewModel != null) {
			val viewData = viewModel.viewData
			
			if (viewData != null) {
				// setting the card number also clears the error message
				viewData.cardNumber = textString
			}
		}
	}
	private fun onChangeViewModelLoading(fieldId: Int) : Boolean {
		// Only the catch-all BR._all id is handled, because the observed value is a single
		// boolean.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x1L
			}
			return true
		}
		return false
	}
	/**
	 * Field id 0 marks all view-data views dirty (0x2), 112 marks only the error bit (0x8), and
	 * 111 marks only the card-number bit (0x10), so typing a card number rewrites just the input
	 * text.
	 */
	fun onChangeViewModelViewData(fieldId: Int) : Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x2L
				}
				return true
			}
			112 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x8L
				}
				return true
			}
			111 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x10L
				}
				return true
			}
		}
		return false
	}
	/**
	 * Starts with every bit set, but the init block below runs after this initializer and replaces
	 * the value with 0x20.
	 */
	var mDirtyFlags = -0x1L
	var mViewModelOnSubmitListener: OnClickListenerImpl? = null
	class OnClickListenerImpl : View.OnClickListener{
		var value: ScanLoyaltyViewModel? = null
		override
		fun onClick(arg0: View) {
			// Forwards the click to the view model stored on this listener by executeBindings.
			this.value!!.onSubmit(arg0)
		}
	}
    constructor(view: View, DataBindingComponent: DataBindingComponent?) : this(DataBindingComponent,
            view,  ViewDataBinding.mapBindings(DataBindingComponent, view, 9, sIncludes, sViewsWithIds))
    
    /**
     * Clears the layout tags that mapBindings used to locate the bound views, links the root view
     * to this binding, and queues the first full bind.
     */
    init {
        this.actionButton.setTag(null)
        this.codeInput.setTag(null)
        this.codeLayout.setTag(null)
        val root0 = os[0] as ConstraintLayout
        root0.setTag(null)
        this.progressBar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
    companion object {
        private val sIncludes = null
        /**
         * Maps the ids of views that have no binding expressions to their slots in the mapped
         * array, so mapBindings can still hand them to the constructor.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.scanPreviewView, 5)
            sViewsWithIds.put(R.id.flashlightButton, 6)
            sViewsWithIds.put(R.id.layoutGroup, 7)
            sViewsWithIds.put(R.id.titleTextView, 8)
        }
    }
}
