/*
 * Abstract binding for the loyalty-update dialog with no exposed views or view model field. It
 * only requires subclasses to implement refresh.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoyaltyUpdateBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogLoyaltyUpdateBinding(Object _bindingComponent, View _root) {
        // Reserves no observable-field slots.
        super(_bindingComponent, _root, 0);
    }

    public abstract void refresh();
}
