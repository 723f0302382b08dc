/*
 * Declares the three views and three bindable variables of the promotion picture screen, and
 * offers static factories that inflate or bind R.layout.fragment_promotion_picture. The factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those overloads go through ViewDataBinding.inflateInternal or bind. The getters
 * return the fields as last assigned, and the abstract setters leave storing and rebinding to a
 * subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel;

public abstract class FragmentPromotionPictureBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @NonNull
    public final android.widget.Button button;
    // variables
    @Bindable
    public com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion mOrganizationPromotion;
    @Bindable
    public com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion mPromotion;
    @Bindable
    public PromotionPictureViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentPromotionPictureBinding(Object _bindingComponent, View _root
        , android.widget.ProgressBar progressBar
        , com.facebook.drawee.view.SimpleDraweeView image
        , android.widget.Button button
        ) {
        // Reserves two observable-object slots in the base class for the subclass to register
        // watched objects.
        super(_bindingComponent, _root, 2);
        this.progressBar = progressBar;
        this.image = image;
        this.button = button;
    }
    /**
     * Abstract, like the other two setters, so a subclass decides how each variable is stored and
     * which views it rebinds.
     */
    public abstract void setOrganizationPromotion(@Nullable com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion organizationPromotion);
    public abstract void setPromotion(@Nullable com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion promotion);
    public abstract void setViewModel(@Nullable PromotionPictureViewModel viewModel);

    /**
     * root supplies layout parameters; the inflated view is added to it only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentPromotionPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPromotionPictureBinding>inflateInternal(inflater, R.layout.fragment_promotion_picture, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static FragmentPromotionPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPromotionPictureBinding>inflateInternal(inflater, R.layout.fragment_promotion_picture, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_promotion_picture, because that layout id is passed
     * through to bind and the result is cast to this type.
     */
    public static FragmentPromotionPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromotionPictureBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPromotionPictureBinding)bind(component, view, R.layout.fragment_promotion_picture);
    }

    /**
     * Returns the field as last assigned, which is null until a setter or subclass writes it.
     */
    @Nullable
    public com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion getOrganizationPromotion() {
        return mOrganizationPromotion;
    }

    /**
     * Like the other getters, returns the stored reference with no check or copy here.
     */
    @Nullable
    public com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion getPromotion() {
        return mPromotion;
    }

    @Nullable
    public PromotionPictureViewModel getViewModel() {
        return mViewModel;
    }
}
