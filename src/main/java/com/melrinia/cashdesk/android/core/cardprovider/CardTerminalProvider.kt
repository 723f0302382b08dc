package com.melrinia.cashdesk.android.core.cardprovider

/**
 * The bank or payment service behind a card terminal: [code] as stored by the legacy database and
 * the server, [description] as shown in the bank list (null for the entries that are not offered
 * there).
 */
enum class CardTerminalProvider(val code: Int, val description: String?) {
    NONE(0, null),
    SBERBANK(1, "Сбербанк"),
    INGENICO(2, "Ingenico"),
    IBOX_PRO(3, "iBox"),
    PAY_ME(4, "PayMe"),
    AZUR(5, "Azur"),
    DATAPHONE(6, "Dataphone"),
    GALTATRA(7, "Galtatra"),
    MERCURIUS(8, "Mercurius"),
    RAIFFEISEN(9, "Райффайзенбанк"),
    NSPK(10, "СБП НСПК"),
    IBANK_SBP(11, "СБП iBank"),
    OTKRITIE_SBP(12, "СБП Открытие"),
    RAZVITIE_SBP(13, "СБП Развитие"),
    ARIA(14, "Aria"),
    ATOL_60(15, "АТОЛ 60"),
    PAYMOB(16, "Paymob"),
    PBF(17, "PBF"),
    SKY_TECH(18, "SkyTech"),
    SOLAR(19, "Solar"),
    TAPONPHONE(20, "Tap on Phone"),
    UCS(21, "UCS"),
    VALVOTRA(22, "Valvotra"),
    UNKNOWN(-1, null);

    companion object {
        /** The provider stored under [code]; UNKNOWN for a code no provider has. */
        @JvmStatic
        fun fromCode(code: Int?): CardTerminalProvider = values().firstOrNull { it.code == code } ?: UNKNOWN

        /** The provider whose constant name or description is [name]; UNKNOWN when none matches. */
        @JvmStatic
        fun fromName(name: String?): CardTerminalProvider =
            values().firstOrNull { it.name == name } ?: values().firstOrNull { it.description != null && it.description == name }
            ?: UNKNOWN
    }
}
