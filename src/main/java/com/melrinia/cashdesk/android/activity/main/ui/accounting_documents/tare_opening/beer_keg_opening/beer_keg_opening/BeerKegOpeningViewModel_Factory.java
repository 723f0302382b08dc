/*
 * A Dagger Factory with one get method, marked DaggerGenerated; the empty QualifierMetadata and
 * ScopeMetadata annotations declare no qualifier and no scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BeerKegOpeningViewModel_Factory implements Factory
{
    @Override
    public final Object get() {
        throw null;
    }
}
