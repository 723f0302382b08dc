/*
 * Converts the cash desk's receipt data (receipt type, tax system, payment amounts and receipt
 * items) into the string codes and entity objects of the ATOL 10 driver format.
 * getReceiptElementsArray is the main path: for each item it builds a ReceiptItemEntity and fills
 * it through the private converters for payment method, payment object, VAT, marking data, agent
 * and supplier. The choice of fields depends on KkmInfo.ffdVersion and on the receipt type.
 * Unsupported or missing values throw instead of being skipped, so one bad item fails the whole
 * conversion.
 */
package com.melrinia.cashdesk.android.atol.beans

import com.melrinia.cashdesk.hardware.atol.atol10.entity.AgentInfoEntity
import com.melrinia.cashdesk.hardware.atol.atol10.entity.ImcParams
import com.melrinia.cashdesk.hardware.atol.atol10.entity.IndustryInfo
import com.melrinia.cashdesk.hardware.atol.atol10.entity.ItemInfoCheckResult
import com.melrinia.cashdesk.android.atol.beans.entity.MarkingCode
import com.melrinia.cashdesk.hardware.atol.atol10.entity.MoneyTransferOperator
import com.melrinia.cashdesk.android.atol.beans.entity.PayingAgent
import com.melrinia.cashdesk.android.atol.beans.entity.PaymentEntity
import com.melrinia.cashdesk.android.atol.beans.entity.ProductCodes
import com.melrinia.cashdesk.android.atol.beans.entity.ReceivePaymentsOperator
import com.melrinia.cashdesk.android.atol.beans.entity.SupplierInfoEntity
import com.melrinia.cashdesk.android.atol.beans.entity.VatEntity
import com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement.ReceiptElementEntity
import com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement.ReceiptItemEntity
import com.melrinia.cashdesk.android.atol.beans.typeEnums.AtolReceiptType
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.Fractional
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.toBase64
import com.melrinia.cashdesk.android.core.hasBit

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.NoSuchElementException

object AtolUtil {

    /**
     * ORs bit shifted left by offset into flags, so it can set a bit but never clear one; for
     * example setBit(1, 3, 1) gives 1 or 8 = 9, while a bit of 0 returns flags unchanged.
     */
    fun setBit(flags: Int, offset: Int, bit: Int): Int = flags or (bit shl offset)

    /**
     * Payment-type codes as strings "0" to "4"; a PaymentType missing from this map yields a null
     * code in the PaymentEntity rather than an exception.
     */
    private val PAYMENT_TYPE: MutableMap<PaymentType, String> = hashMapOf(
        Pair(PaymentType.CASH, "0"),
        Pair(PaymentType.CARD, "1"),
        Pair(PaymentType.PREPAY, "2"),
        Pair(PaymentType.POSTPAY, "3"),
        Pair(PaymentType.OTHER, "4")

    )

    /**
     * Only the four sale/purchase types map; null or any other ReceiptType throws
     * RuntimeException.
     */
    fun convertToAtol10ReceiptType(type: ReceiptType?): AtolReceiptType {
        return when (type) {
            ReceiptType.SALE -> {
                AtolReceiptType.SELL
            }
            ReceiptType.SALE_RETURN -> {
                AtolReceiptType.SELL_RETURN
            }
            ReceiptType.PURCHASE -> {
                AtolReceiptType.BUY
            }
            ReceiptType.PURCHASE_RETURN -> {
                AtolReceiptType.BUY_RETURN
            }
            else -> throw RuntimeException("Данный тип чека не поддерживается")
        }
    }

    /**
     * Returns the driver's tax-system string; null or an unlisted TaxSystem throws
     * RuntimeException.
     */
    fun convertToAtol10TaxSystem(system: TaxSystem?): String {
        return when (system) {
            TaxSystem.COMMON -> "osn"
            TaxSystem.SIMPLIFIED -> "usnIncome"
            TaxSystem.SIMPLIFIED_WITH_EXPENSE -> "usnIncomeOutcome"
            TaxSystem.ENVD -> "envd"
            TaxSystem.COMMON_AGRICULTURAL -> "esn"
            TaxSystem.PATENT -> "patent"
            else -> throw RuntimeException("Выберите систему налогообложения")
        }
    }

    /**
     * Builds one PaymentEntity per map entry in the map's iteration order, converting each amount
     * to Double.
     */
    fun getPaymentEntityArray(paymentsAmounts: Map<PaymentType, BigDecimal>): MutableList<PaymentEntity> {
        val array: MutableList<PaymentEntity> = mutableListOf()
        paymentsAmounts.forEach { (type, value) -> array.add(PaymentEntity(PAYMENT_TYPE[type], value.toDouble())) }
        return array
    }

    /**
     * receiptType is only used to derive the item estimated status for marked items under FFD 1.2.
     */
    fun getReceiptElementsArray(
        items: MutableList<ReceiptItem>,
        info: KkmInfo,
        receiptType: ReceiptType
    ): MutableList<ReceiptElementEntity> {
        val array: MutableList<ReceiptElementEntity> = mutableListOf()
        items.forEach { item ->
            val itemEntity = ReceiptItemEntity(
                name = item.name,
                price = item.price.toDouble(),
                quantity = item.quantity.toDouble(),
                sum = item.tempTotalAmount.toDouble(),
                paymentMethod = convertToAtol10PaymentMethod(item),
                paymentObject = convertToAtol10PaymentObject(item),
                tax = convertToAtol10Vat(item.vat)
            )

            // The unit code is sent only under FFD 1.2 and is set before the marking block, which
            // may then clear it again.
            if (item.unitCode != null) {
                if(info.ffdVersion == FFDVersion.V_1_2){
                    itemEntity.measurementUnit = item.unitCode
                }
            }
            // Marking data takes one of three forms: under FFD 1.2 with a markResult it is
            // ImcParams, under FFD 1.2 without one it is ProductCodes with the raw code, and under
            // other versions it is MarkingCode with the Base64 code.
            item.rawCode?.let { code ->
                 if (info.ffdVersion == FFDVersion.V_1_2) {
                     // For example, a SALE item with a fractional value gets status 2, while a
                     // non-SALE item without one gets 3.
                     val itemEstimatedStatus = getItemEstimatedStatus(receiptType, item.fractional)
                     if (itemEstimatedStatus == 1 || itemEstimatedStatus == 3) { // measurement unit is cleared for non-fractional items
                         itemEntity.measurementUnit = null
                     }

                     if (item.markResult != null) {
                         // если есть результат проверки, то собираем полную информацию
                         itemEntity.imcParams = ImcParams(
                             imc = code.toBase64(), // код товара в Base64
                             imcModeProcessing = 0,
                             itemEstimatedStatus = itemEstimatedStatus, // статус предмета расчёта (1/3/4/2)
                             itemFractionalAmount = item.fractional?.toString(),
                             itemInfoCheckResult = ItemInfoCheckResult().apply {
                                 if (item.markResult != null) {
                                     (item.markResult as Int).let {
                                         imcCheckFlag = hasBit(it, 0)
                                         imcCheckResult = hasBit(it, 1)
                                         imcStatusInfo = hasBit(it, 2)
                                         imcEstimatedStatusCorrect = hasBit(it, 3)
                                         ecrStandAloneFlag = hasBit(it, 4)
                                     }
                                 }
                             }
                         )
                     } else {
                         // Without a check result the raw code is sent unencoded, unlike the
                         // Base64 forms in the other branches.
                         itemEntity.productCodes = ProductCodes(codes = arrayListOf(code))
                     }
                 } else {
                     itemEntity.markingCode = MarkingCode(imc = code.toBase64())
                 }
            }
            // Agent and supplier data are both derived from item.agentType, and both come out null
            // when it is null.
            itemEntity.agentInfo = convertToAtol10Agent(item)
            itemEntity.supplierInfo = convertToAtol10SupplierEntity(item)
            itemEntity.countryCode = item.countryCode
            itemEntity.customsDeclaration = item.customsDeclaration
            // Only the first industry requisite is sent; a null or empty list leaves industryInfo
            // unset.
            item.industryRequisites?.let { requisitesList ->
                if(requisitesList.isNotEmpty()){
                    itemEntity.industryInfo = listOf(convertIndustryInfo(requisitesList[0]))
                }
            }
            array.add(itemEntity)
        }
        return array
    }

    /**
     * The result is 1 or 3 when fractional is null and 2 or 4 when it is present, with the lower
     * value in each pair used only for ReceiptType.SALE.
     */
    private fun getItemEstimatedStatus(type: ReceiptType, fractional: Fractional?): Int =
        fractional?.run { if (type == ReceiptType.SALE) 2 else 4 }
            ?: if (type == ReceiptType.SALE) 1 else 3


    /**
     * Returns null when there is no agent type; otherwise the fields filled depend on the agent
     * group.
     */
    private fun convertToAtol10Agent(item: ReceiptItem): AgentInfoEntity? {
        if (item.agentType == null) return null

        val agentInfoEntity = AgentInfoEntity()
        val payingAgentEntity = PayingAgent()
        when (item.agentType) {
            // Bank agent types require item.agent to be non-null, because each field read uses !!
            // and throws NullPointerException otherwise.
            AgentType.BANK_PAYMENT_SUBAGENT, AgentType.BANK_PAYMENT_AGENT -> {
                agentInfoEntity.agents = listOf(convertToAtol10AgentType(item.agentType))
                payingAgentEntity.phones = item.agent!!.phones ?: listOf()
                payingAgentEntity.operation = item.agent!!.operation

                agentInfoEntity.payingAgent = payingAgentEntity
                agentInfoEntity.moneyTransferOperator = MoneyTransferOperator(
                    address = item.agent!!.transferAddress,
                    name = item.agent!!.transferName,
                    phones = item.agent!!.transferPhones ?: listOf(),
                    vatin = item.agent!!.transferInn
                )
            }
            // Payment agent types also dereference item.agent with !!, so a null agent throws here
            // too.
            AgentType.PAYMENT_AGENT, AgentType.PAYMENT_SUBAGENT -> {
                agentInfoEntity.agents = listOf(convertToAtol10AgentType(item.agentType))
                val receivePaymentsOperatorAgent = ReceivePaymentsOperator(
                    phones = item.agent!!.receiverPhones ?: listOf()
                )
                agentInfoEntity.receivePaymentsOperator = ReceivePaymentsOperator(
                    phones = item.agent!!.receiverPhones ?: listOf()
                )

                payingAgentEntity.phones = item.agent!!.phones ?: listOf()

                // This assignment replaces the operator set just above, so receivePaymentsOperator
                // ends up holding this instance.
                agentInfoEntity.receivePaymentsOperator = receivePaymentsOperatorAgent
                agentInfoEntity.payingAgent = payingAgentEntity
            }
            // These types carry only the agent-type code, with no paying agent or operator data.
            AgentType.COMMISSIONER, AgentType.ATTORNEY, AgentType.AGENT -> {
                agentInfoEntity.agents = listOf(convertToAtol10AgentType(item.agentType))
            }
            else -> return null
        }

        return agentInfoEntity
    }

    /**
     * A null type throws NoSuchElementException; the callers pass item.agentType only after
     * checking it is non-null.
     */
    private fun convertToAtol10AgentType(type: AgentType?): String {
        return when (type) {
            AgentType.COMMISSIONER -> "commissionAgent"
            AgentType.ATTORNEY -> "attorney"
            AgentType.AGENT -> "another"
            AgentType.PAYMENT_AGENT -> "payingAgent"
            AgentType.PAYMENT_SUBAGENT -> "payingSubagent"
            AgentType.BANK_PAYMENT_AGENT -> "bankPayingAgent"
            AgentType.BANK_PAYMENT_SUBAGENT -> "bankPayingSubagent"
            else -> throw NoSuchElementException()
        }
    }

    /**
     * Copies the requisite's number and data, formats its date with the pattern yyyy.MM.dd, and
     * prefixes its id with "0", so an id of 3 becomes "03" and an id of 12 becomes "012".
     */
    fun convertIndustryInfo(industryRequisite: IndustryRequisite) = IndustryInfo().apply {
        this.number = industryRequisite.number
        this.industryAttribute = industryRequisite.data
        this.date = SimpleDateFormat("yyyy.MM.dd").format(industryRequisite.date)
        this.fois =
            StringBuilder().append("0").append(industryRequisite.id.toString()).toString()
    }

    /**
     * A missing calculationMethod throws RuntimeException; after that, the when must cover every
     * CalculationMethod, so adding a constant breaks compilation until it is mapped here.
     */
    private fun convertToAtol10PaymentMethod(item: ReceiptItem): String {
        val calculationMethod: CalculationMethod = CalculationMethod.fromCode(
            item.calculationMethod?.code
                ?: throw RuntimeException("Не обнаружена позиция чека")
        )
        return when (calculationMethod) {
            CalculationMethod.PREPAY_FULL -> "fullPrepayment"
            CalculationMethod.PREPAY_PARTIAL -> "prepayment"
            // Both AVANS and REPAID_EXPENSE produce the same driver code.
            CalculationMethod.AVANS, CalculationMethod.REPAID_EXPENSE -> "advance"
            CalculationMethod.FULL_PAY -> "fullPayment"
            CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT -> "partialPayment"
            CalculationMethod.CREDIT_PAYMENT -> "creditPayment"
            CalculationMethod.TRANSFER_ON_CREDIT -> "credit"
        }
    }



    /**
     * A missing paymentSubject throws RuntimeException; the when must cover every PaymentSubject,
     * so a new constant must be added to either a mapped branch or the unsupported group.
     */
    private fun convertToAtol10PaymentObject(item: ReceiptItem): String {
        val paymentObject: PaymentSubject = PaymentSubject.fromCode(
            item.paymentSubject?.code
                ?: throw RuntimeException("Не обнаружена позиция чека")
        )
        return when (paymentObject) {
            PaymentSubject.ATNM -> "exciseWithoutMarking"
            PaymentSubject.ATM -> "exciseWithMarking"
            PaymentSubject.AGENCY -> "agentCommission"
            PaymentSubject.COMPOUND_SUBJECT -> "composite"
            PaymentSubject.EXCISABLE_PRODUCT -> "excise"
            PaymentSubject.GAMBLING_RATE -> "gamblingBet"
            PaymentSubject.GAMBLING_WIN -> "gamblingPrize"
            PaymentSubject.JOB -> "job"
            PaymentSubject.LOTTERY_TICKET -> "lottery"
            PaymentSubject.LOTTERY_WIN -> "lotteryPrize"
            PaymentSubject.OTHER_SUBJECT -> "another"
            PaymentSubject.PAYMENT -> "payment"
            PaymentSubject.PRODUCT -> "commodity"
            PaymentSubject.PROVISION_RID -> "intellectualActivity"
            PaymentSubject.SERVICE -> "service"
            PaymentSubject.TM -> "commodityWithMarking"
            PaymentSubject.TNM -> "commodityWithoutMarking"
            // these subjects are not supported by the driver
            PaymentSubject.PROPERTY_LAW, PaymentSubject.NON_OPERATING_INCOME,
            PaymentSubject.INSURANCE_CONTRIBUTIONS, PaymentSubject.TRADE_FEE,
            PaymentSubject.RESORT_FEE, PaymentSubject.PLEDGE, PaymentSubject.CONSUMPTION,
            PaymentSubject.CONTRIBUTIONS_MPI_SE, PaymentSubject.CONTRIBUTIONS_MPI,
            PaymentSubject.CONTRIBUTIONS_CHI_SE, PaymentSubject.CONTRIBUTIONS_CHI,
            PaymentSubject.CONTRIBUTIONS_MSI, PaymentSubject.CASINO_PAYMENT,
            PaymentSubject.MONEY_PAYMENT -> throw NotImplementedError()
        }
    }



    /**
     * Every rate is passed with 0.0 as the second VatEntity argument; the when covers every Vat
     * constant, so a new rate needs a branch here.
     */
    private fun convertToAtol10Vat(vat: Vat): VatEntity {
        return when (vat) {
            Vat.WITHOUT_VAT -> VatEntity("none", 0.0)
            Vat.VAT_0 ->  VatEntity("vat0", 0.0)
            Vat.VAT_10 -> VatEntity("vat10", 0.0)
            Vat.VAT_110 -> VatEntity("vat110", 0.0)
            Vat.VAT_120 -> VatEntity("vat120", 0.0)
            Vat.VAT_20 ->  VatEntity("vat20", 0.0)
        }
    }


    /**
     * Returns null when there is no agent type; all seven listed types fill the same three fields
     * from item.agent and tolerate a null agent.
     */
    private fun convertToAtol10SupplierEntity(item: ReceiptItem): SupplierInfoEntity? {
        val entity: SupplierInfoEntity?
        val agent = item.agentType ?: return null

        entity = SupplierInfoEntity()
        when (agent) {
            AgentType.BANK_PAYMENT_SUBAGENT, AgentType.BANK_PAYMENT_AGENT,
            AgentType.PAYMENT_AGENT, AgentType.PAYMENT_SUBAGENT,
            AgentType.COMMISSIONER, AgentType.ATTORNEY, AgentType.AGENT -> {
                entity.vatin = item.agent?.transferInn
                entity.name = item.agent?.transferName
                // Only the first agent phone is sent, prefixed with "+" when missing, so
                // "79001234567" becomes "+79001234567"; null or empty phones give an empty list.
                entity.phones = item.agent?.phones?.firstOrNull()
                    ?.let { listOf(if (it.startsWith("+")) it else "+$it") }
                    ?: listOf()
            }
            else -> return null
        }
        return entity
    }

}
