/*
 * Defines a byte-level link with an open/close lifecycle, blocking reads and writes that throw
 * IOException, and an optional state listener.
 */
package com.dorrania.skypos.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface Connection {

    void setStateListener(@Nullable ConnectionStateListener stateListener);

    void open();

    void close();

    @NonNull
    byte[] readBytes() throws IOException;

    void write(byte[] bytes) throws IOException;

}
