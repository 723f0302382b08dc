package com.melrinia.cashdesk.android.rest.bean.refs

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import java.math.BigDecimal

/** A good or group of goods (nomenclature item) as the backend sends and takes it. */
class Nomenclature(
    var id: Long? = null,
    var organizationId: String? = null,
    var parentId: Long? = null,
    var name: String? = null,
    var barcode: String? = null,
    var barcodes: List<String>? = null,
    var vendorCode: String? = null,
    var gtin: String? = null,
    var pluCode: String? = null,
    var unitCode: Long? = null,
    var vatValue: BigDecimal? = null,
    var purchasePrice: BigDecimal? = null,
    var sellingPrice: BigDecimal? = null,
    var picture: Long? = null,
    var weighted: Boolean = false,
    var grouped: Boolean = false,
    var custom: Boolean = false,
    var adultsOnly: Boolean? = null,
    var focused: Boolean = false,
    var orgMemberPoints: BigDecimal? = null,
    var markType: MarkType? = null,
    var paymentSubject: PaymentSubject? = null,
    var type: GoodsType? = null,
    var contractorId: Long? = null,
    var contractorActivityType: ContractorActivityType? = null,
    var tag: String? = null,
    var changed: Long? = null,
    var tradeObjectRelations: List<TradeObjectNomenclature>? = null,
    var compositeGoods: List<CompositeGood>? = null,
    var features: List<NomenclatureFeature> = emptyList(),
    var visible: Boolean = true
)
