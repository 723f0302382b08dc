/*
 * Maps each fiscal-register command to an integer code and a Russian description, with lookups in
 * both directions and a two-byte encoding of the code. Every code here is distinct, so fromCode
 * finds at most one constant, and an unknown code or description gives null rather than an
 * exception.
 */
package com.melrinia.cashdesk.hardware.mercurius.common;

import com.melrinia.cashdesk.hardware.mercurius.utils.ByteUtils;

public enum Command {

    CMD_TICKET_GET_STATE_OR_VER(1, "Запрос состояния чека/Чтение информации о версии ККМ"),
    CMD_TICKET_OPEN_OR_ECR_STATUS(2, "Открыть новый чек/Краткий запрос статуса ККМ"),
    CMD_TICKET_CLOSE(3, "Закрыть чек"),
    CMD_TICKET_CORRECT(4, "Чек коррекции"),
    CMD_CASH_IN_OUTCOME(5, "Напечатать чек внесения/выплаты"),
    CMD_GET_CURRENT_STATUS(6, "Получение текущего состояние ККТ"),
    CMD_TOP_OPER(7, "Добавить позицию (операцию) в чек (продажа, покупка)"),
    CMD_COM_LOGIN_MODE(8, "Вход в режим работы"),
    CMD_COM_SHOW_MESSAGE(9, "Вывод сообщения на дисплей ККМ"),
    CMD_OPEN_CASH_DRAWER(19, "Открыть денежный ящик"),
    CMD_SHIFT_OPEN(20, "Открыть смену"),
    CMD_SHIFT_CLOSE(21, "Закрыть смену"),
    CMD_PRINT_X_REPORT(22, "Напечатать Х-отчет"),
    CMD_REP_CUR_STAT_OF_SETTLEMENTS(23, "Отчет о текущем состоянии расчетов"),
    CMD_PRINT_TEXT_STRING(24, "Напечатать строку произвольного текста"),
    CMD_PRINT_BARCODE(25, "Напечатать штрихкод"),
    CMD_GET_TABLE_PARAM_KKT(50, "Запрос таблицы параметров ККТ"),
    CMD_GET_LINE_LENGTH(51, "Получить ширину строки чека в символах"),
    /**
     * The only negative code: fromCode(-1) returns this constant, and getBytes passes -1 to
     * ByteUtils like any other code.
     */
    CMD_CONNECT(-1, "Установка соединения");

    private final int code;
    private final String description;

    Command(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Scans values() in declaration order, which builds a fresh array on each call, and returns
     * null when nothing matches, as for fromCode(10), so callers must check the result before use.
     */
    public static Command fromCode(int code) {
        for (Command command : Command.values()) {
            if (command.getCode() == code) {
                return command;
            }
        }
        return null;
    }

    /**
     * Calls equals on the stored description, so a match must be exact and case-sensitive, and a
     * null argument never matches and gives null rather than throwing.
     */
    public static Command fromDescription(String description) {
        for (Command command : Command.values()) {
            if (command.getDescription().equals(description)) {
                return command;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /** Command code encoded as two bytes. */
    public byte[] getBytes(){
        return ByteUtils.intToBytes(code,2,true);
    }

}
