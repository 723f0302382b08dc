/*
 * Abstract binding for the item create form. Its constructor receives the root and every child
 * view and stores each in a public final field of the same name. A subclass must implement
 * setViewModel, and getViewModel reads back the bindable mViewModel. The views come in groups: two
 * additional-content sections, one plain and one with the Contractor suffix, each with its own
 * ImageSwitcher; five checkboxes; several edit fields; a picture view; two buttons; and one
 * TextInputLayout per form field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the item create screen. It holds 35 view references, all final and assigned
 * once in the constructor, named as FragmentNomenclatureCreateBindingImpl reads them.
 */
public abstract class FragmentNomenclatureCreateBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    /** The views in the order of the constructor's arguments (FragmentNomenclatureCreateBindingImpl passes them). */
    @NonNull
    public final ConstraintLayout additionalContentLayout;
    /**
     * Contractor counterpart of additionalContentLayout. Each Contractor field pairs with the
     * field of the same name without the suffix.
     */
    @NonNull
    public final ConstraintLayout additionalContentLayoutContractor;
    /**
     * additionalImageSwitcher and its Contractor twin are separate ImageSwitcher instances, one
     * for each section.
     */
    @NonNull
    public final ImageSwitcher additionalImageSwitcher;
    @NonNull
    public final ImageSwitcher additionalImageSwitcherContractor;
    @NonNull
    public final ConstraintLayout additionalLayout;
    /**
     * saveButton and actionButton are two distinct Button references. actionButton is the
     * twenty-first constructor argument.
     */
    @NonNull
    public final Button saveButton;
    /**
     * The five CheckBox flags follow in the order excisable, partial sale, weighted, focused,
     * tracked. This matches their parameter order.
     */
    @NonNull
    public final CheckBox excisableCheckBox;
    @NonNull
    public final CheckBox partialSaleCheckBox;
    @NonNull
    public final CheckBox weightedCheckBox;
    @NonNull
    public final CheckBox focusedCheckBox;
    @NonNull
    public final CheckBox trackedCheckBox;
    /**
     * vatRateEdit, nameEdit, paymentMethodEdit and skuEdit are plain EditText, while barcodeEdit,
     * gtinEdit and quantityEdit are TextInputEditText. Only the latter three offer
     * TextInputEditText methods.
     */
    @NonNull
    public final EditText vatRateEdit;
    @NonNull
    public final TextInputEditText barcodeEdit;
    @NonNull
    public final TextInputEditText gtinEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText paymentMethodEdit;
    @NonNull
    public final TextInputEditText quantityEdit;
    @NonNull
    public final EditText skuEdit;
    /**
     * pictureView is a SimpleDraweeView from the com.facebook.drawee library, not a plain
     * ImageView.
     */
    @NonNull
    public final SimpleDraweeView pictureView;
    /**
     * Declared after pictureView rather than beside additionalLayout, to match its place in the
     * argument list.
     */
    @NonNull
    public final ConstraintLayout additionalLayoutContractor;
    @NonNull
    public final Button actionButton;
    /**
     * The fourteen TextInputLayout wrappers start here. They are alphabetical by name from
     * agentTypeLayout to vendorCodeLayout, with skuLayout last.
     */
    @NonNull
    public final TextInputLayout agentTypeLayout;
    @NonNull
    public final TextInputLayout barcodeLayout;
    @NonNull
    public final TextInputLayout contractorLayout;
    @NonNull
    public final TextInputLayout groupLayout;
    @NonNull
    public final TextInputLayout gtinLayout;
    @NonNull
    public final TextInputLayout markTypeLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout paymentMethodLayout;
    @NonNull
    public final TextInputLayout priceLayout;
    @NonNull
    public final TextInputLayout quantityLayout;
    @NonNull
    public final TextInputLayout unitLayout;
    @NonNull
    public final TextInputLayout vatRateLayout;
    @NonNull
    public final TextInputLayout vendorCodeLayout;
    @NonNull
    public final TextInputLayout skuLayout;

    // Variables
    @Bindable
    public NomenclatureCreateViewModel mViewModel;

    // Constructors
    public FragmentNomenclatureCreateBinding(Object _bindingComponent, View _root,
            ConstraintLayout additionalContentLayout,
            ConstraintLayout additionalContentLayoutContractor,
            ImageSwitcher additionalImageSwitcher,
            ImageSwitcher additionalImageSwitcherContractor,
            ConstraintLayout additionalLayout,
            Button saveButton,
            CheckBox excisableCheckBox,
            CheckBox partialSaleCheckBox,
            CheckBox weightedCheckBox,
            CheckBox focusedCheckBox,
            CheckBox trackedCheckBox,
            EditText vatRateEdit,
            TextInputEditText barcodeEdit,
            TextInputEditText gtinEdit,
            EditText nameEdit,
            EditText paymentMethodEdit,
            TextInputEditText quantityEdit,
            EditText skuEdit,
            SimpleDraweeView pictureView,
            ConstraintLayout additionalLayoutContractor,
            Button actionButton,
            TextInputLayout agentTypeLayout,
            TextInputLayout barcodeLayout,
            TextInputLayout contractorLayout,
            TextInputLayout groupLayout,
            TextInputLayout gtinLayout,
            TextInputLayout markTypeLayout,
            TextInputLayout nameLayout,
            TextInputLayout paymentMethodLayout,
            TextInputLayout priceLayout,
            TextInputLayout quantityLayout,
            TextInputLayout unitLayout,
            TextInputLayout vatRateLayout,
            TextInputLayout vendorCodeLayout,
            TextInputLayout skuLayout) {
        // 2 is the local field count passed to ViewDataBinding: slot 0 the view data, slot 1 the loading flag.
        super(_bindingComponent, _root, 2);
        // Each parameter is copied into its like-named field. Many parameters share a type (five
        // CheckBox, fourteen TextInputLayout), so swapping two of them at the call site still
        // compiles but binds the wrong view.
        this.additionalContentLayout = additionalContentLayout;
        this.additionalContentLayoutContractor = additionalContentLayoutContractor;
        this.additionalImageSwitcher = additionalImageSwitcher;
        this.additionalImageSwitcherContractor = additionalImageSwitcherContractor;
        this.additionalLayout = additionalLayout;
        this.saveButton = saveButton;
        this.excisableCheckBox = excisableCheckBox;
        this.partialSaleCheckBox = partialSaleCheckBox;
        this.weightedCheckBox = weightedCheckBox;
        this.focusedCheckBox = focusedCheckBox;
        this.trackedCheckBox = trackedCheckBox;
        this.vatRateEdit = vatRateEdit;
        // barcodeEdit and gtinEdit are stored separately from their wrappers, barcodeLayout and
        // gtinLayout, which are assigned further down.
        this.barcodeEdit = barcodeEdit;
        this.gtinEdit = gtinEdit;
        this.nameEdit = nameEdit;
        this.paymentMethodEdit = paymentMethodEdit;
        this.quantityEdit = quantityEdit;
        this.skuEdit = skuEdit;
        this.pictureView = pictureView;
        // Assigned here, out of grouping with the other layouts, because it follows pictureView in
        // the parameter list.
        this.additionalLayoutContractor = additionalLayoutContractor;
        this.actionButton = actionButton;
        this.agentTypeLayout = agentTypeLayout;
        this.barcodeLayout = barcodeLayout;
        this.contractorLayout = contractorLayout;
        this.groupLayout = groupLayout;
        this.gtinLayout = gtinLayout;
        this.markTypeLayout = markTypeLayout;
        this.nameLayout = nameLayout;
        this.paymentMethodLayout = paymentMethodLayout;
        this.priceLayout = priceLayout;
        // quantityLayout is the wrapper for quantityEdit, which is assigned above.
        this.quantityLayout = quantityLayout;
        this.unitLayout = unitLayout;
        this.vatRateLayout = vatRateLayout;
        this.vendorCodeLayout = vendorCodeLayout;
        this.skuLayout = skuLayout;
    }

    // Methods
    public abstract void setViewModel(@Nullable NomenclatureCreateViewModel viewModel);

    /**
     * Returns the stored mViewModel, which is null if nothing has been set.
     */
    @Nullable
    public NomenclatureCreateViewModel getViewModel() {
        return mViewModel;
    }
}
