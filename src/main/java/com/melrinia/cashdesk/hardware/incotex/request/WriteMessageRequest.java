/*
 * Request paired with WriteMessageResponse through the base type parameter; the base receives a
 * null Command before the throw.
 */
package com.melrinia.cashdesk.hardware.incotex.request;

import com.melrinia.cashdesk.hardware.incotex.response.WriteMessageResponse;

public class WriteMessageRequest  extends AbstractCommandRequest<WriteMessageResponse>{
    public WriteMessageRequest() {
        super(null);
        // Construction always fails.
        throw new NullPointerException();
    }
}
