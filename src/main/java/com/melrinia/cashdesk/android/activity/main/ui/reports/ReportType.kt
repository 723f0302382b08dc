package com.melrinia.cashdesk.android.activity.main.ui.reports

/**
 * Reports the reports screen offers. The title keys the report texts the view model keeps.
 */
enum class ReportType(val title: String) {
    X("X-отчет"),
    OFD_EXCHANGE_STATUS("Статусы обмена с ОФД"),
    GOODS_REPORT("Отчет по товарам"),
    INTRODUCTION_PAYMENT("Внесение/выплата"),
    KKT_OPERATIONS("Отчёт по кассовым операциям")
}
