/*
 * Hilt entry point installed in the fragment component. The dialog's Hilt base class casts its
 * component to this interface to inject the delete dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeleteNomenclatureDialog.class
)
@GeneratedEntryPoint
public interface DeleteNomenclatureDialog_GeneratedInjector {
  /**
   * Called from either onAttach overload, at most once per dialog instance.
   */
  void injectDeleteNomenclatureDialog(DeleteNomenclatureDialog deleteNomenclatureDialog);
}
