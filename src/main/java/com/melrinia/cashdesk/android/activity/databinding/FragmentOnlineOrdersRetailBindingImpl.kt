/*
 * Binds the retail online-orders list screen: a recycler of visible orders, a layout shown only
 * when that list is empty, and a swipe-refresh spinner driven by a loading flag. The view model's
 * visibleItems LiveData is observed under local id 0 and its loading ObservableBoolean under local
 * id 1; each change ORs a dirty bit that executeBindings consumes under the object lock. One
 * cached item-click listener, repointed at the current view model, navigates from a tapped order
 * to its detail screen.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrderRetailItemModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

open class FragmentOnlineOrdersRetailBindingImpl private constructor(
  root: View,
  bindingComponent: DataBindingComponent?,
  bindings: Array<out Any?>
) : FragmentOnlineOrdersRetailBinding(
  bindingComponent,
  root,
  bindings[1] as LinearLayout?,
  bindings[3] as RecyclerView?,
  bindings[2] as SwipeRefreshLayout?
) {
  /**
   * No id map is passed, so mapBindings fills the four slots from tagged views only.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
    root,
    bindingComponent,
    ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
  )

  @JvmField
  var viewModelOnItemClickAndroidxDatabindingAdapterOnItemClickListener:
      OnItemClickListenerImpl? = null

  /**
   * Bits: 0x1 visibleItems, 0x2 loading, 0x4 view model, 0x8 full refresh.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  init {
    this.rootLayout.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.itemsList.setTag(null)
    this.swipeRefresh.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  final override fun invalidateAll() {
    synchronized(this) {
      // 0x8 belongs to both masks, 0xD and 0xE, so the next pass updates the list, the empty
      // layout and the refresh spinner.
      mDirtyFlags = 0x8L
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
        setViewModel(variable as OnlineOrdersRetailViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * 0x4 is in both masks, so a new view model, including null, refreshes the list and the loading
   * state.
   */
  final override fun setViewModel(ViewModel: OnlineOrdersRetailViewModel?) {
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.viewModel)
    super.requestRebind()
  }

  /**
   * Flags are read and cleared under the lock, so changes arriving mid-pass set new bits for the
   * next pass. For example, a loading change alone gives 0x2; it matches only 0xE, so just the
   * refresh spinner is set.
   */
  public final override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleItemsEmptyRootLayoutGONERootLayoutVISIBLE = 0
    var viewModelOnRefreshCommonsObservableBooleanRefreshingGet = false
    var viewModel: OnlineOrdersRetailViewModel? = this.viewModel
    var viewModelOnItemClickAndroidxDatabindingAdapterOnItemClickListener: OnItemClickListenerImpl? = null
    var viewModelOnRefreshCommonsObservableBooleanRefreshing: ObservableBoolean? = null
    // The item-click listener is repointed only here, so it is refreshed when the items, the view
    // model or everything changes. With a null view model, it stays null and the list gets no
    // click listener.
    val viewModelOnItemsChangedCommonsLiveDataLiveDataVisibleItems = if ((dirtyFlags and 0xDL) != 0L) {
      val viewModelVisibleItems = if (viewModel != null) {
        var listener = this.viewModelOnItemClickAndroidxDatabindingAdapterOnItemClickListener
        if (listener == null) {
          listener = OnItemClickListenerImpl()
          this.viewModelOnItemClickAndroidxDatabindingAdapterOnItemClickListener = listener
        }
        listener.value = viewModel
        viewModelOnItemClickAndroidxDatabindingAdapterOnItemClickListener = listener
        viewModel.visibleItems
      } else {
        null
      }
      updateLiveDataRegistration(0, viewModelVisibleItems)
      val visibleItems = if (viewModelVisibleItems != null) viewModelVisibleItems.value else null
      // A missing list counts as not empty: a null value hides the layout, while an empty list
      // shows it.
      val viewModelOnItemsChangedCommonsLiveDataLiveDataVisibleItemsEmpty = if (visibleItems != null) visibleItems.isEmpty() else false
      if ((dirtyFlags and 0xDL) != 0L) {
        if (viewModelOnItemsChangedCommonsLiveDataLiveDataVisibleItemsEmpty) {
          dirtyFlags = dirtyFlags or 0x20L
        }
        else {
          dirtyFlags = dirtyFlags or 0x10L
        }
      }
      // the layout is shown only while there are no orders
      androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleItemsEmptyRootLayoutGONERootLayoutVISIBLE = if (viewModelOnItemsChangedCommonsLiveDataLiveDataVisibleItemsEmpty) View.VISIBLE else View.GONE
      visibleItems
    } else {
      null
    }
    if ((dirtyFlags and 0xEL) != 0L) {
      // Registering under local id 1 follows whichever ObservableBoolean the current view model
      // exposes. With no view model, the spinner is turned off.
      viewModelOnRefreshCommonsObservableBooleanRefreshing = if (viewModel != null) viewModel.loading else null
      updateRegistration(1, viewModelOnRefreshCommonsObservableBooleanRefreshing)
      viewModelOnRefreshCommonsObservableBooleanRefreshingGet = if (viewModelOnRefreshCommonsObservableBooleanRefreshing != null) viewModelOnRefreshCommonsObservableBooleanRefreshing.get() else false
    }

    if ((dirtyFlags and 0xDL) != 0L) {
      this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleItemsEmptyRootLayoutGONERootLayoutVISIBLE)
      DataBindingAdapters.bindRecyclerItems(this.itemsList, viewModelOnItemsChangedCommonsLiveDataLiveDataVisibleItems, viewModelOnItemClickAndroidxDatabindingAdapterOnItemClickListener, null, false, null, null)
    }
    if ((dirtyFlags and 0xEL) != 0L) {
      this.swipeRefresh.isRefreshing = viewModelOnRefreshCommonsObservableBooleanRefreshingGet
    }
  }

  /**
   * Local id 0 is the visible-items LiveData and local id 1 is the loading flag; any other id
   * returns false.
   */
  public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelVisibleItems(`object` as LiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeViewModelOnRefreshCommonsObservableBooleanRefreshing(fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelVisibleItems(viewModelVisibleItems: LiveData<*>?,
      fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * Only BR._all from the loading flag counts; other field ids request no rebind.
   */
  fun onChangeViewModelOnRefreshCommonsObservableBooleanRefreshing(fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
        return true
      }
    }
    return false
  }

  open class OnItemClickListenerImpl : OnItemClickListener {
    @JvmField
    var value: OnlineOrdersRetailViewModel? = null
    constructor()

    /**
     * Requires value to be set (the !! fails otherwise) but does not use it further. The item must
     * be an OnlineOrderRetailItemModel, and its order must have a non-null currentStatusType,
     * whose description is passed with the id and external id to the order detail screen.
     */
    final override fun onItemClick(view: View, item: ItemViewModel) {
      this.value!!
      val order = (item as OnlineOrderRetailItemModel).onlineOrder
      val controller = view.findNavController()
      val id = order.id
      val externalId = order.externalId
      val description = order.currentStatusType!!.description
      val fragment = OnlineOrdersRetailFragmentDirections.ActionNavOnlineOrdersRetailToOnlineOrderFragment(id,
          externalId, description)
      controller.navigate(fragment)
    }
  }
}
