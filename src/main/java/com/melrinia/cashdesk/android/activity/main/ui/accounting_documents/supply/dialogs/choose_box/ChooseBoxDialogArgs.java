/*
 * Reads the choose-box dialog's navigation Bundle into a map holding one required, non-null
 * ChooseBoxWrapper. The value comes back through a typed getter that equals, hashCode and toString
 * all use. fromBundle rejects a missing key, a null value, or a wrapper type that can't be stored
 * in a Bundle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ChooseBoxDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseBoxDialogArgs fromBundle(@NonNull Bundle bundle) {
    ChooseBoxDialogArgs __result = new ChooseBoxDialogArgs();
    // Needed so the Bundle can resolve the ChooseBoxWrapper class when it unmarshals the stored
    // object.
    bundle.setClassLoader(ChooseBoxDialogArgs.class.getClassLoader());
    if (bundle.containsKey("chooseBoxWrapper")) {
      // This runtime check throws UnsupportedOperationException when ChooseBoxWrapper implements
      // neither Parcelable nor Serializable, because a Bundle can hold only such objects.
      if (!Parcelable.class.isAssignableFrom(ChooseBoxWrapper.class) && !Serializable.class.isAssignableFrom(ChooseBoxWrapper.class)) {
        throw new UnsupportedOperationException(ChooseBoxWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns an Object, so the value is cast to ChooseBoxWrapper and would fail with
      // ClassCastException if another type sat under this key.
      ChooseBoxWrapper chooseBoxWrapper = (ChooseBoxWrapper) bundle.get("chooseBoxWrapper");
      // A key that is present but maps to null still fails, because the argument is declared
      // non-null.
      if (chooseBoxWrapper == null) {
        throw new IllegalArgumentException("Argument \"chooseBoxWrapper\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chooseBoxWrapper", chooseBoxWrapper);
    }
    else {
      throw new IllegalArgumentException("Required argument \"chooseBoxWrapper\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public final ChooseBoxWrapper getChooseBoxWrapper() {
    return (ChooseBoxWrapper) arguments.get("chooseBoxWrapper");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChooseBoxDialogArgs that = (ChooseBoxDialogArgs) object;
    if (arguments.containsKey("chooseBoxWrapper") != that.arguments.containsKey("chooseBoxWrapper")) {
      return false;
    }
    // Compares the wrappers with their own equals; two null wrappers count as equal.
    if (getChooseBoxWrapper() != null ? !getChooseBoxWrapper().equals(that.getChooseBoxWrapper()) : that.getChooseBoxWrapper() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With a null wrapper the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the wrapper's
    // hash code.
    result = 31 * result + (getChooseBoxWrapper() != null ? getChooseBoxWrapper().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ChooseBoxDialogArgs{"
        + "chooseBoxWrapper=" + getChooseBoxWrapper()
        + "}";
  }

  public static final class Builder {
  }
}
