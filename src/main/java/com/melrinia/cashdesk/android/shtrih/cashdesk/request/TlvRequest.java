/*
 * Sends an encoded TLV block with Command.SEND_TVL. One constructor takes the block as given and
 * the other builds it from a tag and a value. getParameters puts the operator password in front of
 * the block, and getLength reports a size derived from the block.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.TlvResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class TlvRequest extends AbstractCommandRequest<TlvResponse> {

    private long operatorPassword;
    private byte[] tlv;

    public TlvRequest(long operatorPassword, byte[] tlv) {
        super(Command.SEND_TVL);
        this.operatorPassword = operatorPassword;
        this.tlv = tlv;
    }

    public TlvRequest(long operatorPassword, int tag, byte[] value) {
        super(Command.SEND_TVL);
        this.operatorPassword = operatorPassword;

        // tag and length are written little-endian, 2 bytes each, before the value
        this.tlv = new byte[value.length + 4];
        // For tag 0x03F0 and a 5-byte value the header is F0 03 05 00. Tags and lengths above
        // 65535 keep only their low 16 bits.
        this.tlv[0] = (byte) (tag & 0xFF);
        this.tlv[1] = (byte) (tag >>> 8 & 0xFF);
        this.tlv[2] = (byte) (value.length & 0xFF);
        this.tlv[3] = (byte) (value.length >>> 8 & 0xFF);
        System.arraycopy(value, 0, this.tlv, 4, value.length);
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

    /**
     * The array is stored as given and no header is added, so the caller must pass a complete TLV.
     */
    public void setTlv(byte[] tlv) {
        this.tlv = tlv;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        packet.write(tlv, 0, tlv.length);
        return packet.toByteArray();
    }

    @Override
    public TlvResponse parseResponse(byte[] packet) {
        TlvResponse response = new TlvResponse();
        response.parse(packet);
        return response;
    }

    @Override
    public int getLength() {
        // This is two more than the 4 + tlv.length bytes that getParameters produces. For a
        // 10-byte TLV it returns 16.
        return tlv.length + 6;
    }
}
