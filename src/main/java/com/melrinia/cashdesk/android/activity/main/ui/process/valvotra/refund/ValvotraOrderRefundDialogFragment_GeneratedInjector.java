package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for the refund dialog. onAttach casts the result of generatedComponent() to this interface before
 * calling inject.
 */
@OriginatingElement(
    topLevelClass = ValvotraOrderRefundDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ValvotraOrderRefundDialogFragment_GeneratedInjector {
  void injectValvotraOrderRefundDialogFragment(ValvotraOrderRefundDialogFragment valvotraOrderRefundDialogFragment);
}
