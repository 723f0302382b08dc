/*
 * Exposes the icon, code text and status text of a row in the mark-code removal list, together
 * with the item view model bound to that row. The views are fixed at construction and cannot be
 * swapped afterwards.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodeItemViewModel;

public abstract class ItemLayoutRemoveMarkCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView codeText;

    @NonNull
    public final ImageView iconView;

    /**
     * Row view model whose data fills the code and status texts.
     */
    @Bindable
    public RemoveMarkCodeItemViewModel mViewModel;

    @NonNull
    public final TextView statusText;

    public ItemLayoutRemoveMarkCodeBinding(Object _bindingComponent, View _root,
            ImageView iconView, TextView codeText, TextView statusText) {
        // With 0 local fields, no observable objects are listened to by this binding.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.codeText = codeText;
        this.statusText = statusText;
    }
}
