/*
 * Splits a device reply into tag-length-value records and keeps them in a map by tag. Each record
 * is a two-byte little-endian tag, a two-byte little-endian length and that many value bytes.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * Разбор ответа ККМ в виде последовательности тегов (тег, длина, значение)
 */
public class TagParser {

    public final HashMap<Long, byte[]> tags;

    public TagParser() {
        tags = new HashMap<>();
    }

    /**
     * Loops until the stream is empty; when a tag repeats, the later value replaces the earlier
     * one.
     */
    public static TagParser parse(byte[] data) {
        TagParser parser = new TagParser();
        ByteArrayInputStream is = new ByteArrayInputStream(data);
        while (is.available() > 0) {
            long tag = (int) ByteUtils.readLittleEndian(2, is);
            int len = (int) ByteUtils.readLittleEndian(2, is);
            byte[] value = new byte[len];
            is.read(value, 0, len);
            parser.tags.put(tag, value);
        }
        return parser;
    }

    /**
     * An absent tag gives null; otherwise the bytes are decoded as cp866 and cut at the first zero
     * character, so 41 42 00 00 gives "AB".
     */
    public final String getTagValue(long tag) {
        if (!tags.containsKey(tag)) {
            return null;
        }
        return new String(tags.get(tag), Charset.forName("cp866")).split("\0")[0];
    }

    @Override
    public final String toString() {
        return "TagParser{" +
                "tags=" + tags +
                '}';
    }
}
