/*
 * Navigation arguments for the picture fragment, stored as a single nomenclatureData entry in a
 * map. fromBundle validates the bundle and copies the value in. The getter, equals, hashCode and
 * toString all read the value back through that map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public class NomenclaturePictureFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static NomenclaturePictureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NomenclaturePictureFragmentArgs __result = new NomenclaturePictureFragmentArgs();
    // The class loader is set before get so the bundle can unmarshal the NomenclatureData value.
    bundle.setClassLoader(NomenclaturePictureFragmentArgs.class.getClassLoader());
    // The argument has no default, so a bundle without the key is rejected; a key present with a
    // null value still passes.
    if (!bundle.containsKey("nomenclatureData")) {
      throw new IllegalArgumentException("Required argument \"nomenclatureData\" is missing and does not have an android:defaultValue");
    }
    // Checks the class, not the stored value, and fails only if NomenclatureData implements
    // neither Parcelable nor Serializable.
    if (!Parcelable.class.isAssignableFrom(NomenclatureData.class) && !Serializable.class.isAssignableFrom(NomenclatureData.class)) {
      throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // Unchecked cast: a value of any other type under this key throws ClassCastException here.
    NomenclatureData nomenclatureData = (NomenclatureData) bundle.get("nomenclatureData");
    __result.arguments.put("nomenclatureData", nomenclatureData);
    return __result;
  }

  @Nullable
  public final NomenclatureData getNomenclatureData() {
    // Returns null for an instance not built by fromBundle, or when the stored value was null.
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    NomenclaturePictureFragmentArgs that = (NomenclaturePictureFragmentArgs) object;
    // Key presence is compared first, so an empty instance never equals one that holds the key,
    // even when that key maps to null.
    if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: a null value gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the data's own
    // hashCode.
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "NomenclaturePictureFragmentArgs{"
        + "nomenclatureData=" + getNomenclatureData()
        + "}";
  }

  public static final class Builder {
  }
}
