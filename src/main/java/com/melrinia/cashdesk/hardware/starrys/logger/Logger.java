package com.melrinia.cashdesk.hardware.starrys.logger;

import java.util.logging.Level;

/**
 * Single logger of the driver; failures go to the platform log.
 */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("starrys");

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(Throwable throwable) {
        log.log(Level.WARNING, throwable.getMessage(), throwable);
    }

    private Logger() {
    }
}
