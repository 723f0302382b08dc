/*
 * Builds command 7E 44 07 01 whose payload is the low byte of each Integer in the list, in
 * iteration order, up to 20 entries. A list [1, 258] gives 01 02. An element that is not an
 * Integer throws ClassCastException, and an empty list sends a zero-length payload.
 */
package com.welbera.keypos;

import java.util.ArrayList;
import java.util.Iterator;

public class GetPromptMessage extends Command {
    public GetPromptMessage(ArrayList hashtable) {
        cla = (byte) 0x7e;
        ins = (byte) (0x44);
        p1 = (byte) 0x07;
        p2 = (byte) 0x01;
        int size = 20;
        sendData = null;
        byte[] totaldata = new byte[Math.min(hashtable.size(), size)];
        int n = 0;
        Iterator iterator = hashtable.iterator();
        while (iterator.hasNext() && n < size) {
            Integer val = (Integer) iterator.next();
            int key = val;
            totaldata[n] = (byte) (key & (~0));
            n += 1;
        }
        sendData = totaldata;
        le = 0x00;
    }
}
