/*
 * Builds the registration and re-registration command, whose parameters are a four-byte reversed
 * operator password followed by a one-byte report number, and parses the reply as a
 * BeginRegistrationResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.BeginRegistrationResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

/**
 * BeginRegistrationReport Переход в режим регистрации и перерегистрации.
 */
public class BeginRegistrationRequest extends AbstractCommandRequest<BeginRegistrationResponse> {
    private long operatorPassword;
    private long report;

    public BeginRegistrationRequest(long operatorPassword, long report) {
        super(Command.BEGIN_REGISTRATION_REPORT);
        this.operatorPassword = operatorPassword;
        this.report = report;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // The cast keeps only the low eight bits of report, so the value must already fit a byte;
        // validate checks it against bounds 0 and 2.
        baos.write((byte) report);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        // Checks report against the bounds 0 and 2, using the label "отчет" in any error.
        ValidateUtils.minmax("отчет", report, 0L, 2L);
    }

    @Override
    public BeginRegistrationResponse parseResponse(byte[] data) {
        BeginRegistrationResponse resp = new BeginRegistrationResponse();
        resp.parse(data);
        return resp;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    /**
     * Fields are read when getParameters runs, so values set here take effect on the next framing
     * of the request.
     */
    public void setReport(long report) {
        this.report = report;
    }
}
