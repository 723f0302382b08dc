/*
 * Holds the navigation arguments of the supply-box fragment in a string-keyed map. fromBundle
 * copies box_name, document_id and document_item_id as nullable strings and requires sent, and the
 * getters read the same keys back. equals and hashCode compare those four values, and equals also
 * checks whether each key is present.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplyBoxFragmentArgs implements NavArgs {
  /**
   * After fromBundle every key is present, with null standing for an absent optional string.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static SupplyBoxFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SupplyBoxFragmentArgs __result = new SupplyBoxFragmentArgs();
    // Sets the bundle's class loader to this class's loader before any value is read.
    bundle.setClassLoader(SupplyBoxFragmentArgs.class.getClassLoader());
    // Optional string: an absent key is stored as null, so the map still contains the key and
    // getBoxName returns null.
    if (bundle.containsKey("box_name")) {
      __result.arguments.put("box_name", bundle.getString("box_name"));
    } else {
      __result.arguments.put("box_name", null);
    }
    if (bundle.containsKey("document_id")) {
      __result.arguments.put("document_id", bundle.getString("document_id"));
    } else {
      __result.arguments.put("document_id", null);
    }
    if (bundle.containsKey("document_item_id")) {
      __result.arguments.put("document_item_id", bundle.getString("document_item_id"));
    } else {
      __result.arguments.put("document_item_id", null);
    }
    // sent has no default, so a bundle without it throws IllegalArgumentException; copying the
    // value is left to LoginUtils.putBooleanFromBundle.
    if (!bundle.containsKey("sent")) {
      throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
    } else {
      com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils.putBooleanFromBundle(bundle, "sent", __result.arguments, "sent");
    }
    return __result;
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
    SupplyBoxFragmentArgs that = (SupplyBoxFragmentArgs) object;
    // Each argument is compared first by whether its key is present, then by value, with null
    // equal only to null.
    if (arguments.containsKey("box_name") != that.arguments.containsKey("box_name")) {
      return false;
    }
    if (getBoxName() != null ? !getBoxName().equals(that.getBoxName()) : that.getBoxName() != null) {
      return false;
    }
    if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
      return false;
    }
    if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
      return false;
    }
    if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
      return false;
    }
    if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
      return false;
    }
    if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
      return false;
    }
    // Compares primitive booleans after unboxing both sides.
    if (getSent() != that.getSent()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses a 31-multiplier hash over the four values, with nulls as 0 and sent as 1 or 0; all
    // strings null with sent true gives 1, 31, 961, 29791, then 923522. Key presence is not
    // hashed, so equal arguments still hash equally.
    int result = 1;
    result = 31 * result + (getBoxName() != null ? getBoxName().hashCode() : 0);
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
    result = 31 * result + (getSent() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SupplyBoxFragmentArgs{"
        + "boxName=" + getBoxName()
        + ", documentId=" + getDocumentId()
        + ", documentItemId=" + getDocumentItemId()
        + ", sent=" + getSent()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getBoxName() {
    return (String) arguments.get("box_name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getDocumentId() {
    return (String) arguments.get("document_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getDocumentItemId() {
    return (String) arguments.get("document_item_id");
  }

  @SuppressWarnings("unchecked")
  public final boolean getSent() {
    // Unboxes the stored value, so a missing or null sent entry throws NullPointerException.
    return (boolean) arguments.get("sent");
  }

  public static final class Builder {
  }
}
