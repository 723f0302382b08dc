/*
 * Builds the navigation requests that lead away from the catalogue screen. There is one static
 * factory per action, and each returns an object that names the action's id and turns the
 * arguments set on it into a Bundle. Required arguments go to the factory and are checked for null
 * in a private constructor. Optional ones are set through chained setters and kept in a per-object
 * HashMap until getArguments copies them into a new Bundle, writing a default for any that was
 * left unset. The catalogue fragment passes these objects to findNavController().navigate when it
 * opens the create, modifiers and related goods screens.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The actions of calretecFragment in main_navigation. Each nested class pairs one R.id action
 * with the bundle of arguments the destination reads; optional arguments get their default in
 * the bundle when they were not set.
 */
@SuppressWarnings("ALL")
public class CalretecFragmentDirections {
  /**
   * Private, so the class is never instantiated; it only groups the static factories and the
   * action classes nested in it.
   */
  private CalretecFragmentDirections() {
  }


  /**
   * Starts with no arguments set. The catalogue chains setGrouped(true) for its add group button
   * and setGrouped(false) for its add item button. It never sets nomenclatureData, so the bundle
   * carries null for it.
   */
  @NonNull
  public static ActionCalretecFragmentToNomenclatureCreateFragment actionCalretecFragmentToNomenclatureCreateFragment() {
    return new ActionCalretecFragmentToNomenclatureCreateFragment();
  }

  /**
   * Request for the create screen. Both of its arguments are optional, so its constructor takes
   * nothing and checks nothing.
   */
  public static class ActionCalretecFragmentToNomenclatureCreateFragment implements NavDirections {
    /**
     * Holds only the arguments given through the setters, keyed by their bundle key. An absent key
     * means the default applies, and getArguments and the boolean getter both test for it with
     * containsKey.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the only way in is the static factory above.
     */
    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToNomenclatureCreateFragment() {
    }

    /**
     * Stores the value even when it is null, so a null passed here still counts as set.
     * getArguments then writes null under the key, which is the same result as the default.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToNomenclatureCreateFragment setNomenclatureData(@Nullable NomenclatureData nomenclatureData) {
      this.arguments.put("nomenclatureData", nomenclatureData);
      return this;
    }

    /**
     * The boolean is boxed into the map, and a later call replaces the earlier value under the
     * same key.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToNomenclatureCreateFragment setGrouped(boolean grouped) {
      this.arguments.put("grouped", grouped);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call. Changes made through the setters after one call
      // therefore show up in the next, and an earlier bundle is not touched.
      Bundle __result = new Bundle();
      if (arguments.containsKey("nomenclatureData")) {
        NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
        // The class check picks the Bundle method: putParcelable if NomenclatureData implements
        // Parcelable, otherwise putSerializable if it is Serializable. A null value always takes
        // the first branch, because Parcelable.class.cast(null) returns null, so the key ends up
        // present with a null value.
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
          __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
        } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
          __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
        } else {
          // Thrown only when getArguments runs, not when the value is set, so a type that is
          // neither Parcelable nor Serializable gets past the setter and fails later, while the
          // bundle is being built.
          throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset: the default is null, and the null test in the condition below sends it through
        // putParcelable. The destination therefore finds the key with no value, just as after
        // setNomenclatureData(null).
        NomenclatureData nomenclatureData = null;
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
          __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
        } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
          __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
        } else {
          throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset grouped is written as false, the same value the catalogue's add item button
      // passes explicitly.
      if (arguments.containsKey("grouped")) {
        // Unboxing a null Boolean would throw, but only setGrouped puts this key and it takes a
        // primitive, so the stored value is never null.
        boolean grouped = (Boolean) arguments.get("grouped");
        __result.putBoolean("grouped", grouped);
      } else {
        boolean grouped = false;
        __result.putBoolean("grouped", grouped);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the action in the navigation resources; the controller resolves the destination and
      // any options from this id.
      return R.id.action_calretecFragment_to_nomenclatureCreateFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NomenclatureData getNomenclatureData() {
      // Returns null both when the argument was never set and when null was set explicitly. This
      // getter cannot tell the two apart, and getArguments writes the same null for both.
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    public boolean getGrouped() {
      // Applies the same false default as getArguments, so the getter and the bundle agree when
      // grouped is unset.
      return arguments.containsKey("grouped") ? (Boolean) arguments.get("grouped") : false;
    }

    @Override
    public boolean equals(Object object) {
      // Equal only to an object of exactly the same class with equal arguments and action id. The
      // getClass check keeps subclasses and the other action classes from ever comparing equal.
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToNomenclatureCreateFragment that = (ActionCalretecFragmentToNomenclatureCreateFragment) object;
      // Null-safe comparison: two nulls count as equal, a null and a non-null do not, and two
      // non-null values are compared with NomenclatureData.equals.
      if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
        return false;
      }
      if (getGrouped() != that.getGrouped()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Folds each argument into the result with the multiplier 31, in the order equals checks
      // them, so equal requests always hash alike. With no nomenclatureData and grouped true:
      // 31*1+0 = 31, then 31*31+1 = 962, then 31*962 + actionId = 29822 + actionId, wrapping on
      // int overflow.
      int result = 1;
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + (getGrouped() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // With grouped true and nothing else set this prints the class name, the resource id after
      // actionId=, then {nomenclatureData=null, grouped=true}.
      return "ActionCalretecFragmentToNomenclatureCreateFragment(actionId=" + getActionId() + "){" + "nomenclatureData=" + getNomenclatureData() + ", " + "grouped=" + getGrouped() + "}";
    }
  }


  /**
   * Both arguments are required. The constructor throws IllegalArgumentException for a null
   * instead of returning a request with a value missing, and the six remaining arguments are
   * optional setters.
   */
  @NonNull
  public static ActionCalretecFragmentToWeightFragment actionCalretecFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData, @NonNull ReceiptType receiptType) {
    return new ActionCalretecFragmentToWeightFragment(nomenclatureData, receiptType);
  }

  /**
   * Request for the weight screen. It carries the good and the receipt type plus six optional
   * arguments, and getArguments writes each optional one with its default when it was not set.
   */
  public static class ActionCalretecFragmentToWeightFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData, @NonNull ReceiptType receiptType) {
      // Each required value is checked before it goes in the map. A failed check throws out of the
      // constructor, so a half-filled request is never returned to the caller.
      if (nomenclatureData == null) {
        throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nomenclatureData", nomenclatureData);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    /**
     * Accepts null, which is stored under the key and later written as a null value, the same as
     * never calling this setter.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToWeightFragment setReceiptId(@Nullable Long receiptId) {
      this.arguments.put("receiptId", receiptId);
      return this;
    }

    /**
     * Like every boolean setter here, it boxes the value into the map; leaving it unset gives
     * false in the bundle and from the getter.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToWeightFragment setNavReceipts(boolean navReceipts) {
      this.arguments.put("navReceipts", navReceipts);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToWeightFragment setDataMatrix(@Nullable String dataMatrix) {
      this.arguments.put("dataMatrix", dataMatrix);
      return this;
    }

    /**
     * The modifiers and related goods data are plain strings. getArguments puts them with
     * putString as they are, or with null when they were not set.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToWeightFragment setModifiersData(@Nullable String modifiersData) {
      this.arguments.put("modifiersData", modifiersData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToWeightFragment setRelateGoodsData(@Nullable String relateGoodsData) {
      this.arguments.put("relateGoodsData", relateGoodsData);
      return this;
    }

    /**
     * Defaults to false when not set, as navReceipts does.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToWeightFragment setOpenedFromMultiScan(boolean openedFromMultiScan) {
      this.arguments.put("openedFromMultiScan", openedFromMultiScan);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always present, since the constructor put it, so unlike the optional arguments this branch
      // has no else and no default. The same holds for receiptType below.
      if (arguments.containsKey("nomenclatureData")) {
        NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
          __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
        } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
          __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
        } else {
          throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // ReceiptType is written with putParcelable if it implements Parcelable, otherwise with
        // putSerializable. The first match wins, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Long is not Parcelable but is Serializable, so a non-null id goes through putSerializable.
      // For example, setReceiptId(42L) stores a Serializable 42 under receiptId, while
      // setReceiptId(null) or no call at all stores a null value through putParcelable.
      if (arguments.containsKey("receiptId")) {
        Long receiptId = (Long) arguments.get("receiptId");
        if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
          __result.putParcelable("receiptId", Parcelable.class.cast(receiptId));
        } else if (Serializable.class.isAssignableFrom(Long.class)) {
          __result.putSerializable("receiptId", Serializable.class.cast(receiptId));
        } else {
          throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        Long receiptId = null;
        if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
          __result.putParcelable("receiptId", Parcelable.class.cast(receiptId));
        } else if (Serializable.class.isAssignableFrom(Long.class)) {
          __result.putSerializable("receiptId", Serializable.class.cast(receiptId));
        } else {
          throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Each unset boolean is written as false, so the destination always finds these keys in the
      // bundle.
      if (arguments.containsKey("navReceipts")) {
        boolean navReceipts = (Boolean) arguments.get("navReceipts");
        __result.putBoolean("navReceipts", navReceipts);
      } else {
        boolean navReceipts = false;
        __result.putBoolean("navReceipts", navReceipts);
      }
      // Unset strings are written as null with putString, so the key exists with no value instead
      // of being absent.
      if (arguments.containsKey("dataMatrix")) {
        String dataMatrix = (String) arguments.get("dataMatrix");
        __result.putString("dataMatrix", dataMatrix);
      } else {
        String dataMatrix = null;
        __result.putString("dataMatrix", dataMatrix);
      }
      if (arguments.containsKey("modifiersData")) {
        String modifiersData = (String) arguments.get("modifiersData");
        __result.putString("modifiersData", modifiersData);
      } else {
        String modifiersData = null;
        __result.putString("modifiersData", modifiersData);
      }
      if (arguments.containsKey("relateGoodsData")) {
        String relateGoodsData = (String) arguments.get("relateGoodsData");
        __result.putString("relateGoodsData", relateGoodsData);
      } else {
        String relateGoodsData = null;
        __result.putString("relateGoodsData", relateGoodsData);
      }
      if (arguments.containsKey("openedFromMultiScan")) {
        boolean openedFromMultiScan = (Boolean) arguments.get("openedFromMultiScan");
        __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
      } else {
        boolean openedFromMultiScan = false;
        __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
      }
      return __result;
    }

    /**
     * Names the weight action in the navigation resources.
     */
    @Override
    public int getActionId() {
      return R.id.action_calretecFragment_to_weightFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NomenclatureData getNomenclatureData() {
      // Declared non-null because the constructor refuses null. The cast returns the stored object
      // as it is.
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Long getReceiptId() {
      // Returns null both when no id was set and when null was set.
      return (Long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavReceipts() {
      // containsKey, not a null test, decides the default, matching the else branch in
      // getArguments.
      return arguments.containsKey("navReceipts") ? (Boolean) arguments.get("navReceipts") : false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDataMatrix() {
      return (String) arguments.get("dataMatrix");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getModifiersData() {
      return (String) arguments.get("modifiersData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRelateGoodsData() {
      return (String) arguments.get("relateGoodsData");
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenedFromMultiScan() {
      return arguments.containsKey("openedFromMultiScan") ? (Boolean) arguments.get("openedFromMultiScan") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToWeightFragment that = (ActionCalretecFragmentToWeightFragment) object;
      // Reference arguments are compared null-safely and booleans by value. The order follows
      // hashCode, so requests that compare equal always hash alike.
      if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
        return false;
      }
      if (getNavReceipts() != that.getNavReceipts()) {
        return false;
      }
      if (getDataMatrix() != null ? !getDataMatrix().equals(that.getDataMatrix()) : that.getDataMatrix() != null) {
        return false;
      }
      if (getModifiersData() != null ? !getModifiersData().equals(that.getModifiersData()) : that.getModifiersData() != null) {
        return false;
      }
      if (getRelateGoodsData() != null ? !getRelateGoodsData().equals(that.getRelateGoodsData()) : that.getRelateGoodsData() != null) {
        return false;
      }
      if (getOpenedFromMultiScan() != that.getOpenedFromMultiScan()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each of the eight arguments and the action id adds one step. An unset string, a null id
      // and a false boolean each add 0, so a request with only its two required arguments hashes
      // from those two and the action id alone.
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
      result = 31 * result + (getNavReceipts() ? 1 : 0);
      result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
      result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
      result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
      result = 31 * result + (getOpenedFromMultiScan() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every argument after the action id, including unset ones as null or false.
      return "ActionCalretecFragmentToWeightFragment(actionId=" + getActionId() + "){" + "nomenclatureData=" + getNomenclatureData() + ", " + "receiptType=" + getReceiptType() + ", " + "receiptId=" + getReceiptId() + ", " + "navReceipts=" + getNavReceipts() + ", " + "dataMatrix=" + getDataMatrix() + ", " + "modifiersData=" + getModifiersData() + ", " + "relateGoodsData=" + getRelateGoodsData() + ", " + "openedFromMultiScan=" + getOpenedFromMultiScan() + "}";
    }
  }


  /**
   * Takes one required string, checked for null in the constructor. There are no optional
   * arguments, so the bundle holds only the key data.
   */
  @NonNull
  public static ActionCalretecFragmentToAnalogueFragment actionCalretecFragmentToAnalogueFragment(@NonNull String data) {
    return new ActionCalretecFragmentToAnalogueFragment(data);
  }

  public static class ActionCalretecFragmentToAnalogueFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToAnalogueFragment(@NonNull String data) {
      // Throws IllegalArgumentException for null, so getData never returns null on a request built
      // by the factory.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction. There is no default branch because data has no default.
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calretecFragment_to_analogueFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToAnalogueFragment that = (ActionCalretecFragmentToAnalogueFragment) object;
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalretecFragmentToAnalogueFragment(actionId=" + getActionId() + "){" + "data=" + getData() + "}";
    }
  }


  /**
   * Same shape as the analogue request: one required string under the key data. The getClass check
   * in equals still keeps the two classes from comparing equal, even with the same string.
   */
  @NonNull
  public static ActionCalretecFragmentToFeaturesFragment actionCalretecFragmentToFeaturesFragment(@NonNull String data) {
    return new ActionCalretecFragmentToFeaturesFragment(data);
  }

  public static class ActionCalretecFragmentToFeaturesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToFeaturesFragment(@NonNull String data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Present from construction, so data is always written with putString.
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calretecFragment_to_featuresFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToFeaturesFragment that = (ActionCalretecFragmentToFeaturesFragment) object;
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalretecFragmentToFeaturesFragment(actionId=" + getActionId() + "){" + "data=" + getData() + "}";
    }
  }


  /**
   * Here receiptType is a String written with putString. In the weight, modifiers and related
   * goods requests it is a ReceiptType written as a Parcelable or Serializable, so callers must
   * pass the type that each action declares.
   */
  @NonNull
  public static ActionCalretecFragmentToDataMatrixFragment actionCalretecFragmentToDataMatrixFragment(@NonNull String data, @NonNull String receiptType) {
    return new ActionCalretecFragmentToDataMatrixFragment(data, receiptType);
  }

  public static class ActionCalretecFragmentToDataMatrixFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToDataMatrixFragment(@NonNull String data, @NonNull String receiptType) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      // Checked like data; a null throws IllegalArgumentException before the request exists.
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    /**
     * Defaults to false when not set, as in the weight request.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToDataMatrixFragment setOpenedFromMultiScan(boolean openedFromMultiScan) {
      this.arguments.put("openedFromMultiScan", openedFromMultiScan);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
      if (arguments.containsKey("receiptType")) {
        String receiptType = (String) arguments.get("receiptType");
        __result.putString("receiptType", receiptType);
      }
      // The only optional argument here. When unset it is written as false, so the destination
      // always finds the key.
      if (arguments.containsKey("openedFromMultiScan")) {
        boolean openedFromMultiScan = (Boolean) arguments.get("openedFromMultiScan");
        __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
      } else {
        boolean openedFromMultiScan = false;
        __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calretecFragment_to_dataMatrixFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceiptType() {
      return (String) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenedFromMultiScan() {
      return arguments.containsKey("openedFromMultiScan") ? (Boolean) arguments.get("openedFromMultiScan") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToDataMatrixFragment that = (ActionCalretecFragmentToDataMatrixFragment) object;
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      if (getOpenedFromMultiScan() != that.getOpenedFromMultiScan()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (getOpenedFromMultiScan() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalretecFragmentToDataMatrixFragment(actionId=" + getActionId() + "){" + "data=" + getData() + ", " + "receiptType=" + getReceiptType() + ", " + "openedFromMultiScan=" + getOpenedFromMultiScan() + "}";
    }
  }


  /**
   * Two required strings and no optional argument. The bundle holds exactly data and receiptType,
   * both as strings.
   */
  @NonNull
  public static ActionCalretecFragmentToAlcoholMarkFragment actionCalretecFragmentToAlcoholMarkFragment(@NonNull String data, @NonNull String receiptType) {
    return new ActionCalretecFragmentToAlcoholMarkFragment(data, receiptType);
  }

  public static class ActionCalretecFragmentToAlcoholMarkFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToAlcoholMarkFragment(@NonNull String data, @NonNull String receiptType) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always present from construction, so neither branch needs a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
      if (arguments.containsKey("receiptType")) {
        String receiptType = (String) arguments.get("receiptType");
        __result.putString("receiptType", receiptType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calretecFragment_to_alcoholMarkFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceiptType() {
      return (String) arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToAlcoholMarkFragment that = (ActionCalretecFragmentToAlcoholMarkFragment) object;
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalretecFragmentToAlcoholMarkFragment(actionId=" + getActionId() + "){" + "data=" + getData() + ", " + "receiptType=" + getReceiptType() + "}";
    }
  }


  /**
   * The catalogue passes the modifiers event turned into JSON as data, asserting that the
   * conversion is non-null, together with its own receipt type.
   */
  @NonNull
  public static ActionCalretecFragmentToModifiersFragment actionCalretecFragmentToModifiersFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
    return new ActionCalretecFragmentToModifiersFragment(data, receiptType);
  }

  public static class ActionCalretecFragmentToModifiersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToModifiersFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The JSON string goes in with putString, and the receipt type goes through the Parcelable
      // or Serializable choice below.
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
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
    public int getActionId() {
      return R.id.action_calretecFragment_to_modifiersFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToModifiersFragment that = (ActionCalretecFragmentToModifiersFragment) object;
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalretecFragmentToModifiersFragment(actionId=" + getActionId() + "){" + "data=" + getData() + ", " + "receiptType=" + getReceiptType() + "}";
    }
  }


  /**
   * The catalogue passes the related goods turned into JSON and its receipt type, then chains
   * setNomenclatureData with the data of the good they were offered for.
   */
  @NonNull
  public static ActionCalretecFragmentToRelatedGoodsFragment actionCalretecFragmentToRelatedGoodsFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
    return new ActionCalretecFragmentToRelatedGoodsFragment(data, receiptType);
  }

  public static class ActionCalretecFragmentToRelatedGoodsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCalretecFragmentToRelatedGoodsFragment(@NonNull String data, @NonNull ReceiptType receiptType) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    /**
     * Optional. When it is not called, getArguments writes a null value under nomenclatureData.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCalretecFragmentToRelatedGoodsFragment setNomenclatureData(@Nullable NomenclatureData nomenclatureData) {
      this.arguments.put("nomenclatureData", nomenclatureData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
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
      // A value that was set, null or not, goes through the same type check as in the other
      // requests. A null always ends in putParcelable.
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
        // The unset default is put directly as a null Parcelable. The bundle content is the same
        // as after an explicit setNomenclatureData(null).
        __result.putParcelable("nomenclatureData", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_calretecFragment_to_relatedGoodsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NomenclatureData getNomenclatureData() {
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionCalretecFragmentToRelatedGoodsFragment that = (ActionCalretecFragmentToRelatedGoodsFragment) object;
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      // Added to equality because it is the one optional argument. Two requests with the same JSON
      // and receipt type differ if they name different goods.
      if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      // Folds the optional good last before the action id. An unset or null good adds 0, the same
      // as for the other null-safe arguments.
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCalretecFragmentToRelatedGoodsFragment(actionId=" + getActionId() + "){" + "data=" + getData() + ", " + "receiptType=" + getReceiptType() + ", " + "nomenclatureData=" + getNomenclatureData() + "}";
    }
  }


  /**
   * Carries no arguments: ActionOnlyNavDirections holds only the action id and hands the
   * destination an empty bundle.
   */
  @NonNull
  public static NavDirections actionCalretecFragmentToCheckPassportDialog() {
    return new ActionOnlyNavDirections(R.id.action_calretecFragment_to_checkPassportDialog);
  }


  /**
   * Also carries only the action id, with no arguments and no checks.
   */
  @NonNull
  public static NavDirections actionCalretecFragmentToInterdictionOfAlcComDialog() {
    return new ActionOnlyNavDirections(R.id.action_calretecFragment_to_interdictionOfAlcComDialog);
  }

}
