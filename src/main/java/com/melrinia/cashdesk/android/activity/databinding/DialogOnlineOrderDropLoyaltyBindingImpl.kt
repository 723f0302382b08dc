/*
 * Binds the drop-loyalty dialog layout to a DropLoyaltyFromOrderViewModel. The view model's
 * loading flag switches between showing the action button and the progress bar, and two cached
 * click listeners forward taps to the view model. setViewModel, invalidateAll and changes to the
 * observed loading flag each OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. Bit 1
 * is a loading change, bit 2 a new view model and bit 4 a full rebind.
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
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogOnlineOrderDropLoyaltyBindingImpl private constructor(
   bindingComponent: DataBindingComponent?,
   root: View,
   bindings: Array<Any?>,
) : DialogOnlineOrderDropLoyaltyBinding(bindingComponent, root, bindings[3] as Button,
		bindings[1] as TextView,
		bindings[2] as ProgressBar) {
	@JvmField
	var mDirtyFlags: Long = -1L
	@JvmField
	var mViewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel: OnClickListenerImpl? =
			null

	@JvmField
	var mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel: OnClickListenerImpl1? =
			null

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

	public override fun executeBindings() {
		// Reads and clears the flags in one locked step, so a change arriving while the views are
		// being written sets fresh bits and schedules another pass instead of being lost.
		var dirtyFlags = synchronized(this) {
			val flags = mDirtyFlags
			mDirtyFlags = 0L
			flags
		}
		val viewModel = mViewModel
		var viewModelLoading: ObservableBoolean? = null
		var viewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel:
				OnClickListenerImpl? = null
		var viewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel:
				OnClickListenerImpl1? = null
		var actionButtonVisibility = 0
		var progressBarVisibility = 0
		if ((dirtyFlags and 7L) != 0L) {
			// Listeners are refreshed only for a new view model or a full rebind (mask 6). With a
			// null view model both locals stay null, and the views lose their click listeners.
			if ((dirtyFlags and 6L) != 0L && viewModel != null) {
				viewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel =
						mViewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel
				if (viewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel == null) {
					viewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel =
							OnClickListenerImpl()
					mViewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel =
							viewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel
				}
				viewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel.mValue = viewModel
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel =
						mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel
				if (viewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel == null) {
					viewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel =
							OnClickListenerImpl1()
					mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel =
							viewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel
				}
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel.mValue = viewModel
			}
			if (viewModel != null) {
				viewModelLoading = viewModel.loading
			}
			// Observes the current loading flag under local id 0 so its changes reach
			// onFieldChange; passing null drops any earlier observation.
			updateRegistration(0, viewModelLoading)
			var viewModelLoadingGet = false
			if (viewModelLoading != null) {
				viewModelLoadingGet = viewModelLoading.get()
			}
			if ((dirtyFlags and 7L) != 0L) {
				if (viewModelLoadingGet) {
					dirtyFlags = dirtyFlags or 0x10L or 64L
				} else {
					dirtyFlags = dirtyFlags or 8L or 32L
				}
			}
			// Example: loading true gives a GONE action button and a VISIBLE progress bar; loading
			// false, or no view model, gives the reverse.
			actionButtonVisibility = if (viewModelLoadingGet) View.GONE else View.VISIBLE
			progressBarVisibility = if (viewModelLoadingGet) View.VISIBLE else View.GONE
		}
		if ((dirtyFlags and 6L) != 0L) {
			this.actionButton.setOnClickListener(viewModelConfirmAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel)
			this.messageView.setOnClickListener(viewModelDismissAndroidXBindingEventAndROOnlineOrdersDropLoyaltyDropLoyaltyFromOrderViewModel)
		}
		if ((dirtyFlags and 7L) != 0L) {
			this.actionButton.setVisibility(actionButtonVisibility)
			this.progressBar.setVisibility(progressBarVisibility)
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
			// Only bit 4 is set, but masks 6 and 7 both include it, so listeners and both
			// visibilities are rewritten.
			mDirtyFlags = 4L
		}
		requestRebind()
	}

	public override fun onFieldChange(
		localFieldId: Int,
		`object`: Any?,
		fieldId: Int,
	): Boolean {
		return when (localFieldId) {
			// Local id 0 is the loading flag registered in executeBindings and is the only one
			// handled.
			0 -> onChangeViewModelLoading(`object`
					as ObservableBoolean?, fieldId)
			else -> false
		}
	}

	private fun onChangeViewModelLoading(Observable: ObservableBoolean?, fieldId: Int): Boolean {
		when (fieldId) {
			// Field id 0 is the data binding id for a change to the whole observable, which is
			// what an ObservableBoolean reports when it is set.
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 1L
				}
				return true
			}
		}
		return false
	}

	override fun setVariable(variableId: Int, variableValue: Any?): Boolean = when (variableId) {
		// binding variable id of the view model
		BR.viewModel -> {
			setViewModel(variableValue as DropLoyaltyFromOrderViewModel?)
			true
		}
		else -> false
	}

	override fun setViewModel(ViewModel: DropLoyaltyFromOrderViewModel?): Unit {
		mViewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 2L
		}
		notifyPropertyChanged(BR.viewModel)
		// The new view model reaches the views only on the next executeBindings pass.
		super.requestRebind()
	}

	class OnClickListenerImpl : View.OnClickListener {
		@JvmField
		var mValue: DropLoyaltyFromOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to messageView. mValue is assigned a non-null view model before the
			// listener is attached, so the !! holds while it is attached.
			mValue!!.restoreResult.postValue(Event(false))
		}

	}

	class OnClickListenerImpl1 : View.OnClickListener {
		@JvmField
		var mValue: DropLoyaltyFromOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to actionButton as the confirm action.
			mValue!!.restore()
		}

	}

	companion object {
		@JvmField
		val sViewsWithIds = SparseIntArray().apply {
			// Gives the untagged textView3 slot 4 in the bindings array.
			put(R.id.textView3, 4)
		}

	}

	init {
		// the view with index 4 is only type-checked, it is not bound
		bindings[4] as TextView
		// Clears the tags that mapBindings used to locate these views.
		this.actionButton.setTag(null)
		this.messageView.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		this.progressBar.setTag(null)
		setRootTag(root)
		// Schedules the first full binding pass.
		invalidateAll()
	}
}
