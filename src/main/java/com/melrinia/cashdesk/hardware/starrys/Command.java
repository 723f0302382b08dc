/*
 * Describes each cash-register command in two forms: an RS-232 command byte, optionally followed
 * by a sub-command byte, and a named command for the HTTP interface, plus a text description and
 * an optional password value. Several commands share the 0xAA byte and are told apart only by the
 * sub-command. SALE, PURCHASE and their returns share the HTTP name AddLineToDocument and differ
 * only in the RS-232 byte. A null byte or a null HTTP name marks a command with no form on that
 * interface.
 */
package com.melrinia.cashdesk.hardware.starrys;

public enum Command {

    /**
     * NO_OPERATION and GET_TABLE_DATA have no RS-232 byte, so getCommandRs232 returns null for
     * them.
     */
    NO_OPERATION(null, null, "NoOperation", "Печать значений регистров", 30L),
    /**
     * Byte casts wrap values above 0x7F, so (byte) 0xAA is stored as -86 and (byte) 0x8D as -115.
     */
    PRINT_REGISTERS((byte) 0xAA, (byte) 0x50, "PrintRegisters", "Печать значений регистров", 30L),
    OPEN_TURN((byte) 0xE0, null, "OpenTurn", "Открытие смены"),
    CLOSE_TURN((byte) 0x41, null, "CloseTurn", "Закрытие смены", 30L),
    OPEN_DOCUMENT((byte) 0x8D, null, "OpenDocument", "Открытие чека"),
    CANCEL_DOCUMENT((byte) 0x88, null, "CancelDocument", "Аннулирование чека"),
    CLOSE_DOCUMENT((byte) 0x8E, null, "CloseDocument", "Закрытие чека"),
    SALE((byte) 0x80, null, "AddLineToDocument", "Добавление в чек операции Приход"),
    PURCHASE((byte) 0x81, null, "AddLineToDocument", "Добавление в чек операции Расход"),
    SALE_RETURN((byte) 0x82, null, "AddLineToDocument", "Добавление в чек операции Возврат прихода"),
    PURCHASE_RETURN((byte) 0x83, null, "AddLineToDocument", "Добавление в чек операции Возврат расхода"),
    CUT_PAPER((byte) 0x25, null, "CutPaper", "Отрезка документа"),
    PRINT_STRING((byte) 0x17, null, "PrintString", "Печать строки"),
    PRINT_STRING_BOLD((byte) 0x12, null, "PrintString", "Печать строки жирным шрифтом"),
    FEED_PAPER((byte) 0x29, null, "FeedPaper", "Печать пустых строк"),
    INTERMEDIATE_TURN_REPORT((byte) 0x42, null, "IntermediateTurnReport", "Промежуточный сменный отчет"),
    MAKE_CORRECTION_DOCUMENT((byte) 0xAA, (byte) 0x36, "MakeCorrectionDocument",
            "Добавление документа коррекции", 30L),
    /**
     * The CORRECTION_SET_* constants have no HTTP name, so getCommandHttp returns null for them.
     */
    CORRECTION_SET_TYPE((byte) 0xAA, (byte) 0x37, null,
            "Передача типа коррекции", 30L),
    CORRECTION_SET_DESC((byte) 0xAA, (byte) 0x38, null,
            "Передача названия коррекции", 30L),
    CORRECTION_SET_DOC_NUMBER((byte) 0xAA, (byte) 0x39, null,
            "Передача номера документа основания для коррекции", 30L),
    CORRECTION_SET_DOC_DATE((byte) 0xAA, (byte) 0x3A, null,
            "Передача даты документа основания для коррекции", 30L),
    LONG_DEVICE_STATUS((byte) 0x11, null, "LongDeviceStatus",
            "Запрос состояния устройства", 30L),
    GET_TABLE_FIELD((byte) 0xAA, (byte) 0x1F, "GetTableField",
            "Чтение поля таблицы", 30L),
    SET_TABLE_FIELD((byte) 0xAA, (byte) 0x1E, "SetTableField",
            "Запись поля таблицы", 30L),
    GET_TABLE_DATA(null, null, "GetTableData",
            "Получение набора полей таблиц", 30L),
    REGISTRATION_REPORT((byte) 0xAA, (byte) 0x00, "RegistrationReport",
            "Регистрация"),
    RE_REGISTRATION_REPORT((byte) 0xAA, (byte) 0x02, "ReRegistrationReportWithoutFNChange",
            "Перерегистраци"),
    RE_REGISTRATION_REPORT_FN_CHANGE((byte) 0xAA, (byte) 0x01, "ReRegistrationReportWithFNChange",
            "Перерегистрация с заменой ФН"),
    CLOSE_FISCAL_MODE((byte) 0xAA, (byte) 0x20, "CloseFiscalMode",
            "Отчёт о закрытии фискального режима", 30L),
    PREPARE_TIME((byte) 0x21, null, "PrepareTime",
            "Запись времени", 30L),
    PREPARE_DATE((byte) 0x22, null, "PrepareDate",
            "Запись даты", 30L),
    CONFIRM_DATE((byte) 0x23, null, "ConfirmDate",
            "Подтверждение даты", 30L),
    /**
     * ADD_CGN and ADD_LINE_ATTR use the same RS-232 byte 0x91 with no sub-command, so only their
     * HTTP names tell them apart.
     */
    ADD_CGN((byte) 0x91, null, "AddCGN",
            "Код товарной номенклатуры", 30L),
    ADD_LINE_ATTR((byte) 0x91, null, "AddLineAttribute",
            "Признак предмета расчета", 30L),
    ADD_PHONE_ATTR((byte) 0x90, null, "AddPhoneOrEmailOfCustomer",
            "Телефон или электронный адрес покупателя", 30L),
    ;

    /**
     * Boxed Byte and Long types let null stand for an absent byte, sub-command or password.
     */
    private Byte commandRs232;
    private Byte subCommand;
    private String description;
    private String commandHttp;
    private Long password;

    Command(Byte commandRs232, Byte subCommand, String commandHttp, String description, Long password) {
        this.commandRs232 = commandRs232;
        this.subCommand = subCommand;
        this.commandHttp = commandHttp;
        this.description = description;
        this.password = password;
    }

    /**
     * Used by constants declared without a password argument, so their password stays null.
     */
    Command(Byte commandRs232, Byte subCommand, String commandHttp, String description) {
        this.commandRs232 = commandRs232;
        this.subCommand = subCommand;
        this.description = description;
        this.commandHttp = commandHttp;
    }

    /**
     * Autoboxes the primitive byte, and commandHttp and password stay null.
     */
    Command(byte commandRs232, Byte subCommand, String description) {
        this.commandRs232 = commandRs232;
        this.subCommand = subCommand;
        this.description = description;
    }

    /**
     * May return null, and unboxing that result to a byte throws NullPointerException for commands
     * without an RS-232 form.
     */
    public Byte getCommandRs232() {
        return commandRs232;
    }

    /**
     * Null for commands sent as a single byte; in the constants above it is set only together with
     * the 0xAA prefix.
     */
    public Byte getSubCommand() {
        return subCommand;
    }

    public String getDescription() {
        return description;
    }

    public String getCommandHttp() {
        return commandHttp;
    }

    /**
     * Null for constants declared without a password; every constant that has one uses 30.
     */
    public Long getPassword() {
        return password;
    }
}
