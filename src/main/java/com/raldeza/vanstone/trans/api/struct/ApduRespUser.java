/*
 * Byte image of a response holding a 4-byte status int, a 512-byte data block by default, then sw1
 * and sw2, packed in that order with no inner gaps and zero padding at the end.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class ApduRespUser implements StructInterface {

	public int status;

	public byte[] data = new byte[512];

	public byte sw1;

	public byte sw2;

	@Override
	public final int size() {
		// 4 + 512 + 1 + 1
		int length = 4 + data.length + 1 + 1;
		// 4 + 512 + 1 + 1 = 518, and 518 % 4 = 2, so two pad bytes make 520.
		return length % 4 != 0 ? length + (4 - length % 4) : length;
	}

	@Override
	public final void toBean(byte[] bytes) {
		int begin = 0;

		byte[] status1 = new byte[4];
		System.arraycopy(bytes, begin, status1, 0, status1.length);
		begin += status1.length;
		// status is decoded with CommonConvert.bytesToInt and encoded with intToBytes in toBytes,
		// so both directions rely on that one byte order.
		status = CommonConvert.bytesToInt(status1);

		byte[] data1 = new byte[data.length];
		System.arraycopy(bytes, begin, data1, 0, data1.length);
		begin += data1.length;
		// The field is swapped for the fresh copy, so its length after toBean equals its length
		// before.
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

		byte[] status1 = CommonConvert.intToBytes(status);
		System.arraycopy(status1, 0, bytes, begin, status1.length);
		begin += status1.length;

		byte[] data1 = new byte[data.length];
		System.arraycopy(data, 0, bytes, begin, data1.length);
		begin += data1.length;

		byte[] sw11 = new byte[] { sw1 };
		System.arraycopy(sw11, 0, bytes, begin, sw11.length);
		begin += sw11.length;

		byte[] sw21 = new byte[] { sw2 };
		System.arraycopy(sw21, 0, bytes, begin, sw21.length);
		begin += sw21.length;

		// With default sizes begin reaches 518 here and the loop adds 2 zero bytes, ending at
		// size() = 520.
		while (begin % 4 != 0) {
			byte[] empty4 = new byte[(4 - (begin % 4))];
			System.arraycopy(empty4, 0, bytes, begin, empty4.length);
			begin += empty4.length;
		}

		return bytes;
	}

}
