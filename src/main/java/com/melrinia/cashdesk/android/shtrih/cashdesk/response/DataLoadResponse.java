/*
 * Parses the reply to Command.DATA_LOAD; the parent reads its one operator number byte.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class DataLoadResponse extends AbstractResponseWithOperatorNumber {
    public DataLoadResponse() {
        super(Command.DATA_LOAD);
    }
}
