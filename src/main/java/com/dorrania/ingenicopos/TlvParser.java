/*
 * Decodes a BER-TLV style byte record from the terminal into a TlvTransactionStruct. parse walks
 * the buffer, calling readTag and then readLength for each item before reading the value bytes.
 * Values under recognised tags are converted: text through windows-1251, hex digits for card, date
 * and amount, and a little-endian integer for check. Unknown tags are read and dropped, and single
 * 0x00 bytes are skipped as filler. Any exception thrown while decoding makes parse return null
 * rather than a partly filled struct.
 */
package com.dorrania.ingenicopos;

import com.dorrania.hexutils.HexUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Keeps no state: every method is static and shares no fields, so calls are independent of each
 * other.
 */
class TlvParser {

    /**
     * windows-1251 is a single-byte Cyrillic encoding, so each value byte becomes exactly one
     * character in the text fields.
     */
    public static final Charset CHARSET = Charset.forName("windows-1251");

    /**
     * Fields whose tags never appear keep their defaults, and a repeated tag overwrites the
     * earlier value. A null input array fails inside the stream constructor and is caught below,
     * giving null.
     */
    public static TlvTransactionStruct parse(byte[] bytes) {
        Timber.tag("TlvParser").i("read TlvTransactionStruct");
        TlvTransactionStruct transactionStruct = new TlvTransactionStruct();
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            byte[] tag;
            // readTag returns null only when no byte is left where a tag should start, which ends
            // the loop normally.
            while ((tag = readTag(inputStream)) != null) {
                // A lone zero byte has no length after it, so the loop moves straight on to the
                // next tag.
                if (Arrays.equals(tag, new byte[]{(byte) 0x00})) {
                    continue;
                }
                int length = readLength(inputStream);
                byte[] value;
                // readLength returns 0xA1 (161) as a plain length, because that byte is none of
                // its multi-byte markers. Only that exact length selects this branch. A cryptogram
                // with any other length goes to the else branch, where no field matches it, so its
                // bytes are read and dropped.
                if (Arrays.equals(tag, TlvTransactionStruct.cryptogramTag) && length == 0xA1) {
                    // Cryptogram value carries its own one-byte length prefix
                    byte[] lengthByte = new byte[1];
                    // The return value is ignored, so at end of input the array stays zero and the
                    // cryptogram comes out empty.
                    inputStream.read(lengthByte);
                    // The prefix is read as unsigned, so values up to 0xFF give sizes up to 255.
                    length = lengthByte[0] & 0xFF;
                    value = new byte[length];
                    inputStream.read(value);
                    transactionStruct.cryptogram = value;
                } else {
                    // A negative length from readLength's multi-byte forms makes this allocation
                    // throw NegativeArraySizeException, which the outer catch turns into a null
                    // result.
                    value = new byte[length];
                    // A short read does not fail; it leaves the tail of value as zero bytes.
                    inputStream.read(value);
                    if (Arrays.equals(tag, TlvTransactionStruct.rrnTag)) {
                        transactionStruct.rrn = new String(value, CHARSET);
                    } else if (Arrays.equals(tag, TlvTransactionStruct.authCodeTag)) {
                        transactionStruct.authCode = new String(value, CHARSET);
                    } else if (Arrays.equals(tag, TlvTransactionStruct.cardTag)) {
                        // Card bytes hold packed digits, and each D nibble is shown as '#'. For
                        // example, bytes 0x12 0x3D give "123D" and then "123#".
                        transactionStruct.card = HexUtils.toHex(value).replaceAll("D", "#");
                    } else if (Arrays.equals(tag, TlvTransactionStruct.clientTag)) {
                        // trim strips leading and trailing spaces and control characters, so
                        // padding around the name is removed.
                        transactionStruct.client = new String(value, CHARSET).trim();
                    } else if (Arrays.equals(tag, TlvTransactionStruct.checkTag)) {
                        // Little-endian: byte i is shifted left by 8*i bits, so bytes 0x39 0x30
                        // give 0x3039 = 12345. Java masks long shift distances to 6 bits, so a
                        // ninth byte would land back at bit 0.
                        long result = 0;
                        for (int i = 0; i < length; i++) {
                            result += ((long) value[i] & 0xFF) << (8 * i);
                        }
                        transactionStruct.check = result;
                    } else if (Arrays.equals(tag, TlvTransactionStruct.tidTag)) {
                        transactionStruct.tid = new String(value, CHARSET);
                    } else if (Arrays.equals(tag, TlvTransactionStruct.datetimeTag)) {
                        // Each byte contributes two decimal digits, so seven bytes give the 14
                        // digits the pattern expects.
                        String date = HexUtils.toHex(value);
                        // Parsing uses the device's default time zone. SimpleDateFormat is lenient
                        // by default, so out-of-range fields roll over instead of failing.
                        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        // When parsing fails, datetime is set to null, replacing any value from an
                        // earlier occurrence of the tag.
                        Date anotherDate = null;
                        try {
                            anotherDate = format.parse(date);
                        } catch (ParseException e) {
                            Timber.Forest.e(e);
                        }
                        transactionStruct.datetime = anotherDate;
                    } else if (Arrays.equals(tag, TlvTransactionStruct.amountTag)) {
                        try {
                            // The digits are minor units: hex "000000012345" parses to 12345, and
                            // scale 2 gives 123.45. A nibble A-F makes parseLong throw, and amount
                            // is left unchanged.
                            String amount = HexUtils.toHex(value);
                            BigInteger bg = BigInteger.valueOf(Long.parseLong(amount));
                            transactionStruct.amount = new BigDecimal(bg, 2);
                        } catch (NumberFormatException e) {
                            Timber.Forest.w("Can't parse amount");
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Reached when the input ends inside a multi-byte length field; any fields already
            // filled are discarded.
            Timber.tag("TlvParser").d("IOException %s", e.getMessage());
            return null;
        } catch (Exception e) {
            // Other runtime failures, such as a null input or a negative value length, also give
            // null.
            Timber.tag("TlvParser").d(new StringBuilder("Exception ").append(e).append(" ").append(e.getMessage()).toString());
            return null;
        }
        return transactionStruct;
    }

    /**
     * A first byte that is not 0x81 to 0x84 is the length itself, so 0x05 gives 5 and 0xA1 gives
     * 161. 0x81 takes the next byte as 0..255. 0x82 to 0x84 read two to four more bytes. Throws
     * IOException when the input ends early.
     */
    public static int readLength(ByteArrayInputStream in) throws IOException {
        int first = in.read();
        if (first == -1) {
            throw new IOException("Can not read length");
        } else if (first == 0x81) {
            int next = in.read();
            if (next == -1) {
                throw new IOException("Can not read length");
            }
            return next;
        } else if (first == 0x82) {
            byte[] lengthBytes = new byte[2];
            // read(byte[]) returns -1 or a smaller count when input runs out, and both count as
            // truncation.
            if (in.read(lengthBytes) < 2) {
                throw new IOException("Can not read length");
            }
            // BigInteger reads the bytes as signed two's complement: 0x01 0x00 gives 256, but 0x80
            // 0x00 gives -32768.
            return new BigInteger(lengthBytes).intValue();
        } else if (first == 0x83) {
            byte[] lengthBytes = new byte[3];
            if (in.read(lengthBytes) < 3) {
                throw new IOException("Can not read length");
            }
            // With three bytes, a set top bit still makes the value negative, for example 0xFF
            // 0xFF 0xFF gives -1.
            return new BigInteger(lengthBytes).intValue();
        } else if (first == 0x84) {
            byte[] lengthBytes = new byte[4];
            if (in.read(lengthBytes) < 4) {
                throw new IOException("Can not read length");
            }
            // Four bytes fill an int, so a leading byte of 0x80 or more gives a negative length.
            return new BigInteger(lengthBytes).intValue();
        }
        return first;
    }

    /**
     * Reads one BER tag. It takes one byte, and if that byte's low five bits are all set, it keeps
     * reading bytes while each has bit 0x80 set. For example, 0x9F 0x1C stops after 0x1C, while
     * 0x5A stands alone. Returns null only when the input is already exhausted.
     */
    public static byte[] readTag(ByteArrayInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int firstByte = in.read();
        if (firstByte == -1) {
            return null;
        }
        out.write(firstByte);
        if ((out.toByteArray()[0] & 0x1F) == 0x1F) {
            int secondByte = in.read();
            // At end of input -1 is written, and ByteArrayOutputStream keeps its low eight bits,
            // so 0xFF is stored.
            out.write(secondByte);
            // Stop at end of stream; the following length read then fails
            while (secondByte != -1 && (byte) (secondByte & 0x80) == (byte) 0x80) {
                secondByte = in.read();
                out.write(secondByte);
            }
            return out.toByteArray();
        }
        return out.toByteArray();
    }

    public TlvParser() {
    }

}
