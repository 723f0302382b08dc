/*
 * Returns a lambda that logs that mark checking finished for receipt doc.id on the shared
 * register. Nothing is logged until the lambda is invoked; it then writes to model.logger
 * explicitly and to Logcat.
 */
package com.melrinia.cashdesk.android.activity.main

import android.util.Log
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document

fun validateMarksLogger(model: MainViewModel, doc: Document<Receipt>) = {
    val text = "Проверка маркировок у чека ${doc.id} на расшаренной кассе завершена"
    model.logger.log(text, explicit = true)
    Log.d("SHARED_KKM_WORKER", text)
}
