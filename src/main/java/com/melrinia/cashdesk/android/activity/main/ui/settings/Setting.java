/*
 * Lists the sections of the settings screen. Each constant bundles a title and subtitle string
 * resource, a drawable and a NavDirections that leads from the settings fragment to that section's
 * fragment. The list reads these values through the getters and navigates with getDirection. A new
 * section needs a new constant whose action id exists in the navigation graph from the settings
 * fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import org.jetbrains.annotations.NotNull;

/**
 * Each section of the settings screen: its title, its subtitle, its icon and the navigation action
 * that opens it from the settings list.
 */
public enum Setting {

    /**
     * All nine constants share ic_settings_item; only the text, the subtext and the action differ
     * between them.
     */
    KKMS(R.string.settings_kkms, R.string.settings_kkms_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_kkmsFragment)),

    PRINTERS(R.string.settings_printers, R.string.settings_printers_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_printersFragment)),

    TERMINALS(R.string.settings_terminals, R.string.settings_terminals_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_terminalsFragment)),

    DISPLAYS(R.string.settings_displays, R.string.settings_displays_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_displayFragment)),

    SCALES(R.string.settings_scales, R.string.settings_scales_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_scalesFragment)),

    SCANNERS(R.string.settings_scanners, R.string.settings_scanners_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_scannerConnectionFragment)),

    UTM(R.string.settings_utm, R.string.settings_utm_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_utmFragment)),

    WORKPLACE(R.string.settings_workplace, R.string.settings_workplace_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_workplaceFragment)),

    ADDITIONAL(R.string.settings_additional, R.string.settings_additional_subtext, R.drawable.ic_settings_item,
            new ActionOnlyNavDirections(R.id.action_settingsFragment_to_additionalSettingsFragment));

    /**
     * These hold resource ids, not text; the caller resolves them against a Context.
     */
    private final int textId;
    private final int subtextId;
    private final int iconId;
    /**
     * Marked non-null for Kotlin callers; each constant passes a new ActionOnlyNavDirections,
     * which carries only the action id and no arguments.
     */
    @NotNull
    private final NavDirections direction;

    /**
     * Enum constructors are implicitly private; the resource annotations let lint check that each
     * constant passes a string or drawable id of the right kind.
     */
    Setting(@StringRes int textId, @StringRes int subtextId, @DrawableRes int iconId, NavDirections direction) {
        this.textId = textId;
        this.subtextId = subtextId;
        this.iconId = iconId;
        this.direction = direction;
    }

    public final int getTextId() {
        return textId;
    }

    public final int getSubtextId() {
        return subtextId;
    }

    public final int getIconId() {
        return iconId;
    }

    @NotNull
    public final NavDirections getDirection() {
        // The same NavDirections instance is returned on every call for the lifetime of the enum.
        return direction;
    }
}
