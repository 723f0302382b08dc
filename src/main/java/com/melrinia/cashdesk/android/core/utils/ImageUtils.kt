package com.melrinia.cashdesk.android.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** Drawable to bitmap conversion. */
object ImageUtils {

    /** A mutable ARGB bitmap of the given size with [drawable] drawn stretched over all of it. */
    @JvmStatic
    fun convertToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
}
