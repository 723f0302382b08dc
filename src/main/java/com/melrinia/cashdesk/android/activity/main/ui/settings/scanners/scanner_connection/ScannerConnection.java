package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection;

import androidx.annotation.StringRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import org.jetbrains.annotations.NotNull;

/**
 * The ways a barcode scanner can be connected; each row of the scanner connection list opens the
 * setup screen of its way.
 */
public enum ScannerConnection {

    COM(R.string.scanner_connection_com,
            new ActionOnlyNavDirections(R.id.action_scannerConnectionFragment_to_comScannerFragment)),

    BLUETOOTH(R.string.scanner_connection_bluetooth,
            new ActionOnlyNavDirections(R.id.action_scannerConnectionFragment_to_bluetoothScannerFragment));

    private final int textId;
    @NotNull
    private final NavDirections direction;

    ScannerConnection(@StringRes int textId, NavDirections direction) {
        this.textId = textId;
        this.direction = direction;
    }

    public final int getTextId() {
        return textId;
    }

    @NotNull
    public final NavDirections getDirection() {
        return direction;
    }
}
