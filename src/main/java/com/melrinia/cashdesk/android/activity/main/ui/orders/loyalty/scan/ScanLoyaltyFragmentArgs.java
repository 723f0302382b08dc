/*
 * Reads and holds the navigation arguments of the scan loyalty screen. fromBundle checks a Bundle
 * in a fixed order, id then cards, and throws IllegalArgumentException when either is absent or
 * when cards is null. It then fills the arguments map with all four keys, putting defaults for the
 * two optional ones. The typed getters cast entries out of that map, and equals, hashCode and
 * toString are all built from those getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.Arrays;
import java.util.HashMap;

public class ScanLoyaltyFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. After fromBundle it holds id, cards, manual_discount and
   * isOnlineOrder. Because the getters unbox from this map, an instance lacking id or
   * isOnlineOrder throws NullPointerException on read.
   */
  @SuppressWarnings("UseSparseArrays")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScanLoyaltyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanLoyaltyFragmentArgs __result = new ScanLoyaltyFragmentArgs();

    // Set before any read, so values stored in the bundle are unpacked with this app's class
    // loader.
    bundle.setClassLoader(ScanLoyaltyFragmentArgs.class.getClassLoader());
    // Checked first, so a bundle lacking both id and cards reports id.
    if (!bundle.containsKey("id")) {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    // stores "id" and reports whether "cards" is present
    if (!LoginUtils.putAndContainsKey(bundle.getLong("id"), __result.arguments, "id", bundle, "cards")) {
      throw new IllegalArgumentException("Required argument \"cards\" is missing and does not have an android:defaultValue");
    }
    String[] cards;
    cards = bundle.getStringArray("cards");
    // getStringArray yields null both for a key mapped to null and for a value of another type.
    // Both cases are rejected here.
    if (cards == null) {
      throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("cards", cards);
    if (bundle.containsKey("manual_discount")) {
      String manualDiscount;
      manualDiscount = bundle.getString("manual_discount");
      __result.arguments.put("manual_discount", manualDiscount);
    }
    else {
      // An absent discount is stored as an explicit null, so the key is still present when equals
      // compares key presence.
      __result.arguments.put("manual_discount", null);
    }
    if (bundle.containsKey("isOnlineOrder")) {
      LoginUtils.putBooleanFromBundle(bundle, "isOnlineOrder", __result.arguments, "isOnlineOrder");
    }
    else {
      // The default is true when the key is absent. A bundle holding false keeps false.
      __result.arguments.put("isOnlineOrder", true);
    }
    return __result;
  }

  public static final class Builder {
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public final String[] getCards() {
    return (String[]) arguments.get("cards");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public final long getId() {
    // Unboxes the stored Long.
    return (long) arguments.get("id");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public final boolean isOnlineOrder() {
    return (boolean) arguments.get("isOnlineOrder");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @Nullable
  public final String getManualDiscount() {
    return (String) arguments.get("manual_discount");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScanLoyaltyFragmentArgs that = (ScanLoyaltyFragmentArgs) object;
    // Presence of each key is compared before its value.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
      return false;
    }
    if (getCards() != null ? !getCards().equals(that.getCards()) : that.getCards() != null) {
      return false;
    }
    if (arguments.containsKey("manual_discount") != that.arguments.containsKey("manual_discount")) {
      return false;
    }
    if (getManualDiscount() != null ? !getManualDiscount().equals(that.getManualDiscount()) : that.getManualDiscount() != null) {
      return false;
    }
    if (arguments.containsKey("isOnlineOrder") != that.arguments.containsKey("isOnlineOrder")) {
      return false;
    }
    if (isOnlineOrder() != that.isOnlineOrder()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits. For id 4294967301 (high word 1, low word 5), 4294967301 ^
    // 1 is 4294967300, and its int cast is 4.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + Arrays.hashCode(getCards());
    result = 31 * result + (getManualDiscount() != null ? getManualDiscount().hashCode() : 0);
    // The flag adds 1 or 0. Two args that differ only in isOnlineOrder therefore hash exactly one
    // apart.
    result = 31 * result + (isOnlineOrder() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ScanLoyaltyFragmentArgs{"
        + "id=" + getId()
        + ", cards=" + getCards()
        + ", manualDiscount=" + getManualDiscount()
        + ", isOnlineOrder=" + isOnlineOrder()
        + "}";
  }
}
