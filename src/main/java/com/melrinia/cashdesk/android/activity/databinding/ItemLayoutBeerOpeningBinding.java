/*
 * Declares the views of a beer-opening list row (a SimpleDraweeView photo, title and subtitle
 * texts and a container layout) plus a bindable BeerOpeningItemModel for a subclass to fill.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.BeerOpeningItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemLayoutBeerOpeningBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView photoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public BeerOpeningItemModel itemModel;

    public ItemLayoutBeerOpeningBinding(
            Object _bindingComponent,
            View view,
            SimpleDraweeView photoView,
            ConstraintLayout container,
            TextView titleText,
            TextView subtitleText
    ) {
        // The 0 reserves no observable local fields. The container parameter comes before the two
        // texts, so callers must pass the views in that order.
        super(_bindingComponent, view, 0);

        this.photoView = photoView;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
    }
}
