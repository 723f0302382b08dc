/*
 * Reads the add-customer-info screen's arguments out of a navigation Bundle into a string-keyed
 * map and exposes them through typed getters. fromBundle is the only code shown that fills the
 * map. It checks receiptId, ffdVersion and receiptType in that order and throws on the first one
 * that is missing or invalid. equals, hashCode and toString all read through the getters, so they
 * see the same values that fromBundle stored.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class AddCustomerInfoFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the getters cast its values back to long, String and
   * ReceiptType.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddCustomerInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddCustomerInfoFragmentArgs __result = new AddCustomerInfoFragmentArgs();
    // Setting the class loader first lets bundle.get below unparcel or deserialize a ReceiptType
    // from app code rather than resolving it with the framework loader.
    bundle.setClassLoader(AddCustomerInfoFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("receiptId")) {
      throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
    }
    long receiptId;
    // getLong returns 0 when the key holds a value of another type, so the check above proves only
    // that the key is present, not its type.
    receiptId = bundle.getLong("receiptId");
    // Stores receiptId and checks that ffdVersion is present
    if (!LoginUtils.putAndContainsKey(receiptId, __result.arguments, "receiptId", bundle, "ffdVersion")) {
      throw new IllegalArgumentException("Required argument \"ffdVersion\" is missing and does not have an android:defaultValue");
    }
    @Nullable String ffdVersion;
    // ffdVersion may be null: the key has to be present, but a null value is stored as it is.
    ffdVersion = bundle.getString("ffdVersion");
    __result.arguments.put("ffdVersion", ffdVersion);
    if (bundle.containsKey("receiptType")) {
      ReceiptType receiptType;
      // This test depends only on the ReceiptType class, so every call takes the same branch; the
      // exception path runs only if that type is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
        receiptType = (ReceiptType) bundle.get("receiptType");
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike ffdVersion, a receiptType key that is present but holds null is rejected.
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptType", receiptType);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  public String getFfdVersion() {
    return (String) arguments.get("ffdVersion");
  }

  public long getReceiptId() {
    // The cast unboxes the stored value, so this getter needs a non-null receiptId entry in the
    // map.
    return (long) arguments.get("receiptId");
  }

  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Because getClass is compared instead of using instanceof, a subclass instance never equals
    // an instance of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddCustomerInfoFragmentArgs that = (AddCustomerInfoFragmentArgs) object;
    // Each argument is compared first by whether its key is present, then by value; the
    // object-valued arguments use null-safe equals.
    if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
      return false;
    }
    if (getReceiptId() != that.getReceiptId()) {
      return false;
    }
    if (arguments.containsKey("ffdVersion") != that.arguments.containsKey("ffdVersion")) {
      return false;
    }
    if (getFfdVersion() != null ? !getFfdVersion().equals(that.getFfdVersion()) : that.getFfdVersion() != null) {
      return false;
    }
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
        return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves: receiptId 4294967296
    // gives 4294967297, which casts to 1, so result becomes 31 * 1 + 1 = 32.
    result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
    result = 31 * result + (getFfdVersion() != null ? getFfdVersion().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddCustomerInfoFragmentArgs{"
        + "receiptId=" + getReceiptId()
        + ", ffdVersion=" + getFfdVersion()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  public static final class Builder {
  }
}
