/*
 * Maps an int result and a 512-byte data block to and from a buffer. result is converted through
 * CommonConvert at offsets 0..3, and data follows from offset 4.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class MemCardOut implements StructInterface {
    public int result;
    public byte[] data;

    public MemCardOut() {
        this.data = new byte[512];
    }

    @Override
    public final int size() {
        int length;
        length = 0  +
                4 +
                this.data.length;
        // 4 + 512 = 516 is already a multiple of 4, so no padding is added unless data is replaced
        // by an array of another width.
        int i = length % 4;
        if (i != 0) {
            length = length + (4 - i);
        }
        return length;
    }
    @Override
    public final void toBean(byte[] src) {
        int index = 0;
        byte[] temp;
        temp = new byte[4];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.result = CommonConvert.bytesToInt(temp);
        index += 4;
        // The read width is the current data length, 512 by default, so src needs 516 bytes; data
        // then holds a fresh copy.
        temp = new byte[data.length];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.data = temp;
    }

    @Override
    public final byte[] toBytes() {
        int length,index = 0;
        byte[] temp;
        length = this.size();
        byte[] buff = new byte[length];
        temp = CommonConvert.intToBytes(this.result);
        System.arraycopy(temp,0,buff, index + 0,temp.length);
        index += temp.length;
        temp = new byte[this.data.length];
        System.arraycopy(this.data,0,buff, index + 0,temp.length);
        index += temp.length;
        if(index % 4 != 0){
            temp = new byte[4 - (index % 4)];
            System.arraycopy(temp,0,buff,index + 0, temp.length);
        }
        return buff;
    }
}
