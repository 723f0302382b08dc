/*
 * Command 7E 13 01 00 sending the caller's bytes as its payload; le 0 accepts a reply of any
 * length.
 */
package com.welbera.keypos;

public class DisplayText extends Command {
    public DisplayText(byte[] data) {
        cla = (byte) 0x7e;
        ins = (byte) 0x13;
        p1 = (byte) 0x01;
        p2 = (byte) 0x00;
        sendData = data;
        le = 0x00;
    }
}
