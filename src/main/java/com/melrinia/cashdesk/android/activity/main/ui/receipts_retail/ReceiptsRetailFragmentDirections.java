/*
 * Builds the navigation actions that leave the retail receipts screen, with one nested
 * NavDirections class per destination. Each class keeps its arguments in a public raw HashMap. The
 * constructor checks required values for null and puts them in the map, and callers may put
 * optional keys before navigating. A navigator reads getActionId for the action resource and
 * getArguments for a Bundle copied from the map, where absent optional keys get fixed defaults.
 * equals, hashCode and toString read the same map through typed getters, so they see whatever keys
 * callers added or removed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Acts only as a namespace for the nested action classes. The outer type has no fields or methods,
 * and no nested class reads state from another.
 */
@SuppressWarnings("ALL")
public class ReceiptsRetailFragmentDirections {
  // Adds a new KKM; the screen's arguments keep their defaults.
  public static class ActionReceiptsRetailFragmentToAddKkmFragment implements NavDirections {
    /**
     * Returns a new Bundle on each call, so a caller that adds entries to one result does not
     * change later results.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      return new Bundle();
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_addKkmFragment;
    }

    /**
     * With no arguments, equality reduces to the action id. That id is the same constant for every
     * instance, so any two instances of this class are equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      return getActionId() == ((ActionReceiptsRetailFragmentToAddKkmFragment) object).getActionId();
    }

    /**
     * Follows the same 31-based scheme as the other actions, but has no argument terms. The result
     * starts at 1, so the hash is 31 plus the action id.
     */
    @Override
    public int hashCode() {
      return 31 + getActionId();
    }

    /**
     * Prints only the action id, because this class carries no argument values.
     */
    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToAddKkmFragment(actionId=" + getActionId() + ")";
    }
  }

  // Members of this action throw unconditionally.
  public static class ActionReceiptsRetailFragmentToAddCustomerInfoFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      new Bundle();
      throw null;
    }

    /**
     * Unlike the other members of this class, returns normally with the resource id of this
     * action.
     */
    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_addCustomerInfoFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      throw null;
    }

    @Override
    public int hashCode() {
      throw null;
    }

    @Override
    public String toString() {
      getActionId();
      throw null;
    }
  }

  /**
   * Requires a receipt id and a receipt type. receiptItem and modifiers are optional keys that
   * callers put into arguments before navigating. getArguments writes null for either one when it
   * is absent.
   */
  public static class ActionReceiptsRetailFragmentToAddReceiptItemEditFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. It is public and mutable, so any key put here
     * after construction reaches getArguments, the getters, equals, hashCode and toString.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptsRetailFragmentToAddReceiptItemEditFragment(long receiptId,
        @NonNull ReceiptType receiptType) {
      // The long is autoboxed to a Long in the map and unboxed again by getReceiptId and
      // getArguments. The id is stored before the receiptType check, but a null type still aborts
      // construction, so no half-filled instance escapes.
      this.arguments.put("receiptId", receiptId);
      // Rejecting null here keeps the NonNull contract of getReceiptType for every instance built
      // through this constructor.
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts receiptId, so this branch is skipped only if a caller removed
      // the key from the public map. In that case the Bundle has no receiptId entry at all.
      if (arguments.containsKey("receiptId")) {
        // Unboxing cast. A caller who replaced the value with null gets a NullPointerException
        // here, and one who put another boxed type gets a ClassCastException.
        long receiptId = (long) arguments.get("receiptId");
        __result.putLong("receiptId", receiptId);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // Picks the Bundle storage for the type. It takes putParcelable when ReceiptType
        // implements Parcelable or when the value is null, and otherwise takes putSerializable.
        // The class test is fixed per type, so a non-null value takes the same branch on every
        // call.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
        } else {
          // Reached only when ReceiptType is neither Parcelable nor Serializable. Java enums
          // implement Serializable, so an enum type never gets here.
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Optional argument. Only callers that put "receiptItem" into arguments send an item, for
      // example when an existing line is edited rather than a new one added.
      if (arguments.containsKey("receiptItem")) {
        ReceiptItem receiptItem = (ReceiptItem) arguments.get("receiptItem");
        // ReceiptItem[] is passed to putParcelableArray further down, which compiles only if
        // ReceiptItem implements Parcelable. So this test is true, and a present item always goes
        // through putParcelable.
        if (Parcelable.class.isAssignableFrom(ReceiptItem.class) || receiptItem == null) {
          __result.putParcelable("receiptItem", Parcelable.class.cast(receiptItem));
        } else if (Serializable.class.isAssignableFrom(ReceiptItem.class)) {
          __result.putSerializable("receiptItem", Serializable.class.cast(receiptItem));
        } else {
          throw new UnsupportedOperationException(ReceiptItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent item is written as an explicit null entry, so the Bundle still contains the
        // key and the destination reads null instead of a missing key.
        __result.putSerializable("receiptItem", null);
      }
      if (arguments.containsKey("modifiers")) {
        // The cast throws ClassCastException if a caller put anything other than a ReceiptItem
        // array, such as a List, under "modifiers".
        ReceiptItem[] receiptItemArray = (ReceiptItem[]) arguments.get("modifiers");
        __result.putParcelableArray("modifiers", receiptItemArray);
      } else {
        // Missing modifiers become an explicit null array entry, matching how a missing
        // receiptItem is written above.
        __result.putParcelableArray("modifiers", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_addReceiptItemEditFragment;
    }

    /**
     * Returns null both when the key is absent and when it was put as null. getArguments writes
     * null in both cases.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public ReceiptItem[] getModifiers() {
      return (ReceiptItem[]) arguments.get("modifiers");
    }

    @SuppressWarnings("unchecked")
    public long getReceiptId() {
      // Unboxes without a null check. It throws NullPointerException only if a caller removed
      // "receiptId" or replaced it with null, because the constructor always puts a value.
      return (long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ReceiptItem getReceiptItem() {
      // Nullable because this key is optional. It returns null until a caller puts an item.
      return (ReceiptItem) arguments.get("receiptItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    /**
     * Compares key presence before each value. So an instance that put receiptItem as null differs
     * from one that never put it, even though getArguments sends the same null for both.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddReceiptItemEditFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddReceiptItemEditFragment) object;
      if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
        return false;
      }
      if (getReceiptId() != that.getReceiptId()) {
        return false;
      }
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      if (arguments.containsKey("receiptItem") != that.arguments.containsKey("receiptItem")) {
        return false;
      }
      if (getReceiptItem() != null ? !getReceiptItem().equals(that.getReceiptItem()) : that.getReceiptItem() != null) {
        return false;
      }
      if (arguments.containsKey("modifiers") != that.arguments.containsKey("modifiers")) {
        return false;
      }
      if (getModifiers() != null ? !getModifiers().equals(that.getModifiers()) : that.getModifiers() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1 and folds in each value with multiplier 31, in the same order as equals checks
     * them, and ends with the action id. Null values contribute 0, and key presence is not hashed.
     * So instances that equals separates only by presence may share a hash, which hashing allows.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, receiptId
      // 5 gives 5, and receiptId 4294967296, which is 1L << 32, gives 1.
      result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (getReceiptItem() != null ? getReceiptItem().hashCode() : 0);
      // Arrays.hashCode returns 0 for a null array, so absent modifiers add the same 0 as the
      // other null terms. A present array hashes from its items' hashCodes.
      result = 31 * result + (Arrays.hashCode(getModifiers()));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The modifiers array is concatenated through Object.toString. The output shows its type and
     * identity hash, not its items.
     */
    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToAddReceiptItemEditFragment(actionId=" + getActionId() + "){"
          + "receiptId=" + getReceiptId()
          + ", receiptType=" + getReceiptType()
          + ", receiptItem=" + getReceiptItem()
          + ", modifiers=" + getModifiers()
          + "}";
    }
  }

  /**
   * Carries receiptType as a plain String here, not the ReceiptType type used by most other
   * actions, plus a nullable ffdVersion. The constructor puts all three keys, so the map is
   * complete from construction.
   */
  public static class ActionReceiptsRetailFragmentToAddCorrectionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionReceiptsRetailFragmentToAddCorrectionFragment(long receiptId,
        @NonNull String receiptType, @Nullable String ffdVersion) {
      // Autoboxed to Long. getReceiptId and getArguments unbox it, and they rely on this put
      // having happened.
      this.arguments.put("receiptId", receiptId);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
      // Put even when null, so containsKey is true and getArguments writes a null string under
      // "ffdVersion" instead of leaving the key out.
      this.arguments.put("ffdVersion", ffdVersion);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Skipped only if a caller removed "receiptId". The destination then finds no id in the
      // Bundle.
      if (arguments.containsKey("receiptId")) {
        long receiptId = (long) arguments.get("receiptId");
        __result.putLong("receiptId", receiptId);
      }
      if (arguments.containsKey("receiptType")) {
        String receiptType = (String) arguments.get("receiptType");
        __result.putString("receiptType", receiptType);
      }
      // Always true for maps built by the constructor, because ffdVersion is put even when null.
      // Both paths therefore yield a Bundle that contains the key.
      if (arguments.containsKey("ffdVersion")) {
        String ffdVersion = (String) arguments.get("ffdVersion");
        __result.putString("ffdVersion", ffdVersion);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_addCorrectionFragment;
    }

    @SuppressWarnings("unchecked")
    public long getReceiptId() {
      return (long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceiptType() {
      return (String) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFfdVersion() {
      // Returns null when the constructor was given null, or when a caller later removed the key.
      return (String) arguments.get("ffdVersion");
    }

    /**
     * All three keys are put by the constructor, so the presence checks disagree only when a
     * caller edited one map. In practice, equality follows receiptId, the two strings and the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddCorrectionFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddCorrectionFragment) object;
      if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
        return false;
      }
      if (getReceiptId() != that.getReceiptId()) {
        return false;
      }
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      if (arguments.containsKey("ffdVersion") != that.arguments.containsKey("ffdVersion")) {
        return false;
      }
      if (getFfdVersion() != null ? !getFfdVersion().equals(that.getFfdVersion()) : that.getFfdVersion() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For receiptId 7 with null receiptType and null ffdVersion, the fold runs as follows. It
     * starts at 1. After receiptId, 31*1 + 7 = 38. After receiptType, 31*38 + 0 = 1178. After
     * ffdVersion, 31*1178 + 0 = 36518. Finally 31*36518 is added to the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (getFfdVersion() != null ? getFfdVersion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToAddCorrectionFragment(actionId=" + getActionId() + "){"
          + "receiptId=" + getReceiptId()
          + ", receiptType=" + getReceiptType()
          + ", ffdVersion=" + getFfdVersion()
          + "}";
    }
  }

  /**
   * Stores the receipt id under "receipt_id", with an underscore, while the type uses
   * "receiptType". The destination has to read exactly these key names, and the getters, equals
   * and getArguments in this class use the same ones.
   */
  public static class ActionReceiptsRetailFragmentToReceiptCommentDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionReceiptsRetailFragmentToReceiptCommentDialog(long receiptId,
        @NonNull ReceiptType receiptType) {
      // Autoboxed into the map under "receipt_id". The getter and getArguments unbox it with no
      // null check.
      this.arguments.put("receipt_id", receiptId);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Skipped only if a caller removed "receipt_id". The Bundle then has no id entry.
      if (arguments.containsKey("receipt_id")) {
        long receiptId = (long) arguments.get("receipt_id");
        __result.putLong("receipt_id", receiptId);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
        // Same storage choice as the other ReceiptType arguments. Parcelable if the type
        // implements it or the value is null, Serializable otherwise.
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
      return R.id.action_receiptsRetailFragment_to_receiptCommentDialog;
    }

    @SuppressWarnings("unchecked")
    public long getReceiptId() {
      // Reads the underscore key. Putting the id under "receiptId" instead would leave this getter
      // unboxing null and throwing NullPointerException.
      return (long) arguments.get("receipt_id");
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
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToReceiptCommentDialog that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToReceiptCommentDialog) object;
      // Both keys come from the constructor, so unless a caller edits the map, equality depends on
      // the id value, the type and the action id.
      if (arguments.containsKey("receipt_id") != that.arguments.containsKey("receipt_id")) {
        return false;
      }
      if (getReceiptId() != that.getReceiptId()) {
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
    public int hashCode() {
      // Same fold as the other id-based actions. The long id is folded to 32 bits by XORing its
      // halves before being multiplied in.
      int result = 1;
      result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToReceiptCommentDialog(actionId=" + getActionId() + "){"
          + "receiptId=" + getReceiptId()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }

  // Members of this action throw unconditionally.
  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static class ActionReceiptsRetailFragmentToReceiptDiscountFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      new Bundle();
      throw null;
    }

    @Override
    public int getActionId() {
      // Unlike the other members of this class, returns normally with this action's resource id.
      return R.id.action_receiptsRetailFragment_to_ReceiptDiscountFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      throw null;
    }

    @Override
    public int hashCode() {
      throw null;
    }

    @Override
    public String toString() {
      getActionId();
      throw null;
    }
  }

  /**
   * No constructor takes arguments, so every key is optional and callers fill the public map
   * before navigating. Values must match the casts in getArguments (String, Boolean,
   * CalretecDataWrapper, ReceiptType), or a ClassCastException follows.
   */
  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static class ActionReceiptsRetailFragmentToCalretecFragment implements NavDirections {
    // Starts empty, because no constructor puts anything. Every key that getArguments or the
    // getters read must be put here by the caller.
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // calretecData is optional. When the key is absent, an explicit null is written under
      // "calretecData", so the destination always finds the key.
      if (arguments.containsKey("calretecData")) {
        CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
        if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
          __result.putParcelable("calretecData", Parcelable.class.cast(calretecData));
        } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
          __result.putSerializable("calretecData", Serializable.class.cast(calretecData));
        } else {
          throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("calretecData", null);
      }
      // String arguments that are absent, here and below, are written as explicit null strings
      // rather than omitted.
      if (arguments.containsKey("tradeObjectId")) {
        String tradeObjectId = (String) arguments.get("tradeObjectId");
        __result.putString("tradeObjectId", tradeObjectId);
      } else {
        __result.putString("tradeObjectId", null);
      }
      if (arguments.containsKey("organizationId")) {
        String organizationId = (String) arguments.get("organizationId");
        __result.putString("organizationId", organizationId);
      } else {
        __result.putString("organizationId", null);
      }
      if (arguments.containsKey("navCalretec")) {
        // Unboxing cast. A key present with a null value throws NullPointerException here, because
        // only a missing key falls back to false.
        boolean navCalretec = (boolean) arguments.get("navCalretec");
        __result.putBoolean("navCalretec", navCalretec);
      } else {
        __result.putBoolean("navCalretec", false);
      }
      if (arguments.containsKey("navReceipts")) {
        boolean navReceipts = (boolean) arguments.get("navReceipts");
        __result.putBoolean("navReceipts", navReceipts);
      } else {
        __result.putBoolean("navReceipts", false);
      }
      if (arguments.containsKey("navBeerKegOpening")) {
        boolean navBeerKegOpening = (boolean) arguments.get("navBeerKegOpening");
        __result.putBoolean("navBeerKegOpening", navBeerKegOpening);
      } else {
        __result.putBoolean("navBeerKegOpening", false);
      }
      // The only argument in this class with a non-null default.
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
        // When no type was put, the Bundle carries ReceiptType.SALE, stored with putSerializable
        // whichever branch a present value would take. The map itself stays without the key.
        __result.putSerializable("receiptType", ReceiptType.SALE);
      }
      if (arguments.containsKey("receipt")) {
        // Absent receipt and document item keys become explicit null strings, so the destination
        // can tell neither apart from a caller who put null.
        String receipt = (String) arguments.get("receipt");
        __result.putString("receipt", receipt);
      } else {
        __result.putString("receipt", null);
      }
      if (arguments.containsKey("document_item_id")) {
        String documentItemId = (String) arguments.get("document_item_id");
        __result.putString("document_item_id", documentItemId);
      } else {
        __result.putString("document_item_id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_calretecFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CalretecDataWrapper getCalretecData() {
      // Nullable; returns null until a caller puts "calretecData".
      return (CalretecDataWrapper) arguments.get("calretecData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTradeObjectId() {
      return (String) arguments.get("tradeObjectId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrganizationId() {
      return (String) arguments.get("organizationId");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavCalretec() {
      // Unboxing a missing entry throws NullPointerException, so call this only after
      // "navCalretec" was put; getArguments writes false in that case instead. equals,
      // hashCode and toString call this getter and getNavReceipts and getNavBeerKegOpening, so
      // they throw too while any of those keys is absent.
      return (boolean) arguments.get("navCalretec");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavReceipts() {
      return (boolean) arguments.get("navReceipts");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavBeerKegOpening() {
      return (boolean) arguments.get("navBeerKegOpening");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
      // Reads only the map. Until a caller puts "receiptType" it returns null, even though
      // getArguments sends SALE in that case, so equals, hashCode and toString also see null.
      return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReceipt() {
      return (String) arguments.get("receipt");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentItemId() {
      return (String) arguments.get("document_item_id");
    }

    // Compares the ten values in the order getArguments writes them, each preceded by a presence
    // check, and the action id last. Because the three flag getters unbox, this method throws once
    // any flag key is absent, as noted at getNavCalretec.
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToCalretecFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToCalretecFragment) object;
      if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
        return false;
      }
      if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
        return false;
      }
      if (arguments.containsKey("tradeObjectId") != that.arguments.containsKey("tradeObjectId")) {
        return false;
      }
      if (getTradeObjectId() != null ? !getTradeObjectId().equals(that.getTradeObjectId()) : that.getTradeObjectId() != null) {
        return false;
      }
      if (arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
        return false;
      }
      if (getOrganizationId() != null ? !getOrganizationId().equals(that.getOrganizationId()) : that.getOrganizationId() != null) {
        return false;
      }
      if (arguments.containsKey("navCalretec") != that.arguments.containsKey("navCalretec")) {
        return false;
      }
      if (getNavCalretec() != that.getNavCalretec()) {
        return false;
      }
      if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
        return false;
      }
      if (getNavReceipts() != that.getNavReceipts()) {
        return false;
      }
      if (arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
        return false;
      }
      if (getNavBeerKegOpening() != that.getNavBeerKegOpening()) {
        return false;
      }
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
        return false;
      }
      if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
        return false;
      }
      if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
        return false;
      }
      if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    // Folds ten values then the action id, starting at 1 with multiplier 31. Each flag adds 1 or
    // 0, so with all else equal, navReceipts true versus false changes the hash by 31 to the power
    // of five.
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
      result = 31 * result + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
      result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
      result = 31 * result + (getNavCalretec() ? 1 : 0);
      result = 31 * result + (getNavReceipts() ? 1 : 0);
      result = 31 * result + (getNavBeerKegOpening() ? 1 : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
      result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls the three flag getters as well, so logging an instance also needs all three flag
      // keys present.
      return "ActionReceiptsRetailFragmentToCalretecFragment(actionId=" + getActionId() + "){"
          + "calretecData=" + getCalretecData()
          + ", tradeObjectId=" + getTradeObjectId()
          + ", organizationId=" + getOrganizationId()
          + ", navCalretec=" + getNavCalretec()
          + ", navReceipts=" + getNavReceipts()
          + ", navBeerKegOpening=" + getNavBeerKegOpening()
          + ", receiptType=" + getReceiptType()
          + ", receipt=" + getReceipt()
          + ", documentItemId=" + getDocumentItemId()
          + "}";
    }
  }

  /**
   * The only argument, calretec, is a required non-null String.
   */
  public static class ActionReceiptsRetailFragmentToCalretecListDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The map holds exactly this one key after construction. Nothing else in the class adds keys,
     * so getArguments sends only "calretec".
     */
    public ActionReceiptsRetailFragmentToCalretecListDialog(@NonNull String calretec) {
      if (calretec == null) {
        throw new IllegalArgumentException("Argument \"calretec\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calretec", calretec);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Skipped only if a caller removed the key. The destination then gets a Bundle with no
      // "calretec" entry.
      if (arguments.containsKey("calretec")) {
        String calretec = (String) arguments.get("calretec");
        __result.putString("calretec", calretec);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_calretecListDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCalretec() {
      // Marked NonNull; the constructor check is what keeps that true for a new instance.
      return (String) arguments.get("calretec");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // With one constructor-put key, equality comes down to the string value and the action id.
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToCalretecListDialog that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToCalretecListDialog) object;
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
    public int hashCode() {
      int result = 1;
      // For calretec "a", the String hash is 97. The result is 31*1 + 97 = 128, and then 31*128 =
      // 3968 is added to the action id.
      result = 31 * result + (getCalretec() != null ? getCalretec().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToCalretecListDialog(actionId=" + getActionId() + "){"
          + "calretec=" + getCalretec()
          + "}";
    }
  }

  public static class ActionReceiptsRetailFragmentToAnalogueFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The constructor requires only the data string. getArguments copies it under "data" when
     * present and sends nothing else.
     */
    public ActionReceiptsRetailFragmentToAnalogueFragment(@NonNull String data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_analogueFragment;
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
      // Equality depends on the data string and the action id, because the constructor puts the
      // only key.
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAnalogueFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAnalogueFragment) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Like the single-string actions above, this is 31 plus the data hash, then times 31 plus
      // the action id.
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToAnalogueFragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }

  public static class ActionReceiptsRetailFragmentToDataMatrixFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * data and receiptType are required Strings checked in order. A null data throws before
     * receiptType is examined. openedFromMultiScan is optional and is left for callers to put.
     */
    public ActionReceiptsRetailFragmentToDataMatrixFragment(@NonNull String data,
        @NonNull String receiptType) {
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
    @NonNull
    @SuppressWarnings("unchecked")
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
      // Only an absent key falls back to false. A key put with a null value throws
      // NullPointerException at the unboxing cast.
      if (arguments.containsKey("openedFromMultiScan")) {
        boolean openedFromMultiScan = (boolean) arguments.get("openedFromMultiScan");
        __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
      } else {
        __result.putBoolean("openedFromMultiScan", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_dataMatrixFragment;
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
      // Unboxes with no default. While the key is absent, this throws NullPointerException, and so
      // do equals, hashCode and toString, which call it. getArguments instead writes false.
      return (boolean) arguments.get("openedFromMultiScan");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToDataMatrixFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToDataMatrixFragment) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      // The presence check runs first, but the getter call below still needs the key in both maps.
      // It is reached only when presence matches, so two instances without the key both reach it
      // and throw.
      if (arguments.containsKey("openedFromMultiScan") != that.arguments.containsKey("openedFromMultiScan")) {
        return false;
      }
      if (getOpenedFromMultiScan() != that.getOpenedFromMultiScan()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      // The flag adds 1 when true and 0 when false before the action id is folded in.
      result = 31 * result + (getOpenedFromMultiScan() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToDataMatrixFragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + ", receiptType=" + getReceiptType()
          + ", openedFromMultiScan=" + getOpenedFromMultiScan()
          + "}";
    }
  }

  /**
   * Requires nomenclature data and a receipt type. receiptId is an optional nullable Long here,
   * unlike the primitive long ids of other actions, and five more keys are optional.
   */
  public static class ActionReceiptsRetailFragmentToWeightFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionReceiptsRetailFragmentToWeightFragment(@NonNull NomenclatureData nomenclatureData,
        @NonNull ReceiptType receiptType) {
      // Checks nomenclatureData before receiptType, so with both null the exception names
      // nomenclatureData.
      if (nomenclatureData == null) {
        throw new IllegalArgumentException("Argument \"nomenclatureData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nomenclatureData", nomenclatureData);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // receiptId is optional here. The constructor never puts it, so callers add it when a
      // receipt already exists.
      if (arguments.containsKey("receiptId")) {
        Long receiptId = (Long) arguments.get("receiptId");
        // Long does not implement Parcelable, so a non-null id takes the putSerializable branch. A
        // null id meets the null test first and is stored as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(Long.class) || receiptId == null) {
          __result.putParcelable("receiptId", Parcelable.class.cast(receiptId));
        } else if (Serializable.class.isAssignableFrom(Long.class)) {
          __result.putSerializable("receiptId", Serializable.class.cast(receiptId));
        } else {
          throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no id in the map, an explicit null is written under "receiptId", so the destination
        // reads the key as null rather than missing.
        __result.putSerializable("receiptId", null);
      }
      if (arguments.containsKey("nomenclatureData")) {
        NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
        // A null value is only possible if a caller overwrote the constructor's entry. The null
        // test then routes it to putParcelable.
        if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
          __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
        } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
          __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
        } else {
          throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("navReceipts")) {
        // Unboxing cast. A null put under "navReceipts" throws here, while a missing key gives
        // false.
        boolean navReceipts = (boolean) arguments.get("navReceipts");
        __result.putBoolean("navReceipts", navReceipts);
      } else {
        __result.putBoolean("navReceipts", false);
      }
      // The three String extras are optional. Each absent one is written as a null string under
      // its key.
      if (arguments.containsKey("dataMatrix")) {
        String dataMatrix = (String) arguments.get("dataMatrix");
        __result.putString("dataMatrix", dataMatrix);
      } else {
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
      // Defaults to false when absent, matching the same flag on the data matrix action.
      if (arguments.containsKey("openedFromMultiScan")) {
        boolean openedFromMultiScan = (boolean) arguments.get("openedFromMultiScan");
        __result.putBoolean("openedFromMultiScan", openedFromMultiScan);
      } else {
        __result.putBoolean("openedFromMultiScan", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_weightFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Long getReceiptId() {
      // Returns null when no id was put. Unlike the long-returning getters elsewhere, it cannot
      // throw on absence.
      return (Long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NomenclatureData getNomenclatureData() {
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavReceipts() {
      // Unboxes with no default, so it throws NullPointerException while "navReceipts" is absent.
      // equals, hashCode and toString call it and throw in that case too.
      return (boolean) arguments.get("navReceipts");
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
    @NonNull
    public ReceiptType getReceiptType() {
      return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenedFromMultiScan() {
      return (boolean) arguments.get("openedFromMultiScan");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToWeightFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToWeightFragment) object;
      if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
        return false;
      }
      // Long.equals compares values, so two separately boxed ids of 42 are equal here even when
      // they are different objects.
      if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
        return false;
      }
      if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
        return false;
      }
      if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
        return false;
      }
      // This and the openedFromMultiScan check below compare flags only after matching presence.
      // The getters still require each key to be present in both maps.
      if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
        return false;
      }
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
      if (getOpenedFromMultiScan() != that.getOpenedFromMultiScan()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Long.hashCode folds the two 32-bit halves with XOR. A present id therefore hashes the same
      // way the long ids do in the other actions, and a null id adds 0.
      result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + (getNavReceipts() ? 1 : 0);
      result = 31 * result + (getDataMatrix() != null ? getDataMatrix().hashCode() : 0);
      result = 31 * result + (getModifiersData() != null ? getModifiersData().hashCode() : 0);
      result = 31 * result + (getRelateGoodsData() != null ? getRelateGoodsData().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      // Adds 1 or 0 for the flag. It throws while the key is absent, as getOpenedFromMultiScan
      // does.
      result = 31 * result + (getOpenedFromMultiScan() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToWeightFragment(actionId=" + getActionId() + "){"
          + "receiptId=" + getReceiptId()
          + ", nomenclatureData=" + getNomenclatureData()
          + ", navReceipts=" + getNavReceipts()
          + ", dataMatrix=" + getDataMatrix()
          + ", modifiersData=" + getModifiersData()
          + ", relateGoodsData=" + getRelateGoodsData()
          + ", receiptType=" + getReceiptType()
          + ", openedFromMultiScan=" + getOpenedFromMultiScan()
          + "}";
    }
  }

  public static class ActionReceiptsRetailFragmentToModifiersFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Requires the data string and receipt type. nomenclatureData, modifiersCount and editMode are
     * optional keys for callers to put.
     */
    public ActionReceiptsRetailFragmentToModifiersFragment(@NonNull String data,
        @NonNull ReceiptType receiptType) {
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
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
      // Optional here, unlike in the weight action, where the constructor requires it. An absent
      // value is written as an explicit null.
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
        __result.putSerializable("nomenclatureData", null);
      }
      if (arguments.containsKey("modifiersCount")) {
        // modifiersCount is carried as a String, not a number. Any parsing is left to the reader
        // of the Bundle.
        String modifiersCount = (String) arguments.get("modifiersCount");
        __result.putString("modifiersCount", modifiersCount);
      } else {
        __result.putString("modifiersCount", null);
      }
      if (arguments.containsKey("editMode")) {
        // Unboxing cast. A missing key gives false, but a key put as null throws
        // NullPointerException.
        boolean editMode = (boolean) arguments.get("editMode");
        __result.putBoolean("editMode", editMode);
      } else {
        __result.putBoolean("editMode", false);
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
      return R.id.action_receiptsRetailFragment_to_modifiersFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NomenclatureData getNomenclatureData() {
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getModifiersCount() {
      return (String) arguments.get("modifiersCount");
    }

    @SuppressWarnings("unchecked")
    public boolean getEditMode() {
      // Unboxes with no default. It throws NullPointerException while "editMode" is absent, and so
      // do equals, hashCode and toString, which call it.
      return (boolean) arguments.get("editMode");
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
      // Compares data, nomenclatureData, modifiersCount, editMode and receiptType in turn, each
      // after a presence check, then the action id.
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToModifiersFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToModifiersFragment) object;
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
      if (arguments.containsKey("modifiersCount") != that.arguments.containsKey("modifiersCount")) {
        return false;
      }
      if (getModifiersCount() != null ? !getModifiersCount().equals(that.getModifiersCount()) : that.getModifiersCount() != null) {
        return false;
      }
      if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
        return false;
      }
      if (getEditMode() != that.getEditMode()) {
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
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
      // The edit flag contributes 1 or 0 between modifiersCount and receiptType.
      result = 31 * result + (getEditMode() ? 1 : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToModifiersFragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + ", nomenclatureData=" + getNomenclatureData()
          + ", modifiersCount=" + getModifiersCount()
          + ", editMode=" + getEditMode()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }

  public static class ActionReceiptsRetailFragmentToRelatedGoodsFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Same required pair as the modifiers action: a data string and a receipt type. The optional
     * keys here are nomenclatureData and relatedGoodsCount.
     */
    public ActionReceiptsRetailFragmentToRelatedGoodsFragment(@NonNull String data,
        @NonNull ReceiptType receiptType) {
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
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        String data = (String) arguments.get("data");
        __result.putString("data", data);
      }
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
        __result.putSerializable("nomenclatureData", null);
      }
      // relatedGoodsCount travels as a String. An absent key is written as a null string.
      if (arguments.containsKey("relatedGoodsCount")) {
        String relatedGoodsCount = (String) arguments.get("relatedGoodsCount");
        __result.putString("relatedGoodsCount", relatedGoodsCount);
      } else {
        __result.putString("relatedGoodsCount", null);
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
      return R.id.action_receiptsRetailFragment_to_relatedGoodsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getData() {
      return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NomenclatureData getNomenclatureData() {
      return (NomenclatureData) arguments.get("nomenclatureData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRelatedGoodsCount() {
      // Nullable; returns null until a caller puts "relatedGoodsCount".
      return (String) arguments.get("relatedGoodsCount");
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
      // There is no boolean key in this action, so none of these comparisons can throw
      // NullPointerException on an absent key.
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToRelatedGoodsFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToRelatedGoodsFragment) object;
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
    public int hashCode() {
      // Folds four nullable values then the action id. None of the getters unbox, so this never
      // throws on absent keys.
      int result = 1;
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
      result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToRelatedGoodsFragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + ", nomenclatureData=" + getNomenclatureData()
          + ", relatedGoodsCount=" + getRelatedGoodsCount()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }

  public static class ActionReceiptsRetailFragmentToNomenclatureCalculateFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * All five arguments are required. The long id is autoboxed, and the four objects are checked
     * for null in parameter order, so the first null one names the exception.
     */
    public ActionReceiptsRetailFragmentToNomenclatureCalculateFragment(long nomenclatureId,
        @NonNull String name, @NonNull BigDecimal factor, @NonNull BigDecimal minimumValue,
        @NonNull ReceiptType receiptType) {
      this.arguments.put("nomenclatureId", nomenclatureId);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      if (factor == null) {
        throw new IllegalArgumentException("Argument \"factor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("factor", factor);
      if (minimumValue == null) {
        throw new IllegalArgumentException("Argument \"minimumValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("minimumValue", minimumValue);
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nomenclatureId")) {
        // Unboxes the Long the constructor stored. It would throw only if a caller replaced it
        // with null.
        long nomenclatureId = (long) arguments.get("nomenclatureId");
        __result.putLong("nomenclatureId", nomenclatureId);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("factor")) {
        BigDecimal factor = (BigDecimal) arguments.get("factor");
        // BigDecimal does not implement Parcelable, so a non-null factor is stored with
        // putSerializable. The same holds for minimumValue below.
        if (Parcelable.class.isAssignableFrom(BigDecimal.class) || factor == null) {
          __result.putParcelable("factor", Parcelable.class.cast(factor));
        } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
          __result.putSerializable("factor", Serializable.class.cast(factor));
        } else {
          throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("minimumValue")) {
        BigDecimal minimumValue = (BigDecimal) arguments.get("minimumValue");
        if (Parcelable.class.isAssignableFrom(BigDecimal.class) || minimumValue == null) {
          __result.putParcelable("minimumValue", Parcelable.class.cast(minimumValue));
        } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
          __result.putSerializable("minimumValue", Serializable.class.cast(minimumValue));
        } else {
          throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      return R.id.action_receiptsRetailFragment_to_nomenclatureCalculateFragment;
    }

    @SuppressWarnings("unchecked")
    public long getNomenclatureId() {
      // Unboxes without a null check. This is safe for constructor-built instances unless a caller
      // removes or nulls the key.
      return (long) arguments.get("nomenclatureId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BigDecimal getFactor() {
      // Returns the same BigDecimal reference that was passed in. BigDecimal is immutable, so
      // sharing it cannot change the stored value.
      return (BigDecimal) arguments.get("factor");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BigDecimal getMinimumValue() {
      return (BigDecimal) arguments.get("minimumValue");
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
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToNomenclatureCalculateFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToNomenclatureCalculateFragment) object;
      if (arguments.containsKey("nomenclatureId") != that.arguments.containsKey("nomenclatureId")) {
        return false;
      }
      if (getNomenclatureId() != that.getNomenclatureId()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("factor") != that.arguments.containsKey("factor")) {
        return false;
      }
      // BigDecimal.equals also compares scale. A factor of 1.0 and one of 1.00 make the two
      // actions unequal, although compareTo treats those values as equal.
      if (getFactor() != null ? !getFactor().equals(that.getFactor()) : that.getFactor() != null) {
        return false;
      }
      if (arguments.containsKey("minimumValue") != that.arguments.containsKey("minimumValue")) {
        return false;
      }
      if (getMinimumValue() != null ? !getMinimumValue().equals(that.getMinimumValue()) : that.getMinimumValue() != null) {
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
    public int hashCode() {
      int result = 1;
      // Folds the long id to 32 bits. For example, nomenclatureId 3 gives 3, so the first step is
      // 31*1 + 3 = 34.
      result = 31 * result + (int)(getNomenclatureId() ^ (getNomenclatureId() >>> 32));
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      // BigDecimal.hashCode depends on scale as well, which keeps it consistent with the equals
      // check above. For example, 1.0 and 1.00 usually hash differently.
      result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
      result = 31 * result + (getMinimumValue() != null ? getMinimumValue().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToNomenclatureCalculateFragment(actionId=" + getActionId() + "){"
          + "nomenclatureId=" + getNomenclatureId()
          + ", name=" + getName()
          + ", factor=" + getFactor()
          + ", minimumValue=" + getMinimumValue()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }

  public static class ActionReceiptsRetailFragmentToRecipeEnterFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Requires both a receipt id and an item here. In the add-item action, the item was optional.
     */
    public ActionReceiptsRetailFragmentToRecipeEnterFragment(long receiptId,
        @NonNull ReceiptItem receiptItem) {
      this.arguments.put("receiptId", receiptId);
      if (receiptItem == null) {
        throw new IllegalArgumentException("Argument \"receiptItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptItem", receiptItem);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptId")) {
        long receiptId = (long) arguments.get("receiptId");
        __result.putLong("receiptId", receiptId);
      }
      if (arguments.containsKey("receiptItem")) {
        // The item is non-null unless a caller overwrote it. ReceiptItem is Parcelable, as the
        // array argument of the add-item action shows, so the putParcelable branch is taken.
        ReceiptItem receiptItem = (ReceiptItem) arguments.get("receiptItem");
        if (Parcelable.class.isAssignableFrom(ReceiptItem.class) || receiptItem == null) {
          __result.putParcelable("receiptItem", Parcelable.class.cast(receiptItem));
        } else if (Serializable.class.isAssignableFrom(ReceiptItem.class)) {
          __result.putSerializable("receiptItem", Serializable.class.cast(receiptItem));
        } else {
          throw new UnsupportedOperationException(ReceiptItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_receiptsRetailFragment_to_recipeEnterFragment;
    }

    @SuppressWarnings("unchecked")
    public long getReceiptId() {
      // Unboxes the Long put by the constructor. It throws only if a caller removed or nulled
      // "receiptId".
      return (long) arguments.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptItem getReceiptItem() {
      return (ReceiptItem) arguments.get("receiptItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToRecipeEnterFragment that = (ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToRecipeEnterFragment) object;
      if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
        return false;
      }
      if (getReceiptId() != that.getReceiptId()) {
        return false;
      }
      if (arguments.containsKey("receiptItem") != that.arguments.containsKey("receiptItem")) {
        return false;
      }
      // Compares items with ReceiptItem.equals, so the result depends on how that class defines
      // equality.
      if (getReceiptItem() != null ? !getReceiptItem().equals(that.getReceiptItem()) : that.getReceiptItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 32-bit fold of the long id. For receiptId 5 the first step is 31*1 + 5 = 36, before
      // the item hash and the action id are folded in.
      result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
      result = 31 * result + (getReceiptItem() != null ? getReceiptItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReceiptsRetailFragmentToRecipeEnterFragment(actionId=" + getActionId() + "){"
          + "receiptId=" + getReceiptId()
          + ", receiptItem=" + getReceiptItem()
          + "}";
    }
  }
}
