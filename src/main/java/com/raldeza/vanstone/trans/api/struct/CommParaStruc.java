/*
 * Packs a sequence number, eight nested settings structures, a retry count and a reserved block
 * into one binary record, and unpacks it again. Each nested object reports its own size(), so the
 * outer size() and every offset in toBean() and toBytes() are running sums of those sizes taken in
 * one fixed order. The nested fields are final, so toBean() fills the existing child objects in
 * place, while the reserved array is swapped for a fresh copy. The numeric fields go through
 * CommonConvert for their byte form.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class CommParaStruc implements StructInterface {

    /**
     * Held as a long but given a four-byte slot at the start of the record, decoded with
     * CommonConvert.bytesToLong from a 4-byte slice.
     */
    public long sequence; //uchar[4]
    public final DialSet dial;
    public final FskDialSet fskDial;
    public final HdlcSet hdlc;
    public final NetCdmaGprsSet netCdmaGprs;
    public final GprsSet gprs;
    public final CdmaSet cdma;
    public final NetSet net;
    public final WifiSet wifi;
    public int retryCount;
    /**
     * Thirty bytes by default; its current length, not a constant, sets the size of the tail of
     * the layout.
     */
    public byte[] reserved;


    /**
     * Every child is created once here; because the fields are final, callers change settings by
     * mutating these objects, and each child's size() feeds directly into this record's size().
     */
    public CommParaStruc() {
        dial = new DialSet();
        fskDial = new FskDialSet();
        hdlc = new HdlcSet();
        netCdmaGprs = new NetCdmaGprsSet();
        gprs = new GprsSet();
        cdma = new CdmaSet();
        net = new NetSet();
        wifi = new WifiSet();
        reserved = new byte[30];
    }

    @Override
    public final int size() {
        // Running total in layout order: sequence, dial, fskDial, hdlc, netCdmaGprs, gprs, cdma,
        // net, wifi, retryCount, reserved. For example, DialSet at 108 bytes and CdmaSet at 148
        // plus the fixed 4 + 4 + 30 = 38 bytes give 294, and the other six children's sizes are
        // added to that.
        int size = 4 //sequence

                + dial.size()
                + fskDial.size()
                + hdlc.size()
                + netCdmaGprs.size()
                + gprs.size()
                + cdma.size()
                + net.size()
                + wifi.size()

                + 4 //retryCount
                + reserved.length;

        // The 38 fixed bytes alone leave a remainder of 2 when divided by four, so whether padding
        // is added depends on the children's sizes.
        if ((size % 4) != 0) {
            size += 4 - (size % 4);
        }
        return size;
    }

    @Override
    public final void toBean(byte[] bytes) {
        // The input must be at least size() bytes long; the sequence takes the first four bytes,
        // so the dial slice starts at offset 4.
        byte[] sequenceBytes = new byte[4];
        System.arraycopy(bytes, 0, sequenceBytes, 0, sequenceBytes.length);
        this.sequence = CommonConvert.bytesToLong(sequenceBytes);

        // Each child receives a copy of exactly size() bytes and decodes it itself; the next
        // offset adds that slice's length, so with the default DialSet fskDial starts at 4 + 108 =
        // 112.
        byte[] dialBytes = new byte[dial.size()];
        System.arraycopy(bytes, 4, dialBytes, 0, dialBytes.length);
        dial.toBean(dialBytes);

        byte[] fskDialBytes = new byte[fskDial.size()];
        System.arraycopy(bytes, 4 + dialBytes.length, fskDialBytes, 0, fskDialBytes.length);
        fskDial.toBean(fskDialBytes);

        byte[] hdlcBytes = new byte[hdlc.size()];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length, hdlcBytes, 0, hdlcBytes.length);
        hdlc.toBean(hdlcBytes);

        byte[] netCdmaGprsBytes = new byte[netCdmaGprs.size()];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length + hdlcBytes.length, netCdmaGprsBytes, 0, netCdmaGprsBytes.length);
        netCdmaGprs.toBean(netCdmaGprsBytes);

        byte[] gprsBytes = new byte[gprs.size()];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length + hdlcBytes.length + netCdmaGprsBytes.length, gprsBytes, 0, gprsBytes.length);
        gprs.toBean(gprsBytes);

        byte[] cdmaBytes = new byte[cdma.size()];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length + hdlcBytes.length + netCdmaGprsBytes.length + gprsBytes.length, cdmaBytes, 0, cdmaBytes.length);
        cdma.toBean(cdmaBytes);

        byte[] netBytes = new byte[net.size()];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length + hdlcBytes.length + netCdmaGprsBytes.length + gprsBytes.length + cdmaBytes.length, netBytes, 0, netBytes.length);
        net.toBean(netBytes);

        byte[] wifiBytes = new byte[wifi.size()];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length + hdlcBytes.length + netCdmaGprsBytes.length + gprsBytes.length + cdmaBytes.length + netBytes.length, wifiBytes, 0, wifiBytes.length);
        wifi.toBean(wifiBytes);

        // retryCount and reserved follow the last child; reading stops before any trailing
        // padding.
        byte[] retryCountBytes = new byte[4];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length + hdlcBytes.length + netCdmaGprsBytes.length + gprsBytes.length + cdmaBytes.length + netBytes.length + wifiBytes.length, retryCountBytes, 0, retryCountBytes.length);
        this.retryCount = CommonConvert.bytesToInt(retryCountBytes);

        byte[] reservedBytes = new byte[reserved.length];
        System.arraycopy(bytes, 4 + dialBytes.length + fskDialBytes.length + hdlcBytes.length + netCdmaGprsBytes.length + gprsBytes.length + cdmaBytes.length + netBytes.length + wifiBytes.length + retryCountBytes.length, reservedBytes, 0, reservedBytes.length);
        this.reserved = reservedBytes;
    }

    @Override
    public final byte[] toBytes() {
        // Children are written in the same order toBean() reads them, each at the sum of the
        // lengths of the arrays already placed.
        byte[] result = new byte[size()];
        byte[] sequence = CommonConvert.longToBytes(this.sequence);
        System.arraycopy(sequence, 0, result, 0, sequence.length);

        byte[] dialSet = new byte[dial.size()];
        // The child's toBytes() result replaces the preallocated array, so the offsets below use
        // the length of what the child actually produced.
        dialSet = dial.toBytes();
        System.arraycopy(dialSet, 0, result, 4, dialSet.length);

        byte[] fskDialSet = new byte[fskDial.size()];
        fskDialSet = fskDial.toBytes();
        System.arraycopy(fskDialSet, 0, result, 4 + dialSet.length, fskDialSet.length);

        byte[] hdlcSet = new byte[hdlc.size()];
        hdlcSet = hdlc.toBytes();
        System.arraycopy(hdlcSet, 0, result, 4 + dialSet.length + fskDialSet.length, hdlcSet.length);

        byte[] netCdmaGprsSet = new byte[netCdmaGprs.size()];
        netCdmaGprsSet = netCdmaGprs.toBytes();
        System.arraycopy(netCdmaGprsSet, 0, result, 4 + dialSet.length + fskDialSet.length + hdlcSet.length, netCdmaGprsSet.length);

        byte[] gprsSet = new byte[gprs.size()];
        gprsSet = gprs.toBytes();
        System.arraycopy(gprsSet, 0, result, 4 + dialSet.length + fskDialSet.length + hdlcSet.length + netCdmaGprsSet.length, gprsSet.length);

        byte[] cdmaSet = new byte[cdma.size()];
        cdmaSet = cdma.toBytes();
        System.arraycopy(cdmaSet, 0, result, 4 + dialSet.length + fskDialSet.length + hdlcSet.length + netCdmaGprsSet.length + gprsSet.length, cdmaSet.length);

        byte[] netSet = new byte[net.size()];
        netSet = net.toBytes();
        System.arraycopy(netSet, 0, result, 4 + dialSet.length + fskDialSet.length + hdlcSet.length + netCdmaGprsSet.length + gprsSet.length + cdmaSet.length, netSet.length);

        byte[] wifiSet = new byte[wifi.size()];
        wifiSet = wifi.toBytes();
        System.arraycopy(wifiSet, 0, result, 4 + dialSet.length + fskDialSet.length + hdlcSet.length + netCdmaGprsSet.length + gprsSet.length + cdmaSet.length + netSet.length, wifiSet.length);

        byte[] retryCount = CommonConvert.intToBytes(this.retryCount);
        System.arraycopy(retryCount, 0, result, 4 + dialSet.length + fskDialSet.length + hdlcSet.length + netCdmaGprsSet.length + gprsSet.length + cdmaSet.length + netSet.length + wifiSet.length, retryCount.length);

        // The trailing + 4 skips the slot of the retryCount just written, which the layout counts
        // as four bytes.
        System.arraycopy(this.reserved, 0, result, 4 + dialSet.length + fskDialSet.length + hdlcSet.length + netCdmaGprsSet.length + gprsSet.length + cdmaSet.length + netSet.length + wifiSet.length + 4, this.reserved.length);

        // pos marks the end of the data; any padding bytes after it stay zero.
        int pos = 4 + dialSet.length + fskDialSet.length + hdlcSet.length + netCdmaGprsSet.length + gprsSet.length + cdmaSet.length + netSet.length + wifiSet.length + 4 + reserved.length;
        if ((pos % 4) != 0) {
            byte[] tmp = new byte[4 - (pos % 4)];
            System.arraycopy(tmp, 0, result, pos, tmp.length);
        }

        return result;
    }
}
