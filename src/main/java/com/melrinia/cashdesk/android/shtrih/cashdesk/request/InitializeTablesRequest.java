/*
 * Sends the INITIALIZE_TABLES command with only the operator password handled by the base class,
 * and parseResponse builds an InitializeTablesResponse and fills it by calling its parse method on
 * the reply bytes.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.InitializeTablesResponse;

public class InitializeTablesRequest extends AbstractRequestWithOperatorPassword<InitializeTablesResponse> {
    @Override
    public InitializeTablesResponse parseResponse(byte[] data) {
        InitializeTablesResponse response = new InitializeTablesResponse();
        response.parse(data);
        return response;
    }

    public InitializeTablesRequest(long operatorPassword) {
        super(Command.INITIALIZE_TABLES, operatorPassword);
    }
}
