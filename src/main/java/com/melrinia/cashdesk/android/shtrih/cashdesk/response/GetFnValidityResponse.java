/*
 * Holds the storage expiry date from the GET_FN_VALIDITY reply; parseData fills it through
 * ByteUtils.getDate, and toString formats it as one labelled line.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.util.Date;

public class GetFnValidityResponse extends AbstractCommandResponse {

    private Date fnValidity;

    public GetFnValidityResponse() {
        super(Command.GET_FN_VALIDITY);
    }

    public Date getFnValidity() {
        return fnValidity;
    }

    @Override
    public void parseData(int valueLength, ByteArrayInputStream bais) {
        // The length argument is not consulted; how many bytes make up the date is left to
        // ByteUtils.getDate.
        fnValidity = ByteUtils.getDate(bais);
    }

    @Override
    public String toString() {
        return "\nСрок действия: " + ByteUtils.prepareStringDate(fnValidity);
    }
}
