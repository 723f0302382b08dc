/*
 * Defines the named permissions, each with a description, a numeric code that is its bit position
 * in a permission mask, and a flag set for some entries. hasPermission tests that bit in a
 * BigInteger mask, fromCode maps a code back to its constant through EnumUtils, and getCode and
 * getDescription fulfil the EnumCodeDescription contract. A BigInteger is needed rather than a
 * long because the codes run up to 71, past the 64 bits a long holds.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigInteger;

public enum Permission implements EnumCodeDescription {
    /**
     * Codes run from 0 to 71 with no gaps or repeats, each matching the constant's position; since
     * codes are bit positions, a new constant needs an unused code, and changing an existing one
     * would change which bit it reads in any mask already built.
     */
    TO_EDIT("Редактирование Торговых объектов", 0, true),
    KKM_EDIT("Редактирование ККТ", 1, true),
    CARD_TERMINALS_EDIT("Редактирование платежного терминала", 2, true),
    EMPLOYEES_EDIT("Редактирование сотрудников", 3, true),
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
    SHARED_KKM_SENDER_EDIT("Расшариваемые кассы (отправитель)", 19, true),
    SHARED_KKM_RECEIVER_EDIT("Расшариваемые кассы (получатель)", 20, true),
    ONLINE_ORDERS_VIEW("Просмотр онлайн-заказа", 21),
    PRODUCTION_CONTROL("Формирование актов производства", 22),
    ONLINE_ORDERS_ITEM_EDIT("Редактирование позиции онлайн-заказа", 23),
    ONLINE_ORDERS_STATUS_EDIT("Редактирование статусов онлайн-заказа", 24),
    DISPLACEMENT_CONTROL("Формирование актов перемещения", 25),
    ONLINE_ORDERS_EDIT("Редактирование онлайн-заказа", 26, true),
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
    IMAGE_STORE("Хранилище картинок", 48, true),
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
    CAR("Использование машины", 61, true),
    COMMUNAL("Использование ЖКХ", 62, true),
    RECEIPT_ADDITIONAL("Дополнительный реквизит чека", 63),
    NOMENCLATURE_DIRECTORIES_REMOVE("Удаление категорий номенклатур", 64),
    OPERATIONS("Операции импорта", 65),
    LOCK_ONLINE_ORDER("Блокировка онлайн-заказа", 66),
    PRINT_RECEIPT_COPY("Печать копии чека", 67),
    FP("Полный доступ к Бифит Онлайн", 68),
    FP_CREATE_RECEIPT("Пробитие чека через Бифит Онлайн", 69),
    MFA("Двухфакторная аутентификация", 70),
    ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS("Разрешить Продажу/Производство при нулевых остатках", 71);

    /**
     * Hands the lookup to EnumUtils.fromCode with every constant and null as the last argument, so
     * the result for a code outside 0 to 71 depends on that helper.
     */
    public static Permission fromCode(final int code) {
        return EnumUtils.fromCode(code, Permission.values(), null);
    }

    private final String description;

    /**
     * Bit index tested by hasPermission; every declared value is non-negative, which
     * BigInteger.testBit requires.
     */
    private final int code;
    /**
     * True only for the ten constants built with the three-argument constructor and a true flag,
     * such as KKM_EDIT and IMAGE_STORE.
     */
    private final boolean hasCounter;

    /**
     * Defaults hasCounter to false for constants declared with only a description and a code.
     */
    Permission(final String description, final int code) {
        this(description, code, false);
    }

    Permission(final String description, final int code, boolean hasCounter) {
        this.description = description;
        this.code = code;
        this.hasCounter = hasCounter;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Reads the bit at this constant's code in the mask. For a mask of 6 (binary 110), KKM_EDIT
     * (code 1) and CARD_TERMINALS_EDIT (code 2) give true and TO_EDIT (code 0) gives false; a null
     * mask throws NullPointerException.
     */
    public boolean hasPermission(final BigInteger perm) {
        return perm.testBit(this.code);
    }

    public boolean isHasCounter() {
        return hasCounter;
    }
}
