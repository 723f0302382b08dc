/*
 * Reads the two arguments of the edit trade object screen, an organization id and a trade object
 * id, from a navigation Bundle into a raw map. fromBundle checks the keys in order with "org_id"
 * first, so a Bundle missing both reports only org_id. Each present key is stored even when its
 * value is null. The getters, equals, hashCode and toString all read that map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditTradeObjectFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditTradeObjectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditTradeObjectFragmentArgs __result = new EditTradeObjectFragmentArgs();
    // the class loader is set before the bundle is asked for the argument
    bundle.setClassLoader(EditTradeObjectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("org_id")) {
      String orgId;
      // A present key holding null or a non-string value yields null here, and that null is stored
      // as the org id.
      orgId = bundle.getString("org_id");
      __result.arguments.put("org_id", orgId);
    } else {
      throw new IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trade_object_id")) {
      String tradeObjectId;
      // As with the org id, a key holding null stores null, so getTradeObjectId can return null
      // for a required argument.
      tradeObjectId = bundle.getString("trade_object_id");
      __result.arguments.put("trade_object_id", tradeObjectId);
    } else {
      throw new IllegalArgumentException("Required argument \"trade_object_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrgId() {
    return (String) arguments.get("org_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getTradeObjectId() {
    return (String) arguments.get("trade_object_id");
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
    EditTradeObjectFragmentArgs that = (EditTradeObjectFragmentArgs) object;
    if (arguments.containsKey("org_id") != that.arguments.containsKey("org_id")) {
      return false;
    }
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
      return false;
    }
    // Presence of each key is compared before its value, which keeps an absent key distinct from a
    // key mapped to null.
    if (arguments.containsKey("trade_object_id") != that.arguments.containsKey("trade_object_id")) {
      return false;
    }
    if (getTradeObjectId() != null ? !getTradeObjectId().equals(that.getTradeObjectId()) : that.getTradeObjectId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Fields are mixed in order: org "a" (97) gives 31*1+97 = 128, then trade object "b" (98)
    // gives 31*128+98 = 4066.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EditTradeObjectFragmentArgs{"
        + "orgId=" + getOrgId()
        + ", tradeObjectId=" + getTradeObjectId()
        + "}";
  }

  public static final class Builder {
  }
}
