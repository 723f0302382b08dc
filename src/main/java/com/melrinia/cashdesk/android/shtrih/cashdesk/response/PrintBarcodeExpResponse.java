/*
 * Binds AbstractResponseWithOperatorNumber to the PRINT_BARCODE_EXP command; reply handling is
 * entirely inherited.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.response;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

public class PrintBarcodeExpResponse extends AbstractResponseWithOperatorNumber {
    public PrintBarcodeExpResponse(){
        super(Command.PRINT_BARCODE_EXP);
    }
}
