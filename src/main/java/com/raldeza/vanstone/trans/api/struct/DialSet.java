/*
 * Maps a dial configuration record, two single-byte settings followed by five fixed-length byte
 * arrays, to and from bytes. All three methods take field widths from the current array lengths
 * set in the constructor, which gives a 108-byte record with no padding. CommParaStruc slices
 * exactly size() bytes for this record, so changing any length here also moves every later field
 * in that outer record.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class DialSet implements StructInterface {

    public byte mode;
    public byte type;
    public byte[] prefix;
    public byte[] number;
    public byte[] user;
    public byte[] secret;
    public byte[] account;

    /**
     * These lengths define the layout: prefix 5, number 20, and 27 each for user, secret and
     * account.
     */
    public DialSet() {
        this.prefix = new byte[5];
        this.number = new byte[20];
        this.user = new byte[27];
        this.secret = new byte[27];
        this.account = new byte[27];
    }

    @Override
    public final int size() {
        // 1 + 1 + 5 + 20 + 27 + 27 + 27 = 108, a multiple of four, so the rounding below leaves it
        // unchanged.
        int size = 1 //mode
                + 1 //type
                + prefix.length
                + number.length
                + user.length
                + secret.length
                + account.length;

        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    @Override
    public final void toBean(byte[] bytes) {
        // Decoding offsets are mode 0, type 1, prefix 2, number 7, user 27, secret 54 and account
        // 81; the input must hold at least 108 bytes.
        byte[] modeBytes = new byte[1];
        System.arraycopy(bytes, 0, modeBytes, 0, modeBytes.length);
        this.mode = modeBytes[0];
        byte[] typeBytes = new byte[1];
        System.arraycopy(bytes, 0 + 1, typeBytes, 0, typeBytes.length);
        this.type = typeBytes[0];
        // Array fields are replaced with new arrays filled by System.arraycopy, so this object
        // does not share storage with the caller's input buffer.
        byte[] prefixBytes = new byte[prefix.length];
        System.arraycopy(bytes, 1 + 1, prefixBytes, 0, prefixBytes.length);
        this.prefix = prefixBytes;

        byte[] numberBytes = new byte[number.length];
        System.arraycopy(bytes, 1 + 1 + prefixBytes.length, numberBytes, 0, numberBytes.length);
        this.number = numberBytes;

        byte[] userBytes = new byte[user.length];
        System.arraycopy(bytes, 1 + 1 + prefixBytes.length + numberBytes.length, userBytes, 0, userBytes.length);
        this.user = userBytes;

        byte[] secretBytes = new byte[secret.length];
        System.arraycopy(bytes, 1 + 1 + prefixBytes.length + numberBytes.length + userBytes.length, secretBytes, 0, secretBytes.length);
        this.secret = secretBytes;

        byte[] accountBytes = new byte[account.length];
        System.arraycopy(bytes, 1 + 1 + prefixBytes.length + numberBytes.length + userBytes.length + secretBytes.length, accountBytes, 0, accountBytes.length);
        this.account = accountBytes;
    }

    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[size()];
        byte[] mode = new byte[]{this.mode};
        System.arraycopy(mode, 0, result, 0, mode.length);
        byte[] type = new byte[]{this.type};
        System.arraycopy(type, 0, result, mode.length, type.length);
        byte[] prefix = new byte[this.prefix.length];
        // The local now refers to the field itself, so the field's full current length is copied
        // and used for the later offsets.
        prefix = this.prefix;
        System.arraycopy(prefix, 0, result, mode.length + type.length, prefix.length);
        byte[] number = new byte[this.number.length];
        number = this.number;
        System.arraycopy(number, 0, result, mode.length + type.length + prefix.length, number.length);
        byte[] user = new byte[this.user.length];
        user = this.user;
        System.arraycopy(user, 0, result, mode.length + type.length + prefix.length + number.length, user.length);
        byte[] secret = new byte[this.secret.length];
        secret = this.secret;
        System.arraycopy(secret, 0, result, mode.length + type.length + prefix.length + number.length + user.length, secret.length);
        byte[] account = new byte[this.account.length];
        account = this.account;
        System.arraycopy(account, 0, result, mode.length + type.length + prefix.length + number.length + user.length + secret.length, account.length);
        // pos is 108 by default. The padding branch runs only if a field length changes so that
        // the sum is not a multiple of four, and then it writes zeros into bytes that are already
        // zero.
        int pos = mode.length + type.length + prefix.length + number.length + user.length + secret.length + account.length;
        if ((pos % 4) != 0) {
            byte[] tmp = new byte[4 - (pos % 4)];
            System.arraycopy(tmp, 0, result, pos, tmp.length);
        }
        return result;
    }
}
