package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

/**
 * Ten 4-byte integers back to back, 40 bytes with no padding. paramN sits at offset 4 * N; for
 * example param3 occupies bytes 12 to 15.
 */
public class ConfingPara implements StructInterface {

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

    /**
     * 40 is a multiple of 4, so the rounding never adds bytes.
     */
    @Override
    public final int size() {
        int size =
                4 * 10
                        ;
        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    /**
     * Offsets are literals and must stay in step with toBytes. bytes needs at least 40 entries or
     * arraycopy throws.
     */
    @Override
    public final void toBean(byte[] bytes) {
        byte[] obj1 = new byte[4];
        System.arraycopy(bytes, 0, obj1, 0, obj1.length);
        param0 = CommonConvert.bytesToInt(obj1);
        byte[] obj2 = new byte[4];
        System.arraycopy(bytes, 4, obj2, 0, obj2.length);
        param1 = CommonConvert.bytesToInt(obj2);
        byte[] obj3 = new byte[4];
        System.arraycopy(bytes, 8, obj3, 0, obj3.length);
        param2 = CommonConvert.bytesToInt(obj3);
        byte[] obj4 = new byte[4];
        System.arraycopy(bytes, 12, obj4, 0, obj4.length);
        param3 = CommonConvert.bytesToInt(obj4);
        byte[] obj5 = new byte[4];
        System.arraycopy(bytes, 16, obj5, 0, obj5.length);
        param4 = CommonConvert.bytesToInt(obj5);
        byte[] obj6 = new byte[4];
        System.arraycopy(bytes, 20, obj6, 0, obj6.length);
        param5 = CommonConvert.bytesToInt(obj6);
        byte[] obj7 = new byte[4];
        System.arraycopy(bytes, 24, obj7, 0, obj7.length);
        param6 = CommonConvert.bytesToInt(obj7);
        byte[] obj8 = new byte[4];
        System.arraycopy(bytes, 28, obj8, 0, obj8.length);
        param7 = CommonConvert.bytesToInt(obj8);
        byte[] obj9 = new byte[4];
        System.arraycopy(bytes, 32, obj9, 0, obj9.length);
        param8 = CommonConvert.bytesToInt(obj9);
        byte[] obj10 = new byte[4];
        System.arraycopy(bytes, 36, obj10, 0, obj10.length);
        param9 = CommonConvert.bytesToInt(obj10);
    }

    /**
     * Every slot is measured from defPos, which is 0 here. Each converted int is copied at its
     * full returned length. A result longer than 4 bytes would be overwritten by the next slot, or
     * would overrun the array at param9.
     */
    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[size()];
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
