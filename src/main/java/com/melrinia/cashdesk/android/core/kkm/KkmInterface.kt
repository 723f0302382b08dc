package com.melrinia.cashdesk.android.core.kkm

import android.content.Context
import android.graphics.Bitmap
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState

/**
 * A fiscal register (KKM) driver plugin, found with java.util.ServiceLoader. KkmService connects
 * one instance with the stored device setting and hands it to the actions it executes.
 */
interface KkmInterface : DeviceDriver {

    /** Opens the device with the stored setting; throws when the device cannot be reached. */
    fun connect(context: Context, setting: DeviceSetting)

    /** Releases the device; the instance may be connected again. */
    fun disconnect()

    fun isConnected(): Boolean

    /** Shift state as the device reports it. */
    fun collectKkmState(): KkmCurrentState

    /** The logo the device prints on receipts, or null when it has none. */
    fun logo(): Bitmap?

    /** Characters per receipt line. */
    fun getWidthReceipt(): Int

    /** False for registers that fiscalize without a printer (cloud fiscalization). */
    fun canPrint(): Boolean
}
