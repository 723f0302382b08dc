/*
 * An entry point installed in the fragment component. Hilt_UnTakeOnlineOrderDialog casts its
 * component to this type and calls the single method to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.untake;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UnTakeOnlineOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnTakeOnlineOrderDialog_GeneratedInjector {
    void injectUnTakeOnlineOrderDialog(UnTakeOnlineOrderDialog unTakeOnlineOrderDialog);
}
