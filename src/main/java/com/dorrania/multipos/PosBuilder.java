/*
 * Builds the RxMultipos wrapper for a mode. The underlying drivers are cached in static fields, so
 * each call returns a new wrapper around the same driver. Modes without a branch here, including
 * AUTO, give null.
 */
package com.dorrania.multipos;

import android.content.Context;

import com.dorrania.ingenicopos.IngenicoDriver;
import com.dorrania.ingenicopos.RxIngenicoPos;
import com.dorrania.skypos.SkyPosDriver;

import java.lang.ref.WeakReference;

class PosBuilder {

    public static RxIngenicoPos ingenicoPos;
    public static SkyPosDriver skyPos;

    public static RxMultipos create(Context context, Mode mode) {
        switch (mode) {
            case INGENICO:
                if (ingenicoPos == null) {
                    // Reuses the shared IngenicoDriver singleton, creating and publishing one only
                    // when none exists.
                    IngenicoDriver driver = IngenicoDriver.instance;
                    if (driver == null) {
                        driver = new IngenicoDriver(context);
                        IngenicoDriver.instance = driver;
                    }
                    RxIngenicoPos pos = new RxIngenicoPos();
                    pos.posDevice = driver;
                    ingenicoPos = pos;
                }
                return new IngenicoRxWrapper(ingenicoPos);
            case SKYPOS:
                if (skyPos == null) {
                    SkyPosDriver driver = SkyPosDriver.instance;
                    // An existing SkyPos driver gets the caller's context; this happens only on
                    // the first SKYPOS create, since skyPos is cached afterwards.
                    if (driver != null) {
                        driver.contextRef = new WeakReference<>(context);
                    } else {
                        SkyPosDriver.instance = new SkyPosDriver(context);
                    }
                    skyPos = SkyPosDriver.instance;
                }
                return new SkyRxWrapper(skyPos);
            case SBERBANK:
                break;

            case CASTLES:
                break;

            case LAN4GATE:
                break;
        }
        return null;
    }

    public PosBuilder() {}
}
