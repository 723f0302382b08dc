/*
 * Defines the fixed set of entries on an additional settings screen, each pairing a string
 * resource for its label with a navigation action to that entry's own settings fragment. getTextId
 * supplies the label and getDirection supplies the NavDirections to navigate with.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional;

import androidx.annotation.StringRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import org.jetbrains.annotations.NotNull;

/**
 * values() returns the constants in declaration order, so reordering them changes that sequence.
 */
public enum AdditionalSetting {

    /**
     * Each ActionOnlyNavDirections carries only an action id and no arguments, and it is built
     * once per constant and shared by every caller.
     */
    ORDER(R.string.orders,
            new androidx.navigation.ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_orderSettingsFragment
            )
    ),

    NOMENCLATURE(R.string.nomenclature,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_nomenclatureSettingsFragment
            )
    ),

    KKM(R.string.cashdesk,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_kkmSettingsFragment
            )
    ),

    SHIFT(R.string.shift,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_shiftSettingsFragment
            )
    ),

    RECEIPT(R.string.receipt,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_receiptSettingsFragment
            )
    ),

    FREE_PRICE(R.string.free_price_sale,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_freePriceSettingsFragment
            )
    ),

    CPS(R.string.cps,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_cpsSettingsFragment
            )
    ),

    WEIGHT_BARCODE(R.string.weight_barcode,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_weightBarcodeSettingsFragment
            )
    ),

    ALCOHOL(R.string.alcohol,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_alcoholSettingsFragment
            )
    ),

    PAYMENT(R.string.payment,
            new ActionOnlyNavDirections(
                    R.id.action_additionalSettingsFragment_to_paymentSettingsFragment
            )
    ),

    /**
     * Every action id starts from the additional settings fragment, so navigating with these
     * directions requires that fragment to be the current destination.
     */
    SYSTEM(R.string.system,
            new ActionOnlyNavDirections (
                    R.id.action_additionalSettingsFragment_to_systemSettingsFragment
            )
    );

    private final int textId;
    @NotNull
    private final NavDirections direction;

    AdditionalSetting(@StringRes int textId, NavDirections direction) {
        this.textId = textId;
        this.direction = direction;
    }

    /**
     * Never null, because each constant passes a newly constructed direction to the constructor.
     */
    @NotNull
    public final NavDirections getDirection() {
        return direction;
    }

    public final int getTextId() {
        return textId;
    }
}
