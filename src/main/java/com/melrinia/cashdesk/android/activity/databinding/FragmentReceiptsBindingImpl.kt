/*
 * Binds a receipts screen to a ReceiptsViewModel. It feeds the view model's receipt list into the
 * RecyclerView and toggles an empty-state layout. It wires the search button to open a search
 * dialog through navigation, and mirrors the view model's loading flag onto the pull-to-refresh
 * spinner. setViewModel and the observer callbacks in onFieldChange each OR a bit into dirtyFlags:
 * 0x1 for the item LiveData, 0x2 for the loading flag, 0x4 for the view model and 0x8 for a full
 * invalidation. executeBindings later snapshots those bits and updates only the views whose bits
 * are set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

class FragmentReceiptsBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentReceiptsBinding(component,
    view,
os[1] as SwipeRefreshLayout
) {


	/**
	 * mapBindings walks the view tree into an 8-slot array, with slots 5 to 7 found through
	 * viewIdMap. The private constructor then hands slot 1 to the superclass as the refresh
	 * layout.
	 */
	constructor(view: View, component: DataBindingComponent?) : this(component,
		view,
		mapBindings(component, view, 8, null, viewIdMap)
	)

	/**
	 * Both listener objects are created once and reused across rebinds; only their value field is
	 * swapped to the current view model.
	 */
	var onClickListener: OnClickListenerImpl? = null 
	var onItemClickListener: OnItemClickListenerImpl? = null 
	/**
	 * Starts with every bit set; the init block then narrows it to 0x8 through invalidateAll, so
	 * the first pass binds everything.
	 */
	var dirtyFlags: Long = -1
	val recyclerView: RecyclerView
	val emptyLayout: LinearLayout
	val searchButton: Button

    init {

		os[5] as ImageView
		os[7] as TextView
		os[6] as TextView
		(os[0] as ConstraintLayout).tag = null
		this.recyclerView = os[2] as RecyclerView
		this.recyclerView.tag = null
		this.emptyLayout = os[3] as LinearLayout
		this.emptyLayout.tag = null
		this.searchButton = os[4] as Button
		this.searchButton.tag = null
		this.refreshLayout.tag = null
		setRootTag(view)
		invalidateAll() 
    } 


	companion object {

		@JvmField
		val viewIdMap: SparseIntArray = SparseIntArray()
		
		init {
			viewIdMap.put(R.id.icon_receipts_empty, 5)
			viewIdMap.put(R.id.text_empty_title, 6)
			viewIdMap.put(R.id.text_empty_subtitle, 7)
		} 
		
	} 
	 override fun executeBindings(){
        // Flags are copied and cleared under the lock, so a change signalled while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.mViewModel
		var viewModelLoading: ObservableBoolean? = null
		var loading: Boolean
		var itemClickListener: OnItemClickListenerImpl?
		var receiptItems: List<ItemViewModel>?
		var clickListener: OnClickListenerImpl?
		var itemsEmpty: Boolean
		// The masks combine source bits: 0xd is items, view model or full refresh; 0xc is view
		// model or full refresh; 0xe is loading, view model or full refresh. For example, a
		// loading change alone (0x2) skips the list and button work and only updates the spinner.
		if ((dirtyFlags and 0xfL) != 0L) {
			if ((dirtyFlags and 0xdL) != 0L) {
				val receiptItemsLive: LiveData<out List<ItemViewModel>>?
				if (viewModel != null) {
					receiptItemsLive = viewModel.receiptItemsLive
					itemClickListener = this.onItemClickListener
					if (itemClickListener == null) {
						itemClickListener = OnItemClickListenerImpl()
						this.onItemClickListener = itemClickListener
					}
					itemClickListener.value = viewModel
				} else {
					receiptItemsLive = null
					itemClickListener = null
				}
				// Observes the LiveData as local field 0, replacing whatever slot 0 observed
				// before, so its updates come back through onFieldChange.
				updateLiveDataRegistration(0, receiptItemsLive)
				receiptItems = receiptItemsLive?.value
				// A null list counts as not empty, so with no view model or no LiveData value the
				// empty layout gets false, the same as a non-empty list.
				itemsEmpty = receiptItems?.isEmpty() ?: false
			} else {
				receiptItems = null
				itemClickListener = null
				itemsEmpty = false
			}
			if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
				clickListener = this.onClickListener
				if (clickListener == null) {
					clickListener = OnClickListenerImpl()
					this.onClickListener = clickListener
				}
				clickListener.value = viewModel
			} else {
				clickListener = null
			}
			if ((dirtyFlags and 0xeL) != 0L) {
				if (viewModel != null) {
					viewModelLoading = viewModel.loading
				}
				// Slot 1 observes the loading ObservableBoolean; a missing view model binds the
				// spinner as not refreshing.
				updateRegistration(1, viewModelLoading)
				loading = viewModelLoading?.get() ?: false
			} else {
				loading = false
			}
		} else {
			clickListener = null
			receiptItems = null
			itemClickListener = null
			loading = false
			itemsEmpty = false
		}
		
        if ((dirtyFlags and 0xdL) != 0L) {
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, receiptItems, itemClickListener, null, false, null, null)
            DataBindingAdapters.bindVisibility(this.emptyLayout, itemsEmpty)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.searchButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.refreshLayout.isRefreshing = loading
        }
    }

	 /**
	  * Only the view model variable is accepted; any other id returns false to signal it was not
	  * handled.
	  */
	 override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
		when (variableId) {
            // id of the view model binding variable
            BR.viewModel -> {
            setViewModel(variable as ReceiptsViewModel?)
        }
            else -> variableSet = false
        }
        return variableSet
    }

	 override fun invalidateAll(){
        synchronized(this) {
                dirtyFlags = 0x8
        }
        requestRebind()
    }
	 override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }

    /**
     * Bit 0x4 re-derives all three outputs, since 0xd, 0xc and 0xe each include it.
     */
    override fun setViewModel(viewModel: ReceiptsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

	/**
	 * Returning true marks the binding dirty; the LiveData slot only reacts to whole-object
	 * notifications (BR._all).
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as ObservableBoolean?
                return onChangeViewModelLoading(fieldId)
            }
       }
        return false
    }
	/**
	 * Field id 0 on the loading observable sets bit 0x2, which only the refresh spinner reads.
	 */
	fun onChangeViewModelLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x2L
                    return true
                }

			}
        }
        return false
    }
	class OnClickListenerImpl : View.OnClickListener{
		
		var value: ReceiptsViewModel? = null
		
		 /**
		  * Opens the search dialog with the view model's current search query, or an empty string
		  * when it has none; value is set by executeBindings before the button can be clicked.
		  */
		 override fun onClick(view: View){
			val viewModel = value!!
			val controller = view.findNavController()
			val directions =
				ReceiptsFragmentDirections.actionNavReceiptsToSearchReceiptsDialog(viewModel.searchQuery.value
					?: "")
			controller.navigate(directions)
		 } 
		
	} 
	class OnItemClickListenerImpl : OnItemClickListener{
		
		var value: ReceiptsViewModel? = null
		
		 override fun onItemClick(view: View, item: ItemViewModel){

			value!!.enter(view, item)
		 } 
		
	} 
}
