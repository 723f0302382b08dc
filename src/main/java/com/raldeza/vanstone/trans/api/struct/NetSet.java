package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

/**
 * The net slot of CommParaStruc. Nothing in the tree reads its fields, so it is kept as one raw
 * block; the block length defines the layout and is padded up to a multiple of 4.
 */
public class NetSet implements StructInterface {

	public byte[] data = new byte[0];

	@Override
	public final int size() {
		int result = data.length;
		if ((result % 4) != 0) {
			result += 4 - (result % 4);
		}
		return result;
	}

	@Override
	public final void toBean(byte[] src) {
		byte[] temp = new byte[data.length];
		System.arraycopy(src, 0, temp, 0, temp.length);
		data = temp;
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[size()];
		System.arraycopy(data, 0, result, 0, data.length);
		return result;
	}
}
