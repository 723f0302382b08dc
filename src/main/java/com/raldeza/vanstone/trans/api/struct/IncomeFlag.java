/*
 * Holds four int flags, each defaulting to 1, and maps them to and from a fixed 16-byte buffer of
 * four 4-byte values through CommonConvert.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class IncomeFlag implements StructInterface{
    public int flag1 = 1;
    public int flag2 = 1;
    public int flag3 = 1;
    public int flag4 = 1;
    @Override
    public final int size() {
        return 16;
    }
    /**
     * One 4-byte temp is reused for all four reads, and each read overwrites it before bytesToInt
     * runs. src must have at least 16 bytes.
     */
    @Override
    public final void toBean(byte[] src) {
        int index = 0;
        byte[] temp = new byte[4];

        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.flag1 = CommonConvert.bytesToInt(temp);
        index += 4;
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.flag2 = CommonConvert.bytesToInt(temp);
        index += 4;
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.flag3 = CommonConvert.bytesToInt(temp);
        index += 4;
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.flag4 = CommonConvert.bytesToInt(temp);
    }
    @Override
    public final byte[] toBytes() {
        int length,index = 0;
        byte[] temp;
        length = this.size();
        byte[] buff = new byte[length];
        // index advances by a fixed 4 rather than by temp.length. The flags therefore land at 0,
        // 4, 8 and 12 only if intToBytes yields 4 bytes.
        temp = CommonConvert.intToBytes(this.flag1);
        System.arraycopy(temp,0,buff,0 + index, temp.length);
        index += 4;
        temp = CommonConvert.intToBytes(this.flag2);
        System.arraycopy(temp,0,buff,0 + index, temp.length);
        index += 4;
        temp = CommonConvert.intToBytes(this.flag3);
        System.arraycopy(temp,0,buff,0 + index, temp.length);
        index += 4;
        temp = CommonConvert.intToBytes(this.flag4);
        System.arraycopy(temp,0,buff,0 + index, temp.length);
        index += 4;
        return buff;
    }
}
