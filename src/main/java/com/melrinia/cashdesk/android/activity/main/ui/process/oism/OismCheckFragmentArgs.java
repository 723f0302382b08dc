/*
 * Turns the Bundle passed to the oism check screen into a map of named arguments with typed
 * getters. fromBundle throws IllegalArgumentException when id, revert, oism_disabled or
 * cz_disabled is missing. orderId and orderAction fall back to null and isCheckInOnlineMode to
 * true. The getters cast map values back, and equals, hashCode and toString all read through those
 * getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class OismCheckFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; each getter casts its entry back, so id must be a
   * Long, the flags Booleans, and orderId and orderAction Strings.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static OismCheckFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OismCheckFragmentArgs __result = new OismCheckFragmentArgs();
    // Set before any read so parcelable values inside the bundle can be unmarshalled with this
    // app's classes.
    bundle.setClassLoader(OismCheckFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("id")) {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    long id = bundle.getLong("id");
    // The id read above goes to LoginUtils.putAndContainsKey together with the map and the bundle,
    // and its result alone picks between copying orderId from the bundle and storing null. No line
    // in this method puts "id" into the map itself, yet getId reads it from there.
    if (LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "orderId")) {
      __result.arguments.put("orderId", bundle.getString("orderId"));
    } else {
      __result.arguments.put("orderId", null);
    }
    // getBoolean would quietly give false for a missing key, so presence is checked first to make
    // revert required; the two flags below follow the same rule.
    if (bundle.containsKey("revert")) {
      boolean revert;
      revert = bundle.getBoolean("revert");
      __result.arguments.put("revert", revert);
    } else {
      throw new IllegalArgumentException("Required argument \"revert\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("oism_disabled")) {
      boolean oismDisabled;
      oismDisabled = bundle.getBoolean("oism_disabled");
      __result.arguments.put("oism_disabled", oismDisabled);
    } else {
      throw new IllegalArgumentException("Required argument \"oism_disabled\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cz_disabled")) {
      boolean czDisabled;
      czDisabled = bundle.getBoolean("cz_disabled");
      __result.arguments.put("cz_disabled", czDisabled);
    } else {
      throw new IllegalArgumentException("Required argument \"cz_disabled\" is missing and does not have an android:defaultValue");
    }
    // Optional flag: a present value is copied by LoginUtils.putBooleanFromBundle under the same
    // key, and an absent one defaults to true.
    if (bundle.containsKey("isCheckInOnlineMode")) {
      LoginUtils.putBooleanFromBundle(bundle, "isCheckInOnlineMode", __result.arguments, "isCheckInOnlineMode");
    } else {
      __result.arguments.put("isCheckInOnlineMode", true);
    }
    if (bundle.containsKey("orderAction")) {
      __result.arguments.put("orderAction", bundle.getString("orderAction"));
    } else {
      __result.arguments.put("orderAction", null);
    }
    return __result;
  }

  public final long getId() {
    // Unboxing cast: if the map has no "id" entry this throws NullPointerException, and the
    // boolean getters behave the same way.
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderId() {
    return (String) arguments.get("orderId");
  }

  public final boolean getRevert() {
    return (boolean) arguments.get("revert");
  }

  public final boolean getOismDisabled() {
    return (boolean) arguments.get("oism_disabled");
  }

  public final boolean getCzDisabled() {
    return (boolean) arguments.get("cz_disabled");
  }

  public final boolean getCheckInOnlineMode() {
    return (boolean) arguments.get("isCheckInOnlineMode");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderAction() {
    return (String) arguments.get("orderAction");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OismCheckFragmentArgs that = (OismCheckFragmentArgs) object;
    // Each argument is compared first by key presence, then by value, in declaration order; the
    // first difference returns false.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    // Null-safe: two null orderIds match, while a null and a non-null do not.
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("revert") != that.arguments.containsKey("revert")) {
      return false;
    }
    if (getRevert() != that.getRevert()) {
      return false;
    }
    if (arguments.containsKey("oism_disabled") != that.arguments.containsKey("oism_disabled")) {
      return false;
    }
    if (getOismDisabled() != that.getOismDisabled()) {
      return false;
    }
    if (arguments.containsKey("cz_disabled") != that.arguments.containsKey("cz_disabled")) {
      return false;
    }
    if (getCzDisabled() != that.getCzDisabled()) {
      return false;
    }
    if (arguments.containsKey("isCheckInOnlineMode") != that.arguments.containsKey("isCheckInOnlineMode")) {
      return false;
    }
    if (getCheckInOnlineMode() != that.getCheckInOnlineMode()) {
      return false;
    }
    if (arguments.containsKey("orderAction") != that.arguments.containsKey("orderAction")) {
      return false;
    }
    if (getOrderAction() != null ? !getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by xoring its halves; for id 5 the high half is 0, giving
    // 5, so result becomes 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    // Each flag adds 1 when true and 0 when false before the next multiply by 31.
    result = 31 * result + (getRevert() ? 1 : 0);
    result = 31 * result + (getOismDisabled() ? 1 : 0);
    result = 31 * result + (getCzDisabled() ? 1 : 0);
    result = 31 * result + (getCheckInOnlineMode() ? 1 : 0);
    result = 31 * result + (getOrderAction() != null ? getOrderAction().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OismCheckFragmentArgs{"
        + "id=" + getId()
        + ", orderId=" + getOrderId()
        + ", revert=" + getRevert()
        + ", oismDisabled=" + getOismDisabled()
        + ", czDisabled=" + getCzDisabled()
        + ", isCheckInOnlineMode=" + getCheckInOnlineMode()
        + ", orderAction=" + getOrderAction()
        + "}";
  }

  public static final class Builder {
  }
}
