/*
 * Sends Command.PRINT_FOOTER with a 4-byte operator password and a one-byte flag for whether
 * advertising text is included, then wraps the reply in a PrintFooterResponse. validate is not
 * overridden in this class.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.PrintFooterResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class PrintFooterRequest extends AbstractCommandRequest<PrintFooterResponse> {
    private long operatorPassword;
    private boolean withAdText;

    public PrintFooterRequest(long operatorPassword, boolean withAdText) {
        super(Command.PRINT_FOOTER);
        this.operatorPassword = operatorPassword;
        this.withAdText = withAdText;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteUtils.reverseBytes(this.operatorPassword, 4), 0, 4);
        // The flag becomes 0x01 when withAdText is true and 0x00 otherwise, so the request is
        // always 5 bytes.
        os.write(this.withAdText ? 0x01 : 0x00);
        return os.toByteArray();
    }

    @Override
    public PrintFooterResponse parseResponse(byte[] data) {
        PrintFooterResponse response = new PrintFooterResponse();
        response.parse(data);
        return response;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setWithAdText(boolean withAdText) {
        this.withAdText = withAdText;
    }
}
