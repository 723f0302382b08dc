/*
 * Reads the single required string argument egaisOpeningBeerInfo of the beer opening screen from a
 * navigation Bundle. The value goes into the values map that the getter, equals, hashCode and
 * toString read. fromBundle throws IllegalArgumentException when the key is missing or holds null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BeerOpeningFragmentArgs implements NavArgs
{
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static BeerOpeningFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        BeerOpeningFragmentArgs __result = new BeerOpeningFragmentArgs();
        // The class loader is set before reading so the bundle unparcels with this app's classes.
        bundle.setClassLoader( BeerOpeningFragmentArgs.class.getClassLoader() );
        if ( bundle.containsKey( "egaisOpeningBeerInfo" ) )
        {
            String egaisOpeningBeerInfo;
            egaisOpeningBeerInfo = bundle.getString( "egaisOpeningBeerInfo" );

            // Present-but-null is rejected like a missing key, so getEgaisOpeningBeerInfo does not
            // return null for objects from fromBundle.
            if ( egaisOpeningBeerInfo == null )
            {
                throw new IllegalArgumentException( "Argument \"egaisOpeningBeerInfo\" is marked as non-null but was passed a null value." );
            }
            __result.values.put( "egaisOpeningBeerInfo", egaisOpeningBeerInfo );
        }
        else
        {
            throw new IllegalArgumentException( "Required argument \"egaisOpeningBeerInfo\" is missing and does not have an android:defaultValue" );
        }
        return __result;
    }

    @NonNull
    public final String getEgaisOpeningBeerInfo()
    {
        return (String) values.get( "egaisOpeningBeerInfo" );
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
        BeerOpeningFragmentArgs that = (BeerOpeningFragmentArgs) object;
        // Key presence is compared before the value, so an object without the key never equals one
        // holding it.
        if ( values.containsKey( "egaisOpeningBeerInfo" ) != that.values.containsKey( "egaisOpeningBeerInfo" ) )
        {
            return false;
        }
        if ( getEgaisOpeningBeerInfo() != null ? !getEgaisOpeningBeerInfo().equals( that.getEgaisOpeningBeerInfo() ) : that.getEgaisOpeningBeerInfo() != null )
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int result = 1;
        // With the value null the result is 31*1+0 = 31; otherwise it is 31 plus the string's
        // hash.
        result = 31 * result + ( getEgaisOpeningBeerInfo() != null ? getEgaisOpeningBeerInfo().hashCode() : 0 );
        return result;
    }

    @Override
    public final String toString()
    {
        return "BeerOpeningFragmentArgs{"
                + "egaisOpeningBeerInfo=" + getEgaisOpeningBeerInfo()
                + "}";
    }

    public static final class Builder
    {
    }
}
