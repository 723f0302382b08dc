/*
 * Converts an HDLC link-settings record to and from a 20-byte buffer: eleven single-byte options,
 * a 4-byte reserved value, two more option bytes and a 3-byte reserved block. toBean walks the
 * buffer with a running offset. toBytes writes the same order but pins the fields after reserved1
 * to fixed offsets, so both methods agree on where carrierCheckMode, connMode and reserved sit.
 * reserved1 passes through CommonConvert.bytesToLong and longToBytes, so its byte order comes from
 * those helpers.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

//typedef struct
//{
//        byte sAlignType;                //对齐模式
//        byte bFrameHead;            //帧头
//        byte bTx_preamble;      //发送前导帧
//        byte bTx_digit;             //发送填充位数
//        byte bRx_digit;             //接收填充位数
//        byte bNonrevBit;            //发送反转位
//        byte bSecondAddrLen;    //地址域长度
//        byte bNrzi;                 //是否启用NRZI模式
//        byte bFcsMode;              //FCS运算模式
//        byte bTxCRC;                //发送帧的CRC
//        byte bRxCRC;                //接收帧的CRC
//        UINT32 Rsv1;
//        byte bCarrierCheckMode;     //异步载波控制模式
//        byte bConnMode;             //连接方式
//        byte bRsv3[3];
//        }PKG_HDLC;
public class HdlcSet implements StructInterface {
    /**
     * Offsets: alignType..rxCrc at 0..10, reserved1 as 4 bytes at 11..14, carrierCheckMode at 15,
     * connMode at 16, and reserved at 17..19.
     */
    public byte alignType;
    public byte frameHead;
    public byte txPreamble;
    public byte txDigit;
    public byte rxDigit;
    public byte nonrevBit;
    public byte secondAddrLen;
    public byte nrzi;
    public byte fcsMode;
    public byte txCrc;
    public byte rxCrc;
    public long reserved1;
    public byte carrierCheckMode;
    public byte connMode;
    public byte[] reserved;

    public HdlcSet() {
        reserved = new byte[3];
    }
    @Override
    public final int size() {
        // Eleven option bytes, 4 for reserved1, two more option bytes and the 3 reserved bytes
        // give 11 + 4 + 2 + 3 = 20. That is a multiple of 4, so no padding is added.
        int result = 1 + 1 + 1 + 1 +
                1 + 1 + 1 + 1 +
                1 + 1 + 1 + 4 + 1 + 1 + reserved.length;
        int i = result % 4;
        if (i != 0) {
            result = result + (4 - i);
        }
        return result;
    }
    /**
     * src needs at least 20 bytes. reserved1 is decoded from exactly 4 bytes by
     * CommonConvert.bytesToLong.
     */
    @Override
    public final void toBean(byte[] src) {
        // i is the read offset. After the eleven single-byte reads it is 11, where reserved1
        // starts, and it then reaches 15 for carrierCheckMode, 16 for connMode and 17 for
        // reserved.
        int i = 0;
        byte[] temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.alignType = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.frameHead = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.txPreamble = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.txDigit = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.rxDigit = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.nonrevBit = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.secondAddrLen = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.nrzi = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.fcsMode = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.txCrc = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.rxCrc = temp[0];
        i += 1;

        temp = new byte[4];
        System.arraycopy(src,i + 0,temp,0,4);
        this.reserved1 = CommonConvert.bytesToLong(temp);
        i += 4;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.carrierCheckMode = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.connMode = temp[0];
        i += 1;

        // reserved is replaced with a new copy whose length comes from the current array, 3 by
        // default, so bytes 17..19 of src are taken.
        temp = new byte[reserved.length];
        System.arraycopy(src,i + 0,temp,0,reserved.length);
        this.reserved = temp;
    }
    /**
     * Produces the buffer toBean reads, in the same field order and with the same widths.
     */
    @Override
    public final byte[] toBytes() {
        // buff has size() bytes, 20 by default, and starts zero-filled, so any byte that no write
        // touches goes out as zero.
        int length = this.size();
        int index = 0;
        byte[] buff = new byte[length];
        byte[] temp;
        // The first eleven bytes are written one at a time at offsets 0..10, leaving index at 11
        // for reserved1.
        temp = new byte[]{this.alignType};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.frameHead};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.txPreamble};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.txDigit};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.rxDigit};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.nonrevBit};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.secondAddrLen};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.nrzi};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.fcsMode};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.txCrc};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.rxCrc};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        // Whatever longToBytes returns is copied at offset 11 and must fit in the 20-byte buffer,
        // so more than 9 bytes would make System.arraycopy throw. Any bytes it writes at offset 15
        // or later are overwritten by the fixed-offset writes below.
        temp = CommonConvert.longToBytes(this.reserved1);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        // carrierCheckMode goes at fixed offset 15 and index is then set to 16. So connMode and
        // reserved land at 16 and 17 however far the index had advanced, matching the offsets
        // toBean reads. Adding or resizing an earlier field means changing both numbers.
        temp = new byte[]{this.carrierCheckMode};
        System.arraycopy(temp,0,buff,15,temp.length);
        index = 16;
        temp = new byte[]{this.connMode};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        // The reserved array is written from offset 17. With 3 bytes index ends at 20, so the
        // padding branch below adds nothing.
        temp = new byte[reserved.length];
        System.arraycopy(this.reserved,0,buff,index + 0,temp.length);
        index += temp.length;
        if(index%4 != 0){
            temp = new byte[4 - (index%4)];
            System.arraycopy(temp,0,buff,index + 0,temp.length);
        }
        return buff;
    }
}
