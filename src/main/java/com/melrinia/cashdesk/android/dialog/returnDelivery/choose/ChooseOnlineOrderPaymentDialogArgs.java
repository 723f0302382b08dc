/*
 * Carries one required navigation argument, "id" (a long), for ChooseOnlineOrderPaymentDialog.
 * fromBundle reads it from a Bundle and stores it as a boxed Long in the public arguments map.
 * Every other method reads the value back through getId, so equality, hash and text all depend on
 * that one value. The nested Builder has no members.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose;

import androidx.navigation.NavArgs;

public class ChooseOnlineOrderPaymentDialogArgs implements NavArgs {
    /**
     * Keyed by argument name. getId unboxes the "id" entry, so this map must hold a Long under
     * "id"; fromBundle always puts one.
     */
    public final java.util.HashMap arguments = new java.util.HashMap();
    
    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull()
    public static com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialogArgs fromBundle(@androidx.annotation.NonNull()
    android.os.Bundle bundle) {
        com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialogArgs __result = new com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialogArgs();
        // checks that the bundle carries the "id" argument
        bundle.setClassLoader(com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialogArgs.class.getClassLoader());
        // "id" has no default, so a bundle without the key fails here with
        // IllegalArgumentException before anything is stored.
        if (!bundle.containsKey("id")) {
            throw new java.lang.IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        long id = bundle.getLong("id");
        __result.arguments.put("id", id);
        return __result;
    }
    
    @SuppressWarnings("unchecked")
    public final long getId() {
        // If the "id" entry is absent, the unboxing cast throws NullPointerException.
        return (long)this.arguments.get("id");
    }
    
    @Override()
    @SuppressWarnings("unchecked")
    public final boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialogArgs that = (com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialogArgs) object;
        // Instances are equal only when both hold "id" with the same value: ids 7 and 7 are equal,
        // ids 7 and 8 are not.
        if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        return true;
    }
    
    @Override()
    public final int hashCode() {
        int result = 1;
        // Folds the upper 32 bits into the lower 32 before the int cast. Id 5 gives 31 + 5 = 36;
        // id 4294967297 (2^32 + 1) gives 1 ^ 1 = 0, so 31.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        return result;
    }
    
    @Override()
    public final java.lang.String toString() {
        return "ChooseOnlineOrderPaymentDialogArgs{"
            + "id=" + getId()
            + "}";
    }
    
    public static final class Builder {
    }
}
