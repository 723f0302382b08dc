package com.melrinia.cashdesk.android.activity.main

/**
 * Error callback invoked when the shift close fails; logs the error.
 */
class ShiftErrorCallback(private val viewModel: MainViewModel) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        // The dump is not logged, only the error.
        viewModel.logger.log("Закрытие смены Ошибка: $error", true)
    }
}
