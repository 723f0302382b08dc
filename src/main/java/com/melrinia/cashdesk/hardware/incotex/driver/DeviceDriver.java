package com.melrinia.cashdesk.hardware.incotex.driver;

import java.io.IOException;

/**
 * Драйвер на уровне плагина по работе с устройствами.
 */
public class DeviceDriver implements AutoCloseable {

    /**
     * Final and empty, so closing never throws and subclasses cannot add their own release steps.
     */
    @Override
    public final void close() throws IOException {
    }
}
