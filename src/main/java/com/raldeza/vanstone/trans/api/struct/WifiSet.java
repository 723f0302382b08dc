/*
 * Maps a 70-byte record to and from an array padded to 72 bytes. The fields, in order, are a
 * 32-byte ssid, an authType byte, a cipherType byte, a 35-byte password and a flag byte. size(),
 * toBytes() and toBean() all walk the fields in this same order using the current array lengths.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class WifiSet implements StructInterface {

	public byte[] ssid = new byte[32];
	public byte authType ;
	public byte cipherType;
	public byte[] password = new byte[35];
	public byte flag;

	@Override
	public final int size() {
		int index = 0;
		// 32 + 1 + 1 + 35 + 1 = 70, and 70 % 4 is 2, so 2 is added and size returns 72.
		index += (ssid.length + 1 + 1 + password.length+1);

		if ((index % 4) != 0)
			index += (4 - (index % 4));

		return index;
	}

	/**
	 * Offsets are ssid 0–31, authType 32, cipherType 33, password 34–68 and flag 69. data needs at
	 * least 70 bytes, and the padding is not read.
	 */
	@Override
	public final void toBean(byte[] data) {
		byte[] btTemp = null;
		int iLength = 0;
		int iOffset = 0;

		btTemp = new byte[ssid.length];
		iLength = btTemp.length;
		System.arraycopy(data, iOffset, btTemp, 0, iLength);
		ssid = btTemp;
		iOffset += iLength;

		btTemp = new byte[1];
		iLength = btTemp.length;
		System.arraycopy(data, iOffset, btTemp, 0, iLength);
		authType = btTemp[0];
		iOffset += iLength;

		btTemp = new byte[1];
		iLength = btTemp.length;
		System.arraycopy(data, iOffset, btTemp, 0, iLength);
		cipherType = btTemp[0];
		iOffset += iLength;

		btTemp = new byte[password.length];
		iLength = btTemp.length;
		System.arraycopy(data, iOffset, btTemp, 0, iLength);
		password = btTemp;
		iOffset += iLength;
		
		btTemp = new byte[1];
		iLength = btTemp.length;
		System.arraycopy(data, iOffset, btTemp, 0, iLength);
		flag = btTemp[0];
	}

	@Override
	public final byte[] toBytes() {
		byte[] btTemp = new byte[this.size()];
		byte[] bytValue = null;
		int iOffset = 0;

		bytValue = new byte[ssid.length];
		// ssid is copied in full, so any unused trailing bytes of the 32 are written as they
		// stand.
		bytValue = ssid;
		System.arraycopy(bytValue, 0, btTemp, iOffset, bytValue.length);
		iOffset += bytValue.length;

		bytValue = new byte[1];
		bytValue[0] = (byte) authType;
		System.arraycopy(bytValue, 0, btTemp, iOffset, bytValue.length);
		iOffset += bytValue.length;

		bytValue = new byte[1];
		bytValue[0] = (byte) cipherType;
		System.arraycopy(bytValue, 0, btTemp, iOffset, bytValue.length);
		iOffset += bytValue.length;

		bytValue = new byte[password.length];
		bytValue = password;
		System.arraycopy(bytValue, 0, btTemp, iOffset, bytValue.length);
		iOffset += bytValue.length;
		
		bytValue = new byte[1];
		bytValue[0] = flag;
		System.arraycopy(bytValue, 0, btTemp, iOffset, bytValue.length);
		iOffset += bytValue.length;

		// iOffset is 70 here, so zero bytes sit at offsets 70 and 71.
		if ((iOffset % 4) != 0) {
			bytValue = new byte[(4 - (iOffset % 4))];
			System.arraycopy(bytValue, 0, btTemp, iOffset, bytValue.length);
		}
		return btTemp;
	}

}
