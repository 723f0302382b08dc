/*
 * Serializes an outgoing APDU frame: header, a short length, a data block, a short crc and an end
 * flag, packed in that order. size and both conversion methods take the header and data widths
 * from the current arrays, so reassigning either with a different length changes the layout in
 * both directions. Nothing here computes length or crc; they are carried exactly as set.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

/**
 * 
 * @说明: 发送结构的对象
 */
public class ApduSend implements StructInterface {

	public byte[] header = new byte[4];
	public short length;
	public byte[] data = new byte[300];
	public short crc;
	public byte endFlag;

	@Override
	public final int size() {
		// This local shadows the length field, so the field's value plays no part in the size.
		int length = header.length
				+ 2
				+ data.length
				+ 2 + 1;
		// Defaults give 4 + 2 + 300 + 2 + 1 = 309; 309 % 4 = 1, so 3 pad bytes make 312.
		return length % 4 != 0 ? length + (4 - length % 4) : length;
	}

	@Override
	public final void toBean(byte[] bytes) {
		int begin = 0;

		byte[] header1 = new byte[header.length];
		System.arraycopy(bytes, begin, header1, 0, header1.length);
		begin += header1.length;
		// The header field is replaced by the copy, keeping its original length.
		header = header1;

		byte[] length1 = new byte[2];
		System.arraycopy(bytes, begin, length1, 0, length1.length);
		begin += length1.length;
		// Two bytes become the length field via CommonConvert.bytesToShort, mirrored by
		// shortToBytes in toBytes.
		length = CommonConvert.bytesToShort(length1);

		byte[] data1 = new byte[data.length];
		System.arraycopy(bytes, begin, data1, 0, data1.length);
		begin += data1.length;
		data = data1;

		byte[] crc1 = new byte[2];
		System.arraycopy(bytes, begin, crc1, 0, crc1.length);
		begin += crc1.length;
		crc = CommonConvert.bytesToShort(crc1);

		byte[] endFlag1 = new byte[1];
		System.arraycopy(bytes, begin, endFlag1, 0, endFlag1.length);
		begin += endFlag1.length;
		endFlag = endFlag1[0];
	}

	@Override
	public final byte[] toBytes() {
		byte[] bytes = new byte[size()];
		int begin = 0;

		byte[] header1 = new byte[header.length];
		System.arraycopy(header, 0, bytes, begin, header1.length);
		begin += header1.length;

		byte[] length1 = CommonConvert.shortToBytes(length);
		System.arraycopy(length1, 0, bytes, begin, length1.length);
		begin += length1.length;

		byte[] data1 = new byte[data.length];
		System.arraycopy(data, 0, bytes, begin, data1.length);
		begin += data1.length;

		byte[] crc1 = CommonConvert.shortToBytes(crc);
		System.arraycopy(crc1, 0, bytes, begin, crc1.length);
		begin += crc1.length;

		byte[] endFlag1 = new byte[] { endFlag };
		System.arraycopy(endFlag1, 0, bytes, begin, endFlag1.length);
		begin += endFlag1.length;

		// begin stands at 309 with defaults; one pass adds 3 zero bytes to reach 312, matching
		// size().
		while (begin % 4 != 0) {
			byte[] empty4 = new byte[(4 - (begin % 4))];
			System.arraycopy(empty4, 0, bytes, begin, empty4.length);
			begin += empty4.length;
		}

		return bytes;
	}

}
