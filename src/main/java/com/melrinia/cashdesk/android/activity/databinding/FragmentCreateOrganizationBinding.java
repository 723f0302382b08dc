/*
 * Keeps the views of the organization creation form and the bound CreateOrganizationViewModel. The
 * model lives in the bindable mViewModel field, is read through getViewModel and is set through
 * the abstract setViewModel. Instances come from the static inflate and bind factories, which all
 * resolve fragment_create_organization through ViewDataBinding. The overloads without a component
 * supply DataBindingUtil's default one and delegate to the deprecated overloads.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the organization creation form. It holds seven edits with layouts of the same name
 * stem, add, remove and preview logo images, the form container, two progress bars, the create
 * button and the title.
 */
public abstract class FragmentCreateOrganizationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Twenty-two views are passed in a fixed order, and many share a type (seven EditTexts, three
     * ImageViews, two ProgressBars, six TextInputLayouts). Swapping two of the same type still
     * compiles but binds the wrong views.
     */
    public FragmentCreateOrganizationBinding(Object _bindingComponent, View _root
        , EditText addressEdit, EditText kppEdit, EditText codeEdit, EditText innEdit
        , EditText nameEdit, EditText phoneEdit, ImageView logoImage, ImageView phoneAdd
        , ImageView phoneRemove, LinearLayout containerLayout, ProgressBar saveProgress, ProgressBar logoProgress
        , Button publishedButton, TextView websiteEdit, TextInputLayout addressEditLayout, TextInputLayout kppEditLayout
        , TextInputLayout codeEditLayout, TextInputLayout innEditLayout, TextInputLayout nameEditLayout
        , TextInputLayout phoneEditLayout, EditText emailEdit, TextInputLayout emailEditLayout
    ) {
        // One local field slot is reserved for the observables of the implementation.
        super(_bindingComponent, _root, 1);
        this.addressEdit = addressEdit;
        this.kppEdit = kppEdit;
        this.codeEdit = codeEdit;
        this.innEdit = innEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.logoImage = logoImage;
        this.phoneAdd = phoneAdd;
        this.phoneRemove = phoneRemove;
        this.containerLayout = containerLayout;
        this.saveProgress = saveProgress;
        this.logoProgress = logoProgress;
        this.publishedButton = publishedButton;
        // websiteEdit is declared as a TextView, so without a cast only TextView methods are
        // available on it.
        this.websiteEdit = websiteEdit;
        this.addressEditLayout = addressEditLayout;
        this.kppEditLayout = kppEditLayout;
        this.codeEditLayout = codeEditLayout;
        this.innEditLayout = innEditLayout;
        this.nameEditLayout = nameEditLayout;
        this.phoneEditLayout = phoneEditLayout;
        // emailEdit and its layout come last in the parameter list, after all the other layouts,
        // so their position breaks the grouping used for the rest.
        this.emailEdit = emailEdit;
        this.emailEditLayout = emailEditLayout;
    }

    /**
     * The field name differs from the viewModel field that most bindings here use; getViewModel is
     * its accessor.
     */
    @Bindable
    public CreateOrganizationViewModel mViewModel;

    /**
     * A subclass implements this, and the annotation allows null.
     */
    public abstract void setViewModel(@Nullable CreateOrganizationViewModel viewModel);
    public @NonNull final EditText addressEdit;
    public @NonNull final EditText kppEdit;
    public @NonNull final EditText codeEdit;
    public @NonNull final EditText innEdit;
    public @NonNull final EditText nameEdit;
    public @NonNull final EditText phoneEdit;
    public @NonNull final ImageView logoImage;
    public @NonNull final ImageView phoneAdd;
    public @NonNull final ImageView phoneRemove;
    public @NonNull final LinearLayout containerLayout;
    public @NonNull final ProgressBar saveProgress;
    public @NonNull final ProgressBar logoProgress;
    public @NonNull final Button publishedButton;
    public @NonNull final TextView websiteEdit;
    public @NonNull final TextInputLayout addressEditLayout;
    public @NonNull final TextInputLayout kppEditLayout;
    public @NonNull final TextInputLayout codeEditLayout;
    public @NonNull final TextInputLayout innEditLayout;
    public @NonNull final TextInputLayout nameEditLayout;
    public @NonNull final TextInputLayout phoneEditLayout;
    public @NonNull final EditText emailEdit;
    public @NonNull final TextInputLayout emailEditLayout;

    @Nullable
    public CreateOrganizationViewModel getViewModel() {
        // Returns the field as it is, so the result is null until a model has been assigned.
        return mViewModel;
    }

    @NonNull
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the new view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding for it, cast to this
        // type; a non-null root with attachToRoot false only supplies layout parameters.
        return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by way of the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false gives a detached view, whose layout parameters must come from the
        // container it is later added to.
        return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, null, false, component);
    }

    public static FragmentCreateOrganizationBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for fragment_create_organization on the given view through the base
        // bind and casts it to this type.
        return (FragmentCreateOrganizationBinding)bind(component, view, R.layout.fragment_create_organization);
    }
}
