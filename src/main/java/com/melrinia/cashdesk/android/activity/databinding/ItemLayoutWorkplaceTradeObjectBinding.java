/*
 * Declares the binding for a workplace trade-object list item. It holds one bindable
 * tradeObjectItem model and, by passing 0 to the base constructor, observes no fields.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceTradeObjectItemModel;

public abstract class ItemLayoutWorkplaceTradeObjectBinding extends ViewDataBinding {

    @Bindable
    public WorkplaceTradeObjectItemModel tradeObjectItem;

    public ItemLayoutWorkplaceTradeObjectBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
