package com.melrinia.cashdesk.android.activity.main

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The scan-feedback vibration: no delay, then 300 ms of vibration, played once.
 */
object MainVibrationPattern {
    private val timings = longArrayOf(0, 300)

    @RequiresApi(Build.VERSION_CODES.O)
    fun createVibrationEffect(): VibrationEffect {
        // Repeat index -1 plays the pattern once.
        return VibrationEffect.createWaveform(timings, -1)
    }
}
