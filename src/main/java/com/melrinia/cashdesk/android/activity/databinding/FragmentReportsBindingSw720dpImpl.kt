/*
 * Binds a reports layout to a ReportsViewModel: it shows or hides buttons and containers and
 * attaches click listeners that call the view model or navigate. Changes arrive through
 * setVariable, through the view model's loading observable and through its viewData, and each one
 * sets bits in dirtyFlags under a lock. executeBindings later takes and clears those bits and
 * rewrites only the views whose mask overlaps them. invalidateAll sets bit 0x80, which every mask
 * contains, so it forces every view to be rebound, including the fixed visibilities that no other
 * bit reaches.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewData
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.BuildUtils

/**
 * Takes the view array that mapBindings filled from the inflated layout. Slots 0 to 18 hold views
 * found by their layout tags and are passed to the superclass or kept in fields here, while slots
 * 19 to 22 are filled from sViewsWithIds. Each cast assumes a ConstraintLayout, LinearLayout or
 * NestedScrollView at that exact slot, so any change to the layout's bound views needs matching
 * indices here.
 */
class FragmentReportsBindingSw720dpImpl private constructor(component: DataBindingComponent?, view: View, os: Array<out Any?>) : FragmentReportsBinding(component, view, os[6] as ConstraintLayout, os[4] as ConstraintLayout, os[11] as ConstraintLayout, null, os[7] as ConstraintLayout, os[2] as ConstraintLayout, os[9] as ConstraintLayout, os[5] as ConstraintLayout, os[12] as ConstraintLayout, os[14] as ConstraintLayout, os[15] as ConstraintLayout, os[16] as ConstraintLayout, os[17] as ConstraintLayout, os[3] as ConstraintLayout, os[10] as ConstraintLayout, os[13] as ConstraintLayout, os[18] as ConstraintLayout) {

    /**
     * Public entry point: mapBindings walks the view tree once and returns 23 slots, which the
     * private constructor then hands out.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, sViewsWithIds))

    /**
     * The fifteen listener fields each cache one instance of a listener class. executeBindings
     * creates each on first use and afterwards only replaces the viewModel inside it, so the
     * buttons keep the same listener objects across rebinds.
     */
    @JvmField
    var longReportListener: OnClickListenerImpl? = null
    @JvmField
    var introductionPaymentNavigationListener: OnClickListenerImpl1? = null
    @JvmField
    var userProfileListener: OnClickListenerImpl2? = null
    @JvmField
    var documentsListener: OnClickListenerImpl3? = null
    @JvmField
    var xReportListener: OnClickListenerImpl4? = null
    @JvmField
    var enabledItemListener: OnClickListenerImpl5? = null
    @JvmField
    var printFdListener: OnClickListenerImpl6? = null
    @JvmField
    var shortReportListener: OnClickListenerImpl7? = null
    @JvmField
    var introductionPaymentListener: OnClickListenerImpl8? = null
    @JvmField
    var resetListener: OnClickListenerImpl9? = null
    @JvmField
    var openShiftListener: OnClickListenerImpl10? = null
    @JvmField
    var refreshListener: OnClickListenerImpl11? = null
    @JvmField
    var goodsReportListener: OnClickListenerImpl12? = null
    @JvmField
    var loadingItemListener: OnClickListenerImpl13? = null
    @JvmField
    var defaultItemListener: OnClickListenerImpl14? = null

    /**
     * Bit set of pending work; setDirtyFlag and executeBindings show which bit drives which views.
     * It starts at -1, so hasPendingBindings is already true before init calls invalidateAll,
     * which then replaces it with 0x80. Every read and write of this field happens inside
     * synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * These two containers are not passed to the superclass constructor, so they are held here.
     * reportsContainer follows the view model's loading flag, and closeShiftContainer is set to
     * GONE on each full invalidate.
     */
    @JvmField
    val reportsContainer: LinearLayout
    @JvmField
    val closeShiftContainer: LinearLayout

    /**
     * Clears the tags on each bound view after mapBindings has used them to find the views, then
     * tags the root view with this binding.
     */
    init {
        this.refreshButton.setTag(null)
        this.closeShiftButton.setTag(null)
        this.longReportButton.setTag(null)
        this.introductionNavButton.setTag(null)
        (os[0] as NestedScrollView).setTag(null)
        reportsContainer = (os[1] as LinearLayout).apply {
            setTag(null)
        }
        closeShiftContainer = (os[8] as LinearLayout).apply {
            setTag(null)
        }
        this.openShiftButton.setTag(null)
        this.printFdButton.setTag(null)
        this.userProfileButton.setTag(null)
        this.resetButton.setTag(null)
        this.goodsReportButton.setTag(null)
        this.introductionPaymentButton.setTag(null)
        this.hiddenButton.setTag(null)
        this.ofdExchangeStatusButton.setTag(null)
        this.xReportButton.setTag(null)
        this.shortReportButton.setTag(null)
        this.documentsButton.setTag(null)
        this.notImplementedButton.setTag(null)

        // invalidateAll comes last, so the first full bind is scheduled only after every field,
        // including the two containers, has been assigned.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Any set bit counts, including the initial -1. executeBindings is the only method that sets
     * the field back to zero.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns instead of OR-ing. Bit 0x80 is part of every mask in executeBindings, so the bits it
     * overwrites would add no work.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId says
     * which registration fired (FIELD_CONTENT_VISIBLE for the loading observable, FIELD_VIEW_DATA
     * for viewData), and localFieldId_ is the changed property id. A true result makes the
     * framework request a rebind; unknown registrations return false.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldId_: Int) =
            when (localFieldId) {
                FIELD_CONTENT_VISIBLE -> onChangeContentVisible(localFieldObj as ObservableBoolean?, localFieldId_)
                FIELD_VIEW_DATA -> onChangeViewData(localFieldObj as ReportsViewData?, localFieldId_)
                else -> false
            }

    /**
     * Only property id 0 counts, which is the id ObservableBoolean.set reports. Bit 0x1 appears
     * only in mask 0x85, so a loading change rewrites reportsContainer and nothing else.
     */
    private fun onChangeContentVisible(localFieldObj: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    /**
     * Passes the property id straight to setDirtyFlag, so that id alone decides which bit is set.
     */
    private fun onChangeViewData(localFieldObj: ReportsViewData?, fieldId: Int): Boolean {
        return setDirtyFlag(fieldId)
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false and changes nothing. Bit
     * 0x4 is in every mask except the 0x80-only block, so a new view model re-registers both
     * observables, rebuilds every listener and recomputes every derived visibility. Passing null
     * detaches all click listeners, because the listener locals in executeBindings then stay null.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variable = true

        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            mViewModel = value as ReportsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(563)
            super.requestRebind()
        } else {
            variable = false
        }
        return variable
    }

    // Marks the bindings that depend on the changed view data property as dirty
    fun setDirtyFlag(flag: Int): Boolean {
        // Property id 0 means the whole viewData changed and sets 0x2, which every viewData mask
        // contains. Each other listed id sets one bit that reaches one group of views: 292 sets
        // 0x8 (mask 0x8e, closeShiftButton and openShiftButton from visible), 358 sets 0x10 (mask
        // 0x96, xReportButton from enabled), 518 sets 0x20 (mask 0xa6, report and reset buttons
        // from selected), and 357 sets 0x40 (mask 0xc6, ofdExchangeStatusButton from loading).
        // Unlisted ids return false, so they cause no rebind.
        when(flag) {
            0 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            292 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            358 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            518 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            357 -> synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            else -> return false
        }

        return true
    }

    /**
     * Reads and clears the pending bits in one locked step. A change that arrives during binding
     * therefore sets new bits and requests another pass instead of being lost. The method first
     * derives values for each mask that overlaps, then writes them to views under the same masks,
     * so a view is touched only when one of its inputs may have changed.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = this.mViewModel

        var viewModelReportsListenerAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelResumeListenerAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var viewModelPauseListenerAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var viewModelResetListenerAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var viewModelRetryListenerAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        var viewModelOpenShiftListenerAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
        var viewModelXReportListenerAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
        var viewModelShortReportListenerAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
        var viewModelDetailHistoryListenerAndroidViewViewOnClickListener: OnClickListenerImpl8? = null
        var viewModelExitListenerAndroidViewViewOnClickListener: OnClickListenerImpl9? = null
        var viewModelNotImplementedListenerAndroidViewViewOnClickListener: OnClickListenerImpl10? = null
        var viewModelExchangeStatusListenerAndroidViewViewOnClickListener: OnClickListenerImpl11? = null
        var viewModelInfoListenerAndroidViewViewOnClickListener: OnClickListenerImpl12? = null
        var viewModelLoadingItemListenerAndroidViewViewOnClickListener: OnClickListenerImpl13? = null
        var viewModelDefaultItemListenerAndroidViewViewOnClickListener: OnClickListenerImpl14? = null
        // The visibility locals start at 0, which equals View.VISIBLE. Each is written to a view
        // only under the same mask that computed it, so the default never reaches a view.
        var viewModelContentVisible: Int = 0
        var viewModelViewDataLoadingViewVisibility = 0
        var viewModelViewDataErrorViewVisibility: Int = 0
        var viewModelViewDataContentViewVisibility: Int = 0
        var viewModelViewDataSelectedShiftVisibility = 0
        var viewModelViewDataNonEmptyContainerVisibility: Int = 0
        var viewModelViewDataEnabledReportsVisibility: Int = 0

        var viewModelViewDataSelected = false

        if ((dirtyFlags and 0xffL) != 0L) {

            // Runs for a new view model or a full invalidate, and only with a non-null model. Each
            // listener comes from its cache field or is created and stored there, then is pointed
            // at the current model.
            if ((dirtyFlags and 0x84L) != 0L && viewModel != null) {
                viewModelReportsListenerAndroidViewViewOnClickListener = longReportListener ?: OnClickListenerImpl().also { longReportListener = it }
                viewModelReportsListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelResumeListenerAndroidViewViewOnClickListener = introductionPaymentNavigationListener ?: OnClickListenerImpl1().also { introductionPaymentNavigationListener = it }
                viewModelResumeListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelPauseListenerAndroidViewViewOnClickListener = userProfileListener ?: OnClickListenerImpl2().also { userProfileListener = it }
                viewModelPauseListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelResetListenerAndroidViewViewOnClickListener = documentsListener ?: OnClickListenerImpl3().also { documentsListener = it }
                viewModelResetListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelRetryListenerAndroidViewViewOnClickListener = xReportListener ?: OnClickListenerImpl4().also { xReportListener = it }
                viewModelRetryListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelOpenShiftListenerAndroidViewViewOnClickListener = enabledItemListener ?: OnClickListenerImpl5().also { enabledItemListener = it }
                viewModelOpenShiftListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelXReportListenerAndroidViewViewOnClickListener = printFdListener ?: OnClickListenerImpl6().also { printFdListener = it }
                viewModelXReportListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelShortReportListenerAndroidViewViewOnClickListener = shortReportListener ?: OnClickListenerImpl7().also { shortReportListener = it }
                viewModelShortReportListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelDetailHistoryListenerAndroidViewViewOnClickListener = introductionPaymentListener ?: OnClickListenerImpl8().also { introductionPaymentListener = it }
                viewModelDetailHistoryListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelExitListenerAndroidViewViewOnClickListener = resetListener ?: OnClickListenerImpl9().also { resetListener = it }
                viewModelExitListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelNotImplementedListenerAndroidViewViewOnClickListener = openShiftListener ?: OnClickListenerImpl10().also { openShiftListener = it }
                viewModelNotImplementedListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelExchangeStatusListenerAndroidViewViewOnClickListener = refreshListener ?: OnClickListenerImpl11().also { refreshListener = it }
                viewModelExchangeStatusListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelInfoListenerAndroidViewViewOnClickListener = goodsReportListener ?: OnClickListenerImpl12().also { goodsReportListener = it }
                viewModelInfoListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelLoadingItemListenerAndroidViewViewOnClickListener = loadingItemListener ?: OnClickListenerImpl13().also { loadingItemListener = it }
                viewModelLoadingItemListenerAndroidViewViewOnClickListener.viewModel = viewModel
                viewModelDefaultItemListenerAndroidViewViewOnClickListener = defaultItemListener ?: OnClickListenerImpl14().also { defaultItemListener = it }
                viewModelDefaultItemListenerAndroidViewViewOnClickListener.viewModel = viewModel
            }

            // Reads loading again when it changes (0x1), and also for a new model or a full
            // invalidate. updateRegistration moves the observer to the model's current
            // ObservableBoolean, or drops it when the model is null.
            if ((dirtyFlags and 0x85L) != 0L) {
                val viewModelContentVisibleObservable = viewModel?.loading
                updateRegistration(FIELD_CONTENT_VISIBLE, viewModelContentVisibleObservable)
                val contentVisible = viewModelContentVisibleObservable?.get() ?: false
                if ((dirtyFlags and 0x85L) != 0L) {
                    if (contentVisible) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
                // Worked case: loading.get() true makes reportsContainer VISIBLE, and false or a
                // null model makes it GONE.
                viewModelContentVisible = if (contentVisible) View.VISIBLE else View.GONE
            }
            // Skipped only when 0x1 is the sole pending bit, since a change to loading cannot
            // affect viewData. updateRegistration keeps onChangeViewData attached to whichever
            // viewData object the model holds now.
            if ((dirtyFlags and 0xfeL) != 0L) {
                val viewModelViewData = viewModel?.viewData
                updateRegistration(FIELD_VIEW_DATA, viewModelViewData)

                if ((dirtyFlags and 0x96L) != 0L) {
                    // A null viewData counts as not enabled, so xReportButton is hidden by
                    // default.
                    val viewModelViewDataNotEnabled = !(viewModelViewData?.enabled ?: false)
                            if ((dirtyFlags and 0x96L) != 0L) {
                                if (viewModelViewDataNotEnabled) {
                                    dirtyFlags = dirtyFlags or 0x8000000L
                                } else {
                                    dirtyFlags = dirtyFlags or 0x4000000L
                                }
                            }
                    // Worked case: enabled = true gives viewModelViewDataNotEnabled false, so
                    // xReportButton becomes VISIBLE.
                    viewModelViewDataEnabledReportsVisibility = if (viewModelViewDataNotEnabled) View.GONE else View.VISIBLE
                }

                // The selected value feeds two results: resetButton's visibility here, and
                // viewModelViewDataContentViewVisibility, computed further down from the same
                // local. That local must stay declared outside this block. With selected = true,
                // resetButton, longReportButton and shortReportButton are all VISIBLE.
                if ((dirtyFlags and 0xa6L) != 0L) {
                    viewModelViewDataSelected = viewModelViewData?.selected ?: false
                    val viewModelViewDataNotSelected = !viewModelViewDataSelected
                            if ((dirtyFlags and 0xa6L) != 0L) {
                                if (viewModelViewDataNotSelected) {
                                    dirtyFlags = dirtyFlags or 0x800L
                                } else {
                                    dirtyFlags = dirtyFlags or 0x400L
                                }
                            }
                    viewModelViewDataSelectedShiftVisibility = if (viewModelViewDataNotSelected) View.GONE else View.VISIBLE
                }

                if ((dirtyFlags and 0x8eL) != 0L) {
                    // Read once and used for both closeShiftButton and openShiftButton, so the two
                    // always change together in one pass.
                    val viewModelViewDataVisible = viewModelViewData?.visible ?: false
                            if ((dirtyFlags and 0x8eL) != 0L) {
                                if (viewModelViewDataVisible) {
                                    dirtyFlags = dirtyFlags or 0x80000L
                                } else {
                                    dirtyFlags = dirtyFlags or 0x40000L
                                }
                            }
                    // The two layouts get opposite states. With visible = true, closeShiftButton
                    // is VISIBLE and openShiftButton is GONE. With false or a null viewData it is
                    // the other way round.
                    viewModelViewDataNonEmptyContainerVisibility = if (viewModelViewDataVisible) View.GONE else View.VISIBLE
                    val viewModelViewDataNotVisible = !viewModelViewDataVisible
                                if ((dirtyFlags and 0x8eL) != 0L) {
                                    if (viewModelViewDataNotVisible) {
                                        dirtyFlags = dirtyFlags or 0x20000000L
                                    } else {
                                        dirtyFlags = dirtyFlags or 0x10000000L
                                    }
                                }
                    viewModelViewDataErrorViewVisibility = if (viewModelViewDataNotVisible) View.GONE else View.VISIBLE
                }

                if ((dirtyFlags and 0xc6L) != 0L) {
                    // A null viewData counts as not loading, so ofdExchangeStatusButton stays GONE until
                    // loading turns true.
                    val viewModelViewDataNotLoading = !(viewModelViewData?.loading ?: false)
                            if ((dirtyFlags and 0xc6L) != 0L) {
                                if (viewModelViewDataNotLoading) {
                                    dirtyFlags = dirtyFlags or 0x80000000L
                                } else {
                                    dirtyFlags = dirtyFlags or 0x40000000L
                                }
                            }
                    viewModelViewDataLoadingViewVisibility = if (viewModelViewDataNotLoading) View.GONE else View.VISIBLE
                }
            }
        }

        if ((dirtyFlags and 0xa6L) != 0L) {
            if ((dirtyFlags and 0xa6L) != 0L) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            if ((dirtyFlags and 0x80L) != 0L) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            if ((dirtyFlags and 0x80L) != 0L) {
                dirtyFlags = dirtyFlags or 0x800000L or 0x2000000L
            }
            if ((dirtyFlags and 0x80L) != 0L) {
                dirtyFlags = if (!BuildUtils.isMspos()) {
                    dirtyFlags or 0x8000L
                } else {
                    dirtyFlags or 0x4000L
                }
            }
        }
        if ((dirtyFlags and 0xa6L) != 0L) {
            if ((dirtyFlags and 0xa6L) != 0L) {
                dirtyFlags = if (viewModelViewDataSelected) {
                    dirtyFlags or 0x2000L
                } else {
                    dirtyFlags or 0x1000L
                }
            }
            // Evaluated outside the 0xff block but guarded by the same 0xa6 mask that filled
            // viewModelViewDataSelected. The value is never stale. With selected = false,
            // longReportButton, shortReportButton and resetButton are all GONE.
            viewModelViewDataContentViewVisibility = if (!viewModelViewDataSelected) View.GONE else View.VISIBLE
        }

        // When the model is null, every local here is still null and each button's click listener
        // is cleared. Otherwise each button gets the cached listener whose class holds its
        // handler; the listener classes below list which button each one serves.
        if ((dirtyFlags and 0x84L) != 0L) {
            this.refreshButton.setOnClickListener(viewModelDefaultItemListenerAndroidViewViewOnClickListener)
            this.closeShiftButton.setOnClickListener(viewModelInfoListenerAndroidViewViewOnClickListener)
            this.longReportButton.setOnClickListener(viewModelReportsListenerAndroidViewViewOnClickListener)
            this.introductionNavButton.setOnClickListener(viewModelResumeListenerAndroidViewViewOnClickListener)
            this.openShiftButton.setOnClickListener(viewModelNotImplementedListenerAndroidViewViewOnClickListener)
            this.printFdButton.setOnClickListener(viewModelXReportListenerAndroidViewViewOnClickListener)
            this.userProfileButton.setOnClickListener(viewModelResetListenerAndroidViewViewOnClickListener)
            this.resetButton.setOnClickListener(viewModelExitListenerAndroidViewViewOnClickListener)
            this.goodsReportButton.setOnClickListener(viewModelPauseListenerAndroidViewViewOnClickListener)
            this.introductionPaymentButton.setOnClickListener(viewModelDetailHistoryListenerAndroidViewViewOnClickListener)
            this.ofdExchangeStatusButton.setOnClickListener(viewModelLoadingItemListenerAndroidViewViewOnClickListener)
            this.xReportButton.setOnClickListener(viewModelOpenShiftListenerAndroidViewViewOnClickListener)
            this.shortReportButton.setOnClickListener(viewModelShortReportListenerAndroidViewViewOnClickListener)
            this.documentsButton.setOnClickListener(viewModelRetryListenerAndroidViewViewOnClickListener)
            this.notImplementedButton.setOnClickListener(viewModelExchangeStatusListenerAndroidViewViewOnClickListener)
        }
        if ((dirtyFlags and 0x8eL) != 0L) {
            this.closeShiftButton.setVisibility(viewModelViewDataErrorViewVisibility)
            this.openShiftButton.setVisibility(viewModelViewDataNonEmptyContainerVisibility)
        }
        if ((dirtyFlags and 0xa6L) != 0L) {
            this.longReportButton.setVisibility(viewModelViewDataContentViewVisibility)
            this.resetButton.setVisibility(viewModelViewDataSelectedShiftVisibility)
            this.shortReportButton.setVisibility(viewModelViewDataContentViewVisibility)
        }
        // Runs only for invalidateAll, from init or from an explicit call, and never for a view
        // model or viewData change. These fixed states are therefore applied once per full
        // invalidate, and a later direct change to any of these views lasts until the next one.
        if ((dirtyFlags and 0x80L) != 0L) {
            DataBindingAdapters.bindVisibility(this.introductionNavButton, true)
            this.closeShiftContainer.visibility = View.GONE
            this.printFdButton.setVisibility(View.GONE)
            this.userProfileButton.setVisibility(View.GONE)
            this.goodsReportButton.setVisibility(View.GONE)
            this.introductionPaymentButton.setVisibility(View.GONE)
            this.hiddenButton.setVisibility(View.GONE)
            this.documentsButton.setVisibility(View.GONE)
            // notImplementedButton is shown only when BuildUtils.isMspos() is true. The check runs on
            // each full invalidate, not on each click.
            this.notImplementedButton.setVisibility(if (!BuildUtils.isMspos()) View.GONE else View.VISIBLE)
        }
        if ((dirtyFlags and 0x85L) != 0L) {
            reportsContainer.visibility = viewModelContentVisible
        }
        if ((dirtyFlags and 0xc6L) != 0L) {
            this.ofdExchangeStatusButton.setVisibility(viewModelViewDataLoadingViewVisibility)
        }
        if ((dirtyFlags and 0x96L) != 0L) {
            this.xReportButton.setVisibility(viewModelViewDataEnabledReportsVisibility)
        }
    }


    /**
     * Serves longReportButton and opens the print-report dialog with LONG_REPORT. It is attached
     * only right after executeBindings has given it a non-null viewModel.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.showPrintReportDialog(view, ReportOperation.LONG_REPORT)
        }
    }


    /**
     * Serves introductionNavButton and calls the static navigateToIntroductionPayment with the
     * clicked view.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            ReportsViewModel.navigateToIntroductionPayment(view)
        }
    }


    /**
     * Serves goodsReportButton and passes the click to onGoodsReportClick.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onGoodsReportClick(view)
        }
    }


    /**
     * Serves userProfileButton and calls the static navigateToUserProfile with the clicked view.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            ReportsViewModel.navigateToUserProfile(view)
        }
    }


    /**
     * Serves documentsButton and calls the static navigateToDocuments with the clicked view.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            ReportsViewModel.navigateToDocuments(view)
        }
    }


    /**
     * Serves xReportButton and passes the click to onXReportClick.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onXReportClick(view)
        }
    }


    /**
     * Serves printFdButton. The NavController comes from the clicked view, so findNavController
     * throws IllegalStateException if the button is not inside a navigation host.
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_printFdDialog)
        }
    }


    /**
     * Serves shortReportButton and opens the print-report dialog with SHORT_REPORT.
     */
    class OnClickListenerImpl7 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.showPrintReportDialog(view, ReportOperation.SHORT_REPORT)
        }
    }


    /**
     * Serves introductionPaymentButton and passes the click to onIntroductionPaymentClick.
     */
    class OnClickListenerImpl8 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onIntroductionPaymentClick(view)
        }
    }


    /**
     * Serves resetButton and passes the click to onResetClick.
     */
    class OnClickListenerImpl9 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onResetClick(view)
        }
    }


    /**
     * Serves openShiftButton and navigates through the clicked view's NavController, which must
     * exist just as for printFdButton.
     */
    class OnClickListenerImpl10 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_openShiftDialog)
        }
    }


    /**
     * Serves notImplementedButton and passes the click to onNotImplementedClick.
     */
    class OnClickListenerImpl11 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onNotImplementedClick(view)
        }
    }


    /**
     * Serves closeShiftButton and passes the click to onCloseShiftClick.
     */
    class OnClickListenerImpl12 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onCloseShiftClick(view)
        }
    }


    /**
     * Serves ofdExchangeStatusButton and passes the click to onOfdExchangeStatusClick.
     */
    class OnClickListenerImpl13 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onOfdExchangeStatusClick(view)
        }
    }


    /**
     * Serves refreshButton and passes the click to onRefreshClick.
     */
    class OnClickListenerImpl14 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.onRefreshClick(view)
        }
    }
    companion object {

        /**
         * Maps view ids to array slots for views that mapBindings must find by id, not by tag. It
         * is filled in the static init below before any constructor call reads it.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Registration numbers shared by updateRegistration in executeBindings and by
         * onFieldChange; they must stay distinct, or a change to one observable would be routed to
         * the other handler.
         */
        private const val FIELD_CONTENT_VISIBLE = 0
        private const val FIELD_VIEW_DATA = 1
        init {
            // These four ids take slots 19 to 22, right after the last tagged slot, 18, and inside
            // the 23 slots requested from mapBindings.
            sViewsWithIds.put(R.id.progress, 19)
            sViewsWithIds.put(R.id.progressTextView, 20)
            sViewsWithIds.put(R.id.waitTextView, 21)
            sViewsWithIds.put(R.id.closeShiftLinearLayout, 22)
        }
    }
}
