/*
 * MembersInjector for ScanAddDeviceFragment whose injectMembers returns without touching the
 * instance, so calling it has no effect.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@SuppressWarnings({"unchecked", "rawtypes"})
@DaggerGenerated
@QualifierMetadata
public final class ScanAddDeviceFragment_MembersInjector implements MembersInjector<ScanAddDeviceFragment> {

	@Override
	public void injectMembers(ScanAddDeviceFragment instance) {
	}
}
