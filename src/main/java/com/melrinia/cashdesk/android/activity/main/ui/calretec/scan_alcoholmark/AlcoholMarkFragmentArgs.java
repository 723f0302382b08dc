/*
 * Holds the two string navigation arguments, data and receiptType, that the alcohol-mark screen
 * receives, and keeps them in a raw map keyed by those argument names. fromBundle is the only path
 * that fills the map, and it fills it from a Bundle. The getters, equals, hashCode and toString
 * all read back through that same map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AlcoholMarkFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AlcoholMarkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlcoholMarkFragmentArgs __result = new AlcoholMarkFragmentArgs();
    // The class loader is set before any read so that the Bundle can unparcel its contents with
    // this app's classes.
    bundle.setClassLoader(AlcoholMarkFragmentArgs.class.getClassLoader());
    // Both arguments are required and must be non-null. A missing key or a null string throws
    // IllegalArgumentException, so every object that fromBundle returns holds both keys. Data is
    // checked first, so a Bundle that lacks both keys reports "data".
    if (bundle.containsKey("data")) {
      String data;
      data = bundle.getString("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("receiptType")) {
      String receiptType;
      receiptType = bundle.getString("receiptType");
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptType", receiptType);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getData() {
    // This casts the stored map value. It returns null only for an instance made with the public
    // constructor rather than fromBundle, because fromBundle never stores null.
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getReceiptType() {
    return (String) arguments.get("receiptType");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AlcoholMarkFragmentArgs that = (AlcoholMarkFragmentArgs) object;
    // For each argument, key presence is compared before the value. An instance that lacks a key
    // equals another instance only if that one also lacks the key.
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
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
  public final int hashCode() {
    // hashCode uses only the two values. With both values null it is 31 * (31 * 1 + 0) + 0 = 961.
    // Equal objects have equal values, so they also get equal hashes.
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AlcoholMarkFragmentArgs{"
        + "data=" + getData()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  public static final class Builder {
  }
}
