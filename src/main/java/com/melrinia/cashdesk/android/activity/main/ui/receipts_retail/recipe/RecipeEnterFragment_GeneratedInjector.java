/*
 * Hilt entry point installed in FragmentComponent; the recipe-entry base fragment casts its
 * component to this interface and calls the method to inject a RecipeEnterFragment on first
 * attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RecipeEnterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecipeEnterFragment_GeneratedInjector {
    void injectRecipeEnterFragment(RecipeEnterFragment recipeEnterFragment);
}
