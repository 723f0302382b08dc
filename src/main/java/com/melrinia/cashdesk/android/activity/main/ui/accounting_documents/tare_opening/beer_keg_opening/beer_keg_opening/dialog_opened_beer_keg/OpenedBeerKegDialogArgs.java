/*
 * Reads the dialog's navigation argument from a Bundle into a map, rejecting a missing or null
 * kegForOpening string with IllegalArgumentException. It exposes the value through a getter that
 * equals, hashCode and toString all use.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OpenedBeerKegDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static OpenedBeerKegDialogArgs fromBundle(@NonNull Bundle bundle) {
    OpenedBeerKegDialogArgs __result = new OpenedBeerKegDialogArgs();
    // Setting the class loader first lets the bundle unparcel its contents with this app's
    // classes.
    bundle.setClassLoader(OpenedBeerKegDialogArgs.class.getClassLoader());
    if (!bundle.containsKey("kegForOpening")) {
      throw new IllegalArgumentException("Required argument \"kegForOpening\" is missing and does not have an android:defaultValue");
    }
    String kegForOpening;
    kegForOpening = bundle.getString("kegForOpening");
    // A key that is present but maps to null, or to a value that is not a String, comes back null
    // from getString and is rejected here.
    if (kegForOpening == null) {
      throw new IllegalArgumentException("Argument \"kegForOpening\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("kegForOpening", kegForOpening);
    return __result;
  }

  @NonNull
  public final String getKegForOpening() {
    return (String) arguments.get("kegForOpening");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenedBeerKegDialogArgs that = (OpenedBeerKegDialogArgs) object;
    // Key presence is compared first, so an instance built by the default constructor, which holds
    // no key, never equals one read from a bundle.
    if (arguments.containsKey("kegForOpening") != that.arguments.containsKey("kegForOpening")) {
      return false;
    }
    if (getKegForOpening() != null ? !getKegForOpening().equals(that.getKegForOpening()) : that.getKegForOpening() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31; with no stored value the result is 31, otherwise 31 plus
    // the string's hash code.
    result = 31 * result + (getKegForOpening() != null ? getKegForOpening().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OpenedBeerKegDialogArgs{"
        + "kegForOpening=" + getKegForOpening()
        + "}";
  }

  public static final class Builder {
  }
}
