/*
 * Builds the navigation actions that leave the reports screen. Each nested class pairs a fixed
 * destination id from R.id with its arguments, which are kept in a raw HashMap and copied into a
 * Bundle by getArguments. Five static methods create actions: three return ActionOnlyNavDirections
 * holding only an id, and two build nested classes. The close-shift and period-report actions are
 * built with new directly. Constructors reject null for non-null arguments with
 * IllegalArgumentException. equals and hashCode compare key presence, values and the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.enums.ReportOperation;

import java.io.Serializable;
import java.util.HashMap;

public class ReportsFragmentDirections {
    /**
     * Action to the close-shift dialog with one optional boolean, checkOnlineOrders. Nothing in
     * this class puts that key, so unless a caller writes to the public arguments map, the
     * destination receives false.
     */
    public static class ActionReportsFragmentToCloseShiftDialog implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("checkOnlineOrders")) {
                boolean checkOnlineOrders = (boolean) arguments.get("checkOnlineOrders");
                __result.putBoolean("checkOnlineOrders", checkOnlineOrders);
            } else {
                // The absent case still puts false, so the bundle carries checkOnlineOrders in
                // both branches.
                __result.putBoolean("checkOnlineOrders", false);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_reportsFragment_to_closeShiftDialog;
        }

        @SuppressWarnings("unused")
        public final boolean isCheckOnlineOrders() {
            // With the key absent, this getter falls back to false, matching getArguments.
            Object checkOnlineOrders = arguments.get("checkOnlineOrders");
            return checkOnlineOrders != null && (boolean) checkOnlineOrders;
        }

        @Override
        @SuppressWarnings("unused")
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReportsFragmentToCloseShiftDialog that = (ActionReportsFragmentToCloseShiftDialog) object;
            // Presence is compared first: an action with the key set to false differs from one
            // without the key, although both report false and produce the same hash.
            if (arguments.containsKey("checkOnlineOrders") != that.arguments.containsKey("checkOnlineOrders")) {
                return false;
            }
            if (isCheckOnlineOrders() != that.isCheckOnlineOrders()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unused")
        public final int hashCode() {
            int result = 1;
            // A boolean contributes 1 or 0; e.g. true gives 31*(31*1+1)+id = 992+id.
            result = 31 * result + (isCheckOnlineOrders() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unused")
        public final String toString() {
            return "ActionReportsFragmentToCloseShiftDialog(actionId=" + getActionId() + "){"
                    + "checkOnlineOrders=" + isCheckOnlineOrders()
                    + "}";
        }
    }

    /**
     * Action to the terminal-list dialog carrying a String terminal and a ReportOperation
     * reportType, both required by the constructor.
     */
    public static class ActionReportsFragmentToChooseTerminalListDialog implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionReportsFragmentToChooseTerminalListDialog(@NonNull String terminal,
                @NonNull ReportOperation reportType) {
            // Each argument is checked before it is stored, so a null terminal throws before
            // reportType is looked at.
            if (terminal == null) {
                throw new IllegalArgumentException("Argument \"terminal\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("terminal", terminal);
            if (reportType == null) {
                throw new IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reportType", reportType);
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("terminal")) {
                String terminal = (String) arguments.get("terminal");
                __result.putString("terminal", terminal);
            }
            if (arguments.containsKey("reportType")) {
                ReportOperation reportType = (ReportOperation) arguments.get("reportType");
                // A null value goes through putParcelable. Otherwise the interfaces
                // ReportOperation implements choose putParcelable or putSerializable, and a type
                // with neither is rejected with UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ReportOperation.class) || reportType == null) {
                    __result.putParcelable("reportType", (Parcelable) Parcelable.class.cast(reportType));
                } else if (Serializable.class.isAssignableFrom(ReportOperation.class)) {
                    __result.putSerializable("reportType", (Serializable) Serializable.class.cast(reportType));
                } else {
                    throw new UnsupportedOperationException(ReportOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_reportsFragment_to_chooseTerminalListDialog;
        }

        @SuppressWarnings("unused")
        @NonNull
        public final String getTerminal() {
            return (String) arguments.get("terminal");
        }

        @SuppressWarnings("unused")
        @NonNull
        public final ReportOperation getReportType() {
            return (ReportOperation) arguments.get("reportType");
        }

        @Override
        @SuppressWarnings("unused")
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReportsFragmentToChooseTerminalListDialog that = (ActionReportsFragmentToChooseTerminalListDialog) object;
            if (arguments.containsKey("terminal") != that.arguments.containsKey("terminal")) {
                return false;
            }
            // Null-safe comparison via String.equals; reportType below follows the same pattern
            // with ReportOperation.equals.
            if (getTerminal() != null ? !getTerminal().equals(that.getTerminal()) : that.getTerminal() != null) {
                return false;
            }
            if (arguments.containsKey("reportType") != that.arguments.containsKey("reportType")) {
                return false;
            }
            if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unused")
        public final int hashCode() {
            int result = 1;
            // With t and r as the terminal and report-type hash codes, the result is
            // 31*(31*(31+t)+r)+id, and a null field counts as 0.
            result = 31 * result + (getTerminal() != null ? getTerminal().hashCode() : 0);
            result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unused")
        public final String toString() {
            return "ActionReportsFragmentToChooseTerminalListDialog(actionId=" + getActionId() + "){"
                    + "terminal=" + getTerminal()
                    + ", reportType=" + getReportType()
                    + "}";
        }
    }

    /**
     * Action to the introduction-payment screen with one boolean, isEntryCash. The constructor
     * stores true, so an instance made with new sends true unless the value is replaced
     * afterwards.
     */
    public static class ActionReportsFragmentToIntroductionPaymentFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionReportsFragmentToIntroductionPaymentFragment() {
            this.arguments.put("isEntryCash", true);
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is present from construction on, so this branch runs unless a caller removes
            // it from the public map.
            if (arguments.containsKey("isEntryCash")) {
                boolean isEntryCash = (boolean) arguments.get("isEntryCash");
                __result.putBoolean("isEntryCash", isEntryCash);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_reportsFragment_to_introductionPaymentFragment;
        }

        @SuppressWarnings("unused")
        public final boolean isEntryCash() {
            // Unboxes the stored Boolean directly; unlike the close-shift getter there is no false
            // fallback, so an absent key gives NullPointerException.
            return (boolean) arguments.get("isEntryCash");
        }

        @Override
        @SuppressWarnings("unused")
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReportsFragmentToIntroductionPaymentFragment that = (ActionReportsFragmentToIntroductionPaymentFragment) object;
            if (arguments.containsKey("isEntryCash") != that.arguments.containsKey("isEntryCash")) {
                return false;
            }
            if (isEntryCash() != that.isEntryCash()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unused")
        public final int hashCode() {
            int result = 1;
            // Same scheme as the close-shift action: true yields 992+id and false yields 961+id, a
            // gap of 31.
            result = 31 * result + (isEntryCash() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unused")
        public final String toString() {
            return "ActionReportsFragmentToIntroductionPaymentFragment(actionId=" + getActionId() + "){"
                    + "isEntryCash=" + isEntryCash()
                    + "}";
        }
    }

    /**
     * Action to the period-report screen carrying reportType as a plain String, unlike the
     * terminal dialog's ReportOperation; callers construct it with new.
     */
    public static class ActionReportsFragmentToPeriodReportFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionReportsFragmentToPeriodReportFragment(@NonNull String reportType) {
            if (reportType == null) {
                throw new IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reportType", reportType);
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("reportType")) {
                String reportType = (String) arguments.get("reportType");
                // putString takes the value as is; the constructor has already refused null.
                __result.putString("reportType", reportType);
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.action_reportsFragment_to_periodReportFragment;
        }

        @SuppressWarnings("unused")
        @NonNull
        public final String getReportType() {
            return (String) arguments.get("reportType");
        }

        @Override
        @SuppressWarnings("unused")
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionReportsFragmentToPeriodReportFragment that = (ActionReportsFragmentToPeriodReportFragment) object;
            if (arguments.containsKey("reportType") != that.arguments.containsKey("reportType")) {
                return false;
            }
            if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unused")
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unused")
        public final String toString() {
            return "ActionReportsFragmentToPeriodReportFragment(actionId=" + getActionId() + "){"
                    + "reportType=" + getReportType()
                    + "}";
        }
    }

    /**
     * Forwards to the constructor, so its null checks on terminal and reportType apply here too.
     */
    @NonNull
    public static ActionReportsFragmentToChooseTerminalListDialog actionReportsFragmentToChooseTerminalListDialog(
            @NonNull String terminal, @NonNull ReportOperation reportType) {
        return new ActionReportsFragmentToChooseTerminalListDialog(terminal, reportType);
    }

    /**
     * The action's constructor stores isEntryCash as true; the value given here replaces it.
     */
    @NonNull
    public static ActionReportsFragmentToIntroductionPaymentFragment actionReportsFragmentToIntroductionPaymentFragment(
            boolean isEntryCash) {
        ActionReportsFragmentToIntroductionPaymentFragment action = new ActionReportsFragmentToIntroductionPaymentFragment();
        // Overwriting the entry is enough, since getArguments, isEntryCash, equals and hashCode
        // all read the map at call time.
        action.arguments.put("isEntryCash", isEntryCash);
        return action;
    }

    @NonNull
    public static NavDirections actionReportsFragmentToDocumentsFragment() {
        // An action with no arguments needs only the destination id, so ActionOnlyNavDirections
        // supplies an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_reportsFragment_to_documentsFragment);
    }

    @NonNull
    public static NavDirections actionReportsFragmentToUserProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_reportsFragment_to_userProfileFragment);
    }

    @NonNull
    public static NavDirections actionReportsFragmentToValvotraReportDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_reportsFragment_to_valvotraReportDialogFragment);
    }
}
