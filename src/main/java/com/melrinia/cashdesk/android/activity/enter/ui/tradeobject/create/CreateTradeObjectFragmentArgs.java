/*
 * Parses the trade object creation screen's arguments from a Bundle into a raw HashMap and exposes
 * them through typed getters. fromBundle is the only code shown that fills argumentValues. The
 * getters, equals, hashCode and toString all read that map back by the same string keys, so a key
 * spelled differently in one place would read as absent.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class CreateTradeObjectFragmentArgs implements NavArgs {
  public final HashMap argumentValues = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CreateTradeObjectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateTradeObjectFragmentArgs __result = new CreateTradeObjectFragmentArgs();
    bundle.setClassLoader(CreateTradeObjectFragmentArgs.class.getClassLoader());
    // org_id is required: a missing key and a null string both end in IllegalArgumentException, so
    // a successful fromBundle always holds a non-null org id.
    if (bundle.containsKey("org_id")) {
      String orgId;
      orgId = bundle.getString("org_id");
      if (orgId == null) {
        throw new IllegalArgumentException("Argument \"org_id\" is marked as non-null but was passed a null value.");
      }
      __result.argumentValues.put("org_id", orgId);
    } else {
      throw new IllegalArgumentException("Required argument \"org_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isWizard")) {
      // When the key is present, the value is passed to LoginUtils.putBooleanFromBundle, which
      // reads and writes under the same "isWizard" key.
      LoginUtils.putBooleanFromBundle(bundle, "isWizard", __result.argumentValues, "isWizard");
    } else {
      __result.argumentValues.put("isWizard", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getOrgId() {
    return (String) argumentValues.get("org_id");
  }

  @SuppressWarnings("unchecked")
  public final boolean getIsWizard() {
    // Unboxes the stored object, so a map with no isWizard entry, or a null one, throws
    // NullPointerException instead of returning false.
    return (boolean) argumentValues.get("isWizard");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreateTradeObjectFragmentArgs that = (CreateTradeObjectFragmentArgs) object;
    if (argumentValues.containsKey("org_id") != that.argumentValues.containsKey("org_id")) {
      return false;
    }
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
      return false;
    }
    if (argumentValues.containsKey("isWizard") != that.argumentValues.containsKey("isWizard")) {
      return false;
    }
    if (getIsWizard() != that.getIsWizard()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Combines both fields with the usual 31 multiplier: for an org id hashing to h and isWizard
    // true, the result is 31 * (31 + h) + 1, that is 962 + 31h.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    result = 31 * result + (getIsWizard() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CreateTradeObjectFragmentArgs{"
        + "orgId=" + getOrgId()
        + ", isWizard=" + getIsWizard()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
  }
}
