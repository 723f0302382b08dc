/*
 * Maps thirteen single-byte fields to and from a 16-byte buffer: byte0 to byte12 take offsets 0 to
 * 12 in order, and offsets 13 to 15 are padding. toBytes writes the fields and then three zero
 * bytes, while toBean reads only the first 13 bytes and ignores the padding. Both methods step a
 * running offset by one per field, so adding or moving a field means changing size, toBean and
 * toBytes together.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class ModemPara implements StructInterface{
	public byte byte0;
	public byte byte1;
	public byte byte2;
	public byte byte3;
	public byte byte4;
	public byte byte5;
	public byte byte6;
	public byte byte7;
	public byte byte8;
	public byte byte9;
	public byte byte10;
	public byte byte11;
	public byte byte12;

	@Override
	public final int size() {
		// Thirteen field bytes plus 3 padding bytes give 16, a multiple of 4, the same rounding
		// the other structures here apply.
		return (1+1+1+1+1+1+1+1+1+1+1+1+1+3);
	}

	@Override
	public final void toBean(byte[] buf) {
		// offset ends at 13; buf must hold at least 13 bytes or System.arraycopy throws
		// IndexOutOfBoundsException, and any bytes past index 12 are not read.
		int offset = 0;
		
		byte[] tempByte0 = new byte[1];
		System.arraycopy(buf, offset, tempByte0, 0, tempByte0.length);
		// Bytes are copied as they are, so signed values from -128 to 127 come through unchanged.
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
		
		byte[] tempByte4 = new byte[1];
		System.arraycopy(buf, offset, tempByte4, 0, tempByte4.length);
		byte4 = tempByte4[0];
		offset+=tempByte4.length;
		
		byte[] tempByte5 = new byte[1];
		System.arraycopy(buf, offset, tempByte5, 0, tempByte5.length);
		byte5 = tempByte5[0];
		offset+=tempByte5.length;
		
		byte[] tempByte6 = new byte[1];
		System.arraycopy(buf, offset, tempByte6, 0, tempByte6.length);
		byte6 = tempByte6[0];
		offset+=tempByte6.length;
		
		byte[] tempByte7 = new byte[1];
		System.arraycopy(buf, offset, tempByte7, 0, tempByte7.length);
		byte7 = tempByte7[0];
		offset+=tempByte7.length;
		
		byte[] tempByte8 = new byte[1];
		System.arraycopy(buf, offset, tempByte8, 0, tempByte8.length);
		byte8 = tempByte8[0];
		offset+=tempByte8.length;
		
		byte[] tempByte9 = new byte[1];
		System.arraycopy(buf, offset, tempByte9, 0, tempByte9.length);
		byte9 = tempByte9[0];
		offset+=tempByte9.length;
		
		byte[] tempByte10 = new byte[1];
		System.arraycopy(buf, offset, tempByte10, 0, tempByte10.length);
		byte10 = tempByte10[0];
		offset+=tempByte10.length;
		
		byte[] tempByte11 = new byte[1];
		System.arraycopy(buf, offset, tempByte11, 0, tempByte11.length);
		byte11 = tempByte11[0];
		offset+=tempByte11.length;
		
		byte[] tempByte12 = new byte[1];
		System.arraycopy(buf, offset, tempByte12, 0, tempByte12.length);
		// byte12 sits at offset 12, the last field byte; offset 13 onward is padding.
		byte12 = tempByte12[0];
		offset+=tempByte12.length;
	}

	@Override
	public final byte[] toBytes() {
		// The array starts zeroed, and all 16 bytes are written below: 13 from the fields and 3
		// from the zero block.
		byte[] result = new byte[this.size()];
		int offset = 0;

		byte[] tempByte0 = new byte[1];
		// Each field goes through a one-element array and arraycopy, which has the same effect as
		// result[offset] = byte0.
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
		
		byte[] tempByte4 = new byte[1];
		tempByte4[0] = byte4;
		System.arraycopy(tempByte4, 0, result, offset, tempByte4.length);
		offset+=tempByte4.length;
		
		byte[] tempByte5 = new byte[1];
		tempByte5[0] = byte5;
		System.arraycopy(tempByte5, 0, result, offset, tempByte5.length);
		offset+=tempByte5.length;
		
		byte[] tempByte6 = new byte[1];
		tempByte6[0] = byte6;
		System.arraycopy(tempByte6, 0, result, offset, tempByte6.length);
		offset+=tempByte6.length;
		
		byte[] tempByte7 = new byte[1];
		tempByte7[0] = byte7;
		System.arraycopy(tempByte7, 0, result, offset, tempByte7.length);
		offset+=tempByte7.length;
		
		byte[] tempByte8 = new byte[1];
		tempByte8[0] = byte8;
		System.arraycopy(tempByte8, 0, result, offset, tempByte8.length);
		offset+=tempByte8.length;
		
		byte[] tempByte9 = new byte[1];
		tempByte9[0] = byte9;
		System.arraycopy(tempByte9, 0, result, offset, tempByte9.length);
		offset+=tempByte9.length;
		
		byte[] tempByte10 = new byte[1];
		tempByte10[0] = byte10;
		System.arraycopy(tempByte10, 0, result, offset, tempByte10.length);
		offset+=tempByte10.length;
		
		byte[] tempByte11 = new byte[1];
		tempByte11[0] = byte11;
		System.arraycopy(tempByte11, 0, result, offset, tempByte11.length);
		offset+=tempByte11.length;
		
		byte[] tempByte12 = new byte[1];
		tempByte12[0] = byte12;
		// offset is 12 here and becomes 13 after this step.
		System.arraycopy(tempByte12, 0, result, offset, tempByte12.length);
		offset+=tempByte12.length;
		
		// A new byte array holds zeros, so this writes zeros into offsets 13 to 15 and leaves
		// offset at 16, equal to size().
		byte[] tempByte13 = new byte[3];
		System.arraycopy(tempByte13, 0, result, offset, tempByte13.length);
		offset+=tempByte13.length;
		
		return result;
	}

}
