/*
 * Holds the three indicator dot images and the ViewPager2 of a Bluetooth scanner settings pager,
 * plus a bindable view model field. The constructor passes a local field count of 0 to
 * ViewDataBinding, then stores the views.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel;

public abstract class FragmentBluetoothScannerViewPagerBinding extends androidx.databinding.ViewDataBinding {
    public FragmentBluetoothScannerViewPagerBinding(Object _bindingComponent, View _root
        , ImageView firstDot, ImageView secondDot, ImageView thirdDot
        , ViewPager2 pager
    ) {
        // A count of 0 reserves no local field slots, so this binding registers no observables
        // under ids of its own.
        super(_bindingComponent, _root, 0);
        this.firstDot = firstDot;
        this.secondDot = secondDot;
        this.thirdDot = thirdDot;
        this.pager = pager;
    }

    @Bindable
    public BluetoothScannerViewPagerViewModel viewModel;

    /**
     * The dots are separate fields rather than a collection, so any code that maps a pager
     * position to a dot has to address them by name.
     */
    public @NonNull final ImageView firstDot;
    public @NonNull final ImageView secondDot;
    public @NonNull final ImageView thirdDot;
    public @NonNull final ViewPager2 pager;
}
