/*
 * Keeps the group-change form in step with its view model: a group text field, a progress bar, a
 * change button and a dropdown of group names. Setting the view model, or a change reported by the
 * observable view data, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and updates only the views whose masks overlap
 * them. The two listener objects are created once, cached in fields and pointed at the current
 * view model on each pass that needs them. Picking a dropdown item writes the name into the view
 * data and fires field 221, which comes back as a text update.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecChangeGroupViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds the group-change screen to CalretecGroupChangeViewModel. Dirty bits: 0x1 any viewData
 * change (field id 0), 0x2 view model set, 0x4 field 222, 0x8 field 221, 0x10 field 365, 0x20 full
 * refresh.
 */
open class FragmentCalretecChangeGroupBindingImpl private constructor(
  root: View,
  bindingComponent: DataBindingComponent?,
  bindings: Array<out Any?>
) : FragmentCalretecChangeGroupBinding(
  root,
  bindings[4] as Button?,
  bindings[3] as ProgressBar?,
  bindings[1] as TextInputLayout?,
  bindingComponent
) {
  /**
   * mapBindings fills a 6-slot array from the inflated root. Slots 0–4 are the views handed to the
   * superclass and to groupEditText. Slot 5 is text_message, located through sViewsWithIds.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
    root,
    bindingComponent,
    ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
  )

  /**
   * Created at most once and reused on later passes, so the dropdown keeps the same instance while
   * its value is pointed at whichever view model is current.
   */
  @JvmField
  var viewModelOnItemSelectedAndroidOsObjectCom1MelriniaCashdeskAndroidModelsOnItemSelectedListener:
      OnItemSelectListenerImpl? = null

  @JvmField
  var viewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null

  /**
   * The -1 starting value (every bit set) is replaced at once, because init calls invalidateAll.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  /**
   * Taken from slot 2 of the mapped views; unlike the other views, this one is declared here
   * rather than in the superclass.
   */
  @JvmField
  val groupEditText: TextInputEditText

  /**
   * Clears the tags mapBindings used to locate the views, then schedules the first full bind
   * through invalidateAll.
   */
  init {
    this.changeButton.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    groupEditText = bindings[2] as TextInputEditText
    this.groupEditText.setTag(null)
    this.progressBar.setTag(null)
    this.groupInputLayout.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  /**
   * Assigns rather than ORs, because 0x20 is part of every mask tested in executeBindings, so the
   * next pass rebinds every view whatever else was pending.
   */
  final override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L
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

  /**
   * Returns false for any id other than BR.viewModel, so the caller can tell that the variable is
   * not part of this layout.
   */
  final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      BR.viewModel -> {
        setViewModel(variable as CalretecGroupChangeViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * Bit 0x2 is included in every mask in executeBindings, so a new view model, including null,
   * refreshes the text, names, progress bar and both listeners.
   */
  final override fun setViewModel(ViewModel: CalretecGroupChangeViewModel?) {
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.viewModel)
    super.requestRebind()
  }

  /**
   * Reads and clears the flags under the lock, so a change that arrives mid-pass sets fresh bits
   * for another pass and is not lost. For example, a change to field 221 alone leaves dirtyFlags
   * at 0x8; of the masks, only 0x2b matches, so only the group text is set again.
   */
  public final override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val javaLangStringGroupName: String?
    val viewModelGroupNames: List<String>?
    val viewModelOnItemSelectedLiveDataUpdateValue: OnItemSelectListenerImpl?
    val progressBarVisibleAndroidViewGONEViewVISIBLE: Int
    var viewModel: CalretecGroupChangeViewModel? = this.viewModel
    val viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener: OnClickListenerImpl?
    var viewModelViewData: CalretecChangeGroupViewData? = null
    var viewModelViewDataSelected: Boolean
    if ((dirtyFlags and 0x3fL) != 0L) {
      viewModelViewData = if (viewModel != null) viewModel.viewData else null
      // Registers whichever view data object is current under local id 0, so that its property
      // changes reach onFieldChange; when the view model supplies a different object, that one is
      // observed instead.
      updateRegistration(0, viewModelViewData)
      javaLangStringGroupName = if ((dirtyFlags and 0x2bL) != 0L && viewModelViewData != null) viewModelViewData.groupName else null
      // Mask 0x27 pairs the names with field 222 (0x4); the dropdown listener below uses the same
      // mask, so both always reach the adapter together.
      viewModelGroupNames = if ((dirtyFlags and 0x27L) != 0L && viewModelViewData != null) viewModelViewData.groupNames else null
      if ((dirtyFlags and 0x33L) != 0L) {
        // true gives VISIBLE and false gives GONE; a null view data counts as false, so the bar is
        // hidden.
        viewModelViewDataSelected = if (viewModelViewData != null) viewModelViewData.selected else false
        if ((dirtyFlags and 0x33L) != 0L) {
          dirtyFlags = dirtyFlags or (if (viewModelViewDataSelected) 0x80L else 0x40L)
        }
        progressBarVisibleAndroidViewGONEViewVISIBLE = if (viewModelViewDataSelected) View.VISIBLE else View.GONE
      } else {
        progressBarVisibleAndroidViewGONEViewVISIBLE = View.VISIBLE
      }
      // With a null view model, a null listener is passed on, so the dropdown gets no selection
      // callback.
      if ((dirtyFlags and 0x27L) != 0L && viewModel != null) {
        var listener = this.viewModelOnItemSelectedAndroidOsObjectCom1MelriniaCashdeskAndroidModelsOnItemSelectedListener
        if (listener == null) {
          listener = OnItemSelectListenerImpl()
          this.viewModelOnItemSelectedAndroidOsObjectCom1MelriniaCashdeskAndroidModelsOnItemSelectedListener = listener
        }
        listener.value = viewModel
        viewModelOnItemSelectedLiveDataUpdateValue = listener
      } else {
        viewModelOnItemSelectedLiveDataUpdateValue = null
      }
      // The click listener depends only on the view model (0x2) or a full refresh (0x20), never on
      // view-data fields.
      if ((dirtyFlags and 0x22L) != 0L && viewModel != null) {
        var listener = this.viewModelOnClickAndroidViewViewOnClickListener
        if (listener == null) {
          listener = OnClickListenerImpl()
          this.viewModelOnClickAndroidViewViewOnClickListener = listener
        }
        listener.value = viewModel
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener = listener
      } else {
        viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener = null
      }
    } else {
      viewModelGroupNames = null
      viewModelOnItemSelectedLiveDataUpdateValue = null
      javaLangStringGroupName = null
      progressBarVisibleAndroidViewGONEViewVISIBLE = View.VISIBLE
      viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener = null
    }

    if ((dirtyFlags and 0x22L) != 0L) {
      this.changeButton.setOnClickListener(viewModelOnClickLiveDataUpdateValueAndroidViewViewOnClickListener)
    }
    if ((dirtyFlags and 0x2bL) != 0L) {
      TextViewBindingAdapter.setText(this.groupEditText, javaLangStringGroupName)
    }
    if ((dirtyFlags and 0x33L) != 0L) {
      this.progressBar.setVisibility(progressBarVisibleAndroidViewGONEViewVISIBLE)
    }
    if ((dirtyFlags and 0x27L) != 0L) {
      // A null names list is passed as an empty list, so the adapter always receives a non-null
      // list.
      DataBindingAdapters.bindSpinnerItems(null, viewModelOnItemSelectedLiveDataUpdateValue, this.groupInputLayout, viewModelGroupNames ?: emptyList())
    }
  }

  /**
   * Only local id 0 is registered. A true result tells the framework that a bit was set and a
   * rebind is wanted.
   */
  public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelViewData(`object` as CalretecChangeGroupViewData?, fieldId)
      }
    }
    return false
  }

  /**
   * Maps the view-data field ids to their dirty bits. Any other field id returns false and causes
   * no rebind.
   */
  private fun onChangeViewModelViewData(viewModelViewData: CalretecChangeGroupViewData?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    } else if (fieldId == 222) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    } else if (fieldId == 221) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    } else if (fieldId == 365) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  /**
   * value must have been assigned by executeBindings before this listener is handed out, or the !!
   * throws. A null selection is ignored, and any other item is cast to String. Firing field 221
   * sets bit 0x8, so the next pass writes the chosen name into groupEditText.
   */
  open class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
    @JvmField
    var value: CalretecGroupChangeViewModel? = null
    constructor()
    final override fun onItemSelect(item: Any?) {
      val viewModel = value!!
      if (item != null) {
        val viewData = viewModel.viewData
        viewData.groupName = item as String
        viewData.notifyPropertyChanged(221)
      }
    }
  }

  /**
   * Each click posts a fresh Event wrapping a new object to changeGroupEvent; it does nothing
   * else.
   */
  open class OnClickListenerImpl : View.OnClickListener {
    @JvmField
    var value: CalretecGroupChangeViewModel? = null
    constructor()
    final override fun onClick(v: View) {
      val viewModel = value!!
      viewModel.changeGroupEvent.postValue(Event(Any()))
    }
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
      put(R.id.text_message, 5)
    }
  }
}
