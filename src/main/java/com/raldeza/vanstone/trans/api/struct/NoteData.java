/*
 * Maps an 11-byte head and a 100-byte body to and from a 112-byte buffer: head at offsets 0 to 10,
 * body at 11 to 110, and one zero padding byte at 111. toBean reads the fields back in the order
 * toBytes writes them.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class NoteData implements StructInterface{
	public byte head[] = new byte[11];
	public byte body[] = new byte[100];

	private int getLength(){
		int length = 0;
		length += head.length;
		length += body.length;
		return length;
	}
	
	@Override
	public final int size() {
		// With the default arrays 11 + 100 = 111, and 111 % 4 = 3, so the result is 111 + 4 - 3 =
		// 112.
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
		byte[] temp_head = new byte[head.length];
		System.arraycopy(buf, offset, temp_head, 0, temp_head.length);
		// Assigns a fresh array of the current length, so earlier references to head keep the old
		// bytes.
		this.head = temp_head;
		offset += temp_head.length;
		
		byte[] temp_body = new byte[body.length];
		System.arraycopy(buf, offset, temp_body, 0, temp_body.length);
		this.body = temp_body;
		offset += temp_body.length;

	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new  byte[this.size()];
		int offset = 0;
		
		byte[] temp_head = new  byte[head.length];
		temp_head = head;
		System.arraycopy(temp_head, 0, result, offset, temp_head.length);
		offset += temp_head.length;
		
		byte[] temp_body = new  byte[body.length];
		temp_body = body;
		System.arraycopy(temp_body, 0, result, offset, temp_body.length);
		offset += temp_body.length;
		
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
