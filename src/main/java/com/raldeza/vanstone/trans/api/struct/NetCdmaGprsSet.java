/*
 * Maps four single-byte fields to and from a 4-byte buffer, with byte0 to byte3 at offsets 0 to 3.
 * toBytes writes them in field order and toBean reads them back in the same order. The total is
 * already a multiple of 4, so no padding is written.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class NetCdmaGprsSet implements StructInterface{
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
		// Reads exactly 4 bytes from index 0; a shorter buf makes System.arraycopy throw
		// IndexOutOfBoundsException, and any extra bytes are ignored.
		int offset = 0;
		
		byte[] tempByte0 = new byte[1];
		System.arraycopy(buf, offset, tempByte0, 0, tempByte0.length);
		byte0 = tempByte0[0];
		offset+=tempByte0.length;
		
		byte[] tempByte1 = new byte[1];
		System.arraycopy(buf, offset, tempByte1, 0, tempByte1.length);
		byte1 = tempByte1[0];
		offset+=tempByte1.length;
		
		byte[] tempByte2 = new byte[1];
		System.arraycopy(buf, offset, tempByte2, 0, tempByte2.length);
		byte2 = tempByte2[0];
		offset+=tempByte2.length;
		
		byte[] tempByte3 = new byte[1];
		System.arraycopy(buf, offset, tempByte3, 0, tempByte3.length);
		byte3 = tempByte3[0];
		offset+=tempByte3.length;
		
	}

	@Override
	public final byte[] toBytes() {
		// All 4 bytes of the new array are overwritten, so none of its starting zeros remain.
		byte[] result = new byte[this.size()];
		int offset = 0;
		
		byte[] tempByte0 = new byte[1];
		tempByte0[0] = byte0;
		System.arraycopy(tempByte0, 0, result, offset, tempByte0.length);
		offset+=tempByte0.length;
		
		byte[] tempByte1 = new byte[1];
		tempByte1[0] = byte1;
		System.arraycopy(tempByte1, 0, result, offset, tempByte1.length);
		offset+=tempByte1.length;
		
		byte[] tempByte2 = new byte[1];
		tempByte2[0] = byte2;
		System.arraycopy(tempByte2, 0, result, offset, tempByte2.length);
		offset+=tempByte2.length;
		
		byte[] tempByte3 = new byte[1];
		tempByte3[0] = byte3;
		System.arraycopy(tempByte3, 0, result, offset, tempByte3.length);
		offset+=tempByte3.length;

		return result;
	}

}
