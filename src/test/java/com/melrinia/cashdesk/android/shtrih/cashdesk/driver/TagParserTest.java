/*
 * Checks that TagParser reads tag-length-value blocks into values looked up by tag number.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The Shtrih emulator reads the tag-length-value blocks of fiscal answers. */
public class TagParserTest {

    @Test
    public void readsLittleEndianTagsAndCutsValuesAtZero() {
        // Tag and length are two little-endian bytes each. So 01 04 is tag 1025 with length 3, F4
        // 03 is tag 1012 with length 2, and the trailing zero ends "x".
        byte[] data = {0x01, 0x04, 0x03, 0x00, 'a', 'b', 'c', (byte) 0xF4, 0x03, 0x02, 0x00, 'x', 0};
        TagParser parser = TagParser.parse(data);
        assertEquals("abc", parser.getTagValue(1025));
        assertEquals("x", parser.getTagValue(1012));
        assertNull(parser.getTagValue(1));
    }
}
