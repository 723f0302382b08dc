/*
 * Converts two ints to and from a fixed 8-byte array, with firstValue at offsets 0–3 and
 * secondValue at 4–7. The byte order of each value is decided by CommonConvert's int conversions.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class TeleNumId implements StructInterface {

	public int firstValue;
	public int secondValue;

	@Override
	public final int size() {
		return 8;
	}

	/**
	 * data needs at least 8 bytes, and any bytes after offset 8 are ignored.
	 */
	@Override
	public final void toBean(byte[] data) {
		byte[] btTemp = null;
		int iLength = 0;
		int iOffset = 0;

		iLength = 4;
		btTemp = new byte[iLength];
		System.arraycopy(data, iOffset, btTemp, 0, iLength);
		firstValue = CommonConvert.bytesToInt(btTemp);
		iOffset += iLength;

		iLength = 4;
		btTemp = new byte[iLength];
		System.arraycopy(data, iOffset, btTemp, 0, iLength);
		secondValue = CommonConvert.bytesToInt(btTemp);
	}

	@Override
	public final byte[] toBytes() {
		byte[] btTemp = new byte[this.size()];
		byte[] btValue = null;
		int iOffset = 0;

		btValue = CommonConvert.intToBytes(firstValue);
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		// The fixed step of 4 matches the 4-byte slot size() reserves for each int.
		iOffset += 4;

		btValue = CommonConvert.intToBytes(secondValue);
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);

		return btTemp;
	}

}
