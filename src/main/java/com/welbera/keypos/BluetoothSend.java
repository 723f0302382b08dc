/*
 * Wraps a payload in a link frame and unwraps replies. buildFrame writes AA 55, a 2-byte payload
 * length (low byte first), the payload, then a CRC computed over the payload only. parseFrame
 * checks the length field against the frame size and recomputes the CRC before returning the
 * payload. Every malformed frame in parseFrame ends as CommException with code 0xFFFF.
 */
package com.welbera.keypos;

import android.util.Log;

import com.welbera.api.util.Util;
import com.welbera.bluetooth.exception.CommException;

public class BluetoothSend {
    /**
     * Reflected CRC-16 over the first len bytes, with polynomial 0x8408, start value 0xFFFF and no
     * final XOR. The register's two bytes are swapped before returning, so a register of 0x1234 is
     * returned as 0x3412 and buildFrame writes 12 then 34.
     */
    public static int crc16(byte[] data, int len) {
        int CRC16 = -1;
        for (int i = 0; i < len; i++) {
            short value = data[i];
            // Java bytes are signed; masking turns -1 into 255 so the XOR touches only the low 8
            // bits.
            if (value < 0) {
                value = (short) ((short) value & (short) 255);
            }
            CRC16 = CRC16 ^ value;
            for (int bit = 0; bit < 8; bit++) {
                int shifted = (CRC16 >> 1) & (0x7FFF);
                int lowBit = (CRC16 & 1);
                if (lowBit == 1) {
                    shifted = shifted ^ (0x8408);
                }
                CRC16 = shifted & (0xFFFF);
            }
        }
        short he = (short) (CRC16 % 256);
        short lo = (short) (CRC16 / 256);
        CRC16 = he << 8 | lo;

        return CRC16;
    }

    /**
     * Null data gives a null frame instead of an exception.
     */
    public static byte[] buildFrame(byte[] data) {
        byte[] frame;
        if (data != null) {
            frame = new byte[2 + 4 + data.length];
            frame[0] = (byte) 0xAA;
            frame[1] = (byte) 0x55;
            // frame.length - 6 is the payload length: a 300-byte payload gives 2C then 01.
            frame[2] = (byte) (frame.length - 6 & 0xFF);
            frame[3] = (byte) ((frame.length - 6 & 0xFF00) >> 8);
            System.arraycopy(data, 0, frame, 4, data.length);
            int crc16 = crc16(data, data.length);
            frame[frame.length - 2] = (byte) (crc16 & 255);// 低字节
            frame[frame.length - 1] = (byte) ((crc16 & 65280) >> 8);
            Log.i("BluetoothSend", "onSend frame bluetooth " + Util.bytesToHexString(frame));
        } else {
            frame = null;
        }
        return frame;
    }


    public static byte[] parseFrame(byte[] frame) throws CommException {

        Log.i("BluetoothSend", "onreceive frame " + Util.bytesToHexString(frame));
        if (frame == null || frame.length < 6) {
            throw new CommException(0xFFFF);
        }
        int sta = Util.bytesToInt(frame[3], frame[2]);
        Log.i("BluetoothSend", ":" + sta);
        /* 获取回复数据 */
        int data_le = sta;
        // The declared length must fit between the 4-byte header and the 2 CRC bytes. A shorter
        // value is accepted, and the CRC is still read from the frame's last two bytes.
        if (data_le < 0 || data_le > frame.length - 6) {
            throw new CommException(0xFFFF);
        }

        byte[] ds = new byte[data_le];
        try {
            System.arraycopy(frame, 4, ds, 0, data_le);
        } catch (Exception e) {/* 发生异常 */
			throw new CommException(0xFFFF);
		}
        int crc = Util.bytesToInt(frame[frame.length - 1], frame[frame.length - 2]);
        if (crc != crc16(ds, data_le)) {
            //crc不匹配
            Log.i("BluetoothSend", "crc \u93cd\uffe0\u7359\u9351\u6d2a\u654a\u951b\u4f8a\u7d12");
            throw new CommException(0xFFFF);
        }

		return ds;
	}

}
