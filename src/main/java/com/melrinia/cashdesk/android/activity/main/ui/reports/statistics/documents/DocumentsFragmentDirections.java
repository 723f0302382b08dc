/*
 * Builds the NavDirections for the one action that leaves the documents screen, the one that opens
 * the receipt search dialog. Its nullable keyWord argument is held in a raw HashMap and copied
 * into a Bundle on request.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class DocumentsFragmentDirections {
    public static class ActionDocumentsFragmentToSearchReceiptsDialog implements NavDirections {
        public final HashMap argumentValues = new HashMap();

        public ActionDocumentsFragmentToSearchReceiptsDialog() {
            // The key is stored with a null value, so the Bundle from getArguments always contains
            // keyWord, mapped to null by default.
            this.argumentValues.put("keyWord", null);
        }

        @Override
        public final int getActionId() {
            return R.id.action_documentsFragment_to_searchReceiptsDialog;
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
            // After construction the value changes only if the public argumentValues map is edited
            // directly.
            return (String) argumentValues.get("keyWord");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Exact class match: a subclass instance never compares equal to an instance of this
            // class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDocumentsFragmentToSearchReceiptsDialog that = (ActionDocumentsFragmentToSearchReceiptsDialog) object;
            // Key presence, null-safe value equality and the action id must all match for two
            // directions to be equal.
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
            // The default null keyWord gives 31 * (31 + 0) + actionId, which is 961 + actionId.
            result = 31 * result + (getKeyWord() != null ? getKeyWord().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ActionDocumentsFragmentToSearchReceiptsDialog(actionId=" + getActionId() + "){"
                    + "keyWord=" + getKeyWord()
                    + "}";
        }
    }
}
