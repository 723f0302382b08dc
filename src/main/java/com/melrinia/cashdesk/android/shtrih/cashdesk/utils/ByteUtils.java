/*
 * Static helpers that convert between Java values and the byte layouts of the register protocol:
 * hex text, integers of a given width in either byte order, fixed-width cp1251 strings, three-byte
 * dates and times, and the LRC checksum of frames. Readers take a ByteArrayInputStream and advance
 * it by what they consume, so fields must be read in the order they appear in a reply. Other
 * helpers format dates as text and turn flag bitmasks into readable lines.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.utils;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.ModelFlags;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InvalidLrcException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ByteUtils {
    /**
     * Each byte becomes two uppercase hex digits and a space, and the trailing space is trimmed:
     * {0x0A, (byte) 0xFF} gives "0A FF".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b).toUpperCase());
            sb.append(" ");
        }

        return sb.toString().trim();
    }

    /**
     * The text itself is encoded, so the array holds its character codes, not the byte values the
     * digits spell.
     */
    public static byte[] getTestPattern() {
        String s = "00 00 00 00 00 00 00 00 01";
        return s.getBytes(Charset.forName("cp1251"));
    }

    /**
     * Parses tokens split on single spaces as hex, so "0A FF" gives 0A FF; two spaces in a row
     * give an empty token and NumberFormatException.
     */
    public static byte[] fromHexString(String hexString) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (String s : hexString.split(" ")) {
            int b = Integer.parseInt(s.trim(), 16);
            bos.write(b);
        }

        return bos.toByteArray();
    }


    /**
     * The first byte is the lowest: 34 12 with size 2 gives 0x1234. Bytes the stream lacks stay
     * zero, and size must be at most 8 to fit a long.
     */
    public static long readLittleEndian(final int size, ByteArrayInputStream in) {
        byte[] buff = new byte[size];
        in.read(buff, 0, size);
        long l = 0;
        for (int i = 0; i < size; i++) {
            l |= ((long) (0xFF & buff[i])) << (i * 8);
        }
        return l;
    }

    /**
     * Joins the three bytes' signed decimal values with dashes and no padding: 0C 1E 05 gives
     * "12-30-5".
     */
    public static String readTime(ByteArrayInputStream in) {
        byte[] buff = new byte[3];
        in.read(buff, 0, 3);
        StringBuilder sb = new StringBuilder();
        // True only before the first byte, so dashes go between values and never in front.
        boolean dir = true;
        for (byte b : buff) {
            if (dir) {
                dir = false;
            } else {
                sb.append("-");
            }
            sb.append(b);
        }

        return sb.toString();
    }

    /**
     * Decodes cp1251 up to the first zero byte: 41 42 00 43 gives "AB"; positions the stream could
     * not fill stay zero and end the text.
     */
    public static String readString(final int length, ByteArrayInputStream in) {
        byte[] buff = new byte[length];
        in.read(buff, 0, length);
        int last = 0;
        for (int i = 0; i < length; i++) {
            if (buff[i] == 0) {
                break;
            } else {
                last++;
            }
        }

        return new String(buff, 0, last, Charset.forName("cp1251"));
    }

    /**
     * Lowest byte first, keeping only size bytes: 0x1234 with size 2 gives 34 12, with size 1 just
     * 34.
     */
    public static byte[] longToBytes(long data, int size) {
        byte[] bytes = new byte[size];
        for (int i=0; i < size; i++) {
            bytes[i] = (byte)(data >> (i * 8));
        }

        return bytes;
    }

    /**
     * Cuts or pads with zero bytes to exactly size: "AB" with size 4 gives 41 42 00 00.
     */
    public static byte[] stringToBytes(final int size, final String value) {
        byte[] valBytes = value.getBytes(Charset.forName("windows-1251"));
        byte[] result = new byte[size];
        System.arraycopy(valBytes, 0, result, 0, Math.min(valBytes.length, size));
        return result;
    }

    /**
     * Keeps the text before the first zero character; the -1 limit keeps element 0 even when the
     * bytes begin with zero.
     */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, Charset.forName("windows-1251")).split("\0", -1)[0];
    }

    /**
     * Shared by the cp1251 readers and encoders below.
     */
    private static final Charset CP1251 = Charset.forName("cp1251");

    /**
     * XOR of every byte of the frame after STX (the length byte, the code and the data).
     */
    public static byte lrc(byte[] frame) {
        // Index 0 is skipped as STX: for 02 01 10 the result is 01 XOR 10 = 11.
        byte lrc = 0;
        for (int i = 1; i < frame.length; i++) {
            lrc ^= frame[i];
        }
        return lrc;
    }

    /**
     * The last byte of a frame must equal the XOR of the bytes between STX and it.
     */
    public static void checkLrc(byte[] frame) {
        // Fewer than three bytes cannot hold STX, a covered byte and the checksum, so such a
        // frame, or null, fails the same way.
        if (frame == null || frame.length < 3) {
            throw new InvalidLrcException();
        }
        byte lrc = 0;
        // Stops before the last byte, which holds the expected value: 02 01 10 11 passes because
        // 01 XOR 10 is 11.
        for (int i = 1; i < frame.length - 1; i++) {
            lrc ^= frame[i];
        }
        if (lrc != frame[frame.length - 1]) {
            throw new InvalidLrcException();
        }
    }

    /**
     * The most significant byte comes first: 0xFF01 with size 2 gives FF 01.
     */
    public static byte[] getBytes(long value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[size - 1 - i] = (byte) (value >> (i * 8));
        }
        return bytes;
    }

    /**
     * The least significant byte comes first, as the device expects numbers.
     */
    public static byte[] reverseBytes(long value, int size) {
        // Same layout as longToBytes: 0xFF01 with size 2 gives 01 FF.
        return longToBytes(value, size);
    }

    /**
     * No length limit or padding; fixedByteArray brings the result to a field width.
     */
    public static byte[] getBytescp1251(String text) {
        return text.getBytes(CP1251);
    }

    /**
     * Cut or padded with zero bytes to exactly size bytes.
     */
    public static byte[] fixedByteArray(byte[] bytes, int size) {
        byte[] result = new byte[size];
        System.arraycopy(bytes, 0, result, 0, Math.min(bytes.length, size));
        return result;
    }

    /**
     * The largest unsigned value that fits into size bytes.
     */
    public static long getLongLimit(long size) {
        // Size 2 gives 2^16 − 1 = 65535; from 8 bytes on the shift would reach 64 bits, so the
        // signed maximum is returned instead.
        return size >= 8 ? Long.MAX_VALUE : (1L << (size * 8)) - 1;
    }

    public static byte[] readBytes(int size, ByteArrayInputStream in) {
        // A negative size counts as zero. When the stream ends early the result is shortened to
        // what was read; read returns -1 on an empty stream, which max turns into an empty array.
        byte[] buff = new byte[Math.max(size, 0)];
        int read = in.read(buff, 0, buff.length);
        if (read < buff.length) {
            byte[] result = new byte[Math.max(read, 0)];
            System.arraycopy(buff, 0, result, 0, result.length);
            return result;
        }
        return buff;
    }

    public static void skipBytes(ByteArrayInputStream in, int count) {
        // Skips fewer bytes when the stream ends first and does not report the shortfall.
        in.skip(count);
    }

    /**
     * The most significant byte comes first: FF 01 gives 0xFF01.
     */
    public static long readBytesToLong(int size, ByteArrayInputStream in) {
        long l = 0;
        for (int i = 0; i < size; i++) {
            // At end of stream read returns -1, and masking it turns the missing byte into FF.
            l = (l << 8) | (0xFF & in.read());
        }
        return l;
    }

    /**
     * The least significant byte comes first. A field of only FF bytes means "not set" and gives -1.
     */
    public static long readBytesToReverseLong(int size, ByteArrayInputStream in) {
        byte[] buff = new byte[size];
        in.read(buff, 0, size);
        boolean allSet = true;
        long l = 0;
        for (int i = 0; i < size; i++) {
            allSet &= buff[i] == (byte) 0xFF;
            l |= ((long) (0xFF & buff[i])) << (i * 8);
        }
        // FF FF gives -1 while FF 7F gives 0x7FFF; size 0 also gives -1 because no byte clears
        // allSet.
        return allSet ? -1 : l;
    }

    /**
     * Reads size bytes as cp1251 text; with trimZeros the text ends at the first zero byte.
     */
    public static String readCp1251Bytes(int size, ByteArrayInputStream in, boolean trimZeros) {
        // Built on readBytes, so a short stream gives shorter text; without trimZeros, zero bytes
        // stay in the string as characters.
        byte[] buff = readBytes(size, in);
        int last = buff.length;
        if (trimZeros) {
            for (int i = 0; i < buff.length; i++) {
                if (buff[i] == 0) {
                    last = i;
                    break;
                }
            }
        }
        return new String(buff, 0, last, CP1251);
    }

    /**
     * Three bytes: day, month, year since 2000.
     */
    public static Date getDate(ByteArrayInputStream in) {
        // clear() removes the current time, so the result is midnight; the month byte counts from
        // 1 while Calendar counts from 0, and year byte y means 2000 + y.
        int day = in.read();
        int month = in.read();
        int year = in.read();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + year, month - 1, day);
        return calendar.getTime();
    }

    /**
     * Three bytes: hours, minutes, seconds; the date part is today.
     */
    public static Date readOnlyTime(ByteArrayInputStream in) {
        int hour = in.read();
        int minute = in.read();
        int second = in.read();
        // Not cleared, so day, month and year come from the current moment in the default time
        // zone; only the time fields are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Five bytes of the fiscal storage: year since 2000, month, day, hours, minutes.
     */
    public static Date getDateTimeWithoutSeconds(ByteArrayInputStream in) {
        // Year comes first here, unlike getDate, and seconds are set to zero.
        int year = in.read();
        int month = in.read();
        int day = in.read();
        int hour = in.read();
        int minute = in.read();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + year, month - 1, day, hour, minute, 0);
        return calendar.getTime();
    }

    /**
     * Day, month and year since 2000, one byte each.
     */
    public static byte[] prepareDate(Date date) {
        // Inverse of getDate; year − 2000 must lie in 0–255 for the unsigned read there to return
        // it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new byte[]{
                (byte) calendar.get(Calendar.DAY_OF_MONTH),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) (calendar.get(Calendar.YEAR) - 2000)};
    }

    /**
     * Hours, minutes and seconds, one byte each.
     */
    public static byte[] prepareTime(Date time) {
        // Same three-byte layout that readOnlyTime reads back.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        return new byte[]{
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND)};
    }

    private static String format(String pattern, Date date) {
        // Null gives an empty string; a new SimpleDateFormat per call shares no state, as that
        // class is not thread-safe.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String prepareStringDate(Date date) {
        return format("dd.MM.yyyy", date);
    }

    public static String prepareStringTime(Date date) {
        return format("HH:mm:ss", date);
    }

    public static String prepareStringTimeWithoutSeconds(Date date) {
        // Gives date and time to the minute.
        return format("dd.MM.yyyy HH:mm", date);
    }

    /**
     * One line per flag bit of the cash register, named as the model describes it.
     */
    public static String parseKktFlags(ModelFlags modelFlags, long flags) {
        // Bit i is reported under the model's i-th name, so names must follow bit order and bits
        // past the last name are not listed; flags 5 with three names gives да, нет, да.
        StringBuilder sb = new StringBuilder("\nФлаги ККТ: ").append(flags);
        String[] names = modelFlags.flagNames;
        for (int bit = 0; bit < names.length; bit++) {
            sb.append("\n  ").append(names[bit]).append(": ")
                    .append((flags & (1L << bit)) != 0 ? "да" : "нет");
        }
        return sb.toString();
    }

    /**
     * The index of each name is its bit number in the fiscal memory flag value.
     */
    private static final String[] FP_FLAGS = {
            "ФП 1 есть",
            "ФП 2 есть",
            "Лицензия введена",
            "Переполнение ФП",
            "Батарея ФП < 80%",
            "Последняя запись ФП испорчена",
            "Смена в ФП открыта",
            "24 часа в ФП кончились"
    };

    /**
     * One line per flag bit of the fiscal memory.
     */
    public static String parseFpFlags(int flags) {
        // Only the low eight bits are named; bit i maps to FP_FLAGS[i].
        StringBuilder sb = new StringBuilder("\nФлаги ФП: ").append(flags);
        for (int bit = 0; bit < FP_FLAGS.length; bit++) {
            sb.append("\n  ").append(FP_FLAGS[bit]).append(": ")
                    .append((flags & (1 << bit)) != 0 ? "да" : "нет");
        }
        return sb.toString();
    }
}
