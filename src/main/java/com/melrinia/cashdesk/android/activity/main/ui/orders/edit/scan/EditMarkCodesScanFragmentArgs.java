/*
 * Holds three navigation arguments in a string-keyed map. fromBundle validates a Bundle and fills
 * the map, and the typed getters read back the same keys. "item" must be present and non-null,
 * "newQuantity" is an optional string that defaults to null, and "isAdding" defaults to false.
 * equals, hashCode and toString all read through the getters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.io.Serializable;
import java.util.HashMap;

public class EditMarkCodesScanFragmentArgs implements NavArgs {
    /**
     * Raw, public and mutable map from argument name to boxed value. Every getter casts out of it,
     * so a value of the wrong type stored here fails with ClassCastException only when it is read.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static EditMarkCodesScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditMarkCodesScanFragmentArgs __result = new EditMarkCodesScanFragmentArgs();
        // Checks that the required argument is present in the bundle
        bundle.setClassLoader(EditMarkCodesScanFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("item")) {
            // The check depends only on the OnlineOrderItem type, so it gives the same answer on
            // every call. If the type implemented neither interface, every bundle with an "item"
            // key would end in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(OnlineOrderItem.class) || Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
                OnlineOrderItem item = (OnlineOrderItem) bundle.get("item");
                // A key that is present with a null value is rejected just like a missing key.
                // This is what lets getItem promise a non-null result.
                if (item == null) {
                    throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("item", item);
            } else {
                throw new UnsupportedOperationException(OnlineOrderItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("newQuantity")) {
            String newQuantity;
            newQuantity = bundle.getString("newQuantity");
            __result.arguments.put("newQuantity", newQuantity);
        } else {
            // The key is stored even when the bundle lacks it. As a result, the containsKey checks
            // in equals see it on both sides, and getNewQuantity returns null.
            __result.arguments.put("newQuantity", null);
        }
        if (bundle.containsKey("isAdding")) {
            // Copies the boolean argument from the bundle into the map
            LoginUtils.putBooleanFromBundle(bundle, "isAdding", __result.arguments, "isAdding");
        } else {
            // Storing a boxed false here keeps isAdding() from unboxing a missing entry.
            __result.arguments.put("isAdding", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final OnlineOrderItem getItem() {
        return (OnlineOrderItem) arguments.get("item");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getNewQuantity() {
        return (String) arguments.get("newQuantity");
    }

    @SuppressWarnings("unchecked")
    public final boolean isAdding() {
        // Unboxes the stored Boolean. A map without this key, such as the one in an instance made
        // with the default constructor, throws NullPointerException here.
        return (boolean) arguments.get("isAdding");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditMarkCodesScanFragmentArgs that = (EditMarkCodesScanFragmentArgs) object;
        if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
            return false;
        }
        if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
            return false;
        }
        if (arguments.containsKey("newQuantity") != that.arguments.containsKey("newQuantity")) {
            return false;
        }
        if (getNewQuantity() != null ? !getNewQuantity().equals(that.getNewQuantity()) : that.getNewQuantity() != null) {
            return false;
        }
        if (arguments.containsKey("isAdding") != that.arguments.containsKey("isAdding")) {
            return false;
        }
        if (isAdding() != that.isAdding()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
        result = 31 * result + (getNewQuantity() != null ? getNewQuantity().hashCode() : 0);
        // Example: a null item, a null newQuantity and isAdding true give 31 after the first step,
        // 961 after the second, and 31*961+1 = 29792 at the end.
        result = 31 * result + (isAdding() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EditMarkCodesScanFragmentArgs{"
                + "item=" + getItem()
                + ", newQuantity=" + getNewQuantity()
                + ", isAdding=" + isAdding()
                + "}";
    }

    public static final class Builder {
    }
}
