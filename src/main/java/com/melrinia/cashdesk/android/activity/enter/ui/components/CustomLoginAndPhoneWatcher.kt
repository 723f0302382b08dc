/*
 * Formats a field that takes either a login or a phone number. Text starting with 7, 8 or +7 is
 * treated as a phone: it is rewritten to start with +7, capped at 18 characters and given
 * separators as digits are typed. Any other text has all input filters removed. afterTextChanged
 * makes its edits through replaceTextSilently, which detaches the watcher so those edits don't
 * re-enter it. beforeTextChanged saves the text in previousText, and onTextChanged uses that copy
 * to undo a deletion of a separator in the middle of the number.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.components

import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

/**
 * When formatPending is true, the next change that isn't suppressed reformats a bare 11-digit
 * number starting with 7 in one step; the flag is then cleared whether or not the pattern matched.
 */
class CustomLoginAndPhoneWatcher(
    private val editText: EditText,
    private val keepCursorAtEnd: Boolean = false,
    private var formatPending: Boolean = false
) : TextWatcher {

    /**
     * Text as it stood before the latest edit; onTextChanged restores it when a separator is
     * deleted.
     */
    private var previousText: String = editText.text.toString()
    /**
     * Set just before the watcher restores previousText; the next onTextChanged clears it.
     */
    private var suppressChange: Boolean = false

    /**
     * Replaces the whole text and puts the cursor at the end with the listener detached, so this
     * edit fires no callbacks on this watcher.
     */
    private fun replaceTextSilently(text: String) {
        editText.removeTextChangedListener(this)
        editText.editableText.replace(0, editText.text.length, text)
        editText.setSelection(editText.text.length)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(editableText: Editable?) {
        if (suppressChange) {
            return
        }

        val text = editableText.toString()
        editableText?.apply {
            // Empty text also lands here, so clearing the field removes the 18-character limit.
            if (!text.startsWith("7") && !text.startsWith("8") && !text.startsWith("+7")) {
                editText.filters = emptyArray()
                return
            }

            if (formatPending) {
                val formatPattern = "+$1 ($2) $3-$4-$5"
                // For example, 79991234567 becomes +7 (999) 123-45-67; text that doesn't match the
                // pattern is put back unchanged.
                replaceTextSilently(this.replace("^(7)(\\d{3})(\\d{3})(\\d{2})(\\d{2})$".toRegex(), formatPattern))

                formatPending = false
                return
            }

            /** Проверка номера телефона на префикс +7. **/
            if (!text.startsWith("+7")) {
                // Replaces the leading 7 or 8 with +7, so 8 becomes +7 and 79 becomes +79.
                val substring: String = this.toString().drop(1)
                replaceTextSilently("+7$substring")
            }

            if (keepCursorAtEnd) {
                Selection.setSelection(editText.text, editText.text.length)
            }

            /** Установка форматирования начала номера телефона. **/
            val errText: String = editText.text.toString()
            val lengthErr = editText.text.length
            // 18 is the length of a full number such as +7 (999) 123-45-67.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
            /** Добавление форматирования к введенному тексту. **/
            // Each digit typed after a separator's place gets its separator; a separator the user
            // just typed is left as it is.
            if (lengthErr < 18 && !errText.endsWith("-") && !errText.endsWith(" ")) {

                // Each case inserts before the digit just typed: +79 becomes +7 (9, +7 (9991
                // becomes +7 (999) 1, +7 (999) 1234 becomes +7 (999) 123-4 and +7 (999) 123-456
                // becomes +7 (999) 123-45-6.
                when {
                    lengthErr == 3 && !errText.endsWith("(") -> {
                        replaceTextSilently(
                            StringBuilder(errText).insert(errText.length - 1, " (").toString()
                        )
                    }
                    lengthErr == 8 && !errText.endsWith(")") -> {
                        replaceTextSilently(
                            StringBuilder(errText).insert(errText.length - 1, ") ").toString()
                        )
                    }
                    // Reached when the user typed the closing bracket themselves, so +7 (999)1
                    // becomes +7 (999) 1.
                    lengthErr == 9 -> {
                        replaceTextSilently(
                            StringBuilder(errText).insert(errText.length - 1, " ").toString()
                        )
                    }
                    lengthErr == 13 && !errText.endsWith("-") -> {
                        replaceTextSilently(
                            StringBuilder(errText).insert(errText.length - 1, "-").toString()
                        )
                    }
                    // The first dash sits at index 12, so a last dash before index 13 means the
                    // second dash is still missing.
                    lengthErr == 16 && errText.lastIndexOf("-") < 13 -> {
                        replaceTextSilently(
                            StringBuilder(errText).insert(errText.length - 1, "-").toString()
                        )
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        if (!suppressChange) {
            previousText = text.toString()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (suppressChange) {
            suppressChange = false
            return
        }

        // Only a pure deletion of one separator that still has a non-separator character after it
        // is undone; deleting trailing separators goes through.
        if (lengthBefore > 0 && lengthAfter == 0) {
            val removedText = previousText.substring(start, start + lengthBefore)
            if (removedText.matches(Regex("[()\\-\\s]")) && (start + lengthBefore) < previousText.length) {
                val restOfString = previousText.substring(start + lengthBefore)
                if (!restOfString.matches(Regex("^[()\\-\\s]*$"))) {
                    // Set before setText so that the callbacks setText fires leave previousText as
                    // it is, and the next onTextChanged only clears the flag.
                    suppressChange = true
                    editText.setText(previousText)
                    editText.setSelection(editText.text.length)
                }
            }
        }
    }
}
