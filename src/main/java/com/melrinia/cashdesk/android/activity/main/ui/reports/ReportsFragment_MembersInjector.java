/*
 * Dagger MembersInjector for ReportsFragment that holds no providers; injectMembers leaves the
 * fragment unchanged however often it is called.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
    @Override
    public void injectMembers(ReportsFragment instance) {
        // No members are injected.
    }
}
