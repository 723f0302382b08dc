/*
 * Typed navigation arguments for the fiscalization screen, read from a Bundle into a map keyed by
 * argument name. fromBundle needs a long id and a non-null ReceiptType. It fills orderId and
 * valvotraOrderId with null when they are absent, and isRetailProcess and postponed with false.
 * Because every key ends up present, the getters, equals, hashCode and toString can read all six
 * entries without checking first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class FiscalizationFragmentArgs implements NavArgs {
    /**
     * Raw name-to-value map; boolean entries are stored boxed, and the isRetailProcess and
     * isPostponed getters unbox them on each read.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static FiscalizationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FiscalizationFragmentArgs __result = new FiscalizationFragmentArgs();
        // Set before any typed read, so the Parcelable or Serializable ReceiptType value resolves
        // against this app's classes.
        bundle.setClassLoader(FiscalizationFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("id")) {
            long id = bundle.getLong("id");
            // Stores "id" and reports whether "orderId" is present
            if(LoginUtils.putAndContainsKey(id, __result.arguments, "id", bundle, "orderId")) {
                __result.arguments.put("orderId", bundle.getString("orderId"));
            } else {
                // An explicit null entry keeps the orderId key present, so equals compares
                // presence and value the same way for every instance built here.
                __result.arguments.put("orderId", null);
            }

            // An absent valvotraOrderId is stored as null, so the key stays present for equals().
            if(bundle.containsKey("valvotraOrderId")) {
                __result.arguments.put("valvotraOrderId", bundle.getString("valvotraOrderId"));
            } else {
                __result.arguments.put("valvotraOrderId", null);
            }

            if(bundle.containsKey("isRetailProcess")) {
                LoginUtils.putBooleanFromBundle(bundle, "isRetailProcess", __result.arguments, "isRetailProcess");
            } else {
                // A false default means isRetailProcess() never unboxes a missing value on
                // arguments built by fromBundle.
                __result.arguments.put("isRetailProcess", Boolean.FALSE);
            }

            if(bundle.containsKey("postponed")) {
                LoginUtils.putBooleanFromBundle(bundle, "postponed", __result.arguments, "postponed");
            } else {
                // Same default rule as isRetailProcess: an absent flag reads as false.
                __result.arguments.put("postponed", Boolean.FALSE);
            }

            if(!bundle.containsKey("receiptType")) {
                throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
            } else if(Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ReceiptType receiptType = (ReceiptType)bundle.get("receiptType");
                // A key that is present but null is rejected with its own message, separate from
                // the missing-key error.
                if(receiptType == null) {
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("receiptType", receiptType);
                    return __result;
                }
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
    }

    public final long getId() {
        // Expects a Long under id; the cast and unboxing fail on a map that holds none.
        return ((Long)this.arguments.get("id")).longValue();
    }

    public final boolean isRetailProcess() {
        return ((Boolean)this.arguments.get("isRetailProcess")).booleanValue();
    }

    @Nullable
    public final String getOrderId() {
        return (String)this.arguments.get("orderId");
    }

    @Nullable
    public final String getValvotraOrderId() {
        return (String)this.arguments.get("valvotraOrderId");
    }

    public final boolean isPostponed() {
        return ((Boolean)this.arguments.get("postponed")).booleanValue();
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType)this.arguments.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object != null && this.getClass() == object.getClass()) {
            FiscalizationFragmentArgs that = (FiscalizationFragmentArgs)object;
            // Key presence is compared before values for every entry, so an instance missing a key
            // never equals one that has it, even when both would read as null.
            if(this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            } else if(this.getId() != that.getId()) {
                return false;
            } else if(this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            } else {
                // Null-safe string comparison: two null orderIds match, while null against any
                // text does not.
                if(this.getOrderId() != null) {
                    if(!this.getOrderId().equals(that.getOrderId())) {
                        return false;
                    }
                } else if(that.getOrderId() != null) {
                    return false;
                }

                if(this.arguments.containsKey("valvotraOrderId") != that.arguments.containsKey("valvotraOrderId")) {
                    return false;
                } else {
                    if(this.getValvotraOrderId() != null) {
                        if(!this.getValvotraOrderId().equals(that.getValvotraOrderId())) {
                            return false;
                        }
                    } else if(that.getValvotraOrderId() != null) {
                        return false;
                    }

                    if(this.arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
                        return false;
                    } else if(this.isRetailProcess() != that.isRetailProcess()) {
                        return false;
                    } else if(this.arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
                        return false;
                    } else if(this.isPostponed() != that.isPostponed()) {
                        return false;
                    } else if(this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                        return false;
                    } else {
                        if(this.getReceiptType() != null) {
                            if(!this.getReceiptType().equals(that.getReceiptType())) {
                                return false;
                            }
                        } else if(that.getReceiptType() != null) {
                            return false;
                        }

                        return true;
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
        // x ^ (x >>> 32) folds the long id into an int: the shift binds tighter than ^, so the
        // high 32 bits are XORed into the low 32 before the cast.
        result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
        result = 31 * result + (this.getOrderId() != null?this.getOrderId().hashCode():0);
        result = 31 * result + (this.getValvotraOrderId() != null?this.getValvotraOrderId().hashCode():0);
        // Each flag adds 1 or 0. Example with id 7, both strings null and both flags false: 38,
        // then 1178, 36518, 1132058 and 35093798, so the final result is 1087907738 plus the
        // receiptType hash.
        result = 31 * result + (this.isRetailProcess()?1:0);
        result = 31 * result + (this.isPostponed()?1:0);
        result = 31 * result + (this.getReceiptType() != null?this.getReceiptType().hashCode():0);
        return result;
    }

    @Override
    public final String toString() {
        return "FiscalizationFragmentArgs{id=" + this.getId() + ", orderId=" + this.getOrderId() + ", valvotraOrderId=" + this.getValvotraOrderId() + ", isRetailProcess=" + this.isRetailProcess() + ", postponed=" + this.isPostponed() + ", receiptType=" + this.getReceiptType() + "}";
    }

    public static final class Builder {
    }
}
