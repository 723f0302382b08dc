/*
 * Holds the creation dialog's navigation arguments, copied from a Bundle into a map keyed by
 * argument name. fromBundle stores documentId as a String, or null when the key is absent. It
 * requires create and throws IllegalArgumentException without it. LoginUtils.putBooleanFromBundle
 * copies that boolean into the map under the same key. The getters cast entries back, and equals,
 * hashCode and toString combine both values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class DisplacementDocumentCreationDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static DisplacementDocumentCreationDialogArgs fromBundle(@NonNull Bundle bundle) {
    DisplacementDocumentCreationDialogArgs __result = new DisplacementDocumentCreationDialogArgs();
    bundle.setClassLoader(DisplacementDocumentCreationDialogArgs.class.getClassLoader());
    if (bundle.containsKey("documentId")) {
      String documentId;
      // getString can also return null for a present key, so documentId is nullable in both
      // branches.
      documentId = bundle.getString("documentId");
      __result.arguments.put("documentId", documentId);
    } else {
      // An absent key still gets an explicit null entry, so containsKey in equals is true either
      // way.
      __result.arguments.put("documentId", null);
    }
    if (bundle.containsKey("create")) {
      // Copying is left to LoginUtils; getCreate later casts the stored value back to boolean.
      LoginUtils.putBooleanFromBundle(bundle, "create", __result.arguments, "create");
    } else {
      throw new IllegalArgumentException("Required argument \"create\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DisplacementDocumentCreationDialogArgs that = (DisplacementDocumentCreationDialogArgs) object;
    if (arguments.containsKey("documentId") != that.arguments.containsKey("documentId")) {
      return false;
    }
    // Null-safe comparison: two null ids match, while a null and a non-null id do not.
    if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
      return false;
    }
    if (arguments.containsKey("create") != that.arguments.containsKey("create")) {
      return false;
    }
    if (getCreate() != that.getCreate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    // Example: a null documentId with create true gives 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (getCreate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DisplacementDocumentCreationDialogArgs{"
        + "documentId=" + getDocumentId()
        + ", create=" + getCreate()
        + "}";
  }

  public boolean getCreate() {
    // This unboxing cast fails if create was never stored, as on an instance built with the
    // constructor.
    return (boolean) arguments.get("create");
  }

  @Nullable
  public String getDocumentId() {
    return (String) arguments.get("documentId");
  }

  public static class Builder {
  }
}
