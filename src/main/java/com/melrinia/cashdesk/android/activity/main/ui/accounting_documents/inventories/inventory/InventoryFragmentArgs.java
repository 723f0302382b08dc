/*
 * Reads the inventory screen's navigation Bundle into a map and serves the entries through typed
 * getters. inventory_id and inventoryNumber are optional strings kept as null when missing; sent
 * is required, and fromBundle throws if it is absent. Equality, hashing and the text form all
 * compare or print the same three entries.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class InventoryFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name, with values cast on read; a successful fromBundle leaves all
	 * three keys present.
	 */
	public final HashMap values = new HashMap();

	@NonNull
	public static InventoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
		InventoryFragmentArgs returnValue = new InventoryFragmentArgs();
		// The class loader is set before any read so the bundle can unparcel with this app's
		// classes.
		bundle.setClassLoader(InventoryFragmentArgs.class.getClassLoader());
		boolean hasInventoryId = bundle.containsKey("inventory_id");
		if (hasInventoryId) {
			String inventoryId = bundle.getString("inventory_id");
			returnValue.values.put("inventory_id", inventoryId);
		} else {
			// A null is put rather than leaving the key out, keeping key presence equal across
			// instances built from bundles.
			returnValue.values.put("inventory_id", null);
		}
		if (bundle.containsKey("inventoryNumber")) {
			String inventoryNumber = bundle.getString("inventoryNumber");
			returnValue.values.put("inventoryNumber", inventoryNumber);
		} else {
			returnValue.values.put("inventoryNumber", null);
		}
		if (bundle.containsKey("sent")) {
			// The sent flag is copied into the map by LoginUtils.putBooleanFromBundle.
			LoginUtils.putBooleanFromBundle(bundle, "sent", returnValue.values, "sent");
		} else {
			throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
		}
		return returnValue;
	}

	@Nullable
	public final String getInventoryId() {
		return (String) values.get("inventory_id");
	}

	@Nullable
	public final String getInventoryNumber() {
		return (String) values.get("inventoryNumber");
	}

	@SuppressWarnings("unchecked")
	public final boolean getSent() {
		// Unboxes the stored flag; it relies on sent having been put in the map first.
		return (boolean) values.get("sent");
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object== null || getClass() != object.getClass()) {
			return false;
		}
		InventoryFragmentArgs that = (InventoryFragmentArgs) object;
		// Each argument is compared first by key presence, then by a null-aware value check.
		if (values.containsKey("inventory_id") != that.values.containsKey("inventory_id")) {
			return false;
		}
		if (getInventoryId() != null ? !getInventoryId().equals(that.getInventoryId()) : that.getInventoryId() != null) {
			return false;
		}
		if (values.containsKey("inventoryNumber") != that.values.containsKey("inventoryNumber")) {
			return false;
		}
		if (getInventoryNumber() != null ? !getInventoryNumber().equals(that.getInventoryNumber()) : that.getInventoryNumber() != null) {
			return false;
		}
		if (values.containsKey("sent") != that.values.containsKey("sent")) {
			return false;
		}
		if (getSent() != that.getSent()) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Example: both ids null and sent true give 31*(31*(31*1+0)+0)+1 = 29792; with sent false
		// it is 29791.
		int result = 1;
		result = 31 * result + (getInventoryId() != null ? getInventoryId().hashCode() : 0);
		result = 31 * result + (getInventoryNumber() != null ? getInventoryNumber().hashCode() : 0);
		result = 31 * result + (getSent() ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		// The label says inventoryId while the map key is inventory_id.
		return "InventoryFragmentArgs{" +
			"inventoryId=" + getInventoryId() +
			", inventoryNumber=" + getInventoryNumber() +
			", sent=" + getSent() +
			"}";
	}

	public static final class Builder {
	}
}
