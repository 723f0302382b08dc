/*
 * Maps each permission to a Russian display description and a bit position in a BigInteger
 * permission mask. A caller holds a mask and asks one constant at a time whether its bit is set
 * through hasPermission. The enum keeps no state beyond these two fixed fields, so checks need no
 * particular order and any number of constants can read the same mask.
 */
package com.melrinia.cashdesk.android.core.permission

import java.math.BigInteger

/**
 * The description is display text only and plays no part in the check, which reads code alone.
 * Each code must stay distinct and unchanged, because changing one would make that constant read a
 * different bit of any existing mask.
 */
enum class Permission(val description: String, val code: Int) {
    /**
     * Codes 0 through 78 run one per constant in declaration order, so up to there ordinal equals
     * code. After the gap below the two diverge, so code, not ordinal, must serve as the bit
     * index.
     */
    TO_EDIT("Редактирование Торговых объектов", 0),
    KKM_EDIT("Редактирование ККТ", 1),
    CARD_TERMINALS_EDIT("Редактирование платежного терминала", 2),
    EMPLOYEES_EDIT("Редактирование сотрудников", 3),
    EMPLOYEES_VIEW("Просмотр списка сотрудников", 4),
    RECEIPTS_VIEW("Просмотр истории чеков", 5),
    REPORTS("Отчеты и сменные операции", 6),
    CALRETEC_EDIT("Редактирование справочника товаров", 7),
    CALRETEC_VIEW("Просмотр справочника товаров", 8),
    COMPOSITE_GOODS_EDIT("Редактирование составных товаров", 9),
    RECEIPTS_ITEM_EDIT("Редактирование данных позиции в чеке", 10),
    RECEIPTS_ITEM_QUANTITY_EDIT("Редактирование количества позиций", 11),
    RECEIPTS_ITEM_REMOVE("Удаление позиции из чека", 12),
    RECEIPTS_REMOVE("Удаление чека", 13),
    RECEIPTS_ITEM_FREE("Позиция по свободной цене", 14),
    RECEIPTS_REFUND("Чек возврата", 15),
    RECEIPTS_PAYMENT_TYPE("Чек расхода", 16),
    RECEIPTS_ITEM_PRICE_EDIT("Редактирование цены и скидки", 17),
    ORGANIZATIONS_EDIT("Редактирование данных организации", 18),
    SHARED_KKM_SENDER_EDIT("Расшариваемые кассы (отправитель)", 19),
    SHARED_KKM_RECEIVER_EDIT("Расшариваемые кассы (получатель)", 20),
    ONLINE_ORDERS_VIEW("Просмотр онлайн-заказа", 21),
    PRODUCTION_CONTROL("Формирование актов производства", 22),
    ONLINE_ORDERS_ITEM_EDIT("Редактирование позиции онлайн-заказа", 23),
    ONLINE_ORDERS_STATUS_EDIT("Редактирование статусов онлайн-заказа", 24),
    DISPLACEMENT_CONTROL("Формирование актов перемещения", 25),
    ONLINE_ORDERS_EDIT("Редактирование онлайн-заказа", 26),
    CLIENTS_VIEW("Просмотр списка контрагентов", 27),
    RECEIPTS_CASH_PAYMENT("Оплата наличными", 28),
    CLIENTS_EDIT("Редактирование контрагентов", 29),
    CLIENTS_REQUISITE_EDIT("Редактирование данных покупателя", 30),
    SUPPORT("Техподдержка", 31),
    HORECA("HoReCa", 32),
    RECEIPTS_EXCEED_LIMITS("Превышение лимитов", 33),
    STORE("Покупки в магазине", 34),
    LOYALTY_STANDART("Стандартная программа лояльности", 35),
    LOYALTY_BMS("BMS Group лояльность", 36),
    EGAIS_EDIT("Настройка ЕГАИС", 37),
    EGAIS_INV_CONTROL("Складской учет ЕГАИС", 38),
    EGAIS_SELL("Реализация крепкого алкоголя В ЕГАИС", 39),
    EGAIS_OPEN_CONTAINERS("Вскрытие тары в ЕГАИС", 40),
    GTIN("Маркировка", 41),
    EXCHANGE_IMPORT_CSV("Импорт справочников CSV", 42),
    EXCHANGE_IMPORT_ATOL("Импорт справочников АТОЛ", 43),
    EXCHANGE_EXPORT_CSV("Экспорт данных по продажам в CSV", 44),
    EXCHANGE_EXPORT_ATOL("Экспорт данных по продажам в АТОЛ", 45),
    PLUGIN_1C("1C Интеграция", 46),
    INVENTORY_CONTROL("Складской учет", 47),
    IMAGE_STORE("Хранилище картинок", 48),
    ANALYTICS("Аналитика", 49),
    RECEIPTS_CORRECTION("Чек коррекции", 50),
    RECEIPTS_CASH_OPERATION("Внесение и выдача наличных", 51),
    RECEIPTS_PREPAY_PAYMENT("Оплата предоплатой", 52),
    RECEIPTS_POSTPAY_PAYMENT("Оплата постоплатой", 53),
    RECEIPTS_OTHER_PAYMENT("Оплата встречным предоставлением", 54),
    RECEIPTS_AGENTS("Агентские платежи", 55),
    PURCHASE_ORDER("Формирование актов заказов на закупку", 56),
    RECEIPTS_CARD_PAYMENT("Оплата безналичными", 57),
    MARKING_CONTROL("Контроль остатков маркированных товаров", 58),
    WORKSPACE_EDIT("Настройка РМК", 59),
    BOOKING("Бронирование", 60),
    CAR("Использование машины", 61),
    COMMUNAL("Использование ЖКХ", 62),
    RECEIPT_ADDITIONAL("Дополнительный реквизит чека", 63),
    NOMENCLATURE_DIRECTORIES_REMOVE("Удаление категорий номенклатур", 64),
    OPERATIONS("Операции импорта", 65),
    LOCK_ONLINE_ORDER("Блокировка онлайн-заказа", 66),
    PRINT_RECEIPT_COPY("Печать копии чека", 67),
    FP("Полный доступ к ExampleCash", 68),
    FP_CREATE_RECEIPT("Пробитие чека через ExampleCash", 69),
    MFA("Двухфакторная аутентификация", 70),
    ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS("Разрешить Продажу/Производство при нулевых остатках", 71),
    SMS_CONFIRMATION_DISPLACEMENT_DOCUMENT("Подтверждение перемещения SMS", 72),
    PAYMENT_TYPE_EDIT("Редактирование типов оплат", 73),
    EMPLOYEES_VISITS("Табель рабочего времени", 74),
    RECEIPT_TEMPLATE_EDIT("Настройка шаблонов печати", 75),
    NSPK_SBP("СБП", 76),
    NSPK_SBP_VIEW("Просмотр СБП", 77),
    NSPK_SBP_EDIT("Редактирование СБП", 78),

    /**
     * Bits 79 through 89 belong to no constant, so a mask with only those bits set passes no
     * hasPermission check.
     */
    ONLINE_ORDERS_DELETE_UNSCANNED_BOXES("Удаление неотсканированных боксов", 90),
    ONLINE_ORDERS_ACCEPT_WITHOUT_SCANNING("Прием боксов без сканирования", 91),

    DELETE_REDUCE_WITHOUT_REASON("Удаление и уменьшение позиций без указания причины", 92),
    EXPIRED_GOODS_OPERATIONS("Операции с просроченными товарами", 93),
    CLOSE_SESSION_WITHOUT_CHECK_ONLINE_ORDERS("Закрытие смены без проверки онлайн-заказов", 94),

    /**
     * Bits 95, 97 and 98 likewise belong to no constant.
     */
    SKIP_DATAMATRIX("Пропуск сканирования маркировки", 96),
    /**
     * Code 99 is the highest, so a mask needs at least 100 bits to grant every permission. That is
     * more than the 64 bits a Long holds.
     */
    ONLINE_ORDERS_REJECTION("Отказ от заказа", 99);

    // code is the bit index of this permission in the mask
    fun hasPermission(perms: BigInteger): Boolean {
        // testBit reads bit number code of the value in two's complement. With perms = 34 (binary
        // 100010), KKM_EDIT (code 1) and RECEIPTS_VIEW (code 5) return true and every other
        // constant returns false. A zero mask grants nothing. A mask of -1 returns true for every
        // constant, since all its bits are set in two's complement. Every code is non-negative, so
        // testBit never receives the negative index it rejects.
        return perms.testBit(code)
    }
}
