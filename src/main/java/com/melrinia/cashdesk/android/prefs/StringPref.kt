/*
 * Each entry pairs a string setting with its storage key and its default value. Every entry
 * defaults to null, meaning unset, except DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO.
 */
package com.melrinia.cashdesk.android.prefs

/**
 * String settings: the key under which each is kept in the shared preferences and in workplace
 * templates, and its value when unset.
 */
enum class StringPref(val key: String, val defaultValue: String?) {
    /**
     * The key strings are what is stored. Renaming a constant keeps existing values readable, but
     * changing a key string leaves the values already saved under the old key unread.
     */
    AUTO_SHIFT_CLOSE_TIME("auto_shift_close_time", null),
    COURIER_DEVICE_IDENTIFIER("courier_device_identifier", null),
    CRPT_TYPES("crpt_types", null),
    CURRENT_PIN("current_pin", null),
    /**
     * The key is shorter than the constant's name. This is the only entry whose default is not
     * null: it defaults to "1".
     */
    DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO("disable_print_receipt", "1"),
    END_LOCK_ORDERS_TIME("end_lock_orders_time", null),
    FAST_PAYMENT_TYPE("fast_payment_type", null),
    LOCAL_CASHIER_NAME("local_cashier_name", null),
    LOCAL_FACTORY_NUMBER("local_factory_number", null),
    LOCAL_FN("local_fn", null),
    LOCAL_MODULE_IP("local_module_ip", null),
    LOCAL_MODULE_LOGIN("local_module_login", null),
    LOCAL_MODULE_PASSWORD("local_module_password", null),
    LOCAL_MODULE_PORT("local_module_port", null),
    LOCAL_SCREEN_CONTENT_TIME("local_screen_content_time", null),
    LOCAL_SCREEN_CONTENT_UPDATE_FLAGS("local_screen_content_update_flags", null),
    MARK_ORDER_ITEM_ACTION("mark_order_item_action", null),
    MSPOS_DEVICE_SERIAL_NUMBER("mspos_device_serial_number", null),
    MSPOS_FACTORY_NUMBER("mspos_factory_number", null),
    ONLINE_ORDER_CASH_LIMIT("online_order_cash_limit", null),
    PAYMENT_ADDRESS("payment_address", null),
    PREPAID_ONLINE_ORDER_ACTION("prepaid_online_order_action", null),
    PREPAYMENT_CALCULATION_METHOD("prepayment_calculation_method", null),
    PRINTER_SETTINGS("printer_settings", null),
    PRINT_SHIFT_REPORTS("print_shift_reports", null),
    /**
     * The key reads "qr_spb_out", with the letters in a different order from the constant's name;
     * values are looked up by this exact spelling.
     */
    QR_SBP_OUT("qr_spb_out", null),
    RECEIPTS_FISCALIZATION("receipts_fiscalization", null),
    RETURN_ONLINE_ORDER_ACTION("return_online_order_action", null),
    SCALES_DEVICE("scales_device", null),
    /**
     * The key, "session_alarm_time", leaves out the "close" that appears in the constant's name.
     */
    SESSION_CLOSE_TIME_ALARM("session_alarm_time", null),
    TAX_SYSTEM_TYPE("tax_system_type", null),
    TERMINAL_ID("terminal_id", null),
    TYPE_OF_FILL_RECEIPT_ADDITIONAL("type_of_fill_receipt_additional", null),
    TYPE_OF_OUTPUT_RECEIPT_QR("type_of_output_receipt_qr", null),
    TYPE_OF_RECEIPT_TOTAL_ROUNDING("type_of_receipt_total_rounding", null);
}
