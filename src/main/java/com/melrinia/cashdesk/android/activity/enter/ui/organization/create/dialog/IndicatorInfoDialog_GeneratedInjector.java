/*
 * Hilt entry point installed in FragmentComponent; the dialog's Hilt base casts its component to
 * this interface and calls injectIndicatorInfoDialog on first attach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IndicatorInfoDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface IndicatorInfoDialog_GeneratedInjector {
    void injectIndicatorInfoDialog(IndicatorInfoDialog indicatorInfoDialog);
}
