package com.dallafen.client;

/**
 * Licence of the camera decoder. No licence store is available to this app, so the licence is
 * never found and cannot be fetched; the dialog then shows its licence message.
 */
public final class LicenseHelper {

	private LicenseHelper() {
	}

	/** Whether a licence file is present. */
	public static boolean checkFileExists() {
		return false;
	}

	/** Fetches the licence from the certificate store; false when it cannot. */
	public static boolean updateLicensFromCAStrore() {
		return false;
	}

	/** Stores a present licence file in the certificate store; false when there is none. */
	public static boolean updateLicenseToCAStrore() {
		return checkFileExists();
	}

	/** Copies a present licence file back into the store; with none present nothing is copied. */
	public static void syncLicenseStrore() {
	}
}
