/*
 * Holds two long navigation arguments, id and serverId, which fromBundle copies from a Bundle into
 * a raw HashMap. The getters, equals, hashCode and toString all read that map.
 */
package com.melrinia.cashdesk.android.dialog.printCopy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class PrintCopyDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PrintCopyDialogArgs fromBundle(@NonNull Bundle bundle) {
    PrintCopyDialogArgs __result = new PrintCopyDialogArgs();
    // Set first so that any parceled values in the bundle unpack with this app's class loader.
    bundle.setClassLoader(PrintCopyDialogArgs.class.getClassLoader());
    if (!bundle.containsKey("id")) {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    long id = bundle.getLong("id");
    HashMap arguments = __result.arguments;
    // A false result from LoginUtils.putAndContainsKey is treated as serverId being absent, so the
    // call throws.
    if (!LoginUtils.putAndContainsKey(id, arguments, "id", bundle, "serverId")) {
      throw new IllegalArgumentException("Required argument \"serverId\" is missing and does not have an android:defaultValue");
    }
    arguments.put("serverId", bundle.getLong("serverId"));
    return __result;
  }

  public final long getId() {
    // Unboxes the stored Long; if the key is absent, unboxing null throws a NullPointerException.
    return (long) arguments.get("id");
  }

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
    PrintCopyDialogArgs that = (PrintCopyDialogArgs) object;
    // Presence of each key is compared before its value, for id first and then serverId.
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
    // Each long is folded as value ^ (value >>> 32). For id 1 and serverId 2 this gives 31 + 1 =
    // 32, then 31 * 32 + 2 = 994.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (int)(getServerId() ^ (getServerId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "PrintCopyDialogArgs{"
        + "id=" + getId()
        + ", serverId=" + getServerId()
        + "}";
  }

  /**
   * Empty nested class with no members.
   */
  public static final class Builder {
  }
}
