package com.dorrania.usbpos;

/**
 * Link state of a terminal driver. STOPPED and PERMISSION_DENIED count as not ready; RUNNING means
 * a transaction is in progress.
 */
public enum State {
    STOPPED,
    READY,
    RUNNING,
    PERMISSION_DENIED
}
