/*
 * Maps a fixed binary record made of a flag byte, six byte-array fields and a trailer byte to and
 * from Java fields through the StructInterface contract. size() derives the record length from the
 * current array lengths. toBytes() lays the fields out back to back in declaration order, and
 * toBean() reads them back from the same offsets, so all three methods must change together
 * whenever a field is added, removed or resized. With the constructor's lengths the record is 148
 * bytes, already a multiple of four, so no padding is added.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class CdmaSet implements StructInterface {

    public byte flag;
    public byte[] name;
    public byte[] address;
    public byte[] key;
    public byte[] pin;
    public byte[] password;
    public byte[] token;
    public byte trailer;


    /**
     * These lengths are the wire layout, because size(), toBean() and toBytes() read them instead
     * of constants; assigning an array of another length to a public field shifts every later
     * offset.
     */
    public CdmaSet() {
        this.name = new byte[51];
        this.address = new byte[51];
        this.key = new byte[16];
        this.pin = new byte[6];
        this.password = new byte[16];
        this.token = new byte[6];
    }

    @Override
    public final int size() {
        // With the default arrays this sums to 1 + 51 + 51 + 16 + 6 + 16 + 6 + 1 = 148.
        int size = 1 //flag
                + name.length
                + address.length
                + key.length
                + pin.length
                + password.length
                + token.length
                + 1; //trailer

        // Rounds up to the next multiple of four, so 147 would become 148; the default 148 is left
        // unchanged.
        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    @Override
    public final void toBean(byte[] bytes) {
        // The input must hold at least size() bytes; a shorter array makes System.arraycopy throw
        // IndexOutOfBoundsException partway through, after the earlier fields have already been
        // overwritten.
        byte[] flagBytes = new byte[1];
        System.arraycopy(bytes, 0, flagBytes, 0, flagBytes.length);
        this.flag = flagBytes[0];

        // Each array field is replaced by a new copy sized from the current field, so lengths
        // carry over from one decode to the next; offsets run name 1, address 52, key 103, pin
        // 119, password 125, token 141.
        byte[] nameBytes = new byte[name.length];
        System.arraycopy(bytes, 1, nameBytes, 0, nameBytes.length);
        this.name = nameBytes;

        byte[] addressBytes = new byte[address.length];
        System.arraycopy(bytes, 1 + nameBytes.length, addressBytes, 0, addressBytes.length);
        this.address = addressBytes;

        byte[] keyBytes = new byte[key.length];
        System.arraycopy(bytes, 1 + nameBytes.length + addressBytes.length, keyBytes, 0, keyBytes.length);
        this.key = keyBytes;

        byte[] pinBytes = new byte[pin.length];
        System.arraycopy(bytes, 1 + nameBytes.length + addressBytes.length + keyBytes.length, pinBytes, 0, pinBytes.length);
        this.pin = pinBytes;

        byte[] passwordBytes = new byte[password.length];
        System.arraycopy(bytes, 1 + nameBytes.length + addressBytes.length + keyBytes.length + pinBytes.length, passwordBytes, 0, passwordBytes.length);
        this.password = passwordBytes;

        byte[] tokenBytes = new byte[token.length];
        System.arraycopy(bytes, 1 + nameBytes.length + addressBytes.length + keyBytes.length + pinBytes.length + passwordBytes.length, tokenBytes, 0, tokenBytes.length);
        this.token = tokenBytes;

        // With default lengths the trailer is read from offset 147, the last byte of the 148-byte
        // record.
        byte[] trailerBytes = new byte[1];
        System.arraycopy(bytes, 1 + nameBytes.length + addressBytes.length + keyBytes.length + pinBytes.length + passwordBytes.length + tokenBytes.length, trailerBytes, 0, trailerBytes.length);
        this.trailer = trailerBytes[0];
    }

    @Override
    public final byte[] toBytes() {
        // A new Java array is zero-filled, so any byte not written below, such as padding, reads
        // as zero.
        byte[] result = new byte[size()];
        byte[] flag = new byte[]{this.flag};
        System.arraycopy(flag, 0, result, 0, flag.length);

        System.arraycopy(name, 0, result, flag.length, name.length);

        System.arraycopy(address, 0, result, flag.length + name.length, address.length);

        System.arraycopy(key, 0, result, flag.length + name.length + address.length, key.length);

        System.arraycopy(pin, 0, result, flag.length + name.length + address.length + key.length, pin.length);

        System.arraycopy(password, 0, result, flag.length + name.length + address.length + key.length + pin.length, password.length);

        System.arraycopy(token, 0, result, flag.length + name.length + address.length + key.length + pin.length + password.length, token.length);

        byte[] trailer = new byte[]{this.trailer};
        System.arraycopy(trailer, 0, result, flag.length + name.length + address.length + key.length + pin.length + password.length + token.length, trailer.length);
        // pos is the unpadded length; the padding branch copies zeros over bytes that are already
        // zero, so the tail of the output is zero either way.
        int pos = flag.length + name.length + address.length + key.length + pin.length + password.length + token.length + trailer.length;
        if ((pos % 4) != 0) {
            byte[] tmp = new byte[4 - (pos % 4)];
            System.arraycopy(tmp, 0, result, pos, tmp.length);
        }
        return result;
    }
}
