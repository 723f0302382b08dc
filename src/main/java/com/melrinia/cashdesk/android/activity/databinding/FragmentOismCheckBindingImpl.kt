/*
 * Drives the mark-check result screen: three buttons whose visibility comes from the view data,
 * and a list of checked items from a LiveData in the view model. The view data is observed under
 * local id 0 and the item LiveData under local id 1; changes to either set dirty bits that
 * executeBindings consumes under the object lock. Three cached click listeners are pointed at the
 * current view model whenever the model changes or everything is invalidated. The second button's
 * listener counts the problem marks, then checks a permission and a preference before deleting
 * them directly or opening a scan-to-delete screen.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewData
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref

open class FragmentOismCheckBindingImpl private constructor(
  root: View,
  bindingComponent: DataBindingComponent?,
  bindings: Array<out Any?>
) : FragmentOismCheckBinding(
  bindingComponent,
  root,
  bindings[2] as Button?,
  bindings[3] as Button?,
  bindings[4] as Button?,
  bindings[1] as RecyclerView?,
  bindings[6] as TextView?,
  bindings[7] as TextView?,
  bindings[8] as TextView?
) {
  /**
   * Eleven slots are mapped. Slots 0–4 are tagged views, 6–8 are title text views passed to the
   * superclass, and 5, 9 and 10 are only located through sViewsWithIds.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
    root,
    bindingComponent,
    ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
  )

  /**
   * Despite having no suffix, this listener is attached to secondButton; listener 1 goes to
   * firstButton and listener 2 to thirdButton.
   */
  @JvmField
  var viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener: OnClickListenerImpl? = null

  @JvmField
  var viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1: OnClickListenerImpl1? = null

  @JvmField
  var viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2: OnClickListenerImpl2? = null

  /**
   * Bits: 0x1 view data as a whole, 0x2 checkItemsView, 0x4 view model, 0x8 field 118, 0x10 field
   * 150, 0x20 field 231, 0x40 full refresh.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  init {
    this.firstButton.setTag(null)
    this.secondButton.setTag(null)
    this.thirdButton.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.itemsList.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  final override fun invalidateAll() {
    synchronized(this) {
      // 0x40 appears in every mask tested in executeBindings, so the next pass refreshes every
      // view.
      mDirtyFlags = 0x40L
    }
    requestRebind()
  }

  final override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      BR.viewModel -> {
        setViewModel(variable as OismCheckViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * 0x4 is in every mask except the unused 0x2-only case, so a new view model refreshes the
   * visibilities, the listeners and the list.
   */
  final override fun setViewModel(ViewModel: OismCheckViewModel?) {
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.viewModel)
    super.requestRebind()
  }

  public final override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener: OnClickListenerImpl?
    val viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1: OnClickListenerImpl1?
    val viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2: OnClickListenerImpl2?
    var viewModel: OismCheckViewModel? = this.mViewModel
    var viewModelViewData: OismCheckViewData? = null
    var viewModelViewDataResultVisibility: Int
    var viewModelViewDataOismVisibility: Int
    var viewModelViewDataCzVisibility: Int
    // 0x7d is every bit except 0x2. When only the item list changed, the view data is not read at
    // all, and the VISIBLE values set in the else branch are never applied, because each
    // visibility mask below excludes 0x2.
    if ((dirtyFlags and 0x7fL) != 0L) {
      if ((dirtyFlags and 0x7dL) != 0L) {
        viewModelViewData = if (viewModel != null) viewModel.viewData else null
        updateRegistration(0, viewModelViewData)
        // Each visibility is read only when its own field bit, the view data, the view model or a
        // full refresh is dirty; otherwise 0 is used, which equals View.VISIBLE. Mask 0x4d pairs
        // resultVisibility with field 118, 0x55 pairs oismVisibility with field 150, and 0x65
        // pairs czVisibility with field 231.
        viewModelViewDataResultVisibility = if ((dirtyFlags and 0x4dL) != 0L && viewModelViewData != null) viewModelViewData.resultVisibility else 0
        viewModelViewDataOismVisibility = if ((dirtyFlags and 0x55L) != 0L && viewModelViewData != null) viewModelViewData.oismVisibility else 0
        viewModelViewDataCzVisibility = if ((dirtyFlags and 0x65L) != 0L && viewModelViewData != null) viewModelViewData.czVisibility else 0
      } else {
        viewModelViewDataCzVisibility = View.VISIBLE
        viewModelViewDataOismVisibility = View.VISIBLE
        viewModelViewDataResultVisibility = View.VISIBLE
      }
      // All three listeners are created or repointed together, and only when a view model is
      // present; with none, every button gets a null click listener.
      if ((dirtyFlags and 0x44L) != 0L && viewModel != null) {
        var listener = this.viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener
        if (listener == null) {
          listener = OnClickListenerImpl()
          this.viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener = listener
        }
        listener.value = viewModel
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener = listener
        var listener1 = this.viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1
        if (listener1 == null) {
          listener1 = OnClickListenerImpl1()
          this.viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1 = listener1
        }
        listener1.value = viewModel
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1 = listener1
        var listener2 = this.viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2
        if (listener2 == null) {
          listener2 = OnClickListenerImpl2()
          this.viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2 = listener2
        }
        listener2.value = viewModel
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2 = listener2
      } else {
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2 = null
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1 = null
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener = null
      }
    } else {
      viewModelViewDataCzVisibility = View.VISIBLE
      viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2 = null
      viewModelViewDataOismVisibility = View.VISIBLE
      viewModelViewDataResultVisibility = View.VISIBLE
      viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1 = null
      viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener = null
    }
    // The LiveData is registered under local id 1 so that a newly posted value triggers
    // onChangeViewModelCheckItemsView. Its current value is passed to the list, or null when the
    // view model or the LiveData is missing.
    val viewModelOnItemsChangedCommonsLiveDataLiveDataMarks = if ((dirtyFlags and 0x46L) != 0L) {
      val viewModelCheckItemsView = if (viewModel != null) viewModel.checkItemsView else null
      updateLiveDataRegistration(1, viewModelCheckItemsView)
      if (viewModelCheckItemsView != null) viewModelCheckItemsView.value else null
    } else {
      null
    }

    if ((dirtyFlags and 0x4dL) != 0L) {
      this.firstButton.setVisibility(viewModelViewDataResultVisibility)
    }
    if ((dirtyFlags and 0x44L) != 0L) {
      this.firstButton.setOnClickListener(viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener1)
      this.secondButton.setOnClickListener(viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener)
      this.thirdButton.setOnClickListener(viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener2)
    }
    if ((dirtyFlags and 0x55L) != 0L) {
      this.secondButton.setVisibility(viewModelViewDataOismVisibility)
    }
    if ((dirtyFlags and 0x65L) != 0L) {
      this.thirdButton.setVisibility(viewModelViewDataCzVisibility)
    }
    if ((dirtyFlags and 0x46L) != 0L) {
      // Runs when the items change (0x2), the view model changes or on a full refresh, but not on
      // view-data-only changes.
      DataBindingAdapters.bindRecyclerItems(this.itemsList, viewModelOnItemsChangedCommonsLiveDataLiveDataMarks, null, null, true, null, null)
    }
  }

  /**
   * Local id 0 is the view data and local id 1 is the item LiveData; any other id returns false.
   */
  public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelViewData(`object` as OismCheckViewData?, fieldId)
      }
      1 -> {
        return onChangeViewModelCheckItemsView(fieldId)
      }
    }
    return false
  }

  /**
   * A LiveData only reports whole-value changes, so only BR._all is accepted.
   */
  fun onChangeViewModelCheckItemsView(fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
        return true
      }
    }
    return false
  }

  /**
   * Field ids 118, 150 and 231 map to the bits guarding the first, second and third button's
   * visibility. Other ids return false.
   */
  private fun onChangeViewModelViewData(viewModelViewData: OismCheckViewData?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    } else if (fieldId == 118) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    } else if (fieldId == 150) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    } else if (fieldId == 231) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  /**
   * Sums the sizes of every value list in markInfoByOrderItem and compares the total to the
   * receipt's item count. For example, {a: [m1, m2], b: [m3]} gives 3; with 3 receipt items, only
   * the error message is posted. Otherwise, without RECEIPTS_ITEM_REMOVE, an info message is
   * posted. With the permission, REMOVE_FAILED_PRODUCTS_WITHOUT_SCANNING chooses between calling
   * onDeleteClick directly and navigating to the scan-delete screen with the wrapped map and the
   * order id.
   */
  open class OnClickListenerImpl : View.OnClickListener {
    @JvmField
    var value: OismCheckViewModel? = null
    constructor()
    final override fun onClick(v: View) {
      val viewModel = value!!
      val map = viewModel.markInfoByOrderItem
      val list = ArrayList<Int>(map.size)
      for (entry in map.entries) {
        list.add(entry.value.size)
      }
      val invalidCount = list.sum()
      val size = viewModel.receiptContainer.receipt.items.size
      val context = viewModel.context
      // every receipt item has invalid marks, so removing them would leave the receipt empty
      if (invalidCount == size) {
        viewModel.errorMessage.postValue(Event(context.getString(R.string.empty_receipt_error)))
      } else {
        val permission = Permission.RECEIPTS_ITEM_REMOVE
        val userContext = viewModel.userContext
        if (!userContext.hasPermission(permission)) {
          viewModel.infoMessage.postValue(Event(context.getString(R.string.permission_receipt_item_delete_error)))
        } else if (userContext.getBooleanProperty(BoolPref.REMOVE_FAILED_PRODUCTS_WITHOUT_SCANNING)) {
          viewModel.onDeleteClick(MarkInfoDataWrapper(map), v)
        } else {
          val controller = v.findNavController()
          val wrapper = MarkInfoDataWrapper(map)
          val fragment = OismCheckFragmentDirections.ActionOismCheckFragmentToMarkCodesScanDeleteFragment(wrapper,
              viewModel.orderId)
          controller.navigate(fragment)
        }
      }
    }
  }

  /**
   * Attached to firstButton; it forwards the clicked view to onContinueClick.
   */
  open class OnClickListenerImpl1 : View.OnClickListener {
    @JvmField
    var value: OismCheckViewModel? = null
    constructor()
    final override fun onClick(v: View) {
      value!!.onContinueClick(v)
    }
  }

  /**
   * Attached to thirdButton; it forwards the clicked view to onIgnoreErrorsClick.
   */
  open class OnClickListenerImpl2 : View.OnClickListener {
    @JvmField
    var value: OismCheckViewModel? = null
    constructor()
    final override fun onClick(v: View) {
      value!!.onIgnoreErrorsClick(v)
    }
  }

  /**
   * These indices fill slots 5–10 of the mapped array, matching the text views the superclass
   * takes from slots 6–8.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
      put(R.id.header_layout, 5)
      put(R.id.text_title_cz, 6)
      put(R.id.text_title_oism, 7)
      put(R.id.text_title_simplified_display_of_test_results, 8)
      put(R.id.separator, 9)
      put(R.id.buttons_layout, 10)
    }
  }
}
