package com.melrinia.cashdesk.android.core.enums

/**
 * The kind of card terminal a transaction went through. The transactions table keeps it as JSON
 * (the enum name), read back with Gson.
 */
enum class TerminalType
