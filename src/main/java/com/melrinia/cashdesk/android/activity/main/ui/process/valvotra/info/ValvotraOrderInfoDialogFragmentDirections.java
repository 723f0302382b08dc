/*
 * Builds the NavDirections objects for the two actions that leave the order info dialog: one to
 * fiscalization and one to retail receipts. Each object keeps its arguments in a HashMap and turns
 * them into a Bundle in getArguments, where keys left unset still receive default values, so the
 * destination's Bundle can hold more than the map does. getActionId returns the navigation
 * resource id for the action, and both equals and hashCode include it along with every argument.
 * The receipt type goes into the Bundle as a Parcelable or a Serializable, depending on what
 * ReceiptType implements.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ValvotraOrderInfoDialogFragmentDirections {
   /**
    * Direction to the fiscalization screen. The constructor sets only id and receiptType, so the
    * other four keys stay absent from the map unless they are put into the public map directly.
    */
   public static class ActionValvotraOrderInfoFragmentToFiscalizationFragment implements NavDirections {
      public final HashMap arguments = new HashMap();

      /**
       * receiptType must be non-null or this throws IllegalArgumentException. id is a primitive,
       * so any value is accepted and stored boxed as a Long.
       */
      public ActionValvotraOrderInfoFragmentToFiscalizationFragment(long id, ReceiptType receiptType) {
         this.arguments.put("id", id);
         if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("receiptType", receiptType);
         }
      }

      @NonNull
      @Override
      public final Bundle getArguments() {
         // Every key except id is written even when absent: orderId and valvotraOrderId as null
         // strings, isRetailProcess and postponed as false. id is guarded, but the constructor
         // always sets it.
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("id")) {
            __result.putLong("id", (Long)this.arguments.get("id"));
         }

         if (this.arguments.containsKey("orderId")) {
            __result.putString("orderId", (String)this.arguments.get("orderId"));
         } else {
            __result.putString("orderId", (String)null);
         }

         if (this.arguments.containsKey("valvotraOrderId")) {
            __result.putString("valvotraOrderId", (String)this.arguments.get("valvotraOrderId"));
         } else {
            __result.putString("valvotraOrderId", (String)null);
         }

         if (this.arguments.containsKey("isRetailProcess")) {
            __result.putBoolean("isRetailProcess", (Boolean)this.arguments.get("isRetailProcess"));
         } else {
            __result.putBoolean("isRetailProcess", false);
         }

         if (this.arguments.containsKey("postponed")) {
            __result.putBoolean("postponed", (Boolean)this.arguments.get("postponed"));
         } else {
            __result.putBoolean("postponed", false);
         }

         // Written only when the key is present in the map. The constructor always puts it, so any
         // constructed instance carries it.
         if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType)this.arguments.get("receiptType");
            // Serializable is used only when ReceiptType is not Parcelable and the value is
            // non-null. Every other case goes through putParcelable, including a null value, which
            // Class.cast lets through.
            if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && receiptType != null) {
               if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                  throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __result.putSerializable("receiptType", (Serializable)Serializable.class.cast(receiptType));
            } else {
               __result.putParcelable("receiptType", (Parcelable)Parcelable.class.cast(receiptType));
            }
         }

         return __result;
      }

      /**
       * Unboxes the Long that the constructor stored.
       */
      public final long getId() {
         return (Long)this.arguments.get("id");
      }

      public final boolean isRetailProcess() {
         return (Boolean)this.arguments.get("isRetailProcess");
      }

      /**
       * Null when the key was never put in the map, which is the case for an instance built only
       * through the constructor.
       */
      @Nullable
      public final String getOrderId() {
         return (String)this.arguments.get("orderId");
      }

      @Nullable
      public final String getValvotraOrderId() {
         return (String)this.arguments.get("valvotraOrderId");
      }

      public final boolean isPostponed() {
         return (Boolean)this.arguments.get("postponed");
      }

      @NonNull
      public final ReceiptType getReceiptType() {
         return (ReceiptType)this.arguments.get("receiptType");
      }

      /**
       * The resource id the navigation controller uses to find this action. equals and hashCode
       * also depend on it.
       */
      @Override
      public final int getActionId() {
         return R.id.action_valvotraOrderInfoFragment_to_fiscalizationFragment;
      }

      /**
       * For each of the six keys in turn, checks that both maps agree on whether the key is
       * present and on its value, and returns false at the first difference. The action id is
       * compared last.
       */
      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            ValvotraOrderInfoDialogFragmentDirections.ActionValvotraOrderInfoFragmentToFiscalizationFragment that = (ValvotraOrderInfoDialogFragmentDirections.ActionValvotraOrderInfoFragmentToFiscalizationFragment)object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
               return false;
            } else if (this.getId() != that.getId()) {
               return false;
            } else if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
               return false;
            } else {
               if (this.getOrderId() != null) {
                  if (!this.getOrderId().equals(that.getOrderId())) {
                     return false;
                  }
               } else if (that.getOrderId() != null) {
                  return false;
               }

               if (this.arguments.containsKey("valvotraOrderId") != that.arguments.containsKey("valvotraOrderId")) {
                  return false;
               } else {
                  if (this.getValvotraOrderId() != null) {
                     if (!this.getValvotraOrderId().equals(that.getValvotraOrderId())) {
                        return false;
                     }
                  } else if (that.getValvotraOrderId() != null) {
                     return false;
                  }

                  if (this.arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
                     return false;
                  } else if (this.isRetailProcess() != that.isRetailProcess()) {
                     return false;
                  } else if (this.arguments.containsKey("postponed") != that.arguments.containsKey("postponed")) {
                     return false;
                  } else if (this.isPostponed() != that.isPostponed()) {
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

                     return this.getActionId() == that.getActionId();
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
         // Worked example: result starts at 1. For id 5, id >>> 32 is 0, so the fold keeps 5 and
         // result becomes 31 * 1 + 5 = 36 before the next field is added.
         result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
         result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
         result = 31 * result + (this.getValvotraOrderId() != null ? this.getValvotraOrderId().hashCode() : 0);
         // Each boolean adds 1 or 0, so flipping isRetailProcess or postponed changes the hash.
         result = 31 * result + (this.isRetailProcess() ? 1 : 0);
         result = 31 * result + (this.isPostponed() ? 1 : 0);
         result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public final String toString() {
         return "ActionValvotraOrderInfoFragmentToFiscalizationFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + ", orderId=" + this.getOrderId() + ", valvotraOrderId=" + this.getValvotraOrderId() + ", isRetailProcess=" + this.isRetailProcess() + ", postponed=" + this.isPostponed() + ", receiptType=" + this.getReceiptType() + "}";
      }
   }

   /**
    * Direction to the retail receipts screen. It has no constructor that takes arguments, so
    * receiptType is present only if it is put into the public arguments map directly.
    */
   public static class ActionValvotraOrderInfoFragmentToRetailReceiptsFragment implements NavDirections {
      public final HashMap arguments = new HashMap();

      @NonNull
      @Override
      public final Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType)this.arguments.get("receiptType");
            if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && receiptType != null) {
               if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                  throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __result.putSerializable("receiptType", (Serializable)Serializable.class.cast(receiptType));
            } else {
               __result.putParcelable("receiptType", (Parcelable)Parcelable.class.cast(receiptType));
            }
         } else {
            // With no receiptType in the map, the Bundle still carries ReceiptType.SALE. Passing
            // SALE straight to putSerializable compiles only because ReceiptType is a Serializable
            // type.
            __result.putSerializable("receiptType", ReceiptType.SALE);
         }

         return __result;
      }

      /**
       * Reads only the map, so it returns null when receiptType was never put, even though
       * getArguments sends SALE in that case.
       */
      @NonNull
      public final ReceiptType getReceiptType() {
         return (ReceiptType)this.arguments.get("receiptType");
      }

      @Override
      public final int getActionId() {
         return R.id.action_valvotraOrderInfoFragment_to_retailReceiptsFragment;
      }

      /**
       * Two instances with no receiptType in their maps compare equal. An instance with SALE put
       * explicitly differs from one with no receiptType, even though both produce the same Bundle.
       */
      @Override
      public final boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            ValvotraOrderInfoDialogFragmentDirections.ActionValvotraOrderInfoFragmentToRetailReceiptsFragment that = (ValvotraOrderInfoDialogFragmentDirections.ActionValvotraOrderInfoFragmentToRetailReceiptsFragment)object;
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
               return false;
            } else {
               if (this.getReceiptType() != null) {
                  if (!this.getReceiptType().equals(that.getReceiptType())) {
                     return false;
                  }
               } else if (that.getReceiptType() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         // With no receiptType, result goes from 1 to 31 * 1 + 0 = 31, and the final hash is 31 *
         // 31 + actionId, which is 961 + actionId.
         int result = 1;
         result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public final String toString() {
         return "ActionValvotraOrderInfoFragmentToRetailReceiptsFragment(actionId=" + this.getActionId() + "){receiptType=" + this.getReceiptType() + "}";
      }
   }
}
