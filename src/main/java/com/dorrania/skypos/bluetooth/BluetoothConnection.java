/*
 * Exposes BluetoothDriver through the Connection interface. open starts a ConnectThread, which on
 * success starts a CommunicationThread that appends incoming bytes to the driver's shared buffer.
 * readBytes drains that buffer through the driver's single-thread executor with a timeout, and
 * write goes straight to the communication thread's output stream. close clears active first,
 * which stops both threads' reconnect paths, and then shuts the streams and sockets.
 */
package com.dorrania.skypos.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.skypos.connection.Connection;
import com.dorrania.skypos.connection.ConnectionStateListener;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class BluetoothConnection extends BluetoothDriver implements Connection {

    public final BluetoothDevice device;

    public BluetoothConnection(@NonNull BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public final void setStateListener(@Nullable ConnectionStateListener listener) {
        if (listener != null) {
            stateListener = new BluetoothStateListener() {
                @Override
                public void onConnectFailed() {
                    listener.onConnectionFailed();
                }

                @Override
                public void onConnected() {
                    listener.onConnected();
                }

                @Override
                public void onDisconnected() {
                    listener.onDisconnected();
                }
            };
        } else {
            stateListener = null;
        }
    }

    @Override
    public final void close() {
        Timber.tag("BluetoothDriver").d("stop");
        // Does nothing unless open was called. active is cleared before anything else, so an
        // ending read loop or a failed connect sees it false and does not call reconnect.
        if (active) {
            active = false;
            if (communicationThread != null) {
                Timber.tag("BluetoothDriver").d("cancel");
                BluetoothDriver.CommunicationThread mCommunicationThread = communicationThread;
                // sleep before closing connection
                SystemClock.sleep(1000);
                try {
                    // Closing the input stream makes the blocked read in the communication thread
                    // fail, which ends its loop.
                    mCommunicationThread.inputStream.close();
                } catch (IOException ignored) {
                }
                try {
                    mCommunicationThread.outputStream.close();
                } catch (IOException ignored) {
                }
                try {
                    mCommunicationThread.socket.close();
                } catch (IOException ignored) {
                }
                if (stateListener != null) {
                    stateListener.onDisconnected();
                }
                communicationThread = null;
            }
            if (connectThread != null) {
                try {
                    // Closing the socket aborts a connect still blocking in the connect thread,
                    // and its failure path then sees active false and does not retry.
                    final BluetoothSocket socket = connectThread.socket;
                    if(socket != null) socket.close();
                } catch (IOException e) {
                    Timber.tag("BluetoothDriver").e(e, "Could not close the client socket");
                }
                connectThread.interrupt();
                connectThread = null;
            }
        }
    }

    @Override
    public final void open() {
        final BluetoothDevice device = this.device;
        Timber.tag("BluetoothDriver").d("start");
        // A second open while active is ignored. The MAC address is stored so that reconnect can
        // find the device among the bonded devices.
        if (!active) {
            active = true;
            macAddress = device.getAddress();
            // Start the thread to connect to the given device
            connectThread = new BluetoothDriver.ConnectThread(device);
            connectThread.start();
        }
    }

    @Nullable
    private byte[] readBytesInternal() {
        int timeMs = 10000;
        // takeReceivedBytes runs on the driver's single-thread executor, and the caller waits up
        // to 10000 ms for it.
        final Future<?> future = executor.submit(this::takeReceivedBytes);
        byte[] result = null;
        try {
            result = (byte[]) future.get(timeMs, TimeUnit.MILLISECONDS);

        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            // handle the timeout
            Timber.tag("BluetoothDriver").e(e);
            // Cancelling with interruption breaks the worker's sleep, so the polling loop ends and
            // the single executor thread is free for the next read.
            future.cancel(true); // interrupts the worker

        }
        // This is null after a timeout, interruption or failure, and readBytes turns it into an
        // IOException.
        return result;
    }

    /**
     * Waits until the communication thread has put bytes into the shared buffer, then takes them
     * all and empties it.
     */
    private byte[] takeReceivedBytes() throws InterruptedException {
        while (true) {
            synchronized (lock) {
                // Everything received so far is returned at once, which may be part of a message
                // or several messages. flip then clear empties the buffer for the writer, all
                // under the same lock.
                if (buffer.position() > 0) {
                    buffer.flip();
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    buffer.clear();
                    return bytes;
                }
            }
            // Sleeping outside the lock lets the communication thread append between polls, and an
            // interruption here ends the task.
            Thread.sleep(10);
        }
    }

    @Override
    @NonNull
    public final byte[] readBytes() throws IOException {
        final byte[] message = readBytesInternal();
        if (message == null) throw new IOException();
        return message;
    }

    @Override
    public final void write(@NonNull byte[] data) throws IOException {
        // communicationThread is null before a connection is established and after close.
        communicationThread.write(data);
    }

}
