/*
 * Binds a RetailOismCheckItemViewModel to one row of check results. The row shows the item name
 * and raw code in a status color, an icon tinted with an accent color that holds a check or a
 * cross, a progress spinner, and a result description with an optional local module block.
 * setVariable and the two observed LiveData slots only set bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes the values
 * whose inputs changed and writes only those views. The constructor ends with invalidateAll, so
 * the first pass binds every view.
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
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.Code
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCode
import com.melrinia.cashdesk.android.utils.UiUtils

class ItemRetailSimplifiedDisplayOfTestResultsBindingImpl :
    ItemRetailSimplifiedDisplayOfTestResultsBinding {
    // Bits: 0x1 mark result, 0x2 mark product response, 0x4 view model, 0x8 invalidate all
    var dirtyFlags = -1L

    /** The item shown, set through setVariable. */
    private var viewModel: RetailOismCheckItemViewModel? = null

    /**
     * mapBindings collects 10 views from the inflated layout into an array, finding the last three
     * by id through sViewsWithIds, and the private constructor casts the entries it needs for the
     * superclass.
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
        // Clears the tags that mapBindings used to locate the views, then marks the root as bound
        // and queues a full first bind.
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
     * Replaces the pending bits with the all-views bit 0x8 instead of adding to them, then
     * schedules executeBindings; 0x8 falls inside every mask, so the whole row is rebuilt.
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
     * Only variable id 245 is accepted; any other id returns false so the caller knows nothing was
     * stored. A value of another type fails the cast with ClassCastException. Storing the model
     * sets 0x4, which every mask includes.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            viewModel = value as RetailOismCheckItemViewModel?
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
     * Receives changes from the LiveData that executeBindings registered: slot 0 is
     * markResultLiveData and slot 1 is markProductResponseLiveData. Only a BR._all notification
     * counts; it sets that slot's bit and returns true so a rebind follows, and any other slot or
     * field id returns false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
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
            1 -> return onChangeViewModelMarkProductResponseLiveData(fieldId)
        }
        return false
    }

    fun onChangeViewModelMarkProductResponseLiveData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are read and zeroed in one locked step, so a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val changed = dirtyFlags and 0xfL
        var rawCode: String? = null
        var name: String? = null
        var statusColor = 0
        var progressVisibility = 0
        var statusDrawable: Drawable? = null
        var resultVisibility = 0
        var localModuleResultViewVisibility = 0
        var resultDescription: String? = null
        var receiptTypeColor = 0
        if (changed != 0L) {
            // Name, raw code and accent color depend only on the model, so they are rebuilt just
            // when 0x4 or 0x8 is set. After a bare LiveData change they stay null, and the 0xc
            // block below does not write them either.
            if ((dirtyFlags and 0xcL) != 0L) {
                val receiptType = viewModel?.receiptType
                val receiptItem = viewModel?.item
                receiptTypeColor = UiUtils.getAccentColor(receiptType, root.context)
                if (receiptItem != null) {
                    name = receiptItem.name
                    rawCode = receiptItem.rawCode
                }
            }
            val markResultLiveData = viewModel?.markResultLiveData
            val markProductResponseLiveData = viewModel?.markProductResponseLiveData
            // Registration runs on every pass, so the slots always point at the current model's
            // LiveData. A newly set model is then observed from the same pass that first binds it.
            updateLiveDataRegistration(0, markResultLiveData)
            updateLiveDataRegistration(1, markProductResponseLiveData)
            val markResult = markResultLiveData?.value as Int?
            var markProductResponse = markProductResponseLiveData?.value as MarkCodeProductResponse?
            if ((dirtyFlags and 0xdL) != 0L && viewModel != null) {
                statusColor = viewModel.getStatusColor(root.context, markResult)
            }
            if ((dirtyFlags and 0xeL) != 0L && viewModel != null) {
                resultVisibility = viewModel.getCodeVisibility(markProductResponse)
                localModuleResultViewVisibility =
                    if (markProductResponse?.localModuleResult != null) View.VISIBLE else View.GONE
                resultDescription = viewModel.describeCodeStatus(markProductResponse)
            }
            // Without a model, progressVisibility keeps 0 (View.VISIBLE) and statusDrawable stays
            // null. With one, 0 or 8 (View.GONE) is chosen. Example: the oism check is enabled and
            // markResult is -10, which gives 0; with both checks disabled the result is 8.
            if (viewModel != null) {
                // The progress stays visible while a check that is enabled has no result yet
                progressVisibility =
                    if (!viewModel.oismDisabled && (markResult == null || markResult == -10) ||
                        !viewModel.czDisabled && (markProductResponse == null || markProductResponse.code == -10)
                    ) 0 else 8
                val context = root.context
                // The stored item result is used as a fallback only after the spinner decision.
                // The spinner therefore follows the live response, while the icon may be judged on
                // the stored one.
                if (markProductResponse == null) {
                    markProductResponse = viewModel.item.markCzResult?.info
                }
                // Only the first code of each list is judged, and a null or empty list yields
                // null.
                val code: Code? = if (!markProductResponse?.codes.isNullOrEmpty()) {
                    markProductResponse?.codes?.firstOrNull()
                } else {
                    null
                }
                val localModuleCode: CzLocalModuleCode? =
                    if (!markProductResponse?.localModuleResult?.codes.isNullOrEmpty()) {
                        markProductResponse?.localModuleResult?.codes?.firstOrNull()
                    } else {
                        null
                    }
                val oismDisable = viewModel.oismDisabled
                // An icon is picked only when each check is disabled or finished: a mark result
                // that is neither null nor -10, and a response whose code is not -10. Otherwise
                // statusDrawable stays null and the icon is cleared.
                if (oismDisable || markResult != null && markResult != -10) {
                    val czDisable = viewModel.czDisabled
                    if (czDisable || markProductResponse != null && markProductResponse.code != -10) {
                        // The check mark is chosen in two cases. One is cz disabled, oism enabled
                        // and markResult 15. The other is cz enabled and either the first code
                        // passes isMarkValid, the first local module code is not blocked, or the
                        // response code is -1. Every other finished case gets the cross. Example:
                        // with oism enabled and cz disabled, markResult 15 gives ic_check and
                        // markResult 3 gives ic_close_24.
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
            }
        }
        // Each view is written under the same mask its value was computed under, so a pass leaves
        // alone any view whose inputs did not change.
        if ((dirtyFlags and 0xeL) != 0L) {
            localModuleLayout.visibility = localModuleResultViewVisibility
            TextViewBindingAdapter.setText(resultText, resultDescription)
            resultText.visibility = resultVisibility
        }
        // Icon and spinner depend on the model and on both LiveData values, so any pending bit
        // rewrites them.
        if (changed != 0L) {
            ImageViewBindingAdapter.setImageDrawable(icon, statusDrawable)
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // receiptTypeColor is 0 when no model is set, and that value is still passed to the
            // tint.
            DataBindingAdapters.bindTint(icon, receiptTypeColor)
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
         * Maps the ids of views with no binding expression to indices 7, 8 and 9 of the
         * mapBindings array, so they are found by id rather than by tag.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.separator, 7)
            put(R.id.result_is_local_module, 8)
            put(R.id.container_simplified_display_of_test_results, 9)
        }
    }
}
