/*
 * Builds the navigation requests that leave the goods search screen: one to the barcode scanner
 * and one to the good info screen, which carries the selected NomenclatureData. Each request keeps
 * its values in a public arguments map. getArguments turns that map into a Bundle, and getActionId
 * names the navigation action. equals, hashCode and toString all read through the same getters, so
 * two requests with the same action and the same argument values compare equal. The scanner
 * request takes no constructor argument, while the info request needs non-null data when it is
 * built.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class GoodsSearchFragmentDirections {
  /**
   * Returns a new request on each call. Its arguments map starts empty, so getArguments falls back
   * to the SALE receipt type.
   */
  @NonNull
  public static ActionGoodsSearchFragmentToScanBarcodeFragment actionGoodsSearchFragmentToScanBarcodeFragment() {
    return new ActionGoodsSearchFragmentToScanBarcodeFragment();
  }

  /**
   * Null data is rejected with IllegalArgumentException by the private constructor, so an info
   * request always starts with its one argument present.
   */
  @NonNull
  public static ActionGoodsSearchFragmentToGoodInfoFragment actionGoodsSearchFragmentToGoodInfoFragment(@NonNull NomenclatureData nomenclatureData) {
    return new ActionGoodsSearchFragmentToGoodInfoFragment(nomenclatureData);
  }

  public static class ActionGoodsSearchFragmentToScanBarcodeFragment implements NavDirections {
    /**
     * Keyed by argument name. Nothing in this class fills it, so receiptType is present only if a
     * caller puts it here directly.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // A stored null takes the first branch because the null test is part of the same condition,
      // and putParcelable accepts a null value.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When the key is absent, the bundle carries ReceiptType.SALE as the default, written with
        // putSerializable.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_goodsSearchFragment_to_ScanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      // Reads the map directly, so it returns whatever was put there, or null when nothing was; it
      // does not see the SALE default that getArguments adds.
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
      ActionGoodsSearchFragmentToScanBarcodeFragment that = (ActionGoodsSearchFragmentToScanBarcodeFragment) object;
      // Presence is compared first, so a request holding an explicit null differs from one whose
      // key was never set, even though both getters return null.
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
      // Uses the usual 31-multiplier fold. With a null receiptType this gives 31 * (31 + 0) +
      // actionId, that is 961 + actionId.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionGoodsSearchFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  public static class ActionGoodsSearchFragmentToGoodInfoFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGoodsSearchFragmentToGoodInfoFragment(@NonNull NomenclatureData nomenclatureData) {
      // This check is needed because the NonNull annotation is not enforced at run time.
      if (nomenclatureData == null) {
        throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nomenclatureData", nomenclatureData);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nomenclatureData")) {
        NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
          __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
        } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
          __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
        } else {
          throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The constructor always stores this key, so this branch runs only if the public map has
        // been emptied by direct access.
        __result.putSerializable("nomenclatureData", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_goodsSearchFragment_to_goodInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final NomenclatureData getNomenclatureData() {
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGoodsSearchFragmentToGoodInfoFragment that = (ActionGoodsSearchFragmentToGoodInfoFragment) object;
      if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
        return false;
      }
      if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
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
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionGoodsSearchFragmentToGoodInfoFragment(actionId=" + getActionId() + "){"
          + "nomenclatureData=" + getNomenclatureData()
          + "}";
    }
  }
}
