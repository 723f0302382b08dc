/*
 * Launch screen that gathers USB and runtime permissions, starts InitializationTask, then hands
 * over to EnterActivity or LoginActivity. onCreate asks for USB access to each device
 * UsbDeviceFinder returns, and a receiver counts the answers down to zero before moving on to the
 * runtime checks. Those checks either start the task at once or first request CAMERA, CALL_PHONE,
 * storage and fine location. The task's sticky InitializedEvent starts GPS tracking, picks the
 * next screen by its loggedIn flag and finishes this activity, while a ThrowableFailureEvent shows
 * its message on screen.
 */
package com.melrinia.cashdesk.mobile;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.usb.UsbDeviceFinder;
import com.melrinia.cashdesk.mobile.views.BaseActivity;
import com.melrinia.cashdesk.mobile.views.EnterActivity;
import com.melrinia.cashdesk.mobile.views.LoginActivity;
import com.melrinia.cashdesk.mobile.views.tasks.InitializationTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.util.ThrowableFailureEvent;

public class StartActivity extends BaseActivity {

    /**
     * Set only when the receiver is registered, so onDestroy knows whether it may unregister it.
     */
    private boolean usbPermissionRequested;
    /**
     * Stays null until devices are found, and the receiver is registered only after this is set,
     * so onReceive never reads it while null.
     */
    private AtomicInteger pendingUsbPermissions;

    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("USB_PERMISSION".equals(intent.getAction())) {
                // Every reply counts, whether the user allowed or denied access, because the
                // intent's extras are never read. With 2 devices, the second reply takes the count
                // from 1 to 0 and startup continues.
                if (pendingUsbPermissions.decrementAndGet() == 0) {
                    startAfterPermissions();
                }
            }
        }
    };

    private void startAfterPermissions() {
        // When all four permissions are already granted, initialization starts without any prompt.
        if (KeyboardUtils.isStoragePermissionGranted() && KeyboardUtils.isCameraPermissionGranted()
                && KeyboardUtils.isLocationPermissionGranted() && KeyboardUtils.isCallPermissionGranted()) {
            InitializationTask task = new InitializationTask();
            task.start();
        } else {
            // Collects the rationale text for each permission the system says needs one; every
            // line after the first gets a leading newline, even when the first is empty.
            String message = "";
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                message = getString(R.string.permission_info_external_storage);
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                message += "\n" + getString(R.string.permission_info_gps_map);
            }
            if (KeyboardUtils.isCameraAvailable()
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                message += "\n" + getString(R.string.permission_info_camera);
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                message += "\n" + getString(R.string.permission_info_call);
            }
            // With no rationale to show, the system request opens directly; otherwise it opens
            // only after the user dismisses the info dialog.
            if (StringUtils.isNotEmpty(message)) {
                DialogUtils.showInfo(
                        this,
                        message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestRuntimePermissions();
                            }
                        });
            } else {
                requestRuntimePermissions();
            }
        }
    }

    private void requestUsbPermissions() {
        UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        List<UsbDevice> missed = UsbDeviceFinder.findDevices(manager);
        if (missed.isEmpty()) {
            startAfterPermissions();
        } else {
            IntentFilter permissionFilter = new IntentFilter("USB_PERMISSION");
            // Registered before any request is sent, so no reply can arrive unheard.
            registerReceiver(usbPermissionReceiver, permissionFilter);
            usbPermissionRequested = true;
            pendingUsbPermissions = new AtomicInteger(missed.size());
            for (UsbDevice device : missed) {
                // Every request uses the same action and request code 0, so replies are only
                // counted, never matched to a device. From Android 12 a PendingIntent must state
                // its mutability, and FLAG_MUTABLE lets the system add the device and result
                // extras.
                manager.requestPermission(device, PendingIntent.getBroadcast(this, 0, new Intent("USB_PERMISSION").setPackage(getPackageName()),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
            }
        }
    }

    private void requestRuntimePermissions() {
        List<String> required = new ArrayList<>();
        // CAMERA is asked for only when a camera exists, the same condition the rationale check
        // uses.
        if (KeyboardUtils.isCameraAvailable() && !KeyboardUtils.isCameraPermissionGranted()) {
            required.add(Manifest.permission.CAMERA);
        }
        if (!KeyboardUtils.isCallPermissionGranted()) {
            required.add(Manifest.permission.CALL_PHONE);
        }
        if (!KeyboardUtils.isStoragePermissionGranted()) {
            required.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!KeyboardUtils.isLocationPermissionGranted()) {
            required.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!required.isEmpty()) {
            // Request code 1 is the value onRequestPermissionsResult looks for.
            ActivityCompat.requestPermissions(this, required.toArray(new String[0]), 1);
        } else {
            InitializationTask task = new InitializationTask();
            task.start();
        }
    }

    private void startLocationUpdates() {
        if (StringUtils.isLocationTrackingEnabled()) {
            // GPS updates need fine location; without it the method returns
            // silently.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // GPS updates arrive at most every 10 000 ms and only after a move of at least 200 m,
            // and the listener ignores every callback.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10 * 1000L, 200F,
                    new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleFailureEvent(ThrowableFailureEvent event) {
        TextView errorMessage = findViewById(R.id.error_message);
        // Shows the failure's localized message in the error_message view of activity_start, on
        // the main thread as the subscription requires.
        errorMessage.setText(event.getThrowable().getLocalizedMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        requestUsbPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (usbPermissionRequested) {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // hence the flag.
            unregisterReceiver(usbPermissionReceiver);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInitialized(InitializationTask.InitializedEvent event) {
        // Removed because the event is sticky, so a later subscriber does not receive the same
        // result again.
        EventBus.getDefault().removeStickyEvent(event);
        startLocationUpdates();
        Intent intent;
        if (event.loggedIn) {
            intent = new Intent(this, EnterActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        if (isEventBusRegistered()) {
            EventBus.getDefault().unregister(this);
        }
        // NEW_TASK with CLEAR_TASK drops this activity and everything beneath it, so Back does not
        // return to the launch screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Initialization starts whatever the user chose, since grantResults is never read.
            InitializationTask task = new InitializationTask();
            task.start();
        }
    }
}
