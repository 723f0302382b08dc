/*
 * Holds typed references to five views of the fragment_organization_promotions layout and creates
 * instances either by inflating that layout or by attaching to a view already inflated from it.
 * Each inflate and bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. That twin passes the layout id to ViewDataBinding, and the
 * concrete subclass built there supplies the view fields through the constructor.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentOrganizationPromotionsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final LinearLayout progressesLayout;
    @NonNull
    public final LinearLayout rightLayout;

    public FragmentOrganizationPromotionsBinding(Object _bindingComponent, View _root, ImageView closeButton,
            LinearLayout leftLayout, ViewPager2 pager, LinearLayout progressesLayout, LinearLayout rightLayout) {
        // The third argument is the number of observable local fields the binding may track; zero
        // means this layout observes none.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.leftLayout = leftLayout;
        this.pager = pager;
        this.progressesLayout = progressesLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * Takes no argument, so no view model object reaches the binding through this method.
     */
    public abstract void setViewModel();

    @NonNull
    public static FragmentOrganizationPromotionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrganizationPromotionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned root
        // view is left unattached.
        return ViewDataBinding.<FragmentOrganizationPromotionsBinding>inflateInternal(inflater, R.layout.fragment_organization_promotions, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrganizationPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrganizationPromotionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated views get no parent layout parameters
        // and stay detached.
        return ViewDataBinding.<FragmentOrganizationPromotionsBinding>inflateInternal(inflater, R.layout.fragment_organization_promotions, null, false, component);
    }

    public static FragmentOrganizationPromotionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrganizationPromotionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_organization_promotions.
        return (FragmentOrganizationPromotionsBinding)bind(component, view, R.layout.fragment_organization_promotions);
    }
}
