/*
 * Pairs numeric KKT mode codes with Russian descriptions, plus a static lookup from a raw code to
 * its description. The low nibble holds the main mode and the high nibble a sub-state within it.
 * Modes 8, 13 and 14 have several constants: for example, 0x08, 0x18 and 0x28 are all mode 8, with
 * sub-states 0, 1 and 2. The lookup matches the whole value, so a caller must pass the full code,
 * including the sub-state nibble.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

import java.util.HashMap;
import java.util.Map;

public enum ModeKkt {
    M01(0x01, "Выдача данных"),
    M02(0x02, "Открытая смена, 24 часа не кончились"),
    M03(0x03, "Открытая смена, 24 часа кончились"),
    M04(0x04, "Закрытая смена"),
    M05(0x05, "Блокировка по неправильному паролю налогового инспектора"),
    M06(0x06, "Ожидание подтверждения ввода даты"),
    M07(0x07, "Разрешение изменения положения десятичной точки"),
    /**
     * Constant names append the sub-state digit to the mode number, so M081 is mode 8, sub-state
     * 1, code 0x18.
     */
    M080(0x08, "Открытый документ: Продажа"),
    M081(0x18, "Открытый документ: Покупка"),
    M082(0x28, "Открытый документ: Возврат продажи"),
    M083(0x38, "Открытый документ: Возврат покупки"),
    M084(0x48, "Открытый документ: Нефискальный"),
    M09(0x09, "Режим разрешения технологического обнуления (в этот режим ККМ переходит по включению питания, если некорректна информация в энергонезависимом ОЗУ ККМ)"),
    M10(0x0A, "Тестовый прогон"),
    M11(0x0B, "Печать полного фискального отчета"),
    M12(0x0C, "Печать отчёта ЭКЛЗ"),
    M130(0x0D, "Работа с фискальным подкладным документом: Продажа (открыт)"),
    M131(0x1D, "Работа с фискальным подкладным документом: Покупка (открыт)"),
    M132(0x2D, "Работа с фискальным подкладным документом: Возврат продажи (открыт)"),
    M133(0x3D, "Работа с фискальным подкладным документом: Возврат покупки (открыт)"),
    M140(0x0E, "Печать подкладного документа Ожидание загрузки"),
    M141(0x1E, "Печать подкладного документа Загрузка и позиционирование"),
    M142(0x2E, "Печать подкладного документа Позиционирование"),
    M143(0x3E, "Печать подкладного документа Печать"),
    M144(0x4E, "Печать подкладного документа Печать закончена"),
    M145(0x5E, "Печать подкладного документа Выброс документа"),
    M146(0x6E, "Печать подкладного документа Ожидание извлечения"),
    M15(0x0F, "Фискальный подкладной документ сформирован");

    /**
     * Built once when the enum loads, and since no two constants share a code, each constant gets
     * its own entry.
     */
    private static Map<Long, String> map = new HashMap<Long, String>();

    static {
        for (ModeKkt t : ModeKkt.values()) {
            map.put(t.code, t.desc);
        }
    }

    public final long code;
    public final String desc;

    private ModeKkt(long code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for a code with no constant, for instance 0x10, or 0x58, which would be mode 8
     * with sub-state 5.
     */
    public static String getStringValue(long kktCode) {
        return map.get(kktCode);
    }
}
