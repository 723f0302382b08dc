package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Abstract binding for the loyalty clients layout.
 */
public abstract class FragmentLoyaltyClientsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final FloatingActionButton clientsFab;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @Bindable
    public LoyaltyClientsViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentLoyaltyClientsBinding(Object _bindingComponent, View _root, FloatingActionButton clientsFab,
        ConstraintLayout contentLayout, ProgressBar progressBar, TextView messageText) {
        // 3 is the number of observable slots that a concrete binding may register through
        // updateRegistration.
        super(_bindingComponent, _root, 3);
        this.clientsFab = clientsFab;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
    /**
     * The concrete binding stores the view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoyaltyClientsViewModel viewModel);
}
