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
 * once in the constructor.
 */
public abstract class FragmentNomenclatureCreateBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    /**
     * rootLayout, contentLayout, pictureLayout and bottomLayout are all ConstraintLayout. The
     * compiler cannot tell them apart by type when arguments are passed.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageSwitcher imageSwitcherFirst;
    @NonNull
    public final ImageSwitcher imageSwitcherSecond;
    @NonNull
    public final ConstraintLayout pictureLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CheckBox activeCheckBox;
    @NonNull
    public final CheckBox weightCheckBox;
    @NonNull
    public final CheckBox discountCheckBox;
    @NonNull
    public final CheckBox marketCheckBox;
    @NonNull
    public final CheckBox excisableCheckBox;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputEditText barcodeInput;
    @NonNull
    public final EditText unitEdit;
    @NonNull
    public final EditText priceEdit;
    @NonNull
    public final TextInputEditText descriptionInput;
    @NonNull
    public final EditText articleEdit;
    @NonNull
    public final SimpleDraweeView pictureView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final TextInputLayout barcodeLayout;
    @NonNull
    public final TextInputLayout unitLayout;
    @NonNull
    public final TextInputLayout priceLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputLayout articleLayout;
    /**
     * extraLayout1 to extraLayout7 share one type. Their numbering is fixed only by the position
     * of each argument in the constructor.
     */
    @NonNull
    public final TextInputLayout extraLayout1;
    @NonNull
    public final TextInputLayout extraLayout2;
    @NonNull
    public final TextInputLayout extraLayout3;
    @NonNull
    public final TextInputLayout extraLayout4;
    @NonNull
    public final TextInputLayout extraLayout5;
    @NonNull
    public final TextInputLayout extraLayout6;
    @NonNull
    public final TextInputLayout extraLayout7;

    // Variables
    @Bindable
    public NomenclatureCreateViewModel mViewModel;

    // Constructors
    public FragmentNomenclatureCreateBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            ImageSwitcher imageSwitcherFirst, ImageSwitcher imageSwitcherSecond, ConstraintLayout pictureLayout, Button actionButton,
            CheckBox activeCheckBox, CheckBox weightCheckBox, CheckBox discountCheckBox, CheckBox marketCheckBox,
            CheckBox excisableCheckBox, EditText nameEdit, TextInputEditText codeInput, TextInputEditText barcodeInput,
            EditText unitEdit, EditText priceEdit, TextInputEditText descriptionInput, EditText articleEdit,
            SimpleDraweeView pictureView, ConstraintLayout bottomLayout, Button saveButton, TextInputLayout nameLayout,
            TextInputLayout codeLayout, TextInputLayout barcodeLayout, TextInputLayout unitLayout, TextInputLayout priceLayout,
            TextInputLayout descriptionLayout, TextInputLayout articleLayout, TextInputLayout extraLayout1, TextInputLayout extraLayout2,
            TextInputLayout extraLayout3, TextInputLayout extraLayout4, TextInputLayout extraLayout5, TextInputLayout extraLayout6,
            TextInputLayout extraLayout7) {
        // 2 is the local field count passed to ViewDataBinding. Subclasses may observe field ids 0
        // and 1 only.
        super(_bindingComponent, _root, 2);

        // Each assignment copies the argument of the same name. Keep this list in step with the
        // parameter list when adding or removing a view.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageSwitcherFirst = imageSwitcherFirst;
        this.imageSwitcherSecond = imageSwitcherSecond;
        this.pictureLayout = pictureLayout;
        this.actionButton = actionButton;
        this.activeCheckBox = activeCheckBox;
        this.weightCheckBox = weightCheckBox;
        this.discountCheckBox = discountCheckBox;
        this.marketCheckBox = marketCheckBox;
        this.excisableCheckBox = excisableCheckBox;
        this.nameEdit = nameEdit;
        this.codeInput = codeInput;
        this.barcodeInput = barcodeInput;
        this.unitEdit = unitEdit;
        this.priceEdit = priceEdit;
        this.descriptionInput = descriptionInput;
        this.articleEdit = articleEdit;
        this.pictureView = pictureView;
        this.bottomLayout = bottomLayout;
        this.saveButton = saveButton;
        this.nameLayout = nameLayout;
        this.codeLayout = codeLayout;
        this.barcodeLayout = barcodeLayout;
        this.unitLayout = unitLayout;
        this.priceLayout = priceLayout;
        this.descriptionLayout = descriptionLayout;
        this.articleLayout = articleLayout;
        this.extraLayout1 = extraLayout1;
        this.extraLayout2 = extraLayout2;
        this.extraLayout3 = extraLayout3;
        this.extraLayout4 = extraLayout4;
        this.extraLayout5 = extraLayout5;
        this.extraLayout6 = extraLayout6;
        this.extraLayout7 = extraLayout7;
    }

    // Methods
    public abstract void setViewModel(@Nullable NomenclatureCreateViewModel viewModel);

    @Nullable
    public NomenclatureCreateViewModel getViewModel() {
        return mViewModel;
    }
}
