/*
 * Navigation arguments holder that reads a required long scannerId from a Bundle into a map and
 * exposes it through a typed getter. Equality, hash and string form all derive from that single
 * value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BluetoothScannerViewPagerFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static BluetoothScannerViewPagerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BluetoothScannerViewPagerFragmentArgs __result = new BluetoothScannerViewPagerFragmentArgs();
    // Sets the class loader before reading so the bundle can unparcel any stored values.
    bundle.setClassLoader(BluetoothScannerViewPagerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scannerId")) {
      long scannerId;
      // getLong returns 0 if the stored value is not a long.
      scannerId = bundle.getLong("scannerId");
      __result.arguments.put("scannerId", scannerId);
    } else {
      // A bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"scannerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getScannerId() {
    // Unboxing needs the key to be present; an instance from fromBundle always has it.
    return (long) arguments.get("scannerId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final int hashCode() {
    int __result = 1;
    // Standard long hash folding: for scannerId 5 the high word is 0, so 5 ^ 0 = 5 and the result
    // is 31 * 1 + 5 = 36.
    __result = 31 * __result + (int)(getScannerId() ^ (getScannerId() >>> 32));
    return __result;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BluetoothScannerViewPagerFragmentArgs that = (BluetoothScannerViewPagerFragmentArgs) object;
    // Instances whose maps differ in holding the key are unequal before any value is compared.
    if (arguments.containsKey("scannerId") != that.arguments.containsKey("scannerId")) {
      return false;
    }
    if (getScannerId() != that.getScannerId()) {
      return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    return "BluetoothScannerViewPagerFragmentArgs{"
        + "scannerId=" + getScannerId()
        + "}";
  }

  public static final class Builder {
  }
}
