/*
 * Maps a fixed 30-byte record to and from a byte array padded to a multiple of four: one flag
 * byte, then a 9-byte telNumber, then a 20-byte content block. size() gives the padded length,
 * toBytes() fills a buffer of that length field by field, and toBean() reads the same offsets
 * back.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class TelData implements StructInterface {
	public byte flag;
	public byte[] telNumber = new byte[9];
	public byte[] content = new byte[20];


	@Override
	public final int size() {
		// 1 + 9 + 20 = 30, and 30 % 4 is 2, so 2 is added and size returns 32.
		int index = 1 + telNumber.length + content.length;
		if ((index % 4) != 0)
			index += (4 - (index % 4));
		return index;
	}

	/**
	 * data must hold at least 30 bytes or arraycopy throws. Any padding after offset 30 is not
	 * read.
	 */
	@Override
	public final void toBean(byte[] data) {
		byte[] btTemp = null;
		int offset = 0;

		btTemp = new byte[1];
		System.arraycopy(data, offset, btTemp, 0, 1);
		flag = btTemp[0];
		offset += 1;

		btTemp = new byte[telNumber.length];
		System.arraycopy(data, offset, btTemp, 0, telNumber.length);
		telNumber = btTemp;
		offset += telNumber.length;

		btTemp = new byte[content.length];
		System.arraycopy(data, offset, btTemp, 0, content.length);
		content = btTemp;
	}

	@Override
	public final byte[] toBytes() {
		byte[] btTelData = new byte[size()];
		byte[] bytTemp = null;
		int offset = 0;

		bytTemp = new byte[1];
		bytTemp[0] = flag;
		System.arraycopy(bytTemp, 0, btTelData, offset, bytTemp.length);
		offset += 1;

		bytTemp = new byte[telNumber.length];
		bytTemp = telNumber;
		System.arraycopy(bytTemp, 0, btTelData, offset, bytTemp.length);
		offset += telNumber.length;

		bytTemp = new byte[content.length];
		bytTemp = content;
		System.arraycopy(bytTemp, 0, btTelData, offset, bytTemp.length);
		offset += content.length;
		// With the default array lengths the offset ends at 30 here, so bytes 30 and 31 are left
		// zero.
		if ((offset % 4) != 0) {
			bytTemp = new byte[(4 - (offset % 4 ))];
			System.arraycopy(bytTemp, 0, btTelData, offset, bytTemp.length);
		}
		return btTelData;
	}

}
