/*
 * Backs one receipt item row in a mark-check list. It picks the row layout from a user preference
 * and two disable flags, and holds the item's mark result and a product response in LiveData for
 * binding. It also turns a MarkCodeProductResponse or an integer status into text, icons, colors
 * and visibility. The response-based methods read only the first entry of the response's codes,
 * while the integer-based methods map fixed status values in branch order. No method calls
 * another, so each binding expression works on its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref

data class OismCheckItemViewModel(
    val userContext: UserContext,
    val item: ReceiptItem,
    val oismDisabled: Boolean,
    val czDisabled: Boolean
) : ItemViewModel {

    // Layout is chosen once, when the item is created
    private val layoutRes: Int =
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DISPLAY_OF_TEST_RESULTS)) {
            // When the preference is set, this layout is used whatever oismDisabled and czDisabled
            // hold.
            R.layout.item_simplified_display_of_test_results
        } else if (!oismDisabled && !czDisabled) {
            R.layout.item_oism_cz_check
        } else if (!czDisabled) {
            R.layout.item_cz_check
        } else {
            // Reached whenever czDisabled is true, whether or not oismDisabled is also true.
            R.layout.item_oism_check
        }

    override val layoutId: Int
        get() = layoutRes

    override val label: Int
        get() = 0

    /**
     * item.markResult is read once, at construction, to seed this value.
     */
    val markResultData = MutableLiveData(item.markResult)
    /**
     * Same MutableLiveData instance as markResultData, so a value set through either is observed
     * through both.
     */
    val markResultSource = markResultData

    /**
     * Holds no value until a response is set.
     */
    val responseData = MutableLiveData<MarkCodeProductResponse>()
    /**
     * Same instance as responseData.
     */
    val responseSource = responseData

    /**
     * Only the first code is checked, and an empty codes list gives an empty string. Branches are
     * tested in order and the first match wins. A sold code reports "выведен" even if it is also
     * blocked or expired. A null response or null codes gives an empty string.
     */
    fun getStatusText(response: MarkCodeProductResponse?): String {
        // Every test below uses a nullable comparison, so a null code fails every branch and falls
        // through to else.
        val code = response?.codes?.firstOrNull()
        // when(true) picks the first branch whose condition evaluates to true.
        return when (true) {
            (code?.realizable == false && code?.utilised == true && code?.sold == false) ->
                "Товар не введен в оборот"

            (code?.sold == true) ->
                "Товар выведен из оборота"

            (code?.isBlocked == true) ->
                "Товар заблокирован ОГВ: RAR"

            (code?.let { MarkCodeProductResponse.checkExpiredDate(it) } == false) ->
                "Истек срок годности"

            (code?.found == false) ->
                "Код не найден"

            (code?.verified == false) ->
                "Некорректный код проверки"

            (code?.utilised == false) ->
                "Статус отличный от \"В обороте\""

            else ->
                ""
        }

    }

    /**
     * Uses the same seven checks as getStatusText, so it returns VISIBLE exactly when that method
     * gives non-empty text. A null response, null codes or an empty list gives GONE.
     */
    fun getVisibilityForCode(response: MarkCodeProductResponse?): Int {
        val code = response?.codes?.firstOrNull()
        return when (true) {
            (
                code != null && (
                    !code.utilised ||
                        (!code.realizable && code.utilised && !code.sold) ||
                        code.sold ||
                        code.isBlocked ||
                        !MarkCodeProductResponse.checkExpiredDate(code) ||
                        !code.found ||
                        !code.verified
                    )
                ) -> {
                View.VISIBLE
            }
            else ->
                View.GONE
        }
    }

    /**
     * Only -10 yields VISIBLE; the listed groups, null and every other value all yield GONE.
     */
    fun getVisibilityForStatus(integer: Int?): Int {
        return when (true) {
            (integer == -10) -> {
                View.VISIBLE
            }
            (
                (integer == 15) or
                    (integer == -1) or
                    (integer == 1) or
                    (integer == 5) or
                    (integer == 7) or
                    (integer == 17)
                ) -> {
                View.GONE
            }
            (integer == 0) or
                (integer == 3) or
                (integer == 8) -> {
                View.GONE
            }
            else ->
                View.GONE
        }
    }

    /**
     * Prefers the passed response and falls back to the item's stored CZ result info, and the
     * first matching branch decides. Example: a result with code -1 shows the help icon even when
     * checkedByClient is true. A result with localModuleResult set never reaches the isBlocked or
     * isMarkValid checks on the outer codes.
     */
    fun getResultIcon(context: Context, response: MarkCodeProductResponse?): Drawable? {

        val result = response ?: item.markCzResult?.info
        val code = result?.codes?.firstOrNull()

        return when {
            result == null ->
                ContextCompat.getDrawable(context, R.drawable.ic_queue)
            result.code == -1 ->
                ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            result.checkedByClient -> {
                ContextCompat.getDrawable(context, R.drawable.ic_check)
            }
            result.localModuleResult != null -> {
                // The icon here comes from the local module result's own first code and own code
                // field, not from the outer result.
                val isDemoCode = result.localModuleResult!!.codes?.firstOrNull()
                when {
                    // A missing first code or a nonzero local code gives no icon at all.
                    isDemoCode == null || result.localModuleResult!!.code != 0 ->
                        null

                    isDemoCode.isBlocked ->
                        ContextCompat.getDrawable(context, R.drawable.ic_close_24)

                    else ->
                        ContextCompat.getDrawable(context, R.drawable.ic_check)
                }
            }
            code?.isBlocked == true ->
                ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            // isMarkValid receives the first code, which may be null; a result with code -10 skips
            // this branch and the next one and ends with no icon.
            result.code != -10 && !MarkCodeProductResponse.isMarkValid(
                code
            ) ->
                ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            result.code != -10 ->
                ContextCompat.getDrawable(context, R.drawable.ic_check)
            else ->
                null
        }
    }

    /**
     * In branch order: 15 gives the check icon; -1, 1, 5, 7 and 17 give the close icon; 0, 3, 8
     * and 19 give the help icon; -10 gives no icon; anything else, null included, gives the queue
     * icon.
     */
    fun getStatusIcon(context: Context, integer: Int?): Drawable? {
        return when (true) {
            (integer == 15) -> {
                ContextCompat.getDrawable(context, R.drawable.ic_check)
            }
            (
                (integer == -1) or
                    (integer == 1) or
                    (integer == 5) or
                    (integer == 7) or
                    (integer == 17)
                ) -> {
                ContextCompat.getDrawable(context, R.drawable.ic_close_24)
            }
            (integer == 0) or
                (integer == 3) or
                (integer == 8) or
                (integer == 19) -> {
                ContextCompat.getDrawable(context, R.drawable.ic_help_outline)
            }
            (integer == -10) -> {
                null
            }
            else ->
                ContextCompat.getDrawable(context, R.drawable.ic_queue)
        }
    }

    /**
     * Only 1, 5, 7 and 17 dim the text; -1, which gets the close icon in getStatusIcon, keeps the
     * normal text color.
     */
    fun getStatusColor(context: Context, integer: Int?): Int {
        return when (true) {
            (
                (integer == 1) or
                    (integer == 5) or
                    (integer == 7) or
                    (integer == 17)
                ) -> {
                ContextCompat.getColor(context, R.color.grayBlue)
            }
            else ->
                ContextCompat.getColor(context, R.color.colorText)
        }
    }
}
