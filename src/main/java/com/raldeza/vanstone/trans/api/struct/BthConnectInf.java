/*
 * An 80-byte image of a 64-byte deviceName followed by a 16-byte macAddress, with no padding. The
 * arrays are final, so toBean fills them in place and any reference held elsewhere sees the
 * update.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;
import com.vanstone.utils.ByteUtils;

public class BthConnectInf implements StructInterface {

	public final byte[] deviceName = new byte[64];
	public final byte[] macAddress = new byte[16];

	public BthConnectInf() {
	}

	@Override
	public final int size() {
		return deviceName.length + macAddress.length;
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

		return destData;
	}

	@Override
	public final void toBean(byte[] bytes) {
		// Null input or fewer than 80 bytes returns silently with the fields untouched; bytes
		// beyond 80 are ignored.
		if (bytes == null) {
			return;
		}

		if (bytes.length < size()) {
			return;
		}

		int nOff = 0x00;
		ByteUtils.memcpy(deviceName, 0x00, bytes, nOff, deviceName.length);
		nOff += deviceName.length;

		ByteUtils.memcpy(macAddress, 0x00, bytes, nOff, macAddress.length);
		nOff += macAddress.length;
	}

}
