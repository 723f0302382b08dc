package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.util.Map;

/**
 * Обработчик запросов от ККТ к нам.
 */
public interface Consumer {
    /**
     * Returns the response values for one request from the device; it may block and can be
     * interrupted.
     */
    public Map<String, Object> consume(PacketData packetData) throws InterruptedException;
}
