/*
 * Command 80 16 00 00 with a fixed two-byte payload parsed from the hex literal, and le 0.
 */
package com.welbera.keypos;

import com.welbera.api.util.Util;

public class GenerateDevKey extends Command {
    public GenerateDevKey() {
        cla = (byte) 0x80;
        ins = (byte) 0x16;
        p1 = (byte) 0x00;
        p2 = (byte) 0x00;
        sendData = Util.hexStringToBytes("0400");
        le = 0;
    }
}
