/*
 * Command 80 14 00 00 with no payload; le 16 makes onReceive require an 18-byte reply.
 */
package com.welbera.keypos;

public class GetRandomData extends Command {
    public GetRandomData() {
        cla = (byte) 0x80;
        ins = (byte) 0x14;
        p1 = (byte) 0x00;
        p2 = (byte) 0x00;
        sendData = null;
        le = 16;
    }
}
