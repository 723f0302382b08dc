/*
 * Byte image of a call record: a flag byte, 61-byte caller and callee blocks, a 20-byte sessionId,
 * a 10-byte tellNo and a nested TellSet, in that order. The TellSet part delegates to its own
 * size, toBytes and toBean, so its layout sits inside this one; the total is rounded up to a
 * multiple of 4 with zero bytes.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class Call implements StructInterface {

	public byte flag;
	public byte[] caller = new byte[61];
	public byte[] callee = new byte[61];
	public byte[] sessionId = new byte[20];
	public byte[] tellNo = new byte[10];
	public final TellSet tellSet = new TellSet();

	@Override
	public final int size() {
		// With default arrays the fixed part is 1 + 61 + 61 + 20 + 10 = 153; padding then depends
		// on tellSet.size(), e.g. a size of 3 gives 156 with no padding.
		int length = 1 + caller.length + callee.length
				+ sessionId.length + tellNo.length + tellSet.size();

		return length % 4 != 0 ? length + (4 - length % 4) : length;
	}

	@Override
	public final void toBean(byte[] bytes) {
		int begin = 0;

		byte[] flag1 = new byte[1];
		System.arraycopy(bytes, begin, flag1, 0, flag1.length);
		begin += flag1.length;
		flag = flag1[0];

		byte[] caller1 = new byte[caller.length];
		System.arraycopy(bytes, begin, caller1, 0, caller1.length);
		begin += caller1.length;
		// Each byte array field is swapped for a fresh copy sized from its current length, so
		// lengths survive toBean.
		caller = caller1;

		byte[] callee1 = new byte[callee.length];
		System.arraycopy(bytes, begin, callee1, 0, callee1.length);
		begin += callee1.length;
		callee = callee1;

		byte[] sessionId1 = new byte[sessionId.length];
		System.arraycopy(bytes, begin, sessionId1, 0, sessionId1.length);
		begin += sessionId1.length;
		sessionId = sessionId1;

		byte[] tellNo1 = new byte[tellNo.length];
		System.arraycopy(bytes, begin, tellNo1, 0, tellNo1.length);
		begin += tellNo1.length;
		tellNo = tellNo1;

		// tellSet is final, so its contents are decoded in place rather than replaced, unlike the
		// byte arrays above.
		byte[] tellSet1 = new byte[tellSet.size()];
		System.arraycopy(bytes, begin, tellSet1, 0, tellSet1.length);
		begin += tellSet1.length;
		tellSet.toBean(tellSet1);
	}

	@Override
	public final byte[] toBytes() {
		byte[] bytes = new byte[size()];
		int begin = 0;

		byte[] flag1 = new byte[] { flag };
		System.arraycopy(flag1, 0, bytes, begin, flag1.length);
		begin += flag1.length;

		byte[] caller1 = new byte[caller.length];
		System.arraycopy(caller, 0, bytes, begin, caller1.length);
		begin += caller1.length;

		byte[] callee1 = new byte[callee.length];
		System.arraycopy(callee, 0, bytes, begin, callee1.length);
		begin += callee1.length;

		byte[] sessionId1 = new byte[sessionId.length];
		System.arraycopy(sessionId, 0, bytes, begin, sessionId1.length);
		begin += sessionId1.length;

		byte[] tellNo1 = new byte[tellNo.length];
		System.arraycopy(tellNo, 0, bytes, begin, tellNo1.length);
		begin += tellNo1.length;

		byte[] tellSet1 = new byte[tellSet.size()];
		// Copy length comes from tellSet.toBytes(), so it must return exactly tellSet.size()
		// bytes; a longer result makes arraycopy throw and a shorter one shifts the padding.
		byte[] tellSet2 = tellSet.toBytes();
		System.arraycopy(tellSet2, 0, bytes, begin, tellSet2.length);
		begin += tellSet2.length;

		// bytes starts zeroed, so this loop only moves begin up to the multiple of 4 that size()
		// reserved.
		while (begin % 4 != 0) {
			byte[] empty4 = new byte[(4 - (begin % 4))];
			System.arraycopy(empty4, 0, bytes, begin, empty4.length);
			begin += empty4.length;
		}

		return bytes;
	}
}
