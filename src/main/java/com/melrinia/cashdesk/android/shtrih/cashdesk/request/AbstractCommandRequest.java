/*
 * Base for device command requests: subclasses supply parameter bytes and a response parser, and
 * this class frames them for sending or rebuilds a request from a received frame. getBytes writes
 * STX 0x02, the length taken from the Command, a one- or two-byte command code, the parameters and
 * a trailing LRC byte. parse goes the other way: it checks the LRC, reads the header, asks
 * Command.createFrom for a matching request instance and lets that instance read its own
 * parameters through parseRequestData.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InterfaceException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.KkmException;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.AbstractCommandResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class AbstractCommandRequest<R extends AbstractCommandResponse> {

    private Command command;

    public AbstractCommandRequest(Command command) {
        this.command = command;
    }

    abstract public R parseResponse(byte[] data);

    /**
     * Empty hook; subclasses such as the date and registration requests override it to range-check
     * their fields.
     */
    public void validate() {
    }

    /**
     * Receives the count of parameter bytes left after the command code; the base version accepts
     * only zero, so any subclass whose frames carry parameters must override it.
     */
    public void parseRequestData(int dataLength, ByteArrayInputStream bais) {
        if (dataLength > 0) {
            throw new InterfaceException("TODO");
        }
    }

    /**
     * The length is fixed per Command constant, and -1 there marks an unset length, which is
     * rejected with a RuntimeException.
     */
    public int getLength() {
        int length = command.length;
        if (length == -1) {
            throw new RuntimeException("Invalid Length");
        }
        return command.length;
    }

    public abstract byte[] getParameters();

    public byte[] getBytes() {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            baos.write(0x2);
            baos.write(getLength());
            // Codes below 0xFF fit in a single byte; larger codes are written as two bytes from
            // ByteUtils.getBytes.
            if (command.code < 0xFF) {
                baos.write((byte) command.code);
            } else {
                byte cmd[] = ByteUtils.getBytes(command.code, 2);
                baos.write(cmd, 0, 0x2);
            }
            // A null parameter array is allowed and simply adds nothing between the command code
            // and the checksum.
            byte[] params = getParameters();
            if (params != null) {
                baos.write(params, 0, params.length);
            }

            // Must stay after every other write, since the checksum covers the length, code and
            // parameters after STX.
            byte lrc = ByteUtils.lrc(baos.toByteArray());
            baos.write(lrc);
            return baos.toByteArray();
        } catch (IOException e) {
            throw new KkmException(e);
        }
    }

    public static AbstractCommandRequest<?> parse(byte[] data) {
        ByteUtils.checkLrc(data);
        try (ByteArrayInputStream bais = new ByteArrayInputStream(data)) {
            int stx = bais.read();
            if (0x02 != stx) {
                throw new InterfaceException("Ожидается STX байт");
            }
            // One is taken off the length byte for the command code byte, so a length byte of 5
            // leaves 4 parameter bytes for parseRequestData.
            int len = bais.read() - 1;
            int cmdCode = bais.read();
            // a leading 0xFF byte marks a two-byte command code
            if (cmdCode >= 255) {
                // For example, bytes 0xFF then 0x45 give code 0xFF45, and len drops by one more
                // for the second code byte.
                cmdCode = bais.read() + 0xFF00;
                len--;
            }
            // A null result means no request class is registered for this code, reported with the
            // code in hex.
            AbstractCommandRequest<?> req = Command.createFrom(cmdCode);
            if (req == null) {
                throw new InterfaceException("Еще неподдерживаемая команда: " + Integer.toHexString(cmdCode));
            }
            // The stream is now positioned just after the command code, so the request reads only
            // its own parameters.
            req.parseRequestData(len, bais);
            return req;
        } catch (IOException ex) {
            throw new KkmException(ex);
        }
    }
}
