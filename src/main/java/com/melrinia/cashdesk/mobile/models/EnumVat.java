/*
 * Lists VAT rates, each with a display name, a numeric rate and a string index, with a lookup by
 * each of the three. VAT_NOT has no numeric rate, and the fraction variants store 110 and 120 as
 * their value.
 */
package com.melrinia.cashdesk.mobile.models;

import java.math.BigDecimal;

public enum EnumVat {
    VAT_NOT("НДС не облагается", null, "1"),
    VAT_0("НДС 0%", BigDecimal.ZERO, "2"),
    VAT_10("НДС 10%", new BigDecimal(10), "3"),
    VAT_110("НДС 10/110", new BigDecimal(110), "4"),
    VAT_20("НДС 20%", new BigDecimal(20), "5"),
    VAT_120("НДС 20/120", new BigDecimal(120), "6");

    String name;
    BigDecimal value;
    String arrayIndex;

    EnumVat(String name, BigDecimal value, String arrayIndex) {
        this.name = name;
        this.value = value;
        this.arrayIndex = arrayIndex;
    }

    /**
     * The stored index is on the left side of equals, so a null argument returns null instead of
     * throwing.
     */
    public static EnumVat findFromIndex(String arrayIndex) {
        for (EnumVat enumVat : values()) {
            if (enumVat.arrayIndex.equals(arrayIndex)) {
                return enumVat;
            }
        }
        return null;
    }

    public static EnumVat findFromName(String name) {
        if (name == null)
            return null;
        for (EnumVat enumVat : values()) {
            if (enumVat.name.equals(name)) {
                return enumVat;
            }
        }
        return null;
    }

    /**
     * Null means no VAT and maps to VAT_NOT. Otherwise only whole-number rates match: 20 gives
     * VAT_20, 120 gives VAT_120 and 18 gives null.
     */
    public static EnumVat findFromValue(Long value) {
        if (value == null) {
            return EnumVat.VAT_NOT;
        }
        for (EnumVat enumVat : values()) {
            if (enumVat.value != null && enumVat.value.longValue() == value) {
                return enumVat;
            }
        }
        return null;
    }

    public static EnumVat findFromValue(BigDecimal value) {
        if (value == null) return VAT_NOT;
        // longValue() drops the fraction, so 10.5 is looked up as 10 and returns VAT_10.
        return findFromValue(Long.valueOf(value.longValue()));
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
