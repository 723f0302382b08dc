/*
 * Holds the two optional string arguments read from a navigation Bundle. fromBundle copies each
 * key, or null, into the map, and the getters, equals, hashCode and toString all read that map.
 * After fromBundle both keys are present, so a missing bundle key and a null value give the same
 * result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BeerKegOpeningFragmentArgs implements NavArgs
{
    /**
     * Keyed by the bundle key names mark and keg_opening; each value is a String or null.
     */
    public final HashMap arguments;
    
    public BeerKegOpeningFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    @NonNull
    public static BeerKegOpeningFragmentArgs fromBundle(@NonNull final Bundle bundle) {
        final BeerKegOpeningFragmentArgs beerKegOpeningFragmentArgs = new BeerKegOpeningFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(BeerKegOpeningFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mark")) {
            beerKegOpeningFragmentArgs.arguments.put("mark", bundle.getString("mark"));
        }
        else {
            // A missing key is stored as null rather than skipped, so after fromBundle containsKey
            // is true for both keys in equals.
            beerKegOpeningFragmentArgs.arguments.put("mark", null);
        }
        if (bundle.containsKey("keg_opening")) {
            beerKegOpeningFragmentArgs.arguments.put("keg_opening", bundle.getString("keg_opening"));
        }
        else {
            beerKegOpeningFragmentArgs.arguments.put("keg_opening", null);
        }
        return beerKegOpeningFragmentArgs;
    }
    
    @Nullable
    public final String getMark() {
        return (String)this.arguments.get("mark");
    }
    
    @Nullable
    public final String getKegOpening() {
        return (String)this.arguments.get("keg_opening");
    }
    
    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            final BeerKegOpeningFragmentArgs that = (BeerKegOpeningFragmentArgs)object;
            // Key presence is compared before the values, so an instance with a null entry differs
            // from one built by the constructor alone, whose map is empty.
            if (this.arguments.containsKey("mark") != that.arguments.containsKey("mark")) {
                return false;
            }
            if (this.getMark() != null) {
                if (!this.getMark().equals(that.getMark())) {
                    return false;
                }
            }
            else if (that.getMark() != null) {
                return false;
            }
            if (this.arguments.containsKey("keg_opening") != that.arguments.containsKey("keg_opening")) {
                return false;
            }
            if (this.getKegOpening() != null) {
                if (!this.getKegOpening().equals(that.getKegOpening())) {
                    return false;
                }
            }
            else if (that.getKegOpening() != null) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Each field adds its hash, or 0 when null; with both fields null the result is 31 * 31 =
        // 961.
        return (31 * (31 + ((this.getMark() != null) ? this.getMark().hashCode() : 0)) + ((this.getKegOpening() != null) ? this.getKegOpening().hashCode() : 0));
    }
    
    @Override
    public final String toString() {
        return "BeerKegOpeningFragmentArgs{mark=" + this.getMark() + ", kegOpening=" + this.getKegOpening() + "}";
    }
    
    public static final class Builder
    {
        public Builder() {
            new HashMap();
        }
    }
}
