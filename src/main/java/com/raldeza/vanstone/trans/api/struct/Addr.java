/*
 * Packs two ints, start and end, into an eight-byte record through StructInterface: toBytes writes
 * start at offset 0 and end at offset 4 via CommonConvert, and toBean reads them back from those
 * same offsets, so both methods must change together.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class Addr implements StructInterface {

	public int start;
	public int end;

	@Override
	public final int size() {
		return 4 + 4;
	}

	@Override
	public final byte[] toBytes() {
		byte[] bytes = new byte[size()];

		byte[] start1 = CommonConvert.intToBytes(start);
		System.arraycopy(start1, 0, bytes, 0, start1.length);

		byte[] end1 = CommonConvert.intToBytes(end);
		System.arraycopy(end1, 0, bytes, 4, end1.length);

		return bytes;
	}

	@Override
	public final void toBean(byte[] bytes) {
		int begin = 0;

		// Integer.SIZE / Byte.SIZE is 32 / 8 = 4, the same width as the literal 4 used for end
		// below.
		byte[] start1 = new byte[(Integer.SIZE / Byte.SIZE)];
		System.arraycopy(bytes, begin, start1, 0, start1.length);
		begin += start1.length;
		start = CommonConvert.bytesToInt(start1);

		byte[] end1 = new byte[4];
		System.arraycopy(bytes, begin, end1, 0, end1.length);
		begin += end1.length;
		end = CommonConvert.bytesToInt(end1);
	}
}
