/*
 * Declares the entry point, installed in FragmentComponent, through which RelatedGoodsFragment's
 * members are injected; Hilt_RelatedGoodsFragment casts its component to this type on first
 * attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RelatedGoodsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RelatedGoodsFragment_GeneratedInjector {
  void injectRelatedGoodsFragment(RelatedGoodsFragment relatedGoodsFragment);
}
