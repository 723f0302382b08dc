/*
 * Builds and parses BER-TLV packages with the payneteasy library. buildChunkedTlvs splits UTF-8
 * text into numbered chunk TLVs. reassemblePackages parses received bytes, checks the package
 * count and joins the chunk values back into a string. appendTlv and copyToBuilder call each other
 * to copy a parsed TLV tree into a fresh builder, which toBytes then serializes. Each builder made
 * by newBuilder is handed a fixed 1 MiB array to write into, and all methods are static and share
 * one parser.
 */
package com.dorrania.skypos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;
import com.payneteasy.tlv.IBerTlvLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * This class contains helper methods for building packages and for reassemble them back.
 */
class SkyTlvParser {

    /**
     * One parser instance is shared by every static method here. Its logger is silent.
     */
    public static final BerTlvParser parser = new BerTlvParser(new IBerTlvLogger() {
        @Override
        public boolean isDebugEnabled() {
            return false;
        }

        @Override
        public void debug(String format, Object... args) {
        }
    });
    /**
     * Used both to encode text into chunks and to decode the joined chunks, so both directions
     * agree on the byte form.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");

    /**
     * A constructed TLV is rebuilt through copyToBuilder so its children are copied one by one; a
     * primitive one is added as its tag and raw value bytes.
     */
    public static void appendTlv(@NonNull BerTlvBuilder destinationBuilder, BerTlv tlv) {
        if (tlv.isConstructed()) {
            destinationBuilder.add(copyToBuilder(tlv));
        } else {
            destinationBuilder.addBytes(tlv.getTag(), tlv.getBytesValue());
        }
    }

    @NonNull
    public static BerTlvBuilder copyToBuilder(BerTlv sourceTlv) {
        // Recurses with appendTlv, and each constructed node gets its own builder from newBuilder,
        // so every constructed node costs one 1 MiB array.
        if (sourceTlv.isConstructed()) {
            BerTlvBuilder builder = newBuilder(sourceTlv.getTag());
            for (BerTlv sourceChildTlv : sourceTlv.getValues()) {
                appendTlv(builder, sourceChildTlv);
            }
            return builder;
        } else {
            return new BerTlvBuilder().addBerTlv(sourceTlv);
        }
    }

    @SuppressWarnings("unused")
    public static String reassemblePackages(byte[] data) throws IllegalArgumentException {
        BerTlvs printTlvs;
        try {
            // Malformed input that makes the parser index past the array is reported as
            // IllegalArgumentException, the only exception this method declares.
            printTlvs = parser.parse(data);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("error parse tlv");
        }
        List<BerTlv> lines = printTlvs.findAll(SkyPosDriver.Tags.tagPrintLine);
        //noinspection ConstantConditions
        BerTlv packagesCountTlv = printTlvs.find(SkyPosDriver.Tags.tagStatus);
        if (packagesCountTlv == null) { throw new IllegalArgumentException("package count null"); }
        // The status value is read as a little-endian int, so it needs at least 4 bytes and only
        // the first 4 count; a value written by buildChunkedTlvs for 3 chunks reads back as 3.
        IntBuffer intBuf = ByteBuffer.wrap(packagesCountTlv.getBytesValue()).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int packageCount = intBuf.get();
        // The count must equal both the number of index TLVs and the number of data TLVs found;
        // for example, count 3 with only 2 data TLVs is rejected.
        if (packageCount != lines.size()) { throw new IllegalArgumentException("not enough packages"); }
        List<BerTlv> chunkTags = printTlvs.findAll(SkyPosDriver.Tags.tagDefault);
        if (packageCount != chunkTags.size()) { throw new IllegalArgumentException("not enough packages"); }
        ByteArrayOutputStream decodedBytes = new ByteArrayOutputStream();
        // Chunks are joined in the order findAll returns them, and UTF-8 decoding happens once
        // after joining, so a character split across two chunks is rebuilt correctly.
        for (BerTlv chunkTag : chunkTags) {
            byte[] chunkBytes = chunkTag.getBytesValue();
            decodedBytes.write(chunkBytes, 0, chunkBytes.length);
        }
        return new String(decodedBytes.toByteArray(), utf8Charset);
    }

    /**
     * Slices the UTF-8 bytes of the text into chunks of 8192 bytes.
     * Every chunk is wrapped into its own TLV holding:
     * index - 4 bytes, little-endian
     * status - total packages count - 4 bytes, little-endian
     * data - the chunk itself
     *
     * @param text text to be split into packages
     * @return TLVs of all packages
     */
    public static BerTlvs buildChunkedTlvs(final String text) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(utf8Charset));
        int bufferSize = 8192;
        byte[] test = new byte[bufferSize];
        int bRead;
        final List<byte[]> chunks = new LinkedList<>();
        // ByteArrayInputStream returns -1 at the end, ending the loop. A full read is cloned
        // because test is overwritten by the next read, while a short read can only be the last
        // and is trimmed. For example, 20000 bytes give chunks of 8192, 8192 and 3616.
        while ((bRead = in.read(test, 0, bufferSize)) > 0) {
            if (bRead < bufferSize) {
                chunks.add(Arrays.copyOf(test, bRead));
            } else {
                chunks.add(test.clone());
            }
        }
        BerTlvBuilder resultBuilder = null;
        int index = 1;
        for (byte[] chunk : chunks) {
            // Each chunk gets its own tagCommand builder of 8256 bytes: the chunk itself plus 64
            // bytes of room for the two 4-byte fields and the tag and length headers.
            BerTlvBuilder builder = new BerTlvBuilder(SkyPosDriver.Tags.tagCommand, new byte[bufferSize + 64], 0, bufferSize + 64);
            // Indices start at 1, so 3 chunks carry indices 1, 2 and 3, and each one carries the
            // total 3.
            builder.addBytes(SkyPosDriver.Tags.tagPrintLine, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(index).array());
            builder.addBytes(SkyPosDriver.Tags.tagStatus, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(chunks.size()).array());
            builder.addBytes(SkyPosDriver.Tags.tagDefault, chunk);

            if (resultBuilder == null) {
                // The outer builder has no tag, so the result holds the chunk TLVs side by side
                // rather than inside one wrapping TLV.
                resultBuilder = newBuilder(null);
            }
            resultBuilder.add(builder);
            index++;
        }
        // Empty text yields no chunks and therefore an IOException with no message.
        if (resultBuilder == null) {
            throw new IOException();
        } else {
            return resultBuilder.buildTlvs();
        }
    }

    public static byte[] toBytes(BerTlv sourceTlv) {
        return copyToBuilder(sourceTlv).buildArray();
    }

    /**
     * @param parent Header for a built TLV objects. Can be null.
     * @return BerTlvBuilder with max 1mb memory
     */
    public static BerTlvBuilder newBuilder(@Nullable BerTag parent) {
        // 1048576 bytes is 1 MiB; the builder is given this fixed array to write into.
        return new BerTlvBuilder(parent, new byte[1048576], 0, 1048576);
    }
}
