/*
 * Stores the dialog's navigation arguments in a map. fromBundle copies the required boolean
 * confirm out of a Bundle, and getConfirm, equals, hashCode and toString all read that one entry
 * back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BluetoothScannerConfirmDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; fromBundle only ever stores the Boolean under confirm.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static BluetoothScannerConfirmDialogArgs fromBundle(@NonNull Bundle bundle) {
    BluetoothScannerConfirmDialogArgs __result = new BluetoothScannerConfirmDialogArgs();
    bundle.setClassLoader(BluetoothScannerConfirmDialogArgs.class.getClassLoader());
    // confirm has no default value, so a bundle without it is rejected instead of falling back to
    // false.
    if (bundle.containsKey("confirm")) {
      boolean confirm;
      confirm = bundle.getBoolean("confirm");
      __result.arguments.put("confirm", confirm);
    } else {
      throw new IllegalArgumentException("Required argument \"confirm\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final boolean getConfirm() {
    return (boolean) arguments.get("confirm");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BluetoothScannerConfirmDialogArgs that = (BluetoothScannerConfirmDialogArgs) object;
    // Both sides must agree on whether confirm is present before their values are compared.
    if (arguments.containsKey("confirm") != that.arguments.containsKey("confirm")) {
      return false;
    }
    if (getConfirm() != that.getConfirm()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: confirm true gives 31*1+1 = 32, and false gives 31.
    result = 31 * result + (getConfirm() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BluetoothScannerConfirmDialogArgs{"
        + "confirm=" + getConfirm()
        + "}";
  }

  public static final class Builder {
  }
}
