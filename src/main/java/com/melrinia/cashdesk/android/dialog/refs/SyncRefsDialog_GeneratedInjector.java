package com.melrinia.cashdesk.android.dialog.refs;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface SyncRefsDialog_GeneratedInjector {
  /**
   * Called at most once per instance, guarded by the injected flag in onAttach.
   */
  void injectSyncRefsDialog(SyncRefsDialog syncRefsDialog);
}
