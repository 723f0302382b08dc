/*
 * Packs twelve string items back to back into one byte array padded to a multiple of four, and
 * parses them back. There is no length prefix or separator between items. size() and toBytes()
 * measure each item with CommonConvert.StringToBytes, while toBean() takes each field's length
 * from the item's current value. The object must therefore already hold strings of the expected
 * lengths before toBean() is called.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class TelList implements StructInterface {
	public String item1 ;
	public String item2 ;
	public String item3 ;
	public String item4 ;
	public String item5 ;
	public String item6 ;
	public String item7 ;
	public String item8 ;
	public String item9 ;
	public String item10 ;
	public String item11 ;
	public String item12 ;


	@Override
	public final int size() {
		// This counts encoded bytes via CommonConvert.StringToBytes, the same encoding toBytes
		// writes.
		int index = 0;
		index += CommonConvert.StringToBytes(item1).length;
		index += CommonConvert.StringToBytes(item2).length;
		index += CommonConvert.StringToBytes(item3).length;
		index += CommonConvert.StringToBytes(item4).length;
		index += CommonConvert.StringToBytes(item5).length;
		index += CommonConvert.StringToBytes(item6).length;
		index += CommonConvert.StringToBytes(item7).length;
		index += CommonConvert.StringToBytes(item8).length;
		index += CommonConvert.StringToBytes(item9).length;
		index += CommonConvert.StringToBytes(item10).length;
		index += CommonConvert.StringToBytes(item11).length;
		index += CommonConvert.StringToBytes(item12).length;
		// Example: items that encode to 30 bytes in total give 30 % 4 = 2, so two bytes are added
		// and size returns 32. A total of 32 is returned unchanged.
		if ((index % 4) != 0)
			index += (4 - (index % 4));
		return index;
	}

	/**
	 * Each item is read over its own prior value, so a null item throws NullPointerException at
	 * getBytes(). An item whose current length differs from the incoming field shifts every later
	 * offset. Lengths here come from String.getBytes() in the platform default charset, so parsing
	 * lines up with toBytes only when that length equals the CommonConvert.StringToBytes length of
	 * the same text. data must be at least as long as the sum of the twelve lengths.
	 */
	@Override
	public final void toBean(byte[] data) {
		byte[] btTemp = null;
		int offset = 0;

		// items are read back to back, each as many bytes as its current value
		btTemp = new byte[item1.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item1 = CommonConvert.BytesToString(btTemp);
		// Advances by the item's length, so each item starts where the previous one ended.
		offset += btTemp.length;

		btTemp = new byte[item2.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item2 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item3.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item3 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item4.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item4 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item5.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item5 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item6.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item6 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item7.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item7 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item8.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item8 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item9.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item9 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item10.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item10 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item11.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		item11 = CommonConvert.BytesToString(btTemp);
		offset += btTemp.length;

		btTemp = new byte[item12.getBytes().length];
		System.arraycopy(data, offset, btTemp, 0, btTemp.length);
		// This is the last item, so the offset is not advanced and any padding after it is
		// ignored.
		item12 = CommonConvert.BytesToString(btTemp);
	}

	/**
	 * Each item is encoded with CommonConvert.StringToBytes and copied at the running offset.
	 * Because nothing marks where one item ends, a reader must know every item's length in
	 * advance, as toBean does.
	 */
	@Override
	public final byte[] toBytes() {
		byte[] btTemp = null;
		byte[] btItem = null;
		int offset = 0;
		// size() encodes all twelve items again, so this buffer length already includes the
		// padding computed there.
		btItem = new byte[size()];

		btTemp = new byte[item1.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item1);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;

		btTemp = new byte[item2.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item2);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item3.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item3);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item4.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item4);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item5.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item5);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item6.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item6);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item7.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item7);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item8.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item8);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item9.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item9);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item10.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item10);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item11.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item11);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;
		btTemp = new byte[item12.getBytes().length];
		btTemp = CommonConvert.StringToBytes(item12);
		System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		offset += btTemp.length;

		// Example: with 30 bytes written, 4 - 2 = 2 zero bytes fill the last two positions,
		// matching the extra length size() added.
		if ((offset % 4) != 0) {
			btTemp = new byte[(4 - (offset % 4))];
			System.arraycopy(btTemp, 0, btItem, offset, btTemp.length);
		}
		return btItem;
	}
}
