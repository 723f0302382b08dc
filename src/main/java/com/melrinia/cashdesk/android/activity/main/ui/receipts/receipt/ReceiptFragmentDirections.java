/*
 * Defines the six outgoing navigation actions from the receipt screen, each pairing a fixed action
 * id from R with a raw map of arguments. Constructors, where present, put the required values into
 * the map. getArguments copies the map into a new Bundle for navigation and writes defaults for
 * some absent keys, while the typed getters read the map back. equals and hashCode cover both the
 * arguments and the action id, and the getClass check means actions of different classes are never
 * equal, even with the same values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ReceiptFragmentDirections {
  /**
   * Action to the fiscalization screen. The constructor sets only id and receiptType, so orderId,
   * valvotraOrderId, isRetailProcess and postponed read as their defaults unless they are put into
   * the public map directly.
   */
  public static class ActionReceiptFragmentToFiscalizationFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptFragmentToFiscalizationFragment(long id, @NonNull ReceiptType receiptType) {
      this.arguments.put("id", id);
      // Null is refused at construction, so a built instance always holds a receiptType.
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptType", receiptType);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts id, so every instance built through it writes id to the
      // bundle.
      if (arguments.containsKey("id")) {
        long id;
        id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      // Absent optional keys are still written: orderId and valvotraOrderId as null, and the two
      // flags as false. The bundle holds these four keys either way.
      if (arguments.containsKey("orderId")) {
        String orderId;
        orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      } else {
        __result.putString("orderId", null);
      }
      if (arguments.containsKey("valvotraOrderId")) {
        String valvotraOrderId;
        valvotraOrderId = (String) arguments.get("valvotraOrderId");
        __result.putString("valvotraOrderId", valvotraOrderId);
      } else {
        __result.putString("valvotraOrderId", null);
      }
      if (arguments.containsKey("isRetailProcess")) {
        boolean isRetailProcess;
        isRetailProcess = (boolean) arguments.get("isRetailProcess");
        __result.putBoolean("isRetailProcess", isRetailProcess);
      } else {
        __result.putBoolean("isRetailProcess", false);
      }
      if (arguments.containsKey("postponed")) {
        boolean postponed;
        postponed = (boolean) arguments.get("postponed");
        __result.putBoolean("postponed", postponed);
      } else {
        __result.putBoolean("postponed", false);
      }
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType;
        receiptType = (ReceiptType) arguments.get("receiptType");
        // The branch depends on the class, not the value: a Parcelable ReceiptType goes to
        // putParcelable, a Serializable-only one to putSerializable, and a type that is neither
        // makes every call throw. The null test only sends a null value to putParcelable, and the
        // constructor rules that case out.
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_receiptFragment_to_fiscalizationFragment;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public final boolean isRetailProcess() {
      // Short-circuits on a missing key, so an absent flag reads as false, the same value
      // getArguments writes.
      return arguments.containsKey("isRetailProcess") && (boolean) arguments.get("isRetailProcess");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrderId() {
      // Returns null for an absent key, the same value the bundle receives.
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getValvotraOrderId() {
      return (String) arguments.get("valvotraOrderId");
    }

    @SuppressWarnings("unchecked")
    public final boolean isPostponed() {
      return arguments.containsKey("postponed") && (boolean) arguments.get("postponed");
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
      ActionReceiptFragmentToFiscalizationFragment that = (ActionReceiptFragmentToFiscalizationFragment) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      // Key presence is compared before the values, so an explicit null orderId differs from
      // having no orderId key, even though both getters return null.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("valvotraOrderId") != that.arguments.containsKey("valvotraOrderId")) {
        return false;
      }
      if (getValvotraOrderId() != null ? !getValvotraOrderId().equals(that.getValvotraOrderId()) : that.getValvotraOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
        return false;
      }
      if (isRetailProcess() != that.isRetailProcess()) {
        return false;
      }
      if (arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
        return false;
      }
      if (isPostponed() != that.isPostponed()) {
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
      // With id 7, no order ids and both flags false, result goes 38, 1178, 36518, 1132058,
      // 35093798. The later steps for receiptType and the action id can pass the int range and
      // wrap around.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getValvotraOrderId() != null ? getValvotraOrderId().hashCode() : 0);
      result = 31 * result + (isRetailProcess() ? 1 : 0);
      result = 31 * result + (isPostponed() ? 1 : 0);
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptFragmentToFiscalizationFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", orderId=" + getOrderId()
          + ", valvotraOrderId=" + getValvotraOrderId()
          + ", isRetailProcess=" + isRetailProcess()
          + ", postponed=" + isPostponed()
          + ", receiptType=" + getReceiptType()
          + "}";
    }
  }

  /**
   * Action to the print-copy dialog, carrying id and serverId, both set by the constructor.
   */
  public static class ActionReceiptFragmentToPrintCopyDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptFragmentToPrintCopyDialog(long id, long serverId) {
      this.arguments.put("id", id);
      this.arguments.put("serverId", serverId);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor sets both keys, so for instances built here neither presence check skips a
      // value.
      if (arguments.containsKey("id")) {
        long id;
        id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      if (arguments.containsKey("serverId")) {
        long serverId;
        serverId = (long) arguments.get("serverId");
        __result.putLong("serverId", serverId);
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_receiptFragment_to_printCopyDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public final long getServerId() {
      return (long) arguments.get("serverId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReceiptFragmentToPrintCopyDialog that = (ActionReceiptFragmentToPrintCopyDialog) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("serverId") != that.arguments.containsKey("serverId")) {
        return false;
      }
      if (getServerId() != that.getServerId()) {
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
      // For id 2 and serverId 3 the small values pass the fold unchanged: 31 + 2 = 33, then 33 *
      // 31 + 3 = 1026, then 1026 * 31 = 31806 plus the action id.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptFragmentToPrintCopyDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", serverId=" + getServerId()
          + "}";
    }
  }

  /**
   * Action to the retail receipts screen. It has no constructor taking arguments, so its map
   * starts empty, and receiptType is present only if put into the public map directly.
   */
  public static class ActionReceiptFragmentToRetailReceiptsFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("receiptType")) {
        ReceiptType receiptType;
        receiptType = (ReceiptType) arguments.get("receiptType");
        if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
          __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
        } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
          __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
        } else {
          throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no receiptType in the map the bundle still gets ReceiptType.SALE, stored through
        // putSerializable without the Parcelable test above; a type that is not Serializable would
        // make this cast throw ClassCastException.
        ReceiptType receiptType;
        receiptType = (ReceiptType) ReceiptType.SALE;
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_receiptFragment_to_retailReceiptsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
      // Reads the map only, so it does not see the SALE default that getArguments writes, and it
      // returns null when the key is absent.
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
      ActionReceiptFragmentToRetailReceiptsFragment that = (ActionReceiptFragmentToRetailReceiptsFragment) object;
      // Two instances with empty maps are equal, but an empty one never equals one holding SALE
      // explicitly, even though both write the same bundle.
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
      // An absent receiptType adds 0, so an empty instance hashes to 31 * 31 = 961 plus the action
      // id.
      result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
          + "receiptType=" + getReceiptType()
          + "}";
    }
  }

  /**
   * Same arguments as the print-copy action with a different action id; the getClass check keeps
   * the two apart even for equal ids.
   */
  public static class ActionReceiptFragmentToPrintCopySlipDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptFragmentToPrintCopySlipDialog(long id, long serverId) {
      this.arguments.put("id", id);
      this.arguments.put("serverId", serverId);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        long id;
        id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      if (arguments.containsKey("serverId")) {
        long serverId;
        serverId = (long) arguments.get("serverId");
        __result.putLong("serverId", serverId);
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      // For the same id and serverId, this action id is the only thing that separates this
      // navigation from the print-copy one.
      return R.id.action_receiptFragment_to_printCopySlipDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public final long getServerId() {
      return (long) arguments.get("serverId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReceiptFragmentToPrintCopySlipDialog that = (ActionReceiptFragmentToPrintCopySlipDialog) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("serverId") != that.arguments.containsKey("serverId")) {
        return false;
      }
      if (getServerId() != that.getServerId()) {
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
      result = 31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptFragmentToPrintCopySlipDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", serverId=" + getServerId()
          + "}";
    }
  }

  /**
   * Action to the print-link dialog, carrying only id.
   */
  public static class ActionReceiptFragmentToPrintLinkDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptFragmentToPrintLinkDialog(long id) {
      this.arguments.put("id", id);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The bundle holds only id; no serverId key is written.
      if (arguments.containsKey("id")) {
        long id;
        id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_receiptFragment_to_printLinkDialog;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) arguments.get("id");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReceiptFragmentToPrintLinkDialog that = (ActionReceiptFragmentToPrintLinkDialog) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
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
      // For id -1 the xor of all-ones with its upper half gives 0xFFFFFFFF00000000, whose low 32
      // bits are 0, so id -1 adds the same 0 as id 0.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptFragmentToPrintLinkDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  /**
   * Action to the receipt sending screen, carrying id and serverId, both set by the constructor.
   */
  public static class ActionReceiptFragmentToReceiptSendFragement implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptFragmentToReceiptSendFragement(long id, long serverId) {
      this.arguments.put("id", id);
      this.arguments.put("serverId", serverId);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        long id;
        id = (long) arguments.get("id");
        __result.putLong("id", id);
      }
      if (arguments.containsKey("serverId")) {
        long serverId;
        serverId = (long) arguments.get("serverId");
        __result.putLong("serverId", serverId);
      }
      return __result;
    }

    @Override
    @IdRes
    public final int getActionId() {
      return R.id.action_receiptFragment_to_receiptSendFragement;
    }

    @SuppressWarnings("unchecked")
    public final long getId() {
      return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public final long getServerId() {
      return (long) arguments.get("serverId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReceiptFragmentToReceiptSendFragement that = (ActionReceiptFragmentToReceiptSendFragement) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("serverId") != that.arguments.containsKey("serverId")) {
        return false;
      }
      if (getServerId() != that.getServerId()) {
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
      result = 31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionReceiptFragmentToReceiptSendFragement(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", serverId=" + getServerId()
          + "}";
    }
  }
}
