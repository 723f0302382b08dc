/*
 * Entry point in the fragment component. Hilt_RemainderWarningDialog casts the component to this
 * interface during onAttach and calls it to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RemainderWarningDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RemainderWarningDialog_GeneratedInjector {
    void injectRemainderWarningDialog(RemainderWarningDialog remainderWarningDialog);
}
