/*
 * Reads the good info screen's arguments from a navigation Bundle into a map and exposes the
 * single nomenclatureData value. fromBundle is the only code here that fills the map. equals
 * compares key presence and then value, and hashCode and toString read through
 * getNomenclatureData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public class GoodInfoFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static GoodInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GoodInfoFragmentArgs __result = new GoodInfoFragmentArgs();
    // Setting the class loader first lets the bundle unmarshal NomenclatureData, an app class,
    // before the get call below reads it.
    bundle.setClassLoader(GoodInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nomenclatureData")) {
      // The test is on the class, not the value, so a type that is neither Parcelable nor
      // Serializable fails with UnsupportedOperationException even when the stored value is null.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.arguments.put("nomenclatureData", (NomenclatureData) bundle.get("nomenclatureData"));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key still stores null, so after fromBundle the key is present and
      // getNomenclatureData returns null.
      __result.arguments.put("nomenclatureData", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GoodInfoFragmentArgs that = (GoodInfoFragmentArgs) object;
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
    // With null data the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "GoodInfoFragmentArgs{"
        + "nomenclatureData=" + getNomenclatureData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }
  }
}
