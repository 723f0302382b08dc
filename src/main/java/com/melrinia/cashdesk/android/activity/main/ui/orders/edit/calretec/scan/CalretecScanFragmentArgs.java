/*
 * Reads the three navigation arguments of the Calretec scan screen from a Bundle into a map and
 * exposes them through typed getters. fromBundle is the only method here that fills the map. It
 * requires calretecData, tradeObjectId and organizationId, checked in that order, and each must be
 * present and non-null; it throws IllegalArgumentException at the first one that fails. equals,
 * hashCode and toString all read through the getters, so they reflect whatever the map holds at
 * the time.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class CalretecScanFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, so values of different types share one map. It is public and
   * mutable, so each getter returns whatever is stored under its key, or null if the key is
   * absent.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CalretecScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CalretecScanFragmentArgs __result = new CalretecScanFragmentArgs();
    // The class loader must be set before any get so that a parcelled CalretecDataWrapper can be
    // rebuilt with the app's classes; without it, unparcelling can fail to find the class.
    bundle.setClassLoader(CalretecScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("calretecData")) {
      // This check depends only on the class, not on the bundle. It throws
      // UnsupportedOperationException only if CalretecDataWrapper implements neither
      // interface.
      if (!Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) && !Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CalretecDataWrapper calretecData;
      // bundle.get returns the stored object as it is, and the cast throws ClassCastException if
      // the key holds some other type.
      calretecData = (CalretecDataWrapper) bundle.get("calretecData");
      if (calretecData == null) {
        throw new IllegalArgumentException("Argument \"calretecData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calretecData", calretecData);
    } else {
      throw new IllegalArgumentException("Required argument \"calretecData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tradeObjectId")) {
      String tradeObjectId;
      // getString returns null both for a null value and for a value that is not a String, so a
      // wrongly typed value is reported here as a null value.
      tradeObjectId = bundle.getString("tradeObjectId");
      if (tradeObjectId == null) {
        throw new IllegalArgumentException("Argument \"tradeObjectId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tradeObjectId", tradeObjectId);
    } else {
      throw new IllegalArgumentException("Required argument \"tradeObjectId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("organizationId")) {
      String organizationId;
      organizationId = bundle.getString("organizationId");
      if (organizationId == null) {
        throw new IllegalArgumentException("Argument \"organizationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("organizationId", organizationId);
    } else {
      throw new IllegalArgumentException("Required argument \"organizationId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final CalretecDataWrapper getCalretecData() {
    return (CalretecDataWrapper) arguments.get("calretecData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getTradeObjectId() {
    return (String) arguments.get("tradeObjectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getOrganizationId() {
    return (String) arguments.get("organizationId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CalretecScanFragmentArgs that = (CalretecScanFragmentArgs) object;
    // Key presence is compared before the values, so a missing key and a key mapped to null make
    // two objects unequal.
    if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
      return false;
    }
    if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
      return false;
    }
    if (arguments.containsKey("tradeObjectId") != that.arguments.containsKey("tradeObjectId")) {
      return false;
    }
    if (getTradeObjectId() != null ? !getTradeObjectId().equals(that.getTradeObjectId()) : that.getTradeObjectId() != null) {
      return false;
    }
    if (arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
      return false;
    }
    if (getOrganizationId() != null ? !getOrganizationId().equals(that.getOrganizationId()) : that.getOrganizationId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Worked example: if all three getters return null, result is 31 * (31 * (31 * 1 + 0) + 0) + 0
    // = 29791.
    result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
    result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
    result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CalretecScanFragmentArgs{"
        + "calretecData=" + getCalretecData()
        + ", tradeObjectId=" + getTradeObjectId()
        + ", organizationId=" + getOrganizationId()
        + "}";
  }

  public static final class Builder {
  }
}
