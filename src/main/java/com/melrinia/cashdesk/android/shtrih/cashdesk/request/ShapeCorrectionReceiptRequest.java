/*
 * Builds the request for Command.SHAPE_CORRECTION_RECEIPT. The constructor fixes three values,
 * getParameters lays them out as a 10-byte parameter block, and parseResponse turns the reply
 * packet into a ShapeCorrectionReceiptResponse.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.ShapeCorrectionReceiptResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class ShapeCorrectionReceiptRequest extends AbstractCommandRequest<ShapeCorrectionReceiptResponse> {

    private long operatorPassword;
    private long amount;
    private long operationType;

    public ShapeCorrectionReceiptRequest(long operatorPassword, long amount, long operationType) {
        super(Command.SHAPE_CORRECTION_RECEIPT);
        this.operatorPassword = operatorPassword;
        this.amount = amount;
        this.operationType = operationType;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // The amount gets a five-byte slot, one byte wider than the password, so values above the
        // 32-bit range can be sent.
        packet.write(ByteUtils.reverseBytes(amount, 5), 0, 5);
        // The operation type goes into one byte after the amount, which makes the block 4 + 5 + 1
        // = 10 bytes.
        packet.write(ByteUtils.reverseBytes(operationType, 1), 0, 1);
        return packet.toByteArray();
    }

    @Override
    public ShapeCorrectionReceiptResponse parseResponse(byte[] packet) {
        // Each call builds a fresh response object and fills it with that object's own parse
        // method.
        ShapeCorrectionReceiptResponse response = new ShapeCorrectionReceiptResponse();
        response.parse(packet);
        return response;
    }
}
