/*
 * Lists VAT rates, each with a display name, a numeric rate and a string index, and offers lookups
 * by each of these keys. Every lookup scans values() in declaration order, returns the first
 * match, and returns null when nothing matches.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigDecimal;

public enum EnumVat {

    WITHOUT_VAT ("НДС не облагается", null, "1"),
    VAT_0 ("НДС 0%", BigDecimal.ZERO, "2"),
    /**
     * The 10/110 and 20/120 rows keep 110 and 120 as their value, so value lookups tell them apart
     * from 10 and 20.
     */
    VAT_10 ("НДС 10%", new BigDecimal(10), "3"),
    VAT_110 ("НДС 10/110", new BigDecimal(110), "4"),
    VAT_20 ("НДС 20%", new BigDecimal(20), "5"),
    VAT_120 ("НДС 20/120", new BigDecimal(120), "6");

    String name;
    BigDecimal value;
    String arrayIndex;

    EnumVat(String name, BigDecimal value, String arrayIndex) {
        this.name = name;
        this.value = value;
        this.arrayIndex = arrayIndex;
    }

    /**
     * Matching calls arrayIndex.equals(index), so a null index finds nothing and returns null.
     */
    public static EnumVat findFromIndex(String index) {
        for (EnumVat item : EnumVat.values()) {
            if (item.arrayIndex.equals(index)) {
                return item;
            }
        }
        return null;
    }

    public static EnumVat findFromName(String name) {
        if (name == null) {
            return null;
        }
        for (EnumVat item : EnumVat.values()) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Возвращает элемент enum'a по его значению
     * если значение не найдено, возвращается null
     *
     * @param value значение enum'a
     * @return элемент
     */
    public static EnumVat findFromValue(Long value) {
        // Null maps to WITHOUT_VAT, the only entry whose value is null; the loop itself skips that
        // entry.
        if (value == null) {
            return EnumVat.WITHOUT_VAT;
        }
        for (EnumVat item : EnumVat.values()) {
            if (item.value != null && item.value.longValue() == value.longValue()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Возвращает элемент enum'a по его значению
     * если значение не найдено, возвращается null
     *
     * @param value значение enum'a
     * @return элемент
     */
    public static EnumVat findFromValue(BigDecimal value) {
        if (value == null) {
            return EnumVat.WITHOUT_VAT;
        }
        // Compares by longValue, which drops the fraction: 10.9 becomes 10 and yields VAT_10, 0.5
        // becomes 0 and yields VAT_0, while 15 yields null.
        return findFromValue(value.longValue());
    }

    public String getArrayIndex() {
        return arrayIndex;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getValue() {
        return value;
    }
}
