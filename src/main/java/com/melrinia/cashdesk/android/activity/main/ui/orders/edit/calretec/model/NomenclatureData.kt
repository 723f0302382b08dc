package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * One chosen nomenclature on its way between the calretec screens and the receipt or document:
 * its id, name and picture id, the selling price, the purchase price and the chosen quantity. The
 * data-matrix code and the long-press flag are set by the screens that pick the item.
 */
@Parcelize
data class NomenclatureData(
    val nomenclatureId: Long,
    val name: String? = null,
    val picture: Long? = null,
    var price: BigDecimal? = null,
    var purchasePrice: BigDecimal? = null,
    var quantity: BigDecimal? = null,
    var dataMatrix: String? = null,
    var onItemLongSelectedAction: Boolean? = false,
    var remainQuantity: String? = null,
    var barcode: String? = null
) : Parcelable
