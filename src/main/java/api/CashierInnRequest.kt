package api

/** Asks for the name of the cashier with this INN (tag 1203). */
data class CashierInnRequest(val inn: String?)

/** The cashier's name found for an INN; null when no cashier of this desk has it. */
data class CashierResponse(val name: String?)
