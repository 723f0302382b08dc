/*
 * Entry point installed in the fragment component. That component implements this interface, which
 * lets Hilt_AgingWarningDialog cast its component to this type in onAttach and inject the dialog's
 * fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AgingWarningDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AgingWarningDialog_GeneratedInjector {
    void injectAgingWarningDialog(AgingWarningDialog agingWarningDialog);
}
