package com.melrinia.cashdesk.hardware.incotex.driver;

/**
 * Трассировщик передачи данных.
 */
public interface Tracer {
}
