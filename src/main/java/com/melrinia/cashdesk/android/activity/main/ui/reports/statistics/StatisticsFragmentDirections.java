/*
 * Builds navigation NavDirections for the two actions that leave the statistics screen, each
 * pairing a resource action id with its arguments. The constructor fills a raw HashMap with the
 * arguments, getArguments copies them into a Bundle, and equals, hashCode and toString work on the
 * values, so two directions with the same values match.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class StatisticsFragmentDirections {
    public static class ActionStatisticsFragmentToSalesGroupFilterFragment implements NavDirections {
        public final HashMap argumentValues = new HashMap();

        /**
         * Rejects a null groups value at once, so the stored groups entry is always a non-null
         * String.
         */
        public ActionStatisticsFragmentToSalesGroupFilterFragment(@NonNull String groups) {
            if (groups == null) {
                throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("groups", groups);
        }

        @Override
        public final int getActionId() {
            return R.id.action_statisticsFragment_to_salesGroupFilterFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores groups, so this branch always runs and the Bundle
            // always carries a groups string.
            if (argumentValues.containsKey("groups")) {
                String groups = (String) argumentValues.get("groups");
                __result.putString("groups", groups);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final String getGroups() {
            return (String) argumentValues.get("groups");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Compares exact classes, so an instance of a subclass never equals an instance of
            // this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStatisticsFragmentToSalesGroupFilterFragment that = (ActionStatisticsFragmentToSalesGroupFilterFragment) object;
            // Two directions are equal only with the same key presence, equal values (two nulls
            // count as equal) and the same action id.
            if (argumentValues.containsKey("groups") != that.argumentValues.containsKey("groups")) {
                return false;
            }
            if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null) {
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
            // Folds with the multiplier 31: for groups "a" (hash 97) the result is 31 * (31 + 97)
            // + actionId, which is 3968 + actionId.
            result = 31 * result + (getGroups() != null ? getGroups().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Shows the action id and the argument value in one line.
            return "ActionStatisticsFragmentToSalesGroupFilterFragment(actionId=" + getActionId() + "){"
                    + "groups=" + getGroups()
                    + "}";
        }
    }

    public static class ActionStatisticsFragmentToSearchReceiptsDialog implements NavDirections {
        public final HashMap argumentValues = new HashMap();

        public ActionStatisticsFragmentToSearchReceiptsDialog() {
            // Stores the key with a null value, so getArguments still puts keyWord into the
            // Bundle, mapped to null.
            this.argumentValues.put("keyWord", null);
        }

        @Override
        public final int getActionId() {
            return R.id.action_statisticsFragment_to_searchReceiptsDialog;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (argumentValues.containsKey("keyWord")) {
                String keyWord = (String) argumentValues.get("keyWord");
                __result.putString("keyWord", keyWord);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getKeyWord() {
            // No setter exists, so keyWord stays null unless the public argumentValues map is
            // changed directly.
            return (String) argumentValues.get("keyWord");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStatisticsFragmentToSearchReceiptsDialog that = (ActionStatisticsFragmentToSearchReceiptsDialog) object;
            if (argumentValues.containsKey("keyWord") != that.argumentValues.containsKey("keyWord")) {
                return false;
            }
            if (getKeyWord() != null ? !getKeyWord().equals(that.getKeyWord()) : that.getKeyWord() != null) {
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
            // With the default null keyWord the value is 31 * (31 + 0) + actionId, which is 961 +
            // actionId.
            result = 31 * result + (getKeyWord() != null ? getKeyWord().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // A null keyWord prints as keyWord=null.
            return "ActionStatisticsFragmentToSearchReceiptsDialog(actionId=" + getActionId() + "){"
                    + "keyWord=" + getKeyWord()
                    + "}";
        }
    }
}
