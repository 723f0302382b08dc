/*
 * Maps protocol choices to digit-string codes and labels for storage and display, and resolves a
 * stored code through CodeLookup.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.atol;

import com.melrinia.cashdesk.mobile.common.DescribedItem;
import com.melrinia.cashdesk.mobile.utils.code.CodeLookup;
import com.melrinia.cashdesk.mobile.utils.code.CodedItem;

public enum AtolProtocolType implements DescribedItem, CodedItem {
    /**
     * The default uses code "0", so a stored "0" resolves here.
     */
    DEFAULT("0", "По умолчанию"),
    ATOL_2("1", "АТОЛ 2"),
    ATOL_3("2", "АТОЛ 3");


    private String code;
    private String description;

    AtolProtocolType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Matches on the string form, so a numeric protocol value must be turned into "0", "1" or "2"
     * before lookup.
     */
    public static AtolProtocolType findByCode(String code) {
        return CodeLookup.find(AtolProtocolType.values(), code);
    }
}
