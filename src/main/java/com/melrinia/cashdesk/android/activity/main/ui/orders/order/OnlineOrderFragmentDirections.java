package com.melrinia.cashdesk.android.activity.main.ui.orders.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds one NavDirections type per navigation action starting from OnlineOrderFragment. Each type
 * keeps its arguments in argumentMap and turns them into a Bundle on demand. Equality and hashing
 * cover the arguments and the action id.
 */
public class OnlineOrderFragmentDirections {
  @NonNull
  public static ActionOnlineOrderFragmentToPrintReceiptDialog actionOnlineOrderFragmentToPrintReceiptDialog(@NonNull ReceiptType receiptType) {
    return new ActionOnlineOrderFragmentToPrintReceiptDialog(receiptType);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToEditOnlineOrderFragment actionOnlineOrderFragmentToEditOnlineOrderFragment(@NonNull String externalId, @NonNull String status, long id) {
    return new ActionOnlineOrderFragmentToEditOnlineOrderFragment(externalId, status, id);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToTakeOnlineOrderDialog actionOnlineOrderFragmentToTakeOnlineOrderDialog(long id) {
    return new ActionOnlineOrderFragmentToTakeOnlineOrderDialog(id);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToCancelOnlineOrderSubStatusDialog actionOnlineOrderFragmentToCancelOnlineOrderSubStatusDialog() {
    return new ActionOnlineOrderFragmentToCancelOnlineOrderSubStatusDialog();
  }

  @NonNull
  public static ActionOnlineOrderFragmentToDropLoyaltyDialog actionOnlineOrderFragmentToDropLoyaltyDialog(long orderId) {
    return new ActionOnlineOrderFragmentToDropLoyaltyDialog(orderId);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToCancelOnlineOrderDialog actionOnlineOrderFragmentToCancelOnlineOrderDialog() {
    return new ActionOnlineOrderFragmentToCancelOnlineOrderDialog();
  }

  @NonNull
  public static ActionOnlineOrderFragmentToRestoreRefusedOrderDialog actionOnlineOrderFragmentToRestoreRefusedOrderDialog() {
    return new ActionOnlineOrderFragmentToRestoreRefusedOrderDialog();
  }

  @NonNull
  public static ActionOnlineOrderFragmentToCancelDeliveryOnlineOrderDialog actionOnlineOrderFragmentToCancelDeliveryOnlineOrderDialog() {
    return new ActionOnlineOrderFragmentToCancelDeliveryOnlineOrderDialog();
  }

  @NonNull
  public static ActionOnlineOrderFragmentToRefundDialog actionOnlineOrderFragmentToRefundDialog(@NonNull String receipt) {
    return new ActionOnlineOrderFragmentToRefundDialog(receipt);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog actionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog(long id) {
    return new ActionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog(id);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToEmailEditDialog actionOnlineOrderFragmentToEmailEditDialog(@NonNull String clientRequisites) {
    return new ActionOnlineOrderFragmentToEmailEditDialog(clientRequisites);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToConfirmRefundDialog actionOnlineOrderFragmentToConfirmRefundDialog(@NonNull String receipt) {
    return new ActionOnlineOrderFragmentToConfirmRefundDialog(receipt);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment actionOnlineOrderFragmentToLoyaltyOnlineOrderFragment(long id) {
    return new ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment(id);
  }

  @NonNull
  public static ActionOnlineOrderFragmentToPhoneEditDialog actionOnlineOrderFragmentToPhoneEditDialog(@NonNull String clientRequisites) {
    return new ActionOnlineOrderFragmentToPhoneEditDialog(clientRequisites);
  }


  public static class ActionOnlineOrderFragmentToPrintReceiptDialog implements NavDirections {
    /**
     * Public and mutable: anyone holding the action can add, replace or remove entries. The keys
     * are also the Bundle keys written by getArguments, so renaming one changes what the receiving
     * side reads.
     */
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToPrintReceiptDialog(@NonNull ReceiptType receiptType) {
      // Checked at run time because @NonNull is only an annotation. Without this check, a null
      // would pass into the map and be bundled as a null Parcelable.
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("receiptType", receiptType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      // No member of this class adds "orderId"; it is present only if a caller puts it into the
      // public argumentMap. The value stored there must be a String, or this cast throws
      // ClassCastException.
      if (argumentMap.containsKey("orderId")) {
        String orderId = (String) argumentMap.get("orderId");
        __result.putString("orderId", orderId);
      } else {
        // The key is written even when absent, so the resulting Bundle always contains "orderId",
        // mapped to null by default.
        __result.putString("orderId", null);
      }
      if (argumentMap.containsKey("receiptType")) {
        ReceiptType receiptType = (ReceiptType) argumentMap.get("receiptType");
        // The test is on the class, not the value, so the branch is fixed by ReceiptType's
        // declared type. A null value is let into the Parcelable branch because Class.cast passes
        // null through and Bundle accepts a null Parcelable. An enum that does not implement
        // Parcelable takes the Serializable branch, since every Java enum is Serializable.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          // This is thrown when the arguments are bundled, not when the action is built, so a
          // ReceiptType that is neither Parcelable nor Serializable only fails at navigation time.
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // NavController.navigate(NavDirections) looks up this id and passes getArguments as the
      // destination's arguments. The id must resolve from the current destination or navigation
      // fails.
      return R.id.action_onlineOrderFragment_to_PrintReceiptDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrderId() {
      return (String) argumentMap.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      // The constructor rejects null, so this returns null only if the entry is removed or
      // replaced through the public map.
      return (ReceiptType) argumentMap.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToPrintReceiptDialog that = (ActionOnlineOrderFragmentToPrintReceiptDialog) object;
      // Presence is compared before value because get returns null both for a missing key and for
      // a key mapped to null. An instance holding "orderId" mapped to null is therefore not equal
      // to one that lacks the key.
      if (argumentMap.containsKey("orderId") != that.argumentMap.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (argumentMap.containsKey("receiptType") != that.argumentMap.containsKey("receiptType")) {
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
      // Starts at 1 and multiplies by 31 before each field, so field order changes the result.
      // With orderId and receiptType both null the result is 31 * (31 * (31 * 1 + 0) + 0) +
      // actionId = 29791 + actionId.
      int result = 1;
      // hashCode ignores key presence, so the two instances told apart in equals still hash alike.
      // This keeps the contract, which only requires equal objects to have equal hashes.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToPrintReceiptDialog(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }

  public static class ActionOnlineOrderFragmentToEditOnlineOrderFragment implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToEditOnlineOrderFragment(@NonNull String externalId,
        @NonNull String status, long id) {
      // Each non-null argument is checked before it is stored. A null throws
      // IllegalArgumentException, and no instance is produced.
      if (externalId == null) {
        throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("externalId", externalId);
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("status", status);
      argumentMap.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      // Unlike "orderId" in the print receipt action, this key is skipped when absent rather than
      // written as null. The constructor always stores it, so it is present unless removed from
      // the map.
      if (argumentMap.containsKey("externalId")) {
        String externalId = (String) argumentMap.get("externalId");
        __result.putString("externalId", externalId);
      }
      if (argumentMap.containsKey("status")) {
        String status = (String) argumentMap.get("status");
        __result.putString("status", status);
      }
      if (argumentMap.containsKey("id")) {
        // The constructor stores id by autoboxing, so the map holds a Long. Any other type placed
        // under "id" through the public map makes this cast throw ClassCastException.
        long id = (Long) argumentMap.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_editOnlineOrderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getExternalId() {
      return (String) argumentMap.get("externalId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getStatus() {
      return (String) argumentMap.get("status");
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      // Unboxes the stored Long. The constructor always puts "id", so this meets null only if the
      // key is removed from the public map, and then it throws NullPointerException.
      return (long) argumentMap.get("id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToEditOnlineOrderFragment that = (ActionOnlineOrderFragmentToEditOnlineOrderFragment) object;
      if (argumentMap.containsKey("externalId") != that.argumentMap.containsKey("externalId")) {
        return false;
      }
      if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
        return false;
      }
      if (argumentMap.containsKey("status") != that.argumentMap.containsKey("status")) {
        return false;
      }
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
        return false;
      }
      if (argumentMap.containsKey("id") != that.argumentMap.containsKey("id")) {
        return false;
      }
      // id is a primitive long, so after the presence check the values are compared with != rather
      // than equals.
      if (getId() != that.getId()) {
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
      result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      // Folds the 64-bit id into 32 bits the same way Long.hashCode does. For id = 4294967297
      // (2^32 + 1), id ^ (id >>> 32) = 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0, so it
      // hashes like id = 0.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Reads through the getters, so getId's unboxing applies here too; removing "id" from the
      // map makes toString throw as well.
      return "ActionOnlineOrderFragmentToEditOnlineOrderFragment(actionId=" + getActionId() + "){"
          + "externalId=" + getExternalId()
          + ", status=" + getStatus()
          + ", id=" + getId()
          + "}";
    }
  }

  public static class ActionOnlineOrderFragmentToTakeOnlineOrderDialog implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToTakeOnlineOrderDialog(long id) {
      // The only argument is a primitive, so there is no null check; every long value, including 0
      // and negatives, is accepted as is.
      argumentMap.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("id")) {
        long id = (Long) argumentMap.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_takeOnlineOrderDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) argumentMap.get("id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToTakeOnlineOrderDialog that = (ActionOnlineOrderFragmentToTakeOnlineOrderDialog) object;
      if (argumentMap.containsKey("id") != that.argumentMap.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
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
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToTakeOnlineOrderDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  // Apart from getActionId, every member of this class throws NullPointerException.
  public static class ActionOnlineOrderFragmentToCancelOnlineOrderSubStatusDialog implements NavDirections {
    @Override
    @NonNull
    public final Bundle getArguments() {
      new Bundle();
      throw null;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_cancelOnlineOrderSubStatusDialog;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToCancelOnlineOrderSubStatusDialog that = (ActionOnlineOrderFragmentToCancelOnlineOrderSubStatusDialog) object;
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }

    @Override
    public final String toString() {
      getActionId();
      throw null;
    }
  }

  public static class ActionOnlineOrderFragmentToDropLoyaltyDialog implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToDropLoyaltyDialog(long orderId) {
      // Here "orderId" is a long written with putLong, while
      // ActionOnlineOrderFragmentToPrintReceiptDialog writes a key of the same name as a String.
      // The name is shared but the type is not, so the reading side must use the type matching
      // this action.
      argumentMap.put("orderId", orderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("orderId")) {
        long orderId = (Long) argumentMap.get("orderId");
        __result.putLong("orderId", orderId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_dropLoyaltyDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getOrderId() {
      return (long) argumentMap.get("orderId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToDropLoyaltyDialog that = (ActionOnlineOrderFragmentToDropLoyaltyDialog) object;
      if (argumentMap.containsKey("orderId") != that.argumentMap.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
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
      result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToDropLoyaltyDialog(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  // Apart from getActionId, every member of this class throws NullPointerException.
  public static class ActionOnlineOrderFragmentToCancelOnlineOrderDialog implements NavDirections {
    @Override
    @NonNull
    public final Bundle getArguments() {
      new Bundle();
      throw null;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_cancelOnlineOrderDialog;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToCancelOnlineOrderDialog that = (ActionOnlineOrderFragmentToCancelOnlineOrderDialog) object;
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }

    @Override
    public final String toString() {
      getActionId();
      throw null;
    }
  }

  // Apart from getActionId, every member of this class throws NullPointerException.
  public static class ActionOnlineOrderFragmentToRestoreRefusedOrderDialog implements NavDirections {
    @Override
    @NonNull
    public final Bundle getArguments() {
      new Bundle();
      throw null;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_restoreRefusedOrderDialog;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToRestoreRefusedOrderDialog that = (ActionOnlineOrderFragmentToRestoreRefusedOrderDialog) object;
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }

    @Override
    public final String toString() {
      getActionId();
      throw null;
    }
  }

  // Apart from getActionId, every member of this class throws NullPointerException.
  public static class ActionOnlineOrderFragmentToCancelDeliveryOnlineOrderDialog implements NavDirections {
    @Override
    @NonNull
    public final Bundle getArguments() {
      new Bundle();
      throw null;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_cancelDeliveryOnlineOrderDialog;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToCancelDeliveryOnlineOrderDialog that = (ActionOnlineOrderFragmentToCancelDeliveryOnlineOrderDialog) object;
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }

    @Override
    public final String toString() {
      getActionId();
      throw null;
    }
  }

  public static class ActionOnlineOrderFragmentToRefundDialog implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToRefundDialog(@NonNull String receipt) {
      // Same key and type as in ActionOnlineOrderFragmentToConfirmRefundDialog, so both actions
      // hand the receipt over in the same form.
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("receipt", receipt);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("receipt")) {
        String receipt = (String) argumentMap.get("receipt");
        __result.putString("receipt", receipt);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_refundDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getReceipt() {
      return (String) argumentMap.get("receipt");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToRefundDialog that = (ActionOnlineOrderFragmentToRefundDialog) object;
      if (argumentMap.containsKey("receipt") != that.argumentMap.containsKey("receipt")) {
        return false;
      }
      if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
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
      result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToRefundDialog(actionId=" + getActionId() + "){"
          + "receipt=" + getReceipt()
          + "}";
    }
  }

  public static class ActionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog(long id) {
      argumentMap.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("id")) {
        long id = (Long) argumentMap.get("id");
        __result.putLong("id", id);
      }
      // The constructor does not set "orderPaymentId". As with "orderId" in the print receipt
      // action, it is written as null when absent, so the Bundle always carries the key.
      if (argumentMap.containsKey("orderPaymentId")) {
        String orderPaymentId = (String) argumentMap.get("orderPaymentId");
        __result.putString("orderPaymentId", orderPaymentId);
      } else {
        __result.putString("orderPaymentId", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_returnDeliveryOnlineOrderDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) argumentMap.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrderPaymentId() {
      return (String) argumentMap.get("orderPaymentId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog that = (ActionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog) object;
      if (argumentMap.containsKey("id") != that.argumentMap.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (argumentMap.containsKey("orderPaymentId") != that.argumentMap.containsKey("orderPaymentId")) {
        return false;
      }
      if (getOrderPaymentId() != null ? !getOrderPaymentId().equals(that.getOrderPaymentId()) : that.getOrderPaymentId() != null) {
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
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + (getOrderPaymentId() != null ? getOrderPaymentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", orderPaymentId=" + getOrderPaymentId()
          + "}";
    }
  }

  public static class ActionOnlineOrderFragmentToEmailEditDialog implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToEmailEditDialog(@NonNull String clientRequisites) {
      if (clientRequisites == null) {
        throw new IllegalArgumentException("Argument \"clientRequisites\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("clientRequisites", clientRequisites);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("clientRequisites")) {
        String clientRequisites = (String) argumentMap.get("clientRequisites");
        __result.putString("clientRequisites", clientRequisites);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_EmailEditDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getClientRequisites() {
      return (String) argumentMap.get("clientRequisites");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToEmailEditDialog that = (ActionOnlineOrderFragmentToEmailEditDialog) object;
      if (argumentMap.containsKey("clientRequisites") != that.argumentMap.containsKey("clientRequisites")) {
        return false;
      }
      if (getClientRequisites() != null ? !getClientRequisites().equals(that.getClientRequisites()) : that.getClientRequisites() != null) {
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
      result = 31 * result + (getClientRequisites() != null ? getClientRequisites().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToEmailEditDialog(actionId=" + getActionId() + "){"
          + "clientRequisites=" + getClientRequisites()
          + "}";
    }
  }

  public static class ActionOnlineOrderFragmentToConfirmRefundDialog implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToConfirmRefundDialog(@NonNull String receipt) {
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("receipt", receipt);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("receipt")) {
        String receipt = (String) argumentMap.get("receipt");
        __result.putString("receipt", receipt);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_confirmRefundDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getReceipt() {
      return (String) argumentMap.get("receipt");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToConfirmRefundDialog that = (ActionOnlineOrderFragmentToConfirmRefundDialog) object;
      if (argumentMap.containsKey("receipt") != that.argumentMap.containsKey("receipt")) {
        return false;
      }
      if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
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
      result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToConfirmRefundDialog(actionId=" + getActionId() + "){"
          + "receipt=" + getReceipt()
          + "}";
    }
  }

  public static class ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment(long id) {
      argumentMap.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("id")) {
        long id = (Long) argumentMap.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_loyaltyOnlineOrderFragment;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) argumentMap.get("id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment that = (ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment) object;
      if (argumentMap.containsKey("id") != that.argumentMap.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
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
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToLoyaltyOnlineOrderFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class ActionOnlineOrderFragmentToPhoneEditDialog implements NavDirections {
    public final HashMap argumentMap =  new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOnlineOrderFragmentToPhoneEditDialog(@NonNull String clientRequisites) {
      if (clientRequisites == null) {
        throw new IllegalArgumentException("Argument \"clientRequisites\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("clientRequisites", clientRequisites);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result =  new Bundle();
      if (argumentMap.containsKey("clientRequisites")) {
        String clientRequisites = (String) argumentMap.get("clientRequisites");
        __result.putString("clientRequisites", clientRequisites);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_onlineOrderFragment_to_phoneEditDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getClientRequisites() {
      return (String) argumentMap.get("clientRequisites");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOnlineOrderFragmentToPhoneEditDialog that = (ActionOnlineOrderFragmentToPhoneEditDialog) object;
      if (argumentMap.containsKey("clientRequisites") != that.argumentMap.containsKey("clientRequisites")) {
        return false;
      }
      if (getClientRequisites() != null ? !getClientRequisites().equals(that.getClientRequisites()) : that.getClientRequisites() != null) {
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
      result = 31 * result + (getClientRequisites() != null ? getClientRequisites().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionOnlineOrderFragmentToPhoneEditDialog(actionId=" + getActionId() + "){"
          + "clientRequisites=" + getClientRequisites()
          + "}";
    }
  }
}
