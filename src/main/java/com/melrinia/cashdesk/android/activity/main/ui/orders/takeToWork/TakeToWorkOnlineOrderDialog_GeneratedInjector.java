/*
 * An entry point installed in the fragment component. Hilt_TakeToWorkOnlineOrderDialog casts its
 * component to this type and calls the single method to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TakeToWorkOnlineOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TakeToWorkOnlineOrderDialog_GeneratedInjector {
    void injectTakeToWorkOnlineOrderDialog(TakeToWorkOnlineOrderDialog takeToWorkOnlineOrderDialog);
}
