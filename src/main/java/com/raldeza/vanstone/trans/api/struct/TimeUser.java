/*
 * Packs hour, minute and second as single bytes into a fixed 4-byte record and reads them back
 * from the first three bytes. The last byte of the record is zero padding.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class TimeUser implements StructInterface {

	public byte hour; // 时
	public byte minute; // 分
	public byte second; // 秒

	@Override
	public final int size() {
		return 4;
	}

	/**
	 * Only the first three bytes are read, so data needs at least three, and the padding byte is
	 * ignored.
	 */
	@Override
	public final void toBean(byte[] data) {
		int iOffset = 0;
		byte[] btValue = null;

		btValue = new byte[1];
		System.arraycopy(data, iOffset, btValue, 0, 1);
		hour = btValue[0];
		iOffset += 1;

		btValue = new byte[1];
		System.arraycopy(data, iOffset, btValue, 0, 1);
		minute = btValue[0];
		iOffset += 1;

		btValue = new byte[1];
		System.arraycopy(data, iOffset, btValue, 0, 1);
		second = btValue[0];
	}

	@Override
	public final byte[] toBytes() {
		// size() is fixed at 4, which leaves exactly one slot at offset 3 after the three time
		// bytes.
		byte[] btTemp = new byte[size()];

		int iOffset = 0;
		byte[] btValue = null;
		btValue = new byte[1];
		btValue[0] = hour;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = minute;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = second;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		// zero padding byte
		btValue = new byte[1];
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);

		return btTemp;
	}

}
