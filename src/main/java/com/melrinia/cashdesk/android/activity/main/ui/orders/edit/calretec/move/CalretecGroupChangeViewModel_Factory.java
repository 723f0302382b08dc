/*
 * Dagger Factory whose get() builds no object: every call throws NullPointerException, so any code
 * that asks this provider for a value fails at that call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CalretecGroupChangeViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw new NullPointerException();
    }
}
