/*
 * Enumerates fiscal storage tag descriptors. Each constant pairs a numeric tag code with a Russian
 * label and an AtolFnTagType saying whether its value is a byte or a string. Callers read the code
 * and the type through getters, while the label is exposed only through toString.
 */
package com.melrinia.cashdesk.hardware.atol;

import static com.melrinia.cashdesk.hardware.atol.AtolFnTagType.BYTE;
import static com.melrinia.cashdesk.hardware.atol.AtolFnTagType.STRING;

public enum AtolFnTag {

    VAT_SYSTEMS(1062, "системы налогообложения", BYTE),
    REREGISTRATION_REASON(1101, "код причины перерегистрации", BYTE),
    ENCRYPTION (1056, "признак шифрования", BYTE),
    AUTO (1001, "признак автоматического режима", BYTE),
    AUTONOMOUS (1002, "признак автономного режима", BYTE),
    AUTO_NUMBER (1036, "номер автомата", STRING),
    BSO (1110, "признак АС БСО", BYTE),
    SERVICE (1109, "признак расчетов за услуги", BYTE),
    INTERNET (1108, "признак ККТ для расчетов только в Интернет", BYTE),
    ORGANIZATION_NAME (1048, "наименование пользователя", STRING),
    PAYMENT_ADDRESS (1009, "адрес расчетов", STRING),
    PAYMENT_PLACE_ADDRESS (1187, "место расчетов", STRING),
    AGENT (1057, "признак агента", BYTE),
    FNS_SITE_ADDRESS (1060, "адрес сайта ФНС", STRING),
    GAMBLING (1193, "признак проведения азартных игр", BYTE),
    LOTTERY (1126, "признак проведения лотереи", BYTE),

    KKT_FACTORY_NUMBER (1013, "Заводской номер ККТ", STRING),
    KKT_REG_NUMBER (1037, "Заводской номер ККТ длинна 20", STRING),
    CASHIER (1021, "Кассир", STRING),
    CASHIER_INN (1203, "ИНН Кассира", STRING),
    FFD_VERSION (1209, "Версия ФФД", BYTE),
    OFD_INN (1017, "ИНН ОФД", STRING),
    /**
     * VAT_SYSTEMS (1062) and VAT_SYSTEM (1055) are separate tags with different codes despite
     * their near-identical names. No two constants share a code.
     */
    VAT_SYSTEM (1055, "Система налогооблажения в чеке", BYTE);

    private int code;
    /**
     * Human-readable Russian label. No getter reads it; only toString does.
     */
    private String name;
    private AtolFnTagType type;

    AtolFnTag(int code, String name, AtolFnTagType type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public int getCode() {
        return this.code;
    }

    public AtolFnTagType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Appends super.toString(), which for an enum is the constant name, so the result ends in
        // something like "} VAT_SYSTEMS".
        return "AtolFnTag{" +
                "code=" + code +
                ", name='" + name + '\'' +
                ", type=" + type +
                "} " + super.toString();
    }
}
