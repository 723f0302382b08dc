/*
 * Maps a flag byte, an int and a 1024-byte data array to and from a 1032-byte buffer. flag sits at
 * offset 0, length at 1 to 4 and data at 5 to 1028, followed by 3 padding bytes. toBytes and
 * toBean walk the fields in the same order.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class ModemRxdFormat implements StructInterface{
	public byte flag;
	public int length;
	public byte data[] = new byte[1024];

	public ModemRxdFormat(){}
	private int getLength(){
		// The local length starts at 1 for the flag and shadows the field length; the total is 1 +
		// 4 + 1024 = 1029, which size rounds up to 1032.
		int length = 1;
		length += 4;
		length += data.length;
		return length;
	}
	
	@Override
	public final int size() {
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
		byte[] temp_flag = new byte[1];
		System.arraycopy(buf, offset, temp_flag, 0, temp_flag.length);
		this.flag = temp_flag[0];
		offset+=temp_flag.length;
		
		byte[] temp_length = new byte[4];
		System.arraycopy(buf, offset, temp_length, 0, temp_length.length);
		this.length = CommonConvert.bytesToInt(temp_length);
		offset+=temp_length.length;
		
		byte[] temp_data = new byte[data.length];
		System.arraycopy(buf, offset, temp_data, 0, temp_data.length);
		this.data = temp_data;
		offset+=temp_data.length;
		
	}

	@Override
	public final byte[] toBytes() {
		// No explicit padding step follows; offsets 1029 to 1031 keep the zeros the new array
		// starts with.
		byte[] result = new byte[size()];
		int offset = 0;
		
		byte[] temp_flag = new byte[1];
		temp_flag[0] = flag;
		System.arraycopy(temp_flag, 0, result, offset, temp_flag.length);
		offset += temp_flag.length;
		
		byte[] temp_length = new byte[4];
		temp_length = CommonConvert.intToBytes(length);
		System.arraycopy(temp_length, 0, result, offset, temp_length.length);
		offset += temp_length.length;
		
		byte[] temp_data = new byte[data.length];
		temp_data = data;
		System.arraycopy(temp_data, 0, result, offset, temp_data.length);
		offset += temp_data.length;
		
		return result;
	}

}
