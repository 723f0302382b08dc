package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface IndicatorInfoDialog_GeneratedInjector {
    /**
     * Called from the onAttach hooks, at most once per instance because of the injected flag.
     */
    void injectIndicatorInfoDialog(IndicatorInfoDialog indicatorInfoDialog);
}
