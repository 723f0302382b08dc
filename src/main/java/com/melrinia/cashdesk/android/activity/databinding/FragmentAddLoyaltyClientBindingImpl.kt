/*
 * Binds the add-loyalty-client form's views to an AddLoyaltyClientViewModel and its viewData in
 * both directions. setViewModel, invalidateAll and property-change callbacks routed through
 * onFieldChange each OR a bit into mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits, reads only the viewData properties whose bits are set, and pushes them
 * into texts, error states, visibility, spinner items and click listeners. Typed text flows back
 * through the InverseBindingListener fields, which write into viewModel.viewData. Every viewData
 * property mask contains bit 0x3 (view model or whole viewData changed) and bit 0x40000 (full
 * rebind), so either one refreshes all bound properties.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewData
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The private constructor takes the views that mapBindings found and passes them to the superclass
 * by slot index; slot 0 is the root ScrollView and slot 13 is kept by this class as
 * cardNumberInput.
 */
class FragmentAddLoyaltyClientBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentAddLoyaltyClientBinding(
    bindingComponent, root,
    bindings[12] as EditText,
    bindings[6] as EditText,
    bindings[10] as EditText,
    bindings[4] as EditText,
    bindings[2] as EditText,
    bindings[5] as EditText,
    bindings[8] as EditText,
    bindings[16] as ProgressBar,
    bindings[17] as Button,
    bindings[14] as ImageButton,
    bindings[15] as com.google.android.material.textfield.TextInputLayout,
    bindings[9] as TextInputLayout,
    bindings[3] as TextInputLayout,
    bindings[1] as TextInputLayout,
    bindings[11] as TextInputLayout,
    bindings[7] as TextInputLayout
) {
  /**
   * Click and item-select handlers are cached here so each rebind reuses one instance and only
   * re-points its value at the current view model.
   */
  var mGenerateCardNumberListener: OnClickListenerImpl? = null
  var mScanBarcodeListener: OnClickListenerImpl1? = null
  var mItemSelectListener: OnItemSelectListenerImpl? = null
  var mSaveListener: OnClickListenerImpl2? = null

  /**
   * Runs when cardNumberText's text changes and copies the text into
   * viewModel.viewData.cardNumber; if the view model or its viewData is null the edit is dropped.
   */
  val cardNumberListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textBorder = TextViewBindingAdapter.getTextString(cardNumberText)
      val viewModelViewData = mViewModel
      if (viewModelViewData != null) {
        val viewData = viewModelViewData.viewData
        if (viewData != null) {
          viewData.cardNumber = textBorder
        }
      }
    }

  }

  /**
   * Copies discountCodeEdit's text into viewData.discountCode, doing nothing while the view model
   * or viewData is null.
   */
  val discountCodeEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textBorder = TextViewBindingAdapter.getTextString(discountCodeEdit)
      val viewModelViewData = mViewModel
      if (viewModelViewData != null) {
        val viewData = viewModelViewData.viewData
        if (viewData != null) {
          viewData.discountCode = textBorder
        }
      }
    }

  }

  /**
   * Copies middleNameEdit's text into viewData.middleName under the same null checks.
   */
  val middleNameEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textBorder = TextViewBindingAdapter.getTextString(middleNameEdit)
      val viewModelViewData = mViewModel
      if (viewModelViewData != null) {
        val viewData = viewModelViewData.viewData
        if (viewData != null) {
          viewData.middleName = textBorder
        }
      }
    }

  }

  /**
   * Copies lastNameEdit's text into viewData.lastName under the same null checks.
   */
  val lastNameEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textBorder = TextViewBindingAdapter.getTextString(lastNameEdit)
      val viewModelViewData = mViewModel
      if (viewModelViewData != null) {
        val viewData = viewModelViewData.viewData
        if (viewData != null) {
          viewData.lastName = textBorder
        }
      }
    }

  }

  /**
   * Copies emailEdit's text into viewData.email under the same null checks.
   */
  val emailEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textBorder = TextViewBindingAdapter.getTextString(emailEdit)
      val viewModelViewData = mViewModel
      if (viewModelViewData != null) {
        val viewData = viewModelViewData.viewData
        if (viewData != null) {
          viewData.email = textBorder
        }
      }
    }

  }

  /**
   * Copies phoneCodeEdit's text into viewData.phoneCode under the same null checks.
   */
  val phoneCodeEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textBorder = TextViewBindingAdapter.getTextString(phoneCodeEdit)
      val viewModelViewData = mViewModel
      if (viewModelViewData != null) {
        val viewData = viewModelViewData.viewData
        if (viewData != null) {
          viewData.phoneCode = textBorder
        }
      }
    }

  }

  /**
   * Copies cardNumberInput's text into viewData.cardType, not cardNumber, under the same null
   * checks.
   */
  val cardNumberInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textBorder = TextViewBindingAdapter.getTextString(cardNumberInput)
      val viewModelViewData = mViewModel
      if (viewModelViewData != null) {
        val viewData = viewModelViewData.viewData
        if (viewData != null) {
          viewData.cardType = textBorder
        }
      }
    }

  }

  /**
   * Starts with every bit set so the binding counts as pending until init's invalidateAll replaces
   * it with 0x40000; reads and writes go through synchronized(this).
   */
  var mDirtyFlags: Long = -1L

  val cardNumberInput: TextInputEditText

  /**
   * Clears each view's tag, which mapBindings used to find it, then links the root to this binding
   * and queues the first full rebind.
   */
  init {
    this.errorMessageText.setTag(null)
    this.cardNumberText.setTag(null)
    this.discountCodeEdit.setTag(null)
    this.middleNameEdit.setTag(null)
    this.lastNameEdit.setTag(null)
    this.emailEdit.setTag(null)
    this.phoneCodeEdit.setTag(null)
    (bindings[0] as ScrollView).setTag(null)
    this.cardNumberInput = bindings[13] as TextInputEditText
    this.cardNumberInput.setTag(null)
    this.progressBar.setTag(null)
    this.saveButton.setTag(null)
    this.scanButton.setTag(null)
    this.generateButton.setTag(null)
    this.discountCodeLayout.setTag(null)
    this.middleNameLayout.setTag(null)
    this.lastNameLayout.setTag(null)
    this.errorMessageLayout.setTag(null)
    this.phoneCodeLayout.setTag(null)
    setRootTag(root)
    // Without this first invalidation no bit would drive executeBindings to fill the views or
    // attach the text watchers.
    invalidateAll()
  }

  /**
   * mapBindings fills 21 slots; views located by id through sViewsWithIds land in slots 18 to 20.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds)
  )

  /**
   * Works in two phases: first it reads view model values for the dirty groups into locals, then
   * it writes those locals into views under the same masks, so a view is only touched when one of
   * its bits is set.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Taking a snapshot and clearing under the lock means a change arriving during this pass sets
    // a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel: AddLoyaltyClientViewModel? = mViewModel
    var clientId: String? = null
    var booleanViewModelViewDataClientIdNotEmpty: Boolean = false
    var viewDataPhoneNumber: String? = null
    var booleanViewModelViewDataPhoneNumberNotEmpty: Boolean = false
    var viewDataMiddleName: String? = null
    var booleanIsValidViewModelViewDataIsValidViewVISIBLEViewGONE: Int = 0
    var booleanIsValidViewModelViewDataIsValidViewGONEViewVISIBLE: Int = 0
    var collectionViewDataExtraPhoneNumbers: List<String>? = null
    var viewDataBirthDate: String? = null
    var booleanViewModelViewDataBirthDateNotEmpty: Boolean = false
    var viewDataCardNumber0: String? = null
    var errorMessage: String? = null
    var viewDataCardType: String? = null
    var firstName: String? = null
    var booleanViewModelViewDataFirstNameNotEmpty: Boolean = false
    var viewDataEmail: String? = null
    var viewDataLastName: String? = null
    var note: String? = null
    var booleanViewModelViewDataNoteNotEmpty: Boolean = false
    var viewDataPhoneCode: String? = null
    var viewDataDiscountCode: String? = null
    var booleanIsSavingViewModelViewDataIsBooleanViewVISIBLEViewGONE: Int = 0
    var viewModelOnClickListener0: OnClickListenerImpl? = null
    var viewModelOnClickListener1: OnClickListenerImpl2? = null
    var viewModelOnClickListener2: OnClickListenerImpl1? = null
    var bifitcashdeskandroidmodelsOnItemSelectListenerViewData: OnItemSelectListenerImpl? = null
    // 0x7ffff covers every bit from 0x1 to 0x40000; when none is set, all locals keep their null,
    // false or zero defaults.
    if ((dirtyFlags and 0x7ffffL) != 0L) {
      // Handlers are built only when the view model changes or on a full rebind; with a null view
      // model they stay null and the buttons below lose their listeners.
      if ((dirtyFlags and 0x40002L) != 0L && viewModel != null) {
        viewModelOnClickListener0 = mGenerateCardNumberListener
            ?: OnClickListenerImpl().also { mGenerateCardNumberListener = it }
        viewModelOnClickListener0.value = viewModel
        viewModelOnClickListener2 = mScanBarcodeListener
            ?: OnClickListenerImpl1().also { mScanBarcodeListener = it }
        viewModelOnClickListener2.value = viewModel
        viewModelOnClickListener1 = mSaveListener
            ?: OnClickListenerImpl2().also { mSaveListener = it }
        viewModelOnClickListener1.value = viewModel
      }
      // The item-select handler shares the extraPhoneNumbers mask so it is always current when the
      // spinner items are rebound.
      if ((dirtyFlags and 0x44003L) != 0L && viewModel != null) {
        bifitcashdeskandroidmodelsOnItemSelectListenerViewData = mItemSelectListener
            ?: OnItemSelectListenerImpl().also { mItemSelectListener = it }
        bifitcashdeskandroidmodelsOnItemSelectListenerViewData.value = viewModel
      }
      // read viewModel.viewData
      val viewModelViewData: AddLoyaltyClientViewData? = viewModel?.viewData
      // Registers change observation on this viewData under local id 0, the id onFieldChange
      // accepts; calling it every pass moves observation to the new viewData after the view model
      // is replaced.
      updateRegistration(0, viewModelViewData)

      if ((dirtyFlags and 0x42003L) != 0L) {
        if (viewModelViewData != null) {
          // read viewModel.viewData.clientId
          clientId = viewModelViewData.clientId
        }
        // A null clientId counts as not empty: null gives true, "" gives false and "abc" gives
        // true, and this value later turns the layout's error state on.
        booleanViewModelViewDataClientIdNotEmpty = !(clientId?.isEmpty() ?: false)
      }
      if ((dirtyFlags and 0x40103L) != 0L) {
        if (viewModelViewData != null) {
          // read viewModel.viewData.phoneNumber
          viewDataPhoneNumber = viewModelViewData.phoneNumber
        }
        booleanViewModelViewDataPhoneNumberNotEmpty = !(viewDataPhoneNumber?.isEmpty() ?: false)
      }
      if ((dirtyFlags and 0x40023L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.middleName
        viewDataMiddleName = viewModelViewData.middleName
      }
      if ((dirtyFlags and 0x60003L) != 0L) {
        var booleanIsValidViewModelViewDataIsValid = false
        if (viewModelViewData != null) {
          // read viewModel.viewData.isValid
          booleanIsValidViewModelViewDataIsValid = viewModelViewData.isValid
        }
        // The branch bits are ORed only into the local copy; mDirtyFlags is not touched here.
        if ((dirtyFlags and 0x60003L) != 0L) {
          if (booleanIsValidViewModelViewDataIsValid) {
            dirtyFlags = dirtyFlags or 0x400000L
            dirtyFlags = dirtyFlags or 0x1000000L
          } else {
            dirtyFlags = dirtyFlags or 0x200000L
            dirtyFlags = dirtyFlags or 0x800000L
          }
        }
        // isValid true hides the save button and shows the progress bar; false does the reverse.
        booleanIsValidViewModelViewDataIsValidViewGONEViewVISIBLE = if (booleanIsValidViewModelViewDataIsValid) View.GONE else View.VISIBLE
        booleanIsValidViewModelViewDataIsValidViewVISIBLEViewGONE = if (booleanIsValidViewModelViewDataIsValid) View.VISIBLE else View.GONE
      }
      // Bit 0x4000 on its own, or a change to the view model or the whole viewData, rereads the
      // list.
      if ((dirtyFlags and 0x44003L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.extraPhoneNumbers
        collectionViewDataExtraPhoneNumbers = viewModelViewData.extraPhoneNumbers
      }
      if ((dirtyFlags and 0x40013L) != 0L) {
        if (viewModelViewData != null) {
          // read viewModel.viewData.birthDate
          viewDataBirthDate = viewModelViewData.birthDate
        }
        booleanViewModelViewDataBirthDateNotEmpty = !(viewDataBirthDate?.isEmpty() ?: false)
      }
      if ((dirtyFlags and 0x40083L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.cardNumber
        viewDataCardNumber0 = viewModelViewData.cardNumber
      }
      if ((dirtyFlags and 0x48003L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.errorMessage
        errorMessage = viewModelViewData.errorMessage
      }
      if ((dirtyFlags and 0x50003L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.cardType
        viewDataCardType = viewModelViewData.cardType
      }
      if ((dirtyFlags and 0x40007L) != 0L) {
        if (viewModelViewData != null) {
          // read viewModel.viewData.firstName
          firstName = viewModelViewData.firstName
        }
        booleanViewModelViewDataFirstNameNotEmpty = !(firstName?.isEmpty() ?: false)
      }
      if ((dirtyFlags and 0x40043L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.email
        viewDataEmail = viewModelViewData.email
      }
      if ((dirtyFlags and 0x4000bL) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.lastName
        viewDataLastName = viewModelViewData.lastName
      }
      if ((dirtyFlags and 0x40403L) != 0L) {
        if (viewModelViewData != null) {
          // read viewModel.viewData.note
          note = viewModelViewData.note
        }
        booleanViewModelViewDataNoteNotEmpty = !(note?.isEmpty() ?: false)
      }
      if ((dirtyFlags and 0x40203L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.phoneCode
        viewDataPhoneCode = viewModelViewData.phoneCode
      }
      if ((dirtyFlags and 0x40803L) != 0L && viewModelViewData != null) {
        // read viewModel.viewData.discountCode
        viewDataDiscountCode = viewModelViewData.discountCode
      }
      if ((dirtyFlags and 0x41003L) != 0L) {
        var booleanIsSavingViewModelViewDataIsBoolean0 = false
        if (viewModelViewData != null) {
          // read viewModel.viewData.isSaving
          booleanIsSavingViewModelViewDataIsBoolean0 = viewModelViewData.isSaving
        }
        if ((dirtyFlags and 0x41003L) != 0L) {
          // Records in the local flags which isSaving branch was taken, 0x100000 for true and
          // 0x80000 for false.
          dirtyFlags = dirtyFlags or (if (booleanIsSavingViewModelViewDataIsBoolean0) 0x100000L else 0x80000L)
        }
        // isSaving true makes errorMessageLayout visible; false hides it.
        booleanIsSavingViewModelViewDataIsBooleanViewVISIBLEViewGONE = if (booleanIsSavingViewModelViewDataIsBoolean0) View.VISIBLE else View.GONE
      }
    }
    // In the write phase each view uses the same mask as the read that filled its local, so a
    // local left at its default is never written by accident.
    if ((dirtyFlags and 0x48003L) != 0L) {
      TextViewBindingAdapter.setText(this.errorMessageText, errorMessage)
    }
    if ((dirtyFlags and 0x40083L) != 0L) {
      TextViewBindingAdapter.setText(this.cardNumberText, viewDataCardNumber0)
    }
    // Text watchers are attached only on a full rebind, since bit 0x40000 appears alone in this
    // mask, so changing the view model does not add them again.
    if ((dirtyFlags and 0x40000L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.cardNumberText, null, null, null, cardNumberListener)
      TextViewBindingAdapter.setTextWatcher(this.discountCodeEdit, null, null, null, discountCodeEditandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.middleNameEdit, null, null, null, middleNameEditandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, lastNameEditandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailEditandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.phoneCodeEdit, null, null, null, phoneCodeEditandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, cardNumberInputandroidTextAttrChanged)
    }
    if ((dirtyFlags and 0x40803L) != 0L) {
      TextViewBindingAdapter.setText(this.discountCodeEdit, viewDataDiscountCode)
    }
    if ((dirtyFlags and 0x40023L) != 0L) {
      TextViewBindingAdapter.setText(this.middleNameEdit, viewDataMiddleName)
    }
    if ((dirtyFlags and 0x4000bL) != 0L) {
      TextViewBindingAdapter.setText(this.lastNameEdit, viewDataLastName)
    }
    if ((dirtyFlags and 0x40043L) != 0L) {
      TextViewBindingAdapter.setText(this.emailEdit, viewDataEmail)
    }
    if ((dirtyFlags and 0x40203L) != 0L) {
      TextViewBindingAdapter.setText(this.phoneCodeEdit, viewDataPhoneCode)
    }
    if ((dirtyFlags and 0x50003L) != 0L) {
      TextViewBindingAdapter.setText(this.cardNumberInput, viewDataCardType)
    }
    // Both visibilities come from the one isValid read, so the progress bar and the save button
    // always hold opposite states.
    if ((dirtyFlags and 0x60003L) != 0L) {
      this.progressBar.setVisibility(booleanIsValidViewModelViewDataIsValidViewVISIBLEViewGONE)
      this.saveButton.setVisibility(booleanIsValidViewModelViewDataIsValidViewGONEViewVISIBLE)
    }
    // These listeners may be null when the view model is null, which removes any earlier click
    // handling.
    if ((dirtyFlags and 0x40002L) != 0L) {
      this.saveButton.setOnClickListener(viewModelOnClickListener1)
      this.scanButton.setOnClickListener(viewModelOnClickListener2)
      this.generateButton.setOnClickListener(viewModelOnClickListener0)
    }
    // The error flag and the error text come from the same note value, so the flag is on whenever
    // note is null or non-empty.
    if ((dirtyFlags and 0x40403L) != 0L) {
      this.discountCodeLayout.setErrorEnabled(booleanViewModelViewDataNoteNotEmpty)
      DataBindingAdapters.bindErrorText(this.discountCodeLayout, note)
    }
    if ((dirtyFlags and 0x40013L) != 0L) {
      this.middleNameLayout.setErrorEnabled(booleanViewModelViewDataBirthDateNotEmpty)
      DataBindingAdapters.bindErrorText(this.middleNameLayout, viewDataBirthDate)
    }
    if ((dirtyFlags and 0x40007L) != 0L) {
      this.lastNameLayout.setErrorEnabled(booleanViewModelViewDataFirstNameNotEmpty)
      DataBindingAdapters.bindErrorText(this.lastNameLayout, firstName)
    }
    // errorMessageLayout is driven by three separate groups, isSaving for visibility, clientId for
    // its error and extraPhoneNumbers for spinner items, each updated under its own mask.
    if ((dirtyFlags and 0x41003L) != 0L) {
      this.errorMessageLayout.setVisibility(booleanIsSavingViewModelViewDataIsBooleanViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x42003L) != 0L) {
      this.errorMessageLayout.setErrorEnabled(booleanViewModelViewDataClientIdNotEmpty)
      DataBindingAdapters.bindErrorText(this.errorMessageLayout, clientId)
    }
    if ((dirtyFlags and 0x44003L) != 0L) {
      // A null extraPhoneNumbers list is replaced by an empty list before it reaches the adapter.
      DataBindingAdapters.bindSpinnerItems(null, bifitcashdeskandroidmodelsOnItemSelectListenerViewData, this.errorMessageLayout, collectionViewDataExtraPhoneNumbers ?: emptyList())
    }
    if ((dirtyFlags and 0x40103L) != 0L) {
      this.phoneCodeLayout.setErrorEnabled(booleanViewModelViewDataPhoneNumberNotEmpty)
      DataBindingAdapters.bindErrorText(this.phoneCodeLayout, viewDataPhoneNumber)
    }
  }

  /**
   * Stores the view model first so the pass queued by requestRebind reads the new one; bit 0x2
   * refreshes the handlers and, through every property mask, all viewData values.
   */
  public override fun setViewModel(viewModel: AddLoyaltyClientViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.viewModel)
    super.requestRebind()
  }

  /**
   * Reports true while any bit is set, including the 0x40000 set by invalidateAll, until
   * executeBindings clears the flags.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  // Bit 0x40000 forces a full rebind including the text watchers.
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40000L
    }
    requestRebind()
  }

  /**
   * Only local field 0, the viewData registered in executeBindings, is handled; any other id
   * returns false and causes no rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    return onChangeViewModelViewData(`object` as AddLoyaltyClientViewData?, fieldId)
  }

  /**
   * Only the viewModel variable id is accepted and other ids return false; a non-null value of the
   * wrong type makes the cast throw.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (BR.viewModel == variableId) {
      setViewModel(variable as AddLoyaltyClientViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  // Maps a changed view data property id to its dirty flag bit.
  private fun onChangeViewModelViewData(viewData: AddLoyaltyClientViewData?, fieldId: Int): Boolean {
    when (fieldId) {
      // Id 0 is the id data binding uses when every property of an observable changes, and bit 0x1
      // is part of every property mask, so all viewData values are reread.
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
      }
      // Each other id sets one bit that executeBindings checks, for example bit 0x4 gates the
      // firstName read and the lastNameLayout error.
      254 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
      }
      253 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
      }
      202 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
      }
      201 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
      }
      311 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
      }
      22 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
        }
      }
      325 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
        }
      }
      324 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200L
        }
      }
      186 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400L
        }
      }
      185 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x800L
        }
      }
      265 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1000L
        }
      }
      267 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2000L
        }
      }
      264 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4000L
        }
      }
      266 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8000L
        }
      }
      87 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10000L
        }
      }
      365 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20000L
        }
      }
      else -> return false
    }
    // Returning true tells the binding framework that a rebind is needed; unknown ids return false
    // above.
    return true
  }

  /**
   * Sends a click to generateCardNumber on the view model set in value; a click before value is
   * set throws on the non-null assertion.
   */
  class OnClickListenerImpl : View.OnClickListener {
    var value: AddLoyaltyClientViewModel? = null

    override fun onClick(view: View) {
      value!!.generateCardNumber(view)
    }
  }

  class OnClickListenerImpl1 : View.OnClickListener {
    var value: AddLoyaltyClientViewModel? = null

    /**
     * Only checks that value is set, then navigates from the clicked view's NavController to the
     * scan-barcode destination without calling the view model.
     */
    override fun onClick(view: View) {
      value!!
      val controller: NavController = view.findNavController()
      controller.navigate(AddLoyaltyClientFragmentDirections.ActionAddLoyaltyClientFragmentToScanBarcodeFragment())
    }
  }

  class OnClickListenerImpl2 : View.OnClickListener {
    var value: AddLoyaltyClientViewModel? = null

    /**
     * Sends a click to the view model's save, with the same non-null requirement on value.
     */
    override fun onClick(view: View) {
      value!!.save(view)
    }
  }

  class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
    var value: AddLoyaltyClientViewModel? = null

    /**
     * A null selection is ignored; any other item is cast to String and written into
     * viewData.errorMessage, so a non-String item throws.
     */
    override fun onItemSelect(arg0: Any?) {
      val viewModel = value!!
      if (arg0 != null) {
        viewModel.viewData.errorMessage = arg0 as String
      }
    }
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.text_input_patronymic, 18)
      sViewsWithIds.put(R.id.text_input_address, 19)
      sViewsWithIds.put(R.id.text_card_number, 20)
    }
  }
}
