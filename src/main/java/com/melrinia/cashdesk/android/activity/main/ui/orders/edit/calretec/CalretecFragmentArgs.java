/*
 * Reads the navigation arguments for the calretec screen out of a Bundle into a map keyed by
 * argument name, with value-based equals, hashCode and toString on top of it. fromBundle stores
 * all nine keys, filling absent ones with defaults: false for the three nav flags,
 * ReceiptType.SALE for receiptType, and null for the rest. The typed getters read that map, and
 * equals, hashCode and toString go through the getters. The getters rely on every key being
 * present, so instances should come from fromBundle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class CalretecFragmentArgs implements NavArgs {
    /**
     * Getters expect the map filled by fromBundle. On an empty map the three boolean getters throw
     * NullPointerException when unboxing null, and the others return null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CalretecFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CalretecFragmentArgs calretecFragmentArgs = new CalretecFragmentArgs();
        // Lets the Parcelable or Serializable values under calretecData and receiptType unmarshal
        // with the app's class loader. Without it, bundle.get can fail to find those classes.
        bundle.setClassLoader(CalretecFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("calretecData")) {
            // The test is on the class, not the value, so its outcome is fixed for a build. A
            // present key holding null stores null, the same result as an absent key.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                calretecFragmentArgs.arguments.put("calretecData", (CalretecDataWrapper) bundle.get("calretecData"));
            } else {
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Storing an explicit null keeps containsKey true, so the presence checks in equals
            // match across all fromBundle instances.
            calretecFragmentArgs.arguments.put("calretecData", null);
        }
        if (bundle.containsKey("tradeObjectId")) {
            // Bundle.getString returns null when the stored value is not a String, so a wrongly
            // typed value reads as if the key were absent.
            calretecFragmentArgs.arguments.put("tradeObjectId", bundle.getString("tradeObjectId"));
        } else {
            calretecFragmentArgs.arguments.put("tradeObjectId", null);
        }
        if (bundle.containsKey("organizationId")) {
            calretecFragmentArgs.arguments.put("organizationId", bundle.getString("organizationId"));
        } else {
            calretecFragmentArgs.arguments.put("organizationId", null);
        }
        if (bundle.containsKey("navCalretec")) {
            // Bundle.getBoolean returns false for a value of another type, which matches the
            // default used when the key is missing.
            calretecFragmentArgs.arguments.put("navCalretec", Boolean.valueOf(bundle.getBoolean("navCalretec")));
        } else {
            calretecFragmentArgs.arguments.put("navCalretec", Boolean.FALSE);
        }
        if (bundle.containsKey("navReceipts")) {
            calretecFragmentArgs.arguments.put("navReceipts", Boolean.valueOf(bundle.getBoolean("navReceipts")));
        } else {
            calretecFragmentArgs.arguments.put("navReceipts", Boolean.FALSE);
        }
        if (bundle.containsKey("navBeerKegOpening")) {
            calretecFragmentArgs.arguments.put("navBeerKegOpening", Boolean.valueOf(bundle.getBoolean("navBeerKegOpening")));
        } else {
            calretecFragmentArgs.arguments.put("navBeerKegOpening", Boolean.FALSE);
        }
        if (bundle.containsKey("receiptType")) {
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
                // Unlike calretecData, a present but null receiptType is rejected. This keeps
                // getReceiptType non-null.
                if (receiptType != null) {
                    calretecFragmentArgs.arguments.put("receiptType", receiptType);
                } else {
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Because of this default and the null check above, getReceiptType is non-null for
            // every instance built by fromBundle.
            calretecFragmentArgs.arguments.put("receiptType", ReceiptType.SALE);
        }
        if (bundle.containsKey("receipt")) {
            calretecFragmentArgs.arguments.put("receipt", bundle.getString("receipt"));
        } else {
            calretecFragmentArgs.arguments.put("receipt", null);
        }
        if (bundle.containsKey("document_item_id")) {
            calretecFragmentArgs.arguments.put("document_item_id", bundle.getString("document_item_id"));
        } else {
            calretecFragmentArgs.arguments.put("document_item_id", null);
        }
        return calretecFragmentArgs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses exact class equality, not instanceof, so an instance is never equal to one of a
        // subclass.
        if (object != null && getClass() == object.getClass()) {
            CalretecFragmentArgs that = (CalretecFragmentArgs) object;
            if (this.arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
                return false;
            }
            if (getCalretecData() != null) {
                if (!getCalretecData().equals(that.getCalretecData())) {
                    return false;
                }
            } else if (that.getCalretecData() != null) {
                return false;
            }
            if (this.arguments.containsKey("tradeObjectId") != that.arguments.containsKey("tradeObjectId")) {
                return false;
            }
            if (getTradeObjectId() != null) {
                if (!getTradeObjectId().equals(that.getTradeObjectId())) {
                    return false;
                }
            } else if (that.getTradeObjectId() != null) {
                return false;
            }
            if (this.arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
                return false;
            }
            if (getOrganizationId() != null) {
                if (!getOrganizationId().equals(that.getOrganizationId())) {
                    return false;
                }
            } else if (that.getOrganizationId() != null) {
                return false;
            }
            if (this.arguments.containsKey("navCalretec") != that.arguments.containsKey("navCalretec")) {
                return false;
            }
            if (getNavCalretec() != that.getNavCalretec()) {
                return false;
            }
            if (this.arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
                return false;
            }
            if (getNavReceipts() != that.getNavReceipts()) {
                return false;
            }
            if (this.arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
                return false;
            }
            if (getNavBeerKegOpening() != that.getNavBeerKegOpening()) {
                return false;
            }
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null) {
                if (!getReceiptType().equals(that.getReceiptType())) {
                    return false;
                }
            } else if (that.getReceiptType() != null) {
                return false;
            }
            if (this.arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
                return false;
            }
            if (getReceipt() != null) {
                if (!getReceipt().equals(that.getReceipt())) {
                    return false;
                }
            } else if (that.getReceipt() != null) {
                return false;
            }
            if (this.arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
                return false;
            }
            if (getDocumentItemId() != null) {
                if (!getDocumentItemId().equals(that.getDocumentItemId())) {
                    return false;
                }
            } else if (that.getDocumentItemId() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public final String getDocumentItemId() {
        return (String) this.arguments.get("document_item_id");
    }

    public final boolean getNavBeerKegOpening() {
        return ((Boolean) this.arguments.get("navBeerKegOpening")).booleanValue();
    }

    public final boolean getNavCalretec() {
        return ((Boolean) this.arguments.get("navCalretec")).booleanValue();
    }

    public final boolean getNavReceipts() {
        return ((Boolean) this.arguments.get("navReceipts")).booleanValue();
    }

    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        return (CalretecDataWrapper) this.arguments.get("calretecData");
    }

    @Nullable
    public final String getOrganizationId() {
        return (String) this.arguments.get("organizationId");
    }

    @Nullable
    public final String getReceipt() {
        return (String) this.arguments.get("receipt");
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        // The cast does no null check. Non-null is guaranteed only for instances built by
        // fromBundle, which never stores null here.
        return (ReceiptType) this.arguments.get("receiptType");
    }

    @Nullable
    public final String getTradeObjectId() {
        return (String) this.arguments.get("tradeObjectId");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, each step multiplying by 31. Nulls count
        // as 0 and the booleans as 1 or 0, and int overflow wraps silently. Since equals and
        // hashCode read the same getters, equal instances hash equally.
        int calretecDataHash;
        int organizationIdHash = 0;
        if (getCalretecData() != null) {
            calretecDataHash = getCalretecData().hashCode();
        } else {
            calretecDataHash = 0;
        }
        // With no data and no trade object id, calretecDataHash is 0 and resultThroughTradeObjectId
        // is (0 + 31) * 31 = 961.
        int resultThroughTradeObjectId = ((calretecDataHash + 31) * 31) + (getTradeObjectId() != null ? getTradeObjectId().hashCode() : 0);
        if (getOrganizationId() != null) {
            organizationIdHash = getOrganizationId().hashCode();
        }
        int navCalretec = getNavCalretec() ? 1 : 0;
        // Continues the fold: result*31 plus the organization id hash, then *31 plus navCalretec,
        // then *31 plus navReceipts. For example, starting from 961 with no organization id and
        // both flags false: 961*31 = 29791, then 29791*31 = 923521, then 923521*31 = 28629151.
        int resultThroughNavReceipts = ((navCalretec + (((resultThroughTradeObjectId * 31) + organizationIdHash) * 31)) * 31) + (getNavReceipts() ? 1 : 0);
        int navBeerKegOpening = getNavBeerKegOpening() ? 1 : 0;
        // Finishes the fold with navBeerKegOpening, the receiptType hash, the receipt hash and the
        // documentItemId hash, in that order.
        return ((((((navBeerKegOpening + (resultThroughNavReceipts * 31)) * 31) + (getReceiptType() != null ? getReceiptType().hashCode() : 0)) * 31) + (getReceipt() != null ? getReceipt().hashCode() : 0)) * 31) + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", and the document_item_id key is shown under the name
        // documentItemId.
        return "CalretecFragmentArgs{calretecData=" + getCalretecData() + ", tradeObjectId=" + getTradeObjectId() + ", organizationId=" + getOrganizationId() + ", navCalretec=" + getNavCalretec() + ", navReceipts=" + getNavReceipts() + ", navBeerKegOpening=" + getNavBeerKegOpening() + ", receiptType=" + getReceiptType() + ", receipt=" + getReceipt() + ", documentItemId=" + getDocumentItemId() + "}";
    }

    public static final class Builder {
        public Builder() {
            new HashMap();
        }
    }
}
