/*
 * Command 7E 14 00 10 with no payload; le 0 leaves the reply length unchecked.
 */
package com.welbera.keypos;

public class GetSafeCode extends Command {
    public GetSafeCode() {
        cla = (byte) 0x7e;
        ins = (byte) 0x14;
        p1 = (byte) 0x00;
        p2 = (byte) 0x10;
        sendData = null;
        le = 0x00;
    }
}
