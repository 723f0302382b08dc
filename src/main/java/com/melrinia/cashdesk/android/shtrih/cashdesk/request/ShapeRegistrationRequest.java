/*
 * Builds the Command.SHAPE_REGISTRATION_REPORT request from an operator password, inn, regNumber,
 * taxCode and mode. The setters can change any of these after construction, and getParameters
 * reads the current values each time it runs. The reply packet is handed to a new
 * ShapeRegistrationResponse for parsing.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ShapeRegistrationResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class ShapeRegistrationRequest extends AbstractCommandRequest<ShapeRegistrationResponse> {

    private long operatorPassword;
    private long inn;
    private long regNumber;
    private long taxCode;
    private long mode;

    public ShapeRegistrationRequest(long operatorPassword, long inn, long regNumber, long taxCode, long mode) {
        super(Command.SHAPE_REGISTRATION_REPORT);
        this.operatorPassword = operatorPassword;
        this.inn = inn;
        this.regNumber = regNumber;
        this.taxCode = taxCode;
        this.mode = mode;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // inn and regNumber each take a four-byte slot straight after the password, so together
        // they fill bytes 0 to 11 of the block.
        packet.write(ByteUtils.reverseBytes(inn, 4), 0, 4);
        packet.write(ByteUtils.reverseBytes(regNumber, 4), 0, 4);
        // The byte cast keeps only the low eight bits, so a taxCode of 300 is sent as 44. With
        // mode the block ends at 14 bytes.
        packet.write((byte) taxCode);
        packet.write((byte) mode);

        return packet.toByteArray();
    }

    @Override
    public ShapeRegistrationResponse parseResponse(byte[] packet) {
        ShapeRegistrationResponse response = new ShapeRegistrationResponse();
        response.parse(packet);
        return response;
    }

    public void setInn(long inn) {
        this.inn = inn;
    }

    public void setMode(long mode) {
        this.mode = mode;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    public void setRegNumber(long regNumber) {
        this.regNumber = regNumber;
    }

    public void setTaxCode(long taxCode) {
        this.taxCode = taxCode;
    }
}
