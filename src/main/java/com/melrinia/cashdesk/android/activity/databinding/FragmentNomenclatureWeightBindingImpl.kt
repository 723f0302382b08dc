/*
 * Binds a weight entry form to a WeightViewModel and its viewData in both directions. Values are
 * pushed into the text fields, a hint, a digits filter and the confirm button, and three text
 * watchers write edited text back into viewData. setViewModel, invalidateAll and onChangeViewData
 * record changes as bits in dirtyFlags under a lock on this, and executeBindings applies them from
 * a snapshot. Two generated click callbacks go through _internalCallbackOnClick, where the source
 * id decides whether quantity steps up or down by one. The confirm button forwards its clicks to
 * onSaveClick on the current view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.utils.UiUtils
import com.melrinia.cashdesk.android.utils.hideKeyboardFromView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class FragmentNomenclatureWeightBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : FragmentNomenclatureWeightBinding(bindingComponent, view, bindings[5] as ImageView, bindings[1] as TextView, bindings[3] as TextInputEditText, bindings[2] as TextInputLayout, bindings[7] as TextInputEditText, bindings[10] as TextInputLayout, bindings[8] as Button, bindings[6] as ImageView, bindings[4] as TextInputEditText), OnClickListener.Listener {

	/**
	 * The save listener is created once and then reused. executeBindings only swaps the view model
	 * it points at.
	 */
	var viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null

	/**
	 * Copies weightInput text into viewData.price and recalculates only while price has focus. It
	 * then notifies field 350, which sets the price bit 0x10 so the field is bound again.
	 */
	val priceChangedListener = InverseBindingListener {
		val textString = TextViewBindingAdapter.getTextString(weightInput)
		val viewModel = mViewModel
		if (viewModel != null) {
			val viewData = viewModel.viewData
			if (viewData != null) {
				viewData.price = textString
				if (viewData.focus == ReceiptItemViewData.CurrentFocus.PRICE) {
					viewData.recalculate(false)
				}
				viewData.notifyPropertyChanged(350)
			}
		}
	}

	/**
	 * Copies tareInput text into viewData.quantity, with no recalculation and no notification.
	 */
	val quantityChangedListener = InverseBindingListener {
		val textString = TextViewBindingAdapter.getTextString(tareInput)
		val viewModel = mViewModel
		if (viewModel != null) {
			val viewData = viewModel.viewData
			if (viewData != null) {
				viewData.quantity = textString
			}
		}
	}

	/**
	 * Copies noteInput text into viewData.total, likewise with no recalculation and no
	 * notification.
	 */
	val sumChangedListener = InverseBindingListener {
		val textString = TextViewBindingAdapter.getTextString(noteInput)
		val viewModel = mViewModel
		if (viewModel != null) {
			val viewData = viewModel.viewData
			if (viewData != null) {
				viewData.total = textString
			}
		}
	}

	/**
	 * Bits are 0x1 viewData replaced, 0x2 viewModel, 0x4 title, 0x8 note, 0x10 price, 0x20 total,
	 * 0x40 updating, 0x80 quantity and 0x100 full refresh. The value is all ones until
	 * invalidateAll in init sets it to 0x100.
	 */
	var dirtyFlags: Long = -0x1L

	val subtractClickListener: OnClickListener?
	val addClickListener: OnClickListener?

	constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds))

	init {
		scaleIcon.tag = null
		(bindings[0] as ConstraintLayout).tag = null
		weightLabel.tag = null
		weightInput.tag = null
		weightLayout.tag = null
		tareInput.tag = null
		confirmButton.tag = null
		clearIcon.tag = null
		noteInput.tag = null
		setRootTag(view)
		// Source id 2 means subtract and 1 means add; _internalCallbackOnClick chooses its branch
		// by these ids.
		subtractClickListener = OnClickListener(this, 2)
		addClickListener = OnClickListener(this, 1)
		invalidateAll()
	}

	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
		// Both branches first move focus to weightLabel and hide the keyboard, then change
		// quantity and recalculate.
		val viewForFocus: View = weightLabel
		when (sourceId) {
			1 -> {
				val viewModel = mViewModel
				if (viewModel != null) {
					viewForFocus.requestFocus()
					viewForFocus.hideKeyboardFromView()

					// An empty quantity starts from zero at scale 3. Example: a quantity parsed as
					// 2.5 becomes 3.500, which PriceFormat.formatQuantity then turns back into
					// text.
					var current: BigDecimal = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP)
					val viewData = viewModel.viewData
					if (viewData.quantity.length > 0) {
						current = MathUtils.parseQuantity(viewData.quantity)
					}
					val sum = MathUtils.sum(3, current, BigDecimal.ONE)
					val formated = PriceFormat.formatQuantity(sum)
					viewData.quantity = formated
					viewData.recalculate(false)
				}
			}
			2 -> {
				val viewModel = mViewModel
				if (viewModel != null) {
					viewForFocus.requestFocus()
					viewForFocus.hideKeyboardFromView()

					val viewData = viewModel.viewData
					val currentValue = MathUtils.parseQuantity(viewData.quantity)
					val new = MathUtils.subtract(3, currentValue, BigDecimal.ONE)

					// A result at or below zero is replaced by the literal "0,000". For example,
					// 0.400 minus 1 gives -0.600, so quantity becomes "0,000".
					if (new > BigDecimal.ZERO) {
						viewData.quantity = PriceFormat.formatQuantity(new)
					}
					else
						viewData.quantity = "0,000"
					viewData.recalculate(false)
				}
			}
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs. 0x100 lies in every mask in executeBindings, so the
			// next pass redoes every view and attaches the listeners.
			dirtyFlags = 0x100L
		}
		requestRebind()
	}

	/**
	 * Only BR.viewModel is accepted; any other id returns false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		// 563: viewModel variable
		if (BR.viewModel == variableId) {
			setViewModel(variable as WeightViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setViewModel(viewModel: WeightViewModel?) {
		this.mViewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x2L
		}
		notifyPropertyChanged(BR.viewModel)
		super.requestRebind()
	}

	/**
	 * Local field 0 is the viewData registered in executeBindings.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangeViewData(`object` as WeightViewData?, fieldId)
			}
		}
		return false
	}

	/**
	 * viewData field ids map to bits: 0 to 0x1, 282 (title) to 0x4, 354 (note) to 0x8, 350 (price)
	 * to 0x10, 530 (total) to 0x20, 567 (updating) to 0x40 and 403 (quantity) to 0x80. Any other
	 * id returns false.
	 */
	private fun onChangeViewData(ViewData: WeightViewData?, fieldId: Int): Boolean {
		when (fieldId) {
			// whole object
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x1L
				}
				return true
			}
			// title
			282 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x4L
				}
				return true
			}
			// note
			354 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x8L
				}
				return true
			}
			// price
			350 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x10L
				}
				return true
			}
			// total
			530 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x20L
				}
				return true
			}
			// updating
			567 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x40L
				}
				return true
			}
			// quantity
			403 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x80L
				}
				return true
			}
		}
		return false
	}

	public override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		val viewModel = mViewModel
		var viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
		var viewModelReceiptTypeButtonBackgroundSelectorDrawable: Drawable? = null
		var viewModelReceiptTypeButtonTextColorStateList: ColorStateList? = null
		var currentViewDataQuantity: String? = null
		var currentViewDataUpdatingDigits: String? = null
		var currentViewDataNote: String? = null
		var currentViewDataTitle: String? = null
		var currentViewDataPrice: String? = null
		var currentViewDataTotal: String? = null
		var confirmButtonVisibility = 0

		if (dirtyFlags and 0x1ffL != 0L) {
			// Mask 0x102 means a new view model or a full refresh, and the receipt type then picks
			// the button background and text colours. With a null view model the listener stays
			// null, so confirmButton's click listener is cleared.
			if (dirtyFlags and 0x102L != 0L) {
				var viewModelReceiptType: ReceiptType? = null
				if (viewModel != null) {
					viewModelReceiptType = viewModel.receiptType
					viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener = this.viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener
					if (viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener == null) {
						viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener = OnClickListenerImpl()
						this.viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener = viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener
					}
					viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener.value = viewModel
				}

				viewModelReceiptTypeButtonBackgroundSelectorDrawable = UiUtils.getButtonSelectorDrawable(viewModelReceiptType, root.context)
				viewModelReceiptTypeButtonTextColorStateList = UiUtils.getButtonTextColorStateList(viewModelReceiptType, root.context)
			}

			val currentViewDataGet = viewModel?.viewData
			// Registers the current viewData as local field 0, so that its notifications reach
			// onFieldChange.
			updateRegistration(0, currentViewDataGet)

			// Mask 0x1a3 matches quantity, total, viewData, viewModel or full refresh, because the
			// button's visibility depends on both texts.
			if (dirtyFlags and 0x1a3L != 0L) {
				currentViewDataQuantity = currentViewDataGet?.quantity
				currentViewDataTotal = currentViewDataGet?.total
				if (viewModel != null) {
					val total: String = currentViewDataTotal!!
					val quantity: String = currentViewDataQuantity!!
					// confirm button is hidden while total or quantity is empty or the total is zero
					if (total.length > 0 && quantity.length > 0) {
						val totalValue = MathUtils.parse(total)
						// compareTo treats zero at any scale, such as 0 or 0.000, as zero. A null
						// result from MathUtils.parse leaves the button visible.
						confirmButtonVisibility = if (totalValue == null || totalValue.compareTo(BigDecimal.ZERO) != 0) View.VISIBLE else View.GONE
					}
					else {
						confirmButtonVisibility = View.GONE
					}
				}
			}

			if (dirtyFlags and 0x10bL != 0L) {
				currentViewDataNote = currentViewDataGet?.note
			}
			if (dirtyFlags and 0x107L != 0L) {
				currentViewDataTitle = currentViewDataGet?.title
			}
			if (dirtyFlags and 0x143L != 0L) {
				val currentViewDataUpdating = currentViewDataGet?.updating ?: false
				if (currentViewDataUpdating) {
					dirtyFlags = dirtyFlags or 0x400L
				}
				else {
					dirtyFlags = dirtyFlags or 0x200L
				}
				// While updating is true, the quantity field also accepts "." and ",", for example
				// "1,5". Otherwise it accepts only the digits 0 to 9.
				currentViewDataUpdatingDigits = if (currentViewDataUpdating) "0123456789.," else "0123456789"
			}
			if (dirtyFlags and 0x113L != 0L) {
				currentViewDataPrice = currentViewDataGet?.price
			}
		}
		// Only a full refresh (0x100) attaches the add and subtract clicks and the three text
		// watchers, so ordinary field changes do not reattach them.
		if (dirtyFlags and 0x100L != 0L) {
			scaleIcon.setOnClickListener(addClickListener)
			TextViewBindingAdapter.setTextWatcher(weightInput, null, null, null, priceChangedListener)
			TextViewBindingAdapter.setTextWatcher(tareInput, null, null, null, quantityChangedListener)
			clearIcon.setOnClickListener(subtractClickListener)
			TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, sumChangedListener)
		}
		if (dirtyFlags and 0x107L != 0L) {
			TextViewBindingAdapter.setText(weightLabel, currentViewDataTitle)
		}
		if (dirtyFlags and 0x113L != 0L) {
			TextViewBindingAdapter.setText(weightInput, currentViewDataPrice)
		}
		if (dirtyFlags and 0x10bL != 0L) {
			weightLayout.hint = currentViewDataNote
		}
		if (dirtyFlags and 0x143L != 0L) {
			TextViewBindingAdapter.setDigits(tareInput, currentViewDataUpdatingDigits)
		}
		// Mask 0x183 rebinds the quantity text when quantity, viewData, viewModel or a full
		// refresh changes. A change to total alone does not touch it.
		if (dirtyFlags and 0x183L != 0L) {
			TextViewBindingAdapter.setText(tareInput, currentViewDataQuantity)
		}
		if (dirtyFlags and 0x102L != 0L) {
			ViewBindingAdapter.setBackground(confirmButton, viewModelReceiptTypeButtonBackgroundSelectorDrawable)
			confirmButton.setOnClickListener(viewModelClickListenerOnSaveClickAndroidViewViewOnClickListener)
			confirmButton.setTextColor(viewModelReceiptTypeButtonTextColorStateList)
		}
		if (dirtyFlags and 0x1a3L != 0L) {
			confirmButton.visibility = confirmButtonVisibility
		}
		if (dirtyFlags and 0x123L != 0L) {
			TextViewBindingAdapter.setText(noteInput, currentViewDataTotal)
		}
	}

	/**
	 * Forwards a click to onSaveClick of the view model that executeBindings last assigned.
	 */
	class OnClickListenerImpl : View.OnClickListener {
		var value: WeightViewModel? = null

		override fun onClick(arg0: View) {
			value!!.onSaveClick(arg0)
		}
	}

	companion object {

		/**
		 * Maps the ids of views that have no binding expression to slots in the 11-entry array
		 * from mapBindings. Slot 10 becomes the layout passed to the superclass.
		 */
		@JvmField
		val sViewsWithIds = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.totalTextInputLayout, 9)
			sViewsWithIds.put(R.id.quantityTextInputLayout, 10)
		}
	}
}
