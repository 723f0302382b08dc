/*
 * Hilt entry point installed in the FragmentComponent. Hilt_CalretecGroupChangeFragment casts its
 * component to this interface and calls injectCalretecGroupChangeFragment once, on its first
 * attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CalretecGroupChangeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CalretecGroupChangeFragment_GeneratedInjector {
    void injectCalretecGroupChangeFragment(CalretecGroupChangeFragment calretecGroupChangeFragment);
}
