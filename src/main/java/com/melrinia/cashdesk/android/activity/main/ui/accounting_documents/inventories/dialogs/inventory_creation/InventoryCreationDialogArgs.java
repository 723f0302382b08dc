/*
 * Turns the inventory creation dialog's navigation Bundle into a map of three entries and reads
 * them back through typed getters. documentNumber and documentDate are optional strings stored as
 * null when absent; create is a required boolean, and a missing create makes fromBundle throw.
 * equals, hashCode and toString all work over the same three entries.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils;

import java.util.HashMap;

public class InventoryCreationDialogArgs implements NavArgs {
	/**
	 * Untyped map keyed by argument name; getters cast on read. After fromBundle returns, all
	 * three keys are present.
	 */
	public final HashMap values = new HashMap();

	@NonNull
	public static InventoryCreationDialogArgs fromBundle(@NonNull Bundle bundle) {
		InventoryCreationDialogArgs returnValue = new InventoryCreationDialogArgs();
		// Setting the class loader first lets the bundle unparcel its contents with this app's
		// classes.
		bundle.setClassLoader(InventoryCreationDialogArgs.class.getClassLoader());
		boolean hasDocumentNumber = bundle.containsKey("documentNumber");
		if (hasDocumentNumber) {
			String documentNumber = bundle.getString("documentNumber");
			returnValue.values.put("documentNumber", documentNumber);
		} else {
			// An absent argument is stored as an explicit null, so the key still exists for the
			// containsKey checks in equals.
			returnValue.values.put("documentNumber", null);
		}
		if (bundle.containsKey("documentDate")) {
			String documentDate = bundle.getString("documentDate");
			returnValue.values.put("documentDate", documentDate);
		} else {
			returnValue.values.put("documentDate", null);
		}
		if (bundle.containsKey("create")) {
			// LoginUtils.putBooleanFromBundle copies the flag into the map under the same key.
			LoginUtils.putBooleanFromBundle(bundle, "create", returnValue.values, "create");
		} else {
			throw new IllegalArgumentException("Required argument \"create\" is missing and does not have an android:defaultValue");
		}
		return returnValue;
	}

	@Nullable
	public final String getDocumentNumber() {
		return (String) values.get("documentNumber");
	}

	@Nullable
	public final String getDocumentDate() {
		return (String) values.get("documentDate");
	}

	@SuppressWarnings("unchecked")
	public final boolean getCreate() {
		// Unboxes the stored value, so create must have been put in the map before this is called.
		return (boolean) values.get("create");
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		InventoryCreationDialogArgs that = (InventoryCreationDialogArgs) object;
		// Key presence is compared before values, so a missing entry and a null entry are told
		// apart.
		if (values.containsKey("documentNumber") != that.values.containsKey("documentNumber")) {
			return false;
		}
		if (getDocumentNumber() != null ? !getDocumentNumber().equals(that.getDocumentNumber()) : that.getDocumentNumber() != null) {
			return false;
		}
		if (values.containsKey("documentDate") != that.values.containsKey("documentDate")) {
			return false;
		}
		if (getDocumentDate() != null ? !getDocumentDate().equals(that.getDocumentDate()) : that.getDocumentDate() != null) {
			return false;
		}
		if (values.containsKey("create") != that.values.containsKey("create")) {
			return false;
		}
		if (getCreate() != that.getCreate()) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Example: both strings null and create false give 31*(31*(31*1+0)+0)+0 = 29791; create
		// true gives 29792.
		int result = 1;
		result = 31 * result + (getDocumentNumber() != null ? getDocumentNumber().hashCode() : 0);
		result = 31 * result + (getDocumentDate() != null ? getDocumentDate().hashCode() : 0);
		result = 31 * result + (getCreate() ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "InventoryCreationDialogArgs{" +
			"documentNumber=" + getDocumentNumber() +
			", documentDate=" + getDocumentDate() +
			", create=" + getCreate() +
			"}";
	}

	public static final class Builder {
	}
}
