/*
 * Builds navigation actions that leave the modifiers screen, one NavDirections class per
 * destination, each holding its arguments in a raw HashMap keyed by argument name. The static
 * methods create the actions; the navigation controller then reads getActionId for the destination
 * and getArguments for the Bundle that the target screen receives. getArguments turns each map
 * entry into a Bundle entry, choosing putParcelable or putSerializable from the declared type and
 * filling defaults for absent keys. equals compares both key presence and values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ModifiersFragmentDirections {
  @NonNull
  public static ActionModifiersFragmentToRetailReceiptsFragment actionModifiersFragmentToRetailReceiptsFragment() {
    return new ActionModifiersFragmentToRetailReceiptsFragment();
  }

  @NonNull
  public static ActionModifiersFragmentToRelatedGoodsFragment actionModifiersFragmentToRelatedGoodsFragment(String data, ReceiptType receiptType) {
    return new ActionModifiersFragmentToRelatedGoodsFragment(data, receiptType);
  }

  public static class ActionModifiersFragmentToRetailReceiptsFragment implements NavDirections {
    /**
     * Values are stored untyped and cast back in each getter, so a value of the wrong type put
     * here only surfaces later as a ClassCastException in a getter or in getArguments.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // An entry that is present, even one mapped to null, is copied as is; only a missing key
      // falls back to the SALE default.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // The class check gives the same answer for every call; when ReceiptType is not
        // Parcelable, a null value still takes this branch so the bundle stores null, and a
        // non-null value moves on to the Serializable branch.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          // Reached only for a non-null value whose type is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no receiptType entry the destination receives SALE, written as a Serializable.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_modifiersFragment_to_retailReceiptsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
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
      ActionModifiersFragmentToRetailReceiptsFragment that = (ActionModifiersFragmentToRetailReceiptsFragment) object;
      // Presence is compared first, so an action whose receiptType is mapped to null is not equal
      // to one with no receiptType entry, although both getters return null.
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
      // Example: with a null receiptType and action id A, result is 31*1+0 = 31, then 31*31+A =
      // 961+A.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionModifiersFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  public static class ActionModifiersFragmentToRelatedGoodsFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionModifiersFragmentToRelatedGoodsFragment(String data, ReceiptType receiptType) {
      // data is stored even when null; only receiptType is checked.
      this.arguments.put("data", data);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // data is written only when its entry exists, while nomenclatureData and relatedGoodsCount
      // get a key in every returned bundle, holding null when no entry exists.
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
      if (arguments.containsKey("nomenclatureData")) {
        NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
        // As with receiptType, a null value or a Parcelable type goes through putParcelable;
        // otherwise Serializable is tried, and anything else throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
          __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
        } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
          __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
        } else {
          throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Missing entry: the key is still written, holding null.
        __result.putSerializable("nomenclatureData", null);
      }
      if (arguments.containsKey("relatedGoodsCount")) {
        String relatedGoodsCount = (String) arguments.get("relatedGoodsCount");
        __result.putString("relatedGoodsCount", relatedGoodsCount);
      } else {
        __result.putString("relatedGoodsCount", null);
      }
      // The constructor always puts receiptType, so this branch is skipped only if a caller has
      // removed the entry from the public map.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_modifiersFragment_to_relatedGoodsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getData() {
      return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final NomenclatureData getNomenclatureData() {
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getRelatedGoodsCount() {
      return (String) arguments.get("relatedGoodsCount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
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
      ActionModifiersFragmentToRelatedGoodsFragment that = (ActionModifiersFragmentToRelatedGoodsFragment) object;
      // Each argument compares key presence before value, so a missing key and a key mapped to
      // null count as different.
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
        return false;
      }
      if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
        return false;
      }
      if (arguments.containsKey("relatedGoodsCount") != that.arguments.containsKey("relatedGoodsCount")) {
        return false;
      }
      if (getRelatedGoodsCount() != null ? !getRelatedGoodsCount().equals(that.getRelatedGoodsCount()) : that.getRelatedGoodsCount() != null) {
        return false;
      }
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
      // Fields combine in declaration order with multiplier 31, then the action id; hashCode
      // ignores key presence, so actions that equals tells apart by presence alone can share a
      // hash, which the hashCode contract allows.
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionModifiersFragmentToRelatedGoodsFragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + ", nomenclatureData=" + getNomenclatureData()
          + ", relatedGoodsCount=" + getRelatedGoodsCount()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }
}
