/*
 * Builds the two navigation actions that leave the Calretec scan screen. One goes to a list dialog
 * and carries a single calretec string; the other goes to the weight screen and carries
 * nomenclature data, a receipt type and optional extras. Each action stores its values in a map
 * keyed by name when it is constructed. getArguments turns that map into a Bundle under the same
 * names, and the navigation controller pairs it with the destination id from getActionId. Required
 * values are checked for null in the constructors, and optional keys that were never put get
 * defaults when the Bundle is built.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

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

public class CalretecScanFragmentDirections {
  @NonNull
  public static ActionCalretecScanFragmentToCalretecListDialog actionCalretecScanFragmentToCalretecListDialog(@NonNull String calretec) {
    return new ActionCalretecScanFragmentToCalretecListDialog(calretec);
  }

  @NonNull
  public static ActionCalretecScanFragmentToWeightFragment actionCalretecScanFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData, @NonNull ReceiptType receiptType) {
    return new ActionCalretecScanFragmentToWeightFragment(nomenclatureData, receiptType);
  }


  public static class ActionCalretecScanFragmentToCalretecListDialog implements NavDirections {
    /**
     * Raw map keyed by argument name. It is public, so values can also be added or replaced after
     * construction.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionCalretecScanFragmentToCalretecListDialog(@NonNull String calretec) {
      // The explicit check keeps a null from ever reaching the map through this constructor.
      if (calretec == null) {
        throw new IllegalArgumentException("Argument \"calretec\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calretec", calretec);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are written. The constructor puts calretec, so the Bundle
      // holds it unless the public map was changed.
      if (arguments.containsKey("calretec")) {
        String calretec = (String) arguments.get("calretec");
        __result.putString("calretec", calretec);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // The navigation controller looks up this generated resource id in the graph to find the
      // action's destination.
      return R.id.action_calretecScanFragment_to_calretecListDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getCalretec() {
      return (String) arguments.get("calretec");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalretecScanFragmentToCalretecListDialog that = (ActionCalretecScanFragmentToCalretecListDialog) object;
      // A key that is present in one object but absent in the other makes them unequal before the
      // values are even compared.
      if (arguments.containsKey("calretec") != that.arguments.containsKey("calretec")) {
        return false;
      }
      if (getCalretec() != null ? !getCalretec().equals(that.getCalretec()) : that.getCalretec() != null) {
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
      // Worked example with h as the hash of calretec: 31 * 1 + h = 31 + h, then 31 * (31 +
      // h) + actionId.
      result = 31 * result + (getCalretec() != null ? getCalretec().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionCalretecScanFragmentToCalretecListDialog(actionId=" + getActionId() + "){"
          + "calretec=" + getCalretec()
          + "}";
    }
  }

  public static class ActionCalretecScanFragmentToWeightFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * nomenclatureData is stored before receiptType is checked. A null receiptType still throws,
     * so the partly filled object is never returned.
     */
    @SuppressWarnings("unchecked")
    public ActionCalretecScanFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData,
        @NonNull ReceiptType receiptType) {
      if (nomenclatureData == null) {
        throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nomenclatureData", nomenclatureData);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor puts no receiptId. Unless a caller adds one to the public map, the else
      // branch runs and the Bundle gets an explicit null entry under receiptId instead of having
      // no key.
      if (arguments.containsKey("receiptId")) {
        Long receiptId = (Long) arguments.get("receiptId");
        // Long does not implement Parcelable, so a non-null value takes the Serializable branch. A
        // null value passes the first test and is stored as null through putParcelable.
        if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
          __result.putParcelable("receiptId", (Parcelable) Parcelable.class.cast(receiptId));
        } else if (Serializable.class.isAssignableFrom(Long.class)) {
          __result.putSerializable("receiptId", (Serializable) Serializable.class.cast(receiptId));
        } else {
          throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("receiptId", null);
      }
      if (arguments.containsKey("nomenclatureData")) {
        NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
        // The branch depends on the class, not the instance. The value goes in as a Parcelable if
        // NomenclatureData implements Parcelable, otherwise as a Serializable, otherwise
        // UnsupportedOperationException is thrown. A null value also takes the putParcelable
        // branch.
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
          __result.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
        } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
          __result.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
        } else {
          throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("navReceipts")) {
        // The cast unboxes the value: a non-Boolean value under this key throws
        // ClassCastException, and a null one throws NullPointerException.
        boolean navReceipts = (boolean) arguments.get("navReceipts");
        __result.putBoolean("navReceipts", navReceipts);
      } else {
        // An absent key is written as false, which matches getNavReceipts, since it also reads a
        // missing key as false.
        __result.putBoolean("navReceipts", false);
      }
      if (arguments.containsKey("dataMatrix")) {
        String dataMatrix = (String) arguments.get("dataMatrix");
        __result.putString("dataMatrix", dataMatrix);
      } else {
        // An absent optional string is written as an explicit null, so the key exists in the
        // Bundle either way.
        __result.putString("dataMatrix", null);
      }
      if (arguments.containsKey("modifiersData")) {
        String modifiersData = (String) arguments.get("modifiersData");
        __result.putString("modifiersData", modifiersData);
      } else {
        __result.putString("modifiersData", null);
      }
      if (arguments.containsKey("relateGoodsData")) {
        String relateGoodsData = (String) arguments.get("relateGoodsData");
        __result.putString("relateGoodsData", relateGoodsData);
      } else {
        __result.putString("relateGoodsData", null);
      }
      // The constructor always sets receiptType. It goes through the same class-based choice
      // between Parcelable and Serializable as nomenclatureData.
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("openedFromMultiScan")) {
        boolean openedFromMultiScan = (boolean) arguments.get("openedFromMultiScan");
        __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
      } else {
        // Defaults to false, the same value isOpenedFromMultiScan gives for a missing key.
        __result.putBoolean("openedFromMultiScan", false);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_calretecScanFragment_to_weightFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final Long getReceiptId() {
      return (Long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final NomenclatureData getNomenclatureData() {
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    public final boolean getNavReceipts() {
      // Boolean.TRUE.equals turns a missing key, a null or any non-Boolean value into false, so
      // unboxing cannot fail here.
      return Boolean.TRUE.equals(arguments.get("navReceipts"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDataMatrix() {
      return (String) arguments.get("dataMatrix");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getModifiersData() {
      return (String) arguments.get("modifiersData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getRelateGoodsData() {
      return (String) arguments.get("relateGoodsData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    public final boolean isOpenedFromMultiScan() {
      return Boolean.TRUE.equals(arguments.get("openedFromMultiScan"));
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCalretecScanFragmentToWeightFragment that = (ActionCalretecScanFragmentToWeightFragment) object;
      // Each field is compared in two steps: key presence first, then value. An absent key
      // therefore never equals a key mapped to null or false.
      if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
        return false;
      }
      if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
        return false;
      }
      if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
        return false;
      }
      if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
        return false;
      }
      if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
        return false;
      }
      // Compared as primitives after the presence check, so two absent keys compare equal as
      // false.
      if (getNavReceipts() != that.getNavReceipts()) {
        return false;
      }
      if (arguments.containsKey("dataMatrix") != that.arguments.containsKey("dataMatrix")) {
        return false;
      }
      if (getDataMatrix() != null ? !getDataMatrix().equals(that.getDataMatrix()) : that.getDataMatrix() != null) {
        return false;
      }
      if (arguments.containsKey("modifiersData") != that.arguments.containsKey("modifiersData")) {
        return false;
      }
      if (getModifiersData() != null ? !getModifiersData().equals(that.getModifiersData()) : that.getModifiersData() != null) {
        return false;
      }
      if (arguments.containsKey("relateGoodsData") != that.arguments.containsKey("relateGoodsData")) {
        return false;
      }
      if (getRelateGoodsData() != null ? !getRelateGoodsData().equals(that.getRelateGoodsData()) : that.getRelateGoodsData() != null) {
        return false;
      }
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      if (arguments.containsKey("openedFromMultiScan") != that.arguments.containsKey("openedFromMultiScan")) {
        return false;
      }
      if (isOpenedFromMultiScan() != that.isOpenedFromMultiScan()) {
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
      // Worked example: if every getter returns null or false, result after the eight field steps
      // is 31 to the eighth power, which wraps in int arithmetic. The last step then computes 31 *
      // result + actionId.
      result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      // A boolean adds 1 for true and 0 for false.
      result = 31 * result + (getNavReceipts() ? 1 : 0);
      result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
      result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
      result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (isOpenedFromMultiScan() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionCalretecScanFragmentToWeightFragment(actionId=" + getActionId() + "){"
          + "receiptId=" + getReceiptId()
          + ", nomenclatureData=" + getNomenclatureData()
          + ", navReceipts=" + getNavReceipts()
          + ", dataMatrix=" + getDataMatrix()
          + ", modifiersData=" + getModifiersData()
          + ", relateGoodsData=" + getRelateGoodsData()
          + ", receiptType=" + getReceiptType()
          + ", openedFromMultiScan=" + isOpenedFromMultiScan()
          + "}";
    }
  }
}
