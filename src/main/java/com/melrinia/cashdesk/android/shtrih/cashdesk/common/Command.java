/*
 * Describes each command of a cash register's serial protocol and converts between its framed
 * bytes and named field values. Each constant holds a code, a description and two Packet layouts:
 * the request fields and the answer fields in wire order. The static block fills those layouts
 * once, and they are then shared by every use of the constant. `parse` checks an incoming frame
 * and finds the constant whose code matches, and `parseRequest` reads that command's fields from
 * the stream. `packResponse` writes a field map back out as a framed answer. `createFrom` maps six
 * codes to request objects.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.Data;
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.LongData;
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.Packet;
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.PacketData;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InterfaceException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.KkmException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.AbstractCommandRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.ExtendedRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.GetDeviceTypeRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.RequestFieldStructureRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.RequestTableStructureRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.StateRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.request.StateShortRequest;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public enum Command {

    /**
     * Codes up to 0xFF go on the wire as one byte. Codes from 0xFF01 upward are the byte 0xFF
     * followed by the low byte, which is how `parse` and `packResponse` split them. The largest
     * code, 0xFF67, fits in an int. Each code in this list is distinct, so a lookup by code finds
     * at most one constant.
     */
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
    READ_FONT_PARAMETERS(0x26, 6, "Прочитать параметры шрифта"),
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
    BEGIN_CLOSE_SHIFT(0xFF42, 6, "Начать закрытие смены"),
    CLOSE_RECEIPT_EXTENDED_2(0xFF45, "Закрытие чека расширенное вариант 2"),
    OPERATION_V2(0xFF46, "Операция V2"),
    CLOSE_RECEIPT_EXTENDED_3(0xFF5F, "Закрытие чека расширенное вариант 3"),
    CLOSE_RECEIPT_EXTENDED_4(0xFF60, "Закрытие чека расширенное вариант 4"),
    CHECK_MC(0xFF61, "Проверка кода маркировки"),
    SAVE_MC(0xFF62, "Сохранить результат проверки кода маркировки"),
    BING_MC(0xFF67, "Привязка кода маркировки к позиции");

    /**
     * Compared with the int that `parse` decodes and with the argument of `createFrom`.
     * `packResponse` writes it back as one or two bytes.
     */
    public final long code;
    /**
     * The number given with the constant, or -1 when the constant was declared with only a code
     * and a description, such as SALE or WRITE_TABLE.
     */
    public final int length;
    public final String desc;
    /**
     * Fields of the request the host sends and of the answer (after the command code), in wire
     * order. A command the emulator answers gets its layout in the static block below.
     */
    public final Packet request;
    public final Packet response;
    /** Fixed answer values of the command, or null when every value comes from the handler. */
    public Map<String, Object> defaultResponse;

    Command(long code, String desc) {
        // Delegates with -1, so every constant goes through the same constructor, which builds its
        // two layouts.
        this(code, -1, desc);
    }

    Command(long code, int length, String desc) {
        this.code = code;
        this.desc = desc;
        this.length = length;
        // Both layouts start with no fields here. They are filled by the static block, which runs
        // only after every constant exists and so can loop over `values()`. The cast to int loses
        // nothing, because no code exceeds 0xFF67.
        this.request = new Packet((int) code);
        this.response = new Packet((int) code);
    }

    static {
        // Most requests start with the operator password; most answers with the error code and
        // the operator number.
        for (Command c : values()) {
            // GET_DEVICE_TYPE gets no password, and nothing later adds to its request. Its request
            // is therefore just the code, and `parseRequest` returns an empty map for it.
            if (c != GET_DEVICE_TYPE) c.request.addInt4();
            // These common fields must be added before any command-specific field, because every
            // add call appends. Moving this loop lower would put the shared prefix at the end of
            // each layout.
            c.response.addSingleLong();
        }
        for (Command c : new Command[]{REQUEST_SHORT_STATE, REQUEST_STATE, PRINT_Z_REPORT, OPEN_SHIFT,
                SUBTOTAL_RECEIPT, REQUEST_CASH_REGISTER, REQUEST_OPERATION_REGISTER}) {
            // Only these seven answers carry the operator number. The other answers go straight
            // from the common prefix to their own fields.
            c.response.addLong1("Порядковый номер оператора");
        }
        REQUEST_SHORT_STATE.response.addShort("Флаги ККТ");
        REQUEST_SHORT_STATE.response.addLong1("Режим ККТ");
        REQUEST_SHORT_STATE.response.addLong1("Подрежим ККТ");

        REQUEST_STATE.response.addShort("Версия ПО ККТ");
        REQUEST_STATE.response.addShort("Сборка ПО ККТ");
        REQUEST_STATE.response.addDate("Дата ПО ККТ");
        REQUEST_STATE.response.addLong1("Номер в зале");
        REQUEST_STATE.response.addShort("Сквозной номер текущего документа");
        REQUEST_STATE.response.addShort("Флаги ККТ");
        REQUEST_STATE.response.addLong1("Режим ККТ");
        REQUEST_STATE.response.addLong1("Подрежим ККТ");
        REQUEST_STATE.response.addLong1("Порт ККТ");
        // Reserve fields are never filled by a handler in the shown code; `packResponse` sends a
        // zero value for any field the map lacks.
        REQUEST_STATE.response.addBytes(7, "Резерв");
        REQUEST_STATE.response.addDate("Дата");
        REQUEST_STATE.response.addTime();
        REQUEST_STATE.response.addBytes(1, "Резерв 2");
        REQUEST_STATE.response.addInt("Заводской номер");
        REQUEST_STATE.response.addShort("Номер последней закрытой смены");
        REQUEST_STATE.response.addBytes(4, "Резерв 3");
        // Added by hand as a six-byte LongData. Both `names` and `dataTypes` must get the entry,
        // because `parseRequest` and `packResponse` look up the type of each listed name. A name
        // without a type would fail there.
        REQUEST_STATE.response.names.add("ИНН");
        REQUEST_STATE.response.dataTypes.put("ИНН", new LongData(6));

        // The device-type answer has no operator number, since this command is not in the list
        // above.
        GET_DEVICE_TYPE.response.addBytes(6, "Тип и версия устройства");
        GET_DEVICE_TYPE.response.addString(0, "Название устройства");

        READ_TABLE.request.addLong1("Таблица");
        READ_TABLE.request.addShort("Ряд");
        READ_TABLE.request.addLong1("Поле");
        // In every layout here, a raw-bytes field comes last, after all fixed fields.
        READ_TABLE.response.addRawBytes("Значение");
        WRITE_TABLE.request.addLong1("Таблица");
        WRITE_TABLE.request.addShort("Ряд");
        WRITE_TABLE.request.addLong1("Поле");
        WRITE_TABLE.request.addRawBytes("Значение");

        REQUEST_TABLE_STRUCTURE.request.addLong1("Номер таблицы");
        REQUEST_TABLE_STRUCTURE.response.addString(40, "Название таблицы");
        REQUEST_TABLE_STRUCTURE.response.addShort("Количество рядов");
        REQUEST_TABLE_STRUCTURE.response.addLong1("Количество полей");
        REQUEST_FIELD_STRUCTURE.request.addLong1("Номер таблицы");
        REQUEST_FIELD_STRUCTURE.request.addLong1("Номер поля");
        REQUEST_FIELD_STRUCTURE.response.addString(40, "Название поля");
        REQUEST_FIELD_STRUCTURE.response.addLong1("Тип поля");
        REQUEST_FIELD_STRUCTURE.response.addRawBytes("Хвост");
        READ_FONT_PARAMETERS.request.addLong1("Номер шрифта");
        READ_FONT_PARAMETERS.response.addShort("Ширина области печати в точках");
        READ_FONT_PARAMETERS.response.addLong1("Ширина символа с учетом межсимвольного интервала в точках");
        READ_FONT_PARAMETERS.response.addLong1("Высота символа с учетом межстрочного интервала в точках");
        READ_FONT_PARAMETERS.response.addLong1("Количество шрифтов в ККТ");

        REQUEST_CASH_REGISTER.request.addLong1("Номер регистра");
        // Same hand-built six-byte field as the INN in the state answer, so the same rule applies:
        // `names` and `dataTypes` must stay in step.
        REQUEST_CASH_REGISTER.response.names.add("Содержимое регистра");
        REQUEST_CASH_REGISTER.response.dataTypes.put("Содержимое регистра", new LongData(6));
        REQUEST_OPERATION_REGISTER.request.addLong1("Номер регистра");
        REQUEST_OPERATION_REGISTER.response.addShort("Содержимое регистра");
        // The subtotal answer is the common prefix, then the operator number, then this decimal.
        SUBTOTAL_RECEIPT.response.addDecimal52("Подытог чека");

        // The FN commands get no operator number, so this answer goes from the common prefix
        // directly to the life-phase byte.
        GET_FN_STATUS.response.addLong1("Состояние фазы жизни");
        GET_FN_STATUS.response.addLong1("Текущий документ");
        GET_FN_STATUS.response.addLong1("Данные документа");
        GET_FN_STATUS.response.addLong1("Состояние смены");
        GET_FN_STATUS.response.addLong1("Флаги");
        GET_FN_STATUS.response.addDateTime();
        GET_FN_STATUS.response.addString(16, "Номер ФН");
        GET_FN_STATUS.response.addInt("Номер последнего ФД");
        GET_FN_NUMBER.response.addString(16, "Номер ФН");
        GET_FN_VALIDITY.response.addDate("Дата и время");
        GET_EXCHANGE_STATUS.response.addLong1("Статус информационного обмена");
        GET_EXCHANGE_STATUS.response.addLong1("Состояние чтения сообщения");
        GET_EXCHANGE_STATUS.response.addShort("Количество сообщений для ОФД");
        GET_EXCHANGE_STATUS.response.addInt("Номер документа для ОФД");
        GET_EXCHANGE_STATUS.response.addDateTime();
        REQUEST_CURRENT_SHIFT_PARAMS.response.addLong1("Состояние смены");
        REQUEST_CURRENT_SHIFT_PARAMS.response.addShort("Номер смены");
        REQUEST_CURRENT_SHIFT_PARAMS.response.addShort("Номер чека");
        REQUEST_FISCAL_TOTAL.response.addDateTime();
        REQUEST_FISCAL_TOTAL.response.addString(12, "ИНН");
        REQUEST_FISCAL_TOTAL.response.addString(20, "Регистрационный номер ККT");
        REQUEST_FISCAL_TOTAL.response.addLong1("Код налогообложения");
        REQUEST_FISCAL_TOTAL.response.addLong1("Режим работы");
        REQUEST_FISCAL_TOTAL.response.addLong1("Расширенные признаки работы");
        REQUEST_FISCAL_TOTAL.response.addString(12, "ИНН ОФД");
        REQUEST_FISCAL_TOTAL.response.addInt("Код причины изменения сведений о ККТ");
        REQUEST_FISCAL_TOTAL.response.addInt("Номер ФД");
        REQUEST_FISCAL_TOTAL.response.addInt("Фискальный признак");

        // A shift document answers with its FD number, fiscal sign and time.
        for (Command c : new Command[]{PRINT_Z_REPORT, OPEN_SHIFT}) {
            // PRINT_Z_REPORT and OPEN_SHIFT already received the operator number above. Their
            // answers therefore read: error prefix, operator number, FD number, fiscal sign, date
            // and time.
            c.response.addInt("Номер ФД");
            c.response.addInt("Фискальный признак");
            c.response.addDateTime();
        }

        SEND_TVL.request.addRawBytes("TLV Структура");
        FIND_FISCAL_DOCUMENT_BY_NUMBER.request.addInt("Номер фискального документа");
        FIND_FISCAL_DOCUMENT_BY_NUMBER.response.addLong1("Тип фискального документа");
        FIND_FISCAL_DOCUMENT_BY_NUMBER.response.addLong1("Неизвестно");
        FIND_FISCAL_DOCUMENT_BY_NUMBER.response.addDateTime();
        FIND_FISCAL_DOCUMENT_BY_NUMBER.response.addInt("ФД");
        FIND_FISCAL_DOCUMENT_BY_NUMBER.response.addInt("ФП");
        FIND_FISCAL_DOCUMENT_BY_NUMBER.response.addLong1("Тип");
        FIND_FISCAL_DOCUMENT_BY_NUMBER.response.addDecimal52("Сумма");

        // After the password, the operation layout is: type, quantity, three decimal amounts
        // (price, sum and tax), four one-byte codes and, last, the item name.
        OPERATION_V2.request.addLong1("Тип операции");
        OPERATION_V2.request.addQuantity();
        OPERATION_V2.request.addDecimal52("Цена");
        OPERATION_V2.request.addDecimal52("Сумма операции");
        OPERATION_V2.request.addDecimal52("Сумма налога");
        OPERATION_V2.request.addLong1("Налоговая ставка");
        OPERATION_V2.request.addLong1("Номер отдела");
        OPERATION_V2.request.addLong1("Признак способа расчёта");
        OPERATION_V2.request.addLong1("Признак предмета расчёта");
        OPERATION_V2.request.addString(0, "Наименование товара");

        for (Command c : new Command[]{CLOSE_RECEIPT_EXTENDED_2, CLOSE_RECEIPT_EXTENDED_3, CLOSE_RECEIPT_EXTENDED_4}) {
            c.request.addDecimal52("Сумма наличных");
            // The cash amount plus types 2 to 16 make 16 payment sums. With the rounding byte, six
            // taxes, the tax system byte and the text, each variant's request has 25 fields after
            // the password.
            for (int i = 2; i <= 16; i++) c.request.addDecimal52("Сумма типа оплаты " + i);
            c.request.addLong1("Округление до рубля");
            for (int i = 1; i <= 6; i++) c.request.addDecimal52("Налог " + i);
            c.request.addLong1("Система налогообложения");
            c.request.addString(0, "Текст");
            // Variant 2 gives the change in rubles, the others in kopecks.
            if (c == CLOSE_RECEIPT_EXTENDED_2) c.response.addDecimal52("Сдача");
            else c.response.addLong("Сдача");
            // All three variants then end alike: FD number, fiscal sign, date and time. Only the
            // type of the change field differs.
            c.response.addInt("Номер ФД");
            c.response.addInt("Фискальный признак");
            c.response.addDateTime();
        }

        CHECK_MC.request.addRawBytes("Данные проверки");
        CHECK_MC.response.addRawBytes("Результат проверки");
        SAVE_MC.request.addLong1("Режим");
        SAVE_MC.response.addLong1("Результат проверки");
        BING_MC.request.addRawBytes("Данные маркировки");
        BING_MC.response.addShort("Распознанный тип кода");
        BING_MC.response.addLong1("Тип Data Matrix");
        BING_MC.response.addRawBytes("Результат проверки");
    }

    /**
     * Reads one framed request (STX, length, code of one byte or 0xFF and a second byte, data,
     * LRC) into its command and parameters. A bad checksum or an unknown code is an
     * InterfaceException, which the listener answers with NAK.
     */
    public static PacketData parse(byte[] packet) {
        // The checksum is verified before anything is read, so a corrupted frame fails here even
        // if its code is known.
        ByteUtils.checkLrc(packet);
        // Offset 2 skips STX and the length byte, and the count excludes those two bytes and the
        // trailing LRC. For a frame of STX, length, 0x10, password bytes and LRC, the stream
        // starts at 0x10 and stops before the LRC. The length byte itself is never read; the
        // bounds come from the array size.
        ByteArrayInputStream in = new ByteArrayInputStream(packet, 2, packet.length - 3);
        int code = in.read();
        if (code == 0xFF) {
            // Example: the bytes FF 01 give 0xFF00 + 0x01 = 0xFF01, which is GET_FN_STATUS. If the
            // stream ends after FF, `read` returns -1, giving 0xFEFF. No constant has that code,
            // so the unknown-command exception follows.
            code = 0xFF00 + in.read();
        }
        for (Command c : values()) {
            if (c.code == code) {
                // PacketData gets the stream already positioned past the one or two code bytes, so
                // the next byte is the first request field.
                return new PacketData(c, in);
            }
        }
        throw new InterfaceException("Еще неподдерживаемая команда: " + Integer.toHexString(code));
    }

    /** The request's fields by name, in the order of the request layout. */
    public Map<String, Object> parseRequest(ByteArrayInputStream in) {
        // The LinkedHashMap keeps the layout order, so callers iterating the map see the fields as
        // they were on the wire.
        Map<String, Object> params = new LinkedHashMap<>();
        for (String name : request.names) {
            // Each type consumes its own bytes from the one shared stream, in layout order. A
            // wrong size or order in the static block would shift every later field.
            params.put(name, request.dataTypes.get(name).parse(in));
        }
        return params;
    }

    /**
     * Frames the answer: STX, length, the command code, the answer's fields in layout order and
     * the LRC. A field the values lack goes out as zero (an empty text, the current time).
     */
    public byte[] packResponse(Map<String, Object> values) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Example: 0xFF01 is written as FF then 01, while 0x11 is written as the single byte 11.
        if (code > 0xFF) {
            body.write(0xFF);
        }
        body.write((int) (code & 0xFF));
        for (String name : response.names) {
            Data type = response.dataTypes.get(name);
            // A missing key and a key mapped to null are treated the same way. Keys that are not
            // in the layout are ignored.
            Object value = values.get(name);
            byte[] bytes = type.toBytes(value != null ? value : zero(type));
            body.write(bytes, 0, bytes.length);
        }
        byte[] data = body.toByteArray();
        // The body must fit in the one-byte length field. A body of 255 bytes, code bytes
        // included, still passes; 256 bytes throws before anything is framed.
        if (data.length > 0xFF) {
            throw new KkmException("Слишком длинный ответ " + this);
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x02);
        // The length counts only the code and field bytes, not STX or the LRC.
        frame.write(data.length);
        frame.write(data, 0, data.length);
        byte[] withoutLrc = frame.toByteArray();
        // The LRC is computed over the frame as built so far (STX, length and body) and is
        // appended as the last byte.
        frame.write(ByteUtils.lrc(withoutLrc));
        return frame.toByteArray();
    }

    /**
     * Picks a zero value for a field by its type. The checks run in order and the first match
     * wins: BigDecimalData gives zero, StringData an empty string, ArrayData a zero-filled array
     * of that type's length, and LongData 0. Any other type gets the current time.
     */
    private static Object zero(Data type) {
        if (type instanceof com.melrinia.cashdesk.android.shtrih.cashdesk.driver.BigDecimalData) return BigDecimal.ZERO;
        if (type instanceof com.melrinia.cashdesk.android.shtrih.cashdesk.driver.StringData) return "";
        if (type instanceof com.melrinia.cashdesk.android.shtrih.cashdesk.driver.ArrayData)
            return new byte[((com.melrinia.cashdesk.android.shtrih.cashdesk.driver.ArrayData) type).length];
        if (type instanceof com.melrinia.cashdesk.android.shtrih.cashdesk.driver.LongData) return 0L;
        return new Date();
    }

    /**
     * Returns a new request object for six codes: device type, short state, state, extended info,
     * field structure and table structure. Every other code, including all other listed commands,
     * returns null, so callers must check for null. The int argument is compared with each
     * constant's long code, so two-byte codes must be passed in their full form, such as 0xFF01.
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
        return null;
    }

}
