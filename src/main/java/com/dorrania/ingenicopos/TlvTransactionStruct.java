/*
 * Holds the tag constants used to recognise items and the decoded fields of one record, which
 * TlvParser.parse fills in. Fields whose tag never appeared keep their defaults: null for the
 * objects and 0 for check. Tags are byte arrays compared by content with Arrays.equals against
 * what readTag returns.
 */
package com.dorrania.ingenicopos;

import com.dorrania.hexutils.HexUtils;

import java.math.BigDecimal;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

class TlvTransactionStruct {

    /**
     * The first byte 0x1F has its low five bits set, so readTag always reads a second byte for
     * this two-byte tag.
     */
    public final static byte[] rrnTag = tagBytes(0x1F, 0x03);
    public final static byte[] authCodeTag = {(byte) 0x89};
    public final static byte[] cardTag = {(byte) 0x5A};
    public final static byte[] clientTag = tagBytes(0x5F, 0x20);
    public final static byte[] checkTag = tagBytes(0x1F, 0x06);
    public final static byte[] tidTag = tagBytes(0x9F, 0x1C);
    /**
     * Equal to the one-byte length value that parse checks before reading the cryptogram's own
     * size byte.
     */
    public final static byte[] cryptogramTag = {(byte) 0xA1};

    static {
        // Result unused
        tagBytes(0x1F, 0x1E);
    }

    public final static byte[] datetimeTag = tagBytes(0x1F, 0x1D);
    public final static byte[] amountTag = tagBytes(0x9f, 0x02);

    public String rrn;
    public String authCode;
    public String card;
    public String client;
    public long check;
    public String tid;
    public byte[] cryptogram;
    public Date datetime;
    public BigDecimal amount;

    public TlvTransactionStruct() {
    }

    /**
     * The narrowing casts keep the low eight bits, so 0x9F becomes byte -97, which matches the
     * byte read from the stream.
     */
    public static byte[] tagBytes(int first, int second) {
        return new byte[]{(byte) first, (byte) second};
    }

    @NotNull
    @Override
    public final String toString() {
        // Unset string fields print as "null"; cryptogram is shown in hex, and HexUtils gives null
        // when it is absent.
        return "TlvTransactionStruct{" +
                "rrn='" + rrn + '\'' +
                ", authCode='" + authCode + '\'' +
                ", card='" + card + '\'' +
                ", client='" + client + '\'' +
                ", check='" + check + '\'' +
                ", tid='" + tid + '\'' +
                ", cryptogram='" + HexUtils.toHex(cryptogram) + '\'' +
                ", datetime='" + datetime + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }

}
