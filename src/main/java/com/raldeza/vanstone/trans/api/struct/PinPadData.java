/*
 * Maps four single-byte fields to and from a 4-byte buffer, with byte0 to byte3 at offsets 0 to 3
 * and no padding. toBean and toBytes both advance a running offset by one per field in the same
 * order, so any change to the layout must be made in size, toBean and toBytes alike.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class PinPadData implements StructInterface{
    public byte byte0;
    public byte byte1;
    public byte byte2;
    public byte byte3;
    
	@Override
	public final int size() {
		return (1+1+1+1);
	}

	@Override
	public final void toBean(byte[] buf) {
		// buf must hold at least 4 bytes from index 0 or System.arraycopy throws
		// IndexOutOfBoundsException; bytes after index 3 are not read.
		int offset = 0;
		
		byte[] temp_byte0 = new byte[1];
		System.arraycopy(buf, offset, temp_byte0, 0, temp_byte0.length);
		byte0 = temp_byte0[0];
		offset+=temp_byte0.length;
		
		byte[] temp_byte1 = new byte[1];
		System.arraycopy(buf, offset, temp_byte1, 0, temp_byte1.length);
		byte1 = temp_byte1[0];
		offset+=temp_byte1.length;
		
		byte[] temp_byte2 = new byte[1];
		System.arraycopy(buf, offset, temp_byte2, 0, temp_byte2.length);
		byte2 = temp_byte2[0];
		offset+=temp_byte2.length;
		
		byte[] temp_byte3 = new byte[1];
		System.arraycopy(buf, offset, temp_byte3, 0, temp_byte3.length);
		byte3 = temp_byte3[0];
		offset+=temp_byte3.length;

	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[this.size()];
		
		int offset = 0;
		
		byte[] temp_byte0 = new byte[1];
		temp_byte0[0] = byte0;
		System.arraycopy(temp_byte0, 0, result, offset, temp_byte0.length);
		offset += temp_byte0.length;
		
		byte[] temp_byte1 = new byte[1];
		temp_byte1[0] = byte1;
		System.arraycopy(temp_byte1, 0, result, offset, temp_byte1.length);
		offset += temp_byte1.length;
		
		byte[] temp_byte2 = new byte[1];
		temp_byte2[0] = byte2;
		System.arraycopy(temp_byte2, 0, result, offset, temp_byte2.length);
		offset += temp_byte2.length;
		
		byte[] temp_byte3 = new byte[1];
		temp_byte3[0] = byte3;
		System.arraycopy(temp_byte3, 0, result, offset, temp_byte3.length);
		offset += temp_byte3.length;
		
		// offset is 4 here, equal to size().
		return result;
	}

}
