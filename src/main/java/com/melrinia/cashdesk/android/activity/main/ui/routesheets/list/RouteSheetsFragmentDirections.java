/*
 * Builds the four navigation actions that lead out of the route sheets list: to a single route
 * sheet, to the boxes screen, and to the delete and assign dialogs. Each nested class puts its
 * constructor arguments into argumentValues. Its getArguments copies them into a Bundle under the
 * same keys, and getActionId names the graph action. Equality and hashing cover both the stored
 * values and the action id. Callers use the static methods at the bottom of the file to obtain an
 * instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class RouteSheetsFragmentDirections {
  public static class ActionRouteSheetsFragmentToRouteSheetFragment implements NavDirections {
    /**
     * The constructor always puts both "id" and "documentNumber", so each containsKey check in
     * this class is true for any instance.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionRouteSheetsFragmentToRouteSheetFragment(long id,
        @NonNull String documentNumber) {
      // Rejecting null here means RouteSheetFragmentArgs.fromBundle on the receiving side never
      // hits its null documentNumber error for bundles built by this class.
      if (documentNumber == null) {
        throw new IllegalArgumentException("Argument \"documentNumber\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("id", id);
      this.argumentValues.put("documentNumber", documentNumber);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // Writes the long "id" and the String "documentNumber", which are exactly the keys
      // RouteSheetFragmentArgs.fromBundle requires.
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("id")) {
        long id = (long) argumentValues.get("id");
        __result.putLong("id", id);
      }
      if (argumentValues.containsKey("documentNumber")) {
        String documentNumber = (String) argumentValues.get("documentNumber");
        __result.putString("documentNumber", documentNumber);
      }
      return __result;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteSheetsFragmentToRouteSheetFragment that = (ActionRouteSheetsFragmentToRouteSheetFragment) object;
      // Compares presence and then value for each key, and compares the action id last.
      if (argumentValues.containsKey("id") != that.argumentValues.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (argumentValues.containsKey("documentNumber") != that.argumentValues.containsKey("documentNumber")) {
        return false;
      }
      if (getDocumentNumber() != null ? !getDocumentNumber().equals(that.getDocumentNumber()) : that.getDocumentNumber() != null) {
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
      // Folds the 64-bit id by XORing its halves. For example, id 7 gives 31*1+7 = 38 before
      // documentNumber and the action id are mixed in.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + (getDocumentNumber() != null ? getDocumentNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionRouteSheetsFragmentToRouteSheetFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", documentNumber=" + getDocumentNumber()
          + "}";
    }

    @Override
    public final int getActionId() {
      // Resource id of the graph action that leads to the single route sheet screen.
      return R.id.action_routeSheetsFragment_to_routeSheetFragment;
    }

    public final long getId() {
      return (long) argumentValues.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getDocumentNumber() {
      return (String) argumentValues.get("documentNumber");
    }
  }

  public static class ActionRouteSheetsFragmentToBoxesFragment implements NavDirections {
    /**
     * Holds "boxes", a String, and "routeSheetId", a boxed Long; the constructor always puts both.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionRouteSheetsFragmentToBoxesFragment(@NonNull String boxes, long routeSheetId) {
      // Only "boxes" needs a null check, because routeSheetId is a primitive and cannot be null.
      if (boxes == null) {
        throw new IllegalArgumentException("Argument \"boxes\" is marked as non-null but was passed a null value.");
      }
      this.argumentValues.put("boxes", boxes);
      this.argumentValues.put("routeSheetId", routeSheetId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // Copies "boxes" and "routeSheetId" into the bundle under their map key names.
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("boxes")) {
        String boxes = (String) argumentValues.get("boxes");
        __result.putString("boxes", boxes);
      }
      if (argumentValues.containsKey("routeSheetId")) {
        long routeSheetId = (long) argumentValues.get("routeSheetId");
        __result.putLong("routeSheetId", routeSheetId);
      }
      return __result;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteSheetsFragmentToBoxesFragment that = (ActionRouteSheetsFragmentToBoxesFragment) object;
      // Compares "boxes" before "routeSheetId", checking presence and value for each, and then
      // compares the action id.
      if (argumentValues.containsKey("boxes") != that.argumentValues.containsKey("boxes")) {
        return false;
      }
      if (getBoxes() != null ? !getBoxes().equals(that.getBoxes()) : that.getBoxes() != null) {
        return false;
      }
      if (argumentValues.containsKey("routeSheetId") != that.argumentValues.containsKey("routeSheetId")) {
        return false;
      }
      if (getRouteSheetId() != that.getRouteSheetId()) {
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
      // Field order matches equals. A null boxes value would add 0, although the constructor never
      // stores null.
      result = 31 * result + (getBoxes() != null ? getBoxes().hashCode() : 0);
      // Folds routeSheetId the way Long.hashCode does. For example, routeSheetId 2 contributes 2,
      // and the value so far is first multiplied by 31.
      result = 31 * result + (int)(getRouteSheetId() ^ (getRouteSheetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionRouteSheetsFragmentToBoxesFragment(actionId=" + getActionId() + "){"
          + "boxes=" + getBoxes()
          + ", routeSheetId=" + getRouteSheetId()
          + "}";
    }

    @Override
    public final int getActionId() {
      // Resource id of the graph action that leads to the boxes screen.
      return R.id.action_routeSheetsFragment_to_boxesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getBoxes() {
      return (String) argumentValues.get("boxes");
    }

    public final long getRouteSheetId() {
      return (long) argumentValues.get("routeSheetId");
    }
  }

  public static class ActionRouteSheetsFragmentToDeleteRouteSheetDialog implements NavDirections {
    /**
     * Holds only "id", which the constructor always sets, so getId never unboxes a null.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionRouteSheetsFragmentToDeleteRouteSheetDialog(long id) {
      this.argumentValues.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // The bundle carries a single long under "id".
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("id")) {
        long id = (long) argumentValues.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteSheetsFragmentToDeleteRouteSheetDialog that = (ActionRouteSheetsFragmentToDeleteRouteSheetDialog) object;
      // Two instances are equal when their ids match and their action ids match.
      if (argumentValues.containsKey("id") != that.argumentValues.containsKey("id")) {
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
      // For example, id 3 gives 31*1+3 = 34 before the action id is added.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionRouteSheetsFragmentToDeleteRouteSheetDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }

    @Override
    public final int getActionId() {
      // Resource id of the graph action that opens the delete dialog.
      return R.id.action_routeSheetsFragment_to_deleteRouteSheetDialog;
    }

    public final long getId() {
      return (long) argumentValues.get("id");
    }
  }

  public static class ActionRouteSheetsFragmentToAssignRouteSheetDialog implements NavDirections {
    /**
     * Holds only "id", which the constructor always sets.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionRouteSheetsFragmentToAssignRouteSheetDialog(long id) {
      this.argumentValues.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // The bundle carries a single long under "id".
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("id")) {
        long id = (long) argumentValues.get("id");
        __result.putLong("id", id);
      }
      return __result;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteSheetsFragmentToAssignRouteSheetDialog that = (ActionRouteSheetsFragmentToAssignRouteSheetDialog) object;
      // Two instances are equal when their ids match and their action ids match.
      if (argumentValues.containsKey("id") != that.argumentValues.containsKey("id")) {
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
      // Same folding as the delete action. The two classes differ in their action ids, and equals
      // also compares classes.
      result = 31 * result + (int)(getId() ^ (getId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ActionRouteSheetsFragmentToAssignRouteSheetDialog(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }

    @Override
    public final int getActionId() {
      // Resource id of the graph action that opens the assign dialog.
      return R.id.action_routeSheetsFragment_to_assignRouteSheetDialog;
    }

    public final long getId() {
      return (long) argumentValues.get("id");
    }
  }

  /**
   * Entry point for the single route sheet action; a null documentNumber throws
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionRouteSheetsFragmentToRouteSheetFragment actionRouteSheetsFragmentToRouteSheetFragment(
      long id, @NonNull String documentNumber) {
    return new ActionRouteSheetsFragmentToRouteSheetFragment(id, documentNumber);
  }

  /**
   * Entry point for the boxes action; a null boxes value throws IllegalArgumentException.
   */
  @NonNull
  public static ActionRouteSheetsFragmentToBoxesFragment actionRouteSheetsFragmentToBoxesFragment(
      @NonNull String boxes, long routeSheetId) {
    return new ActionRouteSheetsFragmentToBoxesFragment(boxes, routeSheetId);
  }

  /**
   * Entry point for the delete dialog; this constructor performs no checks.
   */
  @NonNull
  public static ActionRouteSheetsFragmentToDeleteRouteSheetDialog actionRouteSheetsFragmentToDeleteRouteSheetDialog(
      long id) {
    return new ActionRouteSheetsFragmentToDeleteRouteSheetDialog(id);
  }

  /**
   * Entry point for the assign dialog; this constructor performs no checks.
   */
  @NonNull
  public static ActionRouteSheetsFragmentToAssignRouteSheetDialog actionRouteSheetsFragmentToAssignRouteSheetDialog(
      long id) {
    return new ActionRouteSheetsFragmentToAssignRouteSheetDialog(id);
  }
}
