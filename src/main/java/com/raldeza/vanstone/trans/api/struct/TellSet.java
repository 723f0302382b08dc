/*
 * Serializes a fixed layout to and from a byte array: two 7-byte keys, two 20-byte data blocks and
 * six single flag bytes, in that order. size() derives the length from the current array lengths.
 * toBytes() writes fields at running offsets into a buffer of that length, and toBean() reads them
 * back at the same offsets. All three methods must list the fields in the same order.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class TellSet implements StructInterface {
	/**
	 * The four array fields must keep these lengths, because size() and toBean() both take field
	 * widths from the arrays themselves.
	 */
	public byte[] key1 = new byte[7];
	public byte[] key2 = new byte[7];
	public byte[] data1 = new byte[20];
	public byte[] data2 = new byte[20];
	public byte flag1 ;
	public byte flag2 ;
	public byte flag3 ;
	public byte flag4 ;
	public byte flag5 ;
	public byte flag6 ;

	@Override
	public final int size() {
		int index = 0;
		// 7 + 7 + 20 + 20 + 6 = 60, which is already a multiple of four, so no padding is added
		// and size returns 60.
		index = index + key1.length + key2.length
				+ data1.length + data2.length+ 1+ 1+ 1+ 1+ 1+ 1;
		if ((index % 4) != 0)
			index += (4 - (index % 4));
		return index;
	}

	/**
	 * Offsets are key1 0–6, key2 7–13, data1 14–33, data2 34–53 and flags 54–59. data must hold at
	 * least 60 bytes or arraycopy throws. Each array field is replaced with a new array rather
	 * than filled in place.
	 */
	@Override
	public final void toBean(byte[] data) {
		byte[] btTemp = null;
		int iLength = 0;
		int iOffset = 0;

		btTemp = new byte[key1.length];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		key1 = btTemp;
		iOffset += iLength;

		btTemp = new byte[key2.length];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		key2 = btTemp;
		iOffset += iLength;

		btTemp = new byte[data1.length];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		data1=  btTemp;
		iOffset += iLength;

		btTemp = new byte[data2.length];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		data2=  btTemp;
		iOffset += iLength;

		btTemp =  new byte[1];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		flag1=  btTemp[0];
		iOffset += iLength;

		btTemp =  new byte[1];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		flag2=  btTemp[0];
		iOffset += iLength;

		btTemp =  new byte[1];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		flag3=  btTemp[0];
		iOffset += iLength;

		btTemp =  new byte[1];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		flag4=  btTemp[0];
		iOffset += iLength;

		btTemp =  new byte[1];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		flag5=  btTemp[0];
		iOffset += iLength;

		btTemp =  new byte[1];
	      iLength = btTemp.length;
		System.arraycopy(data, iOffset,btTemp, 0, iLength);
		flag6=  btTemp[0];
	}

	@Override
	public final byte[] toBytes() {
		byte[] btTemp = new byte[this.size()];
		byte[] btValue = null;
		int iOffset = 0;

		btValue = new byte[key1.length];
		// This copies the contents of key1 into the buffer, so the returned array does not share
		// storage with the field.
		btValue = key1;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;
		btValue = new byte[key2.length];
		btValue = key2;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;
		btValue = new byte[data1.length];
		btValue = data1;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;
		btValue = new byte[data2.length];
		btValue = data2;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = flag1;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = flag2;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = flag3;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = flag4;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = flag5;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;

		btValue = new byte[1];
		btValue[0] = flag6;
		System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		iOffset += btValue.length;
		// With the default array lengths iOffset is 60 here, so this branch adds padding only when
		// an array field has a different length.
		if ((iOffset % 4) != 0) {
			btValue = new byte[(4 - (iOffset % 4))];
			System.arraycopy(btValue, 0, btTemp, iOffset, btValue.length);
		}
		return btTemp;
	}

}
