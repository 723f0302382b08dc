/*
 * Builds the DATA_LOAD command from an operator password, a data type, a block number and a text
 * payload. getParameters packs them into a 70-byte block (4 + 1 + 1 + 64), and parseResponse fills
 * a DataLoadResponse from the reply. The setters replace fields without any checks.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.DataLoadResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

public class DataLoadRequest extends AbstractCommandRequest<DataLoadResponse> {

    private long operatorPassword;
    private long dataType;
    private long dataBlockNumber;
    private String data;

    public DataLoadRequest(long operatorPassword, long dataType, long dataBlockNumber, String data) {
        super(Command.DATA_LOAD);
        this.operatorPassword = operatorPassword;
        this.dataType = dataType;
        this.dataBlockNumber = dataBlockNumber;
        this.data = data;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Both casts keep only the low 8 bits, so a data type or block number of 256 is sent as 0,
        // and neither value is range-checked.
        baos.write((byte) dataType);
        baos.write((byte) dataBlockNumber);
        // The data string is encoded as cp1251 and passed through fixedByteArray with size 64, and
        // exactly 64 bytes of the result are written.
        baos.write(ByteUtils.fixedByteArray(ByteUtils.getBytescp1251(data), 64), 0, 64);
        return baos.toByteArray();
    }

    @Override
    public DataLoadResponse parseResponse(byte[] data) {
        DataLoadResponse response = new DataLoadResponse();
        response.parse(data);
        return response;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataBlockNumber(long dataBlockNumber) {
        this.dataBlockNumber = dataBlockNumber;
    }

    public void setDataType(long dataType) {
        this.dataType = dataType;
    }

    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }
}
