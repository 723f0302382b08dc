/*
 * Binds a dashboard layout to a DashBoardViewModel and its DashBoardViewData: it copies texts,
 * text colours, visibilities and click listeners into the views, and turns clicks into view-model
 * calls or navigation. Changes are tracked as bits in mDirtyFlags. setViewModel, onFieldChange and
 * invalidateAll set those bits and request a rebind. executeBindings then takes all pending bits
 * at once, reads only the values whose bits are set, and writes only the views that depend on
 * them. Because the card click handlers change viewData and notify it, they feed back into the
 * same dirty-bit path.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewData
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.GraphicView
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

/**
 * Also acts as the OnClickListener.Listener for the four metric cards, so their clicks come back
 * into _internalCallbackOnClick with the callback's numeric id.
 */
open class FragmentEdoDashboardBindingImpl : FragmentEdoDashboardBinding, OnClickListener.Listener {

    /**
     * Created lazily in executeBindings and then kept, so each rebind points the same listener
     * object at the current view model instead of making a new one.
     */
    @JvmField
    var agingWarningClickListener: OnClickListenerImpl? = null

    @JvmField
    var remainderWarningClickListener: OnClickListenerImpl1? = null

    // Bit 0: viewData, bit 1: loading, bit 2: viewModel, bits 3..26: viewData properties,
    // 0x8000000: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The ids given in init (1 to 4) are the ids _internalCallbackOnClick switches on;
     * executeBindings attaches 1 to revenueRoot, 2 to marginRoot, 3 to receiptsRoot and 4 to
     * averageReceiptRoot.
     */
    @JvmField
    val mCallback2: OnClickListener?

    @JvmField
    val mCallback3: OnClickListener?

    @JvmField
    val mCallback4: OnClickListener?

    @JvmField
    val mCallback1: OnClickListener?

    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 45, null, sViewsWithIds)
    )

    /**
     * mapBindings fills 45 slots. Indexes 0 to 31 are views found by their binding tags, and 32 to
     * 44 come from sViewsWithIds (graphicView is slot 34). Each index must match the parameter
     * order of the superclass constructor, or the casts hand the wrong view to a property.
     */
    private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) : super(
        component,
        view,
        (bindings[26] as TextView),
        (bindings[24] as ConstraintLayout),
        (bindings[27] as TextView),
        (bindings[25] as TextView),
        (bindings[14] as ConstraintLayout),
        (bindings[17] as TextView),
        (bindings[16] as TextView),
        (bindings[18] as TextView),
        (bindings[15] as ImageView),
        (bindings[11] as ConstraintLayout),
        (bindings[12] as TextView),
        (bindings[13] as TextView),
        (bindings[1] as ConstraintLayout),
        (bindings[34] as GraphicView),
        (bindings[30] as TextView),
        (bindings[5] as ConstraintLayout),
        (bindings[7] as TextView),
        (bindings[6] as TextView),
        (bindings[31] as TextView),
        (bindings[8] as ConstraintLayout),
        (bindings[9] as TextView),
        (bindings[10] as TextView),
        (bindings[23] as TextView),
        (bindings[19] as ConstraintLayout),
        (bindings[20] as TextView),
        (bindings[22] as TextView),
        (bindings[21] as ImageView),
        (bindings[2] as ConstraintLayout),
        (bindings[3] as TextView),
        (bindings[4] as TextView),
        (bindings[28] as ConstraintLayout),
        (bindings[0] as SwipeRefreshLayout),
        (bindings[29] as TextView)
    )

    /**
     * The binding tags were needed only to locate views during mapBindings, so they are cleared
     * once the views are held as properties.
     */
    init {
        this.summaryValueView.setTag(null)
        this.summaryLayout.setTag(null)
        this.summaryHintView.setTag(null)
        this.summaryTitleView.setTag(null)
        this.agingWarningLayout.setTag(null)
        this.agingTitleView.setTag(null)
        this.agingHintView.setTag(null)
        this.agingTextView.setTag(null)
        this.agingIcon.setTag(null)
        this.averageReceiptRoot.setTag(null)
        this.averageReceiptTitleView.setTag(null)
        this.averageReceiptValueView.setTag(null)
        this.contentLayout.setTag(null)
        this.metricsValueView.setTag(null)
        this.marginRoot.setTag(null)
        this.marginPercentView.setTag(null)
        this.marginValueView.setTag(null)
        this.metricsHintView.setTag(null)
        this.receiptsRoot.setTag(null)
        this.receiptsTitleView.setTag(null)
        this.receiptsValueView.setTag(null)
        this.remainderTitleView.setTag(null)
        this.remainderWarningLayout.setTag(null)
        this.remainderHintView.setTag(null)
        this.remainderTextView.setTag(null)
        this.remainderIcon.setTag(null)
        this.revenueRoot.setTag(null)
        this.revenueTitleView.setTag(null)
        this.revenueValueView.setTag(null)
        this.metricsLayout.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        this.metricsTitleView.setTag(null)
        setRootTag(root)
        // The callbacks must exist before invalidateAll, because the first full bind attaches them
        // to the card roots.
        mCallback2 = OnClickListener(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback4 = OnClickListener(this, 4)
        mCallback1 = OnClickListener(this, 1)
        // Sets only the full-rebind bit and schedules the first executeBindings, which fills every
        // view from whatever view model is set by then.
        invalidateAll()
    }

    /**
     * The four card roots are read into locals up front so each branch can pass them to the view
     * model or restyle them directly. The ids are the ones given to mCallback1..4, and an unknown
     * id does nothing. Every branch does nothing while mViewModel is null.
     */
    final override fun _internalCallbackOnClick(id: Int, view: View) {
        val averageReceiptRoot: ConstraintLayout = this.averageReceiptRoot
        val receiptsRoot: ConstraintLayout = this.receiptsRoot
        val marginRoot: ConstraintLayout = this.marginRoot
        val revenueRoot: ConstraintLayout = this.revenueRoot
        when (id) {
            // Revenue (1) and margin (2) clicks both hand all four card roots to the view model's
            // applyCellStyles, so the styling for those two selections is decided there rather
            // than here.
            1 -> {
                val model = mViewModel
                if (model != null) {
                    model.applyCellStyles(revenueRoot, marginRoot, receiptsRoot, averageReceiptRoot)
                }
            }
            2 -> {
                val model = mViewModel
                if (model != null) {
                    model.applyCellStyles(revenueRoot, marginRoot, receiptsRoot, averageReceiptRoot)
                }
            }
            // Receipts card: posts the ReceiptsCount state and then makes receipts the only
            // highlighted card. A card counts as highlighted when its colour resource is
            // R.color.white. postValue delivers the state later on the main thread, while the
            // restyling below happens at once.
            3 -> {
                val model = mViewModel
                if (model != null) {
                    model.stateLiveData.postValue(DashBoardViewModel.State.ReceiptsCount)
                    val viewData = model.viewData
                    val revenueColor = viewData.revenueColor
                    val white = R.color.white
                    val basePadding = model.verticalPadding
                    val sidePadding = model.horizontalPadding
                    val context: Context = model.context
                    // Revenue and margin share one highlight, judged by revenueColor alone, so
                    // both cells get the unselected border whenever revenue was white.
                    if (revenueColor == white) {
                        viewData.revenueColor = R.color.colorText
                        // Id 436 is the one onFieldChange maps to bit 0x8, and mask 0x800000D then
                        // recolours revenueTitleView and revenueValueView. Without this notify,
                        // the text would keep its white colour on the new unselected background.
                        viewData.notifyPropertyChanged(436)
                        revenueRoot.background = ContextCompat.getDrawable(context,
                                                                           R.drawable.cell_12dp_border_edo_unselected_bg)
                        // Padding is set again after each background swap so the cell keeps the
                        // view model's horizontal and vertical padding whatever padding the
                        // drawable brings.
                        revenueRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                        marginRoot.background = ContextCompat.getDrawable(context,
                                                                          R.drawable.cell_12dp_border_edo_unselected_bg)
                        marginRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                    }
                    // Only switches when receipts is currently colorText, so a second click on an
                    // already selected receipts card leaves it as it is. Notifying 410 sets bit
                    // 0x80, which recolours both receipts text views.
                    if (viewData.receiptsColor == R.color.colorText) {
                        viewData.receiptsColor = R.color.white
                        viewData.notifyPropertyChanged(410)
                        receiptsRoot.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_accent_bg)
                        receiptsRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                    }
                    // Notifying 54 sets bit 0x200 so the average-receipt texts pick up colorText
                    // on the next rebind.
                    if (viewData.averageReceiptColor == R.color.white) {
                        viewData.averageReceiptColor = R.color.colorText
                        viewData.notifyPropertyChanged(54)
                        averageReceiptRoot.background = ContextCompat.getDrawable(context,
                                                                                  R.drawable.cell_12dp_border_edo_unselected_bg)
                        averageReceiptRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                    }
                }
            }
            // Mirror of case 3 for the average-receipt card: posts ReceiptsAverage, clears the
            // revenue/margin and receipts highlights, and highlights averageReceiptRoot.
            4 -> {
                val model = mViewModel
                if (model != null) {
                    model.stateLiveData.postValue(DashBoardViewModel.State.ReceiptsAverage)
                    val viewData = model.viewData
                    val revenueColor = viewData.revenueColor
                    val white = R.color.white
                    val basePadding = model.verticalPadding
                    val sidePadding = model.horizontalPadding
                    val context: Context = model.context
                    if (revenueColor == white) {
                        viewData.revenueColor = R.color.colorText
                        viewData.notifyPropertyChanged(436)
                        revenueRoot.background = ContextCompat.getDrawable(context,
                                                                           R.drawable.cell_12dp_border_edo_unselected_bg)
                        revenueRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                        marginRoot.background = ContextCompat.getDrawable(context,
                                                                          R.drawable.cell_12dp_border_edo_unselected_bg)
                        marginRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                    }
                    if (viewData.receiptsColor == R.color.white) {
                        viewData.receiptsColor = R.color.colorText
                        viewData.notifyPropertyChanged(410)
                        receiptsRoot.background = ContextCompat.getDrawable(context,
                                                                            R.drawable.cell_12dp_border_edo_unselected_bg)
                        receiptsRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                    }
                    // The toggle runs only from colorText to white, so a repeat click changes
                    // nothing.
                    if (viewData.averageReceiptColor == R.color.colorText) {
                        viewData.averageReceiptColor = R.color.white
                        viewData.notifyPropertyChanged(54)
                        averageReceiptRoot.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_accent_bg)
                        averageReceiptRoot.setPadding(sidePadding, basePadding, sidePadding, basePadding)
                    }
                }
            }
        }
    }

    /**
     * Works in two phases: first it computes values for the dirty bits, then it writes to the
     * views. Each write is guarded by the same mask as its computation, so untouched views are
     * skipped. When the view model or viewData is null, texts bind as null, visibilities as 0 and
     * loading as false.
     */
    public final override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are taken and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var summaryValue: String? = null
        var loadingVisibility = 0
        var revenueValue: String? = null
        var remainderTitle: String? = null
        var marginValue: String? = null
        var metricsTitle: String? = null
        var marginPercent: String? = null
        var isLoading = false
        var summaryHint: String? = null
        var metricsHint: String? = null
        var metricsValue: String? = null
        var summaryTitle: String? = null
        var receiptsValue: String? = null
        var remainderText: String? = null
        var remainderTitleColor = 0
        var averageReceiptValue: String? = null
        var remainderHintColor = 0
        var agingWarningOnClick: OnClickListenerImpl? = null
        var agingTitle: String? = null
        var remainderIconVisibility = 0
        var agingTitleColor = 0
        var agingText: String? = null
        var agingHintColor = 0
        var remainderWarningOnClick: OnClickListenerImpl1? = null
        var agingIconVisibility = 0
        var averageReceiptColor = 0
        var receiptsColor = 0
        var revenueColor = 0

        // 0xFFFFFFF covers bits 0 to 27, meaning any view-model, viewData, loading or full-rebind
        // change.
        if ((dirtyFlags and 0xFFFFFFFL) != 0L) {
            // Listeners depend only on the view model (bit 2) or a full rebind. If viewModel is
            // null, both locals stay null and the warning layouts get a null listener, so a
            // listener is only ever attached with value already set.
            if ((dirtyFlags and 0x8000004L) != 0L && viewModel != null) {
                var agingListener = agingWarningClickListener
                if (agingListener == null) {
                    agingListener = OnClickListenerImpl()
                    agingWarningClickListener = agingListener
                }
                agingListener.value = viewModel
                agingWarningOnClick = agingListener
                var remainderListener = remainderWarningClickListener
                if (remainderListener == null) {
                    remainderListener = OnClickListenerImpl1()
                    remainderWarningClickListener = remainderListener
                }
                remainderListener.value = viewModel
                remainderWarningOnClick = remainderListener
            }
            // 0xFFFFFFD leaves out only bit 1, so a change to loading alone skips the whole
            // viewData block.
            if ((dirtyFlags and 0xFFFFFFDL) != 0L) {
                val viewData: DashBoardViewData? = viewModel?.viewData
                // Slot 0 watches the current viewData instance, and its property notifications
                // arrive in onFieldChange with localFieldId 0. Re-registering when the view model
                // changes moves the watch to the new instance.
                updateRegistration(0, viewData)
                if ((dirtyFlags and 0x9000005L) != 0L && viewData != null) {
                    metricsTitle = viewData.metricsTitle
                }
                // Each mask is the full-rebind bit plus 0x5 (viewData or viewModel replaced) plus
                // the property's own bit. For example, 0x8400005 = 0x8000000 + 0x400000 + 0x4 +
                // 0x1, and 0x400000 is set by property id 10, so summaryValue is re-read only in
                // those cases.
                if ((dirtyFlags and 0x8400005L) != 0L && viewData != null) {
                    summaryValue = viewData.summaryValue
                }
                if ((dirtyFlags and 0x8000045L) != 0L && viewData != null) {
                    marginPercent = viewData.marginPercent
                }
                if ((dirtyFlags and 0x8080005L) != 0L && viewData != null) {
                    remainderTitle = viewData.remainderTitle
                }
                if ((dirtyFlags and 0x8000025L) != 0L && viewData != null) {
                    marginValue = viewData.marginAmount
                }
                if ((dirtyFlags and 0x8000015L) != 0L && viewData != null) {
                    revenueValue = viewData.revenueValue
                }
                if ((dirtyFlags and 0x8020005L) != 0L && viewData != null) {
                    remainderIconVisibility = viewData.remainderIconVisibility
                }
                if ((dirtyFlags and 0x8800005L) != 0L && viewData != null) {
                    summaryHint = viewData.summaryHint
                }
                if ((dirtyFlags and 0xC000005L) != 0L && viewData != null) {
                    metricsHint = viewData.metricsHint
                }
                // Colour values are resource ids in viewData and are resolved to ARGB here against
                // the root view's context. Unlike the text properties, this call is made even when
                // viewData is null.
                if ((dirtyFlags and 0x8000085L) != 0L) {
                    receiptsColor = ContextCompat.getColor(root.context, viewData?.receiptsColor ?: 0)
                }
                if ((dirtyFlags and 0x8000205L) != 0L) {
                    averageReceiptColor = ContextCompat.getColor(root.context, viewData?.averageReceiptColor ?: 0)
                }
                if ((dirtyFlags and 0xA000005L) != 0L && viewData != null) {
                    metricsValue = viewData.metricsValue
                }
                if ((dirtyFlags and 0x800000DL) != 0L) {
                    revenueColor = ContextCompat.getColor(root.context, viewData?.revenueColor ?: 0)
                }
                if ((dirtyFlags and 0x8004005L) != 0L) {
                    agingTitleColor = ContextCompat.getColor(root.context, viewData?.agingTitleColor ?: 0)
                }
                if ((dirtyFlags and 0x8000105L) != 0L && viewData != null) {
                    receiptsValue = viewData.receiptsCount
                }
                if ((dirtyFlags and 0x8200005L) != 0L && viewData != null) {
                    summaryTitle = viewData.summaryTitle
                }
                if ((dirtyFlags and 0x8001005L) != 0L) {
                    agingHintColor = ContextCompat.getColor(root.context, viewData?.agingHintColor ?: 0)
                }
                if ((dirtyFlags and 0x8000405L) != 0L && viewData != null) {
                    averageReceiptValue = viewData.averageReceiptAmount
                }
                if ((dirtyFlags and 0x8008005L) != 0L && viewData != null) {
                    agingText = viewData.agingText
                }
                if ((dirtyFlags and 0x8040005L) != 0L && viewData != null) {
                    remainderText = viewData.remainderText
                }
                if ((dirtyFlags and 0x8100005L) != 0L) {
                    remainderTitleColor = ContextCompat.getColor(root.context, viewData?.remainderTitleColor ?: 0)
                }
                if ((dirtyFlags and 0x8000805L) != 0L && viewData != null) {
                    agingIconVisibility = viewData.agingIconVisibility
                }
                if ((dirtyFlags and 0x8010005L) != 0L) {
                    remainderHintColor = ContextCompat.getColor(root.context, viewData?.remainderHintColor ?: 0)
                }
                if ((dirtyFlags and 0x8002005L) != 0L && viewData != null) {
                    agingTitle = viewData.agingTitle
                }
            }
            // Loading depends on bit 1 (the ObservableBoolean's own changes), bit 2 (a new view
            // model) or a full rebind.
            val loadingFlags = dirtyFlags and 0x8000006L
            if (loadingFlags != 0L) {
                val loadingField: ObservableBoolean? = viewModel?.loading
                // Slot 1 watches the loading field, so a set() on it reaches
                // onChangeViewModelLoading through onFieldChange with localFieldId 1.
                updateRegistration(1, loadingField)
                isLoading = loadingField?.get() ?: false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isLoading) 0x20000000L else 0x10000000L
                }
                // While loading, the five content layouts are GONE and only the refresh spinner
                // shows. When loading is false they are VISIBLE and the spinner stops.
                loadingVisibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }
        // From here, values are written to views, each under the same mask used to compute it
        // above.
        if ((dirtyFlags and 0x8400005L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryValueView, summaryValue)
        }
        if ((dirtyFlags and 0x8000006L) != 0L) {
            this.summaryLayout.visibility = loadingVisibility
            this.agingWarningLayout.visibility = loadingVisibility
            this.contentLayout.visibility = loadingVisibility
            this.remainderWarningLayout.visibility = loadingVisibility
            this.metricsLayout.visibility = loadingVisibility
            this.swipeRefreshLayout.isRefreshing = isLoading
        }
        if ((dirtyFlags and 0x8800005L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryHintView, summaryHint)
        }
        if ((dirtyFlags and 0x8200005L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryTitleView, summaryTitle)
        }
        // Only the two warning layouts get listeners that follow the view model. The card
        // callbacks are fixed objects and are attached just once, below.
        if ((dirtyFlags and 0x8000004L) != 0L) {
            this.agingWarningLayout.setOnClickListener(agingWarningOnClick)
            this.remainderWarningLayout.setOnClickListener(remainderWarningOnClick)
        }
        if ((dirtyFlags and 0x8002005L) != 0L) {
            TextViewBindingAdapter.setText(this.agingTitleView, agingTitle)
        }
        if ((dirtyFlags and 0x8004005L) != 0L) {
            this.agingTitleView.setTextColor(agingTitleColor)
        }
        if ((dirtyFlags and 0x8001005L) != 0L) {
            this.agingHintView.setTextColor(agingHintColor)
        }
        if ((dirtyFlags and 0x8008005L) != 0L) {
            TextViewBindingAdapter.setText(this.agingTextView, agingText)
        }
        if ((dirtyFlags and 0x8000805L) != 0L) {
            this.agingIcon.visibility = agingIconVisibility
        }
        // Only a full rebind attaches the card callbacks, because they call back into this binding
        // and read mViewModel at click time rather than holding one.
        if ((dirtyFlags and 0x8000000L) != 0L) {
            this.averageReceiptRoot.setOnClickListener(mCallback4)
            this.marginRoot.setOnClickListener(mCallback2)
            this.receiptsRoot.setOnClickListener(mCallback3)
            this.revenueRoot.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x8000205L) != 0L) {
            this.averageReceiptTitleView.setTextColor(averageReceiptColor)
            this.averageReceiptValueView.setTextColor(averageReceiptColor)
        }
        if ((dirtyFlags and 0x8000405L) != 0L) {
            TextViewBindingAdapter.setText(this.averageReceiptValueView, averageReceiptValue)
        }
        if ((dirtyFlags and 0xA000005L) != 0L) {
            TextViewBindingAdapter.setText(this.metricsValueView, metricsValue)
        }
        if ((dirtyFlags and 0x8000045L) != 0L) {
            TextViewBindingAdapter.setText(this.marginPercentView, marginPercent)
        }
        if ((dirtyFlags and 0x8000025L) != 0L) {
            TextViewBindingAdapter.setText(this.marginValueView, marginValue)
        }
        if ((dirtyFlags and 0xC000005L) != 0L) {
            TextViewBindingAdapter.setText(this.metricsHintView, metricsHint)
        }
        if ((dirtyFlags and 0x8000085L) != 0L) {
            this.receiptsTitleView.setTextColor(receiptsColor)
            this.receiptsValueView.setTextColor(receiptsColor)
        }
        if ((dirtyFlags and 0x8000105L) != 0L) {
            TextViewBindingAdapter.setText(this.receiptsValueView, receiptsValue)
        }
        if ((dirtyFlags and 0x8080005L) != 0L) {
            TextViewBindingAdapter.setText(this.remainderTitleView, remainderTitle)
        }
        if ((dirtyFlags and 0x8100005L) != 0L) {
            this.remainderTitleView.setTextColor(remainderTitleColor)
        }
        if ((dirtyFlags and 0x8010005L) != 0L) {
            this.remainderHintView.setTextColor(remainderHintColor)
        }
        if ((dirtyFlags and 0x8040005L) != 0L) {
            TextViewBindingAdapter.setText(this.remainderTextView, remainderText)
        }
        if ((dirtyFlags and 0x8020005L) != 0L) {
            this.remainderIcon.visibility = remainderIconVisibility
        }
        if ((dirtyFlags and 0x800000DL) != 0L) {
            this.revenueTitleView.setTextColor(revenueColor)
            this.revenueValueView.setTextColor(revenueColor)
        }
        if ((dirtyFlags and 0x8000015L) != 0L) {
            TextViewBindingAdapter.setText(this.revenueValueView, revenueValue)
        }
        if ((dirtyFlags and 0x9000005L) != 0L) {
            TextViewBindingAdapter.setText(this.metricsTitleView, metricsTitle)
        }
    }

    /**
     * Marks bit 2, which every viewData, loading and listener mask includes, so switching the
     * model refreshes the whole screen. notifyPropertyChanged tells observers of this binding that
     * the viewModel variable changed.
     */
    final override fun setViewModel(viewModel: DashBoardViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * An ObservableBoolean reports its change with BR._all, so that is the only id that marks bit
     * 1. Any other id returns false and schedules nothing.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * The initial value of -1 makes this true before the first invalidateAll, and it stays true
     * until executeBindings clears the flags.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * This assignment replaces all pending bits rather than adding to them. That is enough because
     * 0x8000000 is part of every mask in executeBindings.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000000L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the viewData and slot 1 is the loading field, matching the updateRegistration
     * calls. Returning true tells the base class the binding is dirty so it schedules a rebind,
     * and false means the change is ignored.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModelLoading(fieldId)
        }
        // Property ids of DashBoardViewData mapped to their dirty bits
        when (fieldId) {
            // Id 0 is the whole-object notification. Bit 0x1 is included in every viewData mask,
            // so every viewData-derived view is refreshed.
            0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            436 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            437 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            275 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            273 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            410 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            411 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            54 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            55 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            39 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            36 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
            35 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
            38 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
            37 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
            423 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
            422 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
            421 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
            419 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
            420 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
            12 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000L }
            10 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
            11 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000L }
            539 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000L }
            211 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000L }
            363 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000L }
            else -> return false
        }
        return true
    }

    /**
     * Only BR.viewModel is accepted; any other variable id returns false without changing state.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.viewModel == variableId) {
            setViewModel(variable as DashBoardViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Opens the aging warning dialog, but only once the view model reports dataLoaded; before
     * that, taps do nothing.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: DashBoardViewModel? = null

        final override fun onClick(view: View) {
            // value is always assigned in executeBindings before this listener is attached, so it
            // is set whenever a click can reach it.
            val viewModel = this.value!!
            if (viewModel.dataLoaded) {
                val appNavigator = view.findNavController()
                val navDirections = ActionOnlyNavDirections(R.id.action_edoFragment_to_agingWarningDialog)
                appNavigator.navigate(navDirections)
            }
        }
    }

    /**
     * Opens the remainder warning dialog once data is loaded, passing two ready-made bullet lines
     * for the positive and negative stock totals.
     */
    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: DashBoardViewModel? = null

        final override fun onClick(view: View) {
            val viewModel = this.value!!
            if (viewModel.dataLoaded) {
                val appNavigator = view.findNavController()
                // A missing dashboard, report or stock value is shown as zero instead of skipping
                // the dialog, so the dialog always gets two formatted lines.
                val positiveStock = viewModel.premiumDashboard?.report?.positiveStock ?: BigDecimal.ZERO
                val positive = "•  положительные: " + PriceFormat.formatIntCurrency(positiveStock)
                val negativeStock = viewModel.premiumDashboard?.report?.negativeStock ?: BigDecimal.ZERO
                val negative = "•  отрицательные: " + PriceFormat.formatIntCurrency(negativeStock)
                val navDirections = EdoFragmentDirections.ActionEdoFragmentToRemainderWarningDialog(positive, negative)
                appNavigator.navigate(navDirections)
            }
        }
    }

    /**
     * Views that have ids but no binding tags are found by id and placed in slots 32 to 44 of the
     * mapBindings array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.marginTitle, 32)
            put(R.id.marginSeparatorView, 33)
            put(R.id.graphicView, 34)
            put(R.id.actionsTitle, 35)
            put(R.id.actionsSeparatorView, 36)
            put(R.id.shelfFullnessTitle, 37)
            put(R.id.totalPercentTitle, 38)
            put(R.id.totalPercentView, 39)
            put(R.id.groupATitle, 40)
            put(R.id.groupAView, 41)
            put(R.id.problemATitle, 42)
            put(R.id.totalBarrier, 43)
            put(R.id.groupABarrier, 44)
        }
    }
}
