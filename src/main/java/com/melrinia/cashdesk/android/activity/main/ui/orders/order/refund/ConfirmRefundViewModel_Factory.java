/*
 * Dagger factory type for ConfirmRefundViewModel; it declares no fields, dependencies or instance
 * holder, only the get method that Factory requires.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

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
public final class ConfirmRefundViewModel_Factory implements Factory<ConfirmRefundViewModel> {
    @Override
    public final ConfirmRefundViewModel get() {
        throw null;
    }
}
