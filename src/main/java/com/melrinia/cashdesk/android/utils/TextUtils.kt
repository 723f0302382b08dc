package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.models.Event

/** Whether the text is a whole number (an optional minus and digits only). */
fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.matches(Regex("-?\\d+"))

/**
 * A Russian phone number written as "+7 (999) 123-45-67". Numbers of another length are returned
 * as given; null gives an empty text.
 */
fun formatPhone(phone: String?): String {
    if (phone == null) return ""
    var digits = phone.filter { it.isDigit() }
    if (digits.length == 10) digits = "7$digits"
    if (digits.length != 11) return phone
    if (digits[0] == '8') digits = "7" + digits.substring(1)
    return "+${digits[0]} (${digits.substring(1, 4)}) ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9, 11)}"
}

@JvmName("formatPhoneOf")
fun String?.formatPhone(): String = formatPhone(this)

/** Wraps a value in a one-shot [Event]. */
fun <T> toEvent(value: T): Event<T> = Event(value)

/** The GS1 group separator that scanners put between the fields of a mark code. */
private const val GROUP_SEPARATOR = '\u001D'

/**
 * A scanned code without the scanner's additions: surrounding blanks, the symbology identifier
 * ("]d2", "]C1", "]Q3" ...) and a leading group separator. Separators inside the code stay, as
 * mark codes need them.
 */
fun String.normalizeBarcode(): String {
    var code = trim()
    if (code.length >= 3 && code[0] == ']') code = code.substring(3)
    return code.trimStart(GROUP_SEPARATOR)
}

/** A scanned code reduced to its characters: normalized, with no group separators left. */
fun String.formatBarcode(): String = normalizeBarcode().replace(GROUP_SEPARATOR.toString(), "")
