/*
 * Maps card payment providers to integer codes taken from CardProviderDtoType and to Android
 * string resource ids for their labels. fromCode turns a stored code back into a constant.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.client.bean.CardProviderDtoType;
import com.melrinia.cashdesk.mobile.orders.R;

public enum CardPaySystemType {
    /**
     * NONE has its own code -1 instead of one taken from CardProviderDtoType, and fromCode returns
     * it for any code that no constant matches.
     */
    NONE(-1, R.string.cardps_none),
    PAY_ME(CardProviderDtoType.PAY_ME.code, R.string.cardps_payme),
    IBOX_PRO(CardProviderDtoType.IBOX_PRO.code, R.string.iboxpro),
    GALTATRA(CardProviderDtoType.GALTATRA.code, R.string.galtatra),
    DATAPHONE(CardProviderDtoType.DATAPHONE.code, R.string.dataphone),
    SBERBANK(CardProviderDtoType.SBERBANK.code, R.string.sberbank),
    INGENICO(CardProviderDtoType.INGENICO.code, R.string.ingenico),
    AZUR(CardProviderDtoType.AZUR.code, R.string.kkt_type_azur),
    MERCURIUS(CardProviderDtoType.MERCURIUS.code, R.string.mercurius),
    RAIFFEISEN(CardProviderDtoType.RAIFFEISEN.code, R.string.raiffeisen),
    SKY_TECH(CardProviderDtoType.SKY_TECH.code, R.string.sky_tech),
    SOLAR(CardProviderDtoType.SOLAR.code, R.string.solar),
    IBANK_SBP(CardProviderDtoType.IBANK_SBP.code, R.string.ibank_sbp)
    ;

    public final int code;
    public final int resId;

    CardPaySystemType(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose code is equal, so
     * if two providers shared a code only the earlier one could be reached. Never returns null.
     */
    public static CardPaySystemType fromCode(int code) {
        for (CardPaySystemType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return CardPaySystemType.NONE;
    }
}
