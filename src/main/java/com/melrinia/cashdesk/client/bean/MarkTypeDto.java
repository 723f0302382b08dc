/*
 * Lists marking categories, each with an int code and a Russian description; fromCode resolves a
 * code through EnumUtils over values(), and getFnCode maps a category to a second code.
 */
package com.melrinia.cashdesk.client.bean;

public enum MarkTypeDto implements EnumCodeDescription {
    UNKNOWN(0, "Нет"),
    ALCOHOL(1, "Алкоголь"),
    TOBACCO(2, "Табак"),
    SHOES(3, "Обувь"),
    PPE(4, "СИЗ"),
    PERFUME(5, "Парфюмерия"),
    OTHER(6, "Другое");

    private int code;
    private String description;

    MarkTypeDto(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static MarkTypeDto fromCode(int code) {
        return EnumUtils.fromCode(code, values());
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
     * Returns 5 for TOBACCO, 0x1520 for OTHER, SHOES and PERFUME, and null for UNKNOWN, ALCOHOL
     * and PPE, so callers must handle a null Integer.
     */
    public Integer getFnCode() {
        switch (this) {
            case TOBACCO:
                return 5;
            case OTHER:
            case SHOES:
            case PERFUME:
                return 0x1520;
            default:
                return null;
        }
    }
}
