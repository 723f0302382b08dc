/*
 * Reads the arguments of the edit organization screen out of a navigation Bundle into a typed
 * holder. fromBundle requires the "org_id" key and throws IllegalArgumentException when it is
 * missing, but it accepts a null value under that key. getOrgId, equals, hashCode and toString all
 * read the same raw map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditOrganizationFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditOrganizationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditOrganizationFragmentArgs __result = new EditOrganizationFragmentArgs();
    // the class loader is set before the bundle is asked for the argument
    bundle.setClassLoader(EditOrganizationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("org_id")) {
      String orgId;
      // getString returns null for a present key that holds null or a non-string value, so the org
      // id can be null even though the key is required.
      orgId = bundle.getString("org_id");
      __result.arguments.put("org_id", orgId);
    } else {
      throw new IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrgId() {
    return (String) arguments.get("org_id");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditOrganizationFragmentArgs that = (EditOrganizationFragmentArgs) object;
    if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
      return false;
    }
    // Null-aware comparison: two null ids are equal, and a null id never equals a non-null one.
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With org id "a" (hash 97) the result is 31*1+97 = 128; a null id gives 31.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EditOrganizationFragmentArgs{"
        + "orgId=" + getOrgId()
        + "}";
  }

  public static final class Builder {
  }
}
