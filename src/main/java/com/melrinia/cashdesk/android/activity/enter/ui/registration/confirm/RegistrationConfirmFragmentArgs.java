/*
 * Reads and holds the navigation arguments of the registration confirm screen. fromBundle checks
 * the bundle and copies registrationInfo and withPin into a map, and the getters, equals, hashCode
 * and toString all read that map.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo;

import java.io.Serializable;
import java.util.HashMap;

public class RegistrationConfirmFragmentArgs implements NavArgs {
   /**
    * Keyed by argument name; the values are a RegistrationInfo and a Boolean.
    */
   public final HashMap arguments = new HashMap();

   @NonNull
   public static RegistrationConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
      RegistrationConfirmFragmentArgs __result = new RegistrationConfirmFragmentArgs();
      // Sets the class loader so the stored RegistrationInfo can be unpacked from the bundle.
      bundle.setClassLoader(RegistrationConfirmFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("registrationInfo")) {
         throw new IllegalArgumentException("Required argument \"registrationInfo\" is missing and does not have an android:defaultValue");
      } else {
         RegistrationInfo registrationInfo;
         // Rejects types that a bundle cannot hold, throwing UnsupportedOperationException before
         // any value is read.
         if (!Parcelable.class.isAssignableFrom(RegistrationInfo.class) && !Serializable.class.isAssignableFrom(RegistrationInfo.class)) {
            throw new UnsupportedOperationException(RegistrationInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         } else {
            registrationInfo = (RegistrationInfo)bundle.get("registrationInfo");
            // A present key with a null value is rejected like a missing one, with
            // IllegalArgumentException.
            if (registrationInfo == null) {
               throw new IllegalArgumentException("Argument \"registrationInfo\" is marked as non-null but was passed a null value.");
            } else {
               __result.arguments.put("registrationInfo", registrationInfo);
               if (!bundle.containsKey("withPin")) {
                  throw new IllegalArgumentException("Required argument \"withPin\" is missing and does not have an android:defaultValue");
               } else {
                  // Copying withPin is delegated to LoginUtils.putBooleanFromBundle, with the same
                  // key on both sides.
                  LoginUtils.putBooleanFromBundle(bundle, "withPin", __result.arguments, "withPin");
                  return __result;
               }
            }
         }
      }
   }

   @NonNull
   public final RegistrationInfo getRegistrationInfo() {
      return (RegistrationInfo)this.arguments.get("registrationInfo");
   }

   public final boolean getWithPin() {
      // Unboxes the stored Boolean, so the map must hold withPin, as fromBundle ensures.
      return (Boolean)this.arguments.get("withPin");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         RegistrationConfirmFragmentArgs that = (RegistrationConfirmFragmentArgs)object;
         // Two instances are equal only when each key is present in both or in neither and the
         // values match.
         if (this.arguments.containsKey("registrationInfo") != that.arguments.containsKey("registrationInfo")) {
            return false;
         } else if (this.getRegistrationInfo() != null) {
            if (!this.getRegistrationInfo().equals(that.getRegistrationInfo())) {
               return false;
            }
         } else if (that.getRegistrationInfo() != null) {
            return false;
         }

         if (this.arguments.containsKey("withPin") != that.arguments.containsKey("withPin")) {
            return false;
         } else {
            return this.getWithPin() == that.getWithPin();
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int result = 1;
      // Example: a registrationInfo hash of 5 and withPin true give 31 * (31 * 1 + 5) + 1 = 1117.
      result = 31 * result + (this.getRegistrationInfo() != null ? this.getRegistrationInfo().hashCode() : 0);
      result = 31 * result + (this.getWithPin() ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "RegistrationConfirmFragmentArgs{registrationInfo=" + this.getRegistrationInfo() + ", withPin=" + this.getWithPin() + "}";
   }

   public static final class Builder {
   }
}
