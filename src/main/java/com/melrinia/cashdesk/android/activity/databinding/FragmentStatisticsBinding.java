/*
 * Base binding for the statistics screen: it exposes a pager, a loading progress bar and a tab
 * layout, and holds the bound view model. The super call reserves one observed-field slot, which
 * the implementation uses for the loading flag. setViewModel is left to subclasses.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TabLayout tabLayout;
    @Bindable
    public StatisticsViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentStatisticsBinding(Object _bindingComponent, View _root
        , ViewPager2 pager, ProgressBar loadingProgress, TabLayout tabLayout) {
        super(_bindingComponent, _root, 1);
        this.pager = pager;
        this.loadingProgress = loadingProgress;
        this.tabLayout = tabLayout;
    }
    public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);
}
