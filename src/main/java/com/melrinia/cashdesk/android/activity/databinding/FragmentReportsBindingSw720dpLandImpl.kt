/*
 * Binds a reports screen layout for wide landscape screens to a ReportsViewModel. It holds the
 * bound views, records what changed as bits in dirtyFlags, and on each binding pass sets click
 * listeners and visibilities from the view model. Changes arrive in three ways: setVariable for a
 * new view model, onFieldChange from the registered loading flag and view-data object, and
 * invalidateAll for a full refresh. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views whose mask overlaps them. The nested listener classes
 * forward clicks either to the view model or to navigation.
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
 * The private constructor receives the array built by mapBindings and hands the base class its
 * views by slot. Slots 0, 1 and 8 (the scroll root and two linear layouts) are handled in init
 * instead, and one base slot is given null.
 */
class FragmentReportsBindingSw720dpLandImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentReportsBinding(
    bindingComponent, root,
    bindings[6] as ConstraintLayout,
    bindings[4] as ConstraintLayout,
    bindings[11] as ConstraintLayout,
    null,
    bindings[7] as ConstraintLayout,
    bindings[2] as ConstraintLayout,
    bindings[9] as ConstraintLayout,
    bindings[5] as ConstraintLayout,
    bindings[12] as ConstraintLayout,
    bindings[14] as ConstraintLayout,
    bindings[15] as ConstraintLayout,
    bindings[16] as ConstraintLayout,
    bindings[17] as ConstraintLayout,
    bindings[3] as ConstraintLayout,
    bindings[10] as ConstraintLayout,
    bindings[13] as ConstraintLayout,
    bindings[18] as ConstraintLayout
) {
    /**
     * Bit set of pending changes: 0x1 is the loading flag, 0x2 the view-data object as a whole,
     * 0x4 a new view model, 0x8 to 0x40 single view-data properties, and 0x80 a full refresh. It
     * starts at -1 (all bits) until init's invalidateAll replaces it with 0x80, and after
     * construction it is only read or written inside synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Each listener field stays null until the first pass that has a view model. It is then
     * created once and reused, and later passes only reassign its viewModel.
     */
    @JvmField
    var xReportClickListener: OnClickListenerImpl5? = null
    @JvmField
    var printFdDialogClickListener: OnClickListenerImpl6? = null
    @JvmField
    var shortReportClickListener: OnClickListenerImpl7? = null
    @JvmField
    var introductionPaymentClickListener: OnClickListenerImpl8? = null
    @JvmField
    var resetClickListener: OnClickListenerImpl9? = null
    @JvmField
    var openShiftDialogClickListener: OnClickListenerImpl10? = null
    @JvmField
    var notImplementedClickListener: OnClickListenerImpl11? = null
    @JvmField
    var closeShiftClickListener: OnClickListenerImpl12? = null
    @JvmField
    var ofdExchangeStatusClickListener: OnClickListenerImpl13? = null
    @JvmField
    var refreshClickListener: OnClickListenerImpl14? = null
    @JvmField
    var longReportClickListener: OnClickListenerImpl? = null
    @JvmField
    var openIntroductionPaymentClickListener: OnClickListenerImpl1? = null
    @JvmField
    var goodsReportClickListener: OnClickListenerImpl2? = null
    @JvmField
    var userProfileClickListener: OnClickListenerImpl3? = null
    @JvmField
    var documentsClickListener: OnClickListenerImpl4? = null

    /**
     * Slot 1 of the mapped views; its visibility follows the view model's loading flag.
     */
    @JvmField
    val mainLinearLayout: LinearLayout

    /**
     * Slot 8 of the mapped views; it is set GONE on every full refresh and is otherwise never
     * written.
     */
    @JvmField
    val hiddenLinearLayout: LinearLayout

    /**
     * Public entry point: mapBindings walks root and fills a 23-slot array, with tagged views at
     * 0-18 and the sViewsWithIds views at 19-22. The private constructor then casts those slots.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds)
    )

    init {
        // The views' tags have already served mapBindings, so each is reset to null here.
        this.refreshButton.tag = null
        this.closeShiftButton.tag = null
        this.longReportButton.tag = null
        this.introductionNavButton.tag = null
        (bindings[0] as NestedScrollView).tag = null
        mainLinearLayout = bindings[1] as LinearLayout
        mainLinearLayout.tag = null
        hiddenLinearLayout = bindings[8] as LinearLayout
        hiddenLinearLayout.tag = null
        this.openShiftButton.tag = null
        this.printFdButton.tag = null
        this.userProfileButton.tag = null
        this.resetButton.tag = null
        this.goodsReportButton.tag = null
        this.introductionPaymentButton.tag = null
        this.hiddenButton.tag = null
        this.ofdExchangeStatusButton.tag = null
        this.xReportButton.tag = null
        this.shortReportButton.tag = null
        this.documentsButton.tag = null
        this.notImplementedButton.tag = null
        // setRootTag links the root view to this binding. invalidateAll runs after every field is
        // assigned, so the first pass, which carries 0x80, finds all views ready.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Overwrites the flags with 0x80 instead of ORing it in. Because 0x80 lies inside every mask
     * that executeBindings tests, the next pass rewrites every view, so the dropped bits lose
     * nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Reports pending work whenever any bit is set, including the -1 start value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Reached through local id 0. Only a whole-object notification (BR._all) marks bit 0x1, which
     * the 0x85 mask turns into a re-read of loading and of mainLinearLayout's visibility. Any
     * other field id returns false and changes nothing.
     */
    private fun onChangeViewModelLoading(LoadingFlag: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Maps a changed view-data field id to one bit, and the masks in executeBindings show which
     * view each bit reaches. 292 sets 0x8 (mask 0x8e, shift buttons from visible). 358 sets 0x10
     * (0x96, X report from enabled). 518 sets 0x20 (0xa6, report and reset buttons from selected).
     * 357 sets 0x40 (0xc6, exchange-status button from viewData.loading). Id 0 sets 0x2, which
     * lies in all four masks. Unknown ids return false.
     */
    fun onChangeViewModelViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            292 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            358 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            518 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            357 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId matches the index passed to updateRegistration in executeBindings: 0 for the
     * loading flag and 1 for viewData. The cast on the view-data path only checks the type, and
     * its value is not used. The result is true only when a bit was set.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                `object` as ReportsViewData?
                return onChangeViewModelViewData(fieldId)
            }
        }
        return false
    }

    /**
     * Only the view-model id is accepted. Setting it marks 0x4, which lies in every mask except
     * the loading-only bit, so listeners, the loading flag and the view data are all re-read.
     * Other ids leave the state untouched and return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // Null is accepted. The next pass then passes null listeners and treats every
            // view-data flag as false.
            this.mViewModel = variable as ReportsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            // notifyPropertyChanged lets observers of this binding see the new view model, and
            // requestRebind schedules the pass that applies bit 0x4.
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Copies the flags and zeroes the field inside the lock, so a change that arrives mid-pass
     * sets fresh bits and gets its own pass. Each view is then written only if its mask overlaps
     * the copy. For example, a copy of 0x8 (the visible property) matches 0xff, 0xfe and 0x8e but
     * no other view mask, so only the open and close shift buttons are touched.
     */
    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.mViewModel
        var longReportClickListener1: OnClickListenerImpl? = null
        var openIntroductionPaymentClickListener1: OnClickListenerImpl1? = null
        var goodsReportClickListener1: OnClickListenerImpl2? = null
        var userProfileClickListener1: OnClickListenerImpl3? = null
        var documentsClickListener1: OnClickListenerImpl4? = null
        var xReportClickListener1: OnClickListenerImpl5? = null
        var printFdDialogClickListener1: OnClickListenerImpl6? = null
        var shortReportClickListener1: OnClickListenerImpl7? = null
        var introductionPaymentClickListener1: OnClickListenerImpl8? = null
        var resetClickListener1: OnClickListenerImpl9? = null
        var openShiftDialogClickListener1: OnClickListenerImpl10? = null
        var notImplementedClickListener1: OnClickListenerImpl11? = null
        var closeShiftClickListener1: OnClickListenerImpl12? = null
        var ofdExchangeStatusClickListener1: OnClickListenerImpl13? = null
        var refreshClickListener1: OnClickListenerImpl14? = null
        // These locals keep their defaults unless their mask matches. Each is written to a view
        // only under that same mask, so an unfilled default is never applied.
        var reportsAvailable = false
        var xReportVisibility = 0
        var openShiftVisibility = 0
        var closeShiftVisibility = 0
        var ofdExchangeStatusVisibility = 0
        var resetVisibility = 0
        var mainVisibility = 0
        if (dirtyFlags and 0xffL != 0L) {
            // Listeners are built only when a view model is present. When it is null, the locals
            // stay null and the 0x84 block below passes null, which removes every click handler.
            if (dirtyFlags and 0x84L != 0L && viewModel != null) {
                // The same steps repeat for each listener: reuse the stored instance or create and
                // store one, then point it at the current view model, so one object per button
                // stays attached across passes.
                longReportClickListener1 = longReportClickListener
                if (longReportClickListener1 == null) {
                    longReportClickListener1 = OnClickListenerImpl()
                    longReportClickListener = longReportClickListener1
                }
                longReportClickListener1.viewModel = viewModel

                openIntroductionPaymentClickListener1 = openIntroductionPaymentClickListener
                if (openIntroductionPaymentClickListener1 == null) {
                    openIntroductionPaymentClickListener1 = OnClickListenerImpl1()
                    openIntroductionPaymentClickListener = openIntroductionPaymentClickListener1
                }
                openIntroductionPaymentClickListener1.viewModel = viewModel

                goodsReportClickListener1 = goodsReportClickListener
                if (goodsReportClickListener1 == null) {
                    goodsReportClickListener1 = OnClickListenerImpl2()
                    goodsReportClickListener = goodsReportClickListener1
                }
                goodsReportClickListener1.viewModel = viewModel

                userProfileClickListener1 = userProfileClickListener
                if (userProfileClickListener1 == null) {
                    userProfileClickListener1 = OnClickListenerImpl3()
                    userProfileClickListener = userProfileClickListener1
                }
                userProfileClickListener1.viewModel = viewModel

                documentsClickListener1 = documentsClickListener
                if (documentsClickListener1 == null) {
                    documentsClickListener1 = OnClickListenerImpl4()
                    documentsClickListener = documentsClickListener1
                }
                documentsClickListener1.viewModel = viewModel

                xReportClickListener1 = xReportClickListener
                if (xReportClickListener1 == null) {
                    xReportClickListener1 = OnClickListenerImpl5()
                    xReportClickListener = xReportClickListener1
                }
                xReportClickListener1.viewModel = viewModel

                printFdDialogClickListener1 = printFdDialogClickListener
                if (printFdDialogClickListener1 == null) {
                    printFdDialogClickListener1 = OnClickListenerImpl6()
                    printFdDialogClickListener = printFdDialogClickListener1
                }
                printFdDialogClickListener1.viewModel = viewModel

                shortReportClickListener1 = shortReportClickListener
                if (shortReportClickListener1 == null) {
                    shortReportClickListener1 = OnClickListenerImpl7()
                    shortReportClickListener = shortReportClickListener1
                }
                shortReportClickListener1.viewModel = viewModel

                introductionPaymentClickListener1 = introductionPaymentClickListener
                if (introductionPaymentClickListener1 == null) {
                    introductionPaymentClickListener1 = OnClickListenerImpl8()
                    introductionPaymentClickListener = introductionPaymentClickListener1
                }
                introductionPaymentClickListener1.viewModel = viewModel

                resetClickListener1 = resetClickListener
                if (resetClickListener1 == null) {
                    resetClickListener1 = OnClickListenerImpl9()
                    resetClickListener = resetClickListener1
                }
                resetClickListener1.viewModel = viewModel

                openShiftDialogClickListener1 = openShiftDialogClickListener
                if (openShiftDialogClickListener1 == null) {
                    openShiftDialogClickListener1 = OnClickListenerImpl10()
                    openShiftDialogClickListener = openShiftDialogClickListener1
                }
                openShiftDialogClickListener1.viewModel = viewModel

                notImplementedClickListener1 = notImplementedClickListener
                if (notImplementedClickListener1 == null) {
                    notImplementedClickListener1 = OnClickListenerImpl11()
                    notImplementedClickListener = notImplementedClickListener1
                }
                notImplementedClickListener1.viewModel = viewModel

                closeShiftClickListener1 = closeShiftClickListener
                if (closeShiftClickListener1 == null) {
                    closeShiftClickListener1 = OnClickListenerImpl12()
                    closeShiftClickListener = closeShiftClickListener1
                }
                closeShiftClickListener1.viewModel = viewModel

                ofdExchangeStatusClickListener1 = ofdExchangeStatusClickListener
                if (ofdExchangeStatusClickListener1 == null) {
                    ofdExchangeStatusClickListener1 = OnClickListenerImpl13()
                    ofdExchangeStatusClickListener = ofdExchangeStatusClickListener1
                }
                ofdExchangeStatusClickListener1.viewModel = viewModel

                refreshClickListener1 = refreshClickListener
                if (refreshClickListener1 == null) {
                    refreshClickListener1 = OnClickListenerImpl14()
                    refreshClickListener = refreshClickListener1
                }
                refreshClickListener1.viewModel = viewModel
            }
            if (dirtyFlags and 0x85L != 0L) {
                // Registering slot 0 sends later changes of this ObservableBoolean back through
                // onFieldChange with local id 0. With a null view model, null is registered and
                // loading falls back to false.
                val viewModelLoading: ObservableBoolean? = viewModel?.loading
                updateRegistration(0, viewModelLoading)
                val loading = viewModelLoading?.get() ?: false
                if (dirtyFlags and 0x85L != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 0x200000L else 0x100000L
                }
                // mainLinearLayout is shown only while loading is true: true gives VISIBLE, while
                // false or a null view model gives GONE.
                mainVisibility = if (!loading) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0xfeL != 0L) {
                // Registered as slot 1, so property changes on the view-data object reach
                // onChangeViewModelViewData.
                val viewModelViewData: ReportsViewData? = viewModel?.viewData
                updateRegistration(1, viewModelViewData)

                if (dirtyFlags and 0x96L != 0L) {
                    // X report button: enabled=true gives VISIBLE; false or null view data gives
                    // GONE.
                    val xReportHidden = !(viewModelViewData?.enabled ?: false)
                    if (dirtyFlags and 0x96L != 0L) {
                        dirtyFlags = dirtyFlags or if (xReportHidden) 0x8000000L else 0x4000000L
                    }
                    xReportVisibility = if (xReportHidden) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0xa6L != 0L) {
                    // selected drives two values. reportsAvailable feeds reportsVisibility for the
                    // long and short report buttons further down, and its negation drives the
                    // reset button, so all three show or hide together.
                    reportsAvailable = viewModelViewData?.selected ?: false
                    val reportsHidden = !reportsAvailable
                    if (dirtyFlags and 0xa6L != 0L) {
                        dirtyFlags = dirtyFlags or if (reportsHidden) 0x800L else 0x400L
                    }
                    resetVisibility = if (reportsHidden) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0x8eL != 0L) {
                    // One value sets both shift buttons in opposite ways. visible=true hides
                    // open-shift and shows close-shift, and false (including null view data) does
                    // the reverse, so exactly one of the two ends up VISIBLE.
                    val shiftOpened = viewModelViewData?.visible ?: false
                    if (dirtyFlags and 0x8eL != 0L) {
                        dirtyFlags = dirtyFlags or if (shiftOpened) 0x80000L else 0x40000L
                    }
                    openShiftVisibility = if (shiftOpened) View.GONE else View.VISIBLE
                    val shiftClosed = !shiftOpened
                    if (dirtyFlags and 0x8eL != 0L) {
                        dirtyFlags = dirtyFlags or if (shiftClosed) 0x20000000L else 0x10000000L
                    }
                    closeShiftVisibility = if (shiftClosed) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0xc6L != 0L) {
                    // Uses the view data's own loading property, which is separate from the view
                    // model's loading flag above; true gives VISIBLE for the exchange-status
                    // button.
                    val ofdExchangeStatusHidden = !(viewModelViewData?.loading ?: false)
                    if (dirtyFlags and 0xc6L != 0L) {
                        dirtyFlags = dirtyFlags or if (ofdExchangeStatusHidden) 0x80000000L else 0x40000000L
                    }
                    ofdExchangeStatusVisibility = if (ofdExchangeStatusHidden) View.GONE else View.VISIBLE
                }
            }
        }
        if (dirtyFlags and 0xa6L != 0L) {
            if (dirtyFlags and 0xa6L != 0L) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            if (dirtyFlags and 0x80L != 0L) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
        }
        if (dirtyFlags and 0x80L != 0L) {
            if (dirtyFlags and 0x80L != 0L) {
                dirtyFlags = dirtyFlags or 0x800000L or 0x2000000L
            }
            if (dirtyFlags and 0x80L != 0L) {
                dirtyFlags = dirtyFlags or if (!BuildUtils.isMspos()) 0x8000L else 0x4000L
            }
        }
        // Derived from reportsAvailable outside the view-data block. A 0xa6 match implies 0xfe and
        // 0xff also match, so reportsAvailable has been read from the view data by this point.
        var reportsVisibility = 0
        if (dirtyFlags and 0xa6L != 0L) {
            if (dirtyFlags and 0xa6L != 0L) {
                dirtyFlags = dirtyFlags or if (reportsAvailable) 0x2000L else 0x1000L
            }
            reportsVisibility = if (!reportsAvailable) View.GONE else View.VISIBLE
        }
        // 0x84 covers a new view model and a full refresh. All fifteen listening buttons get their
        // listener, or null, together; hiddenButton gets none.
        if (dirtyFlags and 0x84L != 0L) {
            this.refreshButton.setOnClickListener(refreshClickListener1)
            this.closeShiftButton.setOnClickListener(closeShiftClickListener1)
            this.longReportButton.setOnClickListener(longReportClickListener1)
            this.introductionNavButton.setOnClickListener(openIntroductionPaymentClickListener1)
            this.openShiftButton.setOnClickListener(openShiftDialogClickListener1)
            this.printFdButton.setOnClickListener(printFdDialogClickListener1)
            this.userProfileButton.setOnClickListener(userProfileClickListener1)
            this.resetButton.setOnClickListener(resetClickListener1)
            this.goodsReportButton.setOnClickListener(goodsReportClickListener1)
            this.introductionPaymentButton.setOnClickListener(introductionPaymentClickListener1)
            this.ofdExchangeStatusButton.setOnClickListener(ofdExchangeStatusClickListener1)
            this.xReportButton.setOnClickListener(xReportClickListener1)
            this.shortReportButton.setOnClickListener(shortReportClickListener1)
            this.documentsButton.setOnClickListener(documentsClickListener1)
            this.notImplementedButton.setOnClickListener(notImplementedClickListener1)
        }
        // 0x8e covers the visible property, the whole view-data object, a new view model and a
        // full refresh.
        if (dirtyFlags and 0x8eL != 0L) {
            this.closeShiftButton.setVisibility(closeShiftVisibility)
            this.openShiftButton.setVisibility(openShiftVisibility)
        }
        // The long and short report buttons share one visibility value, and reset takes its own
        // from the same selected flag.
        if (dirtyFlags and 0xa6L != 0L) {
            this.longReportButton.setVisibility(reportsVisibility)
            this.resetButton.setVisibility(resetVisibility)
            this.shortReportButton.setVisibility(reportsVisibility)
        }
        // Applied only on a full refresh (0x80), never on view-model or view-data changes. The
        // introduction nav button goes through DataBindingAdapters.bindVisibility with a fixed
        // true, and the hidden layout and six buttons are set GONE regardless of any data.
        if (dirtyFlags and 0x80L != 0L) {
            DataBindingAdapters.bindVisibility(this.introductionNavButton, true)
            this.hiddenLinearLayout.setVisibility(View.GONE)
            this.printFdButton.setVisibility(View.GONE)
            this.userProfileButton.setVisibility(View.GONE)
            this.goodsReportButton.setVisibility(View.GONE)
            this.introductionPaymentButton.setVisibility(View.GONE)
            this.hiddenButton.setVisibility(View.GONE)
            this.documentsButton.setVisibility(View.GONE)
            // only shown on MSPOS devices
            this.notImplementedButton.setVisibility(if (!BuildUtils.isMspos()) View.GONE else View.VISIBLE)
        }
        // The 0x85 mask includes 0x1, so this also runs when only the loading flag changed.
        if (dirtyFlags and 0x85L != 0L) {
            mainLinearLayout.setVisibility(mainVisibility)
        }
        // Also reached by a change to the view-data property marked 0x40 alone.
        if (dirtyFlags and 0xc6L != 0L) {
            this.ofdExchangeStatusButton.setVisibility(ofdExchangeStatusVisibility)
        }
        // Also reached by a change to the view-data property marked 0x10 alone.
        if (dirtyFlags and 0x96L != 0L) {
            this.xReportButton.setVisibility(xReportVisibility)
        }
    }

    /**
     * Long report button: opens the print dialog with LONG_REPORT. executeBindings assigns
     * viewModel before the listener is attached, and the !! throws if it is null at click time.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.showPrintReportDialog(view, ReportOperation.LONG_REPORT)
        }

    }

    /**
     * Introduction nav button: calls a companion function of ReportsViewModel with the clicked
     * view, so the viewModel field is set but not read.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            ReportsViewModel.navigateToIntroductionPayment(view)
        }

    }

    /**
     * Open-shift button: navigates with a fixed action id through the NavController found from the
     * clicked view; viewModel is not read.
     */
    class OnClickListenerImpl10 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_openShiftDialog)
        }

    }

    /**
     * Button set VISIBLE only on MSPOS builds; forwards the click to the view model.
     */
    class OnClickListenerImpl11 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onNotImplementedClick(view)
        }

    }

    /**
     * Close-shift button, which is visible only while the view data's visible flag is true.
     */
    class OnClickListenerImpl12 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onCloseShiftClick(view)
        }

    }

    /**
     * Exchange-status button, which is visible only while the view data's loading flag is true.
     */
    class OnClickListenerImpl13 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onOfdExchangeStatusClick(view)
        }

    }

    /**
     * Refresh button: forwards the click to the view model.
     */
    class OnClickListenerImpl14 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onRefreshClick(view)
        }

    }

    /**
     * Goods report button, which is set GONE on every full refresh.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onGoodsReportClick(view)
        }

    }

    /**
     * User profile button: uses a companion function, so viewModel is not read.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            ReportsViewModel.navigateToUserProfile(view)
        }

    }

    /**
     * Documents button: uses a companion function, so viewModel is not read.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            ReportsViewModel.navigateToDocuments(view)
        }

    }

    /**
     * X report button, which is visible only while the view data's enabled flag is true.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onXReportClick(view)
        }

    }

    /**
     * Print FD button: navigates with a fixed action id; viewModel is not read.
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_printFdDialog)
        }

    }

    /**
     * Short report button: the same dialog as the long report, with SHORT_REPORT.
     */
    class OnClickListenerImpl7 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.showPrintReportDialog(view, ReportOperation.SHORT_REPORT)
        }

    }

    /**
     * Introduction payment button, which is set GONE on every full refresh; it is distinct from
     * the nav button served by OnClickListenerImpl1.
     */
    class OnClickListenerImpl8 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onIntroductionPaymentClick(view)
        }

    }

    /**
     * Reset button, which follows the selected flag together with the report buttons.
     */
    class OnClickListenerImpl9 : View.OnClickListener {
        @JvmField
        var viewModel: ReportsViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onResetClick(view)
        }

    }

    /**
     * sViewsWithIds places four views by id at slots 19-22 of the mapBindings array.
     * executeBindings writes none of them.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.progress, 19)
            sViewsWithIds.put(R.id.progressTextView, 20)
            sViewsWithIds.put(R.id.waitTextView, 21)
            sViewsWithIds.put(R.id.closeShiftLinearLayout, 22)
        }
    }
}
