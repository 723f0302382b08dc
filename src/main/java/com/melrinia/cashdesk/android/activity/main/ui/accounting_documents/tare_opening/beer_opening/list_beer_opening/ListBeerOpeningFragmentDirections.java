/*
 * Builds navigation actions from the list screen, one carrying a required string and one carrying
 * a receipt type. Each action keeps its values in a raw map and turns them into a Bundle only when
 * asked. Equality and hashing depend on which keys are present, their values and the action id, so
 * two actions with the same arguments compare equal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ListBeerOpeningFragmentDirections {
  @NonNull
  public static ActionListBeerOpeningFragmentToBeerOpeningFragment actionListBeerOpeningFragmentToBeerOpeningFragment(@NonNull String egaisOpeningBeerInfo) {
    return new ActionListBeerOpeningFragmentToBeerOpeningFragment(egaisOpeningBeerInfo);
  }

  public static class ActionListBeerOpeningFragmentToBeerOpeningFragment implements NavDirections {
    /**
     * Holds the argument values keyed by name; getArguments, equals and hashCode all read this
     * map.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionListBeerOpeningFragmentToBeerOpeningFragment(@NonNull String egaisOpeningBeerInfo) {
      // Fails fast at build time, so getArguments never writes a null string for this key.
      if (egaisOpeningBeerInfo == null) {
        throw new IllegalArgumentException("Argument \"egaisOpeningBeerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("egaisOpeningBeerInfo", egaisOpeningBeerInfo);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so the bundle always carries the string.
      if (arguments.containsKey("egaisOpeningBeerInfo")) {
        String egaisOpeningBeerInfo = (String) arguments.get("egaisOpeningBeerInfo");
        __result.putString("egaisOpeningBeerInfo", egaisOpeningBeerInfo);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_listBeerOpeningFragment_to_beerOpeningFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getEgaisOpeningBeerInfo() {
      return (String) arguments.get("egaisOpeningBeerInfo");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListBeerOpeningFragmentToBeerOpeningFragment that = (ActionListBeerOpeningFragmentToBeerOpeningFragment) object;
      // Two actions differ if only one has the key, even when both getters would return null.
      if (arguments.containsKey("egaisOpeningBeerInfo") != that.arguments.containsKey("egaisOpeningBeerInfo")) {
        return false;
      }
      if (getEgaisOpeningBeerInfo() != null ? !getEgaisOpeningBeerInfo().equals(that.getEgaisOpeningBeerInfo()) : that.getEgaisOpeningBeerInfo() != null) {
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
      // Example: with a null string the hash is 31 * 31 + actionId = 961 + actionId; otherwise 31
      // times the string's hash is added.
      result = 31 * result + (getEgaisOpeningBeerInfo() != null ? getEgaisOpeningBeerInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionListBeerOpeningFragmentToBeerOpeningFragment(actionId=" + getActionId() + "){"
          + "egaisOpeningBeerInfo=" + getEgaisOpeningBeerInfo()
          + "}";
    }
  }

  /**
   * Has no constructor, so the map starts empty and getArguments falls back to SALE unless a value
   * is put into the public map.
   */
  public static class ActionListBeerOpeningFragmentToScanBarcodeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // The class check is fixed for ReceiptType, and a null value always takes the Parcelable
        // branch; an enum or other Serializable type goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A missing key still yields a bundle with SALE under "receiptType".
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_listBeerOpeningFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      // Reads the map only, so it returns null when the key is absent, even though getArguments
      // supplies SALE.
      return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListBeerOpeningFragmentToScanBarcodeFragment that = (ActionListBeerOpeningFragmentToScanBarcodeFragment) object;
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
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
      // Example: with no value the hash is 961 + actionId.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionListBeerOpeningFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }
}
