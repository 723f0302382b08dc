package com.melrinia.cashdesk.android.core.utils

import android.content.Context
import android.os.Build
import android.util.TypedValue
import java.util.Locale

/**
 * Which kind of device the app runs on. Smart terminals with a built-in fiscal register or card
 * reader report their kind in the manufacturer, brand or model name of the build.
 */
object BuildUtils {

    private const val PLUGIN_PREFIX = "com.melrinia.cashdesk.desktop.plugin.kkm."

    private fun deviceNames(): String =
        listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.PRODUCT, Build.DEVICE)
            .filterNotNull()
            .joinToString(" ")
            .lowercase(Locale.ROOT)

    private fun deviceIs(vararg names: String): Boolean {
        val device = deviceNames()
        return names.any { device.contains(it.lowercase(Locale.ROOT)) }
    }

    @JvmStatic
    fun isMspos(): Boolean = deviceIs("mspos")

    @JvmStatic
    fun isShtrich(): Boolean = deviceIs("shtrih", "shtrich")

    @JvmStatic
    fun isPayMob(): Boolean = deviceIs("paymob")

    @JvmStatic
    fun isPaymob(): Boolean = isPayMob()

    @JvmStatic
    fun isSalut(): Boolean = deviceIs("salut")

    @JvmStatic
    fun isArmax(): Boolean = deviceIs("armax")

    @JvmStatic
    fun isAzurPos(): Boolean = deviceIs("azurpos", "azur")

    @JvmStatic
    fun isMercSmartPos(): Boolean = deviceIs("mercurius", "merc")

    @JvmStatic
    fun isK9(): Boolean = deviceIs("k9")

    @JvmStatic
    fun isNew9830(): Boolean = deviceIs("9830")

    /** Any smart terminal the app drives its built-in devices on. */
    @JvmStatic
    fun isPos(): Boolean =
        isMspos() || isShtrich() || isPayMob() || isSalut() || isArmax() || isAzurPos() || isMercSmartPos() || isK9()

    /** Whether a register's model name is a Sigma one. */
    @JvmStatic
    fun isSigma(model: String): Boolean = model.lowercase(Locale.ROOT).contains("sigma")

    /** The artifact id the Sigma register's driver is stored under. */
    @JvmStatic
    fun sigmaArtifactId(): String = PLUGIN_PREFIX + "sigma"

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
