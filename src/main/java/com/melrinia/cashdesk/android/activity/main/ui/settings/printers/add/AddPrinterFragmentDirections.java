/*
 * Describes the navigation from the add-printer screen to the device scan screen. The action
 * carries a nullable fieldKey string in a map and copies it into the Bundle handed to the
 * navigation library; equality and hashing treat two null keys as equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class AddPrinterFragmentDirections {
  public static class ActionAddPrinterFragmentToAddDeviceScanFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionAddPrinterFragmentToAddDeviceScanFragment(@Nullable String fieldKey) {
      // A null fieldKey is still stored as a real entry, so containsKey stays true and
      // getArguments writes null into the Bundle under that key.
      this.arguments.put("fieldKey", fieldKey);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fieldKey")) {
        String fieldKey = (String) arguments.get("fieldKey");
        __result.putString("fieldKey", fieldKey);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The action id comes from the app's R resources and is compared and hashed alongside the
      // key.
      return R.id.action_addPrinterFragment_to_addDeviceScanFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getFieldKey() {
      return (String) arguments.get("fieldKey");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddPrinterFragmentToAddDeviceScanFragment that = (ActionAddPrinterFragmentToAddDeviceScanFragment) object;
      if (arguments.containsKey("fieldKey") != that.arguments.containsKey("fieldKey")) {
        return false;
      }
      // Null-safe comparison: two null keys match, while a null and a non-null key never do.
      if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      // A null key contributes 0, so fieldKey null gives 31*1+0 = 31 before the action id is
      // folded in.
      result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionAddPrinterFragmentToAddDeviceScanFragment(actionId=" + getActionId() + "){"
          + "fieldKey=" + getFieldKey()
          + "}";
    }
  }
}
