/*
 * Dagger MembersInjector for CalretecGroupChangeFragment. Its injectMembers sets no fields, so
 * injecting an instance through it leaves the fragment unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CalretecGroupChangeFragment_MembersInjector implements MembersInjector<CalretecGroupChangeFragment> {
    @Override
    public void injectMembers(CalretecGroupChangeFragment instance) {
    }
}
