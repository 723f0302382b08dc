/*
 * Binds the give-order dialog layout to a GiveOnlineOrderViewModel and its
 * GiveOnlineOrderViewData. It puts the view data's text into the title view and wires confirm and
 * cancel taps to the view model through two cached click listeners. The view data is an observable
 * registered under local id 0. Its property changes, a new view model and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and writes
 * each view only when that view's mask overlaps them. Bit 1 is the whole view data, bit 2 the view
 * model, bits 4, 8 and 16 single view data properties, and bit 32 a full rebind. The visibilities
 * it writes are fixed values.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogOnlineOrderGiveBindingImpl private constructor(
   bindingComponent: DataBindingComponent?,
   root: View,
   bindings: Array<Any?>,
) : DialogOnlineOrderGiveBinding(bindingComponent, root, bindings[4] as Button,
		bindings[2] as TextView,
		bindings[3] as ProgressBar,
		bindings[1] as TextView) {
	@JvmField
	var mDirtyFlags: Long = -1L
	@JvmField
	var mViewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel: OnClickListenerImpl? =
			null

	@JvmField
	var mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel: OnClickListenerImpl1? =
			null

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

	public override fun executeBindings() {
		// Snapshot and clear under the lock, so updates that arrive mid-pass set new bits and
		// schedule another pass.
		var dirtyFlags = synchronized(this) {
			val flags = mDirtyFlags
			mDirtyFlags = 0L
			flags
		}
		val viewModel = mViewModel
		var viewModelViewDataText: String? = null
		var progressBarVisibility: Int
		var titleViewVisibility: Int
		var viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel:
				OnClickListenerImpl?
		var viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel:
				OnClickListenerImpl1?
		if ((dirtyFlags and 63L) != 0L) {
			var viewModelViewData: GiveOnlineOrderViewData? = null
			if (viewModel != null) {
				viewModelViewData = viewModel.viewData
			}
			// Re-observes the current view data under local id 0, replacing any earlier one, so
			// its property changes reach onChangeViewModelViewData.
			updateRegistration(0, viewModelViewData)
			// Mask 43 is bits 32, 8, 2 and 1, so the text is reread only on a full rebind, a new
			// view model, a whole view data change or the property tracked by bit 8.
			if ((dirtyFlags and 43L) != 0L && viewModelViewData != null) {
				viewModelViewDataText = viewModelViewData.text
			}
			progressBarVisibility = View.GONE
			if ((dirtyFlags and 39L) != 0L) {
				dirtyFlags = dirtyFlags or 0x400L
				titleViewVisibility = View.GONE
			} else {
				titleViewVisibility = View.VISIBLE
			}
			if ((dirtyFlags and 55L) != 0L) {
				dirtyFlags = dirtyFlags or 64L
				if ((dirtyFlags and 51L) != 0L) {
					dirtyFlags = dirtyFlags or 0x100L
				}
				if ((dirtyFlags and 51L) == 0L) {
					progressBarVisibility = View.VISIBLE
				}
			} else {
				progressBarVisibility = View.VISIBLE
			}
			// Mask 34 is bits 32 and 2, so listeners change only with a new view model or a full
			// rebind. A null view model leaves both null and clears the views' click listeners.
			if ((dirtyFlags and 34L) != 0L && viewModel != null) {
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel =
						mViewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel
				if (viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel == null) {
					viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel =
							OnClickListenerImpl()
					mViewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel =
							viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel
				}
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel.mValue = viewModel
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel =
						mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel
				if (viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel == null) {
					viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel =
							OnClickListenerImpl1()
					mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel =
							viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel
				}
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel.mValue = viewModel
			} else {
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel = null
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel = null
			}
		} else {
			viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel = null
			viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel = null
			titleViewVisibility = View.VISIBLE
			progressBarVisibility = View.VISIBLE
		}
		if ((dirtyFlags and 64L) != 0L && (dirtyFlags and 39L) != 0L) {
			dirtyFlags = dirtyFlags or 0x400L
		}
		if ((dirtyFlags and 55L) != 0L) {
			dirtyFlags = dirtyFlags or 0x1000L
		}
		if ((dirtyFlags and 34L) != 0L) {
			this.actionButton.setOnClickListener(viewModelConfirmAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel)
			this.messageView.setOnClickListener(viewModelCancelAndroidXBindingEventAndROOnlineOrdersGiveGiveOnlineOrderViewModel)
		}
		// Mask 55 is every input bit except 8.
		if ((dirtyFlags and 55L) != 0L) {
			this.actionButton.setVisibility(View.VISIBLE)
		}
		// Mask 51 is bits 32, 16, 2 and 1.
		if ((dirtyFlags and 51L) != 0L) {
			this.progressBar.setVisibility(progressBarVisibility)
		}
		// Mask 39 is bits 32, 4, 2 and 1.
		if ((dirtyFlags and 39L) != 0L) {
			this.titleView.setVisibility(titleViewVisibility)
		}
		// Example: a change reported only under bit 8 leaves flags at 8. That matches mask 43 but
		// none of 34, 39, 51 or 55, so only the title text is rewritten.
		if ((dirtyFlags and 43L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, viewModelViewDataText)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll(): Unit {
		synchronized(this) {
			// Bit 32 is in every mask used by executeBindings, so this forces all views and both
			// listeners to be rewritten.
			mDirtyFlags = 32L
		}
		requestRebind()
	}

	public override fun onFieldChange(
		localFieldId: Int,
		`object`: Any?,
		fieldId: Int,
	): Boolean {
		return when (localFieldId) {
			// Local id 0 is the view data registered in executeBindings; no other local id is
			// handled.
			0 -> onChangeViewModelViewData(`object`
					as GiveOnlineOrderViewData?, fieldId)
			else -> false
		}
	}

	// field ids of the view data's bindable properties
	private fun onChangeViewModelViewData(ViewData: GiveOnlineOrderViewData?, fieldId: Int): Boolean {
		when (fieldId) {
			// Id 0 reports a change to the whole view data and sets bit 1, which every view mask
			// except the listeners' mask 34 contains.
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 1L
				}
				return true
			}
			// Each recognised property id sets one bit: 4 feeds masks 39 and 55, 8 only mask 43,
			// and 16 masks 51 and 55.
			192 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 4L
				}
				return true
			}
			565 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 8L
				}
				return true
			}
			365 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 16L
				}
				return true
			}
		}
		// Unrecognised ids return false, so no rebind is scheduled.
		return false
	}

	override fun setVariable(variableId: Int, variableValue: Any?): Boolean = when (variableId) {
		// binding variable id of the view model
		BR.viewModel -> {
			setViewModel(variableValue as GiveOnlineOrderViewModel?)
			true
		}
		else -> false
	}

	override fun setViewModel(ViewModel: GiveOnlineOrderViewModel?): Unit {
		mViewModel = ViewModel
		synchronized(this) {
			// Bit 2 is in every mask, so a new view model refreshes listeners and all views.
			mDirtyFlags = mDirtyFlags or 2L
		}
		notifyPropertyChanged(BR.viewModel)
		// The new view model reaches the views only on the next executeBindings pass.
		super.requestRebind()
	}

	class OnClickListenerImpl : View.OnClickListener {
		@JvmField
		var mValue: GiveOnlineOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to messageView. mValue is assigned a non-null view model before the
			// listener is attached.
			mValue!!.progressEvent.postValue(Event(false))
		}

	}

	class OnClickListenerImpl1 : View.OnClickListener {
		@JvmField
		var mValue: GiveOnlineOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to actionButton as the confirm action.
			mValue!!.resultEvent.postValue(Event(Any()))
		}

	}

	companion object {
		@JvmField
		val sViewsWithIds = SparseIntArray().apply {
			// Puts the untagged textView3 at slot 5 of the six-slot bindings array.
			put(R.id.textView3, 5)
		}

	}

	init {
		// the view with index 5 is only type-checked, it is not bound
		bindings[5] as TextView
		// Clears the tags that mapBindings used to locate these views.
		this.actionButton.setTag(null)
		this.messageView.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		this.progressBar.setTag(null)
		this.titleView.setTag(null)
		setRootTag(root)
		// Starts the first full binding pass with bit 32.
		invalidateAll()
	}
}
