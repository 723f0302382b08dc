/*
 * Reads the dialog's three navigation arguments out of a Bundle and exposes them through typed
 * getters. fromBundle checks them in a fixed order: orderId, then receiptId, then receiptType. It
 * throws IllegalArgumentException at the first one that is missing or null, so any instance it
 * returns holds all three keys. equals, hashCode and toString are all built from the three
 * getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ValvotraOrderInfoDialogFragmentArgs implements NavArgs {
   /**
    * Keyed by argument name. After fromBundle it holds exactly orderId as a String, receiptId as a
    * boxed Long, and receiptType.
    */
   public final HashMap arguments = new HashMap();

   @NonNull
   public static ValvotraOrderInfoDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
      ValvotraOrderInfoDialogFragmentArgs __result = new ValvotraOrderInfoDialogFragmentArgs();
      // Lets the Bundle resolve app classes when it deserializes the receiptType value.
      bundle.setClassLoader(ValvotraOrderInfoDialogFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("orderId")) {
         String orderId;
         orderId = bundle.getString("orderId");
         if (orderId == null) {
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
         }

         __result.arguments.put("orderId", orderId);
         if (!bundle.containsKey("receiptId")) {
            throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
         } else {
            // Only the key's presence is checked for receiptId, because getLong returns a
            // primitive that cannot be null.
            __result.arguments.put("receiptId", bundle.getLong("receiptId"));
            // Example: a bundle with orderId "A" and receiptId 7 but no receiptType passes both
            // earlier steps and throws here.
            if (!bundle.containsKey("receiptType")) {
               throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
               throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
               // A key that is present but holds null is rejected below, just as a missing key was
               // rejected above.
               ReceiptType receiptType = (ReceiptType)bundle.get("receiptType");
               if (receiptType == null) {
                  throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
               } else {
                  __result.arguments.put("receiptType", receiptType);
                  return __result;
               }
            }
         }
      } else {
         throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
      }
   }

   @NonNull
   public final String getOrderId() {
      return (String)this.arguments.get("orderId");
   }

   public final long getReceiptId() {
      return (Long)this.arguments.get("receiptId");
   }

   @NonNull
   public final ReceiptType getReceiptType() {
      return (ReceiptType)this.arguments.get("receiptType");
   }

   /**
    * For each key in turn, compares whether both maps contain it and then compares the values,
    * returning false at the first difference. The strings and receipt types use equals, and
    * receiptId uses ==.
    */
   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ValvotraOrderInfoDialogFragmentArgs that = (ValvotraOrderInfoDialogFragmentArgs)object;
         if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
         } else if (this.getOrderId() != null) {
            if (!this.getOrderId().equals(that.getOrderId())) {
               return false;
            }
         } else if (that.getOrderId() != null) {
            return false;
         }

         if (this.arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
            return false;
         } else if (this.getReceiptId() != that.getReceiptId()) {
            return false;
         } else if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
         } else {
            if (this.getReceiptType() != null) {
               if (!this.getReceiptType().equals(that.getReceiptType())) {
                  return false;
               }
            } else if (that.getReceiptType() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int result = 1;
      result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
      // Folds the 64-bit id into 32 bits. For receiptId 2^32 + 5, id >>> 32 is 1, the XOR gives
      // 2^32 + 4, and the int cast keeps 4.
      result = 31 * result + (int)(this.getReceiptId() ^ this.getReceiptId() >>> 32);
      result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "ValvotraOrderInfoDialogFragmentArgs{orderId=" + this.getOrderId() + ", receiptId=" + this.getReceiptId() + ", receiptType=" + this.getReceiptType() + "}";
   }

   public static final class Builder {
   }
}
