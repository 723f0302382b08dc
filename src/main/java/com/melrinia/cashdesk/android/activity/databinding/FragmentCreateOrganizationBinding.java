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
 * Binding for the organization creation form. It holds six edits with layouts of the same name
 * stem, add, remove and preview logo images, the form container, two progress bars, the create
 * button and the title.
 */
public abstract class FragmentCreateOrganizationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Twenty views are passed in a fixed order, and many share a type (six EditTexts, three
     * ImageViews, two ProgressBars, six TextInputLayouts). Swapping two of the same type still
     * compiles but binds the wrong views.
     */
    public FragmentCreateOrganizationBinding(Object _bindingComponent, View _root
        , EditText nameEdit, EditText shortNameEdit, EditText innCodeEdit, EditText kppEdit
        , EditText addressEdit, EditText phoneEdit, ImageView addLogoImage, ImageView removeLogoImage
        , ImageView previewImage, LinearLayout formLayout, ProgressBar progressBar, ProgressBar loadingBar
        , Button createButton, TextView titleText, TextInputLayout nameLayout, TextInputLayout shortNameLayout
        , TextInputLayout innCodeLayout, TextInputLayout kppLayout, TextInputLayout addressLayout
        , TextInputLayout phoneLayout
    ) {
        // One observable slot, so only index 0 can be registered.
        super(_bindingComponent, _root, 1);
        this.nameEdit = nameEdit;
        this.shortNameEdit = shortNameEdit;
        this.innCodeEdit = innCodeEdit;
        this.kppEdit = kppEdit;
        this.addressEdit = addressEdit;
        this.phoneEdit = phoneEdit;
        this.addLogoImage = addLogoImage;
        this.removeLogoImage = removeLogoImage;
        this.previewImage = previewImage;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.createButton = createButton;
        this.titleText = titleText;
        this.nameLayout = nameLayout;
        this.shortNameLayout = shortNameLayout;
        this.innCodeLayout = innCodeLayout;
        this.kppLayout = kppLayout;
        this.addressLayout = addressLayout;
        this.phoneLayout = phoneLayout;
    }

    /**
     * Assigning this field directly runs no code and triggers no rebind.
     */
    @Bindable
    public CreateOrganizationViewModel mViewModel;

    /**
     * Null is accepted.
     */
    public abstract void setViewModel(@Nullable CreateOrganizationViewModel viewModel);
    public @NonNull final EditText nameEdit;
    public @NonNull final EditText shortNameEdit;
    public @NonNull final EditText innCodeEdit;
    public @NonNull final EditText kppEdit;
    public @NonNull final EditText addressEdit;
    public @NonNull final EditText phoneEdit;
    public @NonNull final ImageView addLogoImage;
    public @NonNull final ImageView removeLogoImage;
    public @NonNull final ImageView previewImage;
    public @NonNull final LinearLayout formLayout;
    public @NonNull final ProgressBar progressBar;
    public @NonNull final ProgressBar loadingBar;
    public @NonNull final Button createButton;
    public @NonNull final TextView titleText;
    public @NonNull final TextInputLayout nameLayout;
    public @NonNull final TextInputLayout shortNameLayout;
    public @NonNull final TextInputLayout innCodeLayout;
    public @NonNull final TextInputLayout kppLayout;
    public @NonNull final TextInputLayout addressLayout;
    public @NonNull final TextInputLayout phoneLayout;

    @Nullable
    public CreateOrganizationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateOrganizationBinding>inflateInternal(inflater, R.layout.fragment_create_organization, null, false, component);
    }

    public static FragmentCreateOrganizationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCreateOrganizationBinding)bind(component, view, R.layout.fragment_create_organization);
    }
}
