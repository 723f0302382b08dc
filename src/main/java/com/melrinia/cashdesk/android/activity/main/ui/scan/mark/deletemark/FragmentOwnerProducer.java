package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.deletemark;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the fragment itself as the owner of the view model. */
public final class FragmentOwnerProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    /**
     * Returns the same fragment on every call, so store and factory both come from it.
     */
    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
