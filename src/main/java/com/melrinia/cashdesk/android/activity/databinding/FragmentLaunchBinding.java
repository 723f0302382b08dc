/*
 * Minimal ViewBinding implementation that holds no views, so getRoot has no root view to return.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The FragmentLaunchBinding.
 */
public final class FragmentLaunchBinding implements ViewBinding {

    /**
     * Always returns null.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
