/*
 * Navigation actions leading away from the mixed retail payment screen, one NavDirections class
 * per target. Neither class declares fields or a constructor, and each getActionId returns a fixed
 * id from the generated R.id table that the navigation graph maps to a destination.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

public class MixedRetailPaymentFragmentDirections {
    /**
     * Action whose id resource is named for the fiscalize-receipt dialog; it takes no arguments
     * when built.
     */
    public static class ActionMixedRetailPaymentFragmentToFiscalizeReceiptDialog implements NavDirections {
        @Override
        @NonNull
        public final Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override
        public final int getActionId() {
            // Fixed for the class, so every instance of this action reports the same id.
            return R.id.action_mixedRetailPaymentFragment_to_FiscalizeReceiptDialog;
        }

        @Override
        public final boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(object != null && this.getClass() == object.getClass()) {
                MixedRetailPaymentFragmentDirections.ActionMixedRetailPaymentFragmentToFiscalizeReceiptDialog that = (MixedRetailPaymentFragmentDirections.ActionMixedRetailPaymentFragmentToFiscalizeReceiptDialog)object;
                throw null;
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            this.getActionId();
            throw null;
        }
    }

    /**
     * Action whose id resource is named for the print-receipt dialog; like the fiscalize action,
     * it holds no state.
     */
    public static class ActionMixedRetailPaymentFragmentToPrintReceiptDialog implements NavDirections {
        @Override
        @NonNull
        public final Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override
        public final int getActionId() {
            // Only this resource id sets this action apart from the fiscalize action.
            return R.id.action_mixedRetailPaymentFragment_to_PrintReceiptDialog;
        }

        @Override
        public final boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(object != null && this.getClass() == object.getClass()) {
                MixedRetailPaymentFragmentDirections.ActionMixedRetailPaymentFragmentToPrintReceiptDialog that = (MixedRetailPaymentFragmentDirections.ActionMixedRetailPaymentFragmentToPrintReceiptDialog)object;
                throw null;
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            this.getActionId();
            throw null;
        }
    }
}
