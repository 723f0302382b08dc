/*
 * Backs the form that creates or edits one receipt item of an online order. The edited item and
 * the order id come from the saved state, and whether an item is present decides the path in both
 * init and saveItem. The init coroutine fills ReceiptItemViewData either with defaults or with the
 * item's values, and calls notifyPropertyChanged after each write so the bound views refresh. For
 * an item with a nomenclature id it also loads the weighted flag and unit to build the price
 * label. saveItem parses the form text back into a new item or into the edited one, then posts it
 * through itemLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.utils.NumberFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptItemViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val unitsDao: UnitsDao,
) : BaseViewModel() {
    /**
     * Form state bound to the layout; its text fields are the only input that saveItem reads back.
     */
    val viewData = ReceiptItemViewData()

    /**
     * Each saveItem call posts the resulting item here, wrapped in Event.
     */
    val itemLiveData = MutableLiveData<Event<OnlineOrderItem>>()

    /**
     * Null means a new item is being created, and non-null means the edited instance that saveItem
     * changes in place.
     */
    val orderItem = state.get<OnlineOrderItem>("orderItem")

    /**
     * The order id must be present in the saved state: a missing value throws on the !!. It is
     * read as Number, so an Int 42 or a Long 42 both become 42L.
     */
    private val orderId = (state.get<Any?>("orderId")!! as Number).toLong()

    /**
     * Filled in init from the edited item's mark codes; being a set, repeated codes are kept once.
     */
    private val markCodes = mutableSetOf<String>()

    /**
     * Stays null for a new item and takes the edited item's quantity at the end of init.
     */
    private var quantity: BigDecimal? = null

    init {
        // Fills the form with defaults for a new item or with the values of the edited one
        viewModelScope.launch {
            if (orderItem == null) {
                // The default quantity text uses a comma separator and three fraction digits, so
                // "1,000" means one unit.
                viewData.updateQuantity("1,000")
                viewData.paymentSubjectDesc = PaymentSubject.PRODUCT.desc
                viewData.notifyPropertyChanged(BR.paymentSubjectDesc)
                viewData.vatDesc = Vat.VAT_20.description
                viewData.notifyPropertyChanged(BR.vatDesc)
                viewData.markTypeDesc = MarkType.UNKNOWN.desc
                viewData.notifyPropertyChanged(BR.markTypeDesc)
                // markFlag is true only for a new item; the edit branch sets it to false.
                viewData.markFlag = true
                viewData.notifyPropertyChanged(BR.markFlag)
            } else {
                val itemDesc = orderItem.description

                viewData.title = ""
                viewData.notifyPropertyChanged(BR.title)
                viewData.description = itemDesc
                viewData.notifyPropertyChanged(BR.description)

                viewData.updatePrice(NumberFormat.formatMoney(orderItem.price))
                viewData.updateTotal(NumberFormat.formatMoney(orderItem.total))
                viewData.updateQuantity(NumberFormat.formatQuantity(orderItem.quantity))

                // The discount text is filled only for a positive discount, so a null or zero
                // discount leaves the field unchanged.
                orderItem.discount?.takeIf { it > BigDecimal.ZERO }?.let {
                    viewData.discountText = NumberFormat.formatQuantity(it)
                    // When the discount field holds focus, updateFocus(false) runs before the
                    // change is announced.
                    if (viewData.currentFocus == ReceiptItemViewData.CurrentFocus.DISCOUNT) {
                        viewData.updateFocus(false)
                    }
                    viewData.notifyPropertyChanged(BR.discountText)
                }

                // A missing payment subject passes a null code to fromCode.
                viewData.paymentSubjectDesc =
                    PaymentSubject.fromCode(orderItem.paymentSubject?.code).desc
                viewData.notifyPropertyChanged(BR.paymentSubjectDesc)

                viewData.vatDesc = Vat.fromValue(orderItem.vatValue).description
                viewData.notifyPropertyChanged(BR.vatDesc)

                // A null mark type falls back to the UNKNOWN description, the same value a new
                // item gets.
                orderItem.markType?.let {
                    viewData.markTypeDesc = it.desc
                    viewData.notifyPropertyChanged(BR.markTypeDesc)
                } ?: run {
                    viewData.markTypeDesc = MarkType.UNKNOWN.desc
                    viewData.notifyPropertyChanged(BR.markTypeDesc)
                }

                viewData.markFlag = false
                viewData.notifyPropertyChanged(BR.markFlag)

                orderItem.contractorActivityType?.let {
                    viewData.contractorActivityDesc = it.description
                    viewData.notifyPropertyChanged(BR.contractorActivityDesc)
                    // The contractor name is shown only when an activity type exists, and a null
                    // name becomes an empty string.
                    viewData.contractorNameText = orderItem.contractorName.orEmpty()
                    viewData.notifyPropertyChanged(BR.contractorNameText)
                }

                orderItem.nomenclatureId?.let {
                    // This lookup runs inside the launched coroutine. A null result, or one
                    // without a unitCode, leaves both the weighted flag and the unit label
                    // untouched.
                    val weightedInfo = calretecRepository.loadById(
                        it,
                        false
                    )
                    if (weightedInfo != null && weightedInfo.unitCode != null) {
                        viewData.weighted = weightedInfo.weighted
                        viewData.notifyPropertyChanged(BR.weighted)
                        val unit = unitsDao.getByCode(weightedInfo.unitCode!!)
                        if (unit != null) {
                            // The national unit code wins over the name. For example, a code "Xyz"
                            // yields the label "<price_weight_for text> xyz.".
                            val unitName = if (!unit.codeNationalUnit.isNullOrEmpty()) {
                                unit.codeNationalUnit
                            } else {
                                unit.name
                            }
                            if (!unitName.isNullOrEmpty()) {
                                viewData.unitLabel = String.format(
                                    "%s %s.",
                                    appContext.getString(R.string.price_weight_for),
                                    unitName.lowercase()
                                )
                                viewData.notifyPropertyChanged(BR.unitLabel)
                            }
                        } else if (weightedInfo.weighted) {
                            viewData.unitLabel =
                                appContext.getString(R.string.price_weight_item_rubles)
                            viewData.notifyPropertyChanged(BR.unitLabel)
                        }
                    }
                }

                // The edited item's mark codes are copied into the local set, and null or empty
                // lists add nothing.
                if (!orderItem.markCodes.isNullOrEmpty()) {
                    for (e in orderItem.markCodes!!) {
                        markCodes.add(e)
                    }
                }
                quantity = orderItem.quantity
            }
        }
    }

    fun saveItem(reason: OnlineOrderItemReason?) {
        val modifiedItem: OnlineOrderItem
        val liveData = itemLiveData
        if (orderItem == null) {

            // The price text is parsed at scale 2 and fills two consecutive positions. The total
            // is taken from totalText rather than computed, a random UUID string is the item's
            // key, and reason goes last.
            val item = OnlineOrderItem(
                null,
                UUID.randomUUID().toString(),
                orderId,
                null,
                viewData.description,
                MathUtils.parseOrZero(viewData.priceText, 2),
                MathUtils.parseOrZero(viewData.priceText, 2),
                BigDecimal.ZERO,
                Vat.fromDescription(viewData.vatDesc).vatValue(),
                null,
                MathUtils.parseQuantity(viewData.quantityText),
                MathUtils.parseOrZero(viewData.discountText, 2),
                null,
                null,
                PaymentSubject.fromDescription(viewData.paymentSubjectDesc),
                null,
                null,
                null,
                null,
                null,
                null,
                MarkType.fromDescription(viewData.markTypeDesc),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                MathUtils.parseOrZero(viewData.totalText, 2),
                reason
            )
            // Copies priceDiscounted into discountedPrice after the constructor has set the price,
            // quantity and discount.
            item.discountedPrice = item.priceDiscounted
            modifiedItem = item
        } else {
            // The same instance read from the saved state is mutated; its mark type, contractor
            // fields and mark codes are left as they were.
            with(orderItem) {
                orderItem.description = viewData.description
                orderItem.price = MathUtils.parseOrZero(viewData.priceText, 2)
                orderItem.quantity = MathUtils.parseQuantity(viewData.quantityText)
                orderItem.discount = MathUtils.parseOrZero(viewData.discountText, 2)
                orderItem.paymentSubject =
                    PaymentSubject.fromDescription(viewData.paymentSubjectDesc)
                // priceDiscounted is read only after price, quantity and discount have been
                // assigned above.
                orderItem.discountedPrice = orderItem.priceDiscounted
                orderItem.total = MathUtils.parseOrZero(viewData.totalText, 2)
                // The VAT value is found again from its displayed description, the same way the
                // new-item branch finds it.
                orderItem.vatValue = Vat.fromDescription(viewData.vatDesc).vatValue()
                orderItem.reason = reason
                modifiedItem = orderItem
            }
        }

        // postValue hands the value to the main thread, so several posts made before it runs leave
        // only the last one observed.
        liveData.postValue(Event(modifiedItem))
    }

}
