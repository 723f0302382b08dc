package com.melrinia.cashdesk.android.core

/**
 * Tells payment terminal drivers apart by the artifact id of their plugin
 * ("com.melrinia.cashdesk.desktop.plugin.terminal.<name>").
 */
object TerminalUtils {

    private const val PREFIX = "com.melrinia.cashdesk.desktop.plugin.terminal."

    private const val DIRECT_POS = PREFIX + "direct_pos"
    private const val EXTERNAL = PREFIX + "external"
    private const val GALTATRA_RPC = PREFIX + "galtatra_rpc"
    private const val IBANK_SBP = PREFIX + "ibank_sbp"
    private const val NSPK_SBP = PREFIX + "nspk_sbp"
    private const val OTKRITIE_SBP = PREFIX + "otkritie_sbp"
    private const val PAY_ME = PREFIX + "pay_me"
    private const val PBF = PREFIX + "pbf"
    private const val RAIFFEISEN_SBP = PREFIX + "raiffeisen_sbp"
    private const val RAZVITIE_SBP = PREFIX + "razvitie_sbp"
    private const val SBERBANK_SBP = PREFIX + "sberbank_qr_2"
    private const val SBERBANK_USB = PREFIX + "sberbank_usb"
    private const val SMART_SKY = PREFIX + "smart_sky"
    private const val SOLAR = PREFIX + "solar"
    private const val VALVOTRA = PREFIX + "valvotra"

    /** Terminals that take payment by a QR code of the fast payment system, without a card reader. */
    private val SBP = setOf(IBANK_SBP, NSPK_SBP, OTKRITIE_SBP, RAIFFEISEN_SBP, RAZVITIE_SBP, SBERBANK_SBP)

    /**
     * Values of the SBP Sberbank terminal's "payment_type_choice" setting that the cashier can pick
     * when the setting says to choose at payment time.
     */
    private val PAYMENT_TYPES_SBER_SBP = listOf("СБП", "SberPay")

    /**
     * Packages of the ЭТОП cash app (the namespace of its client library): when one is installed,
     * the main screen starts the library's client.
     */
    @JvmField
    val matopPackeges: List<String> = listOf("com.technomos.toph")

    @JvmStatic
    fun getPaymentTypesSberSbp(): List<String> = PAYMENT_TYPES_SBER_SBP

    @JvmStatic
    fun isDirectPos(artifactId: String?): Boolean = artifactId == DIRECT_POS

    @JvmStatic
    fun isExternalProvider(artifactId: String?): Boolean = artifactId == EXTERNAL

    @JvmStatic
    fun isGaltatraRpc(artifactId: String?): Boolean = artifactId == GALTATRA_RPC

    @JvmStatic
    fun isNspkSbp(artifactId: String?): Boolean = artifactId == NSPK_SBP

    @JvmStatic
    fun isPayMeSoftpos(artifactId: String?): Boolean = artifactId == PAY_ME

    @JvmStatic
    fun isPbf(artifactId: String?): Boolean = artifactId == PBF

    @JvmStatic
    fun isRaiffeisenSbp(artifactId: String?): Boolean = artifactId == RAIFFEISEN_SBP

    @JvmStatic
    fun isSberbankSbp(artifactId: String?): Boolean = artifactId == SBERBANK_SBP

    @JvmStatic
    fun isSberbankUsb(artifactId: String?): Boolean = artifactId == SBERBANK_USB

    @JvmStatic
    fun isSmartSky(artifactId: String?): Boolean = artifactId == SMART_SKY

    @JvmStatic
    fun isSolar(artifactId: String?): Boolean = artifactId == SOLAR

    @JvmStatic
    fun isValvotra(artifactId: String?): Boolean = artifactId == VALVOTRA

    /** A fast-payment-system terminal or the external provider: neither reads cards at the desk. */
    @JvmStatic
    fun isSbpAndExternal(artifactId: String?): Boolean = artifactId in SBP || artifactId == EXTERNAL
}
