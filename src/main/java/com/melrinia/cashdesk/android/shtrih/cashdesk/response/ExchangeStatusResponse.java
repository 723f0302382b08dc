/*
 * Parses the reply to Command.GET_EXCHANGE_STATUS into a status byte, a reading-message flag, a
 * message count, and the number and date of the first document, read in that fixed order.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.util.Date;

public class ExchangeStatusResponse extends AbstractCommandResponse {
    private long exchangeStatus;
    private boolean isReadingMessageOn;
    private long ofdMessagesCount;
    private long firstOfdDocNumber;
    private Date firstOfdDocDate;

    public ExchangeStatusResponse() {
        super(Command.GET_EXCHANGE_STATUS);
    }

    public long getExchangeStatus() {
        return exchangeStatus;
    }

    public Date getFirstOfdDocDate() {
        return firstOfdDocDate;
    }

    public long getFirstOfdDocNumber() {
        return firstOfdDocNumber;
    }

    public long getOfdMessagesCount() {
        return ofdMessagesCount;
    }

    public boolean isReadingMessageOn() {
        return isReadingMessageOn;
    }

    @Override
    public void parseData(int length, ByteArrayInputStream bais) {
        // Each read consumes the stream in sequence, so reordering these lines shifts every later
        // field; the length argument is not used.
        exchangeStatus = bais.read();
        // Only a byte of exactly 1 sets the flag; 0, any other value, or -1 from an exhausted
        // stream leave it false.
        isReadingMessageOn = bais.read() == 1;

        ofdMessagesCount = ByteUtils.readBytesToReverseLong(2, bais);
        firstOfdDocNumber = ByteUtils.readBytesToReverseLong(4, bais);

        firstOfdDocDate = ByteUtils.getDateTimeWithoutSeconds(bais);
    }
}
