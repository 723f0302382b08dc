/*
 * Reads the five required navigation arguments of the nomenclature calculation screen from a
 * Bundle into a map and exposes them through typed getters. fromBundle is the only code shown that
 * fills the map, and it throws IllegalArgumentException for any missing key or null value, so an
 * instance it returns holds all five entries. equals, hashCode and toString read the values back
 * through the same getters, so all three agree on what an argument set contains.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class NomenclatureCalculateFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and holding a boxed Long for nomenclatureId, a String for name, two
   * BigDecimals and a ReceiptType; entries put here directly get none of the checks that
   * fromBundle applies.
   */
  @SuppressWarnings("unchecked")
  public final HashMap argumentValues = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static NomenclatureCalculateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NomenclatureCalculateFragmentArgs __result = new NomenclatureCalculateFragmentArgs();
    // The bundle must know the app's class loader before it rebuilds app classes such as
    // ReceiptType from a parcel; without it, reading those values could fail to find the class.
    bundle.setClassLoader(NomenclatureCalculateFragmentArgs.class.getClassLoader());
    // containsKey is checked first because getLong returns 0 for an absent key, which would
    // otherwise pass silently as a real id.
    if (bundle.containsKey("nomenclatureId")) {
      long nomenclatureId;
      nomenclatureId = bundle.getLong("nomenclatureId");
      __result.argumentValues.put("nomenclatureId", nomenclatureId);
    } else {
      throw new IllegalArgumentException("Required argument \"nomenclatureId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      // A key can be present with a null value, and that case is rejected separately from a
      // missing key.
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.argumentValues.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("factor")) {
      // BigDecimal implements Serializable, so this test is true and the else branch is not taken
      // for factor or minimumValue.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || Serializable.class.isAssignableFrom(BigDecimal.class)) {
        // bundle.get returns the stored object as is; a value of some other type makes this cast
        // throw ClassCastException.
        BigDecimal factor = (BigDecimal) bundle.get("factor");
        if (factor == null) {
          throw new IllegalArgumentException("Argument \"factor\" is marked as non-null but was passed a null value.");
        }
        __result.argumentValues.put("factor", factor);
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"factor\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("minimumValue")) {
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || Serializable.class.isAssignableFrom(BigDecimal.class)) {
        BigDecimal minimumValue = (BigDecimal) bundle.get("minimumValue");
        if (minimumValue == null) {
          throw new IllegalArgumentException("Argument \"minimumValue\" is marked as non-null but was passed a null value.");
        }
        __result.argumentValues.put("minimumValue", minimumValue);
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"minimumValue\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiptType")) {
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
        ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
        if (receiptType == null) {
          throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        __result.argumentValues.put("receiptType", receiptType);
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getNomenclatureId() {
    // Unboxes the stored Long; if the entry is absent, the unboxing throws NullPointerException
    // rather than returning 0.
    return (long) argumentValues.get("nomenclatureId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getName() {
    return (String) argumentValues.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final BigDecimal getFactor() {
    return (BigDecimal) argumentValues.get("factor");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final BigDecimal getMinimumValue() {
    return (BigDecimal) argumentValues.get("minimumValue");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    return (ReceiptType) argumentValues.get("receiptType");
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
    NomenclatureCalculateFragmentArgs that = (NomenclatureCalculateFragmentArgs) object;
    // Each argument is compared in two steps, first whether both maps hold its key and then its
    // value, so a set lacking a key never equals one that has it.
    if (argumentValues.containsKey("nomenclatureId") != that.argumentValues.containsKey("nomenclatureId")) {
      return false;
    }
    if (getNomenclatureId() != that.getNomenclatureId()) {
      return false;
    }
    if (argumentValues.containsKey("name") != that.argumentValues.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (argumentValues.containsKey("factor") != that.argumentValues.containsKey("factor")) {
      return false;
    }
    // BigDecimal.equals also compares scale, so a factor of 1.0 and one of 1.00 make two argument
    // sets unequal although compareTo finds the numbers equal.
    if (getFactor() != null ? !getFactor().equals(that.getFactor()) : that.getFactor() != null) {
      return false;
    }
    if (argumentValues.containsKey("minimumValue") != that.argumentValues.containsKey("minimumValue")) {
      return false;
    }
    if (getMinimumValue() != null ? !getMinimumValue().equals(that.getMinimumValue()) : that.getMinimumValue() != null) {
      return false;
    }
    if (argumentValues.containsKey("receiptType") != that.argumentValues.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode does;
    // for id 5 this adds 5, giving 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getNomenclatureId() ^ (getNomenclatureId() >>> 32));
    // Absent values add 0, and each value's own hashCode is used, which matches the equals checks
    // below, so equal argument sets always hash alike.
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
    result = 31 * result + (getMinimumValue() != null ? getMinimumValue().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Built from the getters, so on an instance without nomenclatureId this throws when unboxing
    // instead of printing null.
    return "NomenclatureCalculateFragmentArgs{"
        + "nomenclatureId=" + getNomenclatureId()
        + ", name=" + getName()
        + ", factor=" + getFactor()
        + ", minimumValue=" + getMinimumValue()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  public static final class Builder {
  }
}
