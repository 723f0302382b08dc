/*
 * Lists the tax systems, each with a display abbreviation and an integer code. Implementing
 * EnumCodeDescription lets the shared EnumUtils lookup map a code back to a constant.
 * getValueForKkt turns the code into a single-bit flag.
 */
package com.melrinia.cashdesk.client.bean;

public enum TaxSystemCodeDto implements EnumCodeDescription {
    COMMON("ОСН", 0),
    SIMPLIFIED("УСН доход", 1),
    SIMPLIFIED_WITH_EXPENSE("УСН доход-расход", 2),
    ENVD("ЕНВД", 3),
    COMMON_AGRICULTURAL("ЕСХН", 4),
    PATENT("ПСН", 5);

    private static final String ERR_MSG_TYPE = "системы налогообложения";

    private final String description;
    private final int code;

    TaxSystemCodeDto(String description, int code) {
        this.description = description;
        this.code = code;
    }

    /**
     * Delegates to EnumUtils.fromCode with all constants, passing ERR_MSG_TYPE along for the
     * lookup's message.
     */
    public static TaxSystemCodeDto fromCode(Integer integer) {
        return EnumUtils.fromCode(integer, values(), ERR_MSG_TYPE);
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * Each code becomes one bit: COMMON (0) gives 1, SIMPLIFIED_WITH_EXPENSE (2) gives 4 and
     * PATENT (5) gives 32. Because each system maps to a distinct bit, several can be combined
     * into one mask with OR.
     */
    public int getValueForKkt() {
        if (this.code == -1) {
            throw new IllegalArgumentException("Код системы налогообложения не определен");
        }
        return 1 << this.code;
    }
}
