/*
 * Builds simulated device replies: each command packet becomes a map of named result fields, and
 * no device is contacted. Replies read and change the static fields in Main, so they depend on
 * earlier calls. Command 102 opens or extends a receipt in Main.currentReceipt. Command 101 or 121
 * records that receipt as a FiscalInfo in Main.fiscalDocs and clears it, and command 77 later
 * returns that record by number. Commands 32 and 65 change Main.shiftState and Main.shiftNumber,
 * which the status replies report, and table reads return fixed values or fail.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Holds no fields of its own; all state lives in Main's static fields, so separate instances share
 * and change the same receipt and counters.
 */
final class ResponseConsumer implements Consumer {

    @Override
    public final Map<String, Object> consume(PacketData packetData) {
        HashMap map = new HashMap();
        // One boxed zero shared by the error and submode entries.
        Long zero = 0L;
        map.put("Ошибка", zero);
        map.put("Порядковый номер оператора", 30L);
        // Simulated device replies, selected by the command's ordinal
        switch(packetData.command.ordinal()) {
            case 3:
                map.put("Флаги ККТ", 2706L);
                // Main.shiftState 1 gives mode 2 and any other value gives 4; it starts at 1, and
                // within this class only cases 32 and 65 change it.
                map.put("Режим ККТ", Main.shiftState == 1L?2L:4L);
                map.put("Подрежим ККТ", zero);
                return map;
            case 4:
                map.put("Сквозной номер текущего документа", 337L);
                map.put("Флаги ККТ", 2706L);
                long mode;
                if(Main.shiftState == 1L) {
                    mode = 2L;
                } else {
                    mode = 4L;
                }
                if(Main.currentReceipt != null) {
                    // With an open receipt the mode is 8 plus the receipt type cast to byte and
                    // shifted right by 4: type 1 gives 8 + 0 = 8 and type 16 gives 8 + 1 = 9;
                    // types of 128 and up turn negative after the cast, so 255 gives 8 + (-1) = 7.
                    mode = (long)(8 + ((byte) Main.currentReceipt.type >> 4));
                }
                map.put("Режим ККТ", mode);
                map.put("Подрежим ККТ", zero);
                // Date and time come from two separate Date instances, so they can differ by a few
                // milliseconds.
                map.put("Дата", new Date());
                map.put("Время", new Date());
                map.put("Заводской номер", 45056L);
                // Reports the counter that case 65 advances.
                map.put("Номер последней закрытой смены", Main.shiftNumber);
                map.put("ИНН", 7724923302L);
                return map;
            case 13:
                // Register reads always return zero, held as an Integer unlike most numeric
                // entries here.
                map.put("Содержимое регистра", Integer.valueOf(0));
                return map;
            case 16:
                // Reads are answered from a fixed set of table, row and field combinations; tables
                // 6 and 8 ignore the row, and each string value is built with the size given as
                // the first argument to ByteUtils.stringToBytes.
                long table = packetData.getLong("Таблица");
                long row = packetData.getLong("Ряд");
                long field = packetData.getLong("Поле");
                if(table == 6L && field == 1L) {
                    map.put("Значение", ByteUtils.fromHexString("00"));
                    return map;
                } else if(table == 6L && field == 2L) {
                    map.put("Значение", ByteUtils.stringToBytes(64, "1-НДС 20%;"));
                    return map;
                } else if(table == 7L && field == 1L) {
                    // Row 1 yields "1"; every other row of table 7, field 1 yields "3".
                    if(row == 1L) {
                        map.put("Значение", ByteUtils.stringToBytes(64, "1"));
                        return map;
                    } else {
                        map.put("Значение", ByteUtils.stringToBytes(64, "3"));
                        return map;
                    }
                } else if(table == 8L && field == 23L) {
                    map.put("Значение", ByteUtils.fromHexString("01"));
                    return map;
                } else if(table == 17L && row == 1L && field == 7L) {
                    map.put("Значение", ByteUtils.fromHexString("00"));
                    return map;
                } else if(table == 17L && row == 1L && field == 17L) {
                    map.put("Значение", ByteUtils.fromHexString("04"));
                    return map;
                } else if(table == 18L && row == 1L && field == 1L) {
                    map.put("Значение", ByteUtils.stringToBytes(21, "0394150041045056"));
                    return map;
                } else if(table == 18L && row == 1L && field == 2L) {
                    map.put("Значение", ByteUtils.stringToBytes(17, "7724923302       "));
                    return map;
                } else if(table == 18L && row == 1L && field == 3L) {
                    map.put("Значение", ByteUtils.stringToBytes(21, "0000000000001009 "));
                    return map;
                } else if(table == 18L && row == 1L && field == 4L) {
                    map.put("Значение", ByteUtils.stringToBytes(17, "9999078902013448 "));
                    return map;
                } else if(table == 18L && row == 1L && field == 5L) {
                    map.put("Значение", ByteUtils.fromHexString("3F"));
                    return map;
                } else if(table == 18L && row == 1L && field == 6L) {
                    map.put("Значение", ByteUtils.fromHexString("01"));
                    return map;
                } else if(table == 18L && row == 1L && field == 7L) {
                    map.put("Значение", ByteUtils.stringToBytes(128, "Тест"));
                    return map;
                } else if(table == 18L && row == 1L && field == 9L) {
                    map.put("Значение", ByteUtils.stringToBytes(128, "г. Москва"));
                    return map;
                } else if(table == 18L && row == 1L && field == 10L) {
                    map.put("Значение", ByteUtils.stringToBytes(128, "ООО \"Ярус\" (\"ОФД-Я\")"));
                    return map;
                } else if(table == 18L && row == 1L && field == 12L) {
                    map.put("Значение", ByteUtils.stringToBytes(17, "7704211201       "));
                    return map;
                } else if(table == 18L && row == 1L && field == 13L) {
                    map.put("Значение", ByteUtils.stringToBytes(64, "www.nalog.gov.ru"));
                    return map;
                } else if(table == 18L && row == 1L && field == 14L) {
                    map.put("Значение", ByteUtils.stringToBytes(128, "ул. Примерная, д.1"));
                    return map;
                } else if(table == 18L && row == 1L && field == 15L) {
                    map.put("Значение", ByteUtils.stringToBytes(64, "example@example.org"));
                    return map;
                } else if(table == 18L && row == 1L && field == 16L) {
                    map.put("Значение", ByteUtils.fromHexString("00"));
                    return map;
                } else if(table == 18L && row == 1L && field == 21L) {
                    map.put("Значение", ByteUtils.fromHexString("00"));
                    return map;
                } else if(table == 19L && row == 1L && field == 1L) {
                    map.put("Значение", ByteUtils.stringToBytes(64, "f1test.taxcom.ru"));
                    return map;
                } else if(table == 19L && row == 1L && field == 2L) {
                    map.put("Значение", ByteUtils.longToBytes(7778L, 2));
                    return map;
                } else if(table == 19L && row == 1L && field == 3L) {
                    map.put("Значение", ByteUtils.longToBytes(300L, 2));
                    return map;
                } else if(table == 23L && row == 1L && field == 11L) {
                    map.put("Значение", ByteUtils.stringToBytes(32, "410000178"));
                    return map;
                } else {
                    // Any combination not listed above ends the call with a RuntimeException
                    // instead of returning an empty value, so each new setting read needs its own
                    // branch.
                    throw new RuntimeException("Чтение из неподдержанной таблицы ");
                }
            case 32:
                // Pre-increment: from the initial 256 the first document issued gets 257; cases 65
                // and 101/121 draw from the same counter, so numbers do not repeat across document
                // kinds within one run.
                map.put("Номер ФД", ++Main.fiscalDocCounter);
                // The fiscal sign is a fresh random long, so it differs on every call.
                map.put("Фискальный признак", (new Random()).nextLong());
                map.put("Дата и время", new Date());
                // Setting 0 makes cases 3 and 4 report mode 4 (case 4 only while no receipt is
                // open), and cases 68 and 98 report 0.
                Main.shiftState = 0L;
                return map;
            case 65:
                map.put("Номер ФД", ++Main.fiscalDocCounter);
                map.put("Фискальный признак", (new Random()).nextLong());
                map.put("Дата и время", new Date());
                // Restores shiftState to 1 and advances shiftNumber, so the next read in case 4 or
                // 98 shows the new number.
                Main.shiftState = 1L;
                ++Main.shiftNumber;
                return map;
            case 67:
                map.put("Название устройства", "ШТРИХ-НАНО-Ф");
                return map;
            case 68:
                map.put("Состояние фазы жизни", 3);
                // The current-document entry is 4 whenever a receipt is open and 0 otherwise; the
                // document-data entry is 1 only when that receipt already holds an item.
                map.put("Текущий документ", Main.currentReceipt != null?4:0);
                map.put("Данные документа", Main.currentReceipt != null && !Main.currentReceipt.items.isEmpty()?1:0);
                map.put("Состояние смены", Main.shiftState);
                map.put("Флаги", Integer.valueOf(0));
                map.put("Дата и время", new Date());
                // Same fixed number string as case 69, so both replies agree.
                map.put("Номер ФН", "9999078902016832");
                map.put("Номер последнего ФД", Main.fiscalDocCounter);
                return map;
            case 69:
                map.put("Номер ФН", "9999078902016832");
                return map;
            case 70:
                // Cases 70 and 76 return date and time as fixed strings instead of the Date
                // objects used elsewhere, so callers cannot read this key the same way in every
                // reply.
                map.put("Дата и время", "25.12.28 22:08");
                return map;
            case 75:
                // Drops the open receipt and its items without storing a fiscal record or
                // advancing the counter.
                Main.currentReceipt = null;
                return map;
            case 76:
                map.put("Дата и время", "24.12.04 12:02");
                map.put("ИНН", "7724923302  ");
                map.put("Регистрационный номер ККT", "0000000003061325    ");
                map.put("Код налогообложения", 63L);
                map.put("Режим работы", 200L);
                map.put("Расширенные признаки работы", 17L);
                map.put("ИНН ОФД", "7704211201  ");
                // Every value in this reply is a constant and none reads Main, so it never changes
                // with shifts or receipts.
                map.put("Код причины изменения сведений о ККТ", 2147483666L);
                map.put("Номер ФД", 102L);
                map.put("Фискальный признак", 1015593932L);
                return map;
            case 77:
                // Looks up a record stored by case 101/121; both sides box a long key to Long,
                // which is what lets containsKey match, so changing either key to another numeric
                // type would make every lookup miss.
                long documentNumber = packetData.getLong("Номер фискального документа");
                HashMap docs = Main.fiscalDocs;
                // An unknown number leaves only the two common entries in the reply.
                if(docs.containsKey(documentNumber)) {
                    FiscalInfo fiscalInfo = (FiscalInfo)docs.get(documentNumber);
                    map.put("Тип фискального документа", 3L);
                    map.put("Дата и время", fiscalInfo.dateTime);
                    map.put("ФД", fiscalInfo.fiscalNumber);
                    map.put("Неизвестно", Integer.valueOf(0));
                    map.put("ФП", fiscalInfo.documentNumber);
                    map.put("Тип", Integer.valueOf(0));
                    map.put("Сумма", fiscalInfo.sum);
                }
                return map;
            case 79:
                TagParser parser = TagParser.parse(packetData.getBytes("TLV Структура"));
                // Tag 1021 becomes the cashier of the open receipt; with no receipt open the value
                // is read and discarded.
                String cashier = parser.getTagValue(1021L);
                if(Main.currentReceipt != null) {
                    Main.currentReceipt.cashier = cashier;
                }
                System.out.println(parser);
                return map;
            case 91:
                map.put("Количество сообщений для ОФД", Integer.valueOf(0));
                map.put("Номер документа для ОФД", Long.valueOf(0));
                map.put("Дата и время", new Date());
                return map;
            case 98:
                map.put("Состояние смены", Main.shiftState);
                map.put("Номер смены", Main.shiftNumber);
                map.put("Номер чека", 1L);
                return map;
            case 101:
            case 121:
                // Expects a receipt opened by case 102: Main.currentReceipt is dereferenced
                // without a null check, so a call with no receipt open throws NullPointerException
                // before anything is recorded.
                Main.currentReceipt.payments.put("Наличными", packetData.getDecimal("Сумма наличных"));
                Main.currentReceipt.payments.put("Безналичными", packetData.getDecimal("Сумма типа оплаты 2"));
                Main.currentReceipt.payments.put("Предоплата", packetData.getDecimal("Сумма типа оплаты 14"));
                Main.currentReceipt.payments.put("Постоплата", packetData.getDecimal("Сумма типа оплаты 15"));
                Main.currentReceipt.payments.put("Встречное представление", packetData.getDecimal("Сумма типа оплаты 16"));
                // The tax system is taken from this packet, not from the items.
                Main.currentReceipt.taxSystem = packetData.getLong("Система налогообложения");
                System.out.println("RECEIPT FISCALIZATION " + Main.currentReceipt);
                {
                    // Takes the next shared document number; it serves both as the reply's
                    // document number and as the key in Main.fiscalDocs that case 77 looks up.
                    long fiscalDocumentNumber = ++Main.fiscalDocCounter;

                    FiscalInfo fiscalDoc = new FiscalInfo();
                    fiscalDoc.fiscalNumber = fiscalDocumentNumber;
                    // The stored sum is whatever calculateTotal returns at this point, after the
                    // payments and tax system have been set; change is always reported as zero.
                    fiscalDoc.sum = Main.currentReceipt.calculateTotal();
                    // The documentNumber field holds the random fiscal sign, which the reply
                    // repeats under its own key.
                    fiscalDoc.documentNumber = (new Random()).nextLong();
                    fiscalDoc.dateTime = new Date();
                    Main.fiscalDocs.put(fiscalDocumentNumber, fiscalDoc);

                    map.put("Сдача", BigDecimal.valueOf(0L));
                    map.put("Номер ФД", fiscalDocumentNumber);
                    map.put("Фискальный признак", fiscalDoc.documentNumber);
                    map.put("Дата и время", fiscalDoc.dateTime);

                    // Clearing the receipt last means the next item command starts a new receipt,
                    // and status replies fall back to shift-based values.
                    Main.currentReceipt = null;
                }
                return map;
            case 102:
                // The first item opens a receipt; later items append to it until case 75 or
                // 101/121 clears it.
                if(Main.currentReceipt == null) {
                    Main.currentReceipt = new ReceiptTest();
                }

                ReceiptTestItem item = new ReceiptTestItem();
                item.name = packetData.getName();
                item.calculationMethod = packetData.getLong("Признак способа расчёта");
                item.paymentSubject = packetData.getLong("Признак предмета расчёта");
                item.quantity = packetData.getDecimal("Количество");
                item.price = packetData.getDecimal("Цена");
                item.total = packetData.getDecimal("Сумма операции");
                item.vat = packetData.getLong("Налоговая ставка");
                // Each item overwrites the receipt type, so the receipt keeps the operation type
                // of the last item added, which case 4 turns into its mode.
                Main.currentReceipt.type = packetData.getLong("Тип операции");
                Main.currentReceipt.items.add(item);
                return map;
            // Commands without a case still succeed and return only the error and operator
            // entries.
            default:
                return map;
        }
    }
}
