/*
 * Response to PRINT_STRING_BY_FONT that adds nothing to its superclass's operator-number handling.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintStringByFontResponse extends AbstractResponseWithOperatorNumber {
    public PrintStringByFontResponse() {
        super(Command.PRINT_STRING_BY_FONT);
    }
}
