/*
 * Turns the dialog's navigation Bundle into a string-keyed map holding one required long,
 * document_item_id. A typed getter reads it back, and equals, hashCode and toString all go through
 * that getter, so instances are meant to be built with fromBundle, which fills the map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddItemsMethodDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddItemsMethodDialogArgs fromBundle(@NonNull Bundle bundle) {
    AddItemsMethodDialogArgs __result = new AddItemsMethodDialogArgs();
    // Makes the Bundle unmarshal its values with this app's class loader before any key is read.
    bundle.setClassLoader(AddItemsMethodDialogArgs.class.getClassLoader());
    if (bundle.containsKey("document_item_id")) {
      long documentItemId = bundle.getLong("document_item_id");
      __result.arguments.put("document_item_id", documentItemId);
    }
    else {
      // A missing key fails at once instead of yielding a value, because the argument declares no
      // default.
      throw new IllegalArgumentException("Required argument \"document_item_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final long getDocumentItemId() {
    // Unboxes the stored Long, so on an instance whose map lacks the key this throws
    // NullPointerException.
    return (long) arguments.get("document_item_id");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddItemsMethodDialogArgs that = (AddItemsMethodDialogArgs) object;
    if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
      return false;
    }
    if (getDocumentItemId() != that.getDocumentItemId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int as Long.hashCode does, then applies the 31 multiplier: for
    // id 5 the result is 31 + 5 = 36.
    result = 31 * result + (int)(getDocumentItemId() ^ (getDocumentItemId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "AddItemsMethodDialogArgs{"
        + "documentItemId=" + getDocumentItemId()
        + "}";
  }

  public static final class Builder {
  }
}
