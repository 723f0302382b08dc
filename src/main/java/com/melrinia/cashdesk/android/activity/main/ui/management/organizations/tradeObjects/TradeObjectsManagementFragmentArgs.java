/*
 * Holds a single string navigation argument, org_id, in a map keyed by name; fromBundle fills it,
 * and equals, hashCode and toString all go through getOrgId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TradeObjectsManagementFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static TradeObjectsManagementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TradeObjectsManagementFragmentArgs __result = new TradeObjectsManagementFragmentArgs();
    // Setting the class loader first lets the bundle unparcel its values with this app's classes.
    bundle.setClassLoader(TradeObjectsManagementFragmentArgs.class.getClassLoader());
    // org_id is required as a key but its value may be null: a present key mapping to null is
    // stored as null, while a missing key throws IllegalArgumentException.
    if (bundle.containsKey("org_id")) {
      String orgId;
      orgId = bundle.getString("org_id");
      __result.arguments.put("org_id", orgId);
    } else {
      throw new IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  public final String getOrgId() {
    return (String) arguments.get("org_id");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TradeObjectsManagementFragmentArgs that = (TradeObjectsManagementFragmentArgs) object;
    if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
      return false;
    }
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With orgId "a" the result is 31 * 1 + 97 = 128; a null orgId gives 31.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "TradeObjectsManagementFragmentArgs{"
        + "orgId=" + getOrgId()
        + "}";
  }

  public static final class Builder {
  }
}
