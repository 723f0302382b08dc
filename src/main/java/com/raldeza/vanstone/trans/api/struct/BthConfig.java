/*
 * Fixed 104-byte image of four byte fields laid end to end with no padding: deviceName 64,
 * macAddress 16, pinCode 16, keyData 8. toBytes copies each array into a new buffer at a running
 * offset, and toBean copies back into the same final arrays in place, so references held elsewhere
 * see the new contents.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.ByteUtils;

public class BthConfig implements StructInterface {
	public final byte[] deviceName = new byte[64];
	public final byte[] macAddress = new byte[16];
	public final byte[] pinCode = new byte[16];
	public final byte[] keyData = new byte[8];

	@Override
	public final int size() {
		return deviceName.length + macAddress.length + pinCode.length
				+ keyData.length;
	}

	@Override
	public final byte[] toBytes() {
		int allLen = size();
		byte[] destData = new byte[allLen];
		int nOff = 0x00;

		ByteUtils.memcpy(destData, nOff, deviceName, 0x00, deviceName.length);
		nOff += deviceName.length;

		ByteUtils.memcpy(destData, nOff, macAddress, 0x00, macAddress.length);
		nOff += macAddress.length;

		ByteUtils.memcpy(destData, nOff, pinCode, 0x00, pinCode.length);
		nOff += pinCode.length;

		ByteUtils.memcpy(destData, nOff, keyData, 0x00, keyData.length);
		nOff += keyData.length;

		return destData;
	}

	@Override
	public final void toBean(byte[] bytes) {
		// Null input leaves every field unchanged and reports nothing, so callers cannot tell a
		// skipped read from a successful one.
		if (bytes == null) {
			return;
		}

		// Input shorter than 104 bytes is skipped the same silent way; longer input is accepted
		// and only its first 104 bytes are read.
		if (bytes.length < size()) {
			return;
		}

		int nOff = 0x00;
		ByteUtils.memcpy(deviceName, 0x00, bytes, nOff, deviceName.length);
		nOff += deviceName.length;

		ByteUtils.memcpy(macAddress, 0x00, bytes, nOff, macAddress.length);
		nOff += macAddress.length;

		ByteUtils.memcpy(pinCode, 0x00, bytes, nOff, pinCode.length);
		nOff += pinCode.length;

		ByteUtils.memcpy(keyData, 0x00, bytes, nOff, keyData.length);
		nOff += keyData.length;
	}

}
