package com.ru.ingenico.android.arcus2.exception;

import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.Protocol;

/**
 * It is thrown when there is no implementation for such operation by the protocol used in this exact pair terminal-kernel.
 */
public class OperationNotSupportedByProtocolException extends Throwable {

    /**
     * This extends Throwable rather than Exception, so it is a checked throwable that a catch of
     * Exception does not catch. Both fields stay null when the message-only constructor is used.
     */
    private Operation operation;
    private String protocolName;

    /**
     * @param detailMessage detail message.
     */
    public OperationNotSupportedByProtocolException(String detailMessage) {
        super(detailMessage);
    }

    public Operation getOperation() {
        return operation;
    }

    public String getProtocolName() {
        return protocolName;
    }

    /**
     * @param operation the operation that was tried to execute.
     * @param protocol  the protocol that doesn't have implementation for the operation.
     */
    public OperationNotSupportedByProtocolException(Operation operation, Protocol protocol) {
        // this(...) must come first, so the fields are assigned after the message is built, e.g.
        // "NONE isn't supported by protocol " followed by the protocol name. Both arguments must
        // be non-null since each is dereferenced.
        this(operation.name() + " isn't supported by protocol " + protocol.getName());
        this.operation = operation;
        this.protocolName = protocol.getName();
    }
}
