/*
 * Declares the binding for the add-box screen: final references to its title, two edit texts,
 * floating action buttons and their menu, progress bar, box list, two input layouts and a content
 * view, plus a bindable view model field. The class holds only its constructor and fields. The
 * constructor stores the views it receives and passes the component, root and two observable local
 * fields to ViewDataBinding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddBoxBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FragmentAddBoxBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.Button submitButton
        , android.widget.EditText nameInput
        , android.widget.EditText codeInput
        , com.getbase.floatingactionbutton.FloatingActionButton addButton
        , com.getbase.floatingactionbutton.FloatingActionsMenu actionsMenu
        , com.getbase.floatingactionbutton.FloatingActionButton fab
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView boxList
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputLayout codeLayout
        , android.view.View contentView
        ) {
        // The 2 sizes ViewDataBinding's table of observable local fields, slots 0 and 1; nothing
        // in this class registers them.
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
        this.boxList = boxList;
        this.nameLayout = nameLayout;
        this.codeLayout = codeLayout;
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
    public final androidx.recyclerview.widget.RecyclerView boxList;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout codeLayout;
    @NonNull
    public final android.view.View contentView;
    /**
     * Public and not final; writing it sets no dirty bit, so no view changes on its own.
     */
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel mViewModel;
}
