/*
 * Binds the receipt search dialog's views to a ReceiptsSearchViewModel and its searchViewData, and
 * turns clicks, typing and period picks back into view-model updates. setViewModel and
 * onFieldChange only OR bits into dirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose masks match. Five nested
 * listener classes each hold the current view model, and the period listener rewrites the dates,
 * flags and session in searchViewData; any change it reports comes back through onFieldChange.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.FoundReceipts
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReportsSearchViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

class DialogSearchOnServerBindingImpl : DialogSearchOnServerBinding {
    /**
     * Listener instances are created once on first bind and then reused; each rebind only swaps
     * the viewModel they point at.
     */
    var itemSelectListener: OnItemSelectListenerImpl? = null
    var dateFromClickListener: OnClickListenerImpl? = null
    var dateToClickListener: OnClickListenerImpl1? = null
    var cancelClickListener: OnClickListenerImpl2? = null
    var searchClickListener: OnClickListenerImpl3? = null

    /**
     * Two-way path for the search field: whenever its text changes, the new string is written into
     * searchViewData.internalSession, and nothing is written while viewModel or searchViewData is
     * null.
     */
    val commentsandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(searchEditText)
            val viewModel: ReceiptsSearchViewModel? = viewModel
            if (viewModel != null) {
                val searchViewData = viewModel.searchViewData
                if (searchViewData != null) {
                    searchViewData.internalSession = textString
                }
            }
        }
    }

    /**
     * Bit layout: 0x1 loading, 0x2 the whole searchViewData, 0x4 viewModel, 0x8 intervalNames,
     * 0x10 field 135, 0x20 customPeriod, 0x40 dateFrom, 0x80 dateTo, 0x100 sessionSelected, 0x200
     * internalSession, 0x400 full invalidate. Starting at -1 makes hasPendingBindings true until
     * the constructor's invalidateAll narrows it to 0x400.
     */
    var dirtyFlags: Long = -1

    val numberEditText: TextInputEditText
    val searchEditText: EditText

    /**
     * Maps 12 view slots from the layout, with slot 11 located by id through sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent,
            root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?,
                root: View, bindings: Array<Any?>) : super(bindingComponent,
            root,
            bindings[10] as Button,
            bindings[9] as TextView,
            bindings[1] as TextInputLayout,
            bindings[4] as TextInputEditText,
            bindings[3] as TextInputLayout,
            bindings[5] as TextInputLayout,
            bindings[7] as TextInputLayout,
            bindings[6] as TextInputEditText)
    {
        // Clearing each view's tag after mapping leaves the root tag, set below, as the one
        // binding marker.
        button.setTag(null)
        textView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        numberEditText = bindings[2] as TextInputEditText
        numberEditText.setTag(null)
        searchEditText = bindings[8] as EditText
        searchEditText.setTag(null)
        inputLayout1.setTag(null)
        inputField1.setTag(null)
        inputLayout2.setTag(null)
        inputLayout3.setTag(null)
        inputLayout4.setTag(null)
        inputField2.setTag(null)
        setRootTag(root)
        // Schedules the first full bind so every view is filled before the dialog is shown.
        invalidateAll()
    }

    /**
     * 1024 is 0x400, a bit that every mask in executeBindings contains, so the next pass refreshes
     * all views and also installs the text watcher, which is tied to that bit alone.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1024
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as ReceiptsSearchViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x4 reaches the listener masks 0x40e and 0x404 as well as every data mask, so a new view
     * model rewires the clicks and rereads all of its fields.
     */
    override fun setViewModel(viewModel: ReceiptsSearchViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Any fieldId other than 0 is ignored, so only a change to the boolean's value marks loading
     * dirty.
     */
    private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole object changed. Going by the masks that read them, 144 is
     * intervalNames, 244 customPeriod, 140 dateFrom, 141 dateTo, 323 sessionSelected and 243
     * internalSession. Unknown ids return false and schedule no rebind.
     */
    fun onChangeViewModelSearchViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            144 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            135 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            244 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            140 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            141 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            323 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            243 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    /**
     * Local id 0 is the loading boolean and 1 is searchViewData, matching the updateRegistration
     * slots used in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            1 -> {
                `object` as ReportsSearchViewData?
                return onChangeViewModelSearchViewData(fieldId)
            }
        }
        return false
    }

    override fun executeBindings() {
        // Flags are copied and reset inside the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        var itemSelectListenerLocal: OnItemSelectListenerImpl? = null
        var dateFromClickListenerLocal: OnClickListenerImpl? = null
        var dateToClickListenerLocal: OnClickListenerImpl1? = null
        var cancelClickListenerLocal: OnClickListenerImpl2? = null
        var searchClickListenerLocal: OnClickListenerImpl3? = null
        var viewModelSearchViewDataGetIntervalNames: List<String>? = null
        var javaLangStringViewModelSearchViewDataDateFrom: String? = null
        var javaLangStringViewModelSearchViewDataDateTo: String? = null
        var viewModelSearchViewDataGetInternalSession: String? = null
        var loadingVisibility = 0
        var customPeriodVisibility = 0
        var sessionSelectedVisibility = 0
        // 0x7ff covers all eleven input bits, so a pass with none of them set skips every read.
        if (dirtyFlagsLocal and 0x7ffL != 0L) {
            // When viewModel is null the local listener stays null, and the null is passed on so
            // the spinner has no selection handler.
            if (dirtyFlagsLocal and 0x40eL != 0L && viewModel != null) {
                var listener = itemSelectListener
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    itemSelectListener = listener
                }
                listener.viewModel = viewModel
                itemSelectListenerLocal = listener
            }
            // The four click listeners depend only on viewModel (0x4) or a full invalidate
            // (0x400); a plain field change such as dateFrom (0x40) leaves them as they are.
            if (dirtyFlagsLocal and 0x404L != 0L && viewModel != null) {
                var dateFromListener = dateFromClickListener
                if (dateFromListener == null) {
                    dateFromListener = OnClickListenerImpl()
                    dateFromClickListener = dateFromListener
                }
                dateFromListener.viewModel = viewModel
                dateFromClickListenerLocal = dateFromListener
                var dateToListener = dateToClickListener
                if (dateToListener == null) {
                    dateToListener = OnClickListenerImpl1()
                    dateToClickListener = dateToListener
                }
                dateToListener.viewModel = viewModel
                dateToClickListenerLocal = dateToListener
                var cancelListener = cancelClickListener
                if (cancelListener == null) {
                    cancelListener = OnClickListenerImpl2()
                    cancelClickListener = cancelListener
                }
                cancelListener.viewModel = viewModel
                cancelClickListenerLocal = cancelListener
                var searchListener = searchClickListener
                if (searchListener == null) {
                    searchListener = OnClickListenerImpl3()
                    searchClickListener = searchListener
                }
                searchListener.viewModel = viewModel
                searchClickListenerLocal = searchListener
            }
            // Reregistering slot 0 here makes the binding follow a replaced loading object. The
            // search button is hidden while loading is true, and a null view model counts as not
            // loading, so the button shows.
            if (dirtyFlagsLocal and 0x405L != 0L) {
                // read viewModel.loading
                val viewModelLoading = viewModel?.loading
                updateRegistration(0, viewModelLoading)
                // read viewModel.loading.get()
                val viewModelLoadingGet = viewModelLoading?.get() ?: false
                dirtyFlagsLocal = dirtyFlagsLocal or if (viewModelLoadingGet) 0x4000L else 0x2000L
                loadingVisibility = if (viewModelLoadingGet) View.GONE else View.VISIBLE
            }
            // 0x7fe is every bit except loading, so any searchViewData change rereads it and
            // refreshes its registration in slot 1.
            if (dirtyFlagsLocal and 0x7feL != 0L) {
                // read viewModel.searchViewData
                val viewModelSearchViewData = viewModel?.searchViewData
                updateRegistration(1, viewModelSearchViewData)
                // read viewModel.searchViewData.intervalNames
                if (dirtyFlagsLocal and 0x40eL != 0L && viewModelSearchViewData != null) {
                    viewModelSearchViewDataGetIntervalNames = viewModelSearchViewData.intervalNames
                }
                // customPeriod controls both date range layouts: true shows them and false or null
                // hides them.
                if (dirtyFlagsLocal and 0x426L != 0L) {
                    // read viewModel.searchViewData.customPeriod
                    val viewModelSearchViewDataCustomPeriod = viewModelSearchViewData?.customPeriod ?: false
                    dirtyFlagsLocal = dirtyFlagsLocal or if (viewModelSearchViewDataCustomPeriod) 0x1000L else 0x800L
                    customPeriodVisibility = if (viewModelSearchViewDataCustomPeriod) View.VISIBLE else View.GONE
                }
                // A null searchViewData formats 0L. Example: after a dateFrom change only bit 0x40
                // is set, which matches 0x446 and 0x7fe, so just this text is rebuilt.
                if (dirtyFlagsLocal and 0x446L != 0L) {
                    // read DateUtils.convertLongToTime(viewModel.searchViewData.dateFrom)
                    javaLangStringViewModelSearchViewDataDateFrom = DateUtils.convertLongToTime(viewModelSearchViewData?.dateFrom ?: 0L)
                }
                // sessionSelected decides whether inputLayout4 is visible, following the same rule
                // as customPeriod.
                if (dirtyFlagsLocal and 0x506L != 0L) {
                    // read viewModel.searchViewData.sessionSelected
                    val viewModelSearchViewDataSessionSelected = viewModelSearchViewData?.sessionSelected ?: false
                    dirtyFlagsLocal = dirtyFlagsLocal or if (viewModelSearchViewDataSessionSelected) 0x10000L else 0x8000L
                    sessionSelectedVisibility = if (viewModelSearchViewDataSessionSelected) View.VISIBLE else View.GONE
                }
                // read viewModel.searchViewData.internalSession
                if (dirtyFlagsLocal and 0x606L != 0L && viewModelSearchViewData != null) {
                    viewModelSearchViewDataGetInternalSession = viewModelSearchViewData.internalSession
                }
                if (dirtyFlagsLocal and 0x486L != 0L) {
                    // read DateUtils.convertLongToTime(viewModel.searchViewData.dateTo)
                    javaLangStringViewModelSearchViewDataDateTo = DateUtils.convertLongToTime(viewModelSearchViewData?.dateTo ?: 0L)
                }
            }
        }
        // With a null view model the locals are null, so these calls remove the click handlers
        // instead of leaving the ones bound to an old model.
        if (dirtyFlagsLocal and 0x404L != 0L) {
            button.setOnClickListener(searchClickListenerLocal)
            textView.setOnClickListener(cancelClickListenerLocal)
            inputField1.setOnClickListener(dateFromClickListenerLocal)
            inputField2.setOnClickListener(dateToClickListenerLocal)
        }
        if (dirtyFlagsLocal and 0x405L != 0L) {
            button.visibility = loadingVisibility
        }
        // numberEditText is only ever cleared here, on a view-model change, a searchViewData
        // replacement, field 135 or a full invalidate.
        if (dirtyFlagsLocal and 0x416L != 0L) {
            TextViewBindingAdapter.setText(numberEditText, null)
        }
        if (dirtyFlagsLocal and 0x606L != 0L) {
            TextViewBindingAdapter.setText(searchEditText, viewModelSearchViewDataGetInternalSession)
        }
        // The watcher is attached only on a full invalidate; the listener object stays the same
        // and reads the current viewModel each time it fires.
        if (dirtyFlagsLocal and 0x400L != 0L) {
            TextViewBindingAdapter.setTextWatcher(searchEditText, null, null, null, commentsandroidTextAttrChanged)
        }
        // The spinner gets an empty list when the names or searchViewData are missing, so the
        // adapter is never handed null.
        if (dirtyFlagsLocal and 0x40eL != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, itemSelectListenerLocal, inputLayout1,
                viewModelSearchViewDataGetIntervalNames ?: emptyList())
        }
        if (dirtyFlagsLocal and 0x446L != 0L) {
            TextViewBindingAdapter.setText(inputField1, javaLangStringViewModelSearchViewDataDateFrom)
        }
        if (dirtyFlagsLocal and 0x426L != 0L) {
            inputLayout2.visibility = customPeriodVisibility
            inputLayout3.visibility = customPeriodVisibility
        }
        if (dirtyFlagsLocal and 0x506L != 0L) {
            inputLayout4.visibility = sessionSelectedVisibility
        }
        if (dirtyFlagsLocal and 0x486L != 0L) {
            TextViewBindingAdapter.setText(inputField2, javaLangStringViewModelSearchViewDataDateTo)
        }
    }


    /**
     * Forwards a tap on the start-date field to the view model together with the tapped view.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: ReceiptsSearchViewModel? = null

        override fun onClick(arg0: View) {
            viewModel!!.onChangeDateFromClicked(arg0)

        }
    }


    class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: ReceiptsSearchViewModel? = null

        override fun onClick(arg0: View) {
            viewModel!!.onChangeDateToClicked(arg0)

        }
    }


    /**
     * Cancel posts a false Event on resultEvent and leaves the search values as they are.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        var viewModel: ReceiptsSearchViewModel? = null

        override fun onClick(arg0: View) {
            val viewModel = viewModel!!
            viewModel.resultEvent.postValue(Event(false))

        }
    }


    /**
     * Builds a FoundReceipts snapshot from the current keyword, dates and session when the search
     * button is clicked, and posts it on searchResult.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        var viewModel: ReceiptsSearchViewModel? = null

        override fun onClick(arg0: View) {
            val viewModel = viewModel!!
            val searchEvent = viewModel.searchResult
            // A null keyWord is sent as an empty string. Arguments go in the order keyWord,
            // dateFrom, dateTo, internalSession.
            val keyWord = viewModel.keyWord ?: ""
            val searchViewData = viewModel.searchViewData
            val receipts = FoundReceipts(keyWord, searchViewData.dateFrom, searchViewData.dateTo, searchViewData.internalSession)
            searchEvent.postValue(Event(receipts))

        }
    }

    /**
     * Maps the spinner's chosen name to a DateIntervalType and writes the matching range into
     * searchViewData.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {

        var viewModel: ReceiptsSearchViewModel? = null

        override fun onItemSelect(itemSelected: Any?) {
            val viewModel = viewModel!!
            // A null selection is ignored, and an ordinal outside 0 to 5 reaches the empty else
            // branch, so nothing changes.
            if (itemSelected != null) {
                val type = DateIntervalType.fromName(itemSelected as String)
                val searchViewData = viewModel.searchViewData
                // Ordinals 1 to 4 set a fixed range and clear customPeriod, sessionSelected and
                // internalSession. Ordinal 0 uses today as its starting range and shows the custom
                // date fields. Ordinal 5 keeps the dates and switches to session mode.
                when (type.ordinal) {
                    1 -> {
                        searchViewData.dateFrom = DateUtils.getStartOfTheDay().timeInMillis
                        searchViewData.dateTo = DateUtils.getEndOfTheDay()
                        searchViewData.customPeriod = false
                        searchViewData.sessionSelected = false
                        searchViewData.internalSession = null
                    }
                    // Yesterday's calendar day: its start, and the last millisecond before today's
                    // start.
                    2 -> {
                        // one day back
                        searchViewData.dateFrom = DateUtils.getStartOfDayDaysAgo(1).timeInMillis
                        searchViewData.dateTo = DateUtils.getStartOfTheDay().timeInMillis - 1
                        searchViewData.customPeriod = false
                        searchViewData.sessionSelected = false
                        searchViewData.internalSession = null
                    }
                    // Setting DAY_OF_WEEK keeps the current week. Example: on a Thursday with
                    // firstDayOfWeek Monday, dateFrom becomes that Monday at the start of the day,
                    // and dateTo is the end of today.
                    3 -> {
                        val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().firstDayOfWeek)
                        searchViewData.dateFrom = calendar.timeInMillis
                        searchViewData.dateTo = DateUtils.getEndOfTheDay()
                        searchViewData.customPeriod = false
                        searchViewData.sessionSelected = false
                        searchViewData.internalSession = null
                    }
                    // Example: on the 17th, DAY_OF_MONTH 1 moves dateFrom to the first of the same
                    // month at the start of the day, and dateTo stays the end of today.
                    4 -> {
                        val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        searchViewData.dateFrom = calendar.timeInMillis
                        searchViewData.dateTo = DateUtils.getEndOfTheDay()
                        searchViewData.customPeriod = false
                        searchViewData.sessionSelected = false
                        searchViewData.internalSession = null
                    }
                    0 -> {
                        searchViewData.dateFrom = DateUtils.getStartOfTheDay().timeInMillis
                        searchViewData.dateTo = DateUtils.getEndOfTheDay()
                        searchViewData.customPeriod = true
                        searchViewData.sessionSelected = false
                        searchViewData.internalSession = null
                    }
                    // internalSession is replaced only when a receiptSession exists; otherwise the
                    // previous value stays while the session field is shown.
                    5 -> {
                        val receiptSession = viewModel.receiptSession
                        if (receiptSession != null) {
                            searchViewData.internalSession = receiptSession.internalSession.toString()
                        }
                        searchViewData.customPeriod = false
                        searchViewData.sessionSelected = true
                    }
                    else -> {
                    }
                }
            }
        }

    }


    /**
     * Views without a binding expression are found by id. R.id.period fills slot 11 of the array
     * passed to mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.period, 11)
        }
    }
}
