/*
 * Holds the navigation arguments for the related-goods screen in a map keyed by argument name.
 * fromBundle reads "data" and "receiptType" as required and non-null, and reads "nomenclatureData"
 * and "relatedGoodsCount" as optional, storing null when either is absent. The typed getters read
 * back from that map, and equals, hashCode and toString compare and print all four values through
 * them. Builder has no members, so only fromBundle fills the map; an instance made with the
 * constructor has an empty map and every getter returns null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class RelatedGoodsFragmentArgs
        implements NavArgs {

        /**
         * Raw map from argument name to value; equals treats an absent key differently from a key
         * present with null.
         */
        public final HashMap arguments = new HashMap();

        @NonNull
        @SuppressWarnings("unchecked")
        public static RelatedGoodsFragmentArgs fromBundle(@NonNull Bundle bundle) {
            RelatedGoodsFragmentArgs __result = new RelatedGoodsFragmentArgs();
            // Sets the class loader so Parcelable or Serializable values such as NomenclatureData
            // can be unmarshalled from the bundle.
            bundle.setClassLoader(RelatedGoodsFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("data")) {
                String data;
                data = bundle.getString("data");
                // A key present with a null string is rejected just like a missing key.
                if (data == null) {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("data", data);
            } else {
                throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
            }
            if (bundle.containsKey("nomenclatureData")) {
                NomenclatureData nomenclatureData;
                // Type checks on the declared class; the else branch is reached only if
                // NomenclatureData implements neither interface.
                if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || Serializable.class.isAssignableFrom(NomenclatureData.class)) {
                    nomenclatureData = (NomenclatureData) bundle.get("nomenclatureData");
                } else {
                    throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                __result.arguments.put("nomenclatureData", nomenclatureData);
            } else {
                // Missing optional keys still get an entry, so after fromBundle containsKey is
                // true for all four keys.
                __result.arguments.put("nomenclatureData", null);
            }
            if (bundle.containsKey("relatedGoodsCount")) {
                String relatedGoodsCount;
                // Unlike "data", a null value here is accepted and stored.
                relatedGoodsCount = bundle.getString("relatedGoodsCount");
                __result.arguments.put("relatedGoodsCount", relatedGoodsCount);
            } else {
                __result.arguments.put("relatedGoodsCount", null);
            }
            if (bundle.containsKey("receiptType")) {
                ReceiptType receiptType;
                if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    receiptType = (ReceiptType) bundle.get("receiptType");
                } else {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // A null receipt type is rejected the same way a missing one is.
                if (receiptType == null) {
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("receiptType", receiptType);
            } else {
                throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            RelatedGoodsFragmentArgs that = (RelatedGoodsFragmentArgs) object;
            // Compares key presence before values, so two instances whose values are both null
            // still differ if only one of them holds the key.
            if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
                return false;
            }
            if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
                return false;
            }
            if (arguments.containsKey("relatedGoodsCount") != that.arguments.containsKey("relatedGoodsCount")) {
                return false;
            }
            if (getRelatedGoodsCount() != null ? !getRelatedGoodsCount().equals(that.getRelatedGoodsCount()) : that.getRelatedGoodsCount() != null) {
                return false;
            }
            if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            }
            if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the four values in declaration order with multiplier 31, null contributing 0;
            // key presence is not hashed, which stays consistent with equals because equal
            // instances have equal values.
            int result = 1;
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
            result = 31 * result + (getRelatedGoodsCount() != null ? getRelatedGoodsCount().hashCode() : 0);
            result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "RelatedGoodsFragmentArgs{"
                + "data=" + getData()
                + ", nomenclatureData=" + getNomenclatureData()
                + ", relatedGoodsCount=" + getRelatedGoodsCount()
                + ", receiptType=" + getReceiptType()
                + "}";
        }

        @NonNull
        public final String getData() {
            return (String) arguments.get("data");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public final NomenclatureData getNomenclatureData() {
            return (NomenclatureData) arguments.get("nomenclatureData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getRelatedGoodsCount() {
            return (String) arguments.get("relatedGoodsCount");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ReceiptType getReceiptType() {
            return (ReceiptType) arguments.get("receiptType");
        }

        /**
         * Has no members and builds nothing.
         */
        public static final class Builder {
        }
    }
