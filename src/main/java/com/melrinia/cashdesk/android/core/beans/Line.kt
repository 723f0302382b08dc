package com.melrinia.cashdesk.android.core.beans

/**
 * One line of a printed document: text, a barcode or a picture.
 */
sealed class Line
