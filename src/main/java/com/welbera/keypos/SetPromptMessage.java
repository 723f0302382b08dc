/*
 * Builds command 7E 44 07 00 from up to 20 map entries, taken in Hashtable enumeration order. Each
 * entry is written as its key's low byte, a length byte, then the GB2312 bytes of its text, so {1:
 * "AB"} gives 01 02 41 42. An empty table leaves sendData null, so onSend writes only the header
 * and the le field.
 */
package com.welbera.keypos;

import java.util.Enumeration;
import java.util.Hashtable;

public class SetPromptMessage extends Command {
    public SetPromptMessage(Hashtable<Integer, String> hashtable) throws Exception {
        cla = (byte) 0x7e;
        ins = (byte) (0x44);
        p1 = (byte) 0x07;
        p2 = (byte) 0x00;
        int size = 20;
        sendData = null;
        byte[] totaldata = null;
        Enumeration enumeration = hashtable.keys();
        int n = 0;
        while (enumeration.hasMoreElements() && n < size) {
            Integer val = (Integer) enumeration.nextElement();
            int key = val;
            byte[] data = ((String) hashtable.get(val)).getBytes("GB2312");
            byte taglength[] = new byte[(data.length + 2)];
            // The cast keeps only the key's low byte, so keys 1 and 257 both become tag 01.
            taglength[0] = (byte) (key & (~0));
            // Text longer than 255 bytes keeps only the low 8 bits of its length, while all of its
            // bytes are still copied.
            taglength[1] = (byte) ((data.length) & 0xff);
            System.arraycopy(data, 0, taglength, 2, data.length);
            // Each entry is appended by copying everything built so far into a new, larger array.
            if (totaldata == null) {
                totaldata = taglength;
            } else {
                byte[] templatefile1 = new byte[totaldata.length + taglength.length];
                System.arraycopy(totaldata, 0, templatefile1, 0, totaldata.length);
                System.arraycopy(taglength, 0, templatefile1, totaldata.length, taglength.length);
                totaldata = templatefile1;
            }
            n += 1;
        }
        sendData = totaldata;
        le = 0x00;

    }
}
