/*
 * Lets the user enter or edit the prescription details of one receipt item and saves the changed
 * item back into its stored receipt. The init block reads the item and optional receipt id from
 * the saved state and fills viewData from the item's first industry requisite. The date picker
 * handler writes the chosen value into viewData.selectedId. saveRecipe validates the form, updates
 * the item's price and requisites, and then writes the whole receipt on the IO dispatcher.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class RecipeEnterViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val viewData = RecipeEnterViewData()
    val events = MutableLiveData<Event<Any>>()
    val receiptItem: ReceiptItem
    var industryRequisites: List<IndustryRequisite>? = null
    val receiptId: Long?

    init {
        // The item argument is required, so a missing entry throws here; the receipt id may be
        // absent.
        receiptItem = state.get<ReceiptItem>(receiptItemArgName)!!
        receiptId = state.get<Long>(receiptIdArgName)

        industryRequisites = receiptItem.industryRequisites
        viewData.recipeTitle = receiptItem.name.orEmpty()
        // Only these two mark types set needsIssuer; any other type keeps the RecipeEnterViewData
        // default.
        if (receiptItem.markType == MarkType.PRESCRIPTION_DRUG) {
            viewData.needsIssuer = true
        } else if (receiptItem.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG) {
            viewData.needsIssuer = false
        }
        if (!industryRequisites.isNullOrEmpty()) {
            val requisite = industryRequisites!![0]

            viewData.number = requisite.recipeNumber.toString()
            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            viewData.selectedId = requisite.recipeRegistrationDate?.let {
                // Formatting and reparsing with a day-only pattern drops the time of day, so 14:30
                // on a date becomes midnight of that date in the default time zone; a failed parse
                // gives 0.
                formatter.parse(formatter.format(it))?.time ?: 0L
            }
            viewData.issuer = requisite.recipeSeries.toString()

            // The percent field is shown and filled only when a positive privilege percent is
            // stored; zero or null leaves it hidden.
            if (requisite.privilegePercent != null && requisite.privilegePercent!! > BigDecimal.ZERO) {
                viewData.needsIssueDate = true
                viewData.issueDate = requisite.privilegePercent.toString()
            }

            // This only ever turns the flag on and never clears a value already set in viewData.
            if (requisite.hasRequirement == true && !viewData.hasRequirement){
                viewData.hasRequirement = true
            }
        }
    }

    fun onChangeDateToClicked(v: View) {
        val context = v.context
        // The picked value goes into selectedId, which saveRecipe later turns into the
        // registration Date.
        showDatePicker(context) { date ->
            viewData.selectedId = date
        }
    }

    fun saveRecipe(v: View?) {
        var valid = true
        // The privilege percent must lie within 0..100
        if (viewData.issueDate.isNotEmpty()) {
            val perc = viewData.issueDate.trim { it <= ' ' }.toBigDecimalOrNull()
            if (perc == null || perc < BigDecimal.ZERO || perc > BigDecimal(100)) {
                valid = false
            }
        }
        if (!valid) {
            viewData.note = context.getString(R.string.field_not_correct)
            return
        }
        viewData.note = ""

        var perc = BigDecimal.ZERO
        // selectedId holds epoch milliseconds; with no date chosen, the registration date stays
        // null.
        val registrationDate = viewData.selectedId?.let { Date(it) }
        if (viewData.needsIssueDate) {
            // Parsing succeeds here because the check above accepted any non-empty text in
            // issueDate.
            perc = BigDecimal(viewData.issueDate.trim { it <= ' ' })
            // Apply the privilege discount to the original price
            receiptItem.price = MathUtils.multiply(
                receiptItem.origPrice,
                MathUtils.subtract(BigDecimal.ONE, MathUtils.movePoint(perc, 2))
            )
            // The line total is taken again from the discounted figure so that it reflects the new
            // price.
            receiptItem.total = receiptItem.priceForAllDiscounted
        }
        // With no stored requisite, a new one is built from the form; otherwise the first existing
        // one is edited in place.
        if (industryRequisites.isNullOrEmpty()) {
            if (receiptItem.markType == MarkType.PRESCRIPTION_DRUG) {
                industryRequisites = listOf(
                    IndustryRequisite(
                        "14.12.2018", "020", "1556", "",
                        viewData.issuer, viewData.number, registrationDate, perc
                    )
                )
            } else {
                industryRequisites = listOf(
                    IndustryRequisite(
                        "21.11.2023", "030", "1944", "",
                        recipeNumber = viewData.number, recipeRegistrationDate = registrationDate
                    )
                )
            }
            // The new list must be set on the item as well, because the init block linked the two
            // only while the item's list was the original one.
            receiptItem.industryRequisites = industryRequisites
        } else {
            // These writes reach the list read below, because industryRequisites still refers to
            // the same list as the item.
            receiptItem.industryRequisites?.firstOrNull()?.recipeSeries = viewData.issuer
            receiptItem.industryRequisites?.firstOrNull()?.recipeNumber = viewData.number
            receiptItem.industryRequisites?.firstOrNull()?.recipeRegistrationDate = registrationDate
            receiptItem.industryRequisites?.firstOrNull()?.privilegePercent = perc
        }

        // hasRecipe is set only once both a number and a registration date are present; otherwise
        // the stored flags stay unchanged.
        if (industryRequisites?.firstOrNull()?.recipeNumber != null && industryRequisites?.firstOrNull()?.recipeRegistrationDate != null) {
            if (receiptItem.markType == MarkType.PRESCRIPTION_DRUG) {
                industryRequisites?.firstOrNull()?.hasRecipe = !viewData.hasRequirement && industryRequisites?.firstOrNull()?.recipeSeries != null
            } else {
                industryRequisites?.firstOrNull()?.hasRecipe = !viewData.hasRequirement
                industryRequisites?.firstOrNull()?.hasRequirement = viewData.hasRequirement
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // If there is no receipt id or no stored receipt, nothing is saved. Otherwise the item
            // with the matching uid is replaced and the receipt total is recomputed before saving.
            receiptId?.let { receiptsRepository.loadLocalReceipt(it)?.also { localReceipt ->
                localReceipt.receipt.items = localReceipt.receipt.items.map { if (it.uid == receiptItem.uid) receiptItem else it }.toMutableList()
                localReceipt.receipt.total = localReceipt.receipt.totalWithDiscount()
                receiptsRepository.saveReceipt(localReceipt)
            }}
        }
        // The event is posted right after the save is launched, so it does not wait for the save
        // to finish.
        events.postValue(Event(Any()))
    }

    /**
     * These keys name the saved-state arguments read in init.
     */
    companion object {
        private const val receiptItemArgName = "receiptItem"
        private const val receiptIdArgName = "receiptId"
    }
}
