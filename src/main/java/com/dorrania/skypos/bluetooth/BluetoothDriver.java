/*
 * Manages a client RFCOMM connection to a bonded device using two threads. ConnectThread opens the
 * socket and, on success, starts CommunicationThread, which reads from the socket and appends the
 * bytes to the shared buffer under lock. When either thread fails or loses the connection while
 * active is still true, it waits 2000 ms and calls reconnect. reconnect looks up the saved MAC
 * among the bonded devices and starts a new ConnectThread. The retry loop ends only when active
 * becomes false, and stateListener is told of failed attempts, connections and disconnections from
 * these background threads.
 */
package com.dorrania.skypos.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.payneteasy.tlv.HexUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class BluetoothDriver {

    /**
     * Used by subclasses to run blocking waits off the caller's thread; with one worker thread,
     * tasks run one at a time.
     */
    public final ExecutorService executor;
    public final BluetoothAdapter bluetoothAdapter;
    /**
     * Holds received bytes that no reader has taken yet, up to 65536. It is written by
     * CommunicationThread and drained by readers, both under lock.
     */
    public final ByteBuffer buffer;
    public volatile String macAddress;
    public BluetoothDriver.CommunicationThread communicationThread;
    /**
     * volatile because callers set it and the background threads read it to decide whether to
     * reconnect.
     */
    public volatile boolean active;
    public BluetoothDriver.ConnectThread connectThread;
    public final Object lock;
    @Nullable
    public BluetoothStateListener stateListener;

    public BluetoothDriver() {
        executor = Executors.newSingleThreadExecutor();
        buffer = ByteBuffer.allocate(65536);
        active = false;
        lock = new Object();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Attempts to reconnect to the bonded device with the saved MAC address.
     */
    public final void reconnect() {
        // Does nothing once the connection has been closed, so a closing caller stops the retry
        // loop.
        if (!active) {
            return;
        }
        Timber.tag("BluetoothDriver").d("reconnectToBluetooth");

        String macAddress = this.macAddress;
        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        Timber.tag("BluetoothDriver").v(String.format("mac to be found: %s", macAddress));
        BluetoothDevice device = null;
        // Look for the first paired device with the saved MAC address
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice pairedDevice : pairedDevices) {
                Timber.tag("BluetoothDriver").v(String.format("device found %s %s", pairedDevice.getName(), pairedDevice.getAddress()));
                pairedDevice.getName();
                // Addresses are compared ignoring case, and the first bonded match wins.
                if (macAddress.equalsIgnoreCase(pairedDevice.getAddress())) {
                    device = pairedDevice;
                    Timber.tag("BluetoothDriver").v("MAC matches");
                    break;
                }
            }
        }
        if (device != null) {
            // Start the thread to connect to the given device
            connectThread = new BluetoothDriver.ConnectThread(device);

            connectThread.start();
        } else {
            // When no bonded device has that address, clearing active ends further retries.
            active = false;
        }
    }

    public class ConnectThread extends Thread {

        @Nullable
        public final BluetoothSocket socket;

        public ConnectThread(@NonNull BluetoothDevice device) {
            BluetoothSocket tmp = null;
            try {
                // If the socket cannot be created, socket stays null and run treats that as a
                // failed connect.
                tmp = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            } catch (IOException e) {
                Timber.tag("BluetoothDriver").e(e, "create bluetoothSocket failed");
            }
            socket = tmp;
        }

        @Override
        public final void run() {
            // Discovery is cancelled because an ongoing device scan slows down a connection
            // attempt.
            bluetoothAdapter.cancelDiscovery();

            Timber.tag("BluetoothDriver").i("Connect thread run. trying to connect");
            try {
                if (socket == null) throw new IOException("socket not created");
                socket.connect();

            } catch (NullPointerException | IOException connectException) {
                // Unable to connect; close the socket and get out
                Timber.tag("BluetoothDriver").e(connectException, "Unable to connect");
                if (stateListener != null) {
                    stateListener.onConnectFailed();
                }
                try {
                    if (socket != null) socket.close();
                } catch (IOException closeException) {
                    Timber.tag("BluetoothDriver").e(closeException, "Could not close the client socket");
                }
                // Retries only while still active: after waiting 2000 ms, reconnect starts a new
                // ConnectThread and this one ends.
                if (active) {
                    SystemClock.sleep(2000);
                    reconnect();
                }
                return;
            }
            // The communication thread is started before onConnected, so a listener can write
            // right away.
            communicationThread = new BluetoothDriver.CommunicationThread(socket);
            communicationThread.start();
            Timber.tag("BluetoothDriver").i("connection established");
            // The connection attempt succeeded. Perform work associated with
            // the connection in a separate thread.
            if (stateListener != null) {
                stateListener.onConnected();
            }
        }
    }

    public class CommunicationThread extends Thread {
        public final BluetoothSocket socket;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        public CommunicationThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the input and output streams; using temp objects because
            // member streams are final.
            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {
                Timber.tag("BluetoothDriver").e(e, "Error occurred when creating input stream");
            }
            try {
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Timber.tag("BluetoothDriver").e(e, "Error occurred when creating output stream");
            }

            // Either stream stays null if the socket failed to provide it.
            inputStream = tmpIn;
            outputStream = tmpOut;
        }

        /**
         * Writes go directly to the socket stream on the calling thread, without taking lock.
         */
        public final void write(byte[] bytes) throws IOException {
            Timber.tag("BluetoothDriver").i("write out %s", HexUtil.toHexString(bytes));
            outputStream.write(bytes);
        }

        @Override
        public final void run() {
            // Local buffer for up to 1024 bytes per read; it shadows the shared buffer, which is
            // reached as BluetoothDriver.this.buffer.
            byte[] buffer = new byte[1024];  // buffer store for the stream
            int numBytes; // bytes returned from read()

            // Keep listening to the InputStream until an exception occurs or the thread is interrupted.
            while (true) {
                // The loop stops on interruption, on end of stream when read returns -1, or on an
                // IOException such as the one close() causes by closing the streams.
                if (Thread.interrupted()) break;
                try {
                    // Read from the InputStream.
                    numBytes = inputStream.read(buffer);
                    if (numBytes < 0) break;
                    Timber.tag("BluetoothDriver").i("read in %s", HexUtil.toHexString(Arrays.copyOf(buffer, numBytes)));

                    // Appending under lock keeps the buffer consistent with takeReceivedBytes,
                    // which flips and clears it.
                    synchronized (lock) {
                        final ByteBuffer buf = BluetoothDriver.this.buffer;
                        buf.put(buffer, 0, numBytes);
                    }
                } catch (IOException e) {
                    Timber.tag("BluetoothDriver").e(e);
                    break;
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                Timber.tag("BluetoothDriver").e(e, "Could not close the client socket");
            }
            if (stateListener != null) {
                stateListener.onDisconnected();
            }
            // After close() active is already false, so only an unexpected loss triggers a
            // reconnect after 2000 ms.
            if (active) {
                // reconnect after the connection was lost
                SystemClock.sleep(2000);
                reconnect();
            }
        }

    }
}
