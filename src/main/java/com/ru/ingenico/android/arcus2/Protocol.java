/*
 * Exposes a protocol's name and connection state.
 */
package com.ru.ingenico.android.arcus2;

public interface Protocol {
    String getName();

    boolean isConnected();
}
