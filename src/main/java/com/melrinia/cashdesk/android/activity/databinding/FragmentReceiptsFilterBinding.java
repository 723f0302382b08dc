/*
 * Declares the fourteen check boxes of the receipts filter layout as typed fields, plus a bindable
 * ReceiptsFilterViewModel. Thirteen are MaterialCheckBox and checkBox6 is an AppCompatCheckBox, so
 * code treating them alike should use AppCompatCheckBox, which MaterialCheckBox extends.
 * FragmentReceiptsFilterBindingImpl supplies the views and implements setViewModel. The static
 * factories inflate or bind R.layout.fragment_receipts_filter through ViewDataBinding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class FragmentReceiptsFilterBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    /**
     * Read by FragmentReceiptsFilterBindingImpl on each rebind and by its check listeners when
     * writing back; assign it through setViewModel so the change is flagged and a rebind is
     * requested.
     */
    @Bindable
    public ReceiptsFilterViewModel mViewModel;

    /**
     * The number in each field name does not follow the layout order: the Impl constructor fills
     * the fields from scattered slots of its mapped bindings array, for example checkBox1 from
     * slot 8 and checkBox14 from slot 10.
     */
    @NonNull
    public final MaterialCheckBox checkBox1;
    @NonNull
    public final MaterialCheckBox checkBox2;
    @NonNull
    public final MaterialCheckBox checkBox3;
    @NonNull
    public final MaterialCheckBox checkBox4;
    @NonNull
    public final MaterialCheckBox checkBox5;
    @NonNull
    public final AppCompatCheckBox checkBox6;
    @NonNull
    public final MaterialCheckBox checkBox7;
    @NonNull
    public final MaterialCheckBox checkBox8;
    @NonNull
    public final MaterialCheckBox checkBox9;
    @NonNull
    public final MaterialCheckBox checkBox10;
    @NonNull
    public final MaterialCheckBox checkBox11;
    @NonNull
    public final MaterialCheckBox checkBox12;
    @NonNull
    public final MaterialCheckBox checkBox13;
    @NonNull
    public final MaterialCheckBox checkBox14;

    /**
     * Stores the boxes in declared order; thirteen parameters share one type, so a swapped
     * argument compiles and binds the wrong view to a field.
     */
    public FragmentReceiptsFilterBinding(Object component,
                                         View root,
                                         MaterialCheckBox checkBox1,
                                         MaterialCheckBox checkBox2,
                                         MaterialCheckBox checkBox3,
                                         MaterialCheckBox checkBox4,
                                         MaterialCheckBox checkBox5,
                                         AppCompatCheckBox checkBox6,
                                         MaterialCheckBox checkBox7,
                                         MaterialCheckBox checkBox8,
                                         MaterialCheckBox checkBox9,
                                         MaterialCheckBox checkBox10,
                                         MaterialCheckBox checkBox11,
                                         MaterialCheckBox checkBox12,
                                         MaterialCheckBox checkBox13,
                                         MaterialCheckBox checkBox14
    ) {
        // One observable slot: the Impl registers the filter view data at index 0 and handles its
        // changes in onFieldChange.
        super(component, root, 1);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.checkBox9 = checkBox9;
        this.checkBox10 = checkBox10;
        this.checkBox11 = checkBox11;
        this.checkBox12 = checkBox12;
        this.checkBox13 = checkBox13;
        this.checkBox14 = checkBox14;
    }

    /**
     * Implemented in the Impl, which also sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ReceiptsFilterViewModel viewModel);

  @NonNull
  public static FragmentReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the views are added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptsFilterBinding>inflateInternal(inflater, R.layout.fragment_receipts_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view is detached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptsFilterBinding>inflateInternal(inflater, R.layout.fragment_receipts_filter, null, false, component);
  }

  public static FragmentReceiptsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is tied to fragment_receipts_filter, which is why the result can be cast to this
    // type.
    return (FragmentReceiptsFilterBinding)bind(component, view, R.layout.fragment_receipts_filter);
  }
}
