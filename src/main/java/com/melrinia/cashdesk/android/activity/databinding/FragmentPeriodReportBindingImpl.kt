/*
 * Keeps a period-report screen's views in step with a PeriodReportViewModel. Changes come in
 * through setViewModel, or through onFieldChange for the view model's loading flag and view data,
 * and each one records a bit in mDirtyFlags and asks for a rebind. executeBindings then reads and
 * clears those bits under the object's lock and updates only the views whose masks overlap them:
 * the submit button's visibility, the date-range container's visibility, the spinner items, the
 * two date texts and the click listeners. Four small listener classes hold the current view model
 * and forward spinner picks and clicks to it. The spinner listener also rewrites the view data's
 * date range for the chosen interval.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewData
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * Every mutation of mDirtyFlags happens inside synchronized(this), so flags set from other threads
 * are not lost between a read and a clear.
 */
class FragmentPeriodReportBindingImpl : FragmentPeriodReportBinding {

    // bit 0: loading, bit 1: view data, bit 2: view model, bits 3-7: view data properties, bit 8: invalidate all
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The four listener fields are created lazily and reused across rebinds, and only their value
     * is repointed at the current view model.
     */
    @JvmField
    var itemSelectListener: OnItemSelectListenerImpl? = null

    @JvmField
    var fromDateClickListener: OnClickListenerImpl? = null

    @JvmField
    var toDateClickListener: OnClickListenerImpl1? = null

    @JvmField
    var submitClickListener: OnClickListenerImpl2? = null

    /**
     * Unlike the other views, this one is read from bindings index 2 here rather than handed to
     * the superclass.
     */
    @JvmField
    val inputEditText: TextInputEditText

    /**
     * mapBindings fills a 9-slot array of views, using sViewIdMap for the two id-only views at
     * indices 7 and 8; the constructor below reads indices 0 to 6.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIdMap)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[6] as Button,
        bindings[3] as LinearLayout,
        bindings[1] as TextInputLayout,
        bindings[4] as TextInputEditText,
        bindings[5] as TextInputEditText
    ) {
        // Tags are cleared once mapBindings has read them.
        this.button.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.inputEditText = bindings[2] as TextInputEditText
        this.inputEditText.tag = null
        this.relativeLayout.setTag(null)
        this.spinnerLayout.setTag(null)
        this.textField.setTag(null)
        this.textFieldPeriodTo.setTag(null)
        // setRootTag links the root view to this binding, and invalidateAll then schedules a first
        // full pass.
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x100 is part of every mask in executeBindings, so the first pass after this
            // call refreshes every view.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Any set bit, including one from a field change that has not been bound yet, counts as
     * pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id is left alone and reported as not set by
     * returning false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as PeriodReportViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x4 is also part of every view mask, so a new view model (or null) refreshes all bound
     * views and listeners.
     */
    override fun setViewModel(ViewModel: PeriodReportViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local id 0 is the loading ObservableBoolean and 1 is the view data, matching the
     * updateRegistration calls in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelViewData(fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1; other field ids return false and cause
     * no rebind.
     */
    private fun onChangeViewModelLoading(
        ViewModelLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * A whole-object change marks bit 0x2, and each of the five listed field ids marks its own bit
     * from 0x8 to 0x80; unknown ids return false.
     */
    fun onChangeViewModelViewData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 144) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 135) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 323) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 140) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 141) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Taking a snapshot and zeroing the field in one locked step means changes that arrive
            // while the views are updated wait for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var itemSelectListener: OnItemSelectListenerImpl? = null
        var submitClickListener: OnClickListenerImpl2? = null
        var startDateText: String? = null
        var endDateText: String? = null
        var toDateClickListener: OnClickListenerImpl1? = null
        var reportIntervals: List<String>? = null
        var loadingVisibility = View.VISIBLE
        var fromDateClickListener: OnClickListenerImpl? = null
        var datePickVisibility = View.VISIBLE

        // 0x1ff covers bits 0 to 8, so any recorded change enters this block.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // 0x10e is bits 1, 2, 3 and 8. With a null view model the local listener stays null,
            // and the spinner is bound without a listener.
            if ((dirtyFlags and 0x10eL) != 0L && viewModel != null) {
                itemSelectListener = this.itemSelectListener
                if (itemSelectListener == null) {
                    itemSelectListener = OnItemSelectListenerImpl()
                    this.itemSelectListener = itemSelectListener
                }
                itemSelectListener.value = viewModel
            }
            // The three click listeners share mask 0x104 (view model replaced or invalidate all),
            // because they depend only on which view model is bound.
            if ((dirtyFlags and 0x104L) != 0L && viewModel != null) {
                fromDateClickListener = this.fromDateClickListener
                if (fromDateClickListener == null) {
                    fromDateClickListener = OnClickListenerImpl()
                    this.fromDateClickListener = fromDateClickListener
                }
                fromDateClickListener.value = viewModel
                toDateClickListener = this.toDateClickListener
                if (toDateClickListener == null) {
                    toDateClickListener = OnClickListenerImpl1()
                    this.toDateClickListener = toDateClickListener
                }
                toDateClickListener.value = viewModel
                submitClickListener = this.submitClickListener
                if (submitClickListener == null) {
                    submitClickListener = OnClickListenerImpl2()
                    this.submitClickListener = submitClickListener
                }
                submitClickListener.value = viewModel
            }
            // 0x105 adds bit 0 to the view-model bits, so a flip of loading alone is enough to
            // reach this block.
            val loadingFlags = dirtyFlags and 0x105L
            if (loadingFlags != 0L) {
                val viewModelLoading: ObservableBoolean? = viewModel?.loading
                // Registering at local id 0 makes later changes to this ObservableBoolean arrive
                // in onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelLoading)
                val viewModelLoadingGet = viewModelLoading?.get() ?: false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelLoadingGet) 0x1000L else 0x800L
                }
                // Example: loading true gives GONE, which hides the submit button while loading
                // runs; false or no view model gives VISIBLE.
                loadingVisibility = if (viewModelLoadingGet) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x1feL) != 0L) {
                val viewModelViewData: PeriodReportViewData? = viewModel?.viewData
                // This registers the view data at local id 1, so its property notifications reach
                // onChangeViewModelViewData.
                updateRegistration(1, viewModelViewData)
                reportIntervals =
                    if ((dirtyFlags and 0x10eL) != 0L && viewModelViewData != null) viewModelViewData.intervalDescriptions else null
                // 0x126 is bits 1, 2, 5 and 8. Bit 5 comes from field id 323, which onItemSelect
                // notifies after changing isCustom.
                val datePickFlags = dirtyFlags and 0x126L
                if (datePickFlags != 0L) {
                    val datePickEnabled = viewModelViewData?.isCustom ?: false
                    if (datePickFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (datePickEnabled) 0x400L else 0x200L
                    }
                    // The date pickers show only when isCustom is true; a null view data counts as
                    // false and hides them.
                    datePickVisibility = if (!datePickEnabled) View.GONE else View.VISIBLE
                }
                if ((dirtyFlags and 0x146L) != 0L) {
                    // A missing view data falls back to 0L before it is formatted.
                    val viewModelViewDataStartDate = viewModelViewData?.dateFrom ?: 0L
                    startDateText = DateUtils.convertLongToTime(viewModelViewDataStartDate)
                }
                if ((dirtyFlags and 0x186L) != 0L) {
                    val viewModelViewDataEndDate = viewModelViewData?.dateTo ?: 0L
                    endDateText = DateUtils.convertLongToTime(viewModelViewDataEndDate)
                }
            }
        }
        // With no view model these listeners are still null here, so the views' click listeners
        // are set to null.
        if ((dirtyFlags and 0x104L) != 0L) {
            this.button.setOnClickListener(submitClickListener)
            this.textField.setOnClickListener(fromDateClickListener)
            this.textFieldPeriodTo.setOnClickListener(toDateClickListener)
        }
        if ((dirtyFlags and 0x105L) != 0L) {
            this.button.setVisibility(loadingVisibility)
        }
        // The text is set to null whenever bits 1, 2, 4 or 8 are set; bit 4 comes from field id
        // 135.
        if ((dirtyFlags and 0x116L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, null)
        }
        if ((dirtyFlags and 0x126L) != 0L) {
            this.relativeLayout.setVisibility(datePickVisibility)
        }
        // A null interval list becomes an empty list, so the adapter always gets a non-null list.
        if ((dirtyFlags and 0x10eL) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, itemSelectListener, this.spinnerLayout, reportIntervals ?: emptyList())
        }
        if ((dirtyFlags and 0x146L) != 0L) {
            TextViewBindingAdapter.setText(this.textField, startDateText)
        }
        if ((dirtyFlags and 0x186L) != 0L) {
            TextViewBindingAdapter.setText(this.textFieldPeriodTo, endDateText)
        }
    }

    /**
     * value must be set before the spinner can call back, and executeBindings does that before it
     * attaches the listener; otherwise the !! below throws.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        @JvmField
        var value: PeriodReportViewModel? = null

        override fun onItemSelect(item: Any?) {
            val viewModel = this.value!!
            if (item != null) {
                // The selected item is taken to be a String and mapped to DateIntervalType, and
                // the branch is chosen by the ordinal of the result.
                val type = DateIntervalType.fromString(item as String)
                val viewData = viewModel.viewData
                // one day is 86400000 ms
                when (type.ordinal) {
                    // Each branch sets both ends and isCustom, then notifies 323 so the binding
                    // marks bit 0x20 and recomputes the date pickers' visibility.
                    1 -> {
                        viewData.changeDateFrom(DateUtils.getStartOfTheDay().timeInMillis)
                        viewData.changeDateTo(DateUtils.getEndOfTheDay())
                        viewData.isCustom = false
                        viewData.notifyPropertyChanged(323)
                    }
                    2 -> {
                        // Shifts today's start and end back by one calendar day, giving yesterday's
                        // range.
                        viewData.changeDateFrom(DateUtils.getStartOfDayDaysAgo(1).timeInMillis)
                        // Ending one millisecond before today's start keeps the range from
                        // overlapping today.
                        viewData.changeDateTo(DateUtils.getStartOfTheDay().timeInMillis - 1)
                        viewData.isCustom = false
                        viewData.notifyPropertyChanged(323)
                    }
                    3 -> {
                        // Setting DAY_OF_WEEK keeps the current week, so the start moves back to
                        // that week's first day; for example, a Thursday with Monday as the
                        // locale's first day gives that Monday.
                        val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().firstDayOfWeek)
                        viewData.changeDateFrom(calendar.timeInMillis)
                        viewData.changeDateTo(DateUtils.getEndOfTheDay())
                        viewData.isCustom = false
                        viewData.notifyPropertyChanged(323)
                    }
                    4 -> {
                        val calendar = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance())
                        // Day 1 of the current month, at the time of day from the rolled calendar,
                        // becomes the start.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        viewData.changeDateFrom(calendar.timeInMillis)
                        viewData.changeDateTo(DateUtils.getEndOfTheDay())
                        viewData.isCustom = false
                        viewData.notifyPropertyChanged(323)
                    }
                    // Ordinal 0 sets today's range as well but turns isCustom on, which makes the
                    // date pickers visible so the user can change the range.
                    0 -> {
                        viewData.changeDateFrom(DateUtils.getStartOfTheDay().timeInMillis)
                        viewData.changeDateTo(DateUtils.getEndOfTheDay())
                        viewData.isCustom = true
                        viewData.notifyPropertyChanged(323)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Each click listener forwards the clicked view to the bound view model, and the !! throws if
     * no view model was set.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: PeriodReportViewModel? = null

        override fun onClick(view: View) {
            this.value!!.onChangeDateFromClicked(view)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: PeriodReportViewModel? = null

        override fun onClick(view: View) {
            this.value!!.onChangeDateToClicked(view)
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        var value: PeriodReportViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.value!!
            // Each tap posts a new Event with a fresh payload object, so consecutive clicks are
            // distinct events.
            viewModel.commandEvent.postValue(Event(Any()))
        }
    }

    companion object {
        @JvmField
        val sViewIdMap = SparseIntArray()

        /**
         * These two ids have no binding expressions of their own; the map lets mapBindings find
         * them by id at indices 7 and 8.
         */
        init {
            sViewIdMap.put(R.id.textInputLayoutFrom, 7)
            sViewIdMap.put(R.id.textInputLayoutTo, 8)
        }
    }
}
