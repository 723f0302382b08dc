/*
 * An empty-body response for Command.WRITE_DECIMAL_POINT_POSITION that replaces the text form with
 * a confirmation message.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class WriteDecimalPointPositionResponse extends EmptyCommandResponse {

    public WriteDecimalPointPositionResponse() {
        super(Command.WRITE_DECIMAL_POINT_POSITION);
    }

    /**
     * Returns fixed confirmation text whatever the reply held.
     */
    @Override
    public String toString() {
        return "Положение записано";
    }

}
