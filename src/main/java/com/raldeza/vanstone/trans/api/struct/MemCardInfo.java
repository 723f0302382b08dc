/*
 * Packs a status byte and a slot byte into a fixed 4-byte buffer, with status at offset 0, slot at
 * 1 and two zero bytes after them.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class MemCardInfo implements StructInterface {
    public byte status;
    public byte slot;

    @Override
    public final int size() {
        return 4;
    }

    /**
     * Reuses a single 1-byte temp for both reads, taking offsets 0 and 1 of src; bytes 2 and 3 are
     * ignored.
     */
    @Override
    public final void toBean(byte[] src) {
        int i = 0;
        byte[] temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.status = temp[0];
        i += 1;
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.slot = temp[0];
    }

    @Override
    public final byte[] toBytes() {
        int length,index = 0;
        byte[] temp;
        length = this.size();
        byte[] buff = new byte[length];
        temp = new byte[] {this.status};
        System.arraycopy(temp, 0, buff, 0 + index, temp.length);
        index += temp.length;
        temp = new byte[] {this.slot};
        System.arraycopy(temp, 0, buff, 0 + index, temp.length);
        index += temp.length;
        temp = new byte[2];
        System.arraycopy(temp, 0, buff, index, temp.length);
        index += 2;
        return buff;
    }
}
