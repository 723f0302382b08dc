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
     * Wire offsets: option1..option8 at bytes 0..7, shortValue1..3 at 8, 10 and 12, mode1..mode3
     * at 14..16, and reserved at 17..19.
     */
    public byte option1;
    public byte option2;
    public byte option3;
    public byte option4;
    public byte option5;
    public byte option6;
    public byte option7;
    public byte option8;
    public short shortValue1;
    public short shortValue2;
    public short shortValue3;
    public byte mode1;
    public byte mode2;
    public byte mode3;
    public byte[] reserved;

    /**
     * Only reserved needs allocating. Its length of 3 is what size(), toBean and toBytes use.
     */
    public FskDialSet() {
        reserved = new byte[3];
    }

    /**
     * 8 single bytes + 3 shorts of 2 + 3 mode bytes + 3 reserved = 20. That is already a multiple
     * of 4, so no padding is added unless reserved changes length.
     */
    @Override
    public final int size() {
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
     * src needs at least 20 bytes. Each short is decoded by CommonConvert.bytesToShort, so the
     * byte order is whatever CommonConvert uses, and toBytes must use the matching shortToBytes.
     */
    @Override
    public final void toBean(byte[] src) {
        int i;
        i = 0;
        byte[] temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option1 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option2 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option3 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option4 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option5 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option6 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option7 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.option8 = temp[0];
        i += 1;

        temp = new byte[2];
        System.arraycopy(src,i + 0,temp,0,2);
        this.shortValue1 = CommonConvert.bytesToShort(temp);
        i += 2;
        temp = new byte[2];
        System.arraycopy(src,i + 0,temp,0,2);
        this.shortValue2 = CommonConvert.bytesToShort(temp);
        i += 2;
        temp = new byte[2];
        System.arraycopy(src,i + 0,temp,0,2);
        this.shortValue3 = CommonConvert.bytesToShort(temp);
        i += 2;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.mode1 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.mode2 = temp[0];
        i += 1;

        temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,1);
        this.mode3 = temp[0];
        i += 1;

        // reserved is replaced by a new array of the same length, keeping size() unchanged.
        temp = new byte[this.reserved.length];
        System.arraycopy(src,i + 0,temp,0,this.reserved.length);
        this.reserved = temp;
    }

    /**
     * Mirror of toBean. The index advances by the length of each array written, in the same order
     * as the fields are read.
     */
    @Override
    public final byte[] toBytes() {
        int length = this.size();
        int index = 0;
        byte[] buff = new byte[length];
        byte[] temp;
        temp = new byte[]{this.option1};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.option2};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.option3};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.option4};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.option5};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.option6};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.option7};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.option8};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        // The index advances by whatever length shortToBytes returns. The offsets listed above
        // assume 2.
        temp = CommonConvert.shortToBytes(this.shortValue1);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = CommonConvert.shortToBytes(this.shortValue2);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = CommonConvert.shortToBytes(this.shortValue3);
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        temp = new byte[]{this.mode1};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.mode2};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;
        temp = new byte[]{this.mode3};
        System.arraycopy(temp,0,buff,index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.reserved.length];
        System.arraycopy(this.reserved,0,buff,index + 0,temp.length);
        index += temp.length;
        // With the default 3-byte reserved the total is 20, and this branch is skipped.
        if(index%4 != 0){
            temp = new byte[4 - (index%4)];
            System.arraycopy(temp,0,buff,index + 0,temp.length);
        }
        return buff;
    }
}
