/*
 * Collects receipt lines produced by template scripts. TemplateEngine exposes every public method
 * marked with TemplateMethod as a global function, and each call appends text, barcode, QR or
 * image lines to an internal list in call order. Size, style, alignment and date format are
 * mutable state: setters change it and later calls read it, so the order of calls in a script
 * matters. setPictures must run before the script so that image() can find pictures by filename.
 * build() hands over the collected lines and restores the formatting defaults.
 */
package com.melrinia.cashdesk.android.core.beans.template

import android.os.Build

import androidx.annotation.RequiresApi

import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.utils.PriceFormat

import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

class TemplatePrinterHelper {

    /**
     * The map is keyed by picture filename for lookup in image().
     */
    private var pictureMap = mutableMapOf<String, ByteArray>()
    private var lines: MutableList<Line> = mutableListOf()

    /**
     * These settings apply only to lines added after a setter runs, and lines already added keep
     * their own parts.
     */
    private var size: TextSize = TextSize.SMALL
    private var style: TextStyle = TextStyle.NORMAL
    private var alignment: TextAlignment = TextAlignment.LEFT

    private var dateFormat: String = "dd-MM-yyyy"

    fun setPictures(pictures: List<ReceiptTemplatePicture>) {
        pictureMap = mutableMapOf()
        for (picture in pictures) {
            // A null filename or picture throws through !!, and a duplicate filename keeps the
            // last picture.
            pictureMap[picture.filename!!] = picture.picture!!
        }
    }

    private fun barcode(value: String, alignmentName: String?, type: BarcodeType){
        // A given alignment name must match a TextAlignment constant exactly, or valueOf throws. A
        // null name falls back to the current alignment.
        lines.add(BarcodeLine(value, type, alignment = alignmentName?.let { TextAlignment.valueOf(it) } ?: alignment))
    }

    /**
     * also returns the filled list before a fresh one replaces it, so the caller owns the result.
     * reset() restores the formatting defaults, but pictureMap is kept.
     */
    fun build(): List<Line> = lines.also {
        lines = mutableListOf()
        reset()
    }

    // Methods

    @TemplateMethod
    fun code128(value: String, alignment: String?) {
        barcode(value, alignment, BarcodeType.CODE128)
    }

    @TemplateMethod
    fun ean13(value: String, alignment: String?) {
        barcode(value, alignment, BarcodeType.EAN13)
    }

    @TemplateMethod
    fun ean8(value: String, alignment: String?) {
        barcode(value, alignment, BarcodeType.EAN8)
    }

    /**
     * The input must be yyyy-MM-dd followed by a literal Z, and it is printed with the current
     * dateFormat, which defaults to dd-MM-yyyy. Input that does not parse throws.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @TemplateMethod
    fun formatDate(timeString: String): String =
        LocalDate.parse(timeString, DateTimeFormatter.ofPattern("yyyy-MM-dd'Z'")).format(
            DateTimeFormatter.ofPattern(dateFormat))

    /**
     * For example, [{value:"a"},{value:2},{value:"b"}] gives "a, b": elements that are not objects
     * and values that are not strings are skipped. A null array or an empty result gives "-".
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @TemplateMethod
    fun formatFeatures(features: NativeArray?): String =
        (features?.toList()?.filterIsInstance<NativeObject>()?.map { it["value"] }?.filterIsInstance<String>()?.joinToString(", "))?.takeIf { it.isNotEmpty() } ?: "-"

    /**
     * A null price gives "-". Any other string must parse as a BigDecimal, and the formatted price
     * gets a fixed suffix.
     */
    @TemplateMethod
    fun formatPrice(price: String?): String =
        price?.let { PriceFormat.formatPrice(BigDecimal(it)) + " \u0420" } ?: "-"

    @TemplateMethod
    fun image(filename: String?, alignment: String?) {
        // The parameter shadows the field, which is why the fallback reads this.alignment.
        val imageAlignment = alignment?.let { TextAlignment.valueOf(it) } ?: this.alignment
        val picture: ByteArray? = filename?.let { pictureMap[it] }

        // A null filename or an unknown filename prints an empty text line through feed() instead
        // of an image.
        if (picture != null) {
            lines.add(ImageLine(picture, alignment = imageAlignment))
        }
        else feed()
    }

    @TemplateMethod
    fun lr(left: Any?, right: Any?) {
        // Both sides go on one line with the current size and style, and a null side prints "-".
        lines.add(TextLine(
            left = TextPart(left?.toString() ?: "-", size, style),
            right = TextPart(right?.toString() ?: "-", size, style)
        ))
    }

    @TemplateMethod
    fun qrCode(value: String, alignment: String?) {
        barcode(value, alignment, BarcodeType.QR)
    }

    @TemplateMethod
    fun reset() {
        // reset() leaves the collected lines and pictures untouched.
        size = TextSize.SMALL
        style = TextStyle.NORMAL
        alignment = TextAlignment.LEFT
        dateFormat = "dd-MM-yyyy"
    }

    @TemplateMethod
    fun setAlignment(alignment: String) {
        // setAlignment, setSize and setStyle all use valueOf, which throws on any name that is not
        // an exact constant name.
        this.alignment = TextAlignment.valueOf(alignment)
    }

    @TemplateMethod
    fun setDateFormat(dateFormat: String) {
        this.dateFormat = dateFormat
    }

    @TemplateMethod
    fun setSize(size: String) {
        this.size = TextSize.valueOf(size)
    }

    @TemplateMethod
    fun setStyle(style: String) {
        this.style = TextStyle.valueOf(style)
    }

    @TemplateMethod
    fun text(text: String?, alignment: String?) {
        // Only the slot that matches the alignment gets text. For example, "CENTER" fills center
        // and leaves left and right null.
        val a = alignment?.let { TextAlignment.valueOf(it) } ?: this.alignment

        val textLine = TextLine(
            left = if (a == TextAlignment.LEFT) TextPart(text ?: "-", size, style) else null,
            center = if (a == TextAlignment.CENTER) TextPart(text ?: "-", size, style) else null,
            right = if (a == TextAlignment.RIGHT) TextPart(text ?: "-", size, style) else null,
        )

        lines.add(textLine)
    }

    /**
     * feed() prints an empty text line at the current alignment by passing that alignment's name
     * back through text().
     */
    @TemplateMethod
    fun feed() = text("", alignment.name)
}
