/*
 * Emulates a device on the far end of a socket connection. One thread reads request frames from
 * the host, acknowledges each one, builds a response map and sends it back packed as a frame.
 * readFrame and readByte pull bytes from input, writeFrame pushes bytes to output, and run ties
 * them into a loop that can also resend the last stored response when the host asks for it again.
 * Tracer receives every complete frame in and out, plus text traces. All public fields must be set
 * before the thread starts, because run and the read and write helpers use them without null
 * checks.
 */
package app.cashdesk.io;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import errors.ReadException;
import errors.TransportException;
import errors.UnknownFlagException;
import protocol.Frames;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each instance serves one connection on its own thread. The retry state (the last unconfirmed
 * response and its refusal count) lives in local variables of run, not in fields.
 */
public final class ListenerDriver extends Thread {
    /**
     * Answers every command that run does not handle itself; run merges its result into the
     * response map.
     */
    public ExtraResponder extraResponder;
    public InputStream input;
    public OutputStream output;
    /**
     * Closed in run's finally block without a null check, so it must be set before the thread
     * starts.
     */
    public Socket socket;
    /**
     * Receives every outgoing frame before it is written, every incoming frame once it is
     * complete, and text traces of requests, responses and errors.
     */
    public Tracer tracer;
    /**
     * Measured in milliseconds: readByte adds it to the current time to get its deadline. A value
     * of 0 or less makes readByte fail without reading anything.
     */
    public int timeout;

    /**
     * Polls input.available() in a busy loop instead of blocking, so the call can give up at a
     * deadline. The thread keeps spinning the whole time it waits.
     */
    public final int readByte() throws IOException {
        long timestampEnd = System.currentTimeMillis() + (long)this.timeout;

        // Example: with timeout 500 and a call made at time T, input is polled until T+500. A byte
        // that arrives later stays in the stream for the next read.
        while(System.currentTimeMillis() < timestampEnd) {
            if (this.input.available() > 0) {
                // available() above zero means read returns a byte without blocking, so the value
                // returned here is 0 to 255.
                return this.input.read();
            }
        }

        // This is a plain RuntimeException, not TransportException or ReadException. In run, a
        // timeout therefore skips the NAK handler and ends the loop through the generic catch.
        throw new RuntimeException("Превышено время ожидания байта");
    }

    /**
     * The frame is traced before it is written, so a frame whose write then fails still shows up
     * in the trace.
     */
    public final void writeFrame(byte[] fr) {
        try {
            this.tracer.traceOutput(fr);
            this.output.write(fr);
            this.output.flush();
        } catch (IOException e) {
            // Run catches this type, traces it and tries to send a NAK. If that NAK write fails
            // too, the exception leaves the inner handler and the loop ends.
            throw new TransportException(e);
        }
    }

    /**
     * Reads one frame, starting from its leading byte. A 2 starts a frame with a length byte and a
     * body, while 5, 6 and 21 are complete one-byte frames. Any other leading byte is rejected.
     */
    public final byte[] readFrame() {
        try {
            int data;
            // This first read blocks with no timeout, so an idle host leaves the thread waiting
            // here. End of stream becomes ReadException, which run treats as the connection
            // closing.
            if ((data = this.input.read()) == -1) {
                throw new ReadException("Ошибка при чтении входного потока: data == -1");
            } else {
                byte[] fr;
                int length;
                switch(data) {
                    case 2:
                        // Every byte after the first is read with the timeout. A frame that stops
                        // midway therefore fails with readByte's RuntimeException.
                        length = this.readByte();
                        if (length == -1) {
                            throw new TransportException("Неожиданный конец потока");
                        } else {
                            int lengthFrame;
                            // The array holds the leading byte, the length byte, length body bytes
                            // and one trailing byte. Example: length 5 gives an 8-byte array, and
                            // the loop below fills indexes 2 to 7, six bytes.
                            fr = new byte[lengthFrame = length + 3];
                            fr[0] = (byte)data;
                            fr[1] = (byte)length;

                            // Once its value is stored in fr[1], length is reused as the loop
                            // index.
                            for(length = 2; length < lengthFrame; ++length) {
                                // Masking keeps only the low 8 bits of the int that readByte
                                // returns.
                                fr[length] = (byte)(this.readByte() & 255);
                            }

                            // Only complete frames reach the tracer; a frame cut short by a
                            // timeout is never traced.
                            this.tracer.traceInput(fr);
                            return fr;
                        }
                    // single-byte frames: ENQ, ACK, NAK
                    case 5:
                    case 6:
                    case 21:
                        // The raw leading byte becomes the whole frame. Run checks for length 1
                        // and value 5 to spot a repeat request.
                        fr = new byte[]{(byte)data};
                        break;
                    default:
                        // Thrown before anything is traced, so the unknown byte appears only in
                        // the exception message.
                        throw new UnknownFlagException("Неизвестный флаг ответа " + data);
                }

                this.tracer.traceInput(fr);
                return fr;
            }
        } catch (IOException e) {
            // An IOException from the stream becomes ReadException, the same type as end of
            // stream, so run stops the handler in either case.
            throw new ReadException(org.spongycastle.asn1.cmc.a_2.f(e,
                    new StringBuilder("Ошибка при чтении входного потока: ")), e);
        }
    }

    /**
     * Loops until the thread is interrupted or a non-transport error occurs. lastResponse holds
     * the packed frame the host has not yet confirmed with 6. repeats counts 21 replies to that
     * frame, and three refusals drop it, after which a 5 is refused.
     */
    @Override
    public void run() {
        int repeats = 0;
        byte[] lastResponse = null;

        try {
            // Thread.interrupted() clears the interrupt flag. An interrupt during one of the
            // sleeps raises InterruptedException instead, and the generic catch turns that into a
            // stop.
            while (!Thread.interrupted()) {
                try {
                    try {
                        byte[] receivedFrame = this.readFrame();
                        // Only a one-byte frame equal to 5 is treated as a repeat request.
                        // One-byte frames 6 and 21 arriving here are not special-cased; they go to
                        // Command.parse like any request.
                        if (receivedFrame.length == 1 && receivedFrame[0] == 5) {
                            // ENQ: the host asks for the previous response again
                            Thread.sleep(75L);
                            // There is nothing to resend: no response was sent yet, or the last
                            // one was confirmed or dropped. The repeat request is refused with 21.
                            if (lastResponse == null) {
                                this.writeFrame(new byte[]{21});
                            } else {
                                this.tracer.trace("Получен ENQ, повторная отправка предыдущего ответа");
                                // The repeat request is acknowledged with 6 before the stored
                                // frame is sent again.
                                this.writeFrame(new byte[]{6});
                                Thread.sleep(75L);
                                // Resends the exact stored frame; it is not rebuilt from a
                                // request.
                                this.writeFrame(lastResponse);
                                Thread.sleep(75L);
                                // Reads one reply byte with the timeout. Any byte other than 6 or
                                // 21 leaves both lastResponse and repeats unchanged.
                                switch (this.readByte()) {
                                    case 6:
                                        this.tracer.trace("Подтверждение получено — очищаем буфер");
                                        lastResponse = null;
                                        // Confirmed, so both the stored frame and the refusal
                                        // count reset.
                                        repeats = 0;
                                        break;
                                    case 21:
                                        // Counts refused resends. Example: a refused first send
                                        // sets repeats to 1, and two more refused resends bring it
                                        // to 3. The frame is then dropped, so the next 5 gets 21.
                                        ++repeats;
                                        this.tracer.trace("Получен NACK, повтор # " + repeats);
                                        if (repeats >= 3) {
                                            this.tracer.trace("Превышено число повторов — сбрасываем буфер");
                                            lastResponse = null;
                                            repeats = 0;
                                        }
                                }
                            }
                        } else {
                            // Parsing happens before the acknowledgement, so a frame that fails to
                            // parse is never acknowledged. What happens next depends on which
                            // exception type Command.parse throws.
                            ParsedCommand request = Command.parse(receivedFrame);
                            Thread.sleep(75L);
                            // The host gets 6 for the request before the response is built; the
                            // response then follows as a separate frame.
                            this.writeFrame(Frames.ACK);
                            this.tracer.trace(request.toString());
                            // This is a raw Map whose values are Long, String or byte[] depending
                            // on the key. packResponse receives it as is.
                            Map response = new HashMap<>();
                            // When the command has a default response, that map is the starting
                            // point and the entries below are added to it.
                            if (request.getCommand().defaultResponse != null) {
                                response = request.getCommand().defaultResponse;
                            }

                            // Table numbers 1 to 25 each have a fixed name, row count and field
                            // count. Any other number still gets error 0, with an empty name, 1
                            // row and 0 fields.
                            if (request.getCommand() == Command.REQUEST_TABLE_STRUCTURE) {
                                // The table number comes from the parsed request under this key;
                                // the field structure branch reads the same key.
                                long tableNumber = request.getLong("Номер таблицы");
                                String tableName = "";
                                // Defaults for tables that don't set them: one row, and zero
                                // fields for unmatched table numbers.
                                long rowCount = 1L;
                                long fieldCount = 0L;
                                if (tableNumber == 1L) {
                                    tableName = "Тип и режим кассы";
                                    fieldCount = 47L;
                                } else if (tableNumber == 2L) {
                                    tableName = "Пароли кассиров и администраторов";
                                    rowCount = 30L;
                                    fieldCount = 2L;
                                } else if (tableNumber == 3L) {
                                    tableName = "Таблица 3";
                                    fieldCount = 1L;
                                } else if (tableNumber == 4L) {
                                    tableName = "Текст в чеке";
                                    rowCount = 14L;
                                    fieldCount = 1L;
                                } else if (tableNumber == 5L) {
                                    tableName = "Наименования типов оплаты";
                                    rowCount = 16L;
                                    fieldCount = 1L;
                                } else if (tableNumber == 6L) {
                                    tableName = "Налоговые ставки";
                                    rowCount = 6L;
                                    fieldCount = 2L;
                                } else if (tableNumber == 7L) {
                                    tableName = "Наименование отделов";
                                    rowCount = 16L;
                                    fieldCount = 1L;
                                } else if (tableNumber == 8L) {
                                    tableName = "Настройка шрифтов";
                                    fieldCount = 24L;
                                } else if (tableNumber == 9L) {
                                    tableName = "Таблица формата чека";
                                    rowCount = 17L;
                                    fieldCount = 5L;
                                } else if (tableNumber == 10L) {
                                    tableName = "Служебная";
                                    fieldCount = 18L;
                                } else if (tableNumber == 11L) {
                                    tableName = "Параметры кодирования QR-кодов";
                                    fieldCount = 9L;
                                } else if (tableNumber == 12L) {
                                    tableName = "Веб-ссылка";
                                    fieldCount = 3L;
                                } else if (tableNumber == 13L) {
                                    tableName = "Параметры термопечати";
                                    fieldCount = 4L;
                                } else if (tableNumber == 14L) {
                                    tableName = "Sdcard status";
                                    fieldCount = 6L;
                                } else if (tableNumber == 15L) {
                                    tableName = "Сервер транзакций";
                                    fieldCount = 6L;
                                } else if (tableNumber == 16L) {
                                    tableName = "Сетевой адрес";
                                    fieldCount = 31L;
                                } else if (tableNumber == 17L) {
                                    tableName = "Региональные настройки";
                                    fieldCount = 62L;
                                } else if (tableNumber == 18L) {
                                    tableName = "Fiscal storage";
                                    fieldCount = 24L;
                                } else if (tableNumber == 19L) {
                                    tableName = "Параметры ОФД";
                                    fieldCount = 11L;
                                } else if (tableNumber == 20L) {
                                    tableName = "Статус обмена ФН";
                                    fieldCount = 17L;
                                } else if (tableNumber == 21L) {
                                    tableName = "Сетевые интерфейсы";
                                    fieldCount = 15L;
                                } else if (tableNumber == 22L) {
                                    tableName = "Сетевой адрес wifi";
                                    fieldCount = 1L;
                                } else if (tableNumber == 23L) {
                                    tableName = "Удаленный мониторинг и администрирование";
                                    fieldCount = 24L;
                                } else if (tableNumber == 24L) {
                                    tableName = "Встраиваемая и интернет техника";
                                    fieldCount = 15L;
                                } else if (tableNumber == 25L) {
                                    tableName = "Фискализация";
                                    fieldCount = 31L;
                                }

                                // Error code 0 is reported even when the table number matched
                                // nothing.
                                response.put("Ошибка", 0L);
                                // The name is sent uppercased, for example "Таблица 3" goes out as
                                // "ТАБЛИЦА 3".
                                response.put("Название таблицы", tableName.toUpperCase());
                                response.put("Количество рядов", rowCount);
                                response.put("Количество полей", fieldCount);
                            } else if (request.getCommand() == Command.REQUEST_FIELD_STRUCTURE) {
                                // The error entry is put first. For tables 6 and 7, an unmatched
                                // field number leaves only this entry instead of throwing.
                                response.put("Ошибка", 0L);
                                long tableNumber = request.getLong("Номер таблицы");
                                long fieldNumber = request.getLong("Номер поля");
                                // Only the table and field pairs listed below get an answer. Any
                                // other pair throws a RuntimeException, which ends the handler
                                // through the generic catch instead of returning an error to the
                                // host.
                                if (tableNumber == 1L) {
                                    if (fieldNumber != 14L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    // Each answered field sets exactly three entries: a name, a
                                    // type of 0 or 1, and a tail value.
                                    response.put("Название поля", "Начисление налогов");
                                    response.put("Тип поля", 0L);
                                    response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 00 03"));
                                } else if (tableNumber == 2L) {
                                    if (fieldNumber != 2L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    response.put("Название поля", "Реквизиты кассиров");
                                    response.put("Тип поля", 1L);
                                    response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                } else if (tableNumber == 4L) {
                                    if (fieldNumber != 1L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    response.put("Название поля", "Запрограммированное значение строк рекламного текста");
                                    response.put("Тип поля", 1L);
                                    response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                } else if (tableNumber == 5L) {
                                    if (fieldNumber != 1L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    response.put("Название поля", "Запрограммированное наименование типа оплаты");
                                    response.put("Тип поля", 1L);
                                    response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                } else if (tableNumber == 8L) {
                                    if (fieldNumber != 23L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    response.put("Название поля", "Шрифт по умолчанию");
                                    response.put("Тип поля", 0L);
                                    response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 01 09"));
                                } else if (tableNumber == 23L) {
                                    if (fieldNumber != 11L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    response.put("Название поля", "UIN (RO)");
                                    response.put("Тип поля", 1L);
                                    response.put("Хвост", com.facebook.imagepipeline.cache.k.j("20 00 00"));
                                } else if (tableNumber == 25L) {
                                    if (fieldNumber != 1L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    response.put("Название поля", "1048");
                                    response.put("Тип поля", 1L);
                                    response.put("Хвост", com.facebook.imagepipeline.cache.k.j("80 00 00"));
                                } else if (tableNumber == 17L) {
                                    // Table 17 answers fields 17, 7 and 71; any other field
                                    // throws.
                                    if (fieldNumber == 17L) {
                                        response.put("Название поля", "RUS ФОРМАТ ФД");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 02 04"));
                                    } else if (fieldNumber == 7L) {
                                        response.put("Название поля", "RUS НЕ ПЕЧАТАТЬ ДОКУМЕНТ");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 00 03"));
                                    } else {
                                        if (fieldNumber != 71L) {
                                            throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                        }
                                        response.put("Название поля", "Rus замена ндс 20 на 22");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 02 04"));
                                    }
                                } else if (tableNumber == 18L) {
                                    // Table 18 answers fields 1 to 7, 9, 10, 12 to 16, and 21.
                                    // Fields 0, 8, 11, 17 to 20 and anything above 21 throw.
                                    if (fieldNumber == 1L) {
                                        response.put("Название поля", "SERIAL NUMBER");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("15 00 00"));
                                    } else if (fieldNumber == 2L) {
                                        response.put("Название поля", "Inn- ИНН пользователя (1018)");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("11 00 00"));
                                    } else if (fieldNumber == 3L) {
                                        response.put("Название поля", "Rnm-PHM ККТ (1037)");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("15 00 00"));
                                    } else if (fieldNumber == 4L) {
                                        response.put("Название поля", "Заводской номер ФН (1041)");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("11 00 00"));
                                    } else if (fieldNumber == 5L) {
                                        response.put("Название поля", "Tax system – Система налогообложения (1062)");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 00 3F"));
                                    } else if (fieldNumber == 6L) {
                                        response.put("Название поля", "Режим работы (1056, 1002, 1001, 1109, 1110, 1108)");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("00"));
                                    } else if (fieldNumber == 9L) {
                                        response.put("Название поля", "ADDRESS");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("80 00 00"));
                                    } else if (fieldNumber == 14L) {
                                        response.put("Название поля", "МЕСТО РАСЧЕТА");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("80 00 00"));
                                    } else if (fieldNumber == 7L) {
                                        response.put("Название поля", "USER");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("80 00 00"));
                                    } else if (fieldNumber == 10L) {
                                        response.put("Название поля", "Ofd name- название ОФД (1046)");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("80 00 00"));
                                    } else if (fieldNumber == 12L) {
                                        response.put("Название поля", "Ofd inn- ОФД (1017)");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("11 00 00"));
                                    } else if (fieldNumber == 13L) {
                                        response.put("Название поля", "Tax office url- URL налогового органа (1060)");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                    } else if (fieldNumber == 15L) {
                                        response.put("Название поля", "Эл. адрес отправителя (1117)");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                    } else if (fieldNumber == 16L) {
                                        response.put("Название поля", "Признак агента (1057)");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 00 00"));
                                    } else {
                                        if (fieldNumber != 21L) {
                                            throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                        }
                                        response.put("Название поля", "Расширенные признаки работы ккт (ффд1.2)");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("01 00 00"));
                                    }
                                } else if (tableNumber == 19L) {
                                    // Table 19 answers fields 1, 2, 3 and 7; any other field
                                    // throws.
                                    if (fieldNumber == 3L) {
                                        response.put("Название поля", "ТАЙМАУТ ЧТЕНИЯ ОТВЕТА");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("02 2C 01 FF FF"));
                                    } else if (fieldNumber == 2L) {
                                        response.put("Название поля", "ПОРТ");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("02 01 00 FF FF"));
                                    } else if (fieldNumber == 1L) {
                                        response.put("Название поля", "СЕРВЕР");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                    } else {
                                        if (fieldNumber != 7L) {
                                            throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                        }
                                        response.put("Название поля", "ТАЙМАУТ ЧТЕНИЯ ОТВЕТА КМ, СЕК");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("02 21 00 FF FF"));
                                    }
                                } else if (tableNumber == 6L) {
                                    // Table 6 answers fields 1 and 2; any other field leaves only
                                    // the error entry.
                                    if (fieldNumber == 1L) {
                                        response.put("Название поля", "Величина налога");
                                        response.put("Тип поля", 0L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("02 00 00 0F 27"));
                                    } else if (fieldNumber == 2L) {
                                        response.put("Название поля", "Название налога");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                    }
                                } else {
                                    // Any table not handled above, other than 7, throws. Table 7
                                    // answers field 1 and otherwise leaves only the error entry.
                                    if (tableNumber != 7L) {
                                        throw new RuntimeException("Поле не реализовано " + tableNumber + ":" + fieldNumber);
                                    }
                                    if (fieldNumber == 1L) {
                                        response.put("Название поля", "Запрограммированные названия секций");
                                        response.put("Тип поля", 1L);
                                        response.put("Хвост", com.facebook.imagepipeline.cache.k.j("40 00 00"));
                                    }
                                }
                            } else if (request.getCommand() == Command.READ_FONT_PARAMETERS) {
                                // Fonts 1 to 9 get an answer, and each reports 9 fonts in total.
                                // Any other font number throws, which ends the handler.
                                response.put("Ошибка", 0L);

                                // Every font branch fills the same four keys, so the response
                                // shape does not depend on the font number.
                                long FontNumber = request.getLong("Номер шрифта");
                                if (FontNumber == 1L) {
                                    response.put("Ширина области печати в точках", 384L);
                                    response.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                                    response.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                                    response.put("Количество шрифтов в ККТ", 9L);
                                } else if (FontNumber == 2L) {
                                    response.put("Ширина области печати в точках", 384L);
                                    response.put("Ширина символа с учетом межсимвольного интервала в точках", 24L);
                                    response.put("Высота символа с учетом межстрочного интервала в точках", 42L);
                                    response.put("Количество шрифтов в ККТ", 9L);
                                } else if (FontNumber == 3L) {
                                    response.put("Ширина области печати в точках", 384L);
                                    response.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                                    response.put("Высота символа с учетом межстрочного интервала в точках", 16L);
                                    response.put("Количество шрифтов в ККТ", 9L);
                                } else if (FontNumber == 4L) {
                                    response.put("Ширина области печати в точках", 384L);
                                    response.put("Ширина символа с учетом межсимвольного интервала в точках", 24L);
                                    response.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                                    response.put("Количество шрифтов в ККТ", 9L);
                                } else if (FontNumber == 5L) {
                                    // Font 5 is the only font with a print area of 380 points
                                    // instead of 384.
                                    response.put("Ширина области печати в точках", 380L);
                                    response.put("Ширина символа с учетом межсимвольного интервала в точках", 10L);
                                    response.put("Высота символа с учетом межстрочного интервала в точках", 16L);
                                    response.put("Количество шрифтов в ККТ", 9L);
                                } else if (FontNumber != 6L && FontNumber != 7L) {
                                    if (FontNumber == 8L) {
                                        response.put("Ширина области печати в точках", 384L);
                                        response.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                                        response.put("Высота символа с учетом межстрочного интервала в точках", 32L);
                                        response.put("Количество шрифтов в ККТ", 9L);
                                    } else {
                                        if (FontNumber != 9L) {
                                            throw new RuntimeException("Номер шрифра не реализован " + FontNumber);
                                        }

                                        response.put("Ширина области печати в точках", 384L);
                                        response.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                                        response.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                                        response.put("Количество шрифтов в ККТ", 9L);
                                    }
                                } else {
                                    response.put("Ширина области печати в точках", 384L);
                                    response.put("Ширина символа с учетом межсимвольного интервала в точках", 12L);
                                    response.put("Высота символа с учетом межстрочного интервала в точках", 22L);
                                    response.put("Количество шрифтов в ККТ", 9L);
                                }
                            } else {
                                // Every other command is answered by extraResponder. Its entries
                                // overwrite any same-named keys from the default response.
                                response.putAll(this.extraResponder.respond(request));
                            }

                            // Builds a readable dump of the response for the trace. byte[] values
                            // go through k.e, since an array's own toString shows only its type
                            // and hash.
                            StringBuilder builder = new StringBuilder();
                            for (String key : (Set<String>) response.keySet()) {
                                if (response.get(key) instanceof byte[]) {
                                    builder.append("\n\t\t" + key + " = " + com.facebook.imagepipeline.cache.k.e((byte[]) response.get(key)));
                                    continue;
                                }
                                builder.append("\n\t\t" + key + " = " + response.get(key));
                            }

                            this.tracer.trace("\tResp " + builder);
                            // The frame is packed by the command's own packResponse and stored, so
                            // a later 5 from the host can have it resent.
                            lastResponse = request.getCommand().packResponse(response);
                            // A fresh response starts a new refusal count; any earlier unconfirmed
                            // frame is replaced along with it.
                            repeats = 0;
                            this.writeFrame(lastResponse);
                            Thread.sleep(75L);
                            // Reads one reply byte with the timeout. If no reply arrives in time,
                            // readByte throws and the handler ends.
                            switch (this.readByte()) {
                                case 6:
                                    // Confirmed, so a later 5 gets 21 instead of a resend.
                                    lastResponse = null;
                                    break;
                                case 21:
                                    // The first refusal already counts as one, so two refused
                                    // resends through the repeat-request path reach the limit of
                                    // 3.
                                    repeats = 1;
                                    this.tracer.trace("Ответ не принят, повтор # " + repeats);
                                    break;
                                // Any other byte keeps the frame stored for a possible resend.
                                default:
                                    break;
                            }
                        }
                    } catch (TransportException e) {
                        // Transport failures, including a failed write of the response, are
                        // answered with 21, and the loop then waits for the next frame.
                        this.tracer.trace("Общая ошибка при обработке запроса: " + e.getMessage());
                        Thread.sleep(75L);
                        this.writeFrame(new byte[]{21});
                    }
                } catch (ReadException e) {
                    // An IOException or end of stream inside readFrame arrives here as
                    // ReadException and ends the loop.
                    this.tracer.trace("Соединение закрыто");
                    break;
                } catch (Exception e) {
                    // Everything else stops the handler after one trace line: readByte timeouts,
                    // unanswered tables, fields or fonts, direct IOExceptions from readByte, and
                    // interrupts.
                    this.tracer.trace("Фатальная ошибка в ListenerDriver: " + e.getMessage());
                    break;
                }
            }
        } finally {
            this.tracer.trace("Обработчик остановлен");
            // The streams are dropped once the loop ends. Any later call to readByte, readFrame or
            // writeFrame on this instance would hit a null stream.
            this.input = null;
            this.output = null;

            try {
                // Close failures are ignored, so the finally block always completes.
                this.socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
