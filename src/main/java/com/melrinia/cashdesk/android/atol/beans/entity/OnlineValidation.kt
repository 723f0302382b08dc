package com.melrinia.cashdesk.android.atol.beans.entity

import com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement.MarkOperatorResponse

/**
 * All fields default to null, so a no-argument constructor exists and any field may be left unset.
 */
class OnlineValidation(
    var markOperatorResponseResult: String? = null,
    var markOperatorResponse: MarkOperatorResponse? = null,
    var markOperatorItemStatus: String? = null,
    //тип кода
    var imcType: String? = null,
    //идентификационный код маркированного товара
    var imcBarcode: String? = null,
    //режим обработки кода маркировки
    var imcModeProcessing: Long? = null

)
