/*
 * Packs a dial-settings record into a byte buffer and reads it back; the record holds single
 * bytes, three 16-bit values and a 3-byte reserved block. size() fixes the buffer length, toBytes
 * writes the fields in declaration order at the offsets listed on the fields, and toBean reads
 * them back from the same offsets. The 16-bit values go through CommonConvert.shortToBytes and
 * bytesToShort, so their byte order is whatever those helpers use, and both directions must agree
 * on it.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

//        typedef struct
//        {
//        byte SpeedIntraNetCall;                //同网内呼叫
//        byte SpeedUndefNetCall;                //不定网内呼叫
//        byte FrameType;                //帧类型
//        byte SendLevel;               //输出电平
//        byte RecvLevel;               //接收电平
//        byte CallDelay;                //拨号延迟
//        byte RetryCount;               //重拨次数
//        byte EngageTimes;             //占线检测
//        ushort IntraNetCall;                  //长途附加码
//        ushort UndefNetCall;     //网问外附加码
//        ushort UnknownCall;     //网外附加码
//        byte CallType;              //呼叫方式
//        byte CodeType;                //编码方式
//        byte ModType;                //机型
//        byte Rsv[3];
//        }PKG_FSK_DIALSET;
public class FskDialSet implements StructInterface {
    /**
     * Wire offsets: speedIntraNetCall..engageTimes at bytes 0..7, intraNetCall, undefNetCall and
     * unknownCall at 8, 10 and 12, callType..modType at 14..16, and reserved at 17..19.
     */
    public byte speedIntraNetCall;
    public byte speedUndefNetCall;
    public byte frameType;
    public byte sendLevel;
    public byte recvLevel;
    public byte callDelay;
    public byte retryCount;
    public byte engageTimes;
    /**
     * A 16-bit wire value with its top bit set is held in these Java shorts as a negative number.
     */
    public short intraNetCall;
    public short undefNetCall;
    public short unknownCall;
    public byte callType;
    public byte codeType;
    public byte modType;
    public byte[] reserved;

    public FskDialSet() {
        reserved = new byte[3];
    }

    @Override
    public final int size() {
        // Eight single bytes, three shorts of 2 bytes each, three more single bytes and the
        // reserved array give 8 + 6 + 3 + 3 = 20. That is already a multiple of 4, so no padding
        // is added while reserved keeps its 3 bytes.
        int result = 1 + 1 + 1 + 1 +
                1 + 1 + 1 + 1 +
                2 + 2 + 2 + 1 + 1 +
                1 + reserved.length;
        int i = result % 4;
        if (i != 0) {
            result = result + (4 - i);
        }
        return result;
    }
    /**
     * Needs src of at least 20 bytes; with a shorter array System.arraycopy throws once a read
     * runs past the end. i tracks the read offset, and each step copies exactly the field's wire
     * width, so changing one width shifts every later field.
     */
    @Override
    public final void toBean(byte[] src) {
        int i;
        i = 0;
        byte[] temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.speedIntraNetCall = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.speedUndefNetCall = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.frameType = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.sendLevel = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.recvLevel = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.callDelay = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.retryCount = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.engageTimes = temp[0];
        i += 1;

        // Each 16-bit field is taken as two raw bytes and turned into a short by CommonConvert,
        // starting at offset 8 after the eight single-byte fields.
        temp = new byte[2];
        System.arraycopy(src,i + 0,temp,0,2);
        this.intraNetCall = CommonConvert.bytesToShort(temp);
        i += 2;
        temp = new byte[2];
        System.arraycopy(src,i + 0,temp,0,2);
        this.undefNetCall = CommonConvert.bytesToShort(temp);
        i += 2;
        temp = new byte[2];
        System.arraycopy(src,i + 0,temp,0,2);
        this.unknownCall = CommonConvert.bytesToShort(temp);
        i += 2;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.callType = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.codeType = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.modType = temp[0];
        i += 1;

        // The read length comes from the current reserved array, so after toBean the field holds a
        // fresh copy of bytes 17..19 of src.
        temp = new byte[this.reserved.length];
        System.arraycopy(src,i + 0,temp,0,this.reserved.length);
        this.reserved = temp;
    }

    @Override
    public final byte[] toBytes() {
        // buff is sized by size(), so it is 20 bytes with the default reserved length, and every
        // write below copies into it at the running index.
        int length = this.size();
        int index = 0;
        byte[] buff = new byte[length];
        byte[] temp;
        temp = new byte[]{this.speedIntraNetCall};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.speedUndefNetCall};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.frameType};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.sendLevel};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.recvLevel};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.callDelay};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.retryCount};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.engageTimes};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        // The copy length is whatever shortToBytes returns and index advances by that length. The
        // layout therefore matches toBean's 2-byte reads only when the helper yields 2 bytes.
        temp = CommonConvert.shortToBytes(this.intraNetCall);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = CommonConvert.shortToBytes(this.undefNetCall);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = CommonConvert.shortToBytes(this.unknownCall);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        temp = new byte[]{this.callType};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.codeType};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.modType};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        // reserved is copied whole. With 3 bytes, index reaches 20 and the padding branch below
        // writes nothing.
        temp = new byte[this.reserved.length];
        System.arraycopy(this.reserved,0,buff,index + 0,temp.length);
        index += temp.length;
        if(index%4 != 0){
            temp = new byte[4 - (index%4)];
            System.arraycopy(temp,0,buff,index + 0,temp.length);
        }
        return buff;
    }
}
