package com.melrinia.cashdesk.android.core.scale

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver

/**
 * A scales driver plugin, found with java.util.ServiceLoader.
 */
interface ScaleInterface : DeviceDriver {

    /** Opens the scales; throws when they cannot be reached. */
    fun connect(context: Context, settings: ScaleSettings)

    fun disconnect()

    /** Asks the scales for the weight on the pan; [weight] gets it in kilograms. */
    fun requestWeight(weight: (Double) -> Unit)

    /** Asks for one weight as a check of the connection; [onChecked] runs once it arrived. */
    fun testScales(context: Context, onChecked: () -> Unit)
}
