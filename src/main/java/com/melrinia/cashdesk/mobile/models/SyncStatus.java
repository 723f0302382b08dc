/*
 * Lists synchronisation states, each with a numeric code and a string resource id for its label.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.mobile.orders.R;

public enum SyncStatus {
    SYNCHRONIZED(0, R.string.sync_status_synced),
    NOT_READY(1, R.string.sync_status_not_ready),
    READY(2, R.string.sync_status_ready);

    public int code;
    public int nameResId;

    SyncStatus(int code, int name) {
        this.code = code;
        this.nameResId = name;
    }

    /**
     * Maps 0, 1 and 2 back to their states; any other code returns null.
     */
    public static SyncStatus fromCode(int code) {
        for (SyncStatus syncStatus : SyncStatus.values()) {
            if (syncStatus.code == code) {
                return syncStatus;
            }
        }
        return null;
    }
}
