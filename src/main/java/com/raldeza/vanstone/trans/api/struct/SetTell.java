/*
 * Packs ten strings back to back into one byte buffer and reads them back, with no length prefixes
 * or separators between fields. size sums the encoded length of every field and rounds it up to a
 * multiple of 4. toBytes fills a buffer of that size in field order, text0 to text9, and leaves
 * zero padding at the end. The buffer holds no lengths, so toBean takes each field's length from
 * the string it holds before the call; every field must therefore be non-null and already set to a
 * value of the right length.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class SetTell implements StructInterface{
	/**
	 * Each text field is encoded at its own current length; none has a fixed width in the layout.
	 */
	public String text0;
	public String text1;
	public String text2;
	public String text3;
	public String text4;
	public String text5;
	public String text6;
	public String text7;
	public String text8;
	public String text9;

	/**
	 * Counts encoded bytes via CommonConvert.StringToBytes, the same encoding that toBytes writes
	 * into a buffer sized from this count. Example: ten 1-byte fields count 10, and
	 * size() rounds that up to 12.
	 */
	private int getLength(){
		int length = 0;
		length += CommonConvert.StringToBytes(text0).length;
		length += CommonConvert.StringToBytes(text1).length;
		length += CommonConvert.StringToBytes(text2).length;
		length += CommonConvert.StringToBytes(text3).length;
		length += CommonConvert.StringToBytes(text4).length;
		length += CommonConvert.StringToBytes(text5).length;
		length += CommonConvert.StringToBytes(text6).length;
		length += CommonConvert.StringToBytes(text7).length;
		length += CommonConvert.StringToBytes(text8).length;
		length += CommonConvert.StringToBytes(text9).length;
		return length;
	}
	
	@Override
	public final int size() {
		// Padding is added once at the end, not after each field; an encoded total of 23 gives 23
		// + 4 - 3 = 24.
		int length = getLength();
		if(length % 4 == 0){
			return length;
		}
		else{
			return length + 4 - (length % 4);
		}
	}

	@Override
	public final void toBean(byte[] buf) {
		// fields are read back to back, as toBytes writes them
		int offset = 0;
		
		// The number of bytes read is the current value's default-charset byte length, so each
		// field must already hold a value of the wanted length. Offset moves by that length, so
		// with text0 = "ab", bytes 0 to 1 are read and text1 starts at offset 2.
		byte[] temp_text0 = new byte[text0.getBytes().length];
		System.arraycopy(buf, offset, temp_text0, 0, temp_text0.length);
		// The field is rebuilt from the copied bytes, so the value read in becomes the length
		// template for the next toBean call.
		text0 = CommonConvert.BytesToString(temp_text0);
		offset += temp_text0.length;
		
		byte[] temp_text1 = new byte[text1.getBytes().length];
		System.arraycopy(buf, offset, temp_text1, 0, temp_text1.length);
		text1 = CommonConvert.BytesToString(temp_text1);
		offset += temp_text1.length;
		
		byte[] temp_text2 = new byte[text2.getBytes().length];
		System.arraycopy(buf, offset, temp_text2, 0, temp_text2.length);
		text2 = CommonConvert.BytesToString(temp_text2);
		offset += temp_text2.length;
		
		byte[] temp_text3 = new byte[text3.getBytes().length];
		System.arraycopy(buf, offset, temp_text3, 0, temp_text3.length);
		text3 = CommonConvert.BytesToString(temp_text3);
		offset += temp_text3.length;
		
		byte[] temp_text4 = new byte[text4.getBytes().length];
		System.arraycopy(buf, offset, temp_text4, 0, temp_text4.length);
		text4 = CommonConvert.BytesToString(temp_text4);
		offset += temp_text4.length;
		
		byte[] temp_text5 = new byte[text5.getBytes().length];
		System.arraycopy(buf, offset, temp_text5, 0, temp_text5.length);
		text5 = CommonConvert.BytesToString(temp_text5);
		offset += temp_text5.length;
		
		byte[] temp_text6 = new byte[text6.getBytes().length];
		System.arraycopy(buf, offset, temp_text6, 0, temp_text6.length);
		text6 = CommonConvert.BytesToString(temp_text6);
		offset += temp_text6.length;
		
		byte[] temp_text7 = new byte[text7.getBytes().length];
		System.arraycopy(buf, offset, temp_text7, 0, temp_text7.length);
		text7 = CommonConvert.BytesToString(temp_text7);
		offset += temp_text7.length;
		
		byte[] temp_text8 = new byte[text8.getBytes().length];
		System.arraycopy(buf, offset, temp_text8, 0, temp_text8.length);
		text8 = CommonConvert.BytesToString(temp_text8);
		offset += temp_text8.length;
		
		byte[] temp_text9 = new byte[text9.getBytes().length];
		System.arraycopy(buf, offset, temp_text9, 0, temp_text9.length);
		text9 = CommonConvert.BytesToString(temp_text9);
		// offset ends at the sum of the ten read lengths; bytes after it, including any padding,
		// are not read.
		offset += temp_text9.length;
		
		
	}

	@Override
	public final byte[] toBytes() {
		// The buffer length comes from size(), which encodes every field; the steps below encode
		// each field again and copy it in at the running offset, so the lengths written add up to
		// the encoded total.
		byte[] result = new byte[this.size()];
		int offset = 0;
		
		byte[] temp_text0 = new byte[text0.getBytes().length];
		// The array made from getBytes on the line above is replaced by the StringToBytes result,
		// but the getBytes call still runs, so a null text0 throws NullPointerException there.
		temp_text0 = CommonConvert.StringToBytes(text0);
		System.arraycopy(temp_text0, 0, result, offset, temp_text0.length);
		// offset moves by the StringToBytes length, the same count getLength adds for this field.
		offset += temp_text0.length;
		
		byte[] temp_text1 = new byte[text1.getBytes().length];
		temp_text1 = CommonConvert.StringToBytes(text1);
		System.arraycopy(temp_text1, 0, result, offset, temp_text1.length);
		offset += temp_text1.length;
		
		byte[] temp_text2 = new byte[text2.getBytes().length];
		temp_text2 = CommonConvert.StringToBytes(text2);
		System.arraycopy(temp_text2, 0, result, offset, temp_text2.length);
		offset += temp_text2.length;
		
		byte[] temp_text3 = new byte[text3.getBytes().length];
		temp_text3 = CommonConvert.StringToBytes(text3);
		System.arraycopy(temp_text3, 0, result, offset, temp_text3.length);
		offset += temp_text3.length;
		
		byte[] temp_text4 = new byte[text4.getBytes().length];
		temp_text4 = CommonConvert.StringToBytes(text4);
		System.arraycopy(temp_text4, 0, result, offset, temp_text4.length);
		offset += temp_text4.length;
		
		byte[] temp_text5 = new byte[text5.getBytes().length];
		temp_text5 = CommonConvert.StringToBytes(text5);
		System.arraycopy(temp_text5, 0, result, offset, temp_text5.length);
		offset += temp_text5.length;
		
		byte[] temp_text6 = new byte[text6.getBytes().length];
		temp_text6 = CommonConvert.StringToBytes(text6);
		System.arraycopy(temp_text6, 0, result, offset, temp_text6.length);
		offset += temp_text6.length;
		
		byte[] temp_text7 = new byte[text7.getBytes().length];
		temp_text7 = CommonConvert.StringToBytes(text7);
		System.arraycopy(temp_text7, 0, result, offset, temp_text7.length);
		offset += temp_text7.length;
		
		byte[] temp_text8 = new byte[text8.getBytes().length];
		temp_text8 = CommonConvert.StringToBytes(text8);
		System.arraycopy(temp_text8, 0, result, offset, temp_text8.length);
		offset += temp_text8.length;
		
		byte[] temp_text9 = new byte[text9.getBytes().length];
		temp_text9 = CommonConvert.StringToBytes(text9);
		System.arraycopy(temp_text9, 0, result, offset, temp_text9.length);
		offset += temp_text9.length;
		
		// offset is the encoded total; when it is not a multiple of 4, the trailing bytes up to
		// size() stay zero, so for a total of 23 the byte at offset 23 is zero.
		if(offset % 4 == 0){
			return result;
		}
		else{
			byte[] temp2 = new byte[4-(offset % 4)];
			System.arraycopy(temp2, 0, result, offset, temp2.length);
			return result;
		}
	}

}
