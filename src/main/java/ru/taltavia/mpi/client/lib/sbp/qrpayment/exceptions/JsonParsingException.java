package ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions;

/**
 * A json value is missing or has the wrong type.
 */
public class JsonParsingException extends Exception {

    public JsonParsingException(String message) {
        super(message);
    }

    public JsonParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
