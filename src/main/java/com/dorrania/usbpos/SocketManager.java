/*
 * Wraps one TCP socket with a single reusable read buffer. connect2 opens the socket, write and
 * read2 move bytes with a 10 s timeout and hex logging, and enlargeBuffers grows both the socket
 * buffers and the local one. Before connect2, every method except close throws
 * IllegalStateException.
 */
package com.dorrania.usbpos;

import androidx.annotation.Nullable;

import com.dorrania.hexutils.HexUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import timber.log.Timber;

public class SocketManager {

    @Nullable
    public Socket socket;
    public byte[] buffer = new byte[16384];

    /**
     * timeout is in seconds, so 5 becomes a 5000 ms connect timeout; each call creates a new
     * Socket.
     */
    public final void connect2(InetSocketAddress inetSocketAddress, int timeout) throws IOException {
        socket = new Socket();
        socket.connect(inetSocketAddress, timeout * 1000);
    }

    /**
     * The field is not cleared, so later calls reach the closed socket and fail with its
     * IOException rather than IllegalStateException.
     */
    public final void close() throws IOException {
        if (socket == null) {
            return;
        }
        socket.close();
    }

    public final void write(byte[] bytes) throws IOException {
        if (socket == null) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        socket.setSoTimeout(10000);
        OutputStream outputStream = socket.getOutputStream();
        Timber.tag("SocketManager").i("lan buffer out %s", HexUtils.toHex(bytes));
        Timber.tag("SocketManager").v("writeToSocket length: %s", bytes.length);
        outputStream.write(bytes);
        outputStream.flush();
    }

    public final byte[] read2(int length) throws IOException {
        if (socket == null) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        Arrays.fill(buffer, (byte) 0x0);
        socket.setSoTimeout(10000);
        InputStream inputStream = socket.getInputStream();
        // length must not exceed buffer.length (16384, or 524288 after enlargeBuffers); at end of
        // stream read returns -1, which Math.max turns into an empty array.
        int lengthOrError = inputStream.read(buffer, 0, length);
        if (lengthOrError > 0) {
            Timber.tag("SocketManager").v("readFromSocket length: %s", lengthOrError);
            Timber.tag("SocketManager").i("socket buffer size: %s", socket.getReceiveBufferSize());
        }
        byte[] data = Arrays.copyOf(buffer, Math.max(lengthOrError, 0));
        Timber.tag("SocketManager").i("lan buffer in %s" , HexUtils.toHex(data));
        return data;
    }

    public final void enlargeBuffers() throws IOException {
        if (socket == null) {
            throw new IllegalStateException("Socket wasn't opened");
        }
        // Socket buffer sizes are hints to the OS; the local buffer is replaced so read2 can
        // request up to 524288 bytes.
        socket.setReceiveBufferSize(524288);
        socket.setSendBufferSize(524288);
        buffer = new byte[524288];
    }
}
