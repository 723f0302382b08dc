/*
 * Hilt entry point installed in the FragmentComponent. Hilt_ConfirmNomenclatureChangeGroupDialog
 * casts its component to this interface and calls injectConfirmNomenclatureChangeGroupDialog once,
 * on its first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ConfirmNomenclatureChangeGroupDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmNomenclatureChangeGroupDialog_GeneratedInjector {
    void injectConfirmNomenclatureChangeGroupDialog(ConfirmNomenclatureChangeGroupDialog confirmNomenclatureChangeGroupDialog);
}
