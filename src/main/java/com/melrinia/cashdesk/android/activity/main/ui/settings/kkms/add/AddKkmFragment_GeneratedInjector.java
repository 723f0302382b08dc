package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AddKkmFragment_GeneratedInjector {
    /**
     * Called at most once per instance from Hilt_AddKkmFragment.onAttach, passing the fragment
     * itself.
     */
    void injectAddKkmFragment(AddKkmFragment addKkmFragment);
}
