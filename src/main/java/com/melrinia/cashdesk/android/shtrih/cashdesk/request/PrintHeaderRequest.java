/*
 * Requests printing of the header lines. The AbstractRequestWithOperatorPassword base carries the
 * operator password, so this class only names the command and parses the reply into a
 * PrintHeaderResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintHeaderResponse;

/**
 * Печатает строки заголовка
 */
public class PrintHeaderRequest extends AbstractRequestWithOperatorPassword<PrintHeaderResponse> {

    public PrintHeaderRequest(long operatorPassword) {
        super(Command.PRINT_HEADER, operatorPassword);
    }

    @Override
    public PrintHeaderResponse parseResponse(byte[] raw) {
        PrintHeaderResponse resp = new PrintHeaderResponse();
        resp.parse(raw);
        return resp;
    }
}
