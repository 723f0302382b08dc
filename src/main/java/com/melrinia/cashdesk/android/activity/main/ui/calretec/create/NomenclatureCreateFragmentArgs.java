/*
 * Holds the two navigation arguments for NomenclatureCreateFragment, a nullable NomenclatureData
 * and a grouped flag, in a map filled by fromBundle. Missing keys get defaults, so after
 * fromBundle both keys are always present. The getters, equals, hashCode and toString all read
 * from that map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public class NomenclatureCreateFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();
    @NonNull
    @SuppressWarnings("unchecked")
    public static NomenclatureCreateFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NomenclatureCreateFragmentArgs __result = new NomenclatureCreateFragmentArgs();
        // Sets the class loader so that the bundle can unmarshal the app's NomenclatureData type.
        bundle.setClassLoader(NomenclatureCreateFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("nomenclatureData")) {
            NomenclatureData nomenclatureData;
            // The type check runs whenever the key is present. If NomenclatureData is neither
            // Parcelable nor Serializable, this throws even when the stored value is null.
            if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                nomenclatureData = (NomenclatureData) bundle.get("nomenclatureData");
            } else {
                throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("nomenclatureData", nomenclatureData);
        } else {
            __result.values.put("nomenclatureData", null);
        }
        if (bundle.containsKey("grouped")) {
            boolean grouped;
            grouped = bundle.getBoolean("grouped");
            __result.values.put("grouped", grouped);
        } else {
            // An absent flag defaults to false, so for args built by fromBundle, the unboxing in
            // getGrouped never meets null.
            __result.values.put("grouped", false);
        }
        return __result;
    }
    @Nullable
    @SuppressWarnings("unchecked")
    public NomenclatureData getNomenclatureData() {
        return (NomenclatureData) values.get("nomenclatureData");
    }
    @SuppressWarnings("unchecked")
    public boolean getGrouped() {
        return (boolean) values.get("grouped");
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
                return true;
            }
        if (object == null || getClass() != object.getClass()) {
                return false;
            }
        NomenclatureCreateFragmentArgs that = (NomenclatureCreateFragmentArgs) object;
        // Two args are equal only if each key is present in both or absent in both, and their
        // values match.
        if (values.containsKey("nomenclatureData") != that.values.containsKey("nomenclatureData")) {
            return false;
        }
        if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
            return false;
        }
        if (values.containsKey("grouped") != that.values.containsKey("grouped")) {
            return false;
        }
        if (getGrouped() != that.getGrouped()) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 1;
        // Example: with no data and grouped true, the first step gives 31*1+0 = 31, and the next
        // gives 31*31+1 = 962.
        result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
        result = 31 * result + (getGrouped() ? 1 : 0);
        return result;
    }
    @Override
    public String toString() {
        return "NomenclatureCreateFragmentArgs{"
            + "nomenclatureData=" + getNomenclatureData()
            + ", grouped=" + getGrouped()
        + "}";
    }
    public static final class Builder {
        private final HashMap values = new HashMap();
        public Builder() {
        }
    }
}
