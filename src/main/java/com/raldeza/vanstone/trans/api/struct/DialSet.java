package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

/**
 * 108-byte layout: mode 0, type 1, prefix 2-6, number 7-26, user 27-53, secret 54-80, account
 * 81-107. 108 is a multiple of 4, so the default lengths need no padding.
 */
public class DialSet implements StructInterface {

    public byte mode;
    public byte type;
    public byte[] prefix;
    public byte[] number;
    public byte[] user;
    public byte[] secret;
    public byte[] account;

    public DialSet() {
        this.prefix = new byte[5];
        this.number = new byte[20];
        this.user = new byte[27];
        this.secret = new byte[27];
        this.account = new byte[27];
    }

    @Override
    public final int size() {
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

    /**
     * Slice sizes come from the current arrays, and each array is replaced by a fresh copy. bytes
     * must hold at least 108 entries or arraycopy throws.
     */
    @Override
    public final void toBean(byte[] bytes) {
        byte[] obj = new byte[1];
        System.arraycopy(bytes, 0, obj, 0, obj.length);
        this.mode = obj[0];
        byte[] obj2 = new byte[1];
        System.arraycopy(bytes, 0 + 1, obj2, 0, obj2.length);
        this.type = obj2[0];
        byte[] obj3 = new byte[prefix.length];
        System.arraycopy(bytes, 1 + 1, obj3, 0, obj3.length);
        this.prefix = obj3;

        byte[] obj4 = new byte[number.length];
        System.arraycopy(bytes, 1 + 1 + obj3.length, obj4, 0, obj4.length);
        this.number = obj4;

        byte[] obj5 = new byte[user.length];
        System.arraycopy(bytes, 1 + 1 + obj3.length + obj4.length, obj5, 0, obj5.length);
        this.user = obj5;

        byte[] obj6 = new byte[secret.length];
        System.arraycopy(bytes, 1 + 1 + obj3.length + obj4.length + obj5.length, obj6, 0, obj6.length);
        this.secret = obj6;

        byte[] obj7 = new byte[account.length];
        System.arraycopy(bytes, 1 + 1 + obj3.length + obj4.length + obj5.length + obj6.length, obj7, 0, obj7.length);
        this.account = obj7;
    }

    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[size()];
        byte[] mode = new byte[]{this.mode};
        System.arraycopy(mode, 0, result, 0, mode.length);
        byte[] type = new byte[]{this.type};
        System.arraycopy(type, 0, result, mode.length, type.length);
        // The new array is dropped at once, and the copy reads straight from the field, so result
        // holds the field's bytes as they are at call time.
        byte[] prefix = new byte[this.prefix.length];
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
        // pos equals size() minus padding only while the offsets above sum the same fields size()
        // does.
        int pos = mode.length + type.length + prefix.length + number.length + user.length + secret.length + account.length;
        if ((pos % 4) != 0) {
            byte[] tmp = new byte[4 - (pos % 4)];
            System.arraycopy(tmp, 0, result, pos, tmp.length);
        }
        return result;
    }
}
