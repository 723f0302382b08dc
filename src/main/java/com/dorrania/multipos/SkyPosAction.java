/*
 * Packs one argument-free blocking SkyPos command into a Callable; the action code is only looked
 * at when call runs, so one class covers the reports, the connection test and the day close.
 */
package com.dorrania.multipos;

import com.dorrania.skypos.SkyPos;

import java.util.concurrent.Callable;

/**
 * One blocking SkyPos command without arguments, picked by action: 0 full report, 1 short report,
 * 2 test connection, 3 close day.
 */
class SkyPosAction implements Callable<com.dorrania.skypos.Transaction> {

    public final SkyPos skyPos;
    public final int action;

    public SkyPosAction(SkyPos skyPos, int action) {
        this.skyPos = skyPos;
        this.action = action;
    }

    @Override
    public final com.dorrania.skypos.Transaction call() {
        switch (action) {
            case 0:
                return skyPos.fullReport();
            case 1:
                return skyPos.shortReport();
            case 2:
                return skyPos.testConnection();
            case 3:
                return skyPos.closeDay();
            default:
                // An action outside 0 to 3 is accepted by the constructor and fails only here,
                // thrown from call.
                throw new IllegalArgumentException("Unknown action " + action);
        }
    }
}
