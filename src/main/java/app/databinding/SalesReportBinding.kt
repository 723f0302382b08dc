/*
 * Shows a SalesReportItem's category, sales amount, margin and dynamics as text, and attaches a
 * popup touch listener to the category view. setVariable marks bit 0x1 and invalidateAll marks bit
 * 0x2. If either bit is set, executeBindings recomputes and rewrites all four texts.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import dashboard.ReportPopupTouchListener
import dashboard.SalesReportItem
import kotlin.jvm.internal.Ref
import java.math.BigDecimal

class SalesReportBinding(
    component: Any?,
    view: View,
    view1: TextView,
    view2: TextView,
    layout: ConstraintLayout,
    view3: TextView,
    view4: TextView
) : BaseSalesReportBinding(component, view, view1, view2, layout, view3, view4) {

    var dirtyFlags: Long = 0L

    public override fun executeBindings() {
        var flags: Long
        // The flags are read and cleared under the lock, so a setVariable call made during the
        // pass keeps its bit for the next pass.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = this.viewModel
        var categoryName: String? = null
        var marginText: String? = null
        var dynamicText: String? = null
        var salesText: String? = null

        if (flags and 3L != 0L) {
            // report holds viewModel.report, or null when there is no view model; the category and
            // sales below are read from it.
            val report = if (viewModel != null) {
                val marge = viewModel.report.marge
                // A missing margin or dynamic value is shown as zero. For example, a null marge
                // gives formatInt(0) followed by "%".
                marginText = PriceFormat.formatInt(marge ?: BigDecimal.ZERO) + "%"
                val report = viewModel.report
                val context = root.context
                val targetImage = this.categoryView

                // Each pass makes new empty holders and hands them to a new
                // ReportPopupTouchListener, which replaces the listener the previous pass set on
                // categoryView.
                val inflater = Ref.ObjectRef<LayoutInflater>()
                var popupView = Ref.ObjectRef<View>()
                var offsetX = Ref.ObjectRef<Int>()
                var offsetY = Ref.ObjectRef<Int>()
                var reportPopup = Ref.ObjectRef<PopupWindow>()

                targetImage.setOnTouchListener(
                    ReportPopupTouchListener(
                        inflater,
                        context,
                        popupView,
                        offsetX,
                        offsetY,
                        reportPopup,
                        viewModel
                    )
                )
                dynamicText = PriceFormat.formatInt(viewModel.report.dynamic ?: BigDecimal.ZERO) + "%"
                report
            } else {
                marginText = null
                dynamicText = null
                null
            }

            val finalReport = report
            if (finalReport != null) {
                categoryName = finalReport.categoryName
                salesText = PriceFormat.format(finalReport.sales)
            } else {
                // The sales text is still produced by passing a null value to PriceFormat.format,
                // rather than being set to null directly.
                val nullSales: BigDecimal? = null
                categoryName = null
                salesText = PriceFormat.format(nullSales)
            }
        }

        if (flags and 3L != 0L) {
            // The category view is made visible on every pass, whatever it was before.
            this.categoryView.visibility = View.VISIBLE
            TextViewBindingAdapter.setText(this.categoryView, categoryName)
            TextViewBindingAdapter.setText(dynamicView, dynamicText)
            TextViewBindingAdapter.setText(margeView, marginText)
            TextViewBindingAdapter.setText(salesView, salesText)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (this.dirtyFlags == 0L) false else true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(sourceIndex: Int, observable: Any?, fieldId: Int): Boolean = false

    /**
     * Only variable id 266 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (266 == variableId) {
            viewModel = value as SalesReportItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or (1L shl 0)
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }
}
