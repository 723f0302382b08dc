package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/** Key figures of one day for the dashboard: receipt totals and the amounts taken per payment type. */
data class PremiumDashboard(
	val report: Report? = null,
	val paymentStatistics: List<PaymentStatistic>? = null
) {

	/** Receipt count, average receipt and margin of the day. */
	data class Report(
		val receiptsCount: Long? = null,
		val averageReceiptAmount: BigDecimal? = null,
		val margeAmount: BigDecimal? = null,
		val positiveStock: BigDecimal? = null,
		val negativeStock: BigDecimal? = null
	)

	/** The amount taken by one payment type, named as the server names it. */
	data class PaymentStatistic(
		val paymentType: String? = null,
		val amount: BigDecimal = BigDecimal.ZERO
	)
}
