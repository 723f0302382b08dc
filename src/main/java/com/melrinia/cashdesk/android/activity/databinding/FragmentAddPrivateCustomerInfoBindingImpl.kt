/*
 * Binds a fragment's private-customer form to a PrivateCustomerInfoViewModel in both directions:
 * values from the view model's viewData fill the edit texts and layouts, and typed text flows back
 * into viewData through one inverse listener per edit text. Changes are tracked as bits in
 * mDirtyFlags. setViewModel, invalidateAll and observable callbacks routed through onFieldChange
 * set bits and request a rebind; executeBindings later takes and clears the bits and updates only
 * the views whose bits are set. The loading flag swaps the save button for a progress bar, the
 * parsed FFD version chooses which field groups are shown, and a permission check decides whether
 * the requisites block appears.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DateSetListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives the slot array filled by mapBindings and casts each slot to the view type the base
 * class expects. Slot 0, the root NestedScrollView, is not passed up and is only touched in init.
 * A slot holding a different view type fails here with ClassCastException.
 */
open class FragmentAddPrivateCustomerInfoBindingImpl private constructor(
  root: View,
  bindingComponent: DataBindingComponent?,
  bindings: Array<Any?>
) : FragmentAddPrivateCustomerInfoBinding(bindingComponent, root,
  bindings[18] as Button, bindings[5] as ConstraintLayout,
  bindings[15] as EditText,
  bindings[8] as TextInputEditText,
  bindings[10] as EditText,
  bindings[13] as EditText,
  bindings[11] as EditText,
  bindings[4] as EditText,
  bindings[6] as EditText, bindings[2] as EditText,
  bindings[17] as EditText,
  bindings[19] as ProgressBar,
  bindings[14] as TextInputLayout,
  bindings[7] as TextInputLayout,
  bindings[9] as TextInputLayout,
  bindings[12] as TextInputLayout,
  bindings[3] as TextInputLayout,
  bindings[16] as TextInputLayout,
  bindings[1] as TextInputLayout) {

  /**
   * mapBindings scans root into a 24-slot array. Slots 20 to 23 come from the ids in
   * VIEW_ID_TO_INDEX and are never read by this class; the base class uses only slots 1 to 19.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) :
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_ID_TO_INDEX))

  companion object {
    // Id-to-slot table shared by every instance, filled once when the companion initializes.
    @JvmField
    val VIEW_ID_TO_INDEX: SparseIntArray = SparseIntArray()

    init {
      VIEW_ID_TO_INDEX.put(R.id.sendReceiptTextView, 20)
      VIEW_ID_TO_INDEX.put(R.id.customerInfoTextView, 21)
      VIEW_ID_TO_INDEX.put(R.id.text_input_fio, 22)
      VIEW_ID_TO_INDEX.put(R.id.text_input_document_code, 23)
    }
  }

  /**
   * Cached save listener, reused across passes. executeBindings creates it on the first pass that
   * has a non-null view model and afterwards only replaces its value.
   */
  var mClickListenerAndroidViewViewOnClickListener: OnClickListenerImpl? = null
  /**
   * Cached date listener, kept on the same terms as the save listener above.
   */
  var mClickListenerAndroidViewViewOnClickListener1: OnClickListenerImpl1? = null

  /**
   * Lazy, so the object is created when the 0x4000 pass first installs text watchers. onChange
   * reads mViewModel at call time, so it follows a replaced view model without being reinstalled.
   * While the view model or its viewData is null, typed text is dropped.
   */
  val emailTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.email
          val text = TextViewBindingAdapter.getTextString(emailEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.email = text
            }
          }
        }
      }
  }
  /**
   * Same read-at-change-time pattern as the email listener, writing into viewData.firstName; every
   * listener below repeats it for its own field.
   */
  val firstNameTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.firstName
          val text = TextViewBindingAdapter.getTextString(firstNameEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.firstName = text
            }
          }
        }
      }
  }
  val middleNameTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.middleName
          val text = TextViewBindingAdapter.getTextString(middleNameEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.middleName = text
            }
          }
        }
      }
  }
  val addressTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.address
          val text = TextViewBindingAdapter.getTextString(addressEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.address = text
            }
          }
        }
      }
  }
  val birthDateTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.birthDate
          val text = TextViewBindingAdapter.getTextString(birthDateEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.birthDate = text
            }
          }
        }
      }
  }
  val documentNumberTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.documentNumber
          val text = TextViewBindingAdapter.getTextString(documentNumberEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.documentNumber = text
            }
          }
        }
      }
  }
  val lastNameTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.lastName
          val text = TextViewBindingAdapter.getTextString(lastNameEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.lastName = text
            }
          }
        }
      }
  }
  val phoneCodeTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.phoneCode
          val text = TextViewBindingAdapter.getTextString(phoneCodeEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.phoneCode = text
            }
          }
        }
      }
  }
  val citizenshipTextListener: InverseBindingListener by lazy {
      object : InverseBindingListener {
        
        override fun onChange() {
          // Inverse of viewModel.viewData.citizenship
          val text = TextViewBindingAdapter.getTextString(citizenshipEditText)
          val viewModel = mViewModel
          if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
              viewData.citizenship = text
            }
          }
        }
      }
  }

  /**
   * Starts with every bit set, but the init block below calls invalidateAll, which replaces it
   * with 0x4000 alone. Bit meanings: 0x1 loading flag, 0x2 the viewData object as a whole, 0x4
   * view model, 0x8 to 0x2000 one viewData property each, 0x4000 full rebind.
   */
  var mDirtyFlags: Long = -1L

  /**
   * Clears the tags that mapBindings used to find each view, attaches this binding to root, and
   * schedules the first full pass through invalidateAll.
   */
  init{
      saveButton.setTag(null)
      requisitesLayout.setTag(null)
      emailEditText.setTag(null)
      firstNameEditText.setTag(null)
      middleNameEditText.setTag(null)
      addressEditText.setTag(null)
      birthDateEditText.setTag(null)
      documentNumberEditText.setTag(null)
      lastNameEditText.setTag(null)
      phoneCodeEditText.setTag(null)
      citizenshipEditText.setTag(null)
      (bindings[0] as NestedScrollView).setTag(null)
      progressBar.setTag(null)
      emailLayout.setTag(null)
      firstNameLayout.setTag(null)
      middleNameLayout.setTag(null)
      addressLayout.setTag(null)
      documentNumberLayout.setTag(null)
      citizenshipLayout.setTag(null)
      phoneCodeLayout.setTag(null)
      setRootTag(root)
      invalidateAll()
  }

  final override fun executeBindings() {
      // The bits are snapshotted and zeroed under the lock. A change signalled while this pass
      // runs then sets fresh bits and triggers another pass instead of being lost.
      var dirtyFlags = synchronized(this) {
          val flags = mDirtyFlags
          mDirtyFlags = 0L
          flags
      }
      val viewModel = mViewModel
      var saveClickListener: OnClickListenerImpl? = null
      var dateClickListener: OnClickListenerImpl1? = null
      var buttonBackground: Drawable? = null
      var buttonTextColors: ColorStateList? = null
      var requisitesVisibility = 0
      var ffd12HiddenVisibility = 0
      var ffd12Visibility = 0
      var progressVisibility = 0
      var saveButtonVisibility = 0
      var phoneCodeError: String? = null
      var lastName: String? = null
      var firstName: String? = null
      var citizenship: String? = null
      var email: String? = null
      var address: String? = null
      var middleName: String? = null
      var documentNumberError: String? = null
      var birthDate: String? = null
      var phoneCode: String? = null
      var documentNumber: String? = null

      // 0x7fff covers every input bit. With none set, nothing is read, and the apply blocks below
      // also skip, because each of their masks lies inside it.
      if (dirtyFlags and 0x7fffL != 0L) {
            // Runs for a new view model (0x4) or a full rebind (0x4000). Receipt type, FFD version
            // and user context are read here but not observed, so changes to them appear only
            // after setViewModel or invalidateAll.
            if (dirtyFlags and 0x4004L != 0L) {
                  var receiptType: ReceiptType? = null
                  var isFfd12 = false
                  var userContext: UserContext? = null
                  if (viewModel != null) {
                        var clickListener = this.mClickListenerAndroidViewViewOnClickListener
                        if (clickListener == null) {
                              clickListener = OnClickListenerImpl()
                              this.mClickListenerAndroidViewViewOnClickListener = clickListener
                        }
                        // value is assigned before the listener reaches a view, so the non-null
                        // assertion in onClick holds for clicks routed through this binding.
                        clickListener.value = viewModel
                        saveClickListener = clickListener
                        var clickListener1 = this.mClickListenerAndroidViewViewOnClickListener1
                        if (clickListener1 == null) {
                              clickListener1 = OnClickListenerImpl1()
                              this.mClickListenerAndroidViewViewOnClickListener1 = clickListener1
                        }
                        clickListener1.value = viewModel
                        dateClickListener = clickListener1
                        receiptType = viewModel.receiptType
                        // The version string is parsed as JSON into FFDVersion. A null string
                        // gives false, so first name and citizenship are hidden while email,
                        // middle name and address are shown.
                        val ffdVersion: String? = viewModel.ffdVersion
                        isFfd12 = ffdVersion != null &&
                              getGson().fromJson(ffdVersion, FFDVersion::class.java) == FFDVersion.V_1_2
                        userContext = viewModel.userContext
                  }
                  dirtyFlags = if (isFfd12) {
                        dirtyFlags or 0x10000L or 0x40000L
                  } else {
                        dirtyFlags or 0x8000L or 0x20000L
                  }
                  // With no view model, receiptType stays null and that null is passed to both
                  // UiUtils calls.
                  buttonBackground = UiUtils.getButtonFrameDrawable(receiptType, root.context)
                  buttonTextColors = UiUtils.getButtonTextColorStateList(receiptType, root.context)
                  ffd12Visibility = if (isFfd12) View.VISIBLE else View.GONE
                  ffd12HiddenVisibility = if (isFfd12) View.GONE else View.VISIBLE
                  // A missing user context counts as no permission, which hides the requisites
                  // block.
                  val hasPermission = userContext?.hasPermission(Permission.CLIENTS_REQUISITE_EDIT) ?: false
                  dirtyFlags = dirtyFlags or (if (hasPermission) 0x100000L else 0x80000L)
                  requisitesVisibility = if (hasPermission) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x4005L != 0L) {
                  // A null view model yields a null field here, and the registration below is then
                  // dropped.
                  val doSavableField: ObservableBoolean? = viewModel?.loading
                  // Registration slot 0 ties this ObservableBoolean to onFieldChange with
                  // localFieldId 0. Re-registering with another field moves the watch to it.
                  updateRegistration(0, doSavableField)
                  // A null loading field is treated as not loading: save button visible, progress
                  // bar gone.
                  val active = doSavableField?.get() ?: false
                  dirtyFlags = if (active) {
                        dirtyFlags or 0x400000L or 0x1000000L
                  } else {
                        dirtyFlags or 0x200000L or 0x800000L
                  }
                  // The progress bar replaces the save button while the flag is set
                  progressVisibility = if (active) View.VISIBLE else View.GONE
                  saveButtonVisibility = if (active) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x7ffeL != 0L) {
                  val viewData: PrivateCustomerInfoViewData? = viewModel?.viewData
                  // Slot 1 observes viewData, so its property changes reach onFieldChange as
                  // localFieldId 1 and then markPropertyDirty.
                  updateRegistration(1, viewData)
                  // Each field mask is 0x4000 plus 0x4, 0x2 and that field's own bit. For example,
                  // 0x400e is 0x4000 | 0x8 | 0x4 | 0x2. When viewData is null the locals stay null
                  // and the matching views are set to null text.
                  if (dirtyFlags and 0x400eL != 0L && viewData != null) {
                        // The phone code layout's error text is taken from viewData.phoneNumber,
                        // refreshed by bit 0x8.
                        phoneCodeError = viewData.phoneNumber
                  }
                  if (dirtyFlags and 0x4086L != 0L && viewData != null) {
                        lastName = viewData.lastName
                  }
                  if (dirtyFlags and 0x4106L != 0L && viewData != null) {
                        firstName = viewData.firstName
                  }
                  if (dirtyFlags and 0x6006L != 0L && viewData != null) {
                        citizenship = viewData.citizenship
                  }
                  if (dirtyFlags and 0x5006L != 0L && viewData != null) {
                        email = viewData.email
                  }
                  if (dirtyFlags and 0x4806L != 0L && viewData != null) {
                        address = viewData.address
                  }
                  if (dirtyFlags and 0x4206L != 0L && viewData != null) {
                        middleName = viewData.middleName
                  }
                  if (dirtyFlags and 0x4026L != 0L && viewData != null) {
                        // The document number layout's error text is taken from
                        // viewData.documentSeries, refreshed by bit 0x20.
                        documentNumberError = viewData.documentSeries
                  }
                  if (dirtyFlags and 0x4406L != 0L && viewData != null) {
                        birthDate = viewData.birthDate
                  }
                  if (dirtyFlags and 0x4016L != 0L && viewData != null) {
                        phoneCode = viewData.phoneCode
                  }
                  if (dirtyFlags and 0x4046L != 0L && viewData != null) {
                        documentNumber = viewData.documentNumber
                  }
            }
      }
      // Apply phase, using the values computed above. With a null view model both listeners are
      // null, so any earlier click handlers are removed.
      if (dirtyFlags and 0x4004L != 0L) {
          ViewBindingAdapter.setBackground(saveButton, buttonBackground)
          saveButton.setOnClickListener(saveClickListener)
          saveButton.setTextColor(buttonTextColors)
          requisitesLayout.visibility = requisitesVisibility
          // The date picker listener is attached to firstNameEditText's clicks.
          firstNameEditText.setOnClickListener(dateClickListener)
          // For FFD 1.2, isFfd12 is true: first name and citizenship layouts are VISIBLE, and
          // email, middle name and address layouts are GONE. Otherwise the two sets swap.
          emailLayout.visibility = ffd12HiddenVisibility
          firstNameLayout.visibility = ffd12Visibility
          middleNameLayout.visibility = ffd12HiddenVisibility
          addressLayout.visibility = ffd12HiddenVisibility
          citizenshipLayout.visibility = ffd12Visibility
      }
      // Driven by the loading flag (0x1) as well as a new view model or full rebind.
      if (dirtyFlags and 0x4005L != 0L) {
          saveButton.visibility = saveButtonVisibility
          progressBar.visibility = progressVisibility
      }
      // The library setText leaves the view untouched when its text already matches. This stops
      // the value echoed back by the inverse listener from rewriting the field and moving the
      // cursor.
      if (dirtyFlags and 0x5006L != 0L) {
            TextViewBindingAdapter.setText(emailEditText, email)
      }
      // Watchers are installed only on a full rebind. The listeners resolve the view model when
      // they fire, so setViewModel does not need to reinstall them.
      if (dirtyFlags and 0x4000L != 0L) {
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, emailTextListener)
            TextViewBindingAdapter.setTextWatcher(firstNameEditText, null, null, null, firstNameTextListener)
            TextViewBindingAdapter.setTextWatcher(middleNameEditText, null, null, null, middleNameTextListener)
            TextViewBindingAdapter.setTextWatcher(addressEditText, null, null, null, addressTextListener)
            TextViewBindingAdapter.setTextWatcher(birthDateEditText, null, null, null, birthDateTextListener)
            TextViewBindingAdapter.setTextWatcher(documentNumberEditText, null, null, null, documentNumberTextListener)
          TextViewBindingAdapter.setTextWatcher(lastNameEditText, null, null, null, lastNameTextListener)
            TextViewBindingAdapter.setTextWatcher(phoneCodeEditText, null, null, null, phoneCodeTextListener)
          TextViewBindingAdapter.setTextWatcher(citizenshipEditText, null, null, null, citizenshipTextListener)
      }
      if (dirtyFlags and 0x4106L != 0L) {
          TextViewBindingAdapter.setText(firstNameEditText, firstName)
      }
      if (dirtyFlags and 0x4206L != 0L) {
          TextViewBindingAdapter.setText(middleNameEditText, middleName)
      }
      if (dirtyFlags and 0x4806L != 0L) {
          TextViewBindingAdapter.setText(addressEditText, address)
      }
      if (dirtyFlags and 0x4406L != 0L) {
          TextViewBindingAdapter.setText(birthDateEditText, birthDate)
      }
      if (dirtyFlags and 0x4046L != 0L) {
          TextViewBindingAdapter.setText(documentNumberEditText, documentNumber)
      }
      if (dirtyFlags and 0x4086L != 0L) {
          TextViewBindingAdapter.setText(lastNameEditText, lastName)
      }
      if (dirtyFlags and 0x4016L != 0L) {
          TextViewBindingAdapter.setText(phoneCodeEditText, phoneCode)
      }
      if (dirtyFlags and 0x6006L != 0L) {
          TextViewBindingAdapter.setText(citizenshipEditText, citizenship)
      }
      // Passes the documentSeries value read above, possibly null, to the project's error-text
      // adapter.
      if (dirtyFlags and 0x4026L != 0L) {
          DataBindingAdapters.bindErrorText(documentNumberLayout, documentNumberError)
      }
      if (dirtyFlags and 0x400eL != 0L) {
          DataBindingAdapters.bindErrorText(phoneCodeLayout, phoneCodeError)
      }
  }

    /**
     * Bit 0x4 is part of every mask in executeBindings, so a new view model refreshes listeners,
     * visibilities, the loading registration and every viewData field. The pass itself runs later,
     * after requestRebind.
     */
    final override fun setViewModel(viewModel: PrivateCustomerInfoViewModel?) {
          mViewModel = viewModel
          synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x4L
          }
            notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    // Maps a changed property of the view data to its dirty flag
    fun markPropertyDirty(fieldId: Int): Boolean {
        // An id not listed returns false and leaves the bits unchanged. Example: fieldId 200 sets
        // 0x80, which only the 0x4086 masks test, so only lastName is re-read and rewritten.
        // fieldId 0 sets 0x2, which every field mask contains, so all fields refresh.
        val flag = when (fieldId) {
            0 -> 0x2L
            325 -> 0x8L
            324 -> 0x10L
            186 -> 0x20L
            185 -> 0x40L
            200 -> 0x80L
            58 -> 0x100L
            108 -> 0x200L
            170 -> 0x400L
            169 -> 0x800L
            22 -> 0x1000L
            307 -> 0x2000L
            else -> return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        return true
    }

    /**
     * True while any bit remains unprocessed, including the unset bits that executeBindings itself
     * ORs in.
     */
    final override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
          synchronized(this) {
              // 0x4000 (16384) is in every mask tested in executeBindings, so the next pass
              // rewrites every view and installs the text watchers.
              mDirtyFlags = 16384L
          }
          requestRebind()
    }

    /**
     * localFieldId 0 is the loading flag and reacts only to BR._all. localFieldId 1 is viewData,
     * whose property ids go to markPropertyDirty. Returning false means the change schedules no
     * rebind.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return markPropertyDirty(fieldId)
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted. An object of another type fails on the cast instead of
     * returning false.
     */
    final override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        return if (BR.viewModel == variableId) {
            setViewModel(`object` as PrivateCustomerInfoViewModel?)
            true
        } else {
            false
        }
    }

    open class OnClickListenerImpl : View.OnClickListener {
      var value: PrivateCustomerInfoViewModel? = null

      /**
       * Delegates the save click to the view model, passing the clicked view.
       */
      final override fun onClick(view: View) {
        value!!.onSave(view)
      }
    }

    open class OnClickListenerImpl1 : View.OnClickListener {
      var value: PrivateCustomerInfoViewModel? = null

      final override fun onClick(view: View) {
        // executeBindings sets value before attaching this listener, so the assertion holds for
        // clicks it routes.
        val viewModel = value!!
        val listener = DateSetListener(viewModel, 6)
        // The dialog opens on the view model's year, month and day; the chosen date is delivered
        // to the DateSetListener built above.
        DatePickerDialog(view.context, listener, viewModel.year, viewModel.month, viewModel.day).show()
      }
    }
}
