/*
 * Gives NomenclatureCreateFragment three navigation actions, each a NavDirections object that
 * pairs an action id from R with the arguments it carries. The static methods build the actions,
 * and each action keeps its arguments in a map. getArguments copies that map into the Bundle the
 * navigation library hands to the destination. equals and hashCode cover both the arguments and
 * the action id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public class NomenclatureCreateFragmentDirections {
  @NonNull
  public static ActionNomenclatureCreateFragmentToNomenclaturePictureFragment actionNomenclatureCreateFragmentToNomenclaturePictureFragment(@Nullable NomenclatureData nomenclatureData) {
    return new ActionNomenclatureCreateFragmentToNomenclaturePictureFragment(nomenclatureData);
  }

  @NonNull
  public static ActionNomenclatureCreateFragmentToPrintPriceDialog actionNomenclatureCreateFragmentToPrintPriceDialog(long id) {
    return new ActionNomenclatureCreateFragmentToPrintPriceDialog(id);
  }

  @NonNull
  public static ActionNomenclatureCreateFragmentToAddDeviceScanFragment actionNomenclatureCreateFragmentToAddDeviceScanFragment() {
    return new ActionNomenclatureCreateFragmentToAddDeviceScanFragment();
  }

    public static class ActionNomenclatureCreateFragmentToNomenclaturePictureFragment implements NavDirections {
        /**
         * Keyed by argument name, and the same names are used as Bundle keys in getArguments.
         */
        public final HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionNomenclatureCreateFragmentToNomenclaturePictureFragment(@Nullable NomenclatureData nomenclatureData) {
            this.values.put("nomenclatureData", nomenclatureData);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData = (NomenclatureData) values.get("nomenclatureData");
                // A null value takes the Parcelable branch whatever the class type, because
                // Parcelable.class.cast accepts null and putParcelable stores that null under the
                // key.
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
                    __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
                } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public NomenclatureData getNomenclatureData() {
            return (NomenclatureData) values.get("nomenclatureData");
        }

        @Override
        public int getActionId() {
            return R.id.action_nomenclatureCreateFragment_to_nomenclaturePictureFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNomenclatureCreateFragmentToNomenclaturePictureFragment that = (ActionNomenclatureCreateFragmentToNomenclaturePictureFragment) object;
            if (values.containsKey("nomenclatureData") != that.values.containsKey("nomenclatureData")) {
                return false;
            }
            // Null-safe comparison: two nulls match, and a null never equals a non-null value.
            if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
                return false;
            }
            // Actions with identical arguments still differ if their action ids differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the data's hash with the action id using the 31 multiplier, and null data
            // counts as 0.
            result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNomenclatureCreateFragmentToNomenclaturePictureFragment(actionId=" + getActionId() + "){"
                + "nomenclatureData=" + getNomenclatureData()
            + "}";
        }
    }

    public static class ActionNomenclatureCreateFragmentToPrintPriceDialog implements NavDirections {
        public final HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionNomenclatureCreateFragmentToPrintPriceDialog(long id) {
            // Stored autoboxed as a Long, which getId and getArguments unbox.
            this.values.put("id", id);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("id")) {
                // The constructor always sets this key, so the unboxing here does not meet a
                // missing value.
                long id = (long) values.get("id");
                __result.putLong("id", id);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public long getId() {
            return (long) values.get("id");
        }

        @Override
        public int getActionId() {
            return R.id.action_nomenclatureCreateFragment_to_PrintPriceDialog;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNomenclatureCreateFragmentToPrintPriceDialog that = (ActionNomenclatureCreateFragmentToPrintPriceDialog) object;
            if (values.containsKey("id") != that.values.containsKey("id")) {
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
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit id into an int by XOR of its high and low halves. For id = 1L<<32
            // the halves are 1 and 0, so the term is 1; for id = 5 the term is 5.
            result = 31 * result + (int) (getId() ^ (getId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNomenclatureCreateFragmentToPrintPriceDialog(actionId=" + getActionId() + "){"
                + "id=" + getId()
            + "}";
        }
    }

    public static class ActionNomenclatureCreateFragmentToAddDeviceScanFragment implements NavDirections {
        public final HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionNomenclatureCreateFragmentToAddDeviceScanFragment() {
            // The key is put with a null value so that getArguments still writes fieldKey into the
            // Bundle.
            this.values.put("fieldKey", null);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("fieldKey")) {
                String fieldKey = (String) values.get("fieldKey");
                // putString accepts null, so the destination receives the key with a null value.
                __result.putString("fieldKey", fieldKey);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getFieldKey() {
            return (String) values.get("fieldKey");
        }

        @Override
        public int getActionId() {
            return R.id.action_nomenclatureCreateFragment_to_addDeviceScanFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNomenclatureCreateFragmentToAddDeviceScanFragment that = (ActionNomenclatureCreateFragmentToAddDeviceScanFragment) object;
            if (values.containsKey("fieldKey") != that.values.containsKey("fieldKey")) {
                return false;
            }
            // Null-safe comparison, the same as for nomenclatureData in the picture action.
            if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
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
            // With fieldKey null, this step gives 31*1+0 = 31, so the final result is 31*31 plus
            // the action id.
            result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNomenclatureCreateFragmentToAddDeviceScanFragment(actionId=" + getActionId() + "){"
                + "fieldKey=" + getFieldKey()
            + "}";
        }
    }
}
