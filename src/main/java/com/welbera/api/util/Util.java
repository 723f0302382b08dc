package com.welbera.api.util;

public class Util {

	/** Key encryption mode sent with a key download: ECB is 0x00, CBC is 0x01. */
	public enum EncryptedMode {
		ECB,
		CBC
	}

	/** Two bytes, high byte first, as an unsigned 16-bit value. */
	public static int bytesToInt(byte high, byte low) {
		return ((high & 0xFF) << 8) | (low & 0xFF);
	}

	public static String bytesToHexString(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
		}
		return sb.toString().toUpperCase();
	}

	public static byte[] hexStringToBytes(String hex) {
		if (hex == null) {
			return null;
		}
		String s = hex.replace(" ", "");
		byte[] result = new byte[s.length() / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		}
		return result;
	}
}
