/*
 * Navigation arguments for the organization promotions screen, carrying one required non-null
 * String, organizationPromotions, read from a Bundle by fromBundle. The value lives in the
 * arguments map, and equals, hashCode and toString all derive from that single entry.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrganizationPromotionsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrganizationPromotionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrganizationPromotionsFragmentArgs __result = new OrganizationPromotionsFragmentArgs();
        // The class loader is set on the bundle before reading so its values unpack with this
        // app's classes.
        bundle.setClassLoader(OrganizationPromotionsFragmentArgs.class.getClassLoader());
        // A missing key fails here with IllegalArgumentException, as no default value exists.
        if (!bundle.containsKey("organizationPromotions")) {
            throw new IllegalArgumentException("Required argument \"organizationPromotions\" is missing and does not have an android:defaultValue");
        }
        String organizationPromotions;
        organizationPromotions = bundle.getString("organizationPromotions");
        // getString returns null for a key that holds null; that is rejected too, so fromBundle
        // never stores null.
        if (organizationPromotions == null) {
            throw new IllegalArgumentException("Argument \"organizationPromotions\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("organizationPromotions", organizationPromotions);
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getOrganizationPromotions() {
        return (String) arguments.get("organizationPromotions");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrganizationPromotionsFragmentArgs that = (OrganizationPromotionsFragmentArgs) object;
        // Key presence is compared first, then the values, with null counting as equal to null.
        if (arguments.containsKey("organizationPromotions") != that.arguments.containsKey("organizationPromotions")) {
            return false;
        }
        if (getOrganizationPromotions() != null ? !getOrganizationPromotions().equals(that.getOrganizationPromotions()) : that.getOrganizationPromotions() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: for the value "x", whose hashCode is 120, the result is 31 * 1 + 120 = 151; a
        // null value contributes 0.
        result = 31 * result + (getOrganizationPromotions() != null ? getOrganizationPromotions().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OrganizationPromotionsFragmentArgs{"
                + "organizationPromotions=" + getOrganizationPromotions()
                + "}";
    }

    public static final class Builder {
    }
}
