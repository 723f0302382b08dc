/*
 * Maps a speed int, a fontSize byte, an align byte and a 65-byte text array to and from a 72-byte
 * buffer. speed sits at offsets 0 to 3, fontSize at 4, align at 5 and text at 6 to 70, followed by
 * one padding byte at 71. toBytes writes the fields in that order and toBean reads them back in
 * the same order.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class PrinterStruct implements StructInterface{
	public int speed;
	public byte fontSize;
	public byte align;
	public byte text[] = new byte[65];

	private int getLength(){
		int length = 0;
		length += 4;
		length += 1;
		length += 1;
		length += text.length;
		return length;
	}
	
	@Override
	public final int size() {
		// With the default text array 4 + 1 + 1 + 65 = 71, and 71 % 4 = 3, so this returns 71 + 4
		// - 3 = 72.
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
		int offset = 0;
		
		byte[] temp_speed = new byte[4];
		System.arraycopy(buf, offset, temp_speed, 0, temp_speed.length);
		this.speed = CommonConvert.bytesToInt(temp_speed);
		offset+=temp_speed.length;
		
		byte[] temp_fontSize = new byte[1];
		System.arraycopy(buf, offset, temp_fontSize, 0, temp_fontSize.length);
		this.fontSize = temp_fontSize[0];
		offset+=temp_fontSize.length;
		
		byte[] temp_align = new byte[1];
		System.arraycopy(buf, offset, temp_align, 0, temp_align.length);
		this.align = temp_align[0];
		offset+=temp_align.length;
		
		byte[] temp_text = new byte[text.length];
		System.arraycopy(buf, offset, temp_text, 0, temp_text.length);
		// text is replaced by a new array of its current length, so an array of another length
		// assigned earlier decides how many bytes are read.
		this.text = temp_text;
		offset+=temp_text.length;
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[this.size()];
		int offset = 0;
		
		byte[] temp_speed = new byte[4]; 
		temp_speed = CommonConvert.intToBytes(speed);
		System.arraycopy(temp_speed, 0, result, offset, temp_speed.length);
		offset += temp_speed.length;
		
		byte[] temp_fontSize = new byte[1]; 
		temp_fontSize[0] = fontSize;
		System.arraycopy(temp_fontSize, 0, result, offset, temp_fontSize.length);
		offset += temp_fontSize.length;
		
		byte[] temp_align = new byte[1]; 
		temp_align[0] = align;
		System.arraycopy(temp_align, 0, result, offset, temp_align.length);
		offset += temp_align.length;
		
		byte[] temp_text = new byte[text.length]; 
		temp_text = text;
		System.arraycopy(temp_text, 0, result, offset, temp_text.length);
		offset += temp_text.length;
		
		// offset is 71 with the default text, so one zero byte fills offset 71.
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
