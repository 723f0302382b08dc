/*
 * Reads the required "pin" navigation argument from a Bundle into a map and exposes it with value
 * equality. fromBundle is the only shown way to fill the map; an instance created directly has no
 * "pin" key, and its getPin returns null.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PinFragmentArgs implements NavArgs {
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	@NonNull
	public static PinFragmentArgs fromBundle(@NonNull Bundle bundle) {
		PinFragmentArgs __result = new PinFragmentArgs();
		// Sets the loader used to unparcel the bundle's values before any value is read.
		bundle.setClassLoader(PinFragmentArgs.class.getClassLoader());
		// The key must be present, but its value may still be null, because getString returns null
		// for a stored null.
		if (bundle.containsKey("pin")) {
			String pin;
			pin = bundle.getString("pin");
			__result.arguments.put("pin", pin);
		} else {
			throw new IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public final String getPin() {
		return (String) arguments.get("pin");
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		PinFragmentArgs that = (PinFragmentArgs) object;
		// Key presence is compared first, so a fromBundle result holding a null pin is not equal
		// to an empty instance, even though getPin returns null for both.
		if (arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
			return false;
		}
		return getPin() != null ? getPin().equals(that.getPin()) : that.getPin() == null;
	}

	@Override
	public final int hashCode() {
		int __result = 1;
		// Only the pin feeds the hash; a null pin gives 31*1+0 = 31.
		__result = 31 * __result + (getPin() != null ? getPin().hashCode() : 0);
		return __result;
	}

	@Override
	public final String toString() {
		return "PinFragmentArgs{" +
				"pin=" + getPin() +
				"}";
	}

	public static final class Builder {
	}
}
