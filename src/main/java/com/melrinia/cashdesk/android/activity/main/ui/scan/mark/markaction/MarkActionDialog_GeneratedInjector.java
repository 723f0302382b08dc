/*
 * Declares the entry point that Hilt installs in FragmentComponent; Hilt_MarkActionDialog casts
 * its fragment component to this interface to inject a MarkActionDialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MarkActionDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MarkActionDialog_GeneratedInjector {
    void injectMarkActionDialog(MarkActionDialog markActionDialog);
}
