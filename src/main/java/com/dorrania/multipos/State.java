package com.dorrania.multipos;

/**
 * Terminal state as the multipos layer reports it; the driver states map onto it by name.
 */
public enum State {
    STOPPED,
    READY,
    RUNNING,
    PERMISSION_DENIED
}
