/*
 * Unchecked error about the input stream; the int constructor always uses a fixed message about a
 * read returning -1, whatever value is passed.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

import java.io.IOException;

public class ClosedException extends RuntimeException {
    public ClosedException() {
        super();
    }

    public ClosedException(int data) {
        super("Ошибка при чтении входного потока: data == -1");
    }

    public ClosedException(String message, IOException ex) {
        super(message, ex);
    }
}
