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
     * Offsets: param1..param11 at 0..10, longValue as 4 bytes at 11..14, mode1 at 15, mode2 at 16,
     * and reserved at 17..19.
     */
    public byte param1;
    public byte param2;
    public byte param3;
    public byte param4;
    public byte param5;
    public byte param6;
    public byte param7;
    public byte param8;
    public byte param9;
    public byte param10;
    public byte param11;
    /**
     * Held in a long but carried as 4 bytes on the wire.
     */
    public long longValue;
    public byte mode1;
    public byte mode2;
    public byte[] reserved;

    public HdlcSet() {
        reserved = new byte[3];
    }
    /**
     * 11 + 4 + 1 + 1 + 3 = 20, already a multiple of 4.
     */
    @Override
    public final int size() {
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
     * src needs at least 20 bytes. longValue is decoded from exactly 4 bytes by
     * CommonConvert.bytesToLong.
     */
    @Override
    public final void toBean(byte[] src) {
        int i = 0;
        byte[] temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param1 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param2 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param3 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param4 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param5 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param6 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param7 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param8 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param9 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param10 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.param11 = temp[0];
        i += 1;

        temp = new byte[4];
        System.arraycopy(src,i + 0,temp,0,4);
        this.longValue = CommonConvert.bytesToLong(temp);
        i += 4;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.mode1 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.mode2 = temp[0];
        i += 1;

        temp = new byte[reserved.length];
        System.arraycopy(src,i + 0,temp,0,reserved.length);
        this.reserved = temp;
    }
    @Override
    public final byte[] toBytes() {
        int length = this.size();
        int index = 0;
        byte[] buff = new byte[length];
        byte[] temp;
        temp = new byte[]{this.param1};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param2};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param3};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param4};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param5};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param6};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param7};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param8};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param9};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param10};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.param11};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        // The index advances by whatever length longToBytes returns.
        temp = CommonConvert.longToBytes(this.longValue);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        // mode1 goes at fixed offset 15 and index is then set to 16. So mode2 and reserved land at
        // 16 and 17 however far the index had advanced, matching the offsets toBean reads. Adding
        // or resizing an earlier field means changing both numbers.
        temp = new byte[]{this.mode1};
        System.arraycopy(temp,0,buff,15,temp.length);
        index = 16;
        temp = new byte[]{this.mode2};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        temp = new byte[reserved.length];
        System.arraycopy(this.reserved,0,buff,index + 0,temp.length);
        index += temp.length;
        // Skipped for the default 20-byte layout.
        if(index%4 != 0){
            temp = new byte[4 - (index%4)];
            System.arraycopy(temp,0,buff,index + 0,temp.length);
        }
        return buff;
    }
}
