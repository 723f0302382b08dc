// Stand-in for ru.payme.PMCore.PMEngine of the PayMe SoftPOS SDK, which no registry serves. The
// PayMe servers and card readers cannot be reached from here, so login reports an error,
// a purchase reports ReaderConnectionFailed and a reversal fails; nothing is ever approved.
package ru.payme.PMCore;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.Collections;
import java.util.Set;

import ru.payme.PMCore.Network.Rest.Models.Responses.PurchaseResult;
import ru.payme.PMCore.Network.Rest.Models.Responses.SlipResponse;
import ru.payme.PMCore.Update.UpdaterEvents;

public final class PMEngine {

    public enum PMStatus {
        PaymentSuccess,
        PaymentFailed,
        ReaderConnectionFailed,
        SignatureRequired
    }

    /** Error code reported when the PayMe service cannot be reached. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    public static PMEngineEvents Events;
    public static UpdaterEvents updaterEvents;

    private static Context context;
    private static String token;
    private static String appName;
    private static String language;
    private static boolean purchasing;

    private PMEngine() {
    }

    public static void init(Context context, String token, String appName, String language) {
        PMEngine.context = context;
        PMEngine.token = token;
        PMEngine.appName = appName;
        PMEngine.language = language;
    }

    public static void login(String login, String password) {
        if (Events != null) {
            Events.errorOccured(ERROR_SERVICE_UNAVAILABLE, "PayMe service is not available");
        }
    }

    public static Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return Collections.emptySet();
        }
        try {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            return devices != null ? devices : Collections.<BluetoothDevice>emptySet();
        } catch (SecurityException e) {
            return Collections.emptySet();
        }
    }

    public static void purchase(Context context, PMStartPurchaseModel model) {
        purchasing = true;
        if (Events != null) {
            Events.paymentStatusUpdated(PMStatus.ReaderConnectionFailed,
                    new PurchaseResult(null, "Card reader is not connected"));
        }
        purchasing = false;
    }

    public static void continuePurchase(PMSignatureView signature) {
        if (Events != null) {
            Events.paymentStatusUpdated(PMStatus.PaymentFailed,
                    new PurchaseResult(null, "No purchase is waiting for a signature"));
        }
    }

    public static void cancelPurchase() {
        purchasing = false;
    }

    public static void paymentReversal(String transactionId) {
        if (Events != null) {
            Events.reversalPaymentResult(transactionId, ERROR_SERVICE_UNAVAILABLE);
        }
    }

    /** The slip of a transaction; none can be fetched without the service. */
    public static SlipResponse getSlipCheque(String transactionId) {
        return null;
    }
}
