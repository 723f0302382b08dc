/*
 * Binds the order-payment selection dialog to ChooseOnlineOrderPaymentViewModel. It observes the
 * view model's orderContainer LiveData and turns the container's payments into one row per
 * non-cash payment plus a single merged cash row. Those rows go, together with an item-click
 * listener, to DataBindingAdapters.bindRecyclerItems. mDirtyFlags records why a pass is needed:
 * 0x1 when the container value changed, 0x2 when the view model was replaced, 0x4 for a full
 * invalidation. executeBindings rebuilds the list for any of these but reattaches the title click
 * listener only for 0x2 or 0x4. Container changes arrive through updateLiveDataRegistration and
 * onFieldChange, which set 0x1 and request a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.OrderPaymentReturnItemViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import java.math.BigDecimal

class DialogChooseOrderPaymentBindingImpl private constructor(component: DataBindingComponent?, view: View?, os: Array<Any?>) : DialogChooseOrderPaymentBinding(component, view, os[1] as RecyclerView?, os[2] as TextView?) {
    /**
     * Starts with all bits set. init then calls invalidateAll, which leaves only 0x4.
     */
    private var mDirtyFlags : Long = -1L
    private var mViewModelLoadingStatePostValueAndroidViewViewOnClickListener : OnClickListenerImpl? = null
    private var mViewModelPaymentEventOnItemClickListener : OnItemClickListenerImpl? = null

    override fun executeBindings() {
        var orderContainer_onlineOrderPayments: List<OnlineOrderPayment>? = null
        var dirtyFlags: Long
        // Snapshot and reset happen under the lock, so a bit set concurrently by a setter or a
        // LiveData callback survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var orderContainer: OnlineOrderContainer? = null
        val viewModelLoadingStatePostValueAndroidViewViewOnClickListener: OnClickListenerImpl?
        val viewModelPaymentEventOnItemClickListener: OnItemClickListenerImpl?
        val mutableLiveData: LiveData<*>?
        var androidDatabindingAdaptersDataBindingAdaptersBindReturnOrderPaymentList: List<OrderPaymentReturnItemViewModel>? = null
        if (dirtyFlags and 0x7L != 0L) {
            // The title listener depends only on the view model, so a mere container change (0x1)
            // leaves it alone.
            if (dirtyFlags and 0x6L != 0L) {
                if (viewModel != null) {
                    if (mViewModelLoadingStatePostValueAndroidViewViewOnClickListener == null) {
                        mViewModelLoadingStatePostValueAndroidViewViewOnClickListener = OnClickListenerImpl()
                    }
                    mViewModelLoadingStatePostValueAndroidViewViewOnClickListener!!.value = viewModel
                    viewModelLoadingStatePostValueAndroidViewViewOnClickListener = mViewModelLoadingStatePostValueAndroidViewViewOnClickListener
                } else {
                    viewModelLoadingStatePostValueAndroidViewViewOnClickListener = null
                }
            } else {
                viewModelLoadingStatePostValueAndroidViewViewOnClickListener = null
            }
            if (viewModel != null) {
                if (mViewModelPaymentEventOnItemClickListener == null) {
                    mViewModelPaymentEventOnItemClickListener = OnItemClickListenerImpl()
                }
                mViewModelPaymentEventOnItemClickListener!!.value = viewModel
                viewModelPaymentEventOnItemClickListener = mViewModelPaymentEventOnItemClickListener
                // The LiveData is read again on each pass, so replacing the view model also moves
                // the observation to the new container.
                mutableLiveData = viewModel.orderContainer
            } else {
                viewModelPaymentEventOnItemClickListener = null
                mutableLiveData = null
            }
            // Slot 0 ties this LiveData to onFieldChange id 0, and passing null drops the earlier
            // observation. LiveData updates only flow once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, mutableLiveData)

            if (mutableLiveData != null) {
                orderContainer = mutableLiveData.value as OnlineOrderContainer?
            }

            if (orderContainer != null) {
                orderContainer_onlineOrderPayments = orderContainer.onlineOrderPayments
            }
            if (viewModel != null) {
                // A missing or empty payment list yields an empty row list, while a null view
                // model yields null. Both values reach bindRecyclerItems.
                if (orderContainer_onlineOrderPayments != null && !orderContainer_onlineOrderPayments.isEmpty()) {
                    val list: MutableList<OnlineOrderPayment> = ArrayList()
                    for (payment in orderContainer_onlineOrderPayments) {
                        // Only cash payments that carry a changed value compete for the largest
                        // change, which the merged cash row then shows.
                        if (payment.changed != null && payment.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                            list.add(payment)
                        }
                    }
                    // changed!! cannot throw, because the filter above kept only non-null values,
                    // and maxByOrNull returns null when the list is empty. Example: cash A (total
                    // 100, changed 20), card B (total 50) and cash C (total 30, changed 5) give a
                    // maximum of 20, taken from A.
                    val maximumChangedActive: OnlineOrderPayment? = list.maxByOrNull { it.changed!! }
                    val cashItems: MutableList<OnlineOrderPayment> = ArrayList()
                    for (bindingClassItem in orderContainer_onlineOrderPayments) {
                        if (bindingClassItem.paymentMethod == OnlineOrderPaymentMethod.CASH && bindingClassItem.total != null) {
                            cashItems.add(bindingClassItem)
                        }
                    }
                    // Cash payments without a total were left out by the filter above, so they add
                    // nothing. In the example the sum is 100 + 30 = 130.
                    var cashTotal: BigDecimal = BigDecimal.valueOf(0L)
                    for (it in cashItems) {
                        cashTotal = cashTotal.add(it.total ?: BigDecimal.ZERO)
                    }
                    // All cash payments are merged into the first cash entry, other cash entries are dropped
                    var calculatedItemsAdded: Boolean = false
                    val calculatedItems: MutableList<OnlineOrderPayment> = ArrayList()
                    for (bindingClassItem in orderContainer_onlineOrderPayments) {
                        // Continuing the example: A becomes a copy with total 130 and changed 20,
                        // B is kept as is, and C is dropped, giving two rows. The copy keeps A's
                        // other fields, such as id and paymentCompleted, which the item click
                        // listener reads.
                        if (bindingClassItem.paymentMethod === OnlineOrderPaymentMethod.CASH && !calculatedItemsAdded) {
                            // The first cash payment stands for all of them with the summed
                            // total; when no cash payment has a changed value, it keeps its own.
                            calculatedItems.add(bindingClassItem.copy(
                                total = cashTotal,
                                changed = maximumChangedActive?.changed ?: bindingClassItem.changed
                            ))
                            calculatedItemsAdded = true
                        } else if (bindingClassItem.paymentMethod !== OnlineOrderPaymentMethod.CASH) {
                            calculatedItems.add(bindingClassItem)
                        }
                    }
                    // Rows keep the order of the source list, with the merged cash row placed
                    // where the first cash payment stood.
                    val itemList: MutableList<OrderPaymentReturnItemViewModel> = ArrayList(calculatedItems.size)
                    for (it in calculatedItems) {
                        itemList.add(OrderPaymentReturnItemViewModel(it))
                    }
                    androidDatabindingAdaptersDataBindingAdaptersBindReturnOrderPaymentList = itemList
                } else {
                    androidDatabindingAdaptersDataBindingAdaptersBindReturnOrderPaymentList = emptyList()
                }
            } else {
                androidDatabindingAdaptersDataBindingAdaptersBindReturnOrderPaymentList = null
            }
        } else {
            viewModelLoadingStatePostValueAndroidViewViewOnClickListener = null
            viewModelPaymentEventOnItemClickListener = null
            androidDatabindingAdaptersDataBindingAdaptersBindReturnOrderPaymentList = null
        }
        if (dirtyFlags and 0x7L != 0L) {
            // This runs for any dirty bit, so a container update, a new view model or a full
            // invalidation each resends the rows and the item click listener.
            DataBindingAdapters.bindRecyclerItems(paymentList, androidDatabindingAdaptersDataBindingAdaptersBindReturnOrderPaymentList, viewModelPaymentEventOnItemClickListener, null, false, null, null)
        }
        if (dirtyFlags and 0x6L != 0L) {
            // With a null view model this clears the title's click handler.
            titleText!!.setOnClickListener(viewModelLoadingStatePostValueAndroidViewViewOnClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (
                mDirtyFlags != 0L ) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. 0x4 alone passes both the 0x7 and 0x6 checks, so one
            // full pass follows.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the orderContainer LiveData registered in executeBindings, is observed.
        when (localFieldId) {
            0 -> return onChangeViewModelOrderContainer(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as ChooseOnlineOrderPaymentViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ChooseOnlineOrderPaymentViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    private fun onChangeViewModelOrderContainer(ViewModelOrderContainer: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only BR._all, a change of the whole LiveData value, marks the container dirty. Returning
        // true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        var value: ChooseOnlineOrderPaymentViewModel? = null

        override fun onItemClick(view: View, model: ItemViewModel) {
            val viewModel = value!!
            val item = model as OrderPaymentReturnItemViewModel
            // Rows whose payment is already completed ignore clicks. Otherwise the payment's id is
            // posted, and id!! throws if that payment has no id. For the merged cash row this is
            // the first cash payment's id.
            if (!item.item.paymentCompleted) {
                viewModel.paymentEvent.postValue(Event(item.item.id!!))
            }
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: ChooseOnlineOrderPaymentViewModel? = null

        override fun onClick(view: View) {
            // Posts a fresh Event to loadingStateData on each tap of the title. value is assigned
            // in executeBindings before the listener is attached to the view.
            value!!.loadingStateData.postValue(Event(Any()))
        }
    }

    companion object {
        @JvmStatic
        private val sViewsWithIds : SparseIntArray? = SparseIntArray()

        init {
            // Slots 3 and 4 are filled from these ids. Slot 1, the RecyclerView, and slot 2, the
            // TextView, feed the superclass constructor.
            sViewsWithIds!!.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.recycler_layout, 4)
        }
    }

    /**
     * Five slots cover the indices 0 to 4 used by this binding.
     */
    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds))

    init {
        // Tags on slots 0 to 2 are cleared before setRootTag. invalidateAll then schedules the
        // first pass.
        paymentList!!.tag = null
        (os[0] as ConstraintLayout).tag = null
        titleText!!.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
