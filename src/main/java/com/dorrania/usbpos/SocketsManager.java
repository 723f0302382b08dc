/*
 * Tracks TCP sockets by integer id in a SparseArray and connects, times out, writes, reads and
 * closes them by id. The sockets are put into the array elsewhere. Every operation looks up its id
 * and logs IOException and NullPointerException (an unknown id gives null) instead of throwing.
 */
package com.dorrania.usbpos;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import timber.log.Timber;

public class SocketsManager {

    public final SparseArray<Socket> sockets = new SparseArray<>();

    /**
     * timeout counts 10 ms units: 300 becomes an SO_TIMEOUT of 3000 ms, and 0 makes reads block
     * indefinitely.
     */
    public final void setSocketTimeout(int id, int timeout) {
        Timber.tag("SocketsManager").i("setSocketTimeout, socket: %s, timeout: %s * 10ms", id, timeout);
        try {
            Socket socket = sockets.get(id);
            socket.setSoTimeout(timeout * 10);
        } catch (IOException | NullPointerException e) {
            Timber.tag("SocketsManager").d("setSocketTimeout failed: %s", e.toString());
        }
    }

    public final void connectSocket(int id, int port, String host) {
        Timber.tag("SocketsManager").i("connectSocket %s, host %s, port %s", id, host, port);
        InetSocketAddress address = new InetSocketAddress(host, port);
        try {
            Socket socket = sockets.get(id);
            // The connect waits at most 60 s; on failure the method only logs and still returns
            // normally.
            socket.connect(address, 60000);
        } catch (IOException | NullPointerException e) {
            Timber.tag("SocketsManager").d("connectSocket failed: %s", e.toString());
        }
    }

    /**
     * Closing does not remove the entry, and deleteSocket removes it without closing, so teardown
     * needs both calls with close first.
     */
    public final void closeSocket(int id) {
        Timber.tag("SocketsManager").i("closeSocket %s", id);
        try {
            Socket socket = sockets.get(id);
            socket.close();
        } catch (IOException | NullPointerException e) {
            Timber.tag("SocketsManager").d("closeSocket failed: %s", e.toString());
        }
    }

    public final void deleteSocket(int id) {
        Timber.tag("SocketsManager").i("deleteSocket %s", id);
        sockets.delete(id);
    }

    public final void writeToSocket(int id, @NonNull byte[] bytes) {
        try {
            Socket socket = sockets.get(id);
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException | NullPointerException e) {
            Timber.tag("SocketsManager").d("writeToSocket failed: %s", e.toString());
        }
    }

    @NonNull
    public final byte[] readFromSocket(int id, int maxRead) {
        // A fresh buffer of maxRead bytes per call; a negative maxRead throws
        // NegativeArraySizeException before the try.
        byte[] buffer = new byte[maxRead];
        try {
            Socket socket = sockets.get(id);
            InputStream inputStream = socket.getInputStream();
            int lengthOrError = inputStream.read(buffer);
            if (lengthOrError > 0) {
                Timber.tag("SocketsManager").i("readFromSocket: %s, length: %s", id, lengthOrError);
                return Arrays.copyOf(buffer, lengthOrError);
            }
        } catch (IOException | NullPointerException e) {
            Timber.tag("SocketsManager").d("readFromSocket failed: %s", e.toString());
        }
        // An empty result covers a lookup miss, an I/O error or timeout, end of stream (-1) and a
        // zero-length read alike.
        return new byte[0];
    }
}
