/*
 * Describes a receipt to print as a bean of optional fields, with its collection fields defaulting
 * to empty and its base type derived from an AtolReceiptType. Every field is a var, so a caller
 * can build it empty and fill it afterwards. The receipt type field is marked @Transient, so Java
 * serialization and serializers that honour transient fields skip it, and it serves only to feed
 * the base class type string.
 */
package com.melrinia.cashdesk.android.atol.beans.request

import com.melrinia.cashdesk.hardware.atol.atol10.entity.AgentInfoEntity
import com.melrinia.cashdesk.hardware.atol.atol10.entity.ClientInfoEntity
import com.melrinia.cashdesk.hardware.atol.atol10.entity.CompanyInfoEntity
import com.melrinia.cashdesk.hardware.atol.atol10.entity.IndustryInfo
import com.melrinia.cashdesk.android.atol.beans.entity.OperationInfo
import com.melrinia.cashdesk.android.atol.beans.entity.OperatorInfoEntity
import com.melrinia.cashdesk.android.atol.beans.entity.PaymentEntity
import com.melrinia.cashdesk.android.atol.beans.entity.SupplierInfoEntity
import com.melrinia.cashdesk.android.atol.beans.entity.VatEntity
import com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement.ReceiptElementEntity
import com.melrinia.cashdesk.android.atol.beans.typeEnums.AtolReceiptType

/**
 * The base type is read from atolReceiptType once, at construction. A null receipt type gives a
 * null type, and assigning atolReceiptType later leaves type unchanged. items and taxes are
 * mutable lists that grow in place, while payments is a fixed-size array, so adding a payment
 * means assigning a new array.
 */
class PrintReceiptRequest(var electronically: Boolean? = null,
                          var taxationType: String? = null,
                          var paymentsPlace: String? = null,
                          var paymentsAddress: String? = null,
                          var machineNumber: String? = null,
                          var fnsUrl: String? = null,
                          var operator: OperatorInfoEntity? = null,
                          var clientInfo: ClientInfoEntity? = null,
                          var companyInfo: CompanyInfoEntity? = null,
                          var agentInfo: AgentInfoEntity? = null,
                          var supplierInfo: SupplierInfoEntity? = null,
                          var items: MutableList<ReceiptElementEntity> = mutableListOf(),
                          var payments: Array<PaymentEntity> = arrayOf(),
                          var taxes: MutableList<VatEntity> = mutableListOf(),
                          var total: Double? = null,
                          var correctionType: String? = null,
                          var correctionBaseDate: String? = null,
                          var correctionBaseNumber: String? = null,
                          var operationInfo: OperationInfo? = null,
                          var industryInfo: IndustryInfo? = null,
                          var validateMarkingCodes: Boolean? = null,

                          //Не отображается как параметр
                          @Transient
                          var atolReceiptType: AtolReceiptType? = null
)
    : AbstractRequest(atolReceiptType?.strReceiptType)
