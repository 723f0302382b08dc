/*
 * Serialises ten int parameters as a flat 40-byte record of consecutive 4-byte values and reads
 * them back, using CommonConvert for each int's byte form. Parameter k sits at offset 4 × k in
 * both directions. toBean() and toBytes() therefore agree only while both keep that spacing and
 * the count of ten.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class ConfingPara implements StructInterface {

    /**
     * Only declaration order matters to the layout: param0 comes first at offset 0 and param9 last
     * at offset 36.
     */
    public int param0;
    public int param1;
    public int param2;
    public int param3;
    public int param4;
    public int param5;
    public int param6;
    public int param7;
    public int param8;
    public int param9;

    @Override
    public final int size() {
        // Ten ints of four bytes give 40, already a multiple of four, so the rounding below never
        // adds anything.
        int size =
                4 * 10
                        ;
        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    @Override
    public final void toBean(byte[] bytes) {
        // The input needs at least 40 bytes; each parameter is decoded from its own 4-byte slice,
        // for example param3 from bytes 12 to 15.
        byte[] param0Bytes = new byte[4];
        System.arraycopy(bytes, 0, param0Bytes, 0, param0Bytes.length);
        param0 = CommonConvert.bytesToInt(param0Bytes);
        byte[] param1Bytes = new byte[4];
        System.arraycopy(bytes, 4, param1Bytes, 0, param1Bytes.length);
        param1 = CommonConvert.bytesToInt(param1Bytes);
        byte[] param2Bytes = new byte[4];
        System.arraycopy(bytes, 8, param2Bytes, 0, param2Bytes.length);
        param2 = CommonConvert.bytesToInt(param2Bytes);
        byte[] param3Bytes = new byte[4];
        System.arraycopy(bytes, 12, param3Bytes, 0, param3Bytes.length);
        param3 = CommonConvert.bytesToInt(param3Bytes);
        byte[] param4Bytes = new byte[4];
        System.arraycopy(bytes, 16, param4Bytes, 0, param4Bytes.length);
        param4 = CommonConvert.bytesToInt(param4Bytes);
        byte[] param5Bytes = new byte[4];
        System.arraycopy(bytes, 20, param5Bytes, 0, param5Bytes.length);
        param5 = CommonConvert.bytesToInt(param5Bytes);
        byte[] param6Bytes = new byte[4];
        System.arraycopy(bytes, 24, param6Bytes, 0, param6Bytes.length);
        param6 = CommonConvert.bytesToInt(param6Bytes);
        byte[] param7Bytes = new byte[4];
        System.arraycopy(bytes, 28, param7Bytes, 0, param7Bytes.length);
        param7 = CommonConvert.bytesToInt(param7Bytes);
        byte[] param8Bytes = new byte[4];
        System.arraycopy(bytes, 32, param8Bytes, 0, param8Bytes.length);
        param8 = CommonConvert.bytesToInt(param8Bytes);
        byte[] param9Bytes = new byte[4];
        System.arraycopy(bytes, 36, param9Bytes, 0, param9Bytes.length);
        param9 = CommonConvert.bytesToInt(param9Bytes);
    }

    @Override
    public final byte[] toBytes() {
        // The ten 4-byte slots fill the 40-byte array exactly, so no padding step follows.
        byte[] result = new byte[size()];
        // defPos is the base offset; each later parameter adds index × 4 to it, so param9 lands at
        // 0 + 9 × 4 = 36.
        int defPos = 0;
        byte[] param0 = CommonConvert.intToBytes(this.param0);
        System.arraycopy(param0, 0, result, defPos, param0.length);
        byte[] param1 = CommonConvert.intToBytes(this.param1);
        System.arraycopy(param1, 0, result, defPos + 1 * 4, param1.length);
        byte[] param2 = CommonConvert.intToBytes(this.param2);
        System.arraycopy(param2, 0, result, defPos + 2 * 4, param2.length);
        byte[] param3 = CommonConvert.intToBytes(this.param3);
        System.arraycopy(param3, 0, result, defPos + 3 * 4, param3.length);
        byte[] param4 = CommonConvert.intToBytes(this.param4);
        System.arraycopy(param4, 0, result, defPos + 4 * 4, param4.length);
        byte[] param5 = CommonConvert.intToBytes(this.param5);
        System.arraycopy(param5, 0, result, defPos + 5 * 4, param5.length);
        byte[] param6 = CommonConvert.intToBytes(this.param6);
        System.arraycopy(param6, 0, result, defPos + 6 * 4, param6.length);
        byte[] param7 = CommonConvert.intToBytes(this.param7);
        System.arraycopy(param7, 0, result, defPos + 7 * 4, param7.length);
        byte[] param8 = CommonConvert.intToBytes(this.param8);
        System.arraycopy(param8, 0, result, defPos + 8 * 4, param8.length);
        byte[] param9 = CommonConvert.intToBytes(this.param9);
        System.arraycopy(param9, 0, result, defPos + 9 * 4, param9.length);
        return result;
    }
}
