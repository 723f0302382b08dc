/*
 * Byte image of an outgoing frame: a header block, an int length, a 512-byte data block and an int
 * checksum, in that order. toBean reads fields in the same order toBytes writes them, and both
 * size the header and data slices from the current arrays, so reassigning either changes the
 * layout.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class ApduSendUser implements StructInterface {

	public byte[] header = new byte[4];

	public int length;
	public byte[] data = new byte[512];
	public int checksum;

	@Override
	public final int size() {
		// header + 4 + 512 + 4
		int length = header.length + 4
				+ data.length + 4;
		// Defaults give 4 + 4 + 512 + 4 = 524, already a multiple of 4, so no padding; a header or
		// data array of another length could bring padding back.
		return length % 4 != 0 ? length + (4 - length % 4) : length;
	}

	@Override
	public final void toBean(byte[] bytes) {
		int begin = 0;

		byte[] header1 = new byte[header.length];
		System.arraycopy(bytes, begin, header1, 0, header1.length);
		begin += header1.length;
		header = header1;

		byte[] length1 = new byte[4];
		System.arraycopy(bytes, begin, length1, 0, length1.length);
		begin += length1.length;
		length = CommonConvert.bytesToInt(length1);

		byte[] data1 = new byte[data.length];
		System.arraycopy(bytes, begin, data1, 0, data1.length);
		begin += data1.length;
		// The data field becomes the fresh copy, so its length stays as before the call.
		data = data1;

		byte[] checksum1 = new byte[4];
		System.arraycopy(bytes, begin, checksum1, 0, checksum1.length);
		begin += checksum1.length;
		checksum = CommonConvert.bytesToInt(checksum1);
	}

	@Override
	public final byte[] toBytes() {

		byte[] bytes = new byte[size()];
		int begin = 0;

		byte[] header1 = new byte[header.length];
		System.arraycopy(header, 0, bytes, begin, header1.length);
		begin += header1.length;

		byte[] length1 = CommonConvert.intToBytes(length);
		System.arraycopy(length1, 0, bytes, begin, length1.length);
		begin += length1.length;

		byte[] data1 = new byte[data.length];
		System.arraycopy(data, 0, bytes, begin, data1.length);
		begin += data1.length;

		byte[] checksum1 = CommonConvert.intToBytes(checksum);
		System.arraycopy(checksum1, 0, bytes, begin, checksum1.length);
		begin += checksum1.length;

		// With default sizes begin ends at 524 and this loop never runs.
		while (begin % 4 != 0) {
			byte[] empty4 = new byte[(4 - (begin % 4))];
			System.arraycopy(empty4, 0, bytes, begin, empty4.length);
			begin += empty4.length;
		}
		return bytes;
	}

}
