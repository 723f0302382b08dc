/*
 * Package-private implementation of NumKeyboardApi.NumKeyPayRequest, an interface without methods,
 * with only a no-argument constructor.
 */
package com.raldeza.vanstone.trans.api;

class NumKeyPayRequestImpl implements NumKeyboardApi.NumKeyPayRequest {

    public NumKeyPayRequestImpl() {
        throw null;
    }
}
