package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module;

/**
 * State of one mark code in the local module's answer: whether the code is blocked. A Java bean,
 * because callers read the flag both as a property and through its getter.
 */
public class CzLocalModuleCode {

    private boolean isBlocked;

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }
}
