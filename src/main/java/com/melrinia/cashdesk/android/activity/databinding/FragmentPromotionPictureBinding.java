package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel;

/**
 * Holds the promotion picture screen's views. Three bindable variables are set through their own
 * setters: organization promotion, promotion and view model.
 */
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
        // 2 is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, 2);
        this.progressBar = progressBar;
        this.image = image;
        this.button = button;
    }
    public abstract void setOrganizationPromotion(@Nullable com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion organizationPromotion);
    public abstract void setPromotion(@Nullable com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion promotion);
    public abstract void setViewModel(@Nullable PromotionPictureViewModel viewModel);
}
