package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel;

/**
 * View model binding for the Valvotra report dialog. No views are exposed as fields.
 */
public abstract class DialogValvotraReportBinding extends ViewDataBinding {

    @Bindable
    public ValvotraReportViewModel mViewModel;

    public DialogValvotraReportBinding(Object _bindingComponent, View _root) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setViewModel(@Nullable ValvotraReportViewModel viewModel);
}
