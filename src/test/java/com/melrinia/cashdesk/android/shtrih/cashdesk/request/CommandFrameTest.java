/*
 * Builds a short state request frame and checks its exact bytes and checksum. It then parses the
 * frame back into the same request type and password, and checks that a changed byte or an unknown
 * command code is refused.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.exception.InvalidLrcException;

import org.junit.Test;

/** The Shtrih emulator frames, checks and reads the host's command packets. */
public class CommandFrameTest {

    @Test
    public void requestFrameRoundTripsWithItsChecksum() {
        byte[] frame = new StateShortRequest(30).getBytes();
        // STX, length (code + 4 password bytes), code 0x10, password 30 little-endian, LRC
        byte lrc = (byte) (5 ^ 0x10 ^ 30);
        assertArrayEquals(new byte[]{0x02, 5, 0x10, 30, 0, 0, 0, lrc}, frame);

        AbstractCommandRequest<?> read = AbstractCommandRequest.parse(frame);
        assertTrue(read instanceof StateShortRequest);
        assertEquals(30, ((StateShortRequest) read).getOperatorPassword());
    }

    @Test
    public void corruptedFrameIsRejectedAndUnknownCodesHaveNoRequest() {
        byte[] frame = new StateShortRequest(30).getBytes();
        // A password byte changes while the old LRC stays, so the checksum no longer matches and
        // parse throws.
        frame[3] = 31;
        assertThrows(InvalidLrcException.class, () -> AbstractCommandRequest.parse(frame));
        // createFrom answers null for a code with no known command.
        assertNull(Command.createFrom(0x13));
    }
}
