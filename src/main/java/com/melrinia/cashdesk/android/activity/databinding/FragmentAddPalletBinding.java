/*
 * Declares the binding for the add-pallet screen: title, submit button, two edit texts, floating
 * action buttons and their menu, a progress bar, the pallet list, a count text, a switch, a
 * quantity input layout and a content view, plus a bindable view model field. The class holds only
 * its constructor and fields. The constructor stores these thirteen views and reserves two
 * observable local fields in ViewDataBinding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddPalletBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FragmentAddPalletBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.Button submitButton
        , android.widget.EditText nameInput
        , android.widget.EditText codeInput
        , com.getbase.floatingactionbutton.FloatingActionButton addButton
        , com.getbase.floatingactionbutton.FloatingActionsMenu actionsMenu
        , com.getbase.floatingactionbutton.FloatingActionButton fab
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView palletList
        , android.widget.TextView countText
        , androidx.appcompat.widget.SwitchCompat switchView
        , com.google.android.material.textfield.TextInputLayout quantityLayout
        , android.view.View contentView
        ) {
        // Slots 0 and 1 are the two observable local fields.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        // Stored by position: nameInput and codeInput share a type, as do addButton and fab, so a
        // subclass passing them swapped still compiles.
        this.codeInput = codeInput;
        this.addButton = addButton;
        this.actionsMenu = actionsMenu;
        this.fab = fab;
        this.progressBar = progressBar;
        this.palletList = palletList;
        this.countText = countText;
        this.switchView = switchView;
        this.quantityLayout = quantityLayout;
        this.contentView = contentView;
    }
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.EditText codeInput;
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton addButton;
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionsMenu actionsMenu;
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView palletList;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;
    /**
     * The only input layout held; nameInput and codeInput have none here.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout quantityLayout;
    @NonNull
    public final android.view.View contentView;
    /**
     * Public and not final; writing it sets no dirty bit, so no view changes on its own.
     */
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel mViewModel;
}
