/*
 * Serialises a GPRS connection-settings record: a one-byte enable flag, then fixed-width byte
 * arrays for the primary and backup APN, address and port, plus credentials and a reserved block.
 * The constructor fixes each width, and size() adds the widths up and rounds to 4. toBytes writes
 * the fields back to back in declaration order, and toBean reads them from the same offsets. Text
 * fields are stored as raw bytes and are not decoded here.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class GprsSet implements StructInterface {
    public byte enable;
    public byte[] apn;
    public byte[] userName;
    public byte[] password;
    public byte[] ipAddress;
    public byte[] port;
    public byte[] backupApn;
    public byte[] backupIpAddress;
    public byte[] backupPort;
    public byte[] reserved;
    /**
     * The widths set here define the wire layout: enable at 0, apn 1..51, userName 52..102,
     * password 103..153, ipAddress 154..169, port 170..175, backupApn 176..226, backupIpAddress
     * 227..242, backupPort 243..248 and reserved 249..251.
     */
    public GprsSet() {
        apn = new byte[51];
        userName = new byte[51];
        password = new byte[51];
        ipAddress = new byte[16];
        port = new byte[6];
        backupApn = new byte[51];
        backupIpAddress = new byte[16];
        backupPort = new byte[6];
        reserved = new byte[3];
    }
    @Override
    public final int size() {
        // With the constructor widths the sum is 1 + 51 + 51 + 51 + 16 + 6 + 51 + 16 + 6 + 3 =
        // 252. That is divisible by 4, so size() returns 252 with no padding.
        int result = 1 + this.apn.length + this.userName.length + this.password.length + this.ipAddress.length + this.port.length + this.backupApn.length
                + this.backupIpAddress.length + this.backupPort.length + this.reserved.length;
        int i = result%4;
        if(i!=0){
            result = result + (4-i);
        }
        return result;
    }
    /**
     * Reads widths from the current arrays, so with the default widths src must hold at least 252
     * bytes or System.arraycopy throws. Each array field is replaced by a new copy rather than
     * filled in place.
     */
    @Override
    public final void toBean(byte[] src) {
        int i = 0;
        byte[] temp = new byte[1];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.enable = temp[0];
        i += 1;
        temp = new byte[this.apn.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.apn = temp;
        i += this.apn.length;

        temp = new byte[this.userName.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.userName = temp;
        i += this.userName.length;

        temp = new byte[this.password.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.password = temp;
        i += this.password.length;

        temp = new byte[this.ipAddress.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.ipAddress = temp;
        i += this.ipAddress.length;

        temp = new byte[this.port.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.port = temp;
        i += this.port.length;

        temp = new byte[this.backupApn.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.backupApn = temp;
        i += this.backupApn.length;

        temp = new byte[this.backupIpAddress.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.backupIpAddress = temp;
        i += this.backupIpAddress.length;

        temp = new byte[this.backupPort.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.backupPort = temp;
        i += this.backupPort.length;

        temp = new byte[this.reserved.length];
        System.arraycopy(src,i + 0,temp,0,temp.length);
        this.reserved = temp;
    }

    @Override
    public final byte[] toBytes() {
        int length = this.size();
        int index = 0;
        byte[] temp, buff = new byte[length];
        temp = new byte[]{this.enable};
        System.arraycopy(temp,0,buff, index + 0,temp.length);
        index += temp.length;

        // size(), toBytes and toBean all take widths from the current arrays. Giving a field a
        // different length therefore shifts every later offset, and buffers built with other
        // widths will no longer line up.
        temp = new byte[this.apn.length];
        System.arraycopy(this.apn,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.userName.length];
        System.arraycopy(this.userName,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.password.length];
        System.arraycopy(this.password,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.ipAddress.length];
        System.arraycopy(this.ipAddress,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.port.length];
        System.arraycopy(this.port,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.backupApn.length];
        System.arraycopy(this.backupApn,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.backupIpAddress.length];
        System.arraycopy(this.backupIpAddress,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.backupPort.length];
        System.arraycopy(this.backupPort,0,buff, index + 0,temp.length);
        index += temp.length;

        temp = new byte[this.reserved.length];
        System.arraycopy(this.reserved,0,buff, index + 0,temp.length);
        index += temp.length;
        // With the default widths index ends at 252, so this padding step adds nothing; it only
        // matters if field widths change.
        if(index % 4 != 0){
            temp = new byte[4 - (index % 4)];
            System.arraycopy(temp,0,buff, index + 0,temp.length);
        }
        return buff;
    }
}
