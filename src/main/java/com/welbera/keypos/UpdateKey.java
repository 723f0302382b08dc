/*
 * Builds command 80 15 00 with the key number as p2. Key numbers 00 and F0 send the given bytes
 * unchanged. Any other key number gets a 2-byte prefix: 00 for ECB or 01 for any other mode, then
 * a length byte.
 */
package com.welbera.keypos;

import com.welbera.api.util.Util;

public class UpdateKey extends Command {
    public UpdateKey(byte KeyNo, Util.EncryptedMode encryptedmode, byte[] bytedata) {//下载密钥
        // KeyNo 密钥类型  Data 密钥数据加密数据对应类型
        cla = (byte) 0x80;
        ins = (byte) 0x15;
        p1 = (byte) 0x00;
        p2 = KeyNo;
        if (KeyNo != (byte) 0xF0 && KeyNo != (byte) 0x00) {
            byte[] data = new byte[2];
            if (encryptedmode == Util.EncryptedMode.ECB) {
                data[0] = 0x00;
            } else {
                data[0] = 0x01;
            }
            // Keys 01 to 04 subtract 12 from the data length and others subtract 8: 24 bytes give
            // 0C for key 02 and 10 for key 05. Inputs shorter than that wrap through the & 0xff.
            if (KeyNo >= 0x01 && KeyNo <= 0x04) {
                data[1] = (byte) ((bytedata.length - 8 - 4) & 0xff);
            } else {
                data[1] = (byte) ((bytedata.length - 8) & 0xff);
            }
            byte[] tmp = new byte[data.length + bytedata.length];
            System.arraycopy(data, 0, tmp, 0, data.length);
            System.arraycopy(bytedata, 0, tmp, data.length, bytedata.length);
            sendData = tmp;

        } else {
            sendData = bytedata;
        }
        le = 0x00;
    }

}
