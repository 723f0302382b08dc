/*
 * Drives a card terminal over a USB or Bluetooth Connection. It exchanges request/response
 * messages that carry id, method, params, result and error fields, serialised with Gson and framed
 * as chunked BER-TLV packets. Each public operation builds an Rpc with the current requestId and
 * hands it to runTransaction. That method sends the request, then loops over readResponse, serving
 * requests the terminal sends back (host socket proxying, receipt printing, status, continue or
 * break). The loop ends on a final result, an error, or two empty reads in a row. A
 * ConnectionStateListener moves the state between STOPPED, READY and PERMISSION_DENIED,
 * runTransaction switches between RUNNING and READY, and listeners hear every change. The request
 * counter, failure counters, receipt buffer and I/O timeout are static, so they are shared by all
 * instances.
 */
package com.dorrania.skypos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.multipos.SkyStateListener;
import com.dorrania.skypos.bluetooth.BluetoothConnection;
import com.dorrania.skypos.connection.Connection;
import com.dorrania.skypos.connection.ConnectionStateListener;
import com.dorrania.skypos.connection.ConnectionType;
import com.dorrania.skypos.data.ActivationResult;
import com.dorrania.skypos.data.ConnectionParams;
import com.dorrania.skypos.data.DataParams;
import com.dorrania.skypos.data.ReceiveDataParams;
import com.dorrania.skypos.data.ReconciliationResult;
import com.dorrania.skypos.data.Rpc;
import com.dorrania.skypos.data.RpcError;
import com.dorrania.skypos.data.StatusParams;
import com.dorrania.skypos.data.TmsResult;
import com.dorrania.skypos.data.TransactionParams;
import com.dorrania.skypos.data.TransactionResult;
import com.dorrania.skypos.usb.UsbConnection;
import com.dorrania.usbpos.SocketManager;
import com.dorrania.usbpos.State;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvs;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class SkyPosDriver implements SkyPos {

    public static class Tags {
        public static final BerTag tagCommand = new BerTag(63, 110);
        public static final BerTag tagPrintLine = new BerTag(31, 132, 67);
        public static final BerTag tagStatus = new BerTag(31, 132, 68);
        public static final BerTag tagDefault = new BerTag(31, 132, 0);

        static {
            new BerTag(31, 132, 1);
        }
    }

    public static SkyPosDriver instance;
    public final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    /**
     * Becomes the id of the next request built by newRpc. It is advanced after each runTransaction
     * and wraps back to 0 once it passes 100000.
     */
    public static int requestId = 1;
    /**
     * Read window for one response in milliseconds. Besides setTimeout, the Connect, SendData,
     * ReceiveData and Status requests overwrite it, so a terminal-supplied value carries into
     * later transactions.
     */
    public static int timeoutMs = 10000;
    /**
     * Counts empty reads since the last received response; two in a row end the transaction as a
     * lost connection.
     */
    public static int failCount = 0;
    /**
     * Counts consecutive failed sendSuccess attempts and is reset only when a send succeeds.
     */
    public static int retryCount = 0;
    /**
     * True until a reply whose id matches the outgoing request arrives in the current
     * runTransaction; reset to true when the method ends.
     */
    public boolean firstResponse = true;
    /**
     * Collects receipt lines from Print requests. It is replaced on Started and OK results and
     * copied into the transaction slip on a final result.
     */
    public static StringBuffer printBuffer;

    @Nullable
    public Connection connection;

    @Nullable
    public UsbDevice usbDevice;
    @Nullable
    public BluetoothDevice bluetoothDevice;
    public WeakReference<Context> contextRef;
    /**
     * Shared by every readResponse call as the assembly area for one response, which caps a
     * response at 1 MiB.
     */
    public final byte[] buffer = new byte[1024 * 1024];
    /**
     * Volatile because interrupt() is called from another thread while runTransaction is looping;
     * the flag is acted on only when the terminal next sends ContinueTransaction.
     */
    public volatile boolean interrupted = false;
    /**
     * Holds the single host socket that the terminal opens, writes, reads and closes through
     * Connect, SendData, ReceiveData and Disconnect requests.
     */
    public final SocketManager socketManager = new SocketManager();

    public State state = State.STOPPED;
    public final ArrayList stateListeners = new ArrayList();
    /**
     * Makes repeated start and stop calls no-ops. Reading loops also check it, so stop ends them
     * at their next check.
     */
    public boolean stopped = true;
    public ConnectionType connectionType = ConnectionType.USB; //default is USB

    /**
     * The application context is held weakly so the driver does not keep it alive. If it has been
     * collected, start opens nothing.
     */
    public SkyPosDriver(Context context) {
        contextRef = new WeakReference(context.getApplicationContext());
    }

    @Override
    public final void start() {
        Timber.tag("SkyPosDriver").i("start");
        if (!stopped) {
            return;
        }

        stopped = false;
        Context context = contextRef.get();
        // Bluetooth is used only when it is the selected type and a device is set, and USB
        // likewise. Otherwise an existing connection is reopened. With none, nothing is opened and
        // the state stays where the listener left it.
        if (context != null) {
            // choose connection by setupped args
            if (connectionType == ConnectionType.BLUETOOTH && bluetoothDevice != null) {
                connection = new BluetoothConnection(bluetoothDevice);
                connection.setStateListener(connectionListener);
                connection.open();
            } else if (connectionType == ConnectionType.USB && usbDevice != null) {
                connection = new UsbConnection(context, usbDevice);
                connection.setStateListener(connectionListener);
                connection.open();
            } else if (connection != null) {
                connection.setStateListener(connectionListener);
                connection.open();
            }
        }
    }

    @Override
    public final void stop() {
        Timber.tag("SkyPosDriver").i("stop");
        if (stopped) {
            return;
        }

        // Set before closing so loops in readResponse and runTransaction stop at their next check.
        stopped = true;
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public final State getState() {
        return state;
    }

    @Override
    public final void addStateListener(SkyStateListener stateListener) {
        this.stateListeners.add(stateListener);
    }

    /**
     * Pay by your card
     */
    @Override
    public final Transaction pay(BigDecimal amount) {
        Timber.tag("SkyPosDriver").d("pay");
        Rpc rpc = newRpc("Transaction");
        TransactionParams params = new TransactionParams();
        params.setOperation("Purchase");
        // Converts to minor units without rounding: 12.34 becomes "1234", 5 becomes "500" and 12.3
        // becomes "1230".
        params.setAmount(amount.movePointRight(2).toString());
        params.setCurrency(new TransactionParams.Currency(643, 2));
        rpc.setParams(gson.toJsonTree(params));
        return runTransaction(rpc, TransactionType.PURCHASE);
    }

    /**
     * Refund money to card
     */
    @Override
    public final Transaction refund(BigDecimal amount, String reference) {
        Timber.tag("SkyPosDriver").d("refund");
        Rpc rpc = newRpc("Transaction");
        TransactionParams params = new TransactionParams();
        params.setOperation("Refund");
        params.setAmount(amount.movePointRight(2).toString());
        params.setCurrency(new TransactionParams.Currency(643, 2));
        // A null reference leaves the field unset rather than sending it.
        if (reference != null) {
            params.setReference(reference);
        }

        rpc.setParams(gson.toJsonTree(params));
        return runTransaction(rpc, TransactionType.REFUND);
    }

    /**
     * Interrupt currently running transaction. It can get some time while waiting for Pos response.
     */
    @Override
    public final void interrupt() {
        Timber.tag("SkyPosDriver").d("interrupt");
        // Only raises a flag. The running transaction answers "break" at the terminal's next
        // ContinueTransaction request and otherwise carries on.
        interrupted = true;
    }

    /**
     * Close the day with a reconciliation
     */
    @Override
    public final Transaction closeDay() {
        Timber.tag("SkyPosDriver").d("closeDay");
        Rpc rpc = newRpc("Reconciliation");
        return runTransaction(rpc, TransactionType.RECONCILIATION);
    }

    /**
     * Test connection to card service
     */
    @Override
    public final Transaction testConnection() {
        Timber.tag("SkyPosDriver").d("testConnection");
        Rpc rpc = newRpc("TestConnection");
        return runTransaction(rpc, TransactionType.TEST_CONNECTION);
    }

    /**
     * Print short report
     */
    @Override
    public final Transaction shortReport() {
        Timber.tag("SkyPosDriver").d("shortReport");
        Rpc rpc = newRpc("ShortReport");
        return runTransaction(rpc, TransactionType.SHORT_REPORT);
    }

    /**
     * Print full report
     */
    @Override
    public final Transaction fullReport() {
        Timber.tag("SkyPosDriver").d("fullReport");
        Rpc rpc = newRpc("FullReport");
        return runTransaction(rpc, TransactionType.FULL_REPORT);
    }

    @Nullable
    public final String readResponse(int timeoutMillis) {
        // Returns null at once when stopped or not ready; runTransaction counts that as a failed
        // read.
        if (stopped || !isReady()) {
            return null;
        }

        // The window gets 5000 ms on top of the requested timeout, so the default 10000 gives up
        // to 15000 ms.
        final long expire = System.currentTimeMillis() + timeoutMillis + 5000;
        byte[] locBuffer = buffer;
        Arrays.fill(locBuffer, (byte) 0);
        int dataLength = 0;

        while (System.currentTimeMillis() < expire && !stopped && this.isReady()) {
            byte[] bytes = null;
            try {
                if (connection == null) {
                    throw new IOException("Connection is null");
                }

                // A null result or a read exception just loops again without pausing, until the
                // window expires.
                bytes = connection.readBytes();
            } catch (Exception ex) {
                // read failed, try again until expired
            }

            if (bytes == null) {
                continue;
            }

            // Written as a subtraction so that dataLength + bytes.length cannot overflow. A
            // response that would pass the buffer end is dropped whole.
            if (bytes.length > locBuffer.length - dataLength) {
                Timber.tag("SkyPosDriver").d("Response exceeds buffer size: %s bytes", dataLength + bytes.length);
                return null;
            }

            System.arraycopy(bytes, 0, locBuffer, dataLength, bytes.length);
            dataLength += bytes.length;
            Timber.tag("SkyPosDriver").i("posRead %s bytes", bytes.length);

            // All bytes gathered so far are parsed again after each chunk. A parse exception means
            // the response is incomplete, so reading goes on, and the first successful parse is
            // returned.
            try {
                // Check tlv data has completed response and return response if can
                return SkyTlvParser.reassemblePackages(Arrays.copyOf(locBuffer, dataLength));
            } catch (Exception ex) {
                Timber.tag("SkyPosDriver").w("Can't parse tlv: %s. Continue reading", ex.toString());
            }
        }

        return null;
    }

    /**
     * Synchronized so each driver runs one exchange at a time. It always returns the Transaction,
     * whose fields are filled in as the terminal reports and which is marked finished only on
     * Started for REBOOT, OK, Result or ReconciliationResult.
     */
    public final synchronized Transaction runTransaction(Rpc rpc, @Nullable TransactionType transactionType) {
        Timber.tag("SkyPosDriver").d("start %s", transactionType);
        // Clears any interrupt left over from an earlier transaction so it cannot stop this one.
        interrupted = false;
        Transaction transaction = new Transaction(transactionType);
        // Returns without sending anything and without touching the state.
        if (!isReady()) {
            Timber.tag("SkyPosDriver").d("Pos is not ready");
            return transaction;
        }
        setState(State.RUNNING);

        // A failed send skips the read loop, but the request id still advances and the state goes
        // back to READY below.
        boolean sent = true;
        try {
            sendTlvs(toTlvs(rpc));
        } catch (Exception ex) {
            Timber.tag("SkyPosDriver").d("fail to send message %s", ex.toString());
            sent = false;
        }

        readLoop:
        while (sent && !stopped && isReady()) {
            String response = readResponse(timeoutMs);
            if (response == null) {
                // The first empty read gives 1 and reading continues; the second gives 2, which is
                // even, so the counter resets and the loop ends with "Lost connection to pos".
                failCount++;
                Timber.tag("SkyPosDriver").v("failCount %s", failCount);
                if (failCount % 2 == 0) {
                    failCount = 0;
                    Timber.tag("SkyPosDriver").d("Lost connection to pos");
                    transaction.message = "Lost connection to pos";
                    break;
                }
            } else {
                failCount = 0;
                Rpc responseRpc = parseRpc(response);
                // An error reply ends the exchange without setting finished.
                if (responseRpc.getError() != null) {
                    Timber.tag("SkyPosDriver").d("got error %s", responseRpc.getError().getMessage());
                    break;
                }

                // Until the reply with this request's id arrives, replies with other ids are
                // skipped, such as a late answer to an earlier request. After that any id is
                // accepted, because requests the terminal starts carry their own ids.
                if (firstResponse && (responseRpc.getId() == null || !responseRpc.getId().equals(rpc.getId()))) {
                    Timber.tag("SkyPosDriver").w("skip response expectedId: %s, actualId: %s", rpc.getId(), responseRpc.getId());
                    continue;
                }
                firstResponse = false;

                // Started only confirms the operation began. It resets the receipt, completes a
                // REBOOT and otherwise keeps waiting.
                if ("Started".equals(responseRpc.getResult())) {
                    printBuffer = new StringBuffer();
                    if (TransactionType.REBOOT.equals(transactionType)) {
                        transaction.finished = true;
                        break;
                    } else {
                        continue;
                    }
                }

                if ("OK".equals(responseRpc.getResult())) {
                    printBuffer = new StringBuffer();
                    Timber.tag("SkyPosDriver").w("get response OK");
                    transaction.finished = true;
                    break;
                }

                // A method means the terminal is asking the host for something. Each handled case
                // answers with the terminal's own id, as either success or an error.
                String method = responseRpc.getMethod();
                if (method != null) {
                    RpcError error;
                    Rpc timeoutRpc;
                    Integer id;
                    String data;

                    switch (method) {
                        // Opens the host socket at the address the terminal gives. The timeout is
                        // used for connecting and also becomes the read window. Failure is
                        // reported to the terminal as a runtime error.
                        case "Connect":
                            // Set IP address and port for connect through socket

                            ConnectionParams setHost = gson.fromJson(responseRpc.getParams(), ConnectionParams.class);
                            String hostname = setHost.getHost();
                            int port = setHost.getPort();
                            timeoutMs = setHost.getTimeout();
                            Timber.tag("SkyPosDriver").v("Host address %s:%s", hostname, port);

                            InetSocketAddress address = new InetSocketAddress(hostname, port);
                            try {
                                socketManager.connect2(address, timeoutMs);
                                socketManager.enlargeBuffers();
                                sendSuccess(responseRpc.getId(), null);
                            } catch (IOException | NullPointerException ex) {
                                Timber.tag("SkyPosDriver").d("connectSocket failed: %s", ex.toString());
                                sendRuntimeError(responseRpc.getId());
                            }

                            break;

                        // Decodes the Base64 payload and writes it to the host socket. Setting the
                        // socket timeout is best effort: if it fails, it is only logged and the
                        // write is still attempted.
                        case "SendData":
                            // Send String data through Socket if connection has opened

                            DataParams parms = gson.fromJson(responseRpc.getParams(), DataParams.class);
                            timeoutMs = parms.getTimeout();
                            data = parms.getData();
                            try {
                                Socket socket = socketManager.socket;
                                if (socket == null) {
                                    throw new IllegalStateException("Socket wasn't opened");
                                }
                                socket.setSoTimeout(timeoutMs);
                            } catch (IOException | NullPointerException | IllegalStateException ex) {
                                Timber.tag("SkyPosDriver").d("setSocketTimeout failed: %s", ex.toString());
                            }

                            try {

                                socketManager.write(Base64.decode(data, 2));
                                sendSuccess(responseRpc.getId(), null);

                            } catch (IOException | NullPointerException | IllegalStateException ex) {
                                Timber.tag("SkyPosDriver").d("writeToSocket failed: %s", ex.toString());
                                sendRuntimeError(responseRpc.getId());
                            }

                            break;

                        // Reads from the host socket and returns the bytes Base64-encoded in the
                        // result. The requested length is capped at 524288 bytes, so a request for
                        // 1000000 reads at most 524288.
                        case "ReceiveData":
                            // Receive String data through Socket if Socket has opened

                            ReceiveDataParams receiveDataParams = gson.fromJson(responseRpc.getParams(), ReceiveDataParams.class);

                            timeoutMs = receiveDataParams.getTimeout();
                            try {
                                Socket socket = socketManager.socket;
                                if (socket == null) {
                                    throw new IllegalStateException("Socket wasn't opened");
                                }
                                socket.setSoTimeout(timeoutMs);
                            } catch (IOException | NullPointerException | IllegalStateException ex) {
                                Timber.tag("SkyPosDriver").d("setSocketTimeout failed: %s", ex.toString());
                            }

                            try {

                                Integer length = Math.min(receiveDataParams.getLength(), 1024 * 512);
                                byte[] dataBytes = socketManager.read2(length);
                                String dataResp = Base64.encodeToString(dataBytes, 2);
                                sendSuccess(responseRpc.getId(), dataResp);

                            } catch (IOException | NullPointerException | IllegalStateException ex) {
                                Timber.tag("SkyPosDriver").d("readFromSocket failed: %s", ex.toString());
                                sendRuntimeError(responseRpc.getId());
                            }

                            break;

                        // Success is reported even when closing the socket failed.
                        case "Disconnect":
                            // Disconnect socket connection if opened

                            try {
                                socketManager.close();
                            } catch (IOException | NullPointerException ex) {
                                Timber.tag("SkyPosDriver").d("closeSocket failed: %s", ex.toString());
                            }

                            sendSuccess(responseRpc.getId(), null);
                            break;

                        // set state for Result response:
                        case "Result":
                            // The Method param picks how the params are applied. When it is
                            // missing, the outer switch is left without an acknowledgement and
                            // reading continues.
                            JsonElement resultMethodElement = responseRpc.getParams().get("Method");
                            if (resultMethodElement == null) {
                                Timber.tag("SkyPosDriver").d("error while process result");
                                break;
                            }

                            String resultMethod = resultMethodElement.getAsString();
                            String stateMessage = null;

                            switch (resultMethod) {
                                case "Activation":
                                    ActivationResult activationResult = gson.fromJson(responseRpc.getParams(), ActivationResult.class);
                                    Timber.tag("SkyPosDriver").d("got Tms %s, Keys %s", activationResult.getTms(), activationResult.getKeys());
                                    transaction.applyActivationResult(activationResult);
                                    break;
                                case "SessionTMS":
                                    TmsResult tmsResult = gson.fromJson(responseRpc.getParams(), TmsResult.class);
                                    Timber.tag("SkyPosDriver").d("got State %s", tmsResult.getState());
                                    transaction.applyTmsResult(tmsResult);
                                    break;
                                case "Transaction":
                                    TransactionResult transactionResult = gson.fromJson(responseRpc.getParams(), TransactionResult.class);
                                    transaction.applyTransactionResult(transactionResult);
                                    break;

                                // For other methods the State param becomes the transaction
                                // message; a missing State is only logged.
                                default:
                                    try {
                                        stateMessage = responseRpc.getParams().get("State").getAsString();
                                        Timber.tag("SkyPosDriver").d("got State %s", stateMessage);
                                        transaction.setMessage(stateMessage);
                                    } catch (NullPointerException ex) {
                                        Timber.tag("SkyPosDriver").d("error while process result");
                                    }

                                    break;
                            }

                            // Whichever branch ran, the result is acknowledged, the transaction is
                            // marked finished and the collected receipt becomes its slip.
                            sendSuccess(responseRpc.getId(), null);

                            transaction.finished = true;
                            transaction.slip = printBuffer.toString();
                            // check if reboot need
                            handleNeedToReboot(responseRpc);

                            // check if need to perform reconciliation of closing amounts
                            if (needsReconciliation(responseRpc)) {
                                // The reconciliation notice becomes the message when none is set,
                                // and is otherwise appended after a space.
                                if (TextUtils.isEmpty(transaction.message)) {
                                    transaction.message = "Требуется провести сверку итогов";
                                } else {
                                    transaction.message += " Требуется провести сверку итогов";
                                }
                            }
                            // Leaves the while loop, not just the switch.
                            break readLoop;

                        case "ReconciliationResult":
                            // set details for closing amounts (Сверка итогов)
                            ReconciliationResult result = gson.fromJson(responseRpc.getParams(), ReconciliationResult.class);
                            // Acknowledged before the result is applied; the collected receipt
                            // becomes the slip.
                            sendSuccess(responseRpc.getId(), null);
                            transaction.applyReconciliationResult(result);

                            transaction.slip = printBuffer.toString();

                            transaction.finished = true;
                            break readLoop;

                        // Status mainly updates the read window used for the next response.
                        case "Status":
                            StatusParams statusParams = gson.fromJson(responseRpc.getParams(), StatusParams.class);
                            Timber.tag("SkyPosDriver").d("Status %s", statusParams.getStatus());
                            timeoutMs = statusParams.getTimeout();
                            sendSuccess(responseRpc.getId(), null);
                            break;

                        // Each Print request adds one line to the receipt and is acknowledged.
                        case "Print":
                            // collect pos receipt
                            printBuffer.append(responseRpc.getParamsElement().getAsString());
                            printBuffer.append("\n");
                            sendSuccess(responseRpc.getId(), null);
                            break;

                        // The terminal polls here while the operation runs. This is the only place
                        // the interrupt flag is acted on: "break" if it is set, "continue"
                        // otherwise.
                        case "ContinueTransaction":
                            timeoutRpc = new Rpc();
                            timeoutRpc.setId(responseRpc.getId());
                            if (interrupted) {
                                timeoutRpc.setResult("break");
                            } else {
                                timeoutRpc.setResult("continue");
                            }
                            sendRpc(timeoutRpc);
                            break;

                        // Unknown methods get a method-not-found error and reading continues.
                        default:
                            id = responseRpc.getId();
                            error = RpcError.methodNotFound();
                            Rpc errorRpc = new Rpc();
                            errorRpc.setId(id);
                            errorRpc.setError(error);
                            sendRpc(errorRpc);
                            break;
                    }
                } else {
                    // A reply with no error, no Started or OK result and no method is answered as
                    // an invalid request and ends the exchange.
                    Timber.tag("SkyPosDriver").d("no request method");
                    Integer id = responseRpc.getId();
                    RpcError error = RpcError.invalidRequest();
                    Rpc errorRpc = new Rpc();
                    errorRpc.setId(id);
                    errorRpc.setError(error);
                    sendRpc(errorRpc);
                    break;
                }
            }
        }

        // Runs for every outcome: 100000 becomes 100001, which is past the limit, so the next
        // request uses id 0.
        requestId++;
        if (requestId > 100_000) {
            requestId = 0;
        }

        // Re-arms the id filter so the next transaction skips stale replies.
        firstResponse = true;
        Timber.tag("SkyPosDriver").d("end %s", transactionType);
        // Only RUNNING returns to READY. A STOPPED or PERMISSION_DENIED state set by the
        // connection listener during the exchange is kept.
        if (state == State.RUNNING) {
            setState(State.READY);
        }

        return transaction;
    }

    public final Rpc parseRpc(String received) {
        Rpc rpc = gson.fromJson(received, Rpc.class);
        Timber.tag("SkyPosDriver").d("Command received %s", received);
        return rpc;
    }

    /**
     * The JSON text may be split into several TLV chunks by buildChunkedTlvs.
     */
    public final BerTlvs toTlvs(Rpc rpc) throws IOException {
        String data = gson.toJson(rpc);
        Timber.tag("SkyPosDriver").d("Sending %s", data);
        return SkyTlvParser.buildChunkedTlvs(data);
    }

    public final void sendTlvs(BerTlvs berTlvs) throws IOException {
        if (connection == null) {
            throw new IOException("Connection is null");
        }

        // Chunks are written in order, one write each. An exception stops the loop, leaving any
        // later chunks unsent.
        for (BerTlv tlv : berTlvs.getList()) {
            connection.write(SkyTlvParser.toBytes(tlv));
        }
    }

    public static boolean needsReconciliation(Rpc responseRpc) {
        return getBooleanParam("NeedReconciliation", responseRpc);
    }

    /**
     * A missing params object or key raises NullPointerException, which yields false.
     */
    public static boolean getBooleanParam(String name, Rpc rpc) {
        try {
            boolean value = rpc.getParams().get(name).getAsBoolean();
            Timber.tag("SkyPosDriver").v("Got %s param %s", name, value);
            return value;
        } catch (NullPointerException ignore) {
        }

        return false;
    }

    public static void handleNeedToReboot(Rpc responseRpc) {
        getBooleanParam("NeedToReboot", responseRpc);
    }

    /**
     * Replies to the request with the given id using error code -32001.
     */
    public final void sendRuntimeError(Integer responseRpc) {
        RpcError error = new RpcError(-32001, "Runtime error");
        Rpc errorRpc = new Rpc();
        errorRpc.setId(responseRpc);
        errorRpc.setError(error);
        sendRpc(errorRpc);
    }

    /**
     * Send failures are only logged, so the read loop carries on either way.
     */
    public final void sendRpc(Rpc errorRpc) {
        try {
            sendTlvs(toTlvs(errorRpc));
        } catch (Exception ex) {
            Timber.tag("SkyPosDriver").d("Error to send response rpc: %s", ex.toString());
        }

    }

    /**
     * The result is "Success", or the data string when one is given. On failure it sleeps 500 ms
     * and retries while retryCount is 0, 1 or 2, which allows up to four attempts in all.
     */
    public final void sendSuccess(Integer id, @Nullable String data) {
        Rpc rpc = new Rpc();
        rpc.setId(id);
        rpc.setResult("Success");
        if (data != null) {
            rpc.setResult(data);
        }

        try {
            sendTlvs(toTlvs(rpc));
            retryCount = 0;
        } catch (Exception ex) {
            Timber.tag("SkyPosDriver").w("fail to sendSuccess %s", ex.toString());
            if (retryCount <= 2) {
                SystemClock.sleep(500);
                ++retryCount;
                sendSuccess(id, data);
            }
        }

    }

    @NonNull
    public static Rpc newRpc(String rpcMethod) {
        Rpc rpc = new Rpc();
        rpc.setMethod(rpcMethod);
        rpc.setId(requestId);
        return rpc;
    }

    /**
     * Listeners are notified only on an actual change, so setting the same state again is silent.
     */
    public final void setState(State state) {
        Timber.tag("SkyPosDriver").d("State: %s", state);
        if (state != this.state) {
            this.state = state;
            for (SkyPos.StateListener listener : (ArrayList<SkyPos.StateListener>) this.stateListeners) {
                listener.onStateChanged(this.state);
            }
        }

    }

    /**
     * Set the I/O timeout in milliseconds
     */
    @Override
    public final void setTimeout(int timeoutMs) {
        // Sets the static window, so it affects every instance until the terminal or another call
        // overwrites it.
        SkyPosDriver.timeoutMs = timeoutMs;
    }

    /**
     * Connection events drive the state: connected gives READY, a disconnect or failed connection
     * gives STOPPED, and a denied permission gives PERMISSION_DENIED.
     */
    public final ConnectionStateListener connectionListener = new ConnectionStateListener() {
        @Override
        public final void onConnected() {
            setState(State.READY);
        }

        @Override
        public final void onDisconnected() {
            setState(State.STOPPED);
        }

        @Override
        public final void onPermissionDenied() {
            setState(State.PERMISSION_DENIED);
        }

        @Override
        public final void onConnectionFailed() {
            setState(State.STOPPED);
        }
    };

    /**
     * Any state other than STOPPED and PERMISSION_DENIED counts as ready, including RUNNING.
     */
    public final boolean isReady() {
        return this.state != State.STOPPED && this.state != State.PERMISSION_DENIED;
    }

    @Override
    public final void setUsbDevice(@Nullable UsbDevice device) {
        // Setting a device also selects its connection type, so the last of the two setters called
        // wins. This takes effect at the next start.
        connectionType = ConnectionType.USB;
        usbDevice = device;
    }

    @Override
    public final void setBluetoothDevice(@Nullable BluetoothDevice device) {
        connectionType = ConnectionType.BLUETOOTH;
        bluetoothDevice = device;
    }
}
