/*
 * Reads the required, non-null clientRequisites string argument for the email edit dialog from a
 * Bundle and holds it in argValues. Every read, including equals, hashCode and toString, goes
 * through getClientRequisites.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EmailEditDialogArgs implements NavArgs {

  /**
   * Raw map keyed by argument name; fromBundle stores the clientRequisites string here.
   */
  public final HashMap argValues = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static EmailEditDialogArgs fromBundle(@NonNull Bundle bundle) {
    EmailEditDialogArgs __result = new EmailEditDialogArgs();
    bundle.setClassLoader(EmailEditDialogArgs.class.getClassLoader());
    if (bundle.containsKey("clientRequisites")) {
      String clientRequisites = bundle.getString("clientRequisites");
      // A key present but mapped to null passes containsKey, so null has to be rejected separately
      // here.
      if (clientRequisites == null) {
        throw new IllegalArgumentException("Argument \"clientRequisites\" is marked as non-null but was passed a null value.");
      }
      __result.argValues.put("clientRequisites", clientRequisites);
    } else {
      // A missing key is an error because no default value exists.
      throw new IllegalArgumentException("Required argument \"clientRequisites\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public final String getClientRequisites() {
    // Returns null despite the NonNull mark on an instance made with the constructor, since its
    // map is empty.
    return (String) argValues.get("clientRequisites");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EmailEditDialogArgs that = (EmailEditDialogArgs) object;
    if (argValues.containsKey("clientRequisites") != that.argValues.containsKey("clientRequisites")) {
      return false;
    }
    // Compares by string content, and two nulls count as equal.
    if (getClientRequisites() != null ? !getClientRequisites().equals(that.getClientRequisites()) : that.getClientRequisites() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Adds the string's hash to 31; for "ab" that is 97*31+98 = 3105, so the result is 3136, and a
    // null string gives 31.
    result = 31 * result + (getClientRequisites() != null ? getClientRequisites().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EmailEditDialogArgs{"
        + "clientRequisites=" + getClientRequisites()
        + "}";
  }

  public static final class Builder {
  }
}
