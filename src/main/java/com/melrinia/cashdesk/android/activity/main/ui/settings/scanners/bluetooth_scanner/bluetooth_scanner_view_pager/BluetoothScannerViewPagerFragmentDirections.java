/*
 * Navigation directions out of the Bluetooth scanner view pager screen. The only action carries a
 * boolean confirm argument, stored in a map and copied into a Bundle when navigation asks for it.
 * Its action id comes from the generated R resources. Equality and hash combine confirm with that
 * id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class BluetoothScannerViewPagerFragmentDirections {
  /**
   * One navigation action to the confirm dialog, holding its argument and resource id.
   */
  public static class ActionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog implements NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog(boolean confirm) {
      // Autoboxed into the map; the constructor is the only place shown that sets it, so every
      // instance has the key.
      this.arguments.put("confirm", confirm);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Skips the key when absent, leaving an empty bundle; with this constructor it is always
      // present.
      if (arguments.containsKey("confirm")) {
        boolean confirm = (boolean) arguments.get("confirm");
        __result.putBoolean("confirm", confirm);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // Resource id that the navigation graph maps to this destination change.
      return R.id.action_bluetoothScannerViewPagerFragmentt_to_bluetoothScannerConfirmDialog;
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
      ActionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog that = (ActionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog) object;
      if (arguments.containsKey("confirm") != that.arguments.containsKey("confirm")) {
        return false;
      }
      if (getConfirm() != that.getConfirm()) {
        return false;
      }
      // Also compares action ids, so equal confirm values alone are not enough.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int __result = 1;
      // For confirm true: 31 * 1 + 1 = 32, then the next line gives 31 * 32 + actionId = 992 +
      // actionId.
      __result = 31 * __result + (getConfirm() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public final String toString() {
      return "ActionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog(actionId=" + getActionId() + "){"
          + "confirm=" + getConfirm()
          + "}";
    }
  }

  @NonNull
  public static ActionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog actionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog(boolean confirm) {
    return new ActionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog(confirm);
  }
}
