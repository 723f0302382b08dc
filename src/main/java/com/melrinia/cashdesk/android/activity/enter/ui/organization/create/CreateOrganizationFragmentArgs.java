/*
 * Reads the optional isWizard flag from a navigation Bundle into a typed holder, defaulting to
 * false when the key is absent. Instances get value equality and a readable string form through
 * the shared arguments map.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class CreateOrganizationFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CreateOrganizationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateOrganizationFragmentArgs __result = new CreateOrganizationFragmentArgs();
    // Sets the class loader before reading, so bundled values unparcel against the app's classes.
    bundle.setClassLoader(CreateOrganizationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isWizard")) {
      // Reading a present key is delegated to LoginUtils.putBooleanFromBundle, which is passed the
      // bundle, the bundle key, the target map and the map key.
      LoginUtils.putBooleanFromBundle(bundle, "isWizard", __result.arguments, "isWizard");
    } else {
      __result.arguments.put("isWizard", false);
    }
    return __result;
  }

  public final boolean isWizard() {
    return (boolean) arguments.get("isWizard");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreateOrganizationFragmentArgs that = (CreateOrganizationFragmentArgs) object;
    if (arguments.containsKey("isWizard") != that.arguments.containsKey("isWizard")) {
      return false;
    }
    if (isWizard() != that.isWizard()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // true hashes to 31 * 1 + 1 = 32, and false hashes to 31.
    result = 31 * result + (isWizard() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CreateOrganizationFragmentArgs{"
        + "isWizard=" + isWizard()
        + "}";
  }

  public static final class Builder {
    public Builder() {
      new HashMap();
    }
  }
}
