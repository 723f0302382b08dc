/*
 * Decodes the status reply to the GET_FN_STATUS command. parseData pulls each field from the byte
 * stream in a fixed order and stores it, and the getters return the raw stored values. toString
 * turns those values into a multi-line Russian report through the two private helpers. parseData
 * has to run first; until then the numbers are zero, the shift flag is false and dateTime is null.
 * A second parseData call overwrites every field with the bytes that follow.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.util.Date;

public class GetFnStatusResponse extends AbstractCommandResponse {
    /**
     * Bit mask taken from the first byte; parseFlagsLifecycle decodes only bits 0 to 2.
     */
    private long flagsLifecycle;

    /**
     * Code of the currently open document, turned into a label by parseCurrentDocument.
     */
    private long currentDocument;

    /**
     * Only the value 1 is reported as data received; any other byte reads as no data.
     */
    private long hasData;

    private boolean shiftOpen;

    private long warningFlags;

    private Date dateTime;

    private long fnNumber;

    private long lastFdNumber;

    /**
     * Tests bits 0, 1 and 2 separately and writes one labelled line per bit, so any higher bits
     * are ignored; for example flag 3 gives setup done, fiscal mode open and data transfer not
     * finished.
     */
    private String parseFlagsLifecycle(long flag) {
        StringBuilder sb = new StringBuilder();
        sb.append("\nНастройка ФН: ");
        sb.append((flag & 1) == 1 ? "проведена" : "не проведена");
        sb.append("\nФискальный режим: ")
                .append((flag & 2) == 2 ? "открыт" : "закрыт");
        sb.append("\nПередача фискальных данных в ОФД: ")
                .append((flag & 4) == 4 ? "закончена" : "не закончена");
        return sb.toString();
    }

    @Override
    public void parseData(int valueLength, ByteArrayInputStream bais) {
        // Bytes are consumed strictly in this order, so moving or dropping any read shifts every
        // later field; once the stream is exhausted, read returns -1 and that value lands in the
        // single-byte fields.
        flagsLifecycle = bais.read();
        currentDocument = bais.read();
        hasData = bais.read();
        // Only a byte equal to exactly 1 counts as an open shift.
        shiftOpen = bais.read() == 1;
        warningFlags = bais.read();
        dateTime = ByteUtils.getDateTimeWithoutSeconds(bais);
        // The storage number is built from the next 16 bytes via ByteUtils, and the last document
        // number from the 4 bytes after that.
        fnNumber = ByteUtils.readBytesToReverseLong(16, bais);
        lastFdNumber = ByteUtils.readBytesToReverseLong(4, bais);
    }

    public GetFnStatusResponse() {
        super(Command.GET_FN_STATUS);
    }

    @Override
    public String toString() {
        // Puts the decoded lifecycle block first, then each field on its own line; the warning
        // flags and the numbers are printed raw, without decoding.
        return parseFlagsLifecycle(flagsLifecycle) +
                "\nТекущий документ: " + parseCurrentDocument((int)currentDocument) +
                "\nДанные документа: " + (hasData == 1 ? "получены" : "нет данных") +
                "\nСмена: " + (shiftOpen ? "открыта" : "закрыта") +
                "\nФлаги предупреждения: " + warningFlags +
                "\nДата и время: " + ByteUtils.prepareStringTimeWithoutSeconds(dateTime) +
                "\nНомер ФН: " + fnNumber +
                "\nНомер последнего ФД: " + lastFdNumber;
    }

    /**
     * Maps the document code to a label. Each known label starts with a newline, so it sits on its
     * own line below the heading, while an unknown code such as 3 yields "?" on the heading line
     * itself.
     */
    private String parseCurrentDocument(int doc) {
        String documentName = "?";
        switch (doc) {
            case 0:
                documentName = "\nнет открытого документа";
                break;
            case 1:
                documentName = "\nотчет о фискализации";
                break;
            case 2:
                documentName = "\nотчет об открытии смены";
                break;
            case 4:
                documentName = "\nкассовый чек";
                break;
            case 8:
                documentName = "\nотчет об закрытии смены";
                break;
            case 16:
                documentName = "\nотчет об закрытии фискального режима";
                break;
            case 17:
                documentName = "\nбланк строкой отчетности";
                break;
            case 18:
                documentName = "\nотчет об изменении параметров регистрации ККТ в связи с заменой ФН";
                break;
            case 19:
                documentName = "\nотчет об изменении параметров регистрации ККТ";
                break;
            case 20:
                documentName = "\nкассовый чек коррекции";
                break;
            case 21:
                documentName = "\nБСО коррекции";
                break;
            case 23:
                documentName = "\nотчет о текущем состоянии расчетов";
                break;
            default:
                break;
        }
        return documentName;
    }

    public long getFlagsLifecycle() {
        return flagsLifecycle;
    }

    public long getCurrentDocument() {
        return currentDocument;
    }

    public long getHasData() {
        return hasData;
    }

    public boolean isShiftOpen() {
        return shiftOpen;
    }

    public long getWarningFlags() {
        return warningFlags;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public long getFnNumber() {
        return fnNumber;
    }

    public long getLastFdNumber() {
        return lastFdNumber;
    }
}
