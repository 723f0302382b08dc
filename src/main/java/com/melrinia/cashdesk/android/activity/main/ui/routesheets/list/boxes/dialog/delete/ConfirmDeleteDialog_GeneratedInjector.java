/*
 * Entry point installed in the fragment component. The Hilt base dialog casts its generated
 * component to this interface and calls injectConfirmDeleteDialog with itself during attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

    @OriginatingElement(
            topLevelClass = ConfirmDeleteDialog.class
    )
    @GeneratedEntryPoint
    @InstallIn(FragmentComponent.class)
    public interface ConfirmDeleteDialog_GeneratedInjector {
        void injectConfirmDeleteDialog(ConfirmDeleteDialog confirmDeleteDialog);
    }
