/*
 * Turns a Bundle into the receipt send screen's two long arguments, id and serverId, held in a map
 * and exposed through getters, equality, hashing and text. fromBundle is the only method here that
 * fills the map, and it rejects a bundle that lacks either key with IllegalArgumentException.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class ReceiptSendFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the getters unbox its values as long, so a key absent from
   * the map makes them throw NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReceiptSendFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptSendFragmentArgs __result = new ReceiptSendFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(ReceiptSendFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("id")) {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    // The helper receives the id value, the map, the key "id", the bundle and the key "serverId";
    // true lets serverId be copied into the map, false rejects the bundle.
    if (LoginUtils.putAndContainsKey(bundle.getLong("id"), __result.arguments, "id", bundle, "serverId")) {
      __result.arguments.put("serverId", bundle.getLong("serverId"));
    } else {
      throw new IllegalArgumentException("Required argument \"serverId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

    @SuppressWarnings("unchecked")
    public final long getId() {
    return (long) arguments.get("id");
  }

    @SuppressWarnings("unchecked")
    public final long getServerId() {
    return (long) arguments.get("serverId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptSendFragmentArgs that = (ReceiptSendFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("serverId") != that.arguments.containsKey("serverId")) {
      return false;
    }
    if (getServerId() != that.getServerId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Each long is folded into an int by XOR of its high and low halves; for id 1 and serverId 2
    // the result is 31*(31*1+1)+2 = 994.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (int)(getServerId() ^ (getServerId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // For example, this gives ReceiptSendFragmentArgs{id=1, serverId=2}.
    return "ReceiptSendFragmentArgs{"
        + "id=" + getId()
        + ", serverId=" + getServerId()
        + "}";
  }

  public static final class Builder {
  }
}
