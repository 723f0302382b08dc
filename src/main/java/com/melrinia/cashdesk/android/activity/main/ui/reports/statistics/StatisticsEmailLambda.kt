/*
 * Fills the view model's shared reportText on a background coroutine, using the caller's receipt
 * figures and then the view model's group tree, and hands the finished string to observers of
 * eventLiveData. The receipt part is fixed in layout: four sections (income, income return,
 * expense, expense return), each a total line followed by five payment-type lines, then discount
 * and SBP lines. The group part is delegated to appendGroupsReport, which writes into the same
 * builder, so it must run after the receipt lines. Because reportText and groups belong to
 * StatisticsViewModel, this function depends on the init load having filled groups first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.Event
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the report text (receipt totals by operation and payment type, then the checked groups)
 * and posts it to [StatisticsViewModel.eventLiveData]. Nothing is posted while there are no groups.
 */
fun StatisticsViewModel.generateStatisticsForEmail(
        incomeTotal: BigDecimal, incomeCount: Int,
        incomeCashTotal: BigDecimal, incomeCashCount: Int,
        incomeNonCashTotal: BigDecimal, incomeNonCashCount: Int,
        incomePrepaymentTotal: BigDecimal, incomePrepaymentCount: Int,
        incomePostpaymentTotal: BigDecimal, incomePostpaymentCount: Int,
        incomeOtherTotal: BigDecimal, incomeOtherCount: Int,
        returnTotal: BigDecimal, returnCount: Int,
        returnCashTotal: BigDecimal, returnCashCount: Int,
        returnNonCashTotal: BigDecimal, returnNonCashCount: Int,
        returnPrepaymentTotal: BigDecimal, returnPrepaymentCount: Int,
        returnPostpaymentTotal: BigDecimal, returnPostpaymentCount: Int,
        returnOtherTotal: BigDecimal, returnOtherCount: Int,
        expenseTotal: BigDecimal, expenseCount: Int,
        expenseCashTotal: BigDecimal, expenseCashCount: Int,
        expenseNonCashTotal: BigDecimal, expenseNonCashCount: Int,
        expensePrepaymentTotal: BigDecimal, expensePrepaymentCount: Int,
        expensePostpaymentTotal: BigDecimal, expensePostpaymentCount: Int,
        expenseOtherTotal: BigDecimal, expenseOtherCount: Int,
        returnExpenseTotal: BigDecimal, returnExpenseCount: Int,
        returnExpenseCashTotal: BigDecimal, returnExpenseCashCount: Int,
        returnExpenseNonCashTotal: BigDecimal, returnExpenseNonCashCount: Int,
        returnExpensePrepaymentTotal: BigDecimal, returnExpensePrepaymentCount: Int,
        returnExpensePostpaymentTotal: BigDecimal, returnExpensePostpaymentCount: Int,
        returnExpenseOtherTotal: BigDecimal, returnExpenseOtherCount: Int,
        discountTotal: BigDecimal, discountCount: Int,
        sbpTotal: BigDecimal, sbpCount: Int
) {
    // Work runs off the main thread on Dispatchers.Default, which is why the result is delivered
    // with postValue rather than setValue.
    viewModelScope.launch(Dispatchers.Default) {
        // Once createGroups has succeeded, groups holds at least the "Чеки" and "Все" entries, so
        // this check only skips while the load is still running or after it failed.
        if (groups.isNotEmpty()) {
            // reportText outlives each call, so clearing it first keeps a second report from being
            // appended after the previous one.
            reportText.clear()
            // The heading is followed by two line breaks, which leave a blank line before the
            // first section.
            reportText.append("Чеки")
            reportText.append("\n")
            reportText.append("\n")
            // Every line has the form "LABEL = <PriceFormat sum> Кол-во чеков = <count>". For
            // example, incomeTotal 1500 with incomeCount 3 gives "ПРИХОД = " +
            // PriceFormat.format(1500) + " Кол-во чеков = 3".
            reportText.append("ПРИХОД").append(" = ")
            reportText.append(PriceFormat.format(incomeTotal)).append(" Кол-во чеков = ")
            // The count, the line break and the next label are appended in one chain, so each
            // newline is written just before the following label.
            reportText.append(incomeCount).append("\n").append("НАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(incomeCashTotal)).append(" Кол-во чеков = ")
            reportText.append(incomeCashCount).append("\n").append("БЕЗНАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(incomeNonCashTotal)).append(" Кол-во чеков = ")
            reportText.append(incomeNonCashCount).append("\n").append("ПРЕДОПЛАТА").append(" = ")
            reportText.append(PriceFormat.format(incomePrepaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(incomePrepaymentCount).append("\n").append("ПОСТОПЛАТА").append(" = ")
            reportText.append(PriceFormat.format(incomePostpaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(incomePostpaymentCount).append("\n").append("ИНОЕ").append(" = ")
            reportText.append(PriceFormat.format(incomeOtherTotal)).append(" Кол-во чеков = ")
            // The last line of a section has no newline in its own chain; the two appends after it
            // end the line and leave a blank line between sections.
            reportText.append(incomeOtherCount)
            reportText.append("\n")
            reportText.append("\n")
            reportText.append("ВОЗВРАТ ПРИХОДА").append(" = ")
            reportText.append(PriceFormat.format(returnTotal)).append(" Кол-во чеков = ")
            reportText.append(returnCount).append("\n").append("НАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(returnCashTotal)).append(" Кол-во чеков = ")
            reportText.append(returnCashCount).append("\n").append("БЕЗНАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(returnNonCashTotal)).append(" Кол-во чеков = ")
            reportText.append(returnNonCashCount).append("\n").append("ПРЕДОПЛАТА").append(" = ")
            reportText.append(PriceFormat.format(returnPrepaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(returnPrepaymentCount).append("\n").append("ПОСТОПЛАТА").append(" = ")
            reportText.append(PriceFormat.format(returnPostpaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(returnPostpaymentCount).append("\n").append("ИНОЕ").append(" = ")
            reportText.append(PriceFormat.format(returnOtherTotal)).append(" Кол-во чеков = ")
            reportText.append(returnOtherCount)
            reportText.append("\n")
            reportText.append("\n")
            reportText.append("РАСХОД").append(" = ")
            reportText.append(PriceFormat.format(expenseTotal)).append(" Кол-во чеков = ")
            reportText.append(expenseCount).append("\n").append("НАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(expenseCashTotal)).append(" Кол-во чеков = ")
            reportText.append(expenseCashCount).append("\n").append("БЕЗНАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(expenseNonCashTotal)).append(" Кол-во чеков = ")
            reportText.append(expenseNonCashCount).append("\n").append("ПРЕДОПЛАТА  ").append(" = ")
            reportText.append(PriceFormat.format(expensePrepaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(expensePrepaymentCount).append("\n").append("ПОСТОПЛАТА").append(" = ")
            reportText.append(PriceFormat.format(expensePostpaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(expensePostpaymentCount).append("\n").append("ИНОЕ").append(" = ")
            reportText.append(PriceFormat.format(expenseOtherTotal)).append(" Кол-во чеков = ")
            reportText.append(expenseOtherCount)
            reportText.append("\n")
            reportText.append("\n")
            // Parameter groups map to labels by position, so reordering the arguments at a call
            // site silently shifts figures under the wrong headings.
            reportText.append("ВОЗВРАТ РАСХОДА").append(" = ")
            reportText.append(PriceFormat.format(returnExpenseTotal)).append(" Кол-во чеков = ")
            reportText.append(returnExpenseCount).append("\n").append("НАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(returnExpenseCashTotal)).append(" Кол-во чеков = ")
            reportText.append(returnExpenseCashCount).append("\n").append("БЕЗНАЛИЧНЫМИ").append(" = ")
            reportText.append(PriceFormat.format(returnExpenseNonCashTotal)).append(" Кол-во чеков = ")
            reportText.append(returnExpenseNonCashCount).append("\n").append("ПРЕДОПЛАТА").append(" = ")
            reportText.append(PriceFormat.format(returnExpensePrepaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(returnExpensePrepaymentCount).append("\n").append("ПОСТОПЛАТА").append(" = ")
            reportText.append(PriceFormat.format(returnExpensePostpaymentTotal)).append(" Кол-во чеков = ")
            reportText.append(returnExpensePostpaymentCount).append("\n").append("ИНОЕ ").append(" = ")
            reportText.append(PriceFormat.format(returnExpenseOtherTotal)).append(" Кол-во чеков = ")
            // Discount and SBP lines continue directly under the expense-return section with no
            // blank line, so they read as part of it.
            reportText.append(returnExpenseOtherCount).append("\n").append("CУММА СКИДОК").append(" = ")
            reportText.append(PriceFormat.format(discountTotal)).append(" Кол-во чеков = ")
            reportText.append(discountCount).append("\n").append("CУММА ПО СБП").append(" = ")
            reportText.append(PriceFormat.format(sbpTotal)).append(" Кол-во чеков = ")
            // The double break closes the receipt part; appendGroupsReport starts each group block
            // with its own "\n".
            reportText.append(sbpCount).append("\n").append("\n")
            // appendGroupsReport walks the entire tree from the top list, not just the first
            // level, and appends to the same reportText.
            appendGroupsReport(groups)
            // toString copies the builder's current contents, so a later clear() does not alter
            // the string already posted.
            eventLiveData.postValue(Event(reportText.toString()))
        }
    }
}
