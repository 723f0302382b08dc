/*
 * Binds a ReportsViewModel to the reports screen layout. It maps the inflated view tree into
 * fields, keeps a bit set of which inputs changed, and on each rebind writes click listeners,
 * clickability, visibility, a title string and a QR bitmap into the views. Inputs arrive three
 * ways: setVariable for the model, onFieldChange for the observed loading flag and viewData
 * object, and invalidateAll for a full refresh. Each of these records bits in mDirtyFlags under
 * the object lock and leads to a rebind request. executeBindings then takes and clears those bits,
 * recomputes only the values whose masks match, and touches only the view attributes whose masks
 * match. The nested listener classes forward clicks either to the model or to ReportsViewModel
 * companion navigation functions.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewData
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.BuildUtils

/**
 * The os array is the 26-slot result of mapBindings. The superclass receives 17 of those slots,
 * cast to nullable types, in the order its constructor declares its view fields. Slot 0 (root) and
 * slots 7, 13, 14 and 20 are handled in init instead. The casts there are non-null, so they would
 * throw if one of those slots were empty.
 */
public class FragmentReportsBindingImpl private constructor(bindingComponent: DataBindingComponent?,
                                                            root: View,
                                                            os: Array<Any?>) :
    FragmentReportsBinding(bindingComponent, root, os[5] as ConstraintLayout?,
            os[3] as ConstraintLayout?,
            os[10] as ConstraintLayout?,
            os[21] as ImageView?,
            os[6] as ConstraintLayout?,
            os[1] as ConstraintLayout?,
            os[8] as ConstraintLayout?,
            os[4] as ConstraintLayout?,
            os[11] as ConstraintLayout?,
            os[15] as ConstraintLayout?,
            os[16] as ConstraintLayout?,
            os[17] as ConstraintLayout?,
            os[18] as ConstraintLayout?,
            os[2] as ConstraintLayout?,
            os[9] as ConstraintLayout?,
            os[12] as ConstraintLayout?,
            os[19] as ConstraintLayout?
    ) {
    /**
     * Pending-change bits: 0x1 loading, 0x2 the viewData object as a whole, 0x4 the viewModel
     * variable, and 0x100 a full invalidation. Bits 0x8, 0x10, 0x20, 0x40 and 0x80 stand for the
     * viewData properties 292, 358, 518, 357 and 262. The field starts at -1, all bits set, but
     * init replaces that with 0x100 through invalidateAll. Every read and write of this field
     * happens inside synchronized(this).
     */
    @JvmField
    public var mDirtyFlags: Long = -1L
    /**
     * Each listener field is filled on the first executeBindings pass that has a model, then
     * reused. Later passes only swap the viewModel inside the existing instance rather than
     * allocating a new one.
     */
    @JvmField
    public var clickListener11: OnClickListenerImpl11? = null
    @JvmField
    public var clickListener4: OnClickListenerImpl4? = null
    /**
     * Holds the OnClickListenerImpl6 bound to printFdButton. Its onClick goes through a companion
     * function and does not read the stored model.
     */
    @JvmField
    public var printFdClickListener: OnClickListenerImpl6? = null
    @JvmField
    public var clickListener13: OnClickListenerImpl13? = null
    @JvmField
    public var clickListener3: OnClickListenerImpl3? = null
    @JvmField
    public var clickListener14: OnClickListenerImpl14? = null
    @JvmField
    public var clickListener12: OnClickListenerImpl12? = null
    @JvmField
    public var clickListener5: OnClickListenerImpl5? = null
    /**
     * Holds the listener for shortReportButton, which opens the print dialog with
     * ReportOperation.SHORT_REPORT.
     */
    @JvmField
    public var shortReportClickListener: OnClickListenerImpl7? = null
    @JvmField
    public var clickListener1: OnClickListenerImpl1? = null
    @JvmField
    public var clickListener8: OnClickListenerImpl8? = null
    /**
     * Holds the listener for longReportButton, which opens the print dialog with
     * ReportOperation.LONG_REPORT.
     */
    @JvmField
    public var longReportClickListener: OnClickListenerImpl? = null
    /**
     * Holds the listener for openShiftButton, which navigates to the open-shift dialog through a
     * companion function.
     */
    @JvmField
    public var openShiftClickListener: OnClickListenerImpl10? = null
    @JvmField
    public var clickListener9: OnClickListenerImpl9? = null
    @JvmField
    public var clickListener2: OnClickListenerImpl2? = null
    /**
     * Text view whose text is set once per full invalidation from R.string.payment_type_report.
     */
    @JvmField
    public val mboundView13: TextView
    /**
     * Hidden (GONE) on every full invalidation. Otherwise it is left as the layout inflated it.
     */
    @JvmField
    public val mboundView14: TextView
    /**
     * Loading container: VISIBLE while viewModel.loading is true and GONE otherwise.
     */
    @JvmField
    public val mboundView20: ConstraintLayout
    /**
     * Set to GONE on every full invalidation and not touched on other passes.
     */
    @JvmField
    public val mboundView7: LinearLayout

    /**
     * mapBindings walks the root and fills 26 slots. These cover the tagged views, plus the four
     * ids listed in sViewsWithIds, which go to slots 22–25.
     */
    public constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds))

    /**
     * Clears the tag on each bound view once mapBindings has placed it in the array. It then
     * attaches this binding to the root and marks everything dirty, so the first executeBindings
     * writes every bound attribute.
     */
    init {
        refreshButton.setTag(null)
        closeShiftButton.setTag(null)
        longReportButton.setTag(null)
        qrImage.setTag(null)
        introductionNavButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        mboundView13 = os[13] as TextView
        mboundView13.setTag(null)
        mboundView14 = os[14] as TextView
        mboundView14.setTag(null)
        mboundView20 = os[20] as ConstraintLayout
        mboundView20.setTag(null)
        mboundView7 = os[7] as LinearLayout
        mboundView7.setTag(null)
        openShiftButton.setTag(null)
        printFdButton.setTag(null)
        userProfileButton.setTag(null)
        resetButton.setTag(null)
        goodsReportButton.setTag(null)
        introductionPaymentButton.setTag(null)
        hiddenButton.setTag(null)
        ofdExchangeStatusButton.setTag(null)
        xReportButton.setTag(null)
        shortReportButton.setTag(null)
        documentsButton.setTag(null)
        notImplementedButton.setTag(null)
        // setRootTag must come before invalidateAll so the root is already linked to this binding
        // when the first rebind is requested.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns true whenever any change bit is set, including straight after construction, because
     * init leaves 0x100.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces rather than ORs the flags with 0x100. Every update mask in executeBindings includes
     * 0x100, so the next pass recomputes and rewrites every attribute. Any narrower bits already
     * pending are therefore covered.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the ObservableBoolean from viewModel.loading and local field 1 is
     * viewModel.viewData, as registered by updateRegistration in executeBindings. Returning true
     * tells the base class the change mattered and a rebind should follow. For the loading slot
     * only BR._all counts, so any other fieldId is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int):
            Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeViewData(fieldId)
            }
        }
        return false
    }

    /**
     * Maps a viewData property id to its dirty bit. Example: id 292 sets 0x8, which matches mask
     * 0x10e, so the next pass rereads visible and updates both shift buttons. Unknown ids return
     * false, and no rebind is requested for them.
     */
    public fun onChangeViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
            292 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                return true
            }
            358 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16L
                }
                return true
            }
            518 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32L
                }
                return true
            }
            357 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64L
                }
                return true
            }
            262 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable. Bit 0x4 falls in masks 0x104, 0x105 and 0x1de, so a new model
     * recomputes listeners, loading and all viewData-driven values. The cast throws if a
     * non-ReportsViewModel object is passed.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (BR.viewModel == variableId) {
            this.mViewModel = variable as ReportsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Runs in three phases. First it snapshots and clears the flags. Then it computes values under
     * masks, ORing further bits into the local copy. Finally it applies each value to the views
     * under the same mask that guarded its computation.
     */
    public override fun executeBindings() {
        // Copying and zeroing inside one lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: ReportsViewModel? = mViewModel
        var viewModelOnNotImplementedClickViewAndroid: OnClickListenerImpl11?
        var viewModelNavigateToIntroductionPaymentViewAndroid: OnClickListenerImpl1?
        var viewModelOnResetClickViewAndroid: OnClickListenerImpl9?
        var loadingVisibility: Int
        var closeShiftVisibility: Int
        var viewModelShortReportClickViewAndroid: OnClickListenerImpl7?
        var viewModelOnRefreshClickViewAndroid: OnClickListenerImpl14?
        var openShiftVisibility: Int
        var ofdExchangeStatusVisibility: Int
        var viewModelOnIntroductionPaymentClickViewAndroid: OnClickListenerImpl8?
        var viewModelViewDataQrCodeBitmap: Bitmap?
        var viewModelNavigateToOpenShiftDialogViewAndroid: OnClickListenerImpl10?
        var viewModelLongReportClickViewAndroid: OnClickListenerImpl?
        var viewModelNavigateToUserProfileViewAndroid: OnClickListenerImpl3?
        var viewModelNavigateToFdPrintingDialogViewAndroid: OnClickListenerImpl6?
        var viewModelOnCloseShiftClickViewAndroid: OnClickListenerImpl12?
        var xReportVisibility: Int
        var viewModelNavigateToDocumentsViewAndroid: OnClickListenerImpl4?
        var viewModelOnGoodsReportClickViewAndroid: OnClickListenerImpl2?
        var viewModelOnXReportClickViewAndroid: OnClickListenerImpl5?
        var viewModelOnOfdExchangeStatusClickViewAndroid: OnClickListenerImpl13?
        var viewModelViewData: ReportsViewData?
        var buttonsClickable: Boolean
        // 0x1df covers every bit except 0x20. Property 518 (selected) is read further down, so
        // a change to it alone does not recompute listeners, loading or the other viewData values.
        if ((dirtyFlags and 0x1dfL) != 0L) {
            // Runs on a model change or full invalidation (mask 0x104), and only with a non-null
            // model. For each button it reuses the cached listener, or creates and caches one,
            // then points it at the current model.
            if ((dirtyFlags and 0x104L) != 0L && viewModel != null) {
                viewModelLongReportClickViewAndroid = longReportClickListener
                if (viewModelLongReportClickViewAndroid == null) {
                    viewModelLongReportClickViewAndroid = OnClickListenerImpl()
                    longReportClickListener = viewModelLongReportClickViewAndroid
                }
                viewModelLongReportClickViewAndroid.viewModel = viewModel
                viewModelNavigateToIntroductionPaymentViewAndroid = clickListener1
                if (viewModelNavigateToIntroductionPaymentViewAndroid == null) {
                    viewModelNavigateToIntroductionPaymentViewAndroid = OnClickListenerImpl1()
                    clickListener1 = viewModelNavigateToIntroductionPaymentViewAndroid
                }
                viewModelNavigateToIntroductionPaymentViewAndroid.viewModel = viewModel
                viewModelOnGoodsReportClickViewAndroid = clickListener2
                if (viewModelOnGoodsReportClickViewAndroid == null) {
                    viewModelOnGoodsReportClickViewAndroid = OnClickListenerImpl2()
                    clickListener2 = viewModelOnGoodsReportClickViewAndroid
                }
                viewModelOnGoodsReportClickViewAndroid.viewModel = viewModel
                viewModelNavigateToUserProfileViewAndroid = clickListener3
                if (viewModelNavigateToUserProfileViewAndroid == null) {
                    viewModelNavigateToUserProfileViewAndroid = OnClickListenerImpl3()
                    clickListener3 = viewModelNavigateToUserProfileViewAndroid
                }
                viewModelNavigateToUserProfileViewAndroid.viewModel = viewModel
                viewModelNavigateToDocumentsViewAndroid = clickListener4
                if (viewModelNavigateToDocumentsViewAndroid == null) {
                    viewModelNavigateToDocumentsViewAndroid = OnClickListenerImpl4()
                    clickListener4 = viewModelNavigateToDocumentsViewAndroid
                }
                viewModelNavigateToDocumentsViewAndroid.viewModel = viewModel
                viewModelOnXReportClickViewAndroid = clickListener5
                if (viewModelOnXReportClickViewAndroid == null) {
                    viewModelOnXReportClickViewAndroid = OnClickListenerImpl5()
                    clickListener5 = viewModelOnXReportClickViewAndroid
                }
                viewModelOnXReportClickViewAndroid.viewModel = viewModel
                viewModelNavigateToFdPrintingDialogViewAndroid = printFdClickListener
                if (viewModelNavigateToFdPrintingDialogViewAndroid == null) {
                    viewModelNavigateToFdPrintingDialogViewAndroid = OnClickListenerImpl6()
                    printFdClickListener = viewModelNavigateToFdPrintingDialogViewAndroid
                }
                viewModelNavigateToFdPrintingDialogViewAndroid.viewModel = viewModel
                viewModelShortReportClickViewAndroid = shortReportClickListener
                if (viewModelShortReportClickViewAndroid == null) {
                    viewModelShortReportClickViewAndroid = OnClickListenerImpl7()
                    shortReportClickListener = viewModelShortReportClickViewAndroid
                }
                viewModelShortReportClickViewAndroid.viewModel = viewModel
                viewModelOnIntroductionPaymentClickViewAndroid = clickListener8
                if (viewModelOnIntroductionPaymentClickViewAndroid == null) {
                    viewModelOnIntroductionPaymentClickViewAndroid = OnClickListenerImpl8()
                    clickListener8 = viewModelOnIntroductionPaymentClickViewAndroid
                }
                viewModelOnIntroductionPaymentClickViewAndroid.viewModel = viewModel
                viewModelOnResetClickViewAndroid = clickListener9
                if (viewModelOnResetClickViewAndroid == null) {
                    viewModelOnResetClickViewAndroid = OnClickListenerImpl9()
                    clickListener9 = viewModelOnResetClickViewAndroid
                }
                viewModelOnResetClickViewAndroid.viewModel = viewModel
                viewModelNavigateToOpenShiftDialogViewAndroid = openShiftClickListener
                if (viewModelNavigateToOpenShiftDialogViewAndroid == null) {
                    viewModelNavigateToOpenShiftDialogViewAndroid = OnClickListenerImpl10()
                    openShiftClickListener = viewModelNavigateToOpenShiftDialogViewAndroid
                }
                viewModelNavigateToOpenShiftDialogViewAndroid.viewModel = viewModel
                viewModelOnNotImplementedClickViewAndroid = clickListener11
                if (viewModelOnNotImplementedClickViewAndroid == null) {
                    viewModelOnNotImplementedClickViewAndroid = OnClickListenerImpl11()
                    clickListener11 = viewModelOnNotImplementedClickViewAndroid
                }
                viewModelOnNotImplementedClickViewAndroid.viewModel = viewModel
                viewModelOnCloseShiftClickViewAndroid = clickListener12
                if (viewModelOnCloseShiftClickViewAndroid == null) {
                    viewModelOnCloseShiftClickViewAndroid = OnClickListenerImpl12()
                    clickListener12 = viewModelOnCloseShiftClickViewAndroid
                }
                viewModelOnCloseShiftClickViewAndroid.viewModel = viewModel
                viewModelOnOfdExchangeStatusClickViewAndroid = clickListener13
                if (viewModelOnOfdExchangeStatusClickViewAndroid == null) {
                    viewModelOnOfdExchangeStatusClickViewAndroid = OnClickListenerImpl13()
                    clickListener13 = viewModelOnOfdExchangeStatusClickViewAndroid
                }
                viewModelOnOfdExchangeStatusClickViewAndroid.viewModel = viewModel
                viewModelOnRefreshClickViewAndroid = clickListener14
                if (viewModelOnRefreshClickViewAndroid == null) {
                    viewModelOnRefreshClickViewAndroid = OnClickListenerImpl14()
                    clickListener14 = viewModelOnRefreshClickViewAndroid
                }
                viewModelOnRefreshClickViewAndroid.viewModel = viewModel
            } else {
                viewModelOnIntroductionPaymentClickViewAndroid = null
                viewModelOnRefreshClickViewAndroid = null
                viewModelOnResetClickViewAndroid = null
                viewModelLongReportClickViewAndroid = null
                viewModelNavigateToIntroductionPaymentViewAndroid = null
                viewModelNavigateToFdPrintingDialogViewAndroid = null
                viewModelShortReportClickViewAndroid = null
                viewModelOnGoodsReportClickViewAndroid = null
                viewModelNavigateToUserProfileViewAndroid = null
                viewModelNavigateToDocumentsViewAndroid = null
                viewModelOnXReportClickViewAndroid = null
                viewModelNavigateToOpenShiftDialogViewAndroid = null
                viewModelOnNotImplementedClickViewAndroid = null
                viewModelOnCloseShiftClickViewAndroid = null
                viewModelOnOfdExchangeStatusClickViewAndroid = null
            }
            // Mask 0x105: loading is recomputed on a loading change, a model change or a full
            // invalidation.
            val loadingDirtyFlags: Long = dirtyFlags and 0x105L
            if (loadingDirtyFlags != 0L) {
                // A null model or null loading object counts as not loading. The registration
                // keeps local slot 0 observing whatever object the current model exposes.
                val viewModelLoading: ObservableBoolean? = if (viewModel != null) viewModel.loading else null
                updateRegistration(0, viewModelLoading)
                val loading: Boolean = if (viewModelLoading != null) viewModelLoading.get() else false
                if (loadingDirtyFlags != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags or 0x10000L or 0x1000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L or 0x800000L
                    }
                }
                // Example: loading true gives buttonsClickable false and loadingVisibility
                // VISIBLE; loading false gives clickable buttons and a GONE loader.
                buttonsClickable = !loading
                loadingVisibility = if (loading) View.VISIBLE else View.GONE
            } else {
                loadingVisibility = View.VISIBLE
                buttonsClickable = false
            }
            // Mask 0x1de excludes 0x1, so a change to loading alone neither refetches viewData nor
            // touches the values derived from it.
            if ((dirtyFlags and 0x1deL) != 0L) {
                viewModelViewData = if (viewModel != null) viewModel.viewData else null
                // Re-registering keeps local slot 1 observing the model's current viewData, so
                // property changes on it reach onChangeViewData.
                updateRegistration(1, viewModelViewData)
                val xReportDirtyFlags: Long = dirtyFlags and 0x116L
                // Mask 0x116 includes bit 0x10 (property 358). Example: enabled false gives
                // viewModelViewDataNotEnabled true, so xReportButton becomes GONE. A null viewData
                // is treated as not enabled.
                if (xReportDirtyFlags != 0L) {
                    val viewModelViewDataNotEnabled: Boolean =
                            !(if (viewModelViewData != null) viewModelViewData.enabled else false)
                    if (xReportDirtyFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (viewModelViewDataNotEnabled) 0x1000000000L else 0x800000000L)
                    }
                    xReportVisibility = if (viewModelViewDataNotEnabled) View.GONE else View.VISIBLE
                } else {
                    // The fallback is not applied, because the xReportButton write below is
                    // guarded by the same 0x116 mask.
                    xReportVisibility = View.VISIBLE
                }
                // Mask 0x186 includes bit 0x80 (property 262). A null viewData or a skipped mask
                // leaves the bitmap null.
                if ((dirtyFlags and 0x186L) != 0L && viewModelViewData != null) {
                    viewModelViewDataQrCodeBitmap = viewModelViewData.bitmap
                } else {
                    viewModelViewDataQrCodeBitmap = null
                }
                val shiftDirtyFlags: Long = dirtyFlags and 0x10eL
                // Mask 0x10e includes bit 0x8 (property 292). Exactly one shift button is shown:
                // visible true gives openShift GONE and closeShift VISIBLE, and visible false
                // gives the reverse. A null viewData counts as not visible.
                if (shiftDirtyFlags != 0L) {
                    val viewModelViewDataVisible: Boolean =
                            if (viewModelViewData != null) viewModelViewData.visible else false
                    if (shiftDirtyFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (viewModelViewDataVisible) 0x100000L else 0x80000L)
                    }
                    openShiftVisibility = if (viewModelViewDataVisible) View.GONE else View.VISIBLE
                    val viewModelViewDataNotVisible: Boolean = !viewModelViewDataVisible
                    if ((dirtyFlags and 0x10eL) != 0L) {
                        dirtyFlags = dirtyFlags or (if (viewModelViewDataNotVisible) 0x4000000000L else 0x2000000000L)
                    }
                    closeShiftVisibility = if (viewModelViewDataNotVisible) View.GONE else View.VISIBLE
                } else {
                    openShiftVisibility = View.VISIBLE
                    closeShiftVisibility = View.VISIBLE
                }
                // The status button follows property 518 and is set below under mask 0x126. It is
                // shown only when selected is true; a null viewData hides it.
                val ofdDirtyFlags: Long = dirtyFlags and 0x146L
                // Mask 0x146 includes bit 0x40 (property 357). A null viewData makes
                // viewModelViewDataNotSelected true.
                if (ofdDirtyFlags != 0L) {
                    val viewModelViewDataNotSelected: Boolean =
                            !(if (viewModelViewData != null) viewModelViewData.selected else false)
                    if (ofdDirtyFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (viewModelViewDataNotSelected) 0x10000000000L else 0x8000000000L)
                    }
                    ofdExchangeStatusVisibility = if (viewModelViewDataNotSelected) View.GONE else View.VISIBLE
                } else {
                    ofdExchangeStatusVisibility = View.VISIBLE
                }
            } else {
                // Reached when only 0x1 is set: just loading changed, so viewData is left as null
                // here and none of its derived values is written later.
                openShiftVisibility = View.VISIBLE
                viewModelViewData = null
                viewModelViewDataQrCodeBitmap = null
                ofdExchangeStatusVisibility = View.VISIBLE
                xReportVisibility = View.VISIBLE
                closeShiftVisibility = View.VISIBLE
            }
        } else {
            // Reached when no bit in 0x1df is set, which leaves 0x20 as the only possible pending
            // bit. The nulls and defaults here are never written because the later masks that
            // would apply them all miss.
            viewModelNavigateToIntroductionPaymentViewAndroid = null
            viewModelOnIntroductionPaymentClickViewAndroid = null
            viewModelNavigateToOpenShiftDialogViewAndroid = null
            viewModelNavigateToUserProfileViewAndroid = null
            viewModelOnXReportClickViewAndroid = null
            viewModelOnCloseShiftClickViewAndroid = null
            viewModelOnRefreshClickViewAndroid = null
            viewModelNavigateToFdPrintingDialogViewAndroid = null
            viewModelOnOfdExchangeStatusClickViewAndroid = null
            viewModelOnGoodsReportClickViewAndroid = null
            viewModelOnResetClickViewAndroid = null
            viewModelLongReportClickViewAndroid = null
            viewModelViewData = null
            viewModelViewDataQrCodeBitmap = null
            viewModelNavigateToDocumentsViewAndroid = null
            viewModelShortReportClickViewAndroid = null
            viewModelOnNotImplementedClickViewAndroid = null
            xReportVisibility = View.VISIBLE
            ofdExchangeStatusVisibility = View.VISIBLE
            openShiftVisibility = View.VISIBLE
            closeShiftVisibility = View.VISIBLE
            loadingVisibility = View.VISIBLE
            buttonsClickable = false
        }
        if ((dirtyFlags and 0x126L) != 0L) {
            if ((dirtyFlags and 0x100L) != 0L) {
                dirtyFlags = dirtyFlags or 0x20000L
            }
            if ((dirtyFlags and 0x126L) != 0L) {
                dirtyFlags = dirtyFlags or 0x200000L or 0x20000000L
            }
            if ((dirtyFlags and 0x126L) != 0L) {
                dirtyFlags = dirtyFlags or 0x400000000L
            }
            if ((dirtyFlags and 0x100L) != 0L) {
                dirtyFlags = dirtyFlags or 0x100000000000L
            }
        }
        // Bit 0x100 appears only after invalidateAll. The title string and the one-time
        // visibilities below are therefore set once per full refresh, not on ordinary data
        // changes.
        val initialDirtyFlags: Long = dirtyFlags and 0x100L
        val mboundView14Visibility: Int
        val viewModelAndroidStringReportsTitleTitle: String?
        if (initialDirtyFlags != 0L) {
            if (initialDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x400L or 0x4000000L
            }
            if ((dirtyFlags and 0x100L) != 0L) {
                dirtyFlags = dirtyFlags or 0x10000000L or 0x100000000L
            }
            // The string is loaded through mboundView13's resources, so it follows that view's
            // current configuration.
            viewModelAndroidStringReportsTitleTitle = mboundView13.getResources().getString(R.string.payment_type_report)
            if ((dirtyFlags and 0x100L) != 0L) {
                dirtyFlags = dirtyFlags or (if (!BuildUtils.isMspos()) 0x1000L else 0x800L)
            }
            // On a full refresh mboundView14 is GONE; the VISIBLE in the else branch is never
            // applied, because its write is also guarded by 0x100.
            mboundView14Visibility = View.GONE
        } else {
            viewModelAndroidStringReportsTitleTitle = null
            mboundView14Visibility = View.VISIBLE
        }
        val viewModelViewDataResetVisible: Boolean
        // Bit 0x400000000 is set above whenever mask 0x126 matches, so selected is reread on
        // every such pass. A change to property 518 alone sets only 0x20, which the 0x1df block
        // skips, so viewData is fetched again here instead of using the null left by that skipped
        // block.
        if ((dirtyFlags and 0x400400000L) != 0L) {
            // With a null model the earlier value of viewModelViewData is kept, which is null on
            // every path that leaves the model unset.
            if (viewModel != null) {
                viewModelViewData = viewModel.viewData
            }
            updateRegistration(1, viewModelViewData)
            // Example: selected true gives viewModelViewDataResetVisible true, and therefore a
            // visible reset button at the next step.
            if (viewModelViewData != null) {
                viewModelViewDataResetVisible = viewModelViewData.selected
            } else {
                viewModelViewDataResetVisible = false
            }
        } else {
            viewModelViewDataResetVisible = false
        }
        val resetDirtyFlags: Long = dirtyFlags and 0x126L
        val resetVisibility: Int
        val reportButtonsVisibility: Int
        // 0x126 ties these buttons to property 518. The long- and short-report buttons are hidden
        // on every pass that reaches here. The reset button follows selected (there are payment terminals), and a missing
        // viewData hides it.
        if (resetDirtyFlags != 0L) {
            if (resetDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            if ((dirtyFlags and 0x126L) != 0L) {
                dirtyFlags = dirtyFlags or (if (viewModelViewDataResetVisible) 0x40000000000L else 0x20000000000L)
            }
            // Example: selected false gives resetVisibility GONE, while long and short report
            // buttons are GONE whatever selected holds.
            resetVisibility = if (viewModelViewDataResetVisible) View.VISIBLE else View.GONE
            reportButtonsVisibility = View.GONE
        } else {
            // These defaults are not applied, because the matching writes below use the same 0x126
            // mask.
            reportButtonsVisibility = View.VISIBLE
            resetVisibility = View.VISIBLE
        }
        // Runs on a model change or full invalidation. With a null model every button receives a
        // null listener from the else branch above.
        if ((dirtyFlags and 0x104L) != 0L) {
            DataBindingAdapters.bindClickWithDebounce(viewModelOnRefreshClickViewAndroid, refreshButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelOnCloseShiftClickViewAndroid, closeShiftButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelLongReportClickViewAndroid, longReportButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelNavigateToIntroductionPaymentViewAndroid, introductionNavButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelNavigateToOpenShiftDialogViewAndroid, openShiftButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelNavigateToFdPrintingDialogViewAndroid, printFdButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelNavigateToUserProfileViewAndroid, userProfileButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelOnResetClickViewAndroid, resetButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelOnGoodsReportClickViewAndroid, goodsReportButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelOnIntroductionPaymentClickViewAndroid, introductionPaymentButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelOnOfdExchangeStatusClickViewAndroid, ofdExchangeStatusButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelOnXReportClickViewAndroid, xReportButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelShortReportClickViewAndroid, shortReportButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelNavigateToDocumentsViewAndroid, documentsButton)
            DataBindingAdapters.bindClickWithDebounce(viewModelOnNotImplementedClickViewAndroid, notImplementedButton)
        }
        // Clickability follows loading, so buttons are disabled while the loader is visible.
        // hiddenButton is included even though it is hidden on full refresh.
        if ((dirtyFlags and 0x105L) != 0L) {
            refreshButton.setClickable(buttonsClickable)
            closeShiftButton.setClickable(buttonsClickable)
            longReportButton.setClickable(buttonsClickable)
            introductionNavButton.setClickable(buttonsClickable)
            mboundView20.setVisibility(loadingVisibility)
            openShiftButton.setClickable(buttonsClickable)
            printFdButton.setClickable(buttonsClickable)
            userProfileButton.setClickable(buttonsClickable)
            resetButton.setClickable(buttonsClickable)
            goodsReportButton.setClickable(buttonsClickable)
            introductionPaymentButton.setClickable(buttonsClickable)
            hiddenButton.setClickable(buttonsClickable)
            ofdExchangeStatusButton.setClickable(buttonsClickable)
            xReportButton.setClickable(buttonsClickable)
            shortReportButton.setClickable(buttonsClickable)
            documentsButton.setClickable(buttonsClickable)
            notImplementedButton.setClickable(buttonsClickable)
        }
        // Both shift buttons are written together, so their visibilities stay opposite each other.
        if ((dirtyFlags and 0x10eL) != 0L) {
            this.closeShiftButton.setVisibility(closeShiftVisibility)
            this.openShiftButton.setVisibility(openShiftVisibility)
        }
        if ((dirtyFlags and 0x126L) != 0L) {
            this.longReportButton.setVisibility(reportButtonsVisibility)
            this.resetButton.setVisibility(resetVisibility)
            this.shortReportButton.setVisibility(reportButtonsVisibility)
        }
        // The bitmap, possibly null, goes to qrImage through DataBindingAdapters.bindBitmap
        // whenever the model, viewData or property 262 changes.
        if ((dirtyFlags and 0x186L) != 0L) {
            DataBindingAdapters.bindBitmap(this.qrImage, viewModelViewDataQrCodeBitmap)
        }
        // Fixed layout choices applied on each full refresh: introductionNavButton and
        // documentsButton shown, and several buttons plus mboundView7 hidden.
        if ((dirtyFlags and 0x100L) != 0L) {
            DataBindingAdapters.bindVisibility(this.introductionNavButton, true)
            TextViewBindingAdapter.setText(this.mboundView13, viewModelAndroidStringReportsTitleTitle)
            this.mboundView14.setVisibility(mboundView14Visibility)
            this.mboundView7.setVisibility(View.GONE)
            this.printFdButton.setVisibility(View.GONE)
            this.userProfileButton.setVisibility(View.GONE)
            this.goodsReportButton.setVisibility(View.GONE)
            this.introductionPaymentButton.setVisibility(View.GONE)
            this.hiddenButton.setVisibility(View.GONE)
            this.documentsButton.setVisibility(View.VISIBLE)
            // notImplementedButton is VISIBLE only when BuildUtils.isMspos() returns true, and
            // GONE otherwise.
            this.notImplementedButton.setVisibility(if (!BuildUtils.isMspos()) View.GONE else View.VISIBLE)
        }
        if ((dirtyFlags and 0x126L) != 0L) {
            // The status button takes resetVisibility, so it is visible exactly when the reset
            // button is.
            this.ofdExchangeStatusButton.setVisibility(resetVisibility)
        }
        // Mask 0x116 matches the block that computed xReportVisibility, so the value written here
        // is always a freshly computed one.
        if ((dirtyFlags and 0x116L) != 0L) {
            this.xReportButton.setVisibility(xReportVisibility)
        }
    }

    /**
     * Bound to longReportButton. The !! throws if a click arrives before executeBindings has
     * stored a non-null model; executeBindings only hands this listener out after setting it.
     */
    public class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.showPrintReportDialog(view, ReportOperation.LONG_REPORT)
        }
    }

    /**
     * Bound to introductionNavButton. It navigates through the companion function using only the
     * clicked view; the stored model is not read.
     */
    public class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            ReportsViewModel.navigateToIntroductionPayment(view)
        }
    }

    /**
     * Bound to openShiftButton. It navigates to the open-shift dialog through the companion
     * function, without using the stored model.
     */
    public class OnClickListenerImpl10 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            ReportsViewModel.navigateToOpenShiftDialog(view)
        }
    }

    /**
     * Bound to notImplementedButton, which is only visible when BuildUtils.isMspos() is true. It
     * forwards the click to the stored model.
     */
    public class OnClickListenerImpl11 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onNotImplementedClick(view)
        }
    }

    /**
     * Bound to closeShiftButton, which is shown only while viewData.visible is true. It forwards
     * to the stored model.
     */
    public class OnClickListenerImpl12 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onCloseShiftClick(view)
        }
    }

    /**
     * Bound to ofdExchangeStatusButton, whose visibility follows viewData.selected. It forwards to
     * the stored model.
     */
    public class OnClickListenerImpl13 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onOfdExchangeStatusClick(view)
        }
    }

    /**
     * Bound to refreshButton. It forwards to the stored model; the !! throws if no model has been
     * stored.
     */
    public class OnClickListenerImpl14 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onRefreshClick(view)
        }
    }

    /**
     * Bound to goodsReportButton, which each full refresh hides. It forwards to the stored model.
     */
    public class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onGoodsReportClick(view)
        }
    }

    /**
     * Bound to userProfileButton. It navigates through the companion function and ignores the
     * stored model.
     */
    public class OnClickListenerImpl3 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            ReportsViewModel.navigateToUserProfile(view)
        }
    }

    /**
     * Bound to documentsButton, which each full refresh makes visible. It navigates through the
     * companion function.
     */
    public class OnClickListenerImpl4 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            ReportsViewModel.navigateToDocuments(view)
        }
    }

    /**
     * Bound to xReportButton, which is shown only while viewData.enabled is true. It forwards to
     * the stored model.
     */
    public class OnClickListenerImpl5 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onXReportClick(view)
        }
    }

    /**
     * Bound to printFdButton. It opens the printing dialog through the companion function, without
     * reading the stored model.
     */
    public class OnClickListenerImpl6 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            ReportsViewModel.navigateToFdPrintingDialog(view)
        }
    }

    /**
     * Bound to shortReportButton. It requests the print dialog with ReportOperation.SHORT_REPORT
     * through the stored model.
     */
    public class OnClickListenerImpl7 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.showPrintReportDialog(view, ReportOperation.SHORT_REPORT)
        }
    }

    /**
     * Bound to introductionPaymentButton. It forwards to the stored model, unlike
     * OnClickListenerImpl1, which navigates statically.
     */
    public class OnClickListenerImpl8 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onIntroductionPaymentClick(view)
        }
    }

    /**
     * Bound to resetButton, which is visible only while viewData.selected is true. It forwards to
     * the stored model.
     */
    public class OnClickListenerImpl9 : View.OnClickListener {
        @JvmField
        public var viewModel: ReportsViewModel? = null

        public override fun onClick(view: View) {
            viewModel!!.onResetClick(view)
        }
    }

    /**
     * sViewsWithIds lists views that have ids but no binding expressions. mapBindings uses it to
     * place them in slots 22–25 of the array passed to the constructor.
     */
    public companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray? = SparseIntArray()
        init {
            sViewsWithIds!!.put(R.id.closeShiftLinearLayout, 22)
            sViewsWithIds!!.put(R.id.textView6, 23)
            sViewsWithIds!!.put(R.id.textView5, 24)
            sViewsWithIds!!.put(R.id.progress, 25)
        }
    }
}
