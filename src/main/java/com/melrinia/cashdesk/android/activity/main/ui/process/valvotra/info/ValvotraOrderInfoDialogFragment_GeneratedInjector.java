/*
 * Declares the entry point that the Hilt base fragment casts its fragment component to. It is
 * installed in FragmentComponent, and its single method performs member injection on a
 * ValvotraOrderInfoDialogFragment instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ValvotraOrderInfoDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ValvotraOrderInfoDialogFragment_GeneratedInjector {
   void injectValvotraOrderInfoDialogFragment(ValvotraOrderInfoDialogFragment valvotraOrderInfoDialogFragment);
}
