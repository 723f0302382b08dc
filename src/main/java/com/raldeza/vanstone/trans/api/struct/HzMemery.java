/*
 * Serialises a variable-length data block followed by one flag byte, padded to a multiple of 4.
 * The width of data comes from whatever array the caller assigns, and both size() and toBean rely
 * on it.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class HzMemery implements StructInterface {
    public byte[] data;
    public byte flag;
    /**
     * data starts as null, so it must be assigned before size(), toBean or toBytes is called,
     * since each of them reads data.length.
     */
    public HzMemery() {
        this.data = null;
    }

    @Override
    public final int size() {
        int length;
        length = 0  +
                this.data.length +
                1;
        // For example, 10 data bytes plus the flag make 11, which rounds up to 12; the pad byte
        // stays zero in toBytes.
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
        temp = new byte[data.length];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.data = temp;
        index += this.data.length;

        temp = new byte[1];
        System.arraycopy(src,index + 0,temp,0,temp.length);
        this.flag = temp[0];
        index += 1;
    }

    @Override
    public final byte[] toBytes() {
        int length,index = 0;
        byte[] temp;
        length = this.size();
        byte[] buff = new byte[length];
        temp = new byte[this.data.length];
        System.arraycopy(this.data,0,buff, index + 0,temp.length);
        index += this.data.length;
        temp = new byte[]{this.flag};
        System.arraycopy(temp,0,buff, index + 0,temp.length);
        index += 1;
        if(index % 4 != 0){
            System.arraycopy(new byte[4 - (index % 4)],0,buff,index + 0, 4 - (index % 4));
        }
        return buff;
    }
}
