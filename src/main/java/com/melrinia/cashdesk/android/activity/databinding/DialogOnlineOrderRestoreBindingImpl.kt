/*
 * Binds the restore-order dialog layout to a RestoreOnlineOrderViewModel. While the view model's
 * loading flag is true the progress bar replaces the action button, and two reused click listeners
 * send confirm and cancel taps to the view model. A new view model (bit 2), invalidateAll (bit 4)
 * and changes of the observed loading flag (bit 1) mark mDirtyFlags and request a rebind.
 * executeBindings consumes the marked bits and rewrites only the affected views.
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogOnlineOrderRestoreBindingImpl private constructor(
   bindingComponent: DataBindingComponent?,
   root: View,
   bindings: Array<Any?>,
) : DialogOnlineOrderRestoreBinding(bindingComponent, root, bindings[3] as Button,
		bindings[1] as TextView,
		bindings[2] as ProgressBar) {
	@JvmField
	var mDirtyFlags: Long = -1L
	@JvmField
	var mViewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel:
			OnClickListenerImpl? = null

	@JvmField
	var mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel:
			OnClickListenerImpl1? = null

	constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

	public override fun executeBindings() {
		// Taking and zeroing the flags together means a change during this pass sets new bits and
		// requests another pass.
		var dirtyFlags = synchronized(this) {
			val flags = mDirtyFlags
			mDirtyFlags = 0L
			flags
		}
		val viewModel = mViewModel
		var viewModelLoading: ObservableBoolean? = null
		var viewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel:
				OnClickListenerImpl1? = null
		var viewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel:
				OnClickListenerImpl? = null
		var actionButtonVisibility = 0
		var progressBarVisibility = 0
		if ((dirtyFlags and 7L) != 0L) {
			// Mask 6 means a new view model or a full rebind. Without a view model both listener
			// locals remain null, and the later setOnClickListener calls remove any previous
			// listeners.
			if ((dirtyFlags and 6L) != 0L && viewModel != null) {
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel =
						mViewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel
				if (viewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel == null) {
					viewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel =
							OnClickListenerImpl()
					mViewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel =
							viewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel
				}
				viewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel.mValue = viewModel
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel =
						mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel
				if (viewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel == null) {
					viewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel =
							OnClickListenerImpl1()
					mViewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel =
							viewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel
				}
				viewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel.mValue = viewModel
			}
			if (viewModel != null) {
				viewModelLoading = viewModel.loading
			}
			// Observes the loading flag under local id 0; a null flag stops observation of the
			// earlier one.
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
			// Example: loading true hides the action button and shows the progress bar; false or a
			// missing view model shows the button and hides the bar.
			actionButtonVisibility = if (viewModelLoadingGet) View.GONE else View.VISIBLE
			progressBarVisibility = if (viewModelLoadingGet) View.VISIBLE else View.GONE
		}
		if ((dirtyFlags and 6L) != 0L) {
			this.actionButton.setOnClickListener(viewModelConfirmAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel)
			this.messageView.setOnClickListener(viewModelCancelAndroidXBindingEventAndROOnlineOrdersRestoreRestoreOnlineOrderViewModel)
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
			// Bit 4 lies inside masks 6 and 7, so every view and listener is rewritten.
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
			// Local id 0 is the only observed object, the loading flag.
			0 -> onChangeViewModelLoading(`object`
					as ObservableBoolean?, fieldId)
			else -> false
		}
	}

	private fun onChangeViewModelLoading(Observable: ObservableBoolean?, fieldId: Int): Boolean {
		when (fieldId) {
			// Field id 0 signals that the whole ObservableBoolean changed, which its setter
			// reports; other ids are ignored.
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
			setViewModel(variableValue as RestoreOnlineOrderViewModel?)
			true
		}
		else -> false
	}

	override fun setViewModel(ViewModel: RestoreOnlineOrderViewModel?): Unit {
		mViewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 2L
		}
		notifyPropertyChanged(BR.viewModel)
		// Views change only during the next executeBindings pass.
		super.requestRebind()
	}

	class OnClickListenerImpl : View.OnClickListener {
		@JvmField
		var mValue: RestoreOnlineOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to messageView as the cancel action. mValue is assigned a non-null view
			// model before attachment, so the !! holds while it is attached.
			mValue!!.restoreEvents.postValue(Event(false))
		}

	}

	class OnClickListenerImpl1 : View.OnClickListener {
		@JvmField
		var mValue: RestoreOnlineOrderViewModel? = null

		override fun onClick(view: View): Unit {
			// Attached to actionButton as the confirm action.
			mValue!!.restore()
		}

	}

	companion object {
		@JvmField
		val sViewsWithIds = SparseIntArray().apply {
			// Gives the untagged textView3 slot 4.
			put(R.id.textView3, 4)
		}

	}

	init {
		// the view with index 4 is only type-checked, it is not bound
		bindings[4] as TextView
		// Clears the tags mapBindings used to find these views.
		this.actionButton.setTag(null)
		this.messageView.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		this.progressBar.setTag(null)
		setRootTag(root)
		// Requests the first full binding pass.
		invalidateAll()
	}
}
