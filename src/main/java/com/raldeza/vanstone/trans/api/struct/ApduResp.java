/*
 * Maps an APDU response to and from a byte image with retType (1 byte), retCode (2), data (300 by
 * default), sw1 and sw2 (1 each), placed back to back with no gaps between fields. size rounds the
 * total up to a multiple of 4 and toBytes leaves that tail zero; toBean reads only the fields and
 * ignores the tail.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class ApduResp implements StructInterface {

	public byte retType;
	public short retCode;
	public byte[] data = new byte[300];
	public byte sw1;
	public byte sw2;

	@Override
	public final int size() {
		int length = 1 + 2
				+ data.length
				+ 1 + 1;
		// Example: 1 + 2 + 300 + 1 + 1 = 305, and 305 % 4 = 1, so 3 pad bytes give 308.
		return length % 4 != 0 ? length + (4 - length % 4) : length;
	}

	@Override
	public final void toBean(byte[] bytes) {
		int begin = 0;

		byte[] retType1 = new byte[1];
		System.arraycopy(bytes, begin, retType1, 0, retType1.length);
		begin += retType1.length;
		retType = retType1[0];

		byte[] retCode1 = new byte[2];
		System.arraycopy(bytes, begin, retCode1, 0, retCode1.length);
		begin += retCode1.length;
		retCode = CommonConvert.bytesToShort(retCode1);

		// Read length follows the current data array, so input must hold at least that many bytes
		// after offset 3 or arraycopy throws IndexOutOfBoundsException.
		byte[] data1 = new byte[data.length];
		System.arraycopy(bytes, begin, data1, 0, data1.length);
		begin += data1.length;
		// Replaces the array rather than filling it, so references to the old data array no longer
		// track this object.
		data = data1;

		byte[] sw11 = new byte[1];
		System.arraycopy(bytes, begin, sw11, 0, sw11.length);
		begin += sw11.length;
		sw1 = sw11[0];

		byte[] sw21 = new byte[1];
		System.arraycopy(bytes, begin, sw21, 0, sw21.length);
		begin += sw21.length;
		sw2 = sw21[0];
	}

	@Override
	public final byte[] toBytes() {
		byte[] bytes = new byte[size()];
		int begin = 0;

		byte[] retType1 = new byte[] { retType };
		System.arraycopy(retType1, 0, bytes, begin, retType1.length);
		begin += retType1.length;

		byte[] retCode1 = CommonConvert.shortToBytes(retCode);
		System.arraycopy(retCode1, 0, bytes, begin, retCode1.length);
		begin += retCode1.length;

		byte[] data1 = new byte[data.length];
		System.arraycopy(data, 0, bytes, begin, data1.length);
		begin += data1.length;

		byte[] sw11 = new byte[] { sw1 };
		System.arraycopy(sw11, 0, bytes, begin, sw11.length);
		begin += sw11.length;

		byte[] sw21 = new byte[] { sw2 };
		System.arraycopy(sw21, 0, bytes, begin, sw21.length);
		begin += sw21.length;

		// bytes is freshly allocated and already zero, so this loop only advances begin to the
		// padded size; one pass adds exactly the missing remainder.
		while (begin % 4 != 0) {
			byte[] empty4 = new byte[(4 - (begin % 4))];
			System.arraycopy(empty4, 0, bytes, begin, empty4.length);
			begin += empty4.length;
		}
		return bytes;
	}

}
