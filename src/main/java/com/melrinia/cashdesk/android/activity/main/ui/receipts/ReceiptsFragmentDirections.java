/*
 * Factory for the two NavDirections the history screen navigates with, one to a receipt card and
 * one to the search dialog. Each direction object pairs a fixed action id from R.id with an
 * arguments Bundle that getArguments builds afresh on every call. Non-null string arguments are
 * checked at construction. equals and hashCode cover every argument, and hashCode also mixes in
 * the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.melrinia.cashdesk.android.activity.R;
import java.util.HashMap;

/**
 * Directions from the receipt history: open one receipt by its local id, its server id and the
 * number shown in the title.
 */
public class ReceiptsFragmentDirections {
  /**
   * Private constructor: the class is only a holder of static factories and is never instantiated.
   */
  private ReceiptsFragmentDirections() {
  }

  @NonNull
  public static ActionNavReceiptsToReceiptFragment actionNavReceiptsToReceiptFragment(long id,
      long serverId, @NonNull String receiptNumber) {
    return new ActionNavReceiptsToReceiptFragment(id, serverId, receiptNumber);
  }

  @NonNull
  public static ActionNavReceiptsToSearchReceiptsDialog actionNavReceiptsToSearchReceiptsDialog(
      @NonNull String keyWord) {
    return new ActionNavReceiptsToSearchReceiptsDialog(keyWord);
  }

  /**
   * Opens the receipt search dialog with the text already typed in the history's search field.
   */
  public static class ActionNavReceiptsToSearchReceiptsDialog implements NavDirections {
    private final String keyWord;

    private ActionNavReceiptsToSearchReceiptsDialog(@NonNull String keyWord) {
      // Java callers can ignore @NonNull, so the check rejects null here instead of failing later
      // in getArguments or equals.
      if (keyWord == null) {
        throw new IllegalArgumentException("Argument \"keyWord\" is marked as non-null but was passed a null value.");
      }
      this.keyWord = keyWord;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("keyWord", keyWord);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_receipts_to_searchReceiptsDialog;
    }

    @NonNull
    public String getKeyWord() {
      return keyWord;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      return keyWord.equals(((ActionNavReceiptsToSearchReceiptsDialog) object).keyWord);
    }

    @Override
    public int hashCode() {
      // Example: keyWord "a" hashes to 97, giving 31 * 97 + actionId = 3007 + actionId.
      return 31 * keyWord.hashCode() + getActionId();
    }
  }

  public static class ActionNavReceiptsToReceiptFragment implements NavDirections {
    /**
     * Raw map of boxed arguments; only the constructor writes it, and it writes all three keys, so
     * every getter finds its key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavReceiptsToReceiptFragment(long id, long serverId,
        @NonNull String receiptNumber) {
      // id and serverId are stored before the receiptNumber check; if the check throws, the object
      // is never returned, so the partial map is never seen.
      this.arguments.put("id", id);
      this.arguments.put("serverId", serverId);
      if (receiptNumber == null) {
        throw new IllegalArgumentException("Argument \"receiptNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiptNumber", receiptNumber);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The receipt card reads these back through ReceiptFragmentArgs as id, serverId and
      // receiptNumber.
      __result.putLong("id", getId());
      __result.putLong("serverId", getServerId());
      __result.putString("receiptNumber", getReceiptNumber());
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_receipts_to_receiptFragment;
    }

    public long getId() {
      // The cast unboxes the stored Long, which is never null because the constructor always
      // stores both numbers.
      return (long) arguments.get("id");
    }

    public long getServerId() {
      return (long) arguments.get("serverId");
    }

    @NonNull
    public String getReceiptNumber() {
      return (String) arguments.get("receiptNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavReceiptsToReceiptFragment that = (ActionNavReceiptsToReceiptFragment) object;
      return getId() == that.getId() && getServerId() == that.getServerId()
          && getReceiptNumber().equals(that.getReceiptNumber());
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits as Long.hashCode does. For example, id 4294967298 (2^32 +
      // 2) xors its high word 1 with its low word 2, giving 3.
      result = 31 * result + (int) (getId() ^ (getId() >>> 32));
      result = 31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
      result = 31 * result + getReceiptNumber().hashCode();
      // Mixing in the action id tells apart directions with equal arguments but different actions.
      result = 31 * result + getActionId();
      return result;
    }
  }
}
