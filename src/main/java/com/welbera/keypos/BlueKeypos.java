/*
 * Runs request/response exchanges with the device through BluetoothManager. Each call claims an
 * int busy flag under the object lock, sends the Command.onSend bytes, waits for one frame, passes
 * it to Command.onReceive and resets the flag to 0 in finally. executeCommand first tries a
 * WakeDevice exchange with a 3 s wait and ignores any failure, then sends the real command with a
 * 20 s wait. When executeCommand or wakeDevice gets reply status 0xCCFF, it releases the flag and
 * resends once through sendCommandWithTimeout, which never retries. A call made while another is
 * in progress fails with StateException instead of waiting.
 */
package com.welbera.keypos;

import android.content.Context;
import android.util.Log;

import com.welbera.bluetooth.BluetoothManager;
import com.welbera.bluetooth.exception.CommException;
import com.welbera.bluetooth.exception.StateException;
import com.welbera.bluetooth.exception.TimeoutException;
import com.welbera.keypos.exception.ContinueException;
import com.welbera.keypos.exception.MyCommandException;

/**
 * 通过蓝牙执行命令的执行类
 */
public class BlueKeypos {
    public final Context context;
    /**
     * 0 means idle and 1 busy; each exchange must find it 0 to start and sets it back to 0 when
     * done.
     */
    public int state = 0;
    public BlueKeypos(Context cxt) {
        this.context = cxt;
    }

    /**
     * Synchronized so these writes are seen by the lock-guarded claim blocks in the exchange
     * methods.
     */
    public final synchronized void setState(int state) {
        this.state = state;
    }

    public final byte[] executeCommand(Command command) throws CommException,
            MyCommandException, ContinueException {

        Context c = context;

        // Wake failures, StateException included, are printed and swallowed, so the command below
        // is still sent; wakeDevice has already reset the flag to 0 in its finally.
        try {
            wakeDevice();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* 状态检查 */
        final int state;
        // Reading and claiming happen under one lock so two threads cannot both see 0; the thread
        // that loses gets StateException.
        synchronized (this) {
            state = this.state;
            if (state == 0) {
                this.state = 1;
            }
        }
        if (state != 0) {
            throw new StateException();
        }

        /* 执行命令 */
        setState(1);

        try {
            /* 发送 */
            if (!BluetoothManager.getInstance(c).send(command.onSend())) {
                // Code -401 means BluetoothManager.send reported failure.
                throw new CommException(-401);
            }

            /* 接收 */
            byte[] frame = BluetoothManager.getInstance(c).receive(20000);
            // A null frame means receive failed; only the exact message "read timeout" becomes
            // TimeoutException, and any other message, null included, becomes -501.
            if (frame == null) {
                String error = BluetoothManager.getInstance(c).errorMessage;
                Log.d("Bluetooth", "Receive Error:" + error);

                if ("read timeout".equals(error)) {
                    throw new TimeoutException();
                } else {
                    throw new CommException(-501);
                }
            }
            /* 处理 */
            try {
                // A ContinueException from onReceive is not caught here and reaches the caller.
                return command.onReceive(frame);
            } catch (MyCommandException e) {
                int code = e.code;

                // 0xCCFF is the only status that is retried. The flag must be cleared first, or
                // sendCommandWithTimeout would find it busy and throw StateException. The retry's
                // result or exception is passed on unchanged.
                switch (code) {
                    case 0xCCFF:
                        setState(0);
                        return sendCommandWithTimeout(command, 20);
                }
                throw new MyCommandException(code);
            }
        } finally {
            // Also runs after the retry, so the flag is 0 on every exit path.
            setState(0);
        }
    }

    /**
     * Same exchange pattern as executeCommand, using a WakeDevice command with a 3 s wait, but the
     * reply data is discarded and a ContinueException is only printed.
     */
    public final void wakeDevice() throws CommException, MyCommandException, ContinueException {
        Context c = context;
        Log.i("BlueKeypos", "executeWake");
        Command command = new WakeDevice();
        /* 状态检查 */
        final int state;
        synchronized (this) {
            state = this.state;
            if (state == 0) {
                this.state = 1;
            }
        }
        if (state != 0) {
            throw new StateException();
        }
        /* 执行命令 */
        setState(1);

        try {
            /* 发送 */
            if (!BluetoothManager.getInstance(c).send(command.onSend())) {
                throw new CommException(-401);
            }

            /* 接收 */
            byte[] frame = BluetoothManager.getInstance(c).receive(3 * 1000);
            if (frame == null) {
                String error = BluetoothManager.getInstance(c).errorMessage;
                Log.d("Bluetooth", "Receive Error:" + error);

                if ("read timeout".equals(error)) {
                    throw new TimeoutException();
                } else {
                    throw new CommException(-501);
                }
            }

            /* 处理 */
            try {
                command.onReceive(frame);
            } catch (MyCommandException e) {
                int code = e.code;

                switch (code) {
                    case 0xCCFF:
                        setState(0);
                        sendCommandWithTimeout(command, 3);
                        return;
                }
                throw new MyCommandException(code);
            } catch (ContinueException e) {
                e.printStackTrace();
            }


        } finally {
            setState(0);
        }
    }

    /**
     * Single exchange with the wait given in seconds (20 becomes receive(20000) ms) and no status
     * handling, so MyCommandException and ContinueException from onReceive propagate.
     */
    public final byte[] sendCommandWithTimeout(Command command, int timeout) throws CommException, ContinueException, MyCommandException {
        Context c = context;
        final int state;
        synchronized (this) {
            state = this.state;
            if (state == 0) {
                this.state = 1;
            }
        }
        if (state != 0) {
            throw new StateException();
        }
        /* 执行命令 */
        setState(1);
        try {
            /* 发送 */
            if (!BluetoothManager.getInstance(c).send(command.onSend())) {
                throw new CommException(-401);
            }
            /* 接收 */
            byte[] frame = BluetoothManager.getInstance(c).receive(timeout * 1000);
            if (frame == null) {
                String error = BluetoothManager.getInstance(c).errorMessage;
                Log.d("Bluetooth", "Receive Error:" + error);

                if ("read timeout".equals(error)) {
                    throw new TimeoutException();
                } else {
                    throw new CommException(-501);
                }
            }
            return command.onReceive(frame);
        } finally {
            setState(0);
        }
    }


}
