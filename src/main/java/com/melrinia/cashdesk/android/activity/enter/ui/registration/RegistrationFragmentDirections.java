/*
 * Builds the navigation action from this screen to registration confirmation. The action object
 * stores a RegistrationInfo and a withPin flag in a map, getActionId names the navigation action,
 * and getArguments turns the map into the Bundle that navigation passes to the destination.
 * equals, hashCode and toString cover both arguments and the action id, so two actions are equal
 * only when all three match.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo;

import java.io.Serializable;
import java.util.HashMap;

public class RegistrationFragmentDirections {
	public static class ActionLoginFragmentToRegistrationConfirmFragment implements NavDirections {
		public final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public ActionLoginFragmentToRegistrationConfirmFragment(
				RegistrationInfo registrationInfo, boolean withPin) {
			// Both keys are always stored here, so every containsKey check in getArguments and
			// equals is true for instances built by this constructor.
			arguments.put("registrationInfo", registrationInfo);
			arguments.put("withPin", withPin);
		}

		@NonNull
		@Override
		public final Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("registrationInfo")) {
				RegistrationInfo registrationInfo = (RegistrationInfo) arguments.get("registrationInfo");
				// putParcelable is used when RegistrationInfo implements Parcelable, and also for
				// a null value; otherwise Serializable is tried, and a type that is neither throws
				// UnsupportedOperationException.
				if (Parcelable.class.isAssignableFrom(RegistrationInfo.class) || registrationInfo == null) {
					__result.putParcelable("registrationInfo", (Parcelable) Parcelable.class.cast(registrationInfo));
				} else if (Serializable.class.isAssignableFrom(RegistrationInfo.class)) {
					__result.putSerializable("registrationInfo", (Serializable) Serializable.class.cast(registrationInfo));
				} else {
					throw new UnsupportedOperationException(RegistrationInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			if (arguments.containsKey("withPin")) {
				// Unboxing never meets null here, because the constructor stores a Boolean boxed
				// from a primitive.
				boolean withPin = (Boolean) arguments.get("withPin");
				__result.putBoolean("withPin", withPin);
			}
			return __result;
		}

		@Override
		public final int getActionId() {
			return R.id.action_loginFragment_to_registrationConfirmFragment;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public final RegistrationInfo getRegistrationInfo() {
			return (RegistrationInfo) arguments.get("registrationInfo");
		}

		@SuppressWarnings("unchecked")
		public final boolean isWithPin() {
			return (Boolean) arguments.get("withPin");
		}

		@Override
		public final boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionLoginFragmentToRegistrationConfirmFragment that = (ActionLoginFragmentToRegistrationConfirmFragment) object;
			if (arguments.containsKey("registrationInfo") != that.arguments.containsKey("registrationInfo")) {
				return false;
			}
			if (getRegistrationInfo() != null ? !getRegistrationInfo().equals(that.getRegistrationInfo()) : that.getRegistrationInfo() != null) {
				return false;
			}
			if (arguments.containsKey("withPin") != that.arguments.containsKey("withPin")) {
				return false;
			}
			if (isWithPin() != that.isWithPin()) {
				return false;
			}
			// The action id is a constant for this class, so this check cannot differ between two
			// instances of it.
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			int __result = 1;
			// Example: null registrationInfo and withPin true give 31, then 31*31+1 = 962, then
			// 31*962 + actionId = 29822 + actionId.
			__result = 31 * __result + (getRegistrationInfo() != null ? getRegistrationInfo().hashCode() : 0);
			__result = 31 * __result + (isWithPin() ? 1 : 0);
			__result = 31 * __result + getActionId();
			return __result;
		}

		@Override
		public final String toString() {
			return "ActionLoginFragmentToRegistrationConfirmFragment(actionId=" + getActionId() + "){" +
					"registrationInfo=" + getRegistrationInfo() +
					", " + "withPin=" + isWithPin() +
					"}";
		}
	}
}
