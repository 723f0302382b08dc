/*
 * Navigation directions from the supply documents screen to a single supply document. The static
 * factory builds an action that always holds the sent flag, and optional chained setters add a
 * document id and a supply document number. getArguments turns the stored map into a Bundle.
 * equals, hashCode and toString all read the same map through the typed getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class SupplyDocumentsFragmentDirections {
  @NonNull
  public static ActionSupplyDocumentsFragmentToSupplyDocumentFragment actionSupplyDocumentsFragmentToSupplyDocumentFragment(boolean sent) {
    return new ActionSupplyDocumentsFragmentToSupplyDocumentFragment(sent);
  }

  public static class ActionSupplyDocumentsFragmentToSupplyDocumentFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a key that is present with a null value counts as set, and
     * equals tells that apart from a key that was never set.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Sent is required, so it is stored at construction and every instance holds the key; getSent
     * relies on this when it unboxes the value.
     */
    public ActionSupplyDocumentsFragmentToSupplyDocumentFragment(boolean sent) {
      this.arguments.put("sent", sent);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSupplyDocumentsFragmentToSupplyDocumentFragment setDocumentId(@Nullable String documentId) {
      // Returns this for chaining; a null id still adds the key.
      this.arguments.put("document_id", documentId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSupplyDocumentsFragmentToSupplyDocumentFragment setSupplyDocumentNumber(@Nullable String supplyDocumentNumber) {
      this.arguments.put("supplyDocumentNumber", supplyDocumentNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both string arguments are always written, as null when never set, so the target always
      // finds both keys.
      if (arguments.containsKey("document_id")) {
        String documentId = (String) arguments.get("document_id");
        __result.putString("document_id", documentId);
      } else {
        __result.putString("document_id", null);
      }
      if (arguments.containsKey("supplyDocumentNumber")) {
        String supplyDocumentNumber = (String) arguments.get("supplyDocumentNumber");
        __result.putString("supplyDocumentNumber", supplyDocumentNumber);
      } else {
        __result.putString("supplyDocumentNumber", null);
      }
      // Always true for instances built by this constructor, since sent is put there.
      if (arguments.containsKey("sent")) {
        boolean sent = (boolean) arguments.get("sent");
        __result.putBoolean("sent", sent);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_supplyDocumentsFragment_to_supplyDocumentFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentId() {
      return (String) arguments.get("document_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getSupplyDocumentNumber() {
      return (String) arguments.get("supplyDocumentNumber");
    }

    @SuppressWarnings("unchecked")
    public final boolean getSent() {
      return (boolean) arguments.get("sent");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupplyDocumentsFragmentToSupplyDocumentFragment that = (ActionSupplyDocumentsFragmentToSupplyDocumentFragment) object;
      // Key presence is compared before value, so setDocumentId(null) differs from never calling
      // it even though both give the same Bundle.
      if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
        return false;
      }
      if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
        return false;
      }
      if (arguments.containsKey("supplyDocumentNumber") != that.arguments.containsKey("supplyDocumentNumber")) {
        return false;
      }
      if (getSupplyDocumentNumber() != null ? !getSupplyDocumentNumber().equals(that.getSupplyDocumentNumber()) : that.getSupplyDocumentNumber() != null) {
        return false;
      }
      if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
        return false;
      }
      if (getSent() != that.getSent()) {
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
      // Worked example with neither string set and sent true: 1 becomes 31, then 961, then 29792,
      // and the result is 923552 plus the action id.
      result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
      result = 31 * result + (getSupplyDocumentNumber() != null ? getSupplyDocumentNumber().hashCode() : 0);
      result = 31 * result + (getSent() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // Unset strings print as null, so a bare action with sent true ends with {documentId=null,
      // supplyDocumentNumber=null, sent=true}.
      return "ActionSupplyDocumentsFragmentToSupplyDocumentFragment(actionId=" + getActionId() + "){"
          + "documentId=" + getDocumentId()
          + ", supplyDocumentNumber=" + getSupplyDocumentNumber()
          + ", sent=" + getSent()
          + "}";
    }
  }
}
