package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier

object ShiftUtils {

    /**
     * Закрывает истекшую смену и открывает новую, либо открывает смену, если она не открыта
     * Возвращает время последнего открытия смены или текущее время
     */
    @JvmStatic
    fun ensureShiftOpen(connection: KkmInterface, cashier: Cashier?, forceClose: Boolean, onShiftExpired: (() -> Unit)?): Long? {
        val checkKkmState = connection.collectKkmState()

        // Expiry is checked before the open flag, so an expired shift is always closed and then
        // reopened.
        return if (checkKkmState.shiftExpired) {
            // Закрываем истекшую смену
            connection.shift(operator = cashier, openShift = false, forceClose = forceClose)
            // Открываем новую смену
            connection.shift(operator = cashier, openShift = true, forceClose = forceClose)

            // Runs only after both shift calls have returned.
            onShiftExpired?.invoke()

            // State is read again so the time belongs to the shift just opened.
            connection.collectKkmState().lastOpenShift ?: System.currentTimeMillis()

        } else if (!checkKkmState.shiftOpen) {
            // Смена не открыта
            connection.shift(operator = cashier, openShift = true, forceClose = forceClose)

            // State is read again so the time belongs to the shift just opened.
            connection.collectKkmState().lastOpenShift ?: System.currentTimeMillis()
        } else {
            // Смена открыта
            checkKkmState.lastOpenShift
        }
    }
}
