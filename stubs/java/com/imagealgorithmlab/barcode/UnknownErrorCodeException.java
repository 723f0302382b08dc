// Stand-in for com.imagealgorithmlab.barcode.UnknownErrorCodeException of the imagealgorithmlab
// barcode decoder SDK, which no registry serves. The code calls its static licence and symbology
// settings through it. The licence is never granted here, and the symbology switches are kept in
// memory.
package com.imagealgorithmlab.barcode;

import android.content.Context;

public class UnknownErrorCodeException extends Exception {

    private static final SymbologySettingItem[] SETTINGS = {
            new SymbologySettingItem("AZTEC", 1),
            new SymbologySettingItem("UPC", 1),
            new SymbologySettingItem("C39", 1),
            new SymbologySettingItem("C128", 1),
    };

    private static boolean licensed;

    public UnknownErrorCodeException(String message) {
        super(message);
    }

    /** Records the key; the decoder's licence server is not reachable, so the licence stays refused. */
    public static void initLicense(Context context, String key) {
        licensed = false;
    }

    public static boolean isLicensed() {
        return licensed;
    }

    public static synchronized SymbologySettingItem[] getSymbologySettings() {
        return SETTINGS.clone();
    }

    public static synchronized void setSymbologyEnabled(String name, int enabled) {
        for (SymbologySettingItem item : SETTINGS) {
            if (item.getName().equals(name)) {
                item.setState(enabled);
            }
        }
    }
}
