package com.melrinia.cashdesk.android.core.beans

/** A picture printed from its encoded bytes (PNG, JPEG or BMP). */
class ImageLine(
    val picture: ByteArray,
    val alignment: TextAlignment = TextAlignment.CENTER
) : Line()
