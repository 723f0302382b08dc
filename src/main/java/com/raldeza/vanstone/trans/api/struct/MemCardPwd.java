/*
 * Converts an int and two byte arrays to and from one flat byte layout. With the default arrays,
 * mode sits at offsets 0 to 3, oldPwd at 4 to 35 and newPwd at 36 to 67. toBytes writes the fields
 * in that order and toBean reads them back in the same order, so the two methods must change
 * together.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.CommonConvert;

public class MemCardPwd implements StructInterface{
	public int mode;
	public byte oldPwd[] = new byte[32];								
	public byte newPwd[] = new byte[32];											

	private int getLength(){
		int length = 0;
		length += 4;
		length += oldPwd.length;
		length += newPwd.length;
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
		// buf needs at least getLength() bytes from index 0, or System.arraycopy throws
		// IndexOutOfBoundsException.
		int offset = 0;
		
		byte[] temp_mode = new byte[4];
		System.arraycopy(buf, offset, temp_mode, 0, temp_mode.length);
		this.mode = CommonConvert.bytesToInt(temp_mode);
		offset += temp_mode.length;
		
		byte[] temp_oldPwd = new byte[this.oldPwd.length];
		System.arraycopy(buf, offset, temp_oldPwd, 0, temp_oldPwd.length);
		// Replaces the array rather than filling it, so references taken earlier keep the old
		// bytes.
		this.oldPwd = temp_oldPwd;
		offset += temp_oldPwd.length;
		
		byte[] temp_newPwd = new byte[this.newPwd.length];
		System.arraycopy(buf, offset, temp_newPwd, 0, temp_newPwd.length);
		this.newPwd = temp_newPwd;
		offset += temp_newPwd.length;
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[this.size()];
		int offset = 0;
		
		byte[] temp_mode = CommonConvert.intToBytes(mode);
		System.arraycopy(temp_mode, 0, result, offset, temp_mode.length);
		offset += temp_mode.length;
		
		byte[] temp_oldPwd = new byte[oldPwd.length];
		temp_oldPwd = oldPwd;
		System.arraycopy(temp_oldPwd, 0, result, offset, temp_oldPwd.length);
		offset += temp_oldPwd.length;
		
		byte[] temp_newPwd = new byte[newPwd.length];
		temp_newPwd = newPwd;
		System.arraycopy(temp_newPwd, 0, result, offset, temp_newPwd.length);
		offset += temp_newPwd.length;
		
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
