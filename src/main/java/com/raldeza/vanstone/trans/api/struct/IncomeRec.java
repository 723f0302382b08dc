/*
 * Converts a record to and from a buffer padded to 4 bytes: a one-byte type and three fixed byte
 * arrays, name, content and date. The constructor sets the widths. size(), toBytes and toBean all
 * take those widths from the current arrays and handle the fields in declaration order.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

//#define TRACE_SIZE                  8              //最后一次交易时间占用位数
//typedef struct
//{
//        byte               sRecType;               /** 记录类型  0x10 :磁卡 0x20:手机银行 0x30：证券  */
//        byte               sTrack1[TRACK1_SIZE+1];           // 1磁道
//        byte               sTrack2[TRACK2_SIZE+1];           // 2磁道
//        byte               sLastTimeTrace[TRACE_SIZE+1]; // 行情最后一次显示的时间  格式YYYYMMDD mmhhss
//}PKG_INCOME_REC;

public class IncomeRec implements StructInterface {
    public byte type;
    public byte[] name;
    public byte[] content;
    public byte[] date;

    public IncomeRec() {
        name = new byte[50];
        content = new byte[50];
        date = new byte[8];
    }

    @Override
    public final int size() {
        // With the default widths 1 + 50 + 50 + 8 = 109, and 109 % 4 = 1, so 3 pad bytes make
        // size() 112.
        int result = 1 + this.name.length + this.content.length + this.date.length;
        int i = result % 4;
        if (i != 0) {
            result = result + (4 - i);
        }
        return result;
    }

    /**
     * Reads type at 0, name at 1..50, content at 51..100 and date at 101..108. src therefore needs
     * 109 bytes, and the 3 pad bytes are not read.
     */
    @Override
    public final void toBean(byte[] src) {
        int i = 0;
        byte[] temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.type = temp[0];
        i += 1;
        temp = new byte[this.name.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.name = temp;
        i += this.name.length;

        temp = new byte[this.content.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.content = temp;
        i += this.content.length;

        temp = new byte[this.date.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.date = temp;
    }

    @Override
    public final byte[] toBytes() {
        int length = this.size();
        int index = 0;
        byte[] temp, buff = new byte[length];
        temp = new byte[]{this.type};
        System.arraycopy(temp,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.name.length];
        System.arraycopy(this.name,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.content.length];
        System.arraycopy(this.content,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.date.length];
        System.arraycopy(this.date,0,buff, index + 0,temp.length);
        index += temp.length;
        // With the default widths index is 109 here, so bytes 109..111 are the zero pad that makes
        // the record 112 bytes.
        if(index % 4 != 0){
            temp = new byte[4 - (index % 4)];
            System.arraycopy(temp,0,buff, index + 0,temp.length);
        }
        return buff;
    }
}
