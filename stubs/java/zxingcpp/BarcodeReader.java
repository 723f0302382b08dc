// Stand-in for zxingcpp.BarcodeReader of the zxing-cpp Android wrapper (io.github.zxing-cpp:android),
// whose decoder is native code that cannot run on this host. Without it no frame is decoded:
// read returns no result, and the caller falls back to its other scanner.
package zxingcpp;

import java.util.Collections;
import java.util.List;

public class BarcodeReader {

    public enum ContentType {
        TEXT,
        BINARY,
        MIXED,
        GS1,
        ISO15434,
        UNKNOWN_ECI
    }

    public enum Format {
        DATA_BAR,
        DATA_BAR_EXPANDED
    }

    /** One decoded barcode. */
    public static class Result {
        private final String text;
        private final Format format;
        private final ContentType contentType;

        public Result(String text, Format format, ContentType contentType) {
            this.text = text;
            this.format = format;
            this.contentType = contentType;
        }

        public String getText() {
            return text;
        }

        public Format getFormat() {
            return format;
        }

        public ContentType getContentType() {
            return contentType;
        }
    }

    public BarcodeReader() {
    }

    /** Decodes one camera frame (a CameraX ImageProxy); the native decoder is absent, so nothing is found. */
    public List<Result> read(Object image) {
        return Collections.emptyList();
    }
}
