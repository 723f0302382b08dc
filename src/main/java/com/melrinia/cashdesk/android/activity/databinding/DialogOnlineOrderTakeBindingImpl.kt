/*
 * Binds the take-order dialog layout to a TakeOnlineOrderViewModel and its observable
 * TakeOnlineOrderViewData. The progress bar follows the view data's loading flag, and the title
 * shows the error message only while failed is true. The action button appears only when neither
 * loading nor failed is true. Confirm and cancel taps reach the view model through two click
 * listeners that are created once and retargeted on each rebind. View data property changes, a new
 * view model and invalidateAll set bits 1 to 32 in mDirtyFlags. executeBindings takes and clears
 * them and writes each view only when its mask overlaps.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogOnlineOrderTakeBindingImpl private constructor(
   bindingComponent: DataBindingComponent?,
   root: View,
   bindings: Array<Any?>,
) : DialogOnlineOrderTakeBinding(bindingComponent, root, bindings[4] as Button,
		bindings[2] as TextView,
		bindings[3] as ProgressBar,
		bindings[1] as TextView) {
	@JvmField
	var mDirtyFlags: Long = -1L
	@JvmField
	var mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel:
			OnClickListenerImpl? = null

	@JvmField
	var mViewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel:
			OnClickListenerImpl1? = null

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

	public override fun executeBindings() {
		// Snapshot and clear under the lock, so updates arriving mid-pass set new bits and
		// schedule another pass.
		var dirtyFlags = synchronized(this) {
			val flags = mDirtyFlags
			mDirtyFlags = 0L
			flags
		}
		val viewModel = mViewModel
		var viewModelViewDataErrorMessage: String? = null
		var viewModelViewData: TakeOnlineOrderViewData?
		var viewModelViewDataFailed: Boolean
		var viewModelViewDataLoading: Boolean
		var viewModelViewDataFailedViewVISIBLEViewGONE: Int
		var viewModelLoadingViewVISIBLEViewGONE: Int
		var viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel:
				OnClickListenerImpl?
		var viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel:
				OnClickListenerImpl1?
		if ((dirtyFlags and 63L) != 0L) {
			// Mask 34 is bits 32 and 2, so listeners are rebuilt only for a new view model or a
			// full rebind. Without a view model they stay null and the views' listeners are
			// cleared.
			if ((dirtyFlags and 34L) != 0L && viewModel != null) {
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel =
						mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel
				if (viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel == null) {
					viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel =
							OnClickListenerImpl()
					mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel =
							viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel
				}
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel.mValue = viewModel
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel =
						mViewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel
				if (viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel == null) {
					viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel =
							OnClickListenerImpl1()
					mViewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel =
							viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel
				}
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel.mValue = viewModel
			} else {
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel = null
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel = null
			}
			viewModelViewData = null
			if (viewModel != null) {
				viewModelViewData = viewModel.viewData
			}
			// Keeps local id 0 pointed at the current view data; null stops observing the previous
			// one.
			updateRegistration(0, viewModelViewData)
			// Mask 43 is bits 32, 8, 2 and 1.
			if ((dirtyFlags and 43L) != 0L && viewModelViewData != null) {
				viewModelViewDataErrorMessage = viewModelViewData.errorMessage
			}
			// Mask 39 is bits 32, 4, 2 and 1 and governs the title's visibility: VISIBLE when
			// failed, GONE otherwise or when there is no view data.
			if ((dirtyFlags and 39L) != 0L) {
				viewModelViewDataFailed = false
				if (viewModelViewData != null) {
					viewModelViewDataFailed = viewModelViewData.failed
				}
				if (viewModelViewDataFailed) {
					dirtyFlags = dirtyFlags or 0x800L
				} else {
					dirtyFlags = dirtyFlags or 0x400L
				}
				viewModelViewDataFailedViewVISIBLEViewGONE = if (viewModelViewDataFailed) View.VISIBLE else View.GONE
			} else {
				viewModelViewDataFailed = false
				viewModelViewDataFailedViewVISIBLEViewGONE = View.VISIBLE
			}
			// Mask 55 is every input bit except 8. The loading flag read here drives both the
			// progress bar and the action button.
			if ((dirtyFlags and 55L) != 0L) {
				viewModelViewDataLoading = false
				if (viewModelViewData != null) {
					viewModelViewDataLoading = viewModelViewData.loading
				}
				if (viewModelViewDataLoading) {
					dirtyFlags = dirtyFlags or 128L
				} else {
					dirtyFlags = dirtyFlags or 64L
				}
				if ((dirtyFlags and 51L) != 0L) {
					dirtyFlags = dirtyFlags or (if (viewModelViewDataLoading) 512L else 256L)
				}
				// Mask 51 is bits 32, 16, 2 and 1: the progress bar is VISIBLE while loading and
				// GONE otherwise.
				if ((dirtyFlags and 51L) != 0L) {
					viewModelLoadingViewVISIBLEViewGONE = if (viewModelViewDataLoading) View.VISIBLE else View.GONE
				} else {
					viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE
				}
			} else {
				viewModelViewDataLoading = false
				viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE
			}
		} else {
			viewModelViewData = null
			viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel = null
			viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel = null
			viewModelViewDataFailed = false
			viewModelViewDataFailedViewVISIBLEViewGONE = View.VISIBLE
			viewModelViewDataLoading = false
			viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE
		}
		// while not loading, the failed flag decides the action button visibility
		if ((dirtyFlags and 64L) != 0L) {
			if (viewModelViewData != null) {
				// Rereads failed because it is still false here when only loading-related bits,
				// such as 16, are dirty.
				viewModelViewDataFailed = viewModelViewData.failed
			}
			if ((dirtyFlags and 39L) != 0L) {
				dirtyFlags = dirtyFlags or (if (!viewModelViewDataFailed) 1024L else 2048L)
			}
		}
		var actionButtonVisibility = 0
		if ((dirtyFlags and 55L) != 0L) {
			if (viewModelViewDataLoading) {
				// Loading counts as failed here, so the button hides while loading. Example:
				// loading true gives GONE, loading false with failed false gives VISIBLE, and
				// loading false with failed true gives GONE.
				viewModelViewDataFailed = true
			}
			dirtyFlags = dirtyFlags or (if (viewModelViewDataFailed) 8192L else 4096L)
			actionButtonVisibility = if (!viewModelViewDataFailed) View.VISIBLE else View.GONE
		}
		if ((dirtyFlags and 34L) != 0L) {
			this.actionButton.setOnClickListener(viewModelConfirmAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel)
			this.messageView.setOnClickListener(viewModelCancelAndroidXBindingEventAndROOnlineOrdersTakeOrderTakeOnlineOrderViewModel)
		}
		if ((dirtyFlags and 55L) != 0L) {
			this.actionButton.setVisibility(actionButtonVisibility)
		}
		if ((dirtyFlags and 51L) != 0L) {
			this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE)
		}
		if ((dirtyFlags and 39L) != 0L) {
			this.titleView.setVisibility(viewModelViewDataFailedViewVISIBLEViewGONE)
		}
		// The error text is rewritten whether or not the title is visible; a missing view data
		// writes null.
		if ((dirtyFlags and 43L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, viewModelViewDataErrorMessage)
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
			// Bit 32 is part of every mask, so all views and both listeners are rewritten.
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
			// Local id 0 is the only observed object, the view data registered in executeBindings.
			0 -> onChangeViewModelViewData(`object`
					as TakeOnlineOrderViewData?, fieldId)
			else -> false
		}
	}

	// field ids of the view data's bindable properties
	private fun onChangeViewModelViewData(ViewData: TakeOnlineOrderViewData?, fieldId: Int): Boolean {
		when (fieldId) {
			// Id 0 reports a change to the whole view data and sets bit 1, which every view mask
			// except the listeners' mask 34 contains.
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 1L
				}
				return true
			}
			// Each remaining recognised id sets one bit. Bit 4 feeds masks 39 and 55 (title
			// visibility and action button), bit 8 only mask 43 (error text), and bit 16 masks 51
			// and 55 (progress bar and action button).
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
			setViewModel(variableValue as TakeOnlineOrderViewModel?)
			true
		}
		else -> false
	}

	override fun setViewModel(ViewModel: TakeOnlineOrderViewModel?): Unit {
		mViewModel = ViewModel
		synchronized(this) {
			// Bit 2 is in every mask, so a new view model refreshes listeners and all views.
			mDirtyFlags = mDirtyFlags or 2L
		}
		notifyPropertyChanged(BR.viewModel)
		// Views change only on the following executeBindings pass.
		super.requestRebind()
	}

	class OnClickListenerImpl : View.OnClickListener {
		@JvmField
		var mValue: TakeOnlineOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to actionButton. mValue is assigned a non-null view model before the
			// listener is attached, so the !! holds while it is attached.
			mValue!!.take()
		}

	}

	class OnClickListenerImpl1 : View.OnClickListener {
		@JvmField
		var mValue: TakeOnlineOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to messageView as the cancel action.
			mValue!!.takeResult.postValue(Event(false))
		}

	}

	companion object {
		@JvmField
		val sViewsWithIds = SparseIntArray().apply {
			// Places the untagged textView3 in slot 5.
			put(R.id.textView3, 5)
		}

	}

	init {
		// the view with index 5 is only type-checked, it is not bound
		bindings[5] as TextView
		// Clears the tags mapBindings used to locate these views.
		this.actionButton.setTag(null)
		this.messageView.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		this.progressBar.setTag(null)
		this.titleView.setTag(null)
		setRootTag(root)
		// Requests the first full binding pass.
		invalidateAll()
	}
}
