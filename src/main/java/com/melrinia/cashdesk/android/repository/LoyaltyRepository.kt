/*
 * Wraps the loyalty REST API and the loyalties stored locally for the cash desk. Most suspend
 * methods make one API call through HttpUtils and pass back its data, or null after the error has
 * gone to the caller's callback. findLoyalty and calculateLoyalty work offline from LoyaltiesDao
 * instead. findLoyalty matches a card number to a stored loyalty that is currently active.
 * calculateLoyalty groups the given cards by loyalty, checks each loyalty's rules and adds percent
 * discounts to a copy of the receipt's positions, using matchesItem to decide which positions an
 * item filter covers.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.activity.enter.ui.login.handleError
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyFilterType
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyItem
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Container
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.db.dao.LoyaltiesDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * All three dependencies come from the caller; logInterceptor receives the stack traces of failed
 * API calls.
 */
class LoyaltyRepository(
    val loyaltyApi: LoyaltyApi,
    val loyaltiesDao: LoyaltiesDao,
    val logInterceptor: Logger,
) {

    /**
     * Calls to the loyalty API all share one pattern: an IOException is logged and its message
     * goes to the callback, and any other error goes to LoginUtils.handleError. A null result
     * means the call failed.
     */
    suspend fun applyCodes(code: String, loyalty: AppliedLoyalty, callback: (String) -> Unit): AppliedLoyalty? {
        return try {
            HttpUtils.safeApiCall {
                loyaltyApi.applyCodes(code, loyalty).await()
            }.data
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    /**
     * An empty card number gives false with no API call. Otherwise the server's answer decides, so
     * null means the check itself failed, not that the card is absent.
     */
    suspend fun checkIfCardNumberExists(
        cardNumber: String,
        organizationId: String,
        callback: (String) -> Unit
    ): Boolean? {
        return try {
            if (cardNumber.isEmpty()) {
                false
            } else {
                HttpUtils.safeApiCall {
                    loyaltyApi.checkIfCardNumberExists(organizationId, cardNumber).await()
                }.data
            }
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    suspend fun createClient(
        client: Client,
        callback: (String) -> Unit
    ): Long? {
        return try {
            HttpUtils.safeApiCall {
                loyaltyApi.createClient(client).await()
            }.data
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    /**
     * Gives null on success and on failure alike, so the caller learns of a failure only through
     * callback. If checkSuccess throws on the call's result, that exception falls into the catch
     * blocks below.
     */
    suspend fun createOrUpdateLoyaltyCards(
        token: String,
        loyaltyCardContainers: ArrayList<LoyaltyCardContainer>,
        callback: (String) -> Unit
    ): Void? {
        return try {
            HttpUtils.safeApiCall {
                loyaltyApi.createOrUpdateLoyaltyCards(token, loyaltyCardContainers).await()
            }.run { checkSuccess(); null }
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    /**
     * Reports nothing through a callback; null simply means no active stored loyalty matched the
     * card number.
     */
    suspend fun findLoyalty(
        cardNumber: String,
        organizationId: String,
    ): LoyaltyV2Container? {
        // Keeps a loyalty only if beginDate is strictly before now and endDate strictly after now,
        // with a null bound left open. Both dates are compared with System.currentTimeMillis, so
        // they are in epoch milliseconds.
        val loyalties = loyaltiesDao.getByOrganizationId(organizationId)
            .mapNotNull { loyaltyEntity -> loyaltyEntity.loyalty }
            .filter { loyalty ->
                val currentTimeMillis = System.currentTimeMillis()
                (loyalty.loyalty.beginDate == null || loyalty.loyalty.beginDate!! < currentTimeMillis)
                        && (loyalty.loyalty.endDate == null || loyalty.loyalty.endDate!! > currentTimeMillis)
            }
        // The first loyalty in DAO order matches if its card list holds the exact number or its
        // regexp matches the whole number. For example, "12.*" matches "12345", but "23" does not,
        // because matches needs the pattern to cover the entire string.
        loyalties.forEach { loyalty ->
            val match = (loyalty.cards?.any {
                it.cardNumber == cardNumber
            } ?: false)
                    || (loyalty.loyalty.regexp != null && cardNumber.matches(Regex(loyalty.loyalty.regexp!!)))
            if (match) {
                // forEach is inline, so this return leaves findLoyalty itself and later loyalties
                // are never checked.
                return loyalty
            }
        }
        return null
    }

    suspend fun generateCardNumber(organizationId: String, callback: (String) -> Unit): String? {
        return try {
            HttpUtils.safeApiCall {
                loyaltyApi.generateCardNumber(organizationId).await()
            }.data
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    suspend fun getLoyaltyCardContainerList(
        clientId: Long,
        token: String,
        callback: (String) -> Unit
    ): List<LoyaltyCardContainer>? {
        return try {
            HttpUtils.safeApiCall {
                loyaltyApi.getLoyaltyCardList(token, clientId).await()
            }.data
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    suspend fun getLoyaltyClients(
        organizationId: String,
        keyword: String,
        callback: (String) -> Unit
    ): List<Client>? {
        return try {
            HttpUtils.safeApiCall {
                // The API takes keyword before organizationId, the reverse of this method's
                // parameter order.
                loyaltyApi.findLoyaltyClients(keyword, organizationId).await()
            }.data
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    suspend fun getLoyaltyList(
        organizationId: String,
        loyaltyStatuses: List<LoyaltyV2Status>,
        callback: (String) -> Unit
    ): List<LoyaltyV2>? {
        return try {
            HttpUtils.safeApiCall {
                loyaltyApi.getLoyaltyList(organizationId, loyaltyStatuses).await()
            }.data
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    /**
     * Card-code form: sends the code together with the current applied loyalty and returns the
     * AppliedLoyalty the server answers with.
     */
    suspend fun retailApplyCodes(
        organizationId: String,
        code: String,
        loyalty: AppliedLoyalty,
        callback: (String) -> Unit
    ): AppliedLoyalty? {
        return try {
            HttpUtils.safeApiCall {
                loyaltyApi.retailApplyCodes(organizationId, code, loyalty).await()
            }.data
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    /**
     * The loyalty that applies by itself, without a card, to the positions at the trade object
     * posId; null when none does (the server answers no content, which is no error). The
     * parameters stand in another order than in the card-code form above so that the two forms
     * differ.
     */
    suspend fun retailApplyCodes(
        organizationId: String,
        appliedLoyalty: AppliedLoyalty,
        posId: String,
        callback: (String) -> Unit
    ): AppliedLoyalty? {
        return try {
            HttpUtils.safeApiCallRaw {
                loyaltyApi.retailApplyCodes(organizationId, appliedLoyalty, posId).await()
            }.data.body()
        } catch (e: IOException) {
            logInterceptor.log(e.stackTraceToString(), true)
            callback(e.message.toString())
            null
        } catch (throwable: Throwable) {
            handleError(throwable, logInterceptor, true, callback)
            null
        }
    }

    /**
     * A position matches when its non-null nomenclatureId or its non-null barcode equals the
     * item's. Two null ids never count as equal, so a position with neither field set matches no
     * item.
     */
    fun matchesItem(position: Position, item: LoyaltyItem): Boolean {
        return (position.nomenclatureId != null && position.nomenclatureId == item.nomenclatureId)
                || (position.barcode != null && position.barcode == item.barcode)
    }

    /**
     * Offline counterpart of the API calls. Returns a copy of loyalty with percent discounts added
     * to its positions and each card number mapped to its stored loyalty in loyalties. Returns
     * null after one callback message when a card is unknown or a loyalty's rules refuse the
     * cards. Cards of loyalty types other than DISCOUNT and COUPON are recorded in loyalties but
     * add no discount.
     */
    suspend fun calculateLoyalty(
        cardNumbers: List<String>,
        organizationId: String,
        loyalty: AppliedLoyalty,
        callback: (String) -> Unit
    ): AppliedLoyalty? {
        // Groups the card numbers by the id of the locally stored loyalty they belong to
        val loyaltyGroups: MutableMap<Long, MutableList<String>> = HashMap()
        // Holds the container found for the first card of each loyalty id; later cards of the same
        // loyalty only add their number to loyaltyGroups.
        val loyalties: MutableMap<Long, LoyaltyV2Container> = HashMap()
        val selectedLoyalties: MutableMap<Long, MutableList<String>> = HashMap()
        cardNumbers.forEach { cardNumber ->
            val loyaltyContainer = findLoyalty(cardNumber, organizationId)
            if (loyaltyContainer == null) {
                callback("Неизвестная карта (оффлайн работа)")
                // One unknown card stops the whole calculation, even when every other card is
                // known.
                return null
            }
            val loyaltyId = loyaltyContainer.loyalty.id
            if (loyaltyGroups.containsKey(loyaltyId)) {
                loyaltyGroups[loyaltyId]!!.add(cardNumber)
            } else {
                loyaltyGroups[loyaltyId] = ArrayList()
                loyaltyGroups[loyaltyId]!!.add(cardNumber)
                loyalties[loyaltyId] = loyaltyContainer
            }
        }
        // The discounts are added up on a copy of the positions and cards, so a loyalty refused
        // below leaves the caller's loyalty as it was given.
        val loyalty = loyalty.copy(items = loyalty.items.map { it.copy() }, loyalties = loyalty.loyalties.toMutableMap())

        // The receipt total is priceDiscounted × quantity, summed once before any loyalty here
        // adds a discount, so every minValue check and SUM conversion sees the same total. For
        // example, positions 100×2 and 50×1 give 250.
        var finalPriceSum = BigDecimal.ZERO
        loyalty.items.forEach {
            finalPriceSum += it.priceDiscounted * it.quantity
            // Nulls become zero so the additions below can use !!. Positions still at zero go back
            // to null at the end.
            if (it.discount == null) it.discount = BigDecimal.ZERO
        }
        // HashMap keys are not in card order, so when several loyalties would be refused, which
        // message is reported depends on the map's iteration order.
        for (key in loyalties.keys) {
            val loyaltyId = key
            val container = loyalties[loyaltyId]!!
            val storedLoyalty = container.loyalty
            if (storedLoyalty.type == LoyaltyV2Type.DISCOUNT || storedLoyalty.type == LoyaltyV2Type.COUPON) {
                if (storedLoyalty.type == LoyaltyV2Type.DISCOUNT) {
                    if (loyaltyGroups[loyaltyId]!!.size != 1) {
                        callback("Можно использовать только одну карту данной лояльности (оффлайн работа)")
                        // Returning here drops the copy with any discounts already added by
                        // loyalties handled earlier in this loop.
                        return null
                    }
                } else if (storedLoyalty.type == LoyaltyV2Type.COUPON) {
                    // Without multipleUsage, a coupon listed twice, e.g. ["A","A"], has 2 entries
                    // but a set of 1 and is refused.
                    if (!storedLoyalty.config.multipleUsage
                        && loyaltyGroups[loyaltyId]!!.size != loyaltyGroups[loyaltyId]!!.toSet().size
                    ) {
                        callback("Дубликаты одного купона не разрешены (оффлайн работа)")
                        return null
                    }
                }
                // Repeats the DISCOUNT rule and, for a COUPON without multipleUsage, also refuses
                // two different numbers of one loyalty, e.g. ["A","B"], which passed the duplicate
                // check. So only a multipleUsage coupon may bring more than one card.
                if (loyaltyGroups[loyaltyId]!!.size != 1
                    && (storedLoyalty.type == LoyaltyV2Type.DISCOUNT || !storedLoyalty.config.multipleUsage)
                ) {
                    callback("Можно использовать только одну карту данной лояльности (оффлайн работа)")
                    return null
                }
                val minAmount = storedLoyalty.config.minValue
                // Refuses only when minValue exceeds the total; a total equal to minValue passes.
                if (minAmount != null && minAmount > finalPriceSum) {
                    callback("Данная лояльность применима от ${storedLoyalty.config.minValue} (оффлайн работа)")
                    return null
                }
                var applicableItems: List<Position> = loyalty.items
                val limitedItems = container.items
                // A filter applies only when the container has items, so a null or empty item list
                // leaves every position applicable. Any non-NONE type other than WHITELIST
                // excludes the listed items instead of keeping them.
                if (storedLoyalty.config.filterType != LoyaltyFilterType.NONE
                    && (limitedItems != null && limitedItems.isNotEmpty())
                ) {
                    applicableItems = if (storedLoyalty.config.filterType == LoyaltyFilterType.WHITELIST) {
                        applicableItems.filter { position ->
                            limitedItems.any { item -> matchesItem(position, item) }
                        }
                    } else {
                        applicableItems.filter { position ->
                            limitedItems.none { item -> matchesItem(position, item) }
                        }
                    }
                }
                var discount = BigDecimal.ZERO
                // Each card counts once, so a multipleUsage coupon of 5 percent brought with 3
                // cards gives 15.
                val discountCount = loyaltyGroups[loyaltyId]!!.size.toBigDecimal()
                if (storedLoyalty.config.discountType == DiscountType.PERCENT) {
                    discount = (storedLoyalty.config.discountValue * discountCount)
                } else if (storedLoyalty.config.discountType == DiscountType.SUM
                    && finalPriceSum.compareTo(BigDecimal.ZERO) != 0
                ) {
                    // A sum discount is applied as its percentage of the receipt total; a zero
                    // total has nothing to discount, so it gets none
                    discount = (storedLoyalty.config.discountValue * discountCount)
                        .divide(finalPriceSum, 4, RoundingMode.UP)
                        .movePointRight(2)
                    // For example, discountValue 10 with one card on a total of 300 gives 10/300 =
                    // 0.0334 after rounding up to 4 places, which becomes 3.34 percent.
                    // maxDiscountPercent is checked only in this SUM branch.
                    val maxPercentDiscount = storedLoyalty.config.maxDiscountPercent
                    if (maxPercentDiscount != null && maxPercentDiscount < discount) {
                        discount = maxPercentDiscount
                    }
                }
                // Discounts from several loyalties add up on the same copied positions; positions
                // filtered out keep what they had.
                applicableItems.forEach { it -> it.discount = it.discount!! + discount }
            }
            // Every card number is mapped to its loyalty, including types that added no discount
            // above.
            loyaltyGroups[loyaltyId]!!.forEach { loyalty.loyalties[it] = storedLoyalty }
        }
        loyalty.items.forEach {
            // BigDecimal::equals can return true only if values identical by scale
            if (it.discount!!.compareTo(BigDecimal.ZERO) == 0) {
                // A position no loyalty touched goes back to null, as it was given.
                it.discount = null
            } else if (it.discount!! > BigDecimal.valueOf(100L)) {
                // Caps the summed percentage, e.g. 60 + 50 = 110 becomes 100.
                it.discount = BigDecimal.valueOf(100L)
            }
        }
        return loyalty
    }


}
