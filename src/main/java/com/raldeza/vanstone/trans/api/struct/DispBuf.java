/*
 * Serialises a flag byte, three ints (left, top, width), an align byte and a 21-byte text array to
 * and from a 36-byte record. The fields are packed with no alignment, so the ints start at offsets
 * 1, 5 and 9. One zero byte pads the 35 bytes of data up to 36.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class DispBuf implements StructInterface {

    public byte flag;
    public int left;
    public int top;
    public int width;
    public byte align;
    public byte[] text;

    public DispBuf() {
        this.text = new byte[21];
    }

    @Override
    public final int size() {
        // 1 + 4 + 4 + 4 + 1 + 21 = 35, which the rounding below raises to 36.
        int size = 1
                + 4
                + 4
                + 4
                + 1
                + text.length;

        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    @Override
    public final void toBean(byte[] bytes) {
        // Offsets are flag 0, left 1, top 5, width 9, align 13 and text 14 to 34; the padding byte
        // at 35 is not read.
        byte[] sub = new byte[1];
        System.arraycopy(bytes, 0, sub, 0, sub.length);
        this.flag = sub[0];
        byte[] sub1 = new byte[4];
        System.arraycopy(bytes, 1, sub1, 0, sub1.length);
        this.left = CommonConvert.bytesToInt(sub1);
        byte[] sub2 = new byte[4];
        System.arraycopy(bytes, 1 + sub1.length, sub2, 0, sub2.length);
        this.top = CommonConvert.bytesToInt(sub2);
        byte[] sub3 = new byte[4];
        System.arraycopy(bytes, 1 + sub1.length + sub2.length, sub3, 0, sub3.length);
        this.width = CommonConvert.bytesToInt(sub3);
        byte[] sub4 = new byte[1];
        System.arraycopy(bytes, 1 + sub1.length + sub2.length + sub3.length, sub4, 0, sub4.length);
        this.align = sub4[0];
        byte[] sub5 = new byte[text.length];
        System.arraycopy(bytes, 1 + sub1.length + sub2.length + sub3.length + sub4.length, sub5, 0, sub5.length);
        this.text = sub5;
    }

    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[size()];
        byte[] sub = new byte[]{this.flag};
        System.arraycopy(sub, 0, result, 0, sub.length);
        sub = CommonConvert.intToBytes(this.left);
        System.arraycopy(sub, 0, result, 1, sub.length);
        sub = CommonConvert.intToBytes(this.top);
        System.arraycopy(sub, 0, result, 1 + 4, sub.length);
        sub = CommonConvert.intToBytes(this.width);
        System.arraycopy(sub, 0, result, 1 + 4 + 4, sub.length);
        sub = new byte[]{this.align};
        System.arraycopy(sub, 0, result, 1 + 4 + 4 + 4, sub.length);
        sub = new byte[this.text.length];
        // sub now refers to the text field itself, so the field's current length decides where the
        // data ends.
        sub = this.text;
        System.arraycopy(sub, 0, result, 1 + 4 + 4 + 4 + 1, sub.length);
        // cal is 35 by default, so one zero byte is written at offset 35.
        int cal = 1 + 4 + 4 + 4 + 1 + sub.length;

        if ((cal % 4) != 0) {
            sub = new byte[4 - (cal % 4)];
            System.arraycopy(sub, 0, result, cal, sub.length);
        }
        return result;
    }
}
