/*
 * Declares the entry point, installed in FragmentComponent, through which the fragment's component
 * injects a PromotionPictureFragment. Hilt_PromotionPictureFragment casts its component to this
 * type during onAttach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PromotionPictureFragment.class
)
@GeneratedEntryPoint
public interface PromotionPictureFragment_GeneratedInjector {
    void injectPromotionPictureFragment(PromotionPictureFragment promotionPictureFragment);
}
