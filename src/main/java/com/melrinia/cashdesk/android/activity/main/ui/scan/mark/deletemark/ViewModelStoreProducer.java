/*
 * Returns the ViewModelStore of whatever ownerProducer supplies, so the view model is kept in that
 * owner's store. The cast throws ClassCastException if the owner is not a ViewModelStoreOwner.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.deletemark;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
