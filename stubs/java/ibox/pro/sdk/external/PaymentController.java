// Stand-in for the iBox (2Can) payment SDK's PaymentController, which no registry serves: only the
// reader types that the app's migration of old terminal settings names.
package ibox.pro.sdk.external;

public class PaymentController {

    /** The card readers an iBox terminal setting can name. */
    public enum ReaderType {
        P17, TTK, SOFTPOS
    }
}
