package com.melrinia.cashdesk.hardware.incotex.response;

import com.melrinia.cashdesk.hardware.incotex.common.Command;

/**
 * Response that fixes its command to Command.DOCUMENT and adds no fields.
 */
public class DocumentResponse extends AbstractCommandResponse {

    public DocumentResponse() {
        super(Command.DOCUMENT);
    }
}
