package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

import com.melrinia.cashdesk.android.shtrih.cashdesk.request.AbstractCommandRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.ExtendedRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.GetDeviceTypeRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.RequestFieldStructureRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.RequestTableStructureRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.StateRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.StateShortRequest;

/**
 * Each constant pairs a command code with a length and a readable description. Codes must stay
 * unique, because createFrom matches on the code value alone and nothing here checks for
 * duplicates.
 */
public enum Command {

    REQUEST_DAMP(0x01, 6, "Запрос дампа"),
    REQUEST_DATA(0x02, 5, "Запрос данных"),
    INTERRUPT_DATA_ACCEPT(0x03, 5, "Прерывание выдачи данных"),
    REQUEST_SHORT_STATE(0x10, 5, "Короткий запрос состояния"),
    REQUEST_STATE(0x11, 5, "Запрос состояния ККТ"),
    PRINT_BOLD_STRING(0x12, 26, "Печать жирной строки (шрифт 2)"),
    BEEP(0x13, 5, "Гудок"),
    SET_EXCHANGE_PARAMETERS(0x14, 8, "Установка параметров обмена"),
    GET_EXCHANGE_PARAMETERS(0x15, 6, "Чтение параметров обмена"),
    TOTAL_ZEROING(0x16, 1, "Технологическое обнуление"),
    PRINT_STRING(0x17, "Печать стандартной строки (шрифт 1)"),
    PRINT_DOCUMENT_HEADER(0x18, 37, "Печать заголовка документа"),
    REQUEST_CASH_REGISTER(0x1A, 6, "Запрос денежного регистра"),
    REQUEST_OPERATION_REGISTER(0x1B, 6, "Запрос операционного регистра"),
    WRITE_LICENSE(0x1C, 10, "Запись лицензии"),
    READ_LICENSE(0x1D, 5, "Чтение лицензии"),
    WRITE_TABLE(0x1E, "Запись таблицы"),
    READ_TABLE(0x1F, 9, "Чтение таблицы"),
    WRITE_DECIMAL_POINT_POSITION(0x20, 6, "Запись положения десятичной точки"),
    WRITE_TIME(0x21, 8, "Программирование времени"),
    WRITE_DATE(0x22, 8, "Программирование даты"),
    ACCEPT_DATE(0x23, 8, "Подтверждение программирования даты"),
    INITIALIZE_TABLES(0x24, 5, "Инициализация таблиц начальными значениями"),
    CUT_RECEIPT(0x25, 6, "Отрезка чека"),
    REAT_FONT_PARAMETERS(0x26, 6, "Прочитать параметры шрифта"),
    ZEROING(0x27, 5, "Общее гашение"),
    OPEN_CASH_DRAWER(0x28, 6, "Открыть денежный ящик"),
    FEED(0x29, 7, "Протяжка"),
    REQUEST_TABLE_STRUCTURE(0x2D, 6, "Запрос структуры таблицы"),
    REQUEST_FIELD_STRUCTURE(0x2E, 7, "Запрос структуры поля"),
    PRINT_STRING_BY_FONT(0x2F, 47, "Печать строки данным шрифтом"),
    PRINT_X_REPORT(0x40, 5, "Суточный отчет без гашения"),
    PRINT_Z_REPORT(0x41, 5, "Суточный отчет с гашением"),
    PRINT_GRAPHIC_SCALED(0x4F, 9, "Печать графики с масштабированием"),
    ENTRY_CASH(0x50, 10, "Внесение"),
    PAY_CASH(0x51, 10, "Выплата"),
    PRINT_HEADER(0x52, 5, "Печать клише"),
    PRINT_FOOTER(0x53, 6, "Конец Документа"),
    PRINT_ADVERTISING(0x54, 5, "Печать рекламного текста"),
    ERROR_NAME(0x6B, 2, "Возврат названия ошибки"),
    SALE(0x80, "Продажа"),
    PURCHASE(0x81, 60, "Покупка"),
    RETURN_SALE(0x82, 60, "Возврат продажи"),
    RETURN_PURCHASE(0x83, 60, "Возврат покупки"),
    CLOSE_RECEIPT(0x85, "Закрыть чек"),
    CANCEL_RECEIPT(0x88, 5, "Аннулирование чека"),
    SUBTOTAL_RECEIPT(0x89, 5, "Подытог чека"),
    REPEAT_RECEIPT(0x8C, 5, "Печать копии чека (Повтор документа)"),
    OPEN_RECEIPT(0x8D, 5, "Открыть чек"),
    CLOSE_RECEIPT_EXP(0x8E, "Закрытие чека расширенное"),
    CONTINUE_PRINT(0xB0, 5, "Продолжение печати"),
    LOAD_GRAPHIC(0xC0, 46, "Загрузка графики"),
    PRINT_GRAPHIC(0xC1, 7, "Печать графики"),
    PRINT_BARCODE(0xC2, 10, "Печать штрих-кода EAN-13"),
    PRINT_GRAPHIC_EXP(0xC3, 9, "Печать расширенной графики"),
    LOAD_GRAPHIC_EXP(0xC4, 47, "Загрузка расширенной графики"),
    PRINT_GRAPHIC_LINE(0xC5, "Печать графической линии"),
    PRINT_Z_IN_BUFFER(0xC6, 5, "Суточный отчет с гашением в буфер"),
    PRINT_REPORT_FROM_BUFFER(0xC7, 5, "Распечатать отчет из буфера"),
    REQUEST_STRING_NUMBERS_IN_BUFFER(0xC8, 5, "Запрос количества строк в буфере печати"),
    GET_STRING_FROM_PRINT_BUFFER(0xC9, 7, "Получить строку буфера печати"),
    PRINT_BARCODE_EXP(0xCB, 57, "Печать штрих-кода средствами принтера"),
    DATA_LOAD(0xDD, 71, "Загрузка данных"),
    PRINT_QR_BARCODE(0xDE, 15, "Печать многомерного штрих-кода"),
    OPEN_SHIFT(0xE0, 5, "Открыть смену"),
    GET_EXTENDED_INFO(0xF7, 2, "Расширенный запрос"),
    GET_DEVICE_TYPE(0xFC, 1, "Получить тип устройства"),
    /**
     * From here on the codes exceed 0xFF and no longer fit in a single byte.
     */
    GET_FN_STATUS(0xFF01, 6, "Запрос статуса ФН"),
    GET_FN_NUMBER(0xFF02, 6, "Запрос номера ФН"),
    GET_FN_VALIDITY(0xFF03, 6, "Запрос срока действия ФН"),
    GET_FN_VERSION(0xFF04, 6, "Запрос версии ФН"),
    BEGIN_REGISTRATION_REPORT(0xFF05, 7, "Начать отчет о регистрации ККТ"),
    SHAPE_REGISTRATION_REPORT(0xFF06, 40, "Сформировать отчёт о регистрации ККТ"),
    RESET_FN_STATE(0xFF07, 7, "Сброс состояния ФН"),
    CANCEL_FN_DOCUMENT(0xFF08, 6, "Отменить документ в ФН"),
    REQUEST_FISCAL_TOTAL(0xFF09, 6, "Запрос итогов фискализации"),
    FIND_FISCAL_DOCUMENT_BY_NUMBER(0xFF0A, 10, "Найти фискальный документ по номеру"),
    OPEN_FN_SHIFT(0xFF0B, 6, "Открыть смену в ФН"),
    SEND_TVL(0xFF0C, "Передать произвольную TLV структуру"),
    CHECK_BUFFER(0xFF30, 6, "Запрос количества данных в буфере"),
    READ_BUFFER(0xFF31, 9, "Прочитать блок данных из буфера"),
    BEGIN_WRITE_BUFFER(0xFF32, 8, "Начать запись данных в буфер"),
    WRITE_BUFFER(0xFF33, "Записать блок данных в буфер"),
    BEGIN_CORRECTION_RECEIPT(0xFF35, 6, "Начать формирование чека коррекции"),
    SHAPE_CORRECTION_RECEIPT(0xFF36, 12, "Сформировать чек коррекции"),
    BEGIN_CALCULATION_REPORT(0xFF37, 6, "Начать формирование отчёта о состоянии расчётов"),
    SHAPE_CALCULATION_REPORT(0xFF38, 6, "Сформировать отчёт о состоянии расчётов"),
    GET_EXCHANGE_STATUS(0xFF39, 6, "Получить статус информационного обмена"),
    REQUEST_TVL_DOCUMENT(0xFF3A, 10, "Запросить фискальный документ в TLV формате"),
    READ_TVL_DOCUMENT(0xFF3B, 6, "Чтение TLV фискального документа"),
    REQUEST_OFD_RECEIPT_BY_NUMBER(0xFF3C, 11, "Запрос квитанции о получении данных в ОФД по номеру документа"),
    BEGIN_CLOSE_FISCAL_MODE(0xFF3D, 6, "Начать закрытие фискального режима"),
    CLOSE_FISCAL_MODE(0xFF3E, 6, "Закрыть фискальный режим"),
    REQUEST_NUMBER_FD_NOT_IN_OFD(0xFF3F, 6, "Запрос количества ФД на которые нет квитанции"),
    REQUEST_CURRENT_SHIFT_PARAMS(0xFF40, 6, "Запрос параметров текущей смены"),
    BEGIN_OPEN_SHIFT(0xFF41, 6, "Начать открытие смены"),
    BEGIN_CLOSE_SHIFT(0xFF42, 6, "Начать закрытие смены");

    /**
     * Declared as long, while createFrom takes an int. The int is widened for each comparison, so
     * every code here, including 0xFF42, still matches exactly.
     */
    public final long code;
    /**
     * Holds -1 for constants built through the two-argument constructor, such as PRINT_STRING,
     * WRITE_TABLE, SALE and WRITE_BUFFER. Otherwise it is the fixed number given in the
     * declaration.
     */
    public final int length;
    public final String desc;

    /**
     * Stores -1 as the length so that entries declared without a length can be told apart from
     * those with one.
     */
    Command(long code, String desc) {
        this(code, -1, desc);
    }

    Command(long code, int length, String desc) {
        this.code = code;
        this.desc = desc;
        this.length = length;
    }

    /**
     * Builds a request object only for the six codes tested below. Every other code, including a
     * declared one such as BEEP, gives null, so callers must check the result. Since all declared
     * codes are positive, a negative argument never matches. The order of the checks does not
     * matter while codes stay unique.
     */
    public static AbstractCommandRequest<?> createFrom(int code) {
        if (code == GET_DEVICE_TYPE.code){
            return new GetDeviceTypeRequest();
        } else if (code == REQUEST_SHORT_STATE.code) {
            return new StateShortRequest();
        } else if (code == REQUEST_STATE.code){
            return new StateRequest();
        } else if (code == GET_EXTENDED_INFO.code){
            return new ExtendedRequest();
        } else if (code == REQUEST_FIELD_STRUCTURE.code) {
            return new RequestFieldStructureRequest();
        } else if (code == REQUEST_TABLE_STRUCTURE.code){
            return new RequestTableStructureRequest();
        }
        // Both undeclared codes and declared codes without a request class end here.
        return null;
    }

}
