package com.melrinia.cashdesk.android.core.tariff

/**
 * A kind of tariff an organization pays for. The server sends the kinds as their names; the
 * organizations table keeps them as a JSON list (TariffTypeConverter), where an unknown name reads
 * as null.
 */
enum class TariffType
