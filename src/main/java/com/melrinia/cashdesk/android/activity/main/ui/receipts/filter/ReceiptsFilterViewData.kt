package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter

import androidx.databinding.BaseObservable

/**
 * Check boxes of the receipt history filter: which receipt statuses and sync states to show.
 * The binding reads and writes the boxes' fields by number; the named flags are the boxes the
 * view model and the fragment use: closed 10, queue 11, deleted 8, on registration 9, synced 6
 * and ready 7 (the two-way boxes the screen shows, in layout order), rejected 1.
 */
class ReceiptsFilterViewData : BaseObservable() {
    @JvmField var checkBox1Checked = false
    @JvmField var checkBox2Checked = false
    @JvmField var checkBox3Checked = false
    @JvmField var checkBox4Checked = false
    @JvmField var checkBox5Checked = false
    @JvmField var checkBox6Checked = false
    @JvmField var checkBox7Checked = false
    @JvmField var checkBox8Checked = false
    @JvmField var checkBox9Checked = false
    @JvmField var checkBox10Checked = false
    @JvmField var checkBox11Checked = false
    @JvmField var checkBox12Checked = false
    @JvmField var checkBox14Checked = false

    var isClosedSelected: Boolean
        get() = checkBox10Checked
        set(value) { checkBox10Checked = value }

    var isQueueSelected: Boolean
        get() = checkBox11Checked
        set(value) { checkBox11Checked = value }

    var isDeletedSelected: Boolean
        get() = checkBox8Checked
        set(value) { checkBox8Checked = value }

    var isOnRegistrationSelected: Boolean
        get() = checkBox9Checked
        set(value) { checkBox9Checked = value }

    var isRejectedSelected: Boolean
        get() = checkBox1Checked
        set(value) { checkBox1Checked = value }

    var isSyncedSelected: Boolean
        get() = checkBox6Checked
        set(value) { checkBox6Checked = value }

    var isReadySelected: Boolean
        get() = checkBox7Checked
        set(value) { checkBox7Checked = value }
}
