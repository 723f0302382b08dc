/*
 * Converts a file entry record to and from a 24-byte layout: a type byte, an attribute byte, a
 * 17-byte name, a 4-byte size field, then one zero byte of padding at the end.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class FileInfo implements StructInterface {

    public byte fileType;
    public byte attribute;
    public byte[] fileName;
    /**
     * Held as a long, but the record gives it a four-byte slot, decoded by
     * CommonConvert.bytesToLong from offsets 19 to 22.
     */
    public long fileSize;

    public FileInfo() {
        this.fileName = new byte[17]; // 2~18; length 17
    }

    @Override
    public final int size() {
        // 1 + 1 + 17 + 4 = 23, which the rounding below raises to 24.
        int size = 1 //fileType
                + 1 //attribute
                + fileName.length
                + 4; //fileSize

        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    @Override
    public final void toBean(byte[] bytes) {
        byte[] sub = new byte[1];
        System.arraycopy(bytes, 0, sub, 0, sub.length);
        this.fileType = sub[0];
        byte[] sub1 = new byte[1];
        System.arraycopy(bytes, 1, sub1, 0, sub1.length);
        this.attribute = sub1[0];

        byte[] sub2 = new byte[fileName.length];
        System.arraycopy(bytes, 1 + sub1.length, sub2, 0, sub2.length);
        this.fileName = sub2;
        byte[] sub3 = new byte[4];
        System.arraycopy(bytes, 1 + sub1.length + sub2.length, sub3, 0, sub3.length);
        this.fileSize = CommonConvert.bytesToLong(sub3);
    }


    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[size()];
        byte[] buff = new byte[1];
        buff = new byte[]{this.fileType};
        int pos = buff.length;
        System.arraycopy(buff, 0, result, 0, buff.length);
        buff = new byte[]{this.attribute};
        System.arraycopy(buff, 0, result, pos, buff.length);
        pos += buff.length;
        buff = new byte[this.fileName.length];
        buff = this.fileName;
        System.arraycopy(buff, 0, result, pos, buff.length);
        pos += buff.length;
        buff = CommonConvert.longToBytes(this.fileSize);
        System.arraycopy(buff, 0, result, pos, buff.length);
        // Advances by the 4-byte slot width, not by the converted array's length, so pos is 23
        // here and one zero pad byte follows at offset 23.
        pos += 4;
        if ((pos % 4) != 0) {
            buff = new byte[4 - (pos % 4)];
            System.arraycopy(buff, 0, result, pos, buff.length);
        }
        return result;
    }
}
