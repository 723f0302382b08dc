/*
 * Maps three ints, a 33-byte name, a flag byte and an 8192-byte buffer to and from an 8240-byte
 * block. fileID sits at offsets 0 to 3, positive at 4 to 7, len at 8 to 11, name at 12 to 44, flag
 * at 45 and buffer at 46 to 8237, followed by two padding bytes. toBytes writes the fields in that
 * order and toBean reads them back in the same order.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class TFileBuf implements StructInterface{
		public int fileID; 
		public int positive;
		public int len;
		public byte name[] = new byte [33];
		public byte flag;
	  	/**
	  	 * The reference is final, so this object always holds this same array; toBean changes its
	  	 * contents, and any holder of the array sees the change.
	  	 */
	  	public final byte buffer[] = new byte[8192];
	  	private int getLength(){
	  		int length = 0;
	  		length += 4;
	  		length += 4;
	  		length += 4;
	  		length += name.length;
	  		length += 1;
	  		length += buffer.length;
	  		return length;
	  	}
	  	
		@Override
		public final int size() {
			// 4 + 4 + 4 + 33 + 1 + 8192 = 8238, and 8238 % 4 = 2, so this returns 8238 + 4 - 2 =
			// 8240.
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
			// buf must hold at least 8238 bytes from index 0, or System.arraycopy throws
			// IndexOutOfBoundsException; the two padding bytes are not read.
			int offset = 0;
			
			byte[] temp_fileID = new byte[4];
			System.arraycopy(buf, offset, temp_fileID, 0, temp_fileID.length);
			this.fileID = CommonConvert.bytesToInt(temp_fileID);
			offset += temp_fileID.length;
			
			byte[] temp_positive = new byte[4];
			System.arraycopy(buf, offset, temp_positive, 0, temp_positive.length);
			this.positive = CommonConvert.bytesToInt(temp_positive);
			offset += temp_positive.length;
			
			byte[] temp_len = new byte[4];
			System.arraycopy(buf, offset, temp_len, 0, temp_len.length);
			// len is stored as read; buffer below is copied in full, all 8192 bytes, whatever len
			// holds.
			this.len = CommonConvert.bytesToInt(temp_len);
			offset += temp_len.length;
			
			// name is replaced by a fresh array of the same length. Unlike buffer, which is filled
			// in place, name gets a new array.
			byte[] temp_name = new byte [name.length];
			System.arraycopy(buf, offset, temp_name, 0, temp_name.length);
			this.name = temp_name;
			offset += temp_name.length;
			
			byte[] temp_flag = new byte[1];
			System.arraycopy(buf, offset, temp_flag, 0, temp_flag.length);
			this.flag = temp_flag[0];
			offset += temp_flag.length;
			
			// buffer is final, so the bytes are copied into it in place
			byte[] temp_buffer = new byte[buffer.length];
			System.arraycopy(buf, offset, buffer, 0, temp_buffer.length);
			offset += temp_buffer.length;
			
		}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[this.size()];
		
		int offset = 0;
		
		byte[] temp_fileID = new byte[4];
		temp_fileID = CommonConvert.intToBytes(fileID);
		System.arraycopy(temp_fileID, 0, result, offset, temp_fileID.length);
		offset += temp_fileID.length;
		
		byte[] temp_positive = new byte[4];
		temp_positive = CommonConvert.intToBytes(positive);
		System.arraycopy(temp_positive, 0, result, offset, temp_positive.length);
		offset += temp_positive.length;
		
		byte[] temp_len = new byte[4]; 
		temp_len = CommonConvert.intToBytes(len);
		System.arraycopy(temp_len, 0, result, offset, temp_len.length);
		offset += temp_len.length;
		
		byte[] temp_name = new byte [name.length];
		temp_name = name;
		System.arraycopy(temp_name, 0, result, offset, temp_name.length);
		offset += temp_name.length;
		
		byte[] temp_flag = new byte[1];
		temp_flag[0] = flag;
		System.arraycopy(temp_flag, 0, result, offset, temp_flag.length);
		offset += temp_flag.length;
		
		byte[] temp_buffer = new byte[buffer.length];
		temp_buffer = buffer;
		System.arraycopy(temp_buffer, 0, result, offset, temp_buffer.length);
		offset += temp_buffer.length;
		
		// offset is 8238 here, so the else branch runs and offsets 8238 and 8239 hold zeros.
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
