/*
 * Base binding for an online order progress item; it exposes no views and reserves one
 * observable-field slot.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutProgressOnlineOrderBinding extends ViewDataBinding {

    public ItemLayoutProgressOnlineOrderBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

}
