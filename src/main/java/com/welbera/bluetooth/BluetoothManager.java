package com.welbera.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One Bluetooth link to the keypad per process. Frames are AA 55, a two-byte little-endian data
 * length, the data and a two-byte CRC. send and receive fail, with errorMessage set, while no
 * socket is connected.
 */
public class BluetoothManager {

	public static BluetoothManager instance;

	public final Context context;

	public BluetoothSocket socket;

	public String errorMessage;

	public BluetoothManager(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized BluetoothManager getInstance(Context context) {
		if (instance == null) {
			instance = new BluetoothManager(context);
		}
		return instance;
	}

	public final synchronized boolean send(byte[] frame) {
		errorMessage = null;
		if (frame == null) {
			errorMessage = "empty frame";
			return false;
		}
		if (socket == null || !socket.isConnected()) {
			errorMessage = "not connected";
			return false;
		}
		try {
			OutputStream out = socket.getOutputStream();
			out.write(frame);
			out.flush();
			return true;
		} catch (IOException e) {
			errorMessage = e.toString();
			return false;
		}
	}

	/** Reads one whole frame, or returns null with errorMessage "read timeout" after timeoutMs. */
	public final synchronized byte[] receive(int timeoutMs) {
		errorMessage = null;
		if (socket == null || !socket.isConnected()) {
			errorMessage = "not connected";
			return null;
		}
		long expire = System.currentTimeMillis() + timeoutMs;
		try {
			InputStream in = socket.getInputStream();
			byte[] header = new byte[4];
			if (!readFully(in, header, expire)) {
				errorMessage = "read timeout";
				return null;
			}
			if (header[0] != (byte) 0xAA || header[1] != (byte) 0x55) {
				errorMessage = "bad frame header";
				return null;
			}
			int length = (header[2] & 0xFF) | ((header[3] & 0xFF) << 8);
			byte[] frame = new byte[4 + length + 2];
			System.arraycopy(header, 0, frame, 0, 4);
			byte[] rest = new byte[length + 2];
			if (!readFully(in, rest, expire)) {
				errorMessage = "read timeout";
				return null;
			}
			System.arraycopy(rest, 0, frame, 4, rest.length);
			return frame;
		} catch (IOException e) {
			errorMessage = e.toString();
			return null;
		}
	}

	private static boolean readFully(InputStream in, byte[] dest, long expire) throws IOException {
		int read = 0;
		while (read < dest.length) {
			if (System.currentTimeMillis() >= expire) {
				return false;
			}
			if (in.available() <= 0) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return false;
				}
				continue;
			}
			int n = in.read(dest, read, dest.length - read);
			if (n < 0) {
				throw new IOException("stream closed");
			}
			read += n;
		}
		return true;
	}
}
