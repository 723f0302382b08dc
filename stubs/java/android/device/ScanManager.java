// Stand-in for android.device.ScanManager, the hardware scan-engine service of Urovo device
// firmware, which no registry serves. Without that engine nothing decodes: the calls report false
// and no barcode broadcast is ever sent.
package android.device;

public class ScanManager {

    private boolean decoding;

    public ScanManager() {
    }

    /** Asks the scan engine to start a decode; false because no engine is present. */
    public boolean startDecode() {
        decoding = false;
        return false;
    }

    public boolean stopDecode() {
        boolean wasDecoding = decoding;
        decoding = false;
        return wasDecoding;
    }
}
