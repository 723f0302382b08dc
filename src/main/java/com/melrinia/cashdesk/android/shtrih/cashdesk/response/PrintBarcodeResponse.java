/*
 * Response for PRINT_BARCODE, relying wholly on AbstractResponseWithOperatorNumber for parsing.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintBarcodeResponse extends AbstractResponseWithOperatorNumber {
    public PrintBarcodeResponse(){
        super(Command.PRINT_BARCODE);
    }
}
