/*
 * Builds the row view model for one receipt item. It picks a layout from a preference and two
 * disabled flags. It turns a MarkCodeProductResponse's first code, or a raw integer result code,
 * into message text, visibility, icon and color for binding. markResult is seeded from the item,
 * and markProductResponse starts empty; each is exposed read-only through its LiveData twin.
 * getStatusIcon falls back to the item's stored markCzResult info when no response is passed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref

data class RetailOismCheckItemViewModel(
        private val userContext: UserContext,
        val item: ReceiptItem,
        val oismDisabled: Boolean,
        val czDisabled: Boolean,
        val receiptType: ReceiptType
) : ItemViewModel {
    /**
     * The simplified-display preference overrides both flags. Otherwise, one disabled flag picks a
     * single-check layout and none picks the combined one. For example, oismDisabled=true and
     * czDisabled=false gives item_retail_cz_check, and both true gives item_retail_oism_check.
     */
    override val layoutId: Int = when {
        userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DISPLAY_OF_TEST_RESULTS) ->
            R.layout.item_retail_simplified_display_of_test_results
        oismDisabled || czDisabled -> {
            if (!czDisabled)
                R.layout.item_retail_cz_check
            else
                R.layout.item_retail_oism_check
        }
        else -> R.layout.item_retail_oism_cz_check
    }

    val markResult: MutableLiveData<Int?> = MutableLiveData(item.markResult)
    val markResultLiveData: LiveData<Int?> = markResult

    val markProductResponse: MutableLiveData<MarkCodeProductResponse> = MutableLiveData()
    val markProductResponseLiveData: LiveData<MarkCodeProductResponse> = markProductResponse

    override val label: Int = 0

    /**
     * Checks only the first code, in fixed priority order, and returns the first failing check's
     * message; for example, a sold code gets the sold message even if it is also blocked. A null
     * response, null or empty codes, or a code that passes every check gives an empty string.
     */
    fun describeCodeStatus(markCodeProductResponse: MarkCodeProductResponse?): String {
        markCodeProductResponse?.codes?.firstOrNull()?.let {
            if (!it.realizable && it.utilised && !it.sold) {
                return "Товар не введен в оборот"
            }
            if (it.sold) {
                return "Товар выведен из оборота"
            }
            if (it.isBlocked) {
                return "Товар заблокирован ОГВ: RAR"
            }
            if (!MarkCodeProductResponse.checkExpiredDate(it)) {
                return "Истек срок годности"
            }
            if (!it.found) {
                return "Код не найден"
            }
            if (!it.verified) {
                return  "Некорректный код проверки"
            }
            if (!it.utilised) {
                return "Статус отличный от \"В обороте\""
            }
        }
        return ""
    }

    /**
     * Visible under exactly the conditions that make describeCodeStatus non-empty, so the two must
     * be changed together; with no first code the result is GONE.
     */
    fun getCodeVisibility(markCodeProductResponse: MarkCodeProductResponse?): Int {
        markCodeProductResponse?.codes?.firstOrNull()?.let {
            return if (!it.utilised || !it.realizable && it.utilised && !it.sold || it.sold || it.isBlocked || !MarkCodeProductResponse.checkExpiredDate(it) || !it.found || !it.verified) View.VISIBLE else View.GONE
        }
        return View.GONE
    }

    /**
     * Only -10 shows the status view; null and every other value hide it.
     */
    fun getStatusVisibility(code: Int?): Int = when(code) {
        -10 -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * Branches are tried in order, so a client-checked result shows the check icon even if its
     * code is blocked. A local module result decides alone: a first code with result code 0 gives
     * close if blocked, else check. Anything else gives no icon. With both sources null, the queue
     * icon shows.
     */
    fun getStatusIcon(context: Context, markCodeProductResponse: MarkCodeProductResponse?): Drawable? {
        val markCodeProductResult = markCodeProductResponse ?: item.markCzResult?.info
        val code = markCodeProductResult?.codes?.firstOrNull()
        return when {
            markCodeProductResult == null -> ContextCompat.getDrawable(context, R.drawable.ic_queue)
            markCodeProductResult.code == -1 -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            markCodeProductResult.checkedByClient == true -> ContextCompat.getDrawable(context, R.drawable.ic_check)
            markCodeProductResult.localModuleResult != null -> {
                val localModuleResult = markCodeProductResult.localModuleResult!!
                val code = localModuleResult.codes?.firstOrNull()
                if (code != null && localModuleResult.code == 0) {
                    if (code.isBlocked) {
                        ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.ic_check)
                    }
                } else null
            }
            code != null && code.isBlocked -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)  //Marks blocked by OGV
            // Reached only without a local module result; -10 falls through to null, and otherwise
            // isMarkValid on the possibly null first code chooses close or check.
            markCodeProductResult.code != -10
                && !MarkCodeProductResponse.isMarkValid(code) -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            markCodeProductResult.code != -10 -> ContextCompat.getDrawable(context, R.drawable.ic_check)
            else -> null
        }
    }

    /**
     * Null and any unlisted code, such as 2, fall to the queue icon, while -10 gets no icon.
     */
    fun getStatusIconForCode(context: Context, code: Int?): Drawable? = when(code) {
        -1,
        1,
        5,
        7,
        17 -> ContextCompat.getDrawable(context, R.drawable.ic_close_24)
        0,
        3,
        8,
        19 -> ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
        -10 -> null
        15 -> ContextCompat.getDrawable(context, R.drawable.ic_check)
        else -> ContextCompat.getDrawable(context, R.drawable.ic_queue)
    }

    /**
     * Codes 1, 5, 7 and 17 are dimmed; they match the close-icon codes in getStatusIconForCode
     * except -1.
     */
    fun getStatusColor(context: Context, code: Int?): Int =
            when(code) {
                1,
                5,
                7,
                17 ->
                        ContextCompat.getColor(context, R.color.grayBlue)
                else ->
                        ContextCompat.getColor(context, R.color.colorText)
            }
}
