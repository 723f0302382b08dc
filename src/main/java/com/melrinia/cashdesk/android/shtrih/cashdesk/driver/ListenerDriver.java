/*
 * Acts as the cash-register side of a byte protocol over one socket: a thread reads framed
 * requests, answers each one, and then waits for a one-byte acknowledgement. run loops until it is
 * interrupted, the stream closes or an exception escapes; each frame passes through readPacket and
 * Command.parse, then gets its fields either from fixed answers built here (table structure, field
 * structure, font parameters) or from handler.consume, and finally goes through the command's
 * packResponse. The last packed response stays in a local variable until the peer acknowledges it,
 * so a later ENQ can trigger a resend. All socket I/O goes through readByte, readPacket and
 * writeBytes, and the tracer sees every frame received and every byte array sent.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.ProtocolConstants;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.ClosedException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InterfaceException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.KkmException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves one connection: run closes the socket when it exits, and a Thread can only
 * be started once, so a new connection needs a new instance.
 */
public class ListenerDriver extends Thread {

    /**
     * Closed in the finally block of run, however the loop ends.
     */
    public final Socket socket;
    /**
     * Taken from the socket in the constructor and set to null when run ends; readPacket reads it
     * directly and readByte polls it.
     */
    public InputStream input;
    /**
     * Written only through writeBytes, which flushes after every write; set to null when run ends.
     */
    public OutputStream output;
    /**
     * Receives each complete inbound frame from readPacket, each outbound byte array from
     * writeBytes, and the text trace lines written by run.
     */
    public final Tracer tracer;
    /**
     * Supplies the response fields for every command that run does not answer itself; the map it
     * returns is merged over the command's default fields.
     */
    public final Consumer handler;
    /**
     * Limit in milliseconds on each readByte call: it covers the length and body bytes of a frame
     * and the ACK/NAK byte after a response, but not the first byte of a frame, which is a
     * blocking read.
     */
    public final int timeoutMs = 1000;

    /**
     * Both streams are fetched here, so an IOException from a closed or unconnected socket reaches
     * the caller of the constructor instead of surfacing later inside run.
     */
    public ListenerDriver(Socket socket, Tracer tracer, ShtrihBackgroundService handler) throws Exception {
        this.socket = socket;
        this.input = socket.getInputStream();
        this.output = socket.getOutputStream();
        this.tracer = tracer;
        this.handler = handler;
    }

    /**
     * Polls available() in a tight loop until a byte is ready or timeoutMs has passed, so one call
     * never waits past its deadline; for example, a call made at t=5000 ms gives up at t=6000 ms.
     * The timeout is a plain RuntimeException, not a KkmException, so inside run it bypasses the
     * per-request NAK handler and ends the whole loop through the outer catch.
     */
    public final int readByte() throws IOException {
        long start = System.currentTimeMillis();
        long end = start + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // With available() above zero, read returns a byte value from 0 to 255 without
            // blocking.
            if (input.available() > 0) {
                return input.read();
            }
        }
        throw new RuntimeException("Превышено время ожидания байта");
    }

    /**
     * The tracer sees the bytes before the write, so a frame shows up in the trace even when the
     * write then fails; an IOException is rethrown as KkmException, which the inner catch in run
     * answers with a NAK.
     */
    public final void writeBytes(byte[] bytes) {
        try {
            tracer.traceOutput(bytes);
            output.write(bytes);
            // Flushing makes each frame or control byte reach the peer right away rather than
            // sitting in a buffer.
            output.flush();
        } catch (IOException e) {
            throw new KkmException(e);
        }
    }

    /**
     * Reads one frame and classifies it by its first byte: 0x02 starts a message whose second byte
     * gives the body length, while 0x05, 0x06 and 0x15 are single control bytes returned as
     * one-byte arrays. The first read has no timeout, so an idle connection simply waits here;
     * every later byte goes through readByte. End of stream and I/O errors become ClosedException.
     */
    public final byte[] readPacket() {
        try {
            int firstByte = input.read();
            // -1 from read means the peer has closed its side of the stream.
            if (firstByte == -1)
                throw new ClosedException(0);
            byte[] packet;
            switch (firstByte) {
                case 0x02: {
                    int length = readByte();
                    if (length == -1)
                        throw new KkmException("Неожиданный конец потока");
                    // The frame holds the 0x02 byte, the length byte, length body bytes and one
                    // trailing byte, which gives length + 3. For example, length 5 gives an 8-byte
                    // array, and the loop below fills indices 2 to 7, six bytes.
                    packet = new byte[length + 3];
                    packet[0] = (byte) firstByte;
                    // The length is stored as read; a value above 127 becomes a negative byte
                    // here, but the array size was already computed from the int.
                    packet[1] = (byte) length;
                    // Each byte has its own timeoutMs deadline, so a slow sender fails only when a
                    // single gap between bytes exceeds it, not when the whole frame takes longer.
                    for (int i = 2; i < packet.length; i++) {
                        packet[i] = (byte) readByte();
                    }
                    break;
                }
                // These ASCII control bytes (ENQ, ACK, NAK) carry no length and no body.
                case 0x05:
                case 0x06:
                case 0x15:
                    packet = new byte[]{(byte) firstByte};
                    break;

                default:
                    // Any other leading byte is rejected without reading further, so the next call
                    // starts at whatever byte follows it.
                    throw new InterfaceException("Неизвестный флаг ответа " + firstByte);
            }
            // Only complete frames are traced; a frame cut short by a timeout never reaches the
            // tracer.
            tracer.traceInput(packet);
            return packet;
        } catch (IOException e) {
            // An IOException from the first read or from available() inside readByte becomes a
            // ClosedException that carries the original exception as its cause.
            throw new ClosedException(LoginUtils.appendMessage(e, new StringBuilder("Ошибка при чтении входного потока: ")), e);
        }
    }

    /**
     * Main loop with one iteration per incoming frame. Two locals carry state between iterations:
     * response holds the last packed answer until the peer ACKs it, and nakCount counts NAKs
     * against that answer. A KkmException while handling one request costs one NAK and the loop
     * continues; any other exception leaves the loop through the outer catches, and the finally
     * block drops the streams and closes the socket.
     */
    @Override
    public final void run() {
        // Last response sent and not yet acknowledged; null means there is nothing to resend on
        // ENQ.
        byte[] response = null;
        // NAKs received for the current response; it goes back to zero when a new response is
        // packed, when one is acknowledged, or when the resend limit drops one.
        int nakCount = 0;
        try {
            while (true) {
                // Thread.interrupted also clears the flag. The check runs only between frames,
                // because the first read in readPacket blocks; an interrupt that lands during a
                // sleep throws InterruptedException instead, which ends the loop through the outer
                // catch.
                if (Thread.interrupted())
                    break;
                try {
                    byte[] requestPacket = readPacket();

                    // Если пришёл ENQ
                    if (requestPacket.length == 1 && requestPacket[0] == 0x05) {
                        // Every write in this loop follows a 75 ms sleep, and the same delay
                        // separates the ACK, the resent frame and the read of the peer's answer.
                        Thread.sleep(75);
                        if (response == null) {
                            // Повторять нечего — запрашиваем повторную передачу
                            writeBytes(new byte[]{0x15});
                            continue;
                        } else {
                            tracer.trace("Получен ENQ, повторная отправка предыдущего ответа");
                            // A resend goes out in this order: ACK, then the stored frame, then
                            // one byte is read back from the peer.
                            writeBytes(new byte[]{0x06});
                            Thread.sleep(75);
                            writeBytes(response);
                            Thread.sleep(75);
                            // readByte waits up to timeoutMs here; a byte other than 0x06 or 0x15
                            // leaves both response and nakCount unchanged, so the frame can be
                            // resent again.
                            int ackResp = readByte();
                            if (ackResp == 0x06) {
                                tracer.trace("Подтверждение получено — очищаем буфер");
                                nakCount = 0;
                                response = null;
                                continue;
                            } else if (ackResp == 0x15) {
                                nakCount++;
                                tracer.trace("Получен NACK, повтор # " + nakCount);
                                // The limit is checked only in this branch, and nakCount also
                                // includes a NAK received right after the first send. Example: a
                                // NAK after the first send makes 1, a NAK after a resend makes 2,
                                // and the next one makes 3 and drops the frame, so the following
                                // ENQ gets a NAK.
                                if (nakCount >= 3) {
                                    tracer.trace("Превышено число повторов — сбрасываем буфер");
                                    nakCount = 0;
                                    response = null;
                                }
                            }
                            continue;
                        }
                    }

                    // Разбираем пакет
                    PacketData reqPacketData = Command.parse(requestPacket);

                    // Any frame other than ENQ, including a stray ACK or NAK, reaches this point
                    // and is treated as a request.
                    Thread.sleep(75);
                    // The prefix bytes go out before the response is built, so they are already
                    // sent when building fails afterwards and the catch adds a NAK.
                    writeBytes(ProtocolConstants.prefix);
                    tracer.trace(reqPacketData.toString());
                    // формируем ответный пакет
                    Map<String, Object> respPacketParams = new HashMap<>();
                    Map<String, Object> defaults = reqPacketData.getCommand().defaultResponse;
                    if (defaults != null) {
                        // A copy of the command's default map, so the puts below and the putAll at
                        // the end of the chain stay with this request and never reach the shared
                        // defaults. When a command has no defaults, the fresh empty map is used.
                        respPacketParams = new HashMap<>(defaults);
                    }

                    // Далее идут необычные случаи переопределения шаблонного ответа

                    if (reqPacketData.getCommand() == Command.REQUEST_TABLE_STRUCTURE) {

                        // The table number arrives as a long and is cast to int for the switch.
                        long tableId = reqPacketData.getLong("Номер таблицы");

                        // Starting values for cases that set only some fields: one row, one field
                        // and an empty name. Tables 3 and 22 keep one row and one field.
                        long tableRows = 1;
                        long tableFields = 1;
                        String tableName = "";

                        // Each case fixes the row count, field count and name reported for that
                        // table number; a case that omits rows or fields keeps the starting value
                        // of 1.
                        switch ((int) tableId) {
                            case 1:
                                tableFields = 47;
                                tableName = "Тип и режим кассы";
                                break;
                            case 2:
                                tableRows = 30;
                                tableFields = 2;
                                tableName = "Пароли кассиров и администраторов";
                                break;
                            case 3:
                                tableName = "Таблица 3";
                                break;
                            case 4:
                                tableName = "Текст в чеке";
                                tableRows = 14;
                                break;
                            case 5:
                                tableName = "Наименования типов оплаты";
                                tableRows = 16;
                                break;
                            case 6:
                                tableFields = 2;
                                tableName = "Налоговые ставки";
                                tableRows = 6;
                                break;
                            case 7:
                                tableName = "Наименование отделов";
                                tableRows = 16;
                                break;
                            case 8:
                                tableFields = 24;
                                tableName = "Настройка шрифтов";
                                break;
                            case 9:
                                tableFields = 5;
                                tableName = "Таблица формата чека";
                                tableRows = 17;
                                break;
                            case 10:
                                tableFields = 18;
                                tableName = "Служебная";
                                break;
                            case 11:
                                tableFields = 9;
                                tableName = "Параметры кодирования QR-кодов";
                                break;
                            case 12:
                                tableFields = 3;
                                tableName = "Веб-ссылка";
                                break;
                            case 13:
                                tableFields = 4;
                                tableName = "Параметры термопечати";
                                break;
                            case 14:
                                tableFields = 6;
                                tableName = "Sdcard status";
                                break;
                            case 15:
                                tableFields = 6;
                                tableName = "Сервер транзакций";
                                break;
                            case 16:
                                tableFields = 31;
                                tableName = "Сетевой адрес";
                                break;
                            case 17:
                                tableFields = 62;
                                tableName = "Региональные настройки";
                                break;
                            case 18:
                                tableFields = 24;
                                tableName = "Fiscal storage";
                                break;
                            case 19:
                                tableFields = 11;
                                tableName = "Параметры ОФД";
                                break;
                            case 20:
                                tableFields = 17;
                                tableName = "Статус обмена ФН";
                                break;
                            case 21:
                                tableFields = 15;
                                tableName = "Сетевые интерфейсы";
                                break;
                            case 22:
                                tableName = "Сетевой адрес wifi";
                                break;
                            case 23:
                                tableFields = 24;
                                tableName = "Удаленный мониторинг и администрирование";
                                break;
                            case 24:
                                tableFields = 15;
                                tableName = "Встраиваемая и интернет техника";
                                break;
                            case 25:
                                tableFields = 31;
                                tableName = "Фискализация";
                                break;
                            default:
                                // Неизвестная таблица: без названия и без полей
                                tableFields = 0;
                                break;
                        }

                        // These four keys are put over the copied defaults, so they replace any
                        // template values with the same names.
                        respPacketParams.put("Ошибка", 0L);
                        // Names go out uppercased through toUpperCase with the default locale; for
                        // example, "Sdcard status" becomes "SDCARD STATUS".
                        respPacketParams.put("Название таблицы", tableName.toUpperCase());
                        // Example: table 2 yields 30 rows and 2 fields; table 99 falls to the
                        // default case and yields 1 row, 0 fields and an empty name.
                        respPacketParams.put("Количество рядов", tableRows);
                        respPacketParams.put("Количество полей", tableFields);

                    } else if (reqPacketData.getCommand() == Command.REQUEST_FIELD_STRUCTURE) {
                        // The error code is set before the lookup; when the lookup throws, the map
                        // is discarded along with it.
                        respPacketParams.put("Ошибка", 0L);

                        // Each table and field pair selects one hard-coded entry made of a name, a
                        // type of 0 or 1, and a Хвост byte array built from a hex string.
                        long tableNumber = reqPacketData.getLong("Номер таблицы");
                        long fieldNumber = reqPacketData.getLong("Номер поля");

                        // Tables are matched first, then fields. A field that is not listed throws
                        // a plain RuntimeException, which is not a KkmException, so it ends the
                        // listener through the outer catch instead of producing a NAK.
                        if (tableNumber == 0x01) {

                            if (fieldNumber == 0x0E) {
                                respPacketParams.put("Название поля", "Начисление налогов");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("01 00 03"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x02) {

                            if (fieldNumber == 0x02) {
                                respPacketParams.put("Название поля", "Реквизиты кассиров");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x04) {

                            if (fieldNumber == 0x01) {
                                respPacketParams.put("Название поля", "Запрограммированное значение строк рекламного текста");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x05) {

                            if (fieldNumber == 0x01) {
                                respPacketParams.put("Название поля", "Запрограммированное наименование типа оплаты");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x08) {

                            if (fieldNumber == 0x17) {
                                respPacketParams.put("Название поля", "Шрифт по умолчанию");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("01 01 09"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x17) {

                            if (fieldNumber == 0x0B) {
                                respPacketParams.put("Название поля", "UIN (RO)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("20 00 00"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x19) {

                            if (fieldNumber == 0x01) {
                                respPacketParams.put("Название поля", "1048");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("80 00 00"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x11) {

                            if (fieldNumber == 0x11) {
                                respPacketParams.put("Название поля", "RUS ФОРМАТ ФД");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("01 02 04"));
                            } else if (fieldNumber == 0x07) {
                                respPacketParams.put("Название поля", "RUS НЕ ПЕЧАТАТЬ ДОКУМЕНТ");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("01 00 03"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x12) {

                            // Table 0x12 lists the most fields; field numbers 0, 0x08, 0x0B, 0x11
                            // to 0x14 and anything above 0x15 fall through to the throw.
                            if (fieldNumber == 0x01) {
                                respPacketParams.put("Название поля", "SERIAL NUMBER");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("15 00 00"));
                            } else if (fieldNumber == 0x02) {
                                respPacketParams.put("Название поля", "Inn- ИНН пользователя (1018)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("11 00 00"));
                            } else if (fieldNumber == 0x03) {
                                respPacketParams.put("Название поля", "Rnm-PHM ККТ (1037)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("15 00 00"));
                            } else if (fieldNumber == 0x04) {
                                respPacketParams.put("Название поля", "Заводской номер ФН (1041)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("11 00 00"));
                            } else if (fieldNumber == 0x05) {
                                respPacketParams.put("Название поля", "Tax system – Система налогообложения (1062)");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("01 00 3F"));
                            } else if (fieldNumber == 0x06) {
                                respPacketParams.put("Название поля", "Режим работы (1056, 1002, 1001, 1109, 1110, 1108)");
                                respPacketParams.put("Тип поля", 0L);
                                // This entry's Хвост is a single byte, while the entries around it
                                // use three bytes.
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("00"));
                            } else if (fieldNumber == 0x09) {
                                respPacketParams.put("Название поля", "ADDRESS");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("80 00 00"));
                            } else if (fieldNumber == 0x0E) {
                                respPacketParams.put("Название поля", "МЕСТО РАСЧЕТОВ");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("80 00 00"));
                            } else if (fieldNumber == 0x07) {
                                respPacketParams.put("Название поля", "USER");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("80 00 00"));
                            } else if (fieldNumber == 0x0A) {
                                respPacketParams.put("Название поля", "Ofd name- название ОФД (1046)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("80 00 00"));
                            } else if (fieldNumber == 0x0C) {
                                respPacketParams.put("Название поля", "Ofd inn- ОФД (1017)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("11 00 00"));
                            } else if (fieldNumber == 0x0D) {
                                respPacketParams.put("Название поля", "Tax office url- URL налогового органа (1060)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            } else if (fieldNumber == 0x0F) {
                                respPacketParams.put("Название поля", "Эл. адрес отправителя (1117)");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            } else if (fieldNumber == 0x10) {
                                respPacketParams.put("Название поля", "Признак агента (1057)");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("01 00 00"));
                            } else if (fieldNumber == 0x15) {
                                respPacketParams.put("Название поля", "Расширенные признаки работы ккт (ффд1.2)");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("01 00 00"));
                            } else {
                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                            }

                        } else if (tableNumber == 0x13) {

                            if (fieldNumber == 0x03) {
                                respPacketParams.put("Название поля", "ТАЙМАУТ ЧТЕНИЯ ОТВЕТА");
                                respPacketParams.put("Тип поля", 0L);
                                // Every entry in table 0x13, and field 1 of table 6, carries a
                                // five-byte Хвост; the other entries here use three bytes or one.
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("02 2C 01 FF FF"));
                            } else if (fieldNumber == 0x02) {
                                respPacketParams.put("Название поля", "ПОРТ");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("02 01 00 FF FF"));
                            } else if (fieldNumber == 0x01) {
                                respPacketParams.put("Название поля", "СЕРВЕР");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            } else if (fieldNumber == 0x07) {
                                respPacketParams.put("Название поля", "ТАЙМАУТ ЧТЕНИЯ ОТВЕТА КМ, СЕК");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("02 21 00 FF FF"));
                            } else {

                                throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);

                            }

                        } else if (tableNumber == 0x06) {

                            // In tables 6 and 7 an unlisted field number does not throw. The
                            // response then carries only the error code and the command's
                            // defaults.
                            if (fieldNumber == 0x01) {
                                respPacketParams.put("Название поля", "Величина налога");
                                respPacketParams.put("Тип поля", 0L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("02 00 00 0F 27"));
                            } else if (fieldNumber == 0x02) {
                                respPacketParams.put("Название поля", "Название налога");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            }


                        } else if (tableNumber == 0x07) {

                            if (fieldNumber == 0x01) {
                                respPacketParams.put("Название поля", "Запрограммированные названия секций");
                                respPacketParams.put("Тип поля", 1L);
                                respPacketParams.put("Хвост", ByteUtils.fromHexString("40 00 00"));
                            }

                        } else {
                            // An unknown table number throws the same plain RuntimeException as an
                            // unknown field and so ends the listener as well.
                            throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                        }

                    } else if (reqPacketData.getCommand() == Command.READ_FONT_PARAMETERS) {

                        // Every known font reports the same count of 9 fonts; fonts 6, 7 and 9
                        // repeat the values of font 1.
                        respPacketParams.put("Ошибка", 0L);

                        long fontNumber = reqPacketData.getLong("Номер шрифта");
                        if (fontNumber == 0x01) {
                            respPacketParams.put("Ширина области печати в точках", 384L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else if (fontNumber == 0x02) {
                            respPacketParams.put("Ширина области печати в точках", 384L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 24L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 42L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else if (fontNumber == 0x03) {
                            respPacketParams.put("Ширина области печати в точках", 384L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 16L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else if (fontNumber == 0x04) {
                            respPacketParams.put("Ширина области печати в точках", 384L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 24L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else if (fontNumber == 0x05) {
                            // Font 5 is the only one whose print width is not 384 dots.
                            respPacketParams.put("Ширина области печати в точках", 380L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 10L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 16L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else if (fontNumber == 0x06 ||
                                fontNumber == 0x07) {
                            respPacketParams.put("Ширина области печати в точках", 384L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else if (fontNumber == 0x08) {
                            respPacketParams.put("Ширина области печати в точках", 384L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 32L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else if (fontNumber == 0x09) {
                            respPacketParams.put("Ширина области печати в точках", 384L);
                            respPacketParams.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                            respPacketParams.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                            respPacketParams.put("Количество шрифтов в ККТ", 9L);
                        } else {
                            // Font numbers outside 1 to 9, including 0, throw a plain
                            // RuntimeException, which ends the listener rather than sending a NAK.
                            throw new RuntimeException("Номер шрифтра не реализован " + fontNumber);
                        }

                    } else {
                        // All other commands go to the handler; keys in its result replace
                        // defaults with the same name, and a KkmException thrown from it is
                        // answered with a NAK while the loop carries on.
                        respPacketParams.putAll(handler.consume(reqPacketData));
                    }

                    // Builds one trace line per key, showing byte arrays as hex; HashMap has no
                    // fixed key order, so the order of keys in the trace can change between runs.
                    StringBuilder resped = new StringBuilder();
                    for (String key : respPacketParams.keySet()) {
                        if (respPacketParams.get(key) instanceof byte[])
                            resped.append("\n\t\t" + key + " = " + ByteUtils.toHexString((byte[]) respPacketParams.get(key)));
                        else
                            resped.append("\n\t\t" + key + " = " + respPacketParams.get(key));
                    }
                    tracer.trace("\tResp " + resped);
                    // The packed frame is what gets written, and keeping it in response lets a
                    // later ENQ resend it.
                    response = reqPacketData.getCommand().packResponse(respPacketParams);
                    // A new response starts with no NAKs, even when the previous one was never
                    // acknowledged and is now replaced.
                    nakCount = 0;

                    // Отправляем ответ и ждём подтверждения
                    writeBytes(response);
                    Thread.sleep(75);
                    // This read waits up to timeoutMs; if it times out, the RuntimeException ends
                    // the listener even though the response has already been written.
                    int code = readByte();
                    if (code == 0x06) {
                        nakCount = 0;
                        response = null;
                    } else if (code == 0x15) {
                        nakCount++;
                        tracer.trace("Ответ не принят, повтор # " + nakCount);
                    }

                } catch (KkmException e) {
                    // A KkmException from parsing, building, packing or writing is answered with
                    // one NAK, after which the loop waits for the next frame; response keeps
                    // whatever value it held when the failure happened.
                    tracer.trace("Общая ошибка при обработке запроса: " + e.getMessage());
                    Thread.sleep(75);
                    // When the socket itself is failing, this write throws a fresh KkmException
                    // from inside the catch, and that exception reaches the outer catch and ends
                    // the loop.
                    writeBytes(new byte[]{0x15});
                }
            }
        } catch (ClosedException e) {
            // Reached when a ClosedException leaves the loop, for example after readPacket sees
            // end of stream.
            tracer.trace("Соединение закрыто");
        } catch (Exception e) {
            // Every other exception ends the listener with only a trace line: readByte timeouts,
            // unimplemented fields or fonts, and InterruptedException from a sleep.
            tracer.trace("Фатальная ошибка в ListenerDriver: " + e.getMessage());
        } finally {
            // Runs on every exit path, so the socket is closed here however the loop ended.
            tracer.trace("Обработчик остановлен");

            // Clearing the stream fields means this instance holds no streams once the thread has
            // ended.
            input = null;
            output = null;
            try {
                // A failure while closing is ignored, and the thread ends either way.
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

}
