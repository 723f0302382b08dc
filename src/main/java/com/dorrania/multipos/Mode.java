package com.dorrania.multipos;

/**
 * Terminal protocol. AUTO probes the protocols in turn; only INGENICO and SKYPOS build a terminal.
 */
public enum Mode {
    AUTO,
    INGENICO,
    SKYPOS,
    SBERBANK,
    CASTLES,
    LAN4GATE
}
