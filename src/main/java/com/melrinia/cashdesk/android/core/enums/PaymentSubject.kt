package com.melrinia.cashdesk.android.core.enums

/**
 * The subject of a settlement (fiscal tag 1212): [code] is the value sent to the register, [desc]
 * is shown in the goods card.
 */
enum class PaymentSubject(val code: Int, val desc: String) {
    PRODUCT(1, "Товар"),
    EXCISABLE_PRODUCT(2, "Подакцизный товар"),
    JOB(3, "Работа"),
    SERVICE(4, "Услуга"),
    GAMBLING_RATE(5, "Ставка азартной игры"),
    GAMBLING_WIN(6, "Выигрыш азартной игры"),
    LOTTERY_TICKET(7, "Лотерейный билет"),
    LOTTERY_WIN(8, "Выигрыш лотереи"),
    PROVISION_RID(9, "Предоставление РИД"),
    PAYMENT(10, "Платеж"),
    AGENCY(11, "Агентское вознаграждение"),
    COMPOUND_SUBJECT(12, "Составной предмет расчета"),
    OTHER_SUBJECT(13, "Иной предмет расчета"),
    PROPERTY_LAW(14, "Имущественное право"),
    NON_OPERATING_INCOME(15, "Внереализационный доход"),
    INSURANCE_CONTRIBUTIONS(16, "Страховые взносы"),
    TRADE_FEE(17, "Торговый сбор"),
    RESORT_FEE(18, "Курортный сбор"),
    PLEDGE(19, "Залог"),
    CONSUMPTION(20, "Расход"),
    CONTRIBUTIONS_MPI_SE(21, "Взносы на ОПС ИП"),
    CONTRIBUTIONS_MPI(22, "Взносы на ОПС"),
    CONTRIBUTIONS_CHI_SE(23, "Взносы на ОМС ИП"),
    CONTRIBUTIONS_CHI(24, "Взносы на ОМС"),
    CONTRIBUTIONS_MSI(25, "Взносы на ОСС"),
    CASINO_PAYMENT(26, "Платеж казино"),
    MONEY_PAYMENT(27, "Выдача денежных средств"),
    ATNM(30, "Подакцизный товар без маркировки"),
    ATM(31, "Подакцизный товар с маркировкой"),
    TNM(32, "Товар без маркировки"),
    TM(33, "Товар с маркировкой");

    companion object {
        /** The subject sent as [code]; PRODUCT for an unknown code. */
        @JvmStatic
        fun fromCode(code: Int?): PaymentSubject = values().firstOrNull { it.code == code } ?: PRODUCT

        /** The subject shown as [description]; PRODUCT for an unknown text. */
        @JvmStatic
        fun fromDescription(description: String?): PaymentSubject =
            values().firstOrNull { it.desc == description } ?: PRODUCT
    }
}
