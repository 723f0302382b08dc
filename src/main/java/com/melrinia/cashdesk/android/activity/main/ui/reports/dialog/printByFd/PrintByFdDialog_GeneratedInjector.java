/*
 * Entry point installed in FragmentComponent. Hilt_PrintByFdDialog casts its component to this
 * type in onAttach and calls injectPrintByFdDialog to fill the dialog's members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PrintByFdDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PrintByFdDialog_GeneratedInjector {
    void injectPrintByFdDialog(PrintByFdDialog printByFdDialog);
}
