// Stand-in for com.imagealgorithmlab.barcode.camera.DecoderLibrary, the native camera barcode
// decoder of the imagealgorithmlab SDK, which no registry serves. Without the native decoder there
// is no preview and nothing is decoded, so the listener is never called.
package com.imagealgorithmlab.barcode.camera;

import android.content.Context;
import android.view.View;

import com.imagealgorithmlab.barcode.SymbologyData;

public class DecoderLibrary {

    public interface DecodeListener {
        void receivedDecodedData(SymbologyData result);
    }

    private static DecoderLibrary instance;

    private DecodeListener listener;
    private boolean previewing;
    private boolean decoding;
    private boolean torch;

    public static synchronized DecoderLibrary getInstance(Context context) {
        if (instance == null) {
            instance = new DecoderLibrary();
        }
        return instance;
    }

    public void setDecodeListener(DecodeListener listener) {
        this.listener = listener;
    }

    /** No camera preview without the native decoder. */
    public View getPreviewView() {
        return null;
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void startDecoding() {
        decoding = true;
    }

    public void stopDecoding() {
        decoding = false;
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    public void release() {
        previewing = false;
        decoding = false;
        torch = false;
        listener = null;
    }
}
