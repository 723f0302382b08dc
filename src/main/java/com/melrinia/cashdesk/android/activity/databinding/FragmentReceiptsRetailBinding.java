package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding of the retail receipts screen. Unlike the other bindings, it declares no setViewModel of
 * its own.
 */
public abstract class FragmentReceiptsRetailBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @Bindable
    public ReceiptsRetailViewModel mViewModel;

    @NonNull
    public final CircleIndicator3 receiptIndicatorView;
    @NonNull
    public final ViewPager2 receiptViewPager;
    @NonNull
    public final Button actionButton;

    public FragmentReceiptsRetailBinding(Object component, View root, CircleIndicator3 receiptIndicatorView, ViewPager2 receiptViewPager, Button actionButton) {
        // Zero observable slots: this binding tracks no field changes of its own.
        super(component, root, 0);
        this.receiptIndicatorView = receiptIndicatorView;
        this.receiptViewPager = receiptViewPager;
        this.actionButton = actionButton;
    }
}
