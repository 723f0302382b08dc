/*
 * Binds a report-sending screen to a ReceiptSendReportViewModel: twelve check boxes, an email text
 * field, start and end date inputs, a period spinner, a progress bar, a send button and a
 * collapsible status section. Change notifications from the view model's reportData, its loading
 * flag and its textLiveData arrive through onFieldChange, which sets bits in mDirtyFlags under a
 * lock. requestRebind then leads to executeBindings, which takes and clears those bits and pushes
 * only the affected values into views. User edits flow back through the InverseBindingListeners
 * built in init. Clicks reach the view model through the small listener classes, whose value must
 * be set before they fire, and status-text clicks toggle the status switcher and the content view.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.app.DatePickerDialog
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageSwitcher
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReportDateSetListener
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * Hands the views found by mapBindings to the superclass by slot index. Each cast must match the
 * view the layout puts in that slot, or construction fails with a ClassCastException. Slots 23 to
 * 29 come from sViewsWithIds. Slot 0 (the root scroll view) and slot 2 (emailEditText) are not
 * passed up and are handled in init instead.
 */
class FragmentReceiptSendReportBindingImpl private constructor(bindingComponent:DataBindingComponent?, view:View, bindings:Array<Any?>):FragmentReceiptSendReportBinding(bindingComponent, view, bindings[28] as ConstraintLayout, bindings[21] as Button, bindings[10] as CheckBox, bindings[16] as CheckBox, bindings[11] as CheckBox, bindings[15] as CheckBox, bindings[14] as CheckBox, bindings[17] as CheckBox, bindings[18] as CheckBox, bindings[9] as CheckBox, bindings[12] as CheckBox, bindings[20] as CheckBox, bindings[19] as CheckBox, bindings[13] as CheckBox, bindings[7] as TextInputEditText, bindings[27] as ImageSwitcher, bindings[8] as TextView, bindings[22] as ProgressBar, bindings[1] as TextInputLayout, bindings[4] as TextInputEditText, bindings[3] as TextInputLayout, bindings[5] as TextInputLayout, bindings[6] as TextInputEditText) , OnClickListener.Listener {
  // fields
  @JvmField
  var onItemSelectListenerImpl:OnItemSelectListenerImpl? = null
  /**
   * Opens the date picker for the end date (mode 1) and is attached to nameInput. Like the other
   * listener fields, it is created in executeBindings the first time it is needed and then reused,
   * with only its value repointed at the current view model.
   */
  @JvmField
  var onClickListenerImpl:OnClickListenerImpl? = null
  /**
   * Opens the date picker for the start date (mode 0) and is attached to phoneInput.
   */
  @JvmField
  var onClickListenerImpl1:OnClickListenerImpl1? = null
  /**
   * Forwards send-button clicks to the view model's send.
   */
  @JvmField
  var onClickListenerImpl2:OnClickListenerImpl2? = null
  /**
   * Each of the twelve check-listener fields copies one box's state into reportData. It then
   * notifies the property id that onReportDataChanged turns into that same box's dirty bit. The
   * letter suffixes do not follow box order: checkListenerG belongs to checkBox1 and
   * checkListenerN to checkBox2, as wired in init.
   */
  @JvmField
  val checkListenerG:InverseBindingListener
  @JvmField
  val checkListenerN:InverseBindingListener
  @JvmField
  val checkListenerH:InverseBindingListener
  @JvmField
  val checkListenerL:InverseBindingListener
  @JvmField
  val checkListenerK:InverseBindingListener
  @JvmField
  val checkListenerP:InverseBindingListener
  @JvmField
  val checkListenerM:InverseBindingListener
  @JvmField
  val checkListenerF:InverseBindingListener
  @JvmField
  val checkListenerI:InverseBindingListener
  @JvmField
  val checkListenerQ:InverseBindingListener
  @JvmField
  val checkListenerO:InverseBindingListener
  @JvmField
  val checkListenerJ:InverseBindingListener
  /**
   * Pushes text typed into emailInput into the view model's textLiveData. Through observation slot
   * 2 that change marks bit 0x4, and executeBindings then validates the emails again.
   */
  @JvmField
  val emailTextListener:InverseBindingListener
  /**
   * Bits of pending work. 0x1 means the reportData object changed, 0x2 the loading flag, 0x4 the
   * email text, and 0x8 the view model. Bits 0x10 through 0x100000 each stand for one reportData
   * property, and 0x200000 means a full rebind. The start value of -1 marks every bit as pending
   * until init calls invalidateAll, which narrows it to 0x200000.
   */
  @JvmField
  var mDirtyFlags:Long = -1L
  /**
   * Slot 2 of the binding array. In this class its text is only ever set, to null, and only when
   * mask 0x200029 matches: reportData (0x1), the view model (0x8), property bit 0x20 or a full
   * rebind.
   */
  @JvmField
  val emailEditText:TextInputEditText
  /**
   * Click callback with id 1 that has this binding as its listener. It is set on statusText during
   * a full rebind, and its clicks end in _internalCallbackOnClick.
   */
  @JvmField
  val clickCallback:OnClickListener?
  private var statusAnimationUp:Boolean = false

  /**
   * mapBindings scans the view for 30 binding slots, placing views that have ids by means of
   * sViewsWithIds. The resulting array goes to the private constructor.
   */
  constructor(view:View, bindingComponent:DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewsWithIds)) {
    }

  /**
   * mViewModel is assigned before bit 0x8 is set under the lock. That way the executeBindings pass
   * the flag triggers reads the new model. notifyPropertyChanged informs observers of this
   * binding, and requestRebind schedules the pass.
   */
  public override fun setViewModel(viewModel:ReceiptSendReportViewModel?) {
      this.mViewModel = viewModel
      synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
      }
      notifyPropertyChanged(BR.viewModel)
      super.requestRebind()
  }

  /**
   * Works in two phases: it first computes new values only for parts whose dirty bits are set,
   * then writes to views under the same masks. Every view-writing mask contains 0x200000, so
   * invalidateAll refreshes everything. Most masks also contain 0x1 and 0x8, because a new
   * reportData or a new view model can change any derived value. Example: a change to checkBox2
   * alone calls onReportDataChanged(98), which sets 0x10000. Here only the 0x210009 tests match,
   * so only checkBox2 is read and re-checked.
   */
  public override fun executeBindings() {
      // The bits are read and cleared under the lock. A notification that arrives while views are
      // being written then sets a fresh bit for the next pass rather than being lost.
      var localDirtyFlags:Long = synchronized(this) {
          val flags = mDirtyFlags
          mDirtyFlags = 0L
          flags
      }
      val viewModel:ReceiptSendReportViewModel? = this.mViewModel
      var itemSelectListener:OnItemSelectListenerImpl? = null
      var dateToClickListener:OnClickListenerImpl? = null
      var dateFromClickListener:OnClickListenerImpl1? = null
      var sendClickListener:OnClickListenerImpl2? = null
      var checkBox1Checked:Boolean = false
      var checkBox2Checked:Boolean = false
      var checkBox3Checked:Boolean = false
      var checkBox4Checked:Boolean = false
      var checkBox5Checked:Boolean = false
      var checkBox6Checked:Boolean = false
      var checkBox7Checked:Boolean = false
      var checkBox8Checked:Boolean = false
      var checkBox9Checked:Boolean = false
      var checkBox10Checked:Boolean = false
      var checkBox11Checked:Boolean = false
      var checkBox12Checked:Boolean = false
      var customPeriodVisibility:Int = 0
      var dateFromText:String? = null
      var dateToText:String? = null
      var tagList:List<String>? = null
      var viewModelLoading:ObservableBoolean? = null
      var loading:Boolean = false
      var progressBarVisibility:Int = 0
      var emailsText:String? = null
      var emailsValid:Boolean = false
      // 0x3fffff is the union of every bit that mDirtyFlags can hold (0x1 through 0x200000), so
      // this block is skipped only when nothing is pending.
      if ((localDirtyFlags and 0x3fffffL) !=  0L) {
          // 0x200019 is the spinner mask: reportData (0x1), the view model (0x8) or the tag-list
          // property (0x10). The listener stays null when viewModel is null, and bindSpinnerItems
          // then receives a null listener.
          if ((localDirtyFlags and 0x200019L) !=  0L && viewModel != null) {
              var listener = onItemSelectListenerImpl
              if (listener == null) {
                  listener = OnItemSelectListenerImpl()
                  onItemSelectListenerImpl = listener
              }
              listener.value = viewModel
              itemSelectListener = listener
          }
          // These listeners depend only on the view model (0x8) or a full rebind. With a null view
          // model they stay null, and the write step below then removes the click listeners from
          // sendButton, phoneInput and nameInput.
          if ((localDirtyFlags and 0x200008L) !=  0L && viewModel != null) {
              var dateToListener = onClickListenerImpl
              if (dateToListener == null) {
                  dateToListener = OnClickListenerImpl()
                  onClickListenerImpl = dateToListener
              }
              dateToListener.value = viewModel
              dateToClickListener = dateToListener
              var dateFromListener = onClickListenerImpl1
              if (dateFromListener == null) {
                  dateFromListener = OnClickListenerImpl1()
                  onClickListenerImpl1 = dateFromListener
              }
              dateFromListener.value = viewModel
              dateFromClickListener = dateFromListener
              var sendListener = onClickListenerImpl2
              if (sendListener == null) {
                  sendListener = OnClickListenerImpl2()
                  onClickListenerImpl2 = sendListener
              }
              sendListener.value = viewModel
              sendClickListener = sendListener
          }
          // 0x3ffff9 is every pending bit except 0x2 and 0x4, that is, anything that can change
          // values derived from reportData.
          if ((localDirtyFlags and 0x3ffff9L) !=  0L) {
              // reportData is registered in observation slot 0, so its property changes come back
              // through onFieldChange with localFieldId 0 and go on to onReportDataChanged.
              // Without a view model, reportData is null, the check values stay false and tagList
              // stays null.
              val viewModelReportData:ReceiptSendReportViewData? = viewModel?.reportData
              // when dirty flag is changed, invalidate
              updateRegistration(0,  viewModelReportData)
              // Each check value is read only when reportData is non-null. Otherwise it keeps its
              // false default, and that default is written to the box if the box's mask matched.
              if ((localDirtyFlags and 0x280009L) != 0L && viewModelReportData != null) {
                  checkBox11Checked = viewModelReportData.checkBox11Checked
              }
              if ((localDirtyFlags and 0x200049L) != 0L) {
                  // Example: customPeriod true gives View.VISIBLE for phoneLayout and nameLayout,
                  // which hold the date inputs. False, or a null reportData, gives View.GONE.
                  val customPeriod:Boolean = viewModelReportData?.customPeriod ?: false
                  localDirtyFlags = localDirtyFlags or if (customPeriod) 0x20000000L else 0x10000000L
                  customPeriodVisibility = if (customPeriod) View.VISIBLE else View.GONE
              }
              if ((localDirtyFlags and 0x200089L) != 0L) {
                  // A null reportData formats 0L. The custom-period branch of onItemSelect also
                  // sets both dates to 0L, so they are formatted the same way.
                  dateFromText = DateUtils.convertLongToTime(viewModelReportData?.dateFrom ?: 0L)
              }
              if ((localDirtyFlags and 0x240009L) != 0L && viewModelReportData != null) {
                  checkBox7Checked = viewModelReportData.checkBox7Checked
              }
              if ((localDirtyFlags and 0x201009L) != 0L && viewModelReportData != null) {
                  checkBox9Checked = viewModelReportData.checkBox9Checked
              }
              if ((localDirtyFlags and 0x300009L) != 0L && viewModelReportData != null) {
                  checkBox10Checked = viewModelReportData.checkBox10Checked
              }
              if ((localDirtyFlags and 0x204009L) != 0L && viewModelReportData != null) {
                  checkBox5Checked = viewModelReportData.checkBox5Checked
              }
              if ((localDirtyFlags and 0x208009L) != 0L && viewModelReportData != null) {
                  checkBox4Checked = viewModelReportData.checkBox4Checked
              }
              if ((localDirtyFlags and 0x220009L) != 0L && viewModelReportData != null) {
                  checkBox6Checked = viewModelReportData.checkBox6Checked
              }
              // tagList fills the spinner in emailLayout. A null list becomes an empty one at the
              // write step.
              if ((localDirtyFlags and 0x200019L) != 0L && viewModelReportData != null) {
                  tagList = viewModelReportData.tagList
              }
              if ((localDirtyFlags and 0x210009L) != 0L && viewModelReportData != null) {
                  checkBox2Checked = viewModelReportData.checkBox2Checked
              }
              if ((localDirtyFlags and 0x202009L) != 0L && viewModelReportData != null) {
                  checkBox12Checked = viewModelReportData.checkBox12Checked
              }
              if ((localDirtyFlags and 0x200209L) != 0L && viewModelReportData != null) {
                  checkBox8Checked = viewModelReportData.checkBox8Checked
              }
              if ((localDirtyFlags and 0x200809L) != 0L && viewModelReportData != null) {
                  checkBox3Checked = viewModelReportData.checkBox3Checked
              }
              if ((localDirtyFlags and 0x200409L) != 0L && viewModelReportData != null) {
                  checkBox1Checked = viewModelReportData.checkBox1Checked
              }
              if ((localDirtyFlags and 0x200109L) != 0L) {
                  dateToText = DateUtils.convertLongToTime(viewModelReportData?.dateTo ?: 0L)
              }
          }
          // 0x20000a covers a change of the loading flag (0x2), a new view model (0x8) or a full
          // rebind. The ObservableBoolean is registered in slot 1 so its changes reach
          // onFlagChanged. Example: loading true shows progressBar, while false or no view model
          // hides it with GONE.
          if ((localDirtyFlags and 0x20000aL) !=  0L) {
              viewModelLoading = viewModel?.loading
              // when dirty flag is changed, invalidate
              updateRegistration(1,  viewModelLoading)
              loading = viewModelLoading?.get() ?: false
              localDirtyFlags = localDirtyFlags or if (loading) 0x2000000L else 0x1000000L
              progressBarVisibility = if (loading) View.VISIBLE else View.GONE
          }
          // 0x20000e adds the email-text bit 0x4. The LiveData is registered in slot 2, and each
          // pass clears the view model's shared emailList and refills it from the text split on
          // ";".
          if ((localDirtyFlags and 0x20000eL) !=  0L) {
              val viewModelTextLiveData = viewModel?.textLiveData
              // when dirty flag is changed, invalidate
              updateLiveDataRegistration(2,  viewModelTextLiveData)
              emailsText = viewModelTextLiveData?.value
              if (viewModel != null) {
                  // every address is collected trimmed, the check stops at the first invalid one
                  emailsValid = true
                  viewModel.emailList.clear()
                  for (singleEmail in emailsText!!.split(";")) {
                      viewModel.emailList.add(singleEmail.trim { it <= ' ' })
                      if (!PlainUtils.isValidEmail(singleEmail.trim { it <= ' ' })) {
                          emailsValid = false
                          break
                      }
                  }
              }
              // The validation result goes into local bits only: 0x800000 when valid, 0x400000
              // when not. The 0x400000 bit selects the loading check below.
              localDirtyFlags = localDirtyFlags or if (emailsValid) 0x800000L else 0x400000L
          }
      }
      // Example of the two branches below. Text with a rejected address while loading is true
      // takes the 0x400000 path, so sendButtonVisible = !true = false and the button becomes GONE.
      // The same text with loading false gives VISIBLE.
      var sendButtonVisible:Boolean = false
      // Loading is fetched and registered again here. A pass triggered only by email text (0x4)
      // skips the loading block above, which would leave loading at its false default.
      if ((localDirtyFlags and 0x400000L) != 0L) {
          if (viewModel != null) {
              viewModelLoading = viewModel.loading
          }
          updateRegistration(1, viewModelLoading)
          if (viewModelLoading != null) {
              loading = viewModelLoading.get()
          }
          if ((localDirtyFlags and 0x20000aL) != 0L) {
              localDirtyFlags = localDirtyFlags or if (loading) 0x2000000L else 0x1000000L
          }
          sendButtonVisible = !loading
      }
      var sendButtonVisibility:Int = 0
      if ((localDirtyFlags and 0x20000eL) != 0L) {
          // the send button stays visible while not loading or when all addresses are valid
          if (emailsValid) {
              sendButtonVisible = true
          }
          localDirtyFlags = localDirtyFlags or if (sendButtonVisible) 0x8000000L else 0x4000000L
          sendButtonVisibility = if (sendButtonVisible) View.VISIBLE else View.GONE
      }
      // The three click listeners are written on a full rebind or a view-model change, even when
      // they are null.
      if ((localDirtyFlags and 0x200008L) !=  0L) {
          this.sendButton.setOnClickListener(sendClickListener)
          this.phoneInput.setOnClickListener(dateFromClickListener)
          this.nameInput.setOnClickListener(dateToClickListener)
      }
      if ((localDirtyFlags and 0x20000eL) !=  0L) {
          this.sendButton.setVisibility(sendButtonVisibility)
      }
      if ((localDirtyFlags and 0x200409L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox1, checkBox1Checked)
      }
      // Runs only for invalidateAll's bit. The null second argument means no extra checked-change
      // listener is added, only the inverse one that writes back to reportData. statusText gets
      // clickCallback here as well.
      if ((localDirtyFlags and 0x200000L) !=  0L) {
          CompoundButtonBindingAdapter.setListeners(this.checkBox1, null, checkListenerG)
          CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, checkListenerN)
          CompoundButtonBindingAdapter.setListeners(this.checkBox3, null, checkListenerH)
          CompoundButtonBindingAdapter.setListeners(this.checkBox4, null, checkListenerL)
          CompoundButtonBindingAdapter.setListeners(this.checkBox5, null, checkListenerK)
          CompoundButtonBindingAdapter.setListeners(this.checkBox6, null, checkListenerP)
          CompoundButtonBindingAdapter.setListeners(this.checkBox7, null, checkListenerM)
          CompoundButtonBindingAdapter.setListeners(this.checkBox8, null, checkListenerF)
          CompoundButtonBindingAdapter.setListeners(this.checkBox9, null, checkListenerI)
          CompoundButtonBindingAdapter.setListeners(this.checkBox10, null, checkListenerQ)
          CompoundButtonBindingAdapter.setListeners(this.checkBox11, null, checkListenerO)
          CompoundButtonBindingAdapter.setListeners(this.checkBox12, null, checkListenerJ)
          TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextListener)
          this.statusText.setOnClickListener(this.clickCallback)
      }
      if ((localDirtyFlags and 0x210009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox2, checkBox2Checked)
      }
      if ((localDirtyFlags and 0x200809L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox3, checkBox3Checked)
      }
      if ((localDirtyFlags and 0x208009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox4, checkBox4Checked)
      }
      if ((localDirtyFlags and 0x204009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox5, checkBox5Checked)
      }
      if ((localDirtyFlags and 0x220009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox6, checkBox6Checked)
      }
      if ((localDirtyFlags and 0x240009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox7, checkBox7Checked)
      }
      if ((localDirtyFlags and 0x200209L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox8, checkBox8Checked)
      }
      if ((localDirtyFlags and 0x201009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox9, checkBox9Checked)
      }
      if ((localDirtyFlags and 0x300009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox10, checkBox10Checked)
      }
      if ((localDirtyFlags and 0x280009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox11, checkBox11Checked)
      }
      if ((localDirtyFlags and 0x202009L) !=  0L) {
          CompoundButtonBindingAdapter.setChecked(this.checkBox12, checkBox12Checked)
      }
      // 0x20000c contains the text bit and the view-model bit but not 0x2, so a change of loading
      // does not rewrite emailInput.
      if ((localDirtyFlags and 0x20000cL) !=  0L) {
          TextViewBindingAdapter.setText(this.emailInput, emailsText)
      }
      if ((localDirtyFlags and 0x200029L) !=  0L) {
          TextViewBindingAdapter.setText(this.emailEditText, null)
      }
      if ((localDirtyFlags and 0x20000aL) !=  0L) {
          this.progressBar.setVisibility(progressBarVisibility)
      }
      // The spinner in emailLayout receives tagList, or an empty list, plus the item-select
      // listener, which may be null when there is no view model.
      if ((localDirtyFlags and 0x200019L) !=  0L) {
          DataBindingAdapters.bindSpinnerItems(null, itemSelectListener, this.emailLayout, tagList ?: emptyList())
      }
      if ((localDirtyFlags and 0x200089L) !=  0L) {
          TextViewBindingAdapter.setText(this.phoneInput, dateFromText)
      }
      // Both date layouts share one visibility, taken from customPeriod under mask 0x200049.
      if ((localDirtyFlags and 0x200049L) !=  0L) {
          this.phoneLayout.setVisibility(customPeriodVisibility)
          this.nameLayout.setVisibility(customPeriodVisibility)
      }
      if ((localDirtyFlags and 0x200109L) !=  0L) {
          TextViewBindingAdapter.setText(this.nameInput, dateToText)
      }
  }
  /**
   * Handles changes from slot 2 (textLiveData). Field id 0 marks 0x4, which re-runs the text
   * binding, the email validation and the send-button visibility. Any other id returns false.
   */
  fun onEmailsChanged(fieldId:Int) : Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
    }
    return false
  }
  /**
   * Handles slot 1 (the loading ObservableBoolean). Id 0 marks 0x2, which refreshes progressBar
   * and the send-button visibility.
   */
  fun onFlagChanged(fieldId:Int) : Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
    }
    return false
  }
  /**
   * Returns true while any bit is pending, including the -1 start value before invalidateAll runs.
   */
  public override fun hasPendingBindings():Boolean {
      synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
          return false
      }
  }
  /**
   * Replaces the pending bits with 0x200000 rather than adding to them. Every view-writing mask in
   * executeBindings contains that bit, so the next pass rewrites everything and attaches the
   * two-way listeners.
   */
  public override fun invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x200000L
      }
        requestRebind()
  }
  /**
   * Routes each notification by the slot assigned in executeBindings: 0 for reportData, 1 for the
   * loading flag, 2 for the email LiveData. A true result means a dirty bit was set.
   */
  public override fun onFieldChange(localFieldId:Int, observable:Any?, fieldId:Int) : Boolean {
    when (localFieldId) {
        0 ->
        return onReportDataChanged(fieldId)
        1 ->
        return onFlagChanged(fieldId)
        2 ->
        return onEmailsChanged(fieldId)
    }
    return false
  }
  /**
   * Maps reportData property ids to dirty bits, each of which belongs to a mask in
   * executeBindings. Examples: 323 becomes 0x40, which drives the date layouts' visibility through
   * mask 0x200049. 140 becomes 0x80 and 141 becomes 0x100, which reformat the start and end dates,
   * and 56 becomes 0x400, which re-syncs checkBox1. Id 0 marks 0x1, which every reportData mask
   * contains, and unknown ids return false.
   */
  private fun onReportDataChanged(fieldId:Int) : Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        144 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        135 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        323 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        140 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        141 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        139 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        56 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        249 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        543 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        51 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        48 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        282 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        98 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        350 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        403 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        555 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        46 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
    }
    return false
  }
  /**
   * Accepts only BR.viewModel, and the cast fails if a different type is passed under that id. Any
   * other id returns false and changes nothing.
   */
  public override fun setVariable(variableId:Int, variable:Any?) : Boolean  {
    var variableSet:Boolean = true
    if (BR.viewModel == variableId) {
          setViewModel(variable as ReceiptSendReportViewModel?)
    }
    else {
        variableSet = false
    }
      return variableSet
  }
  /**
   * Does nothing without a view model. Otherwise it loads both rotations from viewModel.context,
   * picks statusSwitcher's in-animation, shows the next child and toggles rootLayout between
   * VISIBLE and GONE. While inAnimation is null, a click takes the else branch (down, flag false).
   * After that, statusAnimationUp flips on each click, so the animations alternate up, down, up.
   */
  public override fun _internalCallbackOnClick(viewId:Int, view:View?) {
        val viewModel:ReceiptSendReportViewModel? = this.mViewModel
        if (viewModel !=  null) {
            val switcher:ViewAnimator = statusSwitcher
            val content:View = rootLayout
            val context = viewModel.context
            val animationDown = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
            val animationUp = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
            if (switcher.inAnimation != null && !statusAnimationUp) {
                switcher.inAnimation = animationUp
                statusAnimationUp = true
            } else {
                switcher.inAnimation = animationDown
                statusAnimationUp = false
            }
            switcher.showNext()
            if (content.visibility == View.GONE) {
                content.visibility = View.VISIBLE
            } else {
                content.visibility = View.GONE
            }
        }
  }
  /**
   * Turns the selected spinner string into a DateIntervalType and sets reportData's date range by
   * the type's ordinal. value is lateinit, so it must be assigned before a selection arrives;
   * executeBindings does this before handing the listener on. Null items are ignored, and ordinals
   * above 4 do nothing. Each branch notifies 323, which onReportDataChanged maps to 0x40, so the
   * date layouts' visibility is re-evaluated.
   */
  class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
    lateinit var value:ReceiptSendReportViewModel
    public override fun onItemSelect(item:Any?){
        val viewModel = value
        if (item != null) {
            val type = DateIntervalType.fromValue(item as String)
            val reportData = viewModel.reportData
            when (type.ordinal) {
                // Ordinal 1 sets the range from the time DateUtils.getStartOfTheDay returns to the
                // getEndOfTheDay value, and turns customPeriod off, which hides the date layouts.
                1 -> {
                    reportData.updateDateFrom(DateUtils.getStartOfTheDay().timeInMillis)
                    reportData.updateDateTo(DateUtils.getEndOfTheDay())
                    reportData.customPeriod = false
                    reportData.notifyPropertyChanged(323)
                }
                2 -> {
                    // Yesterday's calendar day: its start, and the last millisecond before today's start.
                    reportData.updateDateFrom(DateUtils.getStartOfDayDaysAgo(1).timeInMillis)
                    reportData.updateDateTo(DateUtils.getStartOfTheDay().timeInMillis - 1)
                    reportData.customPeriod = false
                    reportData.notifyPropertyChanged(323)
                }
                // Ordinal 3 rolls the calendar with rollTimeToTheBeginningOfTheDay, then sets its
                // day of week to the default locale's first day of the week. The range ends at
                // getEndOfTheDay.
                3 -> {
                    val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().firstDayOfWeek)
                    reportData.updateDateFrom(calendar.timeInMillis)
                    reportData.updateDateTo(DateUtils.getEndOfTheDay())
                    reportData.customPeriod = false
                    reportData.notifyPropertyChanged(323)
                }
                // Ordinal 4 sets the rolled calendar to day 1 of its month, so the range runs from
                // that day to the getEndOfTheDay value.
                4 -> {
                    val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    reportData.updateDateFrom(calendar.timeInMillis)
                    reportData.updateDateTo(DateUtils.getEndOfTheDay())
                    reportData.customPeriod = false
                    reportData.notifyPropertyChanged(323)
                }
                // Ordinal 0 clears both dates to 0L and sets customPeriod true. That shows
                // phoneLayout and nameLayout, so the user can pick dates through the date pickers.
                0 -> {
                    reportData.updateDateFrom(0L)
                    reportData.updateDateTo(0L)
                    reportData.customPeriod = true
                    reportData.notifyPropertyChanged(323)
                }
                else -> {
                }
            }
        }
    }
}
  /**
   * Opens a DatePickerDialog at the view model's year, month and dayOfMonth and passes mode 1 to
   * ReportDateSetListener. It is attached to nameInput, whose text shows dateTo.
   */
  class OnClickListenerImpl : View.OnClickListener {
    lateinit var value:ReceiptSendReportViewModel
    public override fun onClick(view:View){
        val viewModel = value
        val listener = ReportDateSetListener(viewModel, 1)
        DatePickerDialog(view.context, listener, viewModel.year, viewModel.month, viewModel.dayOfMonth).show()
    }
}
  /**
   * Same as the end-date picker but with mode 0. It is attached to phoneInput, whose text shows
   * dateFrom.
   */
  class OnClickListenerImpl1 : View.OnClickListener {
    lateinit var value:ReceiptSendReportViewModel
    public override fun onClick(view:View){
        val viewModel = value
        val listener = ReportDateSetListener(viewModel, 0)
        DatePickerDialog(view.context, listener, viewModel.year, viewModel.month, viewModel.dayOfMonth).show()
    }
}
  /**
   * executeBindings attaches this to sendButton only after repointing value at a non-null view
   * model, so value is set before any click.
   */
  class OnClickListenerImpl2 : View.OnClickListener {
    lateinit var value:ReceiptSendReportViewModel
    public override fun onClick(view:View){
        value.send(view)
    }
}
  /**
   * Maps layout ids to binding slots 23 to 29 for mapBindings. The slot numbers must agree with
   * the casts in the private constructor, for example 27 as ImageSwitcher and 28 as
   * ConstraintLayout.
   */
  companion object {
    @JvmField
    val sViewsWithIds:SparseIntArray = SparseIntArray()
    init{
            sViewsWithIds.put(R.id.period, 23)
            sViewsWithIds.put(R.id.textInputLayoutEmail, 24)
            sViewsWithIds.put(R.id.emailDesc, 25)
            sViewsWithIds.put(R.id.additionalBtn, 26)
            sViewsWithIds.put(R.id.itemsImageSwitcher, 27)
            sViewsWithIds.put(R.id.additionalEditText, 28)
            sViewsWithIds.put(R.id.tagsText, 29)
    }
  }
  /**
   * The listener vals are assigned here, before invalidateAll at the end schedules the first
   * executeBindings that attaches them. The tags of the bound views are cleared and setRootTag is
   * called before that first pass as well.
   */
  init{
    // Round trip example: the user ticks checkBox1, so checkBox1Checked becomes true and id 56 is
    // notified. onReportDataChanged turns 56 into 0x400, and the next pass matches only mask
    // 0x200409 and sets checkBox1 to the state it already shows.
    this.checkListenerG = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox1.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox1Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(56)
                }
            }
        }
    }
    this.checkListenerN = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox2.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox2Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(98)
                }
            }
        }
    }
    this.checkListenerH = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox3.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox3Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(249)
                }
            }
        }
    }
    this.checkListenerL = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox4.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox4Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(282)
                }
            }
        }
    }
    this.checkListenerK = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox5.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox5Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(48)
                }
            }
        }
    }
    this.checkListenerP = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox6.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox6Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(350)
                }
            }
        }
    }
    this.checkListenerM = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox7.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox7Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(403)
                }
            }
        }
    }
    this.checkListenerF = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox8.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox8Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(139)
                }
            }
        }
    }
    this.checkListenerI = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox9.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox9Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(543)
                }
            }
        }
    }
    this.checkListenerQ = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox10.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox10Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(46)
                }
            }
        }
    }
    this.checkListenerO = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox11.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox11Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(555)
                }
            }
        }
    }
    this.checkListenerJ = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:Boolean = checkBox12.isChecked()
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelReportData = viewModel.reportData
                if (viewModelReportData !=  null) {
                    viewModelReportData.checkBox12Checked = callbackArg0
                    viewModelReportData.notifyPropertyChanged(51)
                }
            }
        }
    }
    // Copies emailInput's text into textLiveData. When slot 2 is observed, the change reaches
    // onEmailsChanged and sets 0x4, so executeBindings rebuilds emailList and the send-button
    // visibility from the new text.
    this.emailTextListener = object : InverseBindingListener {
        public override fun onChange() {
            val callbackArg0:String? = TextViewBindingAdapter.getTextString(emailInput)
            val viewModel:ReceiptSendReportViewModel? = this@FragmentReceiptSendReportBindingImpl.mViewModel
            if (viewModel != null) {
                val viewModelTextLiveData = viewModel.textLiveData
                if (viewModelTextLiveData !=  null) {
                    viewModelTextLiveData.setValue(callbackArg0)
                }
            }
        }
    }
    this.sendButton.setTag(null)
    this.checkBox1.setTag(null)
    this.checkBox2.setTag(null)
    this.checkBox3.setTag(null)
    this.checkBox4.setTag(null)
    this.checkBox5.setTag(null)
    this.checkBox6.setTag(null)
    this.checkBox7.setTag(null)
    this.checkBox8.setTag(null)
    this.checkBox9.setTag(null)
    this.checkBox10.setTag(null)
    this.checkBox11.setTag(null)
    this.checkBox12.setTag(null)
    this.emailInput.setTag(null)
    this.statusText.setTag(null)
    (bindings[0] as NestedScrollView).setTag(null)
    // Slot 2 is not passed to the superclass, so emailEditText is taken from the binding array
    // here.
    this.emailEditText = bindings[2] as TextInputEditText
    this.emailEditText.setTag(null)
    this.progressBar.setTag(null)
    this.emailLayout.setTag(null)
    this.phoneInput.setTag(null)
    this.phoneLayout.setTag(null)
    this.nameLayout.setTag(null)
    this.nameInput.setTag(null)
    setRootTag(view)
    // listeners
    this.clickCallback = OnClickListener(this, 1)
    // Sets 0x200000 in place of the -1 start value and requests the first rebind.
    invalidateAll()
  }
}
