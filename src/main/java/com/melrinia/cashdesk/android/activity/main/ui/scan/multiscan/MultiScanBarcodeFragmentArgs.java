/*
 * Parses and holds the multi-scan barcode screen's navigation arguments. fromBundle checks the two
 * required string keys, previous_fragment_id and then document_id. It copies three optional
 * strings with null as the fallback and reads receiptType with ReceiptType.SALE as the fallback,
 * so a successful parse leaves all six keys in the arguments map. equals, hashCode and toString
 * read every value back through the typed getters, in the same fixed order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class MultiScanBarcodeFragmentArgs implements NavArgs {
    /**
     * Maps bundle key names to their values; fromBundle fills it and stores absent optional
     * strings as explicit null entries.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static MultiScanBarcodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MultiScanBarcodeFragmentArgs result = new MultiScanBarcodeFragmentArgs();
        // Sets the loader that Bundle uses when it unparcels values such as receiptType, so the
        // application's own classes can be resolved.
        bundle.setClassLoader(MultiScanBarcodeFragmentArgs.class.getClassLoader());
        // Required keys are checked in nesting order, so a bundle missing both reports
        // previous_fragment_id; a present key whose value is null is still accepted.
        if (bundle.containsKey("previous_fragment_id")) {
            String previousFragmentId = bundle.getString("previous_fragment_id");
            result.arguments.put("previous_fragment_id", previousFragmentId);
            if (bundle.containsKey("document_id")) {
                String documentId = bundle.getString("document_id");
                result.arguments.put("document_id", documentId);
                if (bundle.containsKey("receipt_id")) {
                    String receiptId = bundle.getString("receipt_id");
                    result.arguments.put("receipt_id", receiptId);
                } else {
                    // Stores null rather than skipping the key, so containsKey is true for every
                    // optional argument after a successful parse.
                    result.arguments.put("receipt_id", null);
                }

                if (bundle.containsKey("document_item_id")) {
                    String documentItemId = bundle.getString("document_item_id");
                    result.arguments.put("document_item_id", documentItemId);
                } else {
                    result.arguments.put("document_item_id", null);
                }

                if (bundle.containsKey("selected_boxes")) {
                    String selectedBoxes = bundle.getString("selected_boxes");
                    result.arguments.put("selected_boxes", selectedBoxes);
                } else {
                    result.arguments.put("selected_boxes", null);
                }

                if (bundle.containsKey("receiptType")) {
                    // The check looks only at the ReceiptType class, not the value; if it fails, a
                    // present receiptType key raises UnsupportedOperationException while an absent
                    // one still falls back to SALE.
                    if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                        ReceiptType receiptType = (ReceiptType)bundle.get("receiptType");
                        // An explicit null under receiptType is rejected, unlike the string
                        // arguments, which accept null.
                        if (receiptType == null) {
                            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                        }

                        result.arguments.put("receiptType", receiptType);
                    } else {
                        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // Used when the key is absent, so getReceiptType returns a non-null value for
                    // every args object built by fromBundle.
                    result.arguments.put("receiptType", ReceiptType.SALE);
                }

                return result;
            } else {
                throw new IllegalArgumentException("Required argument \"document_id\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"previous_fragment_id\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            MultiScanBarcodeFragmentArgs that = (MultiScanBarcodeFragmentArgs)object;
            // Each argument is compared by key presence first and then by value, in the order
            // previous_fragment_id, document_id, receipt_id, document_item_id, selected_boxes,
            // receiptType; the first difference returns false.
            if (this.arguments.containsKey("previous_fragment_id") != that.arguments.containsKey("previous_fragment_id")) {
                return false;
            } else {
                if (this.getPreviousFragmentId() != null ? !this.getPreviousFragmentId().equals(that.getPreviousFragmentId()) : that.getPreviousFragmentId() != null) {
                    return false;
                } else if (this.arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
                    return false;
                } else {
                    if (this.getDocumentId() != null ? !this.getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
                        return false;
                    } else if (this.arguments.containsKey("receipt_id") != that.arguments.containsKey("receipt_id")) {
                        return false;
                    } else {
                        if (this.getReceiptId() != null ? !this.getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
                            return false;
                        } else if (this.arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
                            return false;
                        } else {
                            if (this.getDocumentItemId() != null ? !this.getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
                                return false;
                            } else if (this.arguments.containsKey("selected_boxes") != that.arguments.containsKey("selected_boxes")) {
                                return false;
                            } else {
                                if (this.getSelectedBoxes() != null ? !this.getSelectedBoxes().equals(that.getSelectedBoxes()) : that.getSelectedBoxes() != null) {
                                    return false;
                                } else if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                                    return false;
                                } else {
                                    // Reaching this last comparison means the five string
                                    // arguments already matched.
                                    return this.getReceiptType() != null ? this.getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() == null;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Combines the six values in equals order with multiplier 31 and uses 0 for null; with all
        // six null the result is 31^6 = 887503681, and larger values wrap around in int
        // arithmetic.
        result = 31 * result + (this.getPreviousFragmentId() != null ? this.getPreviousFragmentId().hashCode() : 0);
        result = 31 * result + (this.getDocumentId() != null ? this.getDocumentId().hashCode() : 0);
        result = 31 * result + (this.getReceiptId() != null ? this.getReceiptId().hashCode() : 0);
        result = 31 * result + (this.getDocumentItemId() != null ? this.getDocumentItemId().hashCode() : 0);
        result = 31 * result + (this.getSelectedBoxes() != null ? this.getSelectedBoxes().hashCode() : 0);
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Absent and null values both print as null.
        return "MultiScanBarcodeFragmentArgs{previousFragmentId=" + this.getPreviousFragmentId() + ", documentId=" + this.getDocumentId() + ", receiptId=" + this.getReceiptId() + ", documentItemId=" + this.getDocumentItemId() + ", selectedBoxes=" + this.getSelectedBoxes() + ", receiptType=" + this.getReceiptType() + "}";
    }

    @Nullable
    public final String getDocumentId() {
        // Casts the raw map value; fromBundle requires the document_id key, but the value stored
        // under it may still be null.
        return (String)this.arguments.get("document_id");
    }

    @Nullable
    public final String getDocumentItemId() {
        return (String)this.arguments.get("document_item_id");
    }

    @Nullable
    public final String getPreviousFragmentId() {
        return (String)this.arguments.get("previous_fragment_id");
    }

    @Nullable
    public final String getReceiptId() {
        return (String)this.arguments.get("receipt_id");
    }

    /**
     * Declared non-null because fromBundle always stores either the bundle's value or SALE under
     * this key.
     */
    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType)this.arguments.get("receiptType");
    }

    @Nullable
    public final String getSelectedBoxes() {
        // selected_boxes is kept as one string and is not split into individual boxes anywhere in
        // this class.
        return (String)this.arguments.get("selected_boxes");
    }

    public static final class Builder {
    }
}
