/*
 * Entry point installed in Hilt's fragment component. Hilt_TakeOnlineOrderDialog casts its
 * component to this interface and calls its one method to inject a TakeOnlineOrderDialog on
 * attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TakeOnlineOrderDialog.class
)
@GeneratedEntryPoint
public interface TakeOnlineOrderDialog_GeneratedInjector {
    void injectTakeOnlineOrderDialog(TakeOnlineOrderDialog takeOnlineOrderDialog);
}
