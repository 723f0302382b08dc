/*
 * Binds a payment-amounts screen to a PaymentAmountsViewModel and its observable
 * PaymentAmountsViewData, in both directions. Property changes on the view data and view model set
 * bits in dirtyFlags. A requested rebind then runs executeBindings, which reads only the values
 * whose bits are set and pushes them into the views. Text typed into five inputs flows back into
 * view data fields through InverseBindingListener objects. Button clicks reach the view model
 * through three cached listener classes. All reads and writes of dirtyFlags go through
 * synchronized(this), so executeBindings can take a consistent snapshot.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewData
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Implements OnClickListener.Listener so that the numbered callback built in init can route
 * content-layout clicks back into _internalCallbackOnClick.
 */
class FragmentPaymentAmountsBindingImpl
/**
 * Receives the 30-slot view array built by ViewDataBinding.mapBindings and passes fixed slots to
 * the superclass as its typed view fields; a slot whose view is a different type fails the cast.
 */
private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  socket: Array<Any?>
) :
    FragmentPaymentAmountsBinding(bindingComponent, root, socket[29] as LinearLayout?, socket[28] as ImageSwitcher?, socket[15] as ConstraintLayout?, socket[16] as TextInputLayout?, socket[19] as Button?, socket[5] as Button?, socket[2] as TextView?, socket[12] as RelativeLayout?, socket[23] as LinearLayout?, socket[22] as LinearLayout?, socket[24] as LinearLayout?, socket[18] as ProgressBar?, socket[10] as TextInputLayout?, socket[6] as TextInputLayout?, socket[3] as TextInputLayout?, socket[8] as TextInputLayout?, socket[13] as TextView?, socket[1] as TextView?), OnClickListener.Listener {

  // Cached listener for the confirm button; a rebind creates it once and afterwards only swaps its
  // value to the current view model.
  @JvmField
  var receiptClickListener : FragmentPaymentAmountsBindingImpl.OnClickListenerImpl? = null

  // Cached listener that executeBindings attaches to headerLayout; it is reused across rebinds the
  // same way.
  @JvmField
  var refreshClickListener : FragmentPaymentAmountsBindingImpl.OnClickListenerImpl1? = null

  // Cached listener that executeBindings attaches to cancelButton; it is reused across rebinds the
  // same way.
  @JvmField
  var fillAmountClickListener : FragmentPaymentAmountsBindingImpl.OnClickListenerImpl2? = null

  // Ignores viewId; it only toggles content when a view model is bound, so a click before
  // setViewModel does nothing.
  override fun _internalCallbackOnClick(viewId: Int, view: View?) {
    val model: PaymentAmountsViewModel? = mViewModel
    if (model != null) {
      BaseViewModel.toggleContent(root.context, imageSwitcher, containerLayout)
    }
  }

  // Snapshots and clears dirtyFlags under the lock, so a change arriving mid-bind sets fresh bits
  // and is handled by the next pass rather than lost.
  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
        dirtyFlags = this.dirtyFlags
        this.dirtyFlags = 0L
    }
    val model: PaymentAmountsViewModel? = this.mViewModel
    // Bits 0 and 2-19 track view data fields, bit 1 the view model, bit 20 a full rebind
    var hasCashPermission = false
    var hasCardPermission = false
    // The visibility locals start at 0, which is View.VISIBLE, but each one is written to a view
    // only under the same mask that computed it.
    var geolocationVisibility = 0
    var modelViewData: PaymentAmountsViewData? = null
    var viewDataReceiptNumber: String? = null
    var placeholderVisibility = 0
    var viewDataCardEnabled = false
    var viewDataCard: String? = null
    var viewDataTaxSystems: List<String>? = null
    var viewDataCardNumber: String? = null
    var viewDataCashEnabled = false
    var viewDataChange: String? = null
    var viewDataSubtotal: String? = null
    var amountInputVisibility = 0
    var viewDataDiscount: String? = null
    var viewDataAmountDue: String? = null
    var viewDataCash: String? = null
    var viewDataPrepayEnabled = false
    var otherInputVisibility = 0
    var confirmButtonVisibility = 0
    var progressBarVisibility = 0
    var clickListener: FragmentPaymentAmountsBindingImpl.OnClickListenerImpl? = null
    var clickListener1: FragmentPaymentAmountsBindingImpl.OnClickListenerImpl1? = null
    var clickListener2: FragmentPaymentAmountsBindingImpl.OnClickListenerImpl2? = null

    // The mask covers bits 0 through 20; if none of them is set, the whole compute phase is
    // skipped.
    if ((dirtyFlags and 0x1fffffL) != 0L) {
      // Listeners are refreshed only when the view model changes or on a full rebind; with a null
      // model the locals stay null, so the views are later bound with null listeners.
      if ((dirtyFlags and 0x100002L) != 0L && model != null) {
        clickListener = this.receiptClickListener
        if (clickListener == null) {
          clickListener = OnClickListenerImpl()
          this.receiptClickListener = clickListener
        }
        clickListener.value = model
        clickListener1 = this.refreshClickListener
        if (clickListener1 == null) {
          clickListener1 = OnClickListenerImpl1()
          this.refreshClickListener = clickListener1
        }
        clickListener1.value = model
        clickListener2 = this.fillAmountClickListener
        if (clickListener2 == null) {
          clickListener2 = OnClickListenerImpl2()
          this.fillAmountClickListener = clickListener2
        }
        clickListener2.value = model
      }
      // The mask leaves out bits 0x20, 0x100 and 0x400 (postPayEnabled, otherEnabled,
      // changeEnabled). Those three values are read further down, and only when the matching
      // permission holds.
      if ((dirtyFlags and 0x1ffadfL) != 0L) {
        modelViewData = model?.viewData
        // Registers the current view data as observed object 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, modelViewData)
        // Each mask is the property's own bit plus 0x1 (whole view data), 0x2 (view model) and
        // 0x100000 (full rebind). For example, 0x110003 adds the receiptNumber bit 0x10000.
        if ((dirtyFlags and 0x110003L) != 0L) {
          viewDataReceiptNumber = modelViewData?.receiptNumber
          // Example: a null receiptNumber makes placeholderView VISIBLE and sets summaryText to
          // null. Any non-null value, even an empty string, hides the placeholder.
          val receiptNumberMissing = viewDataReceiptNumber == null
          dirtyFlags = dirtyFlags or (if (receiptNumberMissing) 17592186044416L else 8796093022208L)
          placeholderVisibility = if (receiptNumberMissing) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x100203L) != 0L && modelViewData != null) {
          viewDataCardEnabled = modelViewData.cardEnabled
        }
        if ((dirtyFlags and 0x100803L) != 0L && modelViewData != null) {
          viewDataCard = modelViewData.card
        }
        if ((dirtyFlags and 0x104003L) != 0L && modelViewData != null) {
          viewDataTaxSystems = modelViewData.taxSystems
        }
        if ((dirtyFlags and 0x140003L) != 0L && modelViewData != null) {
          viewDataCardNumber = modelViewData.cardNumber
        }
        if ((dirtyFlags and 0x100013L) != 0L && modelViewData != null) {
          viewDataCashEnabled = modelViewData.cashEnabled
        }
        if ((dirtyFlags and 0x10000bL) != 0L && modelViewData != null) {
          viewDataChange = modelViewData.change
        }
        if ((dirtyFlags and 0x108003L) != 0L && modelViewData != null) {
          viewDataSubtotal = modelViewData.subtotal
        }
        if ((dirtyFlags and 0x120003L) != 0L) {
          // Null view data counts as false, so amountInputLayout is GONE.
          val viewDataAmountVisible = modelViewData?.isPrepaymentVisible ?: false
          dirtyFlags = dirtyFlags or (if (viewDataAmountVisible) 1099511627776L else 549755813888L)
          amountInputVisibility = if (viewDataAmountVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x102003L) != 0L && modelViewData != null) {
          viewDataDiscount = modelViewData.discount
        }
        if ((dirtyFlags and 0x100007L) != 0L && modelViewData != null) {
          viewDataAmountDue = modelViewData.amountDue
        }
        if ((dirtyFlags and 0x100043L) != 0L && modelViewData != null) {
          viewDataCash = modelViewData.cash
        }
        if ((dirtyFlags and 0x100083L) != 0L && modelViewData != null) {
          viewDataPrepayEnabled = modelViewData.prepayEnabled
        }
        if ((dirtyFlags and 0x101003L) != 0L) {
          val viewDataChangeVisible = modelViewData?.changeVisible ?: false
          dirtyFlags = dirtyFlags or (if (viewDataChangeVisible) 4398046511104L else 2199023255552L)
          otherInputVisibility = if (viewDataChangeVisible) View.VISIBLE else View.GONE
        }
        // The two views are mutually exclusive. visible=true shows progressBar and hides
        // confirmButton; false does the reverse.
        if ((dirtyFlags and 0x180003L) != 0L) {
          val viewDataVisible = modelViewData?.visible ?: false
          dirtyFlags = if (viewDataVisible) {
            dirtyFlags or 0x400000L or 274877906944L
          } else {
            dirtyFlags or 0x200000L or 137438953472L
          }
          progressBarVisibility = if (viewDataVisible) View.VISIBLE else View.GONE
          confirmButtonVisibility = if (viewDataVisible) View.GONE else View.VISIBLE
        }
      }
      // The user context is read whenever the view model or view data changes, or when one of the
      // three permission-gated enablement bits changes.
      if ((dirtyFlags and 0x100523L) != 0L) {
        val userContext: UserContext? = model?.userContext
        if ((dirtyFlags and 0x100002L) != 0L) {
          // headerLayout visibility follows the GEOLOCATION preference. It is recalculated only
          // when the view model changes or on a full rebind, not when view data changes.
          val geolocationEnabled = userContext?.getBooleanProperty(BoolPref.GEOLOCATION) ?: false
          dirtyFlags = dirtyFlags or (if (geolocationEnabled) 4294967296L else 2147483648L)
          geolocationVisibility = if (geolocationEnabled) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x100403L) != 0L) {
          hasCardPermission = userContext?.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) ?: false
          // The true-branch bit 0x1000000000 is one of the bits tested at the second read block
          // below, so changeEnabled is read only when card permission holds.
          dirtyFlags = dirtyFlags or (if (hasCardPermission) 0x1000000000L else 0x800000000L)
        }
        if ((dirtyFlags and 0x100123L) != 0L) {
          hasCashPermission = userContext?.hasPermission(Permission.RECEIPTS_CASH_PAYMENT) ?: false
          // Cash permission gates two outputs: otherEnabled (bit 0x100) and postPayEnabled (bit
          // 0x20). Each sub-mask ORs its own permission result bit.
          if ((dirtyFlags and 0x100103L) != 0L) {
            dirtyFlags = dirtyFlags or (if (hasCashPermission) 0x10000000L else 0x8000000L)
          }
          if ((dirtyFlags and 0x100023L) != 0L) {
            dirtyFlags = dirtyFlags or (if (hasCashPermission) 0x40000000L else 0x20000000L)
          }
        }
      }
    }

    var viewDataOtherEnabled = false
    var viewDataPostPayEnabled = false
    var viewDataChangeEnabled = false
    // The mask is the three permission-granted bits. Example: only otherEnabled changes, so dirty
    // is 0x100. The block at 112 is skipped, while 175, 186 and 188 run. With cash permission,
    // 0x10000000 is set and this block reads otherEnabled.
    if ((dirtyFlags and 0x1050000000L) != 0L) {
      if (model != null) {
        // The view data is fetched again because the block at 112 may have been skipped, leaving
        // modelViewData null.
        modelViewData = model.viewData
      }
      // Re-registers object 0 so observation stays attached to the current view data on this path
      // too.
      updateRegistration(0, modelViewData)
      if ((dirtyFlags and 0x10000000L) != 0L && modelViewData != null) {
        viewDataOtherEnabled = modelViewData.otherEnabled
      }
      if ((dirtyFlags and 0x40000000L) != 0L && modelViewData != null) {
        viewDataPostPayEnabled = modelViewData.postPayEnabled
      }
      if ((dirtyFlags and 0x1000000000L) != 0L && modelViewData != null) {
        viewDataChangeEnabled = modelViewData.changeEnabled
      }
    }

    var cancelButtonVisibility = 0
    // cancelButton is shown only when otherEnabled and cash permission are both true; without
    // permission the value is forced false and the button is GONE.
    if ((dirtyFlags and 0x100103L) != 0L) {
      if (!hasCashPermission) {
        viewDataOtherEnabled = false
      }
      dirtyFlags = dirtyFlags or (if (viewDataOtherEnabled) 16777216L else 8388608L)
      cancelButtonVisibility = if (viewDataOtherEnabled) View.VISIBLE else View.GONE
    }
    var bankInputVisibility = 0
    // bankInputLayout is visible only when postPayEnabled and cash permission are both true.
    if ((dirtyFlags and 0x100023L) != 0L) {
      if (!hasCashPermission) {
        viewDataPostPayEnabled = false
      }
      dirtyFlags = dirtyFlags or (if (viewDataPostPayEnabled) 67108864L else 33554432L)
      bankInputVisibility = if (viewDataPostPayEnabled) View.VISIBLE else View.GONE
    }
    var cardInputVisibility = 0
    // cardInputLayout is visible only when changeEnabled and card permission are both true.
    if ((dirtyFlags and 0x100403L) != 0L) {
      if (!hasCardPermission) {
        viewDataChangeEnabled = false
      }
      dirtyFlags = dirtyFlags or (if (viewDataChangeEnabled) 17179869184L else 8589934592L)
      cardInputVisibility = if (viewDataChangeEnabled) View.VISIBLE else View.GONE
    }

    // Runs only on a full rebind. It attaches the content-layout callback and the text watchers
    // that drive the inverse listeners built in init.
    if ((dirtyFlags and 0x100000L) != 0L) {
        contentLayout.setOnClickListener(mCallback)
        TextViewBindingAdapter.setTextWatcher(this.cashInput, null, null, null, cashInputandroidTextAttrChanged)
        TextViewBindingAdapter.setTextWatcher(this.cardInput, null, null, null, cardInputandroidTextAttrChanged)
        TextViewBindingAdapter.setTextWatcher(this.prepaymentInput, null, null, null, prepaymentInputandroidTextAttrChanged)
        TextViewBindingAdapter.setTextWatcher(this.withoutCashInput, null, null, null, withoutCashInputandroidTextAttrChanged)
        TextViewBindingAdapter.setTextWatcher(this.summaryText, null, null, null, summaryTextandroidTextAttrChanged)
    }
    if ((dirtyFlags and 0x120003L) != 0L) {
        amountInputLayout.visibility = amountInputVisibility
    }
    if ((dirtyFlags and 0x180003L) != 0L) {
        confirmButton.visibility = confirmButtonVisibility
        progressBar.visibility = progressBarVisibility
    }
    if ((dirtyFlags and 0x100002L) != 0L) {
        // Wires confirmButton to the receipt listener, cancelButton to the fill-amount listener
        // and headerLayout to the refresh listener.
        DataBindingAdapters.bindClickWithDebounce(clickListener, this.confirmButton)
        this.cancelButton.setOnClickListener(clickListener2)
        this.headerLayout.setOnClickListener(clickListener1)
        this.headerLayout.visibility = geolocationVisibility
    }
    if ((dirtyFlags and 0x100083L) != 0L) {
        this.cancelButton.isEnabled = viewDataPrepayEnabled
    }
    if ((dirtyFlags and 0x100103L) != 0L) {
        cancelButton.visibility = cancelButtonVisibility
    }
    if ((dirtyFlags and 0x10000bL) != 0L) {
        TextViewBindingAdapter.setText(this.titleText, viewDataChange)
    }
    if ((dirtyFlags and 0x108003L) != 0L) {
        TextViewBindingAdapter.setText(this.cashInput, viewDataSubtotal)
    }
    if ((dirtyFlags and 0x110003L) != 0L) {
        placeholderView.visibility = placeholderVisibility
        TextViewBindingAdapter.setText(this.summaryText, viewDataReceiptNumber)
    }
    if ((dirtyFlags and 0x140003L) != 0L) {
        TextViewBindingAdapter.setText(this.cardInput, viewDataCardNumber)
    }
    if ((dirtyFlags and 0x100043L) != 0L) {
        TextViewBindingAdapter.setText(this.prepaymentInput, viewDataCash)
    }
    if ((dirtyFlags and 0x100803L) != 0L) {
        TextViewBindingAdapter.setText(this.withoutCashInput, viewDataCard)
    }
    if ((dirtyFlags and 0x102003L) != 0L) {
        TextViewBindingAdapter.setText(this.cashBackInput, viewDataDiscount)
    }
    if ((dirtyFlags and 0x104003L) != 0L) {
        // A null taxSystems list is passed as an empty list.
        DataBindingAdapters.bindSpinnerItems(null, null, cashInputLayout, viewDataTaxSystems ?: emptyList())
    }
    if ((dirtyFlags and 0x100203L) != 0L) {
        this.cardInputLayout.isEnabled = viewDataCardEnabled
    }
    if ((dirtyFlags and 0x100403L) != 0L) {
        cardInputLayout.visibility = cardInputVisibility
    }
    if ((dirtyFlags and 0x100013L) != 0L) {
        bankInputLayout.isEnabled = viewDataCashEnabled
    }
    if ((dirtyFlags and 0x100023L) != 0L) {
        bankInputLayout.visibility = bankInputVisibility
    }
    if ((dirtyFlags and 0x101003L) != 0L) {
        otherInputLayout.visibility = otherInputVisibility
    }
    if ((dirtyFlags and 0x100007L) != 0L) {
        TextViewBindingAdapter.setText(this.totalText, viewDataAmountDue)
    }
  }

  // Sets bit 0x2, which is part of nearly every mask, then notifies observers of BR.viewModel and
  // schedules a rebind.
  override fun setViewModel(viewModel: PaymentAmountsViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.viewModel)
    super.requestRebind()
  }

  // Returns true while any dirty bit, including the full-rebind bit, remains set from an earlier
  // change.
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  // Replaces the flags rather than ORing them. 0x100000 is in every mask, so the next pass
  // recomputes and writes every bound value.
  public override fun invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x100000L
    }
    requestRebind()
  }

  // Only BR.viewModel is accepted; other ids return false. A value of the wrong type fails the
  // cast and throws.
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (BR.viewModel == variableId) {
      setViewModel(variable as PaymentAmountsViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  // Local id 0 is the view data registered in executeBindings; changes from any other local id are
  // ignored and return false.
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewData(`object` as PaymentAmountsViewData?, fieldId)
      }
    }
    return false
  }

  // Each known field id ORs one bit under the lock and returns true; unknown ids return false.
  // Example: an amountDue change sets 0x4, and only masks containing it, such as 0x100007, fire,
  // so only totalText is rewritten.
  private fun onChangeViewData(viewData: PaymentAmountsViewData?, fieldId: Int): Boolean {
    // whole view data
    if (fieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
      return true
    }
    // amountDue
    else if (fieldId == 531) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
      return true
    }
    // change
    else if (fieldId == 96) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
      return true
    }
    // cashEnabled
    else if (fieldId == 92) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
      return true
    }
    // postPayEnabled
    else if (fieldId == 91) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
      return true
    }
    // cash
    else if (fieldId == 88) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
      return true
    }
    // prepayEnabled
    else if (fieldId == 73) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
      return true
    }
    // otherEnabled
    else if (fieldId == 74) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
      return true
    }
    // cardEnabled
    else if (fieldId == 85) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
      return true
    }
    // changeEnabled
    else if (fieldId == 84) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
      return true
    }
    // card
    else if (fieldId == 83) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
      return true
    }
    // changeVisible
    else if (fieldId == 347) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
      return true
    }
    // discount
    else if (fieldId == 346) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000L
        }
      return true
    }
    // taxSystems
    else if (fieldId == 515) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000L
        }
      return true
    }
    // subtotal
    else if (fieldId == 459) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000L
        }
      return true
    }
    // receiptNumber
    else if (fieldId == 332) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10000L
        }
      return true
    }
    // amountVisible
    else if (fieldId == 16) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20000L
        }
      return true
    }
    // cardNumber
    else if (fieldId == 15) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40000L
        }
      return true
    }
    // visible
    else if (fieldId == 317) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80000L
        }
      return true
    }
    return false
  }
  // Handles confirmButton clicks, read through the view model captured in value.
  class OnClickListenerImpl : android.view.View.OnClickListener{
    @JvmField
    var value: PaymentAmountsViewModel? = null

    override fun onClick(view: android.view.View) {
       // Throws if a click arrives before a rebind has set value.
       val viewModel = value!!
       val viewData = viewModel.viewData
       // Does nothing while viewData.visible is true, which is when the progress bar is shown and
       // the confirm button is hidden.
       if (!viewData.visible) {
         // A null or false readyLiveData value both count as not ready, so an error event with
         // error_no_receipt_yet is posted instead of paying.
         if (viewModel.readyLiveData.value != true) {
           val resourceId = R.string.error_no_receipt_yet
           val appContext = viewModel.context
           val message = appContext.getString(resourceId)
           viewModel.errorMessage.postValue(Event(message))
         } else {
           viewData.confirmEnabled = true
           viewModel.validateAndPay(view, true)
         }
       }
    }
}
  // Handles headerLayout clicks by posting a loading event on the view model.
  class OnClickListenerImpl1 : android.view.View.OnClickListener{
    @JvmField
    var value: PaymentAmountsViewModel? = null

    override fun onClick(view: android.view.View) {
       val viewModel = value!!
       viewModel.loadingLiveData.postValue(Event(true))
    }
}
  // Handles cancelButton clicks by filling the amount fields from the view model.
  class OnClickListenerImpl2 : android.view.View.OnClickListener{
    @JvmField
    var value: PaymentAmountsViewModel? = null

    override fun onClick(view: android.view.View) {
       val viewModel = value!!
       // Puts the formatted remaining amount into cash and clears card. When those properties
       // report changes, the bindings show cash in prepaymentInput and card in withoutCashInput.
       val formattedAmount = PriceFormat.formatPrice(viewModel.remainingAmount)
       val viewData = viewModel.viewData
       viewData.cash = formattedAmount
       viewData.card = null
    }
}

// Holds the mapping used by mapBindings for views that have ids but no binding expressions.
companion object {

    /**
     * Maps each such view id to its slot in the 30-entry array; these views occupy slots 20
     * through 29.
     */
    @JvmField
    val viewIdIndices : SparseIntArray

            init {
                viewIdIndices = SparseIntArray()
                viewIdIndices.put(R.id.textViewTotal, 20) 
                viewIdIndices.put(R.id.textViewCashBack, 21) 
                viewIdIndices.put(R.id.layout_cash_and_without_cash_buttons, 22) 
                viewIdIndices.put(R.id.layout_card, 23) 
                viewIdIndices.put(R.id.layout_prepayment, 24) 
                viewIdIndices.put(R.id.image_place, 25) 
                viewIdIndices.put(R.id.progress_bar_loc_update, 26) 
                viewIdIndices.put(R.id.additionalTextView, 27) 
                viewIdIndices.put(R.id.additionalImageSwitcher, 28) 
                viewIdIndices.put(R.id.additionalContentLayout, 29) 
    }
}
  // views
  @JvmField
  val cashInput : TextInputEditText

  @JvmField
  val placeholderView : TextView

  @JvmField
  val cardInput : TextInputEditText

  @JvmField
  val prepaymentInput : TextInputEditText

  @JvmField
  val withoutCashInput : TextInputEditText

  @JvmField
  val cashBackInput : TextInputEditText

  @JvmField
  val mCallback : OnClickListener

  @JvmField
  val withoutCashInputandroidTextAttrChanged : InverseBindingListener

  @JvmField
  val cardInputandroidTextAttrChanged : InverseBindingListener

  @JvmField
  val cashInputandroidTextAttrChanged : InverseBindingListener

  @JvmField
  val prepaymentInputandroidTextAttrChanged : InverseBindingListener

  @JvmField
  val summaryTextandroidTextAttrChanged : InverseBindingListener

  // Starts with every bit set until the invalidateAll at the end of init replaces it with the
  // full-rebind bit.
  @JvmField
  var dirtyFlags : Long = -1L

  // Builds the 30-slot view array from the root and viewIdIndices, then delegates to the private
  // constructor.
  constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIdIndices)) {
  }
  init {

    val additionalTextView = socket[27] as TextView?
        val imagePlace = socket[25] as ImageView?
        val progressBarLocUpdate = socket[26] as ProgressBar?
        val textViewCashBack = socket[21] as TextView?
        val textViewTotal = socket[20] as TextView?
            this.contentLayout.setTag(null)
            this.amountInputLayout.setTag(null)
            this.confirmButton.setTag(null)
            this.cancelButton.setTag(null)
            this.titleText.setTag(null)
            this.headerLayout.setTag(null)
            // Slot 0 holds the root NestedScrollView.
            val mboundView0  = socket[0] as NestedScrollView
            mboundView0.setTag(null)
            this.cashInput = socket[11] as TextInputEditText
            this.cashInput.setTag(null)
            this.placeholderView = socket[14] as TextView
            this.placeholderView.setTag(null)
            this.cardInput = socket[17] as TextInputEditText
            this.cardInput.setTag(null)
            this.prepaymentInput = socket[4] as TextInputEditText
            this.prepaymentInput.setTag(null)
            this.withoutCashInput = socket[7] as TextInputEditText
            this.withoutCashInput.setTag(null)
            this.cashBackInput = socket[9] as TextInputEditText
            this.cashBackInput.setTag(null)
            this.progressBar.setTag(null)
            this.cashInputLayout.setTag(null)
            this.cardInputLayout.setTag(null)
            this.bankInputLayout.setTag(null)
            this.otherInputLayout.setTag(null)
            this.summaryText.setTag(null)
            this.totalText.setTag(null)
    // Marks the root view with this binding.
    setRootTag(root)
    // listeners
      mCallback = OnClickListener(this, 1)
      // Like the other inverse listeners, this does nothing while no view model is bound. It sends
      // no property notification, so no dirty bit is set.
      withoutCashInputandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                // Passes the entered text to viewData.card
                val textString = TextViewBindingAdapter.getTextString(withoutCashInput)
                val model = mViewModel
                if (model != null) {
                    val viewData = model.viewData
                    if (viewData != null) {
                        viewData.card = textString
                    }
                }
            }
        }

      cardInputandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                // Stores the entered text in viewData.cardNumber
                val textString = TextViewBindingAdapter.getTextString(cardInput)
                val model = mViewModel
                if (model != null) {
                    val viewData = model.viewData
                    if (viewData != null) {
                        viewData.cardNumber = textString
                        // Id 15 is the same id onChangeViewData treats as cardNumber, so this sets
                        // bit 0x40000 and schedules a rebind of cardInput.
                        viewData.notifyPropertyChanged(15)
                    }
                }
            }
        }

      cashInputandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                // Stores the entered text in viewData.subtotal
                val textString = TextViewBindingAdapter.getTextString(cashInput)
                val model = mViewModel
                if (model != null) {
                    val viewData = model.viewData
                    if (viewData != null) {
                        viewData.subtotal = textString
                        // Goes through onChangeViewData as a subtotal change, which rebinds
                        // cashInput with the stored value.
                        viewData.notifyPropertyChanged(BR.subtotal)
                    }
                }
            }
        }

      prepaymentInputandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                // Passes the entered text to viewData.cash
                val textString = TextViewBindingAdapter.getTextString(prepaymentInput)
                val model = mViewModel
                if (model != null) {
                    val viewData = model.viewData
                    if (viewData != null) {
                        // No notification is sent, so bit 0x40 is not set by typing here.
                        viewData.cash = textString
                    }
                }
            }
        }

      summaryTextandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                // Stores the entered text in viewData.receiptNumber
                val textString = TextViewBindingAdapter.getTextString(summaryText)
                val model = mViewModel
                if (model != null) {
                    val viewData = model.viewData
                    if (viewData != null) {
                        viewData.receiptNumber = textString
                        // Notifying receiptNumber sets bit 0x10000, which also re-evaluates
                        // placeholderView visibility.
                        viewData.notifyPropertyChanged(BR.receiptNumber)
                    }
                }
            }
        }

    invalidateAll()
  }
}
