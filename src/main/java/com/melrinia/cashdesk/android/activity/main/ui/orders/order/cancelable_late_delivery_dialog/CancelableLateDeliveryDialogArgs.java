/*
 * Typed navigation arguments for the cancelable late delivery dialog, kept in a single untyped
 * map. fromBundle checks the three required keys and fills the map. The getters cast values back
 * out, and equals, hashCode and toString are built on those getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class CancelableLateDeliveryDialogArgs implements NavArgs {
  /**
   * The keys are id, externalId and status, and fromBundle is the method in this class that writes
   * them.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CancelableLateDeliveryDialogArgs fromBundle(@NonNull Bundle bundle) {
    CancelableLateDeliveryDialogArgs __result = new CancelableLateDeliveryDialogArgs();
    // Sets the class loader before any read so that values in the bundle unpack with this app's
    // classes.
    bundle.setClassLoader(CancelableLateDeliveryDialogArgs.class.getClassLoader());
    if (!bundle.containsKey("id")) {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    long id = bundle.getLong("id");
    // A false result from LoginUtils.putAndContainsKey is reported as a missing externalId before
    // that value is read.
    if (!LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "externalId")) {
      throw new IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue");
    }
    String externalId;
    externalId = bundle.getString("externalId");
    // getString gives null both for a key mapped to null and for an absent key, and either case is
    // rejected here.
    if (externalId == null) {
      throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("externalId", externalId);
    // Presence is tested before the value, so a missing status and a null status produce different
    // messages.
    if (bundle.containsKey("status")) {
      String status;
      status = bundle.getString("status");
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getId() {
    // Unboxes the stored Long, so a value must be present under id.
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getExternalId() {
    return (String) arguments.get("externalId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getStatus() {
    return (String) arguments.get("status");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CancelableLateDeliveryDialogArgs that = (CancelableLateDeliveryDialogArgs) object;
    // Key presence is compared before each value, so two instances differ when one has a key the
    // other lacks.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
      return false;
    }
    if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
      return false;
    }
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For id 4294967297 both
    // halves are 1, the term is 0, and result stays 31.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CancelableLateDeliveryDialogArgs{"
        + "id=" + getId()
        + ", externalId=" + getExternalId()
        + ", status=" + getStatus()
        + "}";
  }

  public static final class Builder {
  }
}
