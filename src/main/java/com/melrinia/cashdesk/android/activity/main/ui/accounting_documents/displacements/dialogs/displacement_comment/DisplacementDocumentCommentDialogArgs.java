/*
 * Holds the comment dialog's navigation arguments, copied from a Bundle into a map keyed by
 * argument name. fromBundle needs a long under "document_id" and throws IllegalArgumentException
 * if it is missing. getDocumentId unboxes that value, and equals, hashCode and toString all work
 * from this single id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DisplacementDocumentCommentDialogArgs implements NavArgs {
  /**
   * An instance made with the constructor starts with an empty map, so getDocumentId on it fails
   * when unboxing the missing entry.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static DisplacementDocumentCommentDialogArgs fromBundle(@NonNull Bundle bundle) {
    DisplacementDocumentCommentDialogArgs __result = new DisplacementDocumentCommentDialogArgs();
    // Sets the class loader before any read, so the bundle can unmarshal values with this app's
    // classes.
    bundle.setClassLoader(DisplacementDocumentCommentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("document_id")) {
      long documentId = bundle.getLong("document_id");
      __result.arguments.put("document_id", documentId);
    } else {
      throw new IllegalArgumentException("Required argument \"document_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getDocumentId() {
    return (long) arguments.get("document_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DisplacementDocumentCommentDialogArgs that = (DisplacementDocumentCommentDialogArgs) object;
    // Key presence is compared before the values; after fromBundle the key is always present.
    if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
      return false;
    }
    if (getDocumentId() != that.getDocumentId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 1 gives
    // 31 * 1 + 1 = 32.
    result = 31 * result + (int)(getDocumentId() ^ (getDocumentId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DisplacementDocumentCommentDialogArgs{"
        + "documentId=" + getDocumentId()
        + "}";
  }

  public static class Builder {
  }
}
