/*
 * Gives a trade object row access to its address and name text views and to the
 * TradeObjectItemModel bound to them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.TradeObjectItemModel;

public abstract class ItemLayoutTradeObjectBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressView;

    /**
     * Bound trade object model; the views are filled from it only during a binding pass.
     */
    @Bindable
    public TradeObjectItemModel mItem;

    @NonNull
    public final TextView nameView;

    public ItemLayoutTradeObjectBinding(Object _bindingComponent, View _root,
            TextView addressView, TextView nameView) {
        // Passing 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.addressView = addressView;
        this.nameView = nameView;
    }
}
