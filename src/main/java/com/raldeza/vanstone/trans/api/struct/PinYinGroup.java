/*
 * Maps two single-byte fields to and from a 4-byte buffer: byte0 at offset 0, byte1 at offset 1,
 * and two zero padding bytes at offsets 2 and 3. toBean reads only the first 2 bytes, so the
 * padding is never checked on input.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class PinYinGroup implements StructInterface{
    public byte byte0;
    public byte byte1;

    public PinYinGroup(){
        // allocated but neither kept nor serialized
        byte[][] str = new byte[10][10];
    }

	@Override
	public final int size() {
		// Two field bytes plus 2 padding bytes make 4.
		return (1+1+2);
	}

	@Override
	public final void toBean(byte[] buf) {

		int offset = 0;
		
		byte[] temp_byte0 = new byte[1];
		System.arraycopy(buf, offset, temp_byte0, 0, temp_byte0.length);
		byte0 = temp_byte0[0];
		offset+=temp_byte0.length;
		
		byte[] temp_byte1 = new byte[1];
		System.arraycopy(buf, offset, temp_byte1, 0, temp_byte1.length);
		byte1 = temp_byte1[0];
		offset+=temp_byte1.length;

	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[this.size()];
		int offset = 0;
		
		byte[] temp_byte0 = new byte[1];
		temp_byte0[0] = byte0;
		System.arraycopy(temp_byte0, 0, result, offset, temp_byte0.length);
		offset+=temp_byte0.length;
		
		byte[] temp_byte1 = new byte[1];
		temp_byte1[0] = byte1;
		System.arraycopy(temp_byte1, 0, result, offset, temp_byte1.length);
		offset+=temp_byte1.length;
		
		// A new two-byte array holds zeros, so offsets 2 and 3 are written as zero and offset ends
		// at 4.
		byte[] temp_byte2 = new byte[2];
		System.arraycopy(temp_byte2, 0, result, offset, temp_byte2.length);
		offset+=temp_byte2.length;
		
		return result;
	}

}
