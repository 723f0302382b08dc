/*
 * Pairs each supported cash register model with a short numeric code string and a readable name,
 * both fixed per constant and exposed through plain getters. In the shown list no two constants
 * share a code, so a code picks out at most one model.
 */
package com.melrinia.cashdesk.android.atol.beans;

import org.jetbrains.annotations.NotNull;

public enum AtolModel {

    ATOL_1F("93", "АТОЛ 1Ф"),
    ATOL_11F("67", "АТОЛ 11Ф"),
    ATOL_15F("78", "АТОЛ 15Ф"),
    ATOL_20F("81", "АТОЛ 20Ф"),
    ATOL_22F("63", "АТОЛ 22Ф"),
    ATOL_25F("57", "АТОЛ 25Ф"),
    ATOL_27F("87", "АТОЛ 27Ф"),
    ATOL_30F("61", "АТОЛ 30Ф"),
    /**
     * The last character of this name is the escape for a Latin C, so it differs from a Cyrillic С
     * typed in the same spot.
     */
    ATOL_42FS("77", "АТОЛ 42Ф\u0043"),
    ATOL_50F("80", "АТОЛ 50Ф"),
    ATOL_52F("64", "АТОЛ 52Ф"),
    ATOL_55F("62", "АТОЛ 55Ф"),
    ATOL_77F("69", "АТОЛ 77Ф"),
    ATOL_90F("72", "АТОЛ 90Ф"),
    ATOL_91F("82", "АТОЛ 91Ф"),
    ATOL_92F("84", "АТОЛ 92Ф"),
    /**
     * The constant name and its description do not match in form; only the strings passed here are
     * returned by the getters.
     */
    ATOL_150F("86", "АТОЛ Sigma 10"),
    ATOL_SIGMA_7F("90", "АТОЛ Sigma 7Ф"),
    ATOL_SIGMA_8F("91", "АТОЛ Sigma 8Ф"),
    ATOL_FPRINT_02K("30", "FPrint-02К"),
    ATOL_FPRINT_03K("31", "FPrint-03К"),
    ATOL_FPRINT_88K("32", "FPrint-88К"),
    ATOL_FPRINT_5200K("35", "FPrint-5200К"),
    ATOL_FPRINT_55PTK("47", "FPrint-55ПТК"),
    ATOL_FPRINT_11PTK("51", "FPrint-11ПТК"),
    ATOL_FPRINT_22PTK("52", "FPrint-22ПТК"),
    ATOL_FPRINT_77PTK("53", "FPrint-77ПТК"),
    ATOL_FPRINTPAY_01PTK("54", "FPrintPay-01ПТК"),
    ATOL_FPRINT_30ENVD("73", "FPrint-30ЕНВД");

    private final @NotNull String code;
    private final @NotNull String description;

    /**
     * Enum constructors are called once per constant, so code and description never change after
     * class loading.
     */
    AtolModel(String code, String description){
        this.code = code;
        this.description = description;
    }

    public @NotNull String getCode(){
        return code;
    }

    public @NotNull String getDescription(){
        return description;
    }
}
