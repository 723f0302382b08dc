/*
 * Binds an OismCheckItemViewModel to one row of check results. The row shows the item name and raw
 * code in a status color, a check or cross icon, a progress spinner, and a result description with
 * an optional local module block. A setVariable call or a change from the two LiveData sources in
 * slots 0 and 1 only sets a bit in dirtyFlags and requests a rebind. executeBindings swaps those
 * bits out under the lock and rewrites the views whose inputs changed. Here the icon gets no tint,
 * and the spinner defaults to hidden but is shown when no model is set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckItemViewModel
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.Code
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCode

class ItemSimplifiedDisplayOfTestResultsBindingImpl :
    ItemSimplifiedDisplayOfTestResultsBinding {
    // Bits: 0x1 mark result, 0x2 mark product response, 0x4 view model, 0x8 invalidate all
    var dirtyFlags = -1L

    /** The item shown, set through setVariable. */
    private var viewModel: OismCheckItemViewModel? = null

    /**
     * Collects 10 views into an array; sViewsWithIds supplies the last three by id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds)
    )

    private constructor(
        view: View,
        component: DataBindingComponent?,
        bindings: Array<Any?>
    ) : super(
        view,
        bindings[6] as ImageView,
        bindings[5] as ProgressBar,
        bindings[2] as TextView,
        bindings[1] as TextView,
        bindings[3] as TextView,
        bindings[4] as ConstraintLayout,
        component
    ) {
        // Drops the tags mapBindings relied on, marks the root as bound and queues the first full
        // bind.
        localModuleLayout.tag = null
        icon.tag = null
        codeText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        nameText.tag = null
        progressBar.tag = null
        resultText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Overwrites any pending bits with 0x8, which every mask includes, then schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Stores the model only for variable id 245 and otherwise returns false. Bit 0x4 then makes
     * every value be recomputed.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            viewModel = value as OismCheckItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 holds markResultSource and slot 1 holds responseSource, as registered in
     * executeBindings. Only BR._all marks a change and returns true; everything else returns false
     * without touching the flags.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModelMarkSourceResponseSource(fieldId)
        }
        return false
    }

    fun onChangeViewModelMarkSourceResponseSource(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Taking and zeroing the flags inside one lock keeps a concurrent setVariable or LiveData
        // change for the next pass.
        val dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val changed = dirtyFlags and 0xfL
        var name: String? = null
        var rawCode: String? = null
        var statusColor = 0
        var statusDrawable: Drawable? = null
        var progressVisibility = 0
        var resultVisibility = 0
        var localModuleResultViewVisibility = 0
        var resultDescription: String? = null
        if (changed != 0L) {
            // Name and raw code come only from the model, so they are refreshed on 0x4 or 0x8
            // alone.
            if ((dirtyFlags and 0xcL) != 0L) {
                val receiptItem = viewModel?.item
                if (receiptItem != null) {
                    name = receiptItem.name
                    rawCode = receiptItem.rawCode
                }
            }
            val markResultSource = viewModel?.markResultSource
            val markResponseSource = viewModel?.responseSource
            // Re-registering on each pass keeps slots 0 and 1 attached to the LiveData of whatever
            // model is currently set.
            updateLiveDataRegistration(0, markResultSource)
            updateLiveDataRegistration(1, markResponseSource)
            val markResult = markResultSource?.value as Int?
            var markProductResponse = markResponseSource?.value as MarkCodeProductResponse?
            if ((dirtyFlags and 0xdL) != 0L && viewModel != null) {
                statusColor = viewModel.getStatusColor(root.context, markResult)
            }
            // Hidden by default. The checks below show the spinner while an enabled check is
            // pending, and the model-less branch always shows it.
            progressVisibility = View.GONE
            if ((dirtyFlags and 0xeL) != 0L && viewModel != null) {
                resultVisibility = viewModel.getVisibilityForCode(markProductResponse)
                localModuleResultViewVisibility =
                    if (markProductResponse?.localModuleResult != null) View.VISIBLE else View.GONE
                resultDescription = viewModel.getStatusText(markProductResponse)
            }
            if (viewModel != null) {
                // The progress stays visible while a check that is enabled has no result yet
                if (!viewModel.oismDisabled && (markResult == null || markResult == -10) ||
                    !viewModel.czDisabled && (markProductResponse == null || markProductResponse.code == -10)
                ) {
                    progressVisibility = View.VISIBLE
                }
                val context = root.context
                // The stored item result fills in only after the spinner decision, so a pending
                // live response still shows the spinner.
                if (markProductResponse == null) {
                    markProductResponse = viewModel.item.markCzResult?.info
                }
                // firstOrNull gives null for both a missing and an empty list, so only the first
                // code is ever judged.
                val code: Code? = markProductResponse?.codes?.firstOrNull()
                val localModuleCode: CzLocalModuleCode? =
                    markProductResponse?.localModuleResult?.codes?.firstOrNull()
                val oismDisable = viewModel.oismDisabled
                // With an enabled check still pending (null or -10), no drawable is chosen and the
                // icon is cleared.
                if (oismDisable || markResult != null && markResult != -10) {
                    val czDisable = viewModel.czDisabled
                    if (czDisable || markProductResponse != null && markProductResponse.code != -10) {
                        // The check mark is chosen in two cases. One is cz disabled, oism enabled
                        // and markResult 15. The other is cz enabled and the first code passes
                        // isMarkValid, the first local module code is not blocked, or the response
                        // code is -1. Example: cz enabled with a blocked local module code, an
                        // invalid first code and a response code of 0 gives ic_close_24.
                        statusDrawable =
                            if (czDisable && !oismDisable && markResult != null && markResult == 15 ||
                                !czDisable && (code != null && MarkCodeProductResponse.isMarkValid(code) ||
                                    localModuleCode != null && !localModuleCode.isBlocked ||
                                    markProductResponse != null && markProductResponse.code == -1)
                            ) {
                                ContextCompat.getDrawable(context, R.drawable.ic_check)
                            } else {
                                ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                            }
                    }
                }
            } else {
                // No model means nothing to judge, so the spinner is shown and the icon stays
                // empty.
                progressVisibility = View.VISIBLE
            }
        }
        // Each write uses the mask its value was computed under, so unchanged views are not
        // overwritten with defaults.
        if ((dirtyFlags and 0xeL) != 0L) {
            localModuleLayout.visibility = localModuleResultViewVisibility
            TextViewBindingAdapter.setText(resultText, resultDescription)
            resultText.visibility = resultVisibility
        }
        // Icon and spinner depend on both sources and the model, so any pending bit refreshes
        // them.
        if (changed != 0L) {
            ImageViewBindingAdapter.setImageDrawable(icon, statusDrawable)
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(codeText, rawCode)
            TextViewBindingAdapter.setText(nameText, name)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            codeText.setTextColor(statusColor)
            nameText.setTextColor(statusColor)
        }
    }

    companion object {
        /**
         * Gives indices 7 to 9 of the binding array to views that have an id but no binding
         * expression.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.separator, 7)
            put(R.id.result_is_local_module, 8)
            put(R.id.container_simplified_display_of_test_results, 9)
        }
    }
}
