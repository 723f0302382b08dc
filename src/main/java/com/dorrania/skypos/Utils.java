/*
 * Combines separate date and time strings into a Date, returning null when either is missing or
 * unparseable.
 */
package com.dorrania.skypos;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class Utils {
    @Nullable
    public static Date parseDateTime(String dateString, String timeString) {
        if (dateString == null || timeString == null) {
            return null;
        }
        // The parts are concatenated with no separator, so the date must be yyyy-MM-dd and the
        // time HH:mm:ss. A new formatter per call avoids sharing SimpleDateFormat, which is not
        // thread-safe.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(dateString + timeString);
        } catch (ParseException e) {
            Timber.tag("Utils").e(e);
            return null;
        }
    }

}
