/*
 * Reads and holds the two string arguments of the opened-keg screen, keg_opening and
 * nomenclature_name, from a navigation Bundle. fromBundle requires both keys to be present and
 * non-null and throws IllegalArgumentException otherwise. It stores them in the values map that
 * the getters, equals, hashCode and toString all read.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OpenedBeerKegFragmentArgs implements NavArgs
{
    /**
     * Keyed by bundle argument names, not getter names; an object from fromBundle holds both keys
     * with non-null strings.
     */
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static OpenedBeerKegFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        OpenedBeerKegFragmentArgs __result = new OpenedBeerKegFragmentArgs();
        // The class loader is set before any read so the bundle unparcels with this app's classes.
        bundle.setClassLoader( OpenedBeerKegFragmentArgs.class.getClassLoader() );
        if ( bundle.containsKey( "keg_opening" ) )
        {
            String keg_opening;
            keg_opening = bundle.getString( "keg_opening" );

            // A key present with a null string is rejected just like a missing key, so the
            // @NonNull getters hold for objects from fromBundle.
            if ( keg_opening == null )
            {
                throw new IllegalArgumentException( "Argument \"keg_opening\" is marked as non-null but was passed a null value." );
            }
            __result.values.put( "keg_opening", keg_opening );
        }
        else
        {
            throw new IllegalArgumentException( "Required argument \"keg_opening\" is missing and does not have an android:defaultValue" );
        }
        if ( bundle.containsKey( "nomenclature_name" ) )
        {
            String nomenclature_name;
            nomenclature_name = bundle.getString( "nomenclature_name" );

            if ( nomenclature_name == null )
            {
                throw new IllegalArgumentException( "Argument \"nomenclature_name\" is marked as non-null but was passed a null value." );
            }
            __result.values.put( "nomenclature_name", nomenclature_name );
        }
        else
        {
            throw new IllegalArgumentException( "Required argument \"nomenclature_name\" is missing and does not have an android:defaultValue" );
        }
        return __result;
    }

    @NonNull
    public final String getKegOpening()
    {
        return (String) values.get( "keg_opening" );
    }

    @NonNull
    public final String getNomenclatureName()
    {
        return (String) values.get( "nomenclature_name" );
    }

    @Override
    public final boolean equals( Object object )
    {
        if ( this == object )
        {
            return true;
        }
        if ( object == null || getClass() != object.getClass() )
        {
            return false;
        }
        OpenedBeerKegFragmentArgs that = (OpenedBeerKegFragmentArgs) object;
        // Key presence is compared before the value, so an object lacking a key never equals one
        // that has it.
        if ( values.containsKey( "keg_opening" ) != that.values.containsKey( "keg_opening" ) )
        {
            return false;
        }
        if ( getKegOpening() != null ? !getKegOpening().equals( that.getKegOpening() ) : that.getKegOpening() != null )
        {
            return false;
        }
        if ( values.containsKey( "nomenclature_name" ) != that.values.containsKey( "nomenclature_name" ) )
        {
            return false;
        }
        if ( getNomenclatureName() != null ? !getNomenclatureName().equals( that.getNomenclatureName() ) : that.getNomenclatureName() != null )
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int result = 1;
        // Each value is folded in with multiplier 31; with both values null the result is
        // 31*(31*1+0)+0 = 961.
        result = 31 * result + ( getKegOpening() != null ? getKegOpening().hashCode() : 0 );
        result = 31 * result + ( getNomenclatureName() != null ? getNomenclatureName().hashCode() : 0 );
        return result;
    }

    @Override
    public final String toString()
    {
        return "OpenedBeerKegFragmentArgs{"
                + "kegOpening=" + getKegOpening()
                + ", nomenclatureName=" + getNomenclatureName()
                + "}";
    }

    public static final class Builder
    {
    }
}
