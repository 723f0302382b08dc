/*
 * Carries no fields: size() is 0, toBean ignores its input and toBytes returns an empty array.
 */
package com.raldeza.vanstone.trans.api.struct;

import com.vanstone.base.interfaces.StructInterface;

public class FuncPtrParam implements StructInterface {

    @Override
    public final int size() {
        return 0;
    }
    @Override
    public final void toBean(byte[] src) {}
    @Override
    public final byte[] toBytes() {
        int length = this.size();
        byte[] buff = new byte[length];
        return buff;
    }
}
