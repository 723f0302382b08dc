/*
 * Lists device error codes as two-character strings with Russian messages, and maps a raw two-byte
 * reply field back to its constant. The suffix of each constant name is the decimal value of its
 * code read as hexadecimal, so _10 holds "0A" and _32 holds "20". Codes 10 to 1F hex have no
 * constant.
 */
package com.melrinia.cashdesk.hardware.afp.exception;

public enum ErrorCode {
    NONE("00", "Команда выполнена без ошибок"),
    _1("01", "Функция невыполнима при данном статусе ККТ"),
    _2("02", "В команде указан неверный номер функции"),
    _3("03", "Некорректный формат или параметр команды"),
    _4("04", "Переполнение буфера коммуникационного порта"),
    _5("05", "Таймаут при передаче байта информации"),
    _6("06", "В протоколе указан неверный пароль"),
    _7("07", "Ошибка контрольной суммы в команде"),
    _8("08", "Конец бумаги"),
    _9("09", "Принтер/дисплей не готов"),
    _10("0A", "Текущая смена больше 24 часов. Установка даты времени больше чем на 24 часа."),
    _11("0B", "Разница во времени ККТ и указанной в команде начала работы больше 8 минут"),
    _12("0C", "Вводимая дата более ранняя, чем дата последней фискальной операции"),
    _13("0D", "Неверный пароль доступа к ФП"),
    _14("0E", "Отрицательный результат"),
    _15("0F", "Для выполнения команды необходимо закрыть смену"),
    _32("20","Фатальная ошибка ККТ. Причины возникновения данной ошибки можно уточнить в ”Статусе фатальных ошибок”"),
    _33("21","Нет свободного места в ФП");

    private ErrorCode(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Each int is narrowed to a byte, and the pair is decoded with the platform default charset,
     * then compared with every code. For example, the characters '0' and 'A' give "0A", which
     * returns _10. Matching is case-sensitive, so "0a" finds nothing and ends in the exception.
     */
    public static ErrorCode fromBytes(int b1, int b2) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) b1;
        bytes[1] = (byte) b2;
        String codeText = new String(bytes);
        ErrorCode[] values = ErrorCode.values();
        for (ErrorCode ec : values) {
            if (codeText.equals(ec.code)) {
                return ec;
            }
        }
        throw new UnknownErrorCodeException("Неизвестный код ошибки " + codeText);
    }

    public String code;

    public String desc;
}
