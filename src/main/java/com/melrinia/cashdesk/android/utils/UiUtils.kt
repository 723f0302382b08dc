/*
 * Maps a nullable ReceiptType to the drawable, color, color state list and theme resources that
 * tint the UI for that receipt type. Every mapping uses the same grouping: sale returns and their
 * corrections orange, PURCHASE blue, CORRECTION_PURCHASE red, purchase returns and their
 * corrections green, and any other type or null the accent variant. getAccentColor and
 * getColorStateList both resolve through getColorResId, so changing that mapping changes both.
 */
package com.melrinia.cashdesk.android.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.CORRECTION_PURCHASE
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.CORRECTION_PURCHASE_RETURN
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.CORRECTION_SALE
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.CORRECTION_SALE_RETURN
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.PURCHASE
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.PURCHASE_RETURN
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.SALE
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.SALE_RETURN

object UiUtils {
    @JvmStatic
    fun getButtonFrameDrawable(type: ReceiptType?, context: Context): Drawable? {
        // SALE and CORRECTION_SALE have no case here, so they take the accent frame just as null
        // does.
        val buttonFrameId = when (type) {
            SALE_RETURN,
            CORRECTION_SALE_RETURN -> R.drawable.button_orange_frame_bg
            PURCHASE -> R.drawable.button_blue_frame_bg
            CORRECTION_PURCHASE -> R.drawable.button_red_frame_bg
            PURCHASE_RETURN,
            CORRECTION_PURCHASE_RETURN -> R.drawable.button_green_frame_bg
            else -> R.drawable.button_accent_frame_bg
        }
        return ContextCompat.getDrawable(context, buttonFrameId)
    }

    @JvmStatic
    fun getButtonSelectorDrawable(type: ReceiptType?, context: Context): Drawable? {
        // Selector drawables follow the same colour grouping as the frame mapping, so the two must
        // be kept in step when a ReceiptType is added.
        val buttonSelectorId = when (type) {
            SALE_RETURN,
            CORRECTION_SALE_RETURN -> R.drawable.selector_button_orange
            PURCHASE -> R.drawable.selector_button_blue
            CORRECTION_PURCHASE -> R.drawable.selector_button_red
            PURCHASE_RETURN,
            CORRECTION_PURCHASE_RETURN -> R.drawable.selector_button_green
            else -> R.drawable.selector_button
        }
        return ContextCompat.getDrawable(context, buttonSelectorId)
    }

    @JvmStatic
    fun getButtonTextColorStateList(type: ReceiptType?, context: Context): ColorStateList? {
        // Text colour selectors come from color resources, so the result is a ColorStateList
        // rather than a single colour.
        val buttonTextColorSelectorId = when (type) {
            SALE_RETURN,
            CORRECTION_SALE_RETURN -> R.color.selector_button_text_orange
            PURCHASE -> R.color.selector_button_text_blue
            CORRECTION_PURCHASE -> R.color.selector_button_text_red
            PURCHASE_RETURN,
            CORRECTION_PURCHASE_RETURN -> R.color.selector_button_text_green
            else -> R.color.selector_button_text
        }
        return ContextCompat.getColorStateList(context, buttonTextColorSelectorId)
    }

    @JvmStatic
    fun getAccentColor(type: ReceiptType?, context: Context): Int {
        // Resolves the id to a packed ARGB int. For null or unlisted types this is the accent
        // color.
        return ContextCompat.getColor(context, getColorResId(type))
    }

    @JvmStatic
    fun getColorResId(type: ReceiptType?): Int {
        // SALE and CORRECTION_SALE are listed but map to the same accent color as the else branch.
        // Any new type falls to accent unless it is added here.
        return when (type) {
            SALE,
            CORRECTION_SALE -> R.color.colorAccent
            SALE_RETURN,
            CORRECTION_SALE_RETURN -> R.color.orangeText
            PURCHASE -> R.color.blueText
            CORRECTION_PURCHASE -> R.color.redText
            PURCHASE_RETURN,
            CORRECTION_PURCHASE_RETURN -> R.color.greenText
            else -> R.color.colorAccent
        }
    }

    @JvmStatic
    fun getColorStateList(type: ReceiptType?, context: Context): ColorStateList? {
        val colorId = getColorResId(type)
        // Reuses the plain color id from getColorResId, so the state list carries that one colour
        // for every state.
        return ContextCompat.getColorStateList(context, colorId)
    }

    @JvmStatic
    fun getThemeResId(type: ReceiptType?): Int {
        // Returns a style resource id for the caller to apply, grouped the same way as the other
        // mappings.
        return when (type) {
            SALE_RETURN,
            CORRECTION_SALE_RETURN -> R.style.AppThemeOrange
            PURCHASE -> R.style.AppThemeBlue
            CORRECTION_PURCHASE -> R.style.AppThemeRed
            PURCHASE_RETURN,
            CORRECTION_PURCHASE_RETURN -> R.style.AppThemeGreen
            else -> R.style.AppThemeAccent
        }
    }
}
