/*
 * Maps the device's numeric submode codes 0 through 5 to Russian descriptions of paper presence
 * and print phase, and offers a static lookup from a code to its text.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

import java.util.HashMap;
import java.util.Map;

public enum SubmodeKkt {
    S0(0, "Бумага есть – ККТ не в фазе печати операции – может принимать от хоста команды, связанные с печатью на том документе, датчик которого сообщает о наличии бумаги"),
    S1(1, "Пассивное отсутствие бумаги – ККТ не в фазе печати операции – не принимает от хоста команды, связанные с печатью на том документе, датчик которого сообщает об отсутствии бумаги"),
    S2(2, "Активное отсутствие бумаги – ККТ в фазе печати операции – принимает только команды, не связанные с печатью. Переход из этого подрежима только в подрежим 3"),
    S3(3, "После активного отсутствия бумаги – ККТ ждет команду продолжения печати. Кроме этого принимает команды, не связанные с печатью"),
    S4(4, "Фаза печати операции полных фискальных отчетов 1 – ККТ не принимает от хостакоманды, связанные с печатью, кроме команды прерывания печати"),
    S5(5, "Фаза печати операции – ККТ не принимает от хоста команды, связанные с печатью");

    public final long code;
    public final String desc;

    SubmodeKkt(long code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Keyed by each constant's code boxed as a Long; the codes are distinct, so no description
     * overwrites another.
     */
    private static Map<Long, String> map = new HashMap<>();

    static {
        // The map field initializer comes before this block in source order, so map is already
        // non-null when the loop fills it from values().
        for (SubmodeKkt sb : SubmodeKkt.values()) {
            map.put(sb.code, sb.desc);
        }
    }

    /**
     * The long argument is autoboxed to Long for the lookup; a code with no constant, for example
     * 7, returns null instead of throwing.
     */
    public static String getStringValue(long index) {
        return map.get(index);
    }
}
