/*
 * Base request/response codec for device commands: subclass constructors set cla, ins, p1, p2,
 * sendData and le, and onSend packs them into a request. onReceive checks the reply length and
 * reads the last two bytes as a status word. A first status byte of 0x61 raises ContinueException
 * with the body, 0x9000 returns the body, and any other status raises MyCommandException.
 * parseInfo decodes tag-length-value text fields from a reply body.
 */
package com.welbera.keypos;

import com.welbera.api.util.LogUtil;
import com.welbera.api.util.Util;
import com.welbera.keypos.exception.ContinueException;
import com.welbera.keypos.exception.InvalidFrameException;
import com.welbera.keypos.exception.MyCommandException;

import java.io.UnsupportedEncodingException;

public class Command {
    public final int FRAME_INVALID = -1;
    public final int STA_SUCCESS = 0x9000;
    protected static final LogUtil mLog = new LogUtil(0);
    protected byte[] sendData;//无数据时为null
    protected byte cla;
    protected byte ins;
    protected byte p1;
    protected byte p2;
    /**
     * A value of 0 still writes a 00 00 field in onSend but skips the length check.
     */
    protected int le;//期望接收数据的长度，大于0时校验帧长，小于0时不发送该字段

    /**
     * A reply needs at least its 2 status bytes; with le > 0 it must be exactly le + 2 bytes long,
     * so le 16 needs 18 bytes.
     */
    private boolean validateFrame(byte data[]) {
        if (data.length < 2) {
            return false;
        } else {
            if (le <= 0) {
                return true;
            } else {
                return data.length == 2 + le;
            }
        }
    }

    public byte[] onReceive(byte frame[]) throws MyCommandException, ContinueException {
        mLog.info("onReceive frame " + Util.bytesToHexString(frame));
        if (validateFrame(frame) == false) {
            throw new InvalidFrameException();
        }
        byte[] data = null;
        int sta = (Util.bytesToInt(frame[frame.length - 2], frame[frame.length - 1]));
        // Tested before the success check, so any 61 xx reply raises ContinueException carrying
        // the body, even an empty array.
        if (frame[frame.length - 2] == 0x61) {
            data = new byte[frame.length - 2];
            System.arraycopy(frame, 0, data, 0, frame.length - 2);
            byte le = frame[frame.length - 1];
            throw new ContinueException(data);
        } else {
            if (sta != STA_SUCCESS) {
                //sta错误
                throw new MyCommandException(sta);
            } else if (frame.length - 2 == 0) {
                // A status-only 0x9000 reply returns null, not an empty array.
                data = null;
            } else {
                // A reply of AA BB followed by a 0x9000 status returns AA BB.
                data = new byte[frame.length - 2];
                System.arraycopy(frame, 0, data, 0, frame.length - 2);
            }

            return data;
        }

    }

    /**
     * Layout: cla ins p1 p2, then a length and the data when sendData is set, then le when it is
     * >= 0. DisplayText with 3 data bytes gives 7E 13 01 00 00 03 d d d 00 00, and GetRandomData
     * gives 80 14 00 00 00 10.
     */
    public byte[] onSend() {
        //根据规则组合处数据
        byte[] frame;
        if (sendData == null) {
            frame = new byte[4 + ((le >= 0) ? 2 : 0)];
        } else {
            int le_1 = 0;
            if (le >= 0) {
                le_1 = 2;
            }
            frame = new byte[2 + 2 + 2 + sendData.length + le_1];
        }
        frame[0] = cla;
        frame[1] = ins;
        frame[2] = p1;
        frame[3] = p2;
        if (sendData != null) {
            // The data length is written high byte first, the reverse of BluetoothSend's frame
            // header.
            frame[4] = (byte) ((0xFF00 & sendData.length) >> 8);
            frame[5] = (byte) (0xFF & sendData.length);
            System.arraycopy(sendData, 0, frame, 2 + 2 + 2, sendData.length);
        }
        if (le >= 0) {
            frame[frame.length - 2] = (byte) ((0xFF00 & le) >> 8);
            frame[frame.length - 1] = (byte) (0xFF & le);
        }
        mLog.info("onSend frame " + Util.bytesToHexString(frame));
        return frame;
    }

    /**
     * Reads entries of tag, length, value. Tags 01, 03 and 04 fill texts[0], [1] and [2] as GB2312
     * text, and missing tags stay null. Each entry is removed by shifting the rest of input to its
     * front, so the caller's array is overwritten. 01 02 41 42 03 01 43 gives AB, C and null.
     */
    public String[] parseInfo(byte[] input) {
        String[] texts = new String[3];
        int n = 0;

        while (n < input.length) {
            // Stale bytes remain at the tail after each shift, so reads are bounded by the
            // unconsumed count input.length - n. The loop also stops on a length byte of 0x80 or
            // more, which is negative as a signed byte.
            if (input.length - n < 2 || input[1] < 0 || 2 + input[1] > input.length - n) {
                break;
            }
            byte keynumber = input[0];

            byte[] subbyte;
            switch (keynumber) {
                case 0x01:
                    byte len_d1 = input[1];
                    mLog.info("parseInfo " + len_d1);
                    n += 2 + len_d1;
                    mLog.info("parseInfo " + n);
                    mLog.info("parseInfo " + input.length);
                    subbyte = new byte[len_d1];
                    System.arraycopy(input, 2, subbyte, 0, len_d1);
                    try {
                        // If GB2312 is not supported, the error is printed and the slot stays
                        // null.
                        texts[0] = new String(subbyte, "GB2312");
                        mLog.info("parseInfo " + texts[0]);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Moves the bytes after this entry to index 0 so the next tag is again at
                    // input[0].
                    System.arraycopy(input, 2 + len_d1, input, 0, input.length - len_d1 - 2);
                    mLog.info("parseInfo " + Util.bytesToHexString(input));

                    break;
                case 0x03:
                    byte len_d3 = input[1];
                    mLog.info("parseInfo " + len_d3);
                    n += 2 + len_d3;
                    mLog.info("parseInfo " + n);
                    subbyte = new byte[len_d3];
                    System.arraycopy(input, 2, subbyte, 0, len_d3);
                    try {
                        texts[1] = new String(subbyte, "GB2312");
                        mLog.info("parseInfo " + texts[1]);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    System.arraycopy(input, 2 + len_d3, input, 0, input.length - len_d3 - 2);
                    mLog.info("parseInfo " + Util.bytesToHexString(input));
                    break;
                case 0x04:
                    byte len_d4 = input[1];
                    mLog.info("parseInfo " + len_d4);
                    n += 2 + len_d4;
                    mLog.info("parseInfo " + n);
                    subbyte = new byte[len_d4];
                    System.arraycopy(input, 2, subbyte, 0, len_d4);
                    try {
                        texts[2] = new String(subbyte, "GB2312");
                        mLog.info("parseInfo " + texts[2]);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    System.arraycopy(input, 2 + len_d4, input, 0, input.length - len_d4 - 2);
                    mLog.info("parseInfo " + Util.bytesToHexString(input));
                    break;
                default:
                    // 跳过未知标签
                    byte len_dx = input[1];
                    mLog.info("parseInfo " + len_dx);
                    n += 2 + len_dx;
                    mLog.info("parseInfo " + n);
                    System.arraycopy(input, 2 + len_dx, input, 0, input.length - len_dx - 2);
                    mLog.info("parseInfo " + Util.bytesToHexString(input));
                    mLog.info("parseInfo " + Util.bytesToHexString(input));
            }
        }
        return texts;
    }
}
