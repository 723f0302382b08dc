/*
 * Maps two single bytes and a variable-length data array to and from a byte buffer: byte0 at
 * offset 0, byte1 at 1, data from 2 onward, then zero padding up to a multiple of 4. data starts
 * as null and every method reads data.length, so it must be assigned before size, toBean or
 * toBytes is called.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class StrPrnData  implements StructInterface{
	public byte byte0;
	public byte byte1;
	public byte data[] = null;
	
	public StrPrnData(){}
	
	private int getLength(){
		int length = 0;
		length += 1;
		length += 1;
		length += data.length;
		return length;
	}
	
	@Override
	public final int size() {
		// With a 10-byte data array the length is 1 + 1 + 10 = 12 and no padding is added; with 11
		// bytes it is 13, rounded up to 16.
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
		
		byte[] temp_byte0 = new byte[1];
		System.arraycopy(buf, offset, temp_byte0, 0, temp_byte0.length);
		this.byte0 = temp_byte0[0];
		offset+=temp_byte0.length;
		
		byte[] temp_byte1 = new byte[1];
		System.arraycopy(buf, offset, temp_byte1, 0, temp_byte1.length);
		this.byte1 = temp_byte1[0];
		offset+=temp_byte1.length;

		// The number of bytes read is set by the data array held before the call, not by anything
		// in buf.
		byte[] temp_data = new byte[data.length];
		System.arraycopy(buf, offset, temp_data, 0, temp_data.length);
		this.data = temp_data;
		offset+=temp_data.length;
		
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new  byte[this.size()];
		int offset = 0;
		
		byte[] temp_byte0 = new byte[1];
		temp_byte0[0] = byte0;
		System.arraycopy(temp_byte0, 0, result, offset, temp_byte0.length);
		offset+=temp_byte0.length;
		
		byte[] temp_byte1 = new byte[1];
		temp_byte1[0] = byte1;
		System.arraycopy(temp_byte1, 0, result, offset, temp_byte1.length);
		offset+=temp_byte1.length;
		
		byte[] temp_data = new byte[data.length];
		temp_data = data;
		System.arraycopy(temp_data, 0, result, offset, temp_data.length);
		offset+=temp_data.length;
		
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
