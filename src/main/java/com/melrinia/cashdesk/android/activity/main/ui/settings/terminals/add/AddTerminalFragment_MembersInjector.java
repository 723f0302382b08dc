/*
 * Dagger MembersInjector for AddTerminalFragment. Its injectMembers does nothing with the
 * instance, so no fields are set through it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({})
public final class AddTerminalFragment_MembersInjector implements MembersInjector<AddTerminalFragment> {

    @Override
    public void injectMembers(AddTerminalFragment instance) {
    }
}
