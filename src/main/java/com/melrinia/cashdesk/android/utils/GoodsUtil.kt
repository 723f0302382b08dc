package com.melrinia.cashdesk.android.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao
import com.melrinia.cashdesk.android.db.dao.GoodsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Goods stock helpers: the stock check before a good goes into a sale receipt, the stock update
 * after a receipt is fiscalized, and the display form of a good's feature values.
 */
object GoodsUtil {

    /**
     * Checks that the trade object's stock covers [quantity] of the nomenclature in a sale, on top
     * of what other lines of the receipt already hold ([receiptItem] is the line being edited, not
     * counted). Returns true, after posting the reason to [errorEvents], when the good may not be
     * added. Goods without a stock record, other receipt types and users allowed to sell at
     * negative stock always pass.
     */
    suspend fun validateGoodsQuantity(
        receiptContainer: ReceiptContainerEntity?,
        nomenclature: NomenclatureEntity,
        receiptItem: ReceiptItem?,
        quantity: BigDecimal,
        operationType: ReceiptType,
        calretecRepository: CalretecRepository,
        goodsRepository: GoodsRepository,
        userContext: UserContext,
        errorEvents: MutableLiveData<Event<String>>,
        context: Context
    ): Boolean {
        if (operationType != ReceiptType.SALE ||
            userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
        ) {
            return false
        }
        val tradeObjectId = userContext.requiredToId()
        // A recipe is refused when one of its ingredients has run out.
        if (goodsRepository.isUnableToComposeRecipe(nomenclature.id, CompositeType.INGREDIENT.name)) {
            errorEvents.postValue(Event(context.getString(R.string.goods_not_enough_ingredients, nomenclature.name)))
            return true
        }
        val good = goodsRepository.findGood(nomenclature.id.toString(), tradeObjectId) ?: return false
        val inReceipt = receiptContainer?.receipt?.items
            ?.filter { it.nomenclatureId == nomenclature.id && it !== receiptItem }
            ?.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.quantity) }
            ?: BigDecimal.ZERO
        if (inReceipt.add(quantity) > good.quantity) {
            errorEvents.postValue(
                Event(
                    context.getString(
                        R.string.goods_not_enough_stock,
                        nomenclature.name,
                        good.quantity.stripTrailingZeros().toPlainString()
                    )
                )
            )
            return true
        }
        return false
    }

    /**
     * Writes a fiscalized receipt off the trade object's stock: a sale decreases each good by its
     * line quantity, a sale return puts it back; other receipt types leave the stock alone.
     */
    suspend fun updateGoods(
        receiptContainer: ReceiptContainerEntity,
        receiptsRepository: ReceiptsRepository,
        goodsRepository: GoodsRepository,
        goodsDao: GoodsDao,
        userContext: UserContext,
        calretecRepository: CalretecRepository,
        nomenclatureFeaturesDao: NomenclatureFeaturesDao,
        compositeGoodTable: CompositeGoodsDao
    ) {
        val receipt = receiptContainer.receipt
        val sign = when (receipt.type) {
            ReceiptType.SALE -> BigDecimal.ONE
            ReceiptType.SALE_RETURN -> BigDecimal.ONE.negate()
            else -> return
        }
        val tradeObjectId = userContext.requiredToId()
        for (item in receipt.items) {
            val nomenclatureId = item.nomenclatureId ?: continue
            goodsDao.decreaseQuantity(nomenclatureId.toString(), tradeObjectId, item.quantity.multiply(sign))
        }
    }

    /**
     * The display form of a feature value: yes/no for a boolean, a date (and time) for date and
     * timestamp values given in milliseconds; other values are shown as stored.
     */
    fun formatFeatureValue(context: Context, featureType: FeatureType?, value: String): String =
        when (featureType) {
            FeatureType.BOOLEAN -> when (value.lowercase(Locale.ROOT)) {
                "true" -> context.getString(R.string.yes)
                "false" -> context.getString(R.string.no)
                else -> value
            }
            FeatureType.DATE -> value.toLongOrNull()
                ?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it)) } ?: value
            FeatureType.TIMESTAMP -> value.toLongOrNull()
                ?.let { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(it)) } ?: value
            else -> value
        }
}
