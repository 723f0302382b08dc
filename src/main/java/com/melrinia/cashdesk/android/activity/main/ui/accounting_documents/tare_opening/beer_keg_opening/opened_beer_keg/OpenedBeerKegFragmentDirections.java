/*
 * Builds the navigation action from the opened-keg screen back to the beer keg opening screen. The
 * static factory stores the keg opening string, which may be null, in the action's values map.
 * getArguments turns that map into a Bundle with keys mark and keg_opening. getActionId supplies
 * the destination action id, which equals and hashCode include along with both values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public class OpenedBeerKegFragmentDirections
{
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActionOpenedBeerKegFragmentToBeerKegOpeningFragment actionOpenedBeerKegFragmentToBeerKegOpeningFragment( @Nullable String kegOpening )
    {
        ActionOpenedBeerKegFragmentToBeerKegOpeningFragment action = new ActionOpenedBeerKegFragmentToBeerKegOpeningFragment();
        // The key is stored even when the argument is null, so containsKey reports it as set in
        // equals and getArguments.
        action.values.put( "keg_opening", kegOpening );
        return action;
    }

    public static class ActionOpenedBeerKegFragmentToBeerKegOpeningFragment implements NavDirections
    {
        /**
         * Argument values by bundle key; the static factory puts only keg_opening, so mark stays
         * absent unless something else puts it.
         */
        public final HashMap values = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments()
        {
            Bundle __result = new Bundle();
            // A missing key still gets an explicit null entry, so the returned Bundle holds both
            // mark and keg_opening in every case.
            if ( values.containsKey( "mark" ) )
            {
                String mark = (String) values.get( "mark" );
                __result.putString( "mark", mark );
            }
            else
            {
                __result.putString( "mark", null );
            }
            if ( values.containsKey( "keg_opening" ) )
            {
                String kegOpening = (String) values.get( "keg_opening" );
                __result.putString( "keg_opening", kegOpening );
            }
            else
            {
                __result.putString( "keg_opening", null );
            }
            return __result;
        }

        @Override
        public final int getActionId()
        {
            return R.id.action_openedBeerKegFragment_to_beerKegOpeningFragment;
        }

        @Nullable
        public final String getMark()
        {
            return (String) values.get( "mark" );
        }

        @Nullable
        public final String getKegOpening()
        {
            return (String) values.get( "keg_opening" );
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
            ActionOpenedBeerKegFragmentToBeerKegOpeningFragment that = (ActionOpenedBeerKegFragmentToBeerKegOpeningFragment) object;
            // For each key, presence is checked and then the value, and finally the action id,
            // matching the order hashCode folds them in.
            if ( values.containsKey( "mark" ) != that.values.containsKey( "mark" ) )
            {
                return false;
            }
            if ( getMark() != null ? !getMark().equals( that.getMark() ) : that.getMark() != null )
            {
                return false;
            }
            if ( values.containsKey( "keg_opening" ) != that.values.containsKey( "keg_opening" ) )
            {
                return false;
            }
            if ( getKegOpening() != null ? !getKegOpening().equals( that.getKegOpening() ) : that.getKegOpening() != null )
            {
                return false;
            }
            if ( getActionId() != that.getActionId() )
            {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode()
        {
            int result = 1;
            result = 31 * result + ( getMark() != null ? getMark().hashCode() : 0 );
            result = 31 * result + ( getKegOpening() != null ? getKegOpening().hashCode() : 0 );
            // The id is added without hashing; with mark and keg_opening both null the result is
            // 31*961 + id = 29791 + id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString()
        {
            return "ActionOpenedBeerKegFragmentToBeerKegOpeningFragment(actionId=" + getActionId() + "){"
                    + "mark=" + getMark()
                    + ", kegOpening=" + getKegOpening()
                    + "}";
        }
    }
}
