/*
 * Builds a plain-text summary of a DocumentsViewModel's viewData and posts it to that model's
 * emailTextLiveData. The text has two sections, income and income returns, with one line per
 * payment kind giving a formatted amount and a receipt count. generate reads viewData at call
 * time, so it reflects only what has been calculated by then.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.Event

/**
 * Keeps only the view model reference and has no state of its own.
 */
internal class GenerateStatisticsForEmailCoroutine (
    val viewModel: DocumentsViewModel) {

    fun generate() {
        val sbEmail = StringBuilder()

        // Clearing a builder that was just created changes nothing.
        sbEmail.clear()
        sbEmail.append("Чеки")
        sbEmail.append("\n")
        sbEmail.append("\n")
        sbEmail.append("ПРИХОД = ")
        // Amounts go through PriceFormat.format; counts are appended as they are.
        sbEmail.append(PriceFormat.format(viewModel.viewData.receiptTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.receiptCount)
        sbEmail.append("\n")
        sbEmail.append("НАЛИЧНЫМИ = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.bonusTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.bonusCount)
        sbEmail.append("\n")
        sbEmail.append("БЕЗНАЛИЧНЫМИ = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.giftTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.giftCount)
        sbEmail.append("\n")
        sbEmail.append("СУММА ПО СБП = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.grandTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.grandCount)
        sbEmail.append("\n")
        sbEmail.append("ПРЕДОПЛАТА = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.taxTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.taxCount)
        sbEmail.append("\n")
        sbEmail.append("ПОСТОПЛАТА = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.cashTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.cashCount)
        sbEmail.append("\n")
        sbEmail.append("ИНОЕ = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.cardTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.cardCount)
        sbEmail.append("\n")
        // A blank line separates the income section from the income-return section.
        sbEmail.append("\n")
        sbEmail.append("ВОЗВРАТ ПРИХОДА = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.returnTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.returnCount)
        sbEmail.append("\n")
        sbEmail.append("НАЛИЧНЫМИ = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.transferTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.transferCount)
        sbEmail.append("\n")
        sbEmail.append("БЕЗНАЛИЧНЫМИ = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.creditTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.creditCount)
        sbEmail.append("\n")
        sbEmail.append("СУММА ПО СБП = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.grossTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.grossCount)
        sbEmail.append("\n")
        sbEmail.append("ПРЕДОПЛАТА = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.voidTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.voidCount)
        sbEmail.append("\n")
        sbEmail.append("ПОСТОПЛАТА = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.correctionTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.correctionCount)
        sbEmail.append("\n")
        sbEmail.append("ИНОЕ = ")
        sbEmail.append(PriceFormat.format(viewModel.viewData.prepaymentTotal))
        sbEmail.append(" Кол-во чеков = ")
        sbEmail.append(viewModel.viewData.prepaymentCount)
        sbEmail.append("\n")
        sbEmail.append("\n")
        // postValue may be called off the main thread; if it is posted several times before
        // delivery, LiveData delivers only the last value.
        viewModel.emailTextLiveData.postValue(Event(sbEmail.toString()))
    }
}
