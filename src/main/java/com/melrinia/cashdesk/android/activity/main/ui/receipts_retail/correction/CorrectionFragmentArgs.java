/*
 * Reads the correction screen's navigation arguments, a receipt id, a receipt type string and an
 * ffdVersion string, from a Bundle into a map. fromBundle requires all three keys and checks them
 * in order, so a missing receiptId is reported before the others. The getters cast map entries
 * back, and equals, hashCode and toString work over the same three values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class CorrectionFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static final class Builder {
    }

    @NonNull
    public static CorrectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CorrectionFragmentArgs __result = new CorrectionFragmentArgs();
        // Set before any read so values in the Bundle unmarshal with this class's loader.
        bundle.setClassLoader(CorrectionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("receiptId")) {
            throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
        }
        long receiptId = bundle.getLong("receiptId");
        // Stores the receipt id and reports whether the receipt type is present
        if (LoginUtils.putAndContainsKey(receiptId, __result.arguments, "receiptId", bundle, "receiptType")) {
            String receiptType;
            receiptType = bundle.getString("receiptType");
            // receiptType must be both present and non-null; either failure throws
            // IllegalArgumentException.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptType", receiptType);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("ffdVersion")) {
            String ffdVersion;
            // Unlike receiptType, a present key with a null value is accepted and stored as null,
            // which matches the nullable getter.
            ffdVersion = bundle.getString("ffdVersion");
            __result.arguments.put("ffdVersion", ffdVersion);
        } else {
            throw new IllegalArgumentException("Required argument \"ffdVersion\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final long getReceiptId() {
        // Unboxes the stored Long; throws NullPointerException if the map holds no receiptId, as
        // with an instance created by new.
        return (long)arguments.get("receiptId");
    }

    @NonNull
    public final String getReceiptType() {
        return (String)arguments.get("receiptType");
    }

    @Nullable
    public final String getFfdVersion() {
        return (String)arguments.get("ffdVersion");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(@SuppressWarnings("NullableProblems") Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CorrectionFragmentArgs that = (CorrectionFragmentArgs) object;
        // For each key, presence is compared before the value, so an instance holding a key never
        // equals one that lacks it.
        if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        if (arguments.containsKey("ffdVersion") != that.arguments.containsKey("ffdVersion")) {
            return false;
        }
        if (getFfdVersion() != null ? !getFfdVersion().equals(that.getFfdVersion()) : that.getFfdVersion() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high half into its low half, as
        // Long.hashCode does; for id 4294967297 both halves are 1, so the fold gives 0.
        result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        // An absent or null ffdVersion contributes 0.
        result = 31 * result + (getFfdVersion() != null ? getFfdVersion().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CorrectionFragmentArgs{"
                + "receiptId=" + getReceiptId()
                + ", receiptType=" + getReceiptType()
                + ", ffdVersion=" + getFfdVersion()
                + "}";
    }
}
