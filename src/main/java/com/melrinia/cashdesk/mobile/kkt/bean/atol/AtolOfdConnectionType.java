/*
 * Lists the ways the device can reach the receiving server, each with a stored code and a display
 * label, and resolves codes back to constants with CodeLookup.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.atol;

import com.melrinia.cashdesk.mobile.common.DescribedItem;
import com.melrinia.cashdesk.mobile.utils.code.CodeLookup;
import com.melrinia.cashdesk.mobile.utils.code.CodedItem;

public enum AtolOfdConnectionType implements DescribedItem, CodedItem {
    /**
     * Its code equals AtolOldSettings.SETTING_PORT_NONE.
     */
    NONE("NONE", "Нет"),
    USB("USB", "USB"),
    BLUETOOTH("BLUETOOTH", "Bluetooth"),
    /**
     * Unlike the other constants, its code is a digit string, so a stored value of "2" resolves to
     * EOT.
     */
    EOT("2", "EthernetOverTransport"),
    /**
     * Its code equals AtolOldSettings.SETTING_PORT_PROTO.
     */
    PROTO("PROTO", "PROTO");

    private String code;
    private String description;

    AtolOfdConnectionType(String code, String description) {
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

    public static AtolOfdConnectionType findByCode(String code) {
        return CodeLookup.find(AtolOfdConnectionType.values(), code);
    }
}
