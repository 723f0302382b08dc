/*
 * Reads the search dialog's navigation arguments from a Bundle into a map keyed by argument name
 * and exposes the keyWord value. equals, hashCode and toString all work through getKeyWord.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReceiptsSearchDialogArgs implements NavArgs {
  /**
   * Raw map from argument name to value; fromBundle fills it and getKeyWord reads it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReceiptsSearchDialogArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptsSearchDialogArgs __result = new ReceiptsSearchDialogArgs();
    // Set before any value is read, so the bundle unparcels its contents with this app's class
    // loader.
    bundle.setClassLoader(ReceiptsSearchDialogArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException. A key mapped to null, or to a value that is
    // not a String, still counts as present and gives a null keyWord.
    if (bundle.containsKey("keyWord")) {
      String keyWord;
      keyWord = bundle.getString("keyWord");
      __result.arguments.put("keyWord", keyWord);
    } else {
      throw new IllegalArgumentException("Required argument \"keyWord\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getKeyWord() {
    return (String) arguments.get("keyWord");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptsSearchDialogArgs that = (ReceiptsSearchDialogArgs) object;
    if (arguments.containsKey("keyWord") != that.arguments.containsKey("keyWord")) {
      return false;
    }
    // Two null keywords count as equal; otherwise String.equals decides.
    if (getKeyWord() != null ? !getKeyWord().equals(that.getKeyWord()) : that.getKeyWord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: keyWord "abc" gives 31 * 1 + 96354 = 96385, and a null keyWord gives 31.
    result = 31 * result + (getKeyWord() != null ? getKeyWord().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReceiptsSearchDialogArgs{"
        + "keyWord=" + getKeyWord()
        + "}";
  }

  /**
   * Declares no members, so it offers no way to set keyWord; fromBundle is the only shown way to
   * fill the map.
   */
  public static final class Builder {
  }
}
