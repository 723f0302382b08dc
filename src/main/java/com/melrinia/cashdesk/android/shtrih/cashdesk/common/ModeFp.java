/*
 * Pairs numeric FP mode codes with Russian descriptions, and builds a static map from all
 * constants so that a raw code can be turned into its description.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

import java.util.HashMap;
import java.util.Map;

public enum ModeFp {
    M1(0x01, "Выдача данных оперативной памяти ФП"),
    M2(0x02, "Выдача данных накопителя ФП"),
    M3(0x03, "Выдача данных полного фискального отчета"),
    M4(0x04, "Нормальное состояние ФП"),
    M5(0x05, "Выдача данных памяти программ ФП"),
    M9(0x09, "Начальная инициализация ОЗУ ФП (тех. обнуление");

    /**
     * Filled in the static block below once all constants exist, with one entry per constant keyed
     * by its code.
     */
    private static Map<Long, String> map = new HashMap<Long, String>();

    static {
        for (ModeFp t : ModeFp.values()) {
            map.put(t.code, t.desc);
        }
    }

    public final long code;
    public final String desc;

    private ModeFp(long code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The long argument is boxed to Long for the lookup, and a code with no constant, such as
     * 0x06, yields null.
     */
    public static String getStringValue(long fpCode) {
        return map.get(fpCode);
    }
}
