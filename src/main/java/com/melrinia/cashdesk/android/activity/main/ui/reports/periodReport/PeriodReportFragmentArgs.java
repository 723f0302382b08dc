/*
 * Holds the navigation arguments for the period report screen in the values map, under the single
 * key reportType. fromBundle fills the map from a Bundle and throws IllegalArgumentException when
 * the key is absent or maps to null. So an instance it returns always carries a non-null string.
 * equals, hashCode and toString all read through getReportType.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PeriodReportFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static PeriodReportFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PeriodReportFragmentArgs __result = new PeriodReportFragmentArgs();
        // Sets the class loader before any key is read, so values in the bundle are resolved with
        // this class's loader.
        bundle.setClassLoader(PeriodReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("reportType")) {
            String reportType;
            reportType = bundle.getString("reportType");
            if (reportType == null) {
                throw new IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("reportType", reportType);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getReportType() {
        // Returns null when the map has no entry, as with an instance made by the default
        // constructor.
        return (String) values.get("reportType");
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
        PeriodReportFragmentArgs that = (PeriodReportFragmentArgs) object;
        if (values.containsKey("reportType") != that.values.containsKey("reportType")) {
            return false;
        }
        // Compares by string value, and two null values count as equal.
        if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With a null reportType the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the
        // string's hash.
        result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PeriodReportFragmentArgs{"
                + "reportType=" + getReportType()
                + "}";
    }

    public static final class Builder {
    }
}
