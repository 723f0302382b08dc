/*
 * Shows a scan dialog that reads barcodes either with the camera decoder library or with the
 * device ScanManager, and reports every outcome to a DecodeCallback. onCreate reads the
 * preferences, registers the broadcast receiver when hwScanner is set and creates the handler.
 * onStart then inflates the views, applies the symbology preferences, gets the decoder and posts
 * the first decode message. The handler holds the flow: decode picks the source by cameraId,
 * restart_preview resumes bulk camera scanning, and MEG_INNER_TIMEOUT re-arms the ScanManager.
 * dismiss undoes the receiver, camera, pending messages and sound pool, then nulls the shared
 * fields.
 */
package com.dallafen.client;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.imagealgorithmlab.barcode.SymbologyData;
import com.imagealgorithmlab.barcode.SymbologySettingItem;
import com.imagealgorithmlab.barcode.UnknownErrorCodeException;
import com.imagealgorithmlab.barcode.camera.DecoderLibrary;
import com.urovo.i9000s.api.R;

/**
 * Camera decodes arrive through the DecodeListener callback receivedDecodedData(SymbologyData).
 * Hardware scans arrive through mScanReceiver. Both end in DecodeCallback.onDecodeComplete.
 */
public class CaptureDialog extends Dialog implements  DecoderLibrary.DecodeListener{
	/**
	 * Default shared preference keys that setSymbologySettings pairs with symbology names from the
	 * decoder. Each key holds a boolean enable flag.
	 */
	public static final String KEY_DECODE_AZTEC = "sym_aztec_enable";
	public static final String KEY_DECODE_UPC = "sym_upca_enable";
	public static final String KEY_DECODE_CODE39 = "sym_code39_enable";
	public static final String KEY_DECODE_CODE128 = "sym_code128_enable";
	public static final String KEY_DECODE_I25 = "sym_int25_enable";
	public static final String KEY_DECODE_CODE93 = "sym_code93_enable";
	public static final String KEY_DECODE_RSS = "sym_rss_rss_enable";
	public static final String KEY_DECODE_MSI = "sym_msi_enable";
	public static final String KEY_DECODE_CODABLOCK = "sym_codablock_enable";
	public static final String KEY_DECODE_PDF417 = "sym_pdf417_enable";
	public static final String KEY_DECODE_MICROPDF = "sym_micropdf_enable";
	public static final String KEY_DECODE_MAXICODE = "sym_maxicode_enable";
	public static final String KEY_DECODE_QR = "sym_qr_enable";
	public static final String KEY_DECODE_DATAMATRIX = "sym_datamatrix_enable";
	public static final String KEY_DECODE_GS1_128 = "sym_gs1_128_enable";
	public static final String KEY_DECODE_HANXIN = "sym_hanxin_enable";
	public static final String KEY_DECODE_MATRIX25 = "sym_matrix25_enable";
	public static final String KEY_DECODE_TRIOPTIC = "sym_trioptic_enable";
	public static final String KEY_DECODE_IATA25 = "sym_iata25_enable";
	public static final String KEY_DECODE_CODABAR = "sym_codabar_enable";
	public static final String KEY_DECODE_TELEPEN = "sym_telepen_enable";
	public static final String KEY_DECODE_CODE11 = "sym_code11_enable";
	public static final String KEY_BULK_MODE_SCAN_DELAY_MS = "timeout_same_symbol";
	
    private static final long BULK_MODE_SCAN_DELAY_MS = 100L;
    /**
     * Used as a Message.what code, not as a delay. The handler branch for it rechecks the license
     * file and shows statusView while no license is held.
     */
    private static final int DELAY_License = 1000;
    /**
     * Message code for the six-second timer that stops and restarts the ScanManager.
     */
    private static final int MEG_INNER_TIMEOUT = 1;
    private static final String TAG = "UPOSScanDialogView";
	
	private CaptureDialogHandler handler;
	private DecoderLibrary mDecodeLibrary;
	private LinearLayout captureView;
	private LinearLayout innerScanPreview;
	private View resultView;
	private View cameraPreview;
	private boolean copyToClipboard;
	private String sourceUrl;
	private Button exitScan;
	private Button switchScan;
	private CheckBox lightCheckBox;
	/**
	 * onCreate sets this from LicenseHelper. In camera mode, a false value makes setupView show
	 * the license message.
	 */
	private boolean hasLicense = true;
	
	private Result savedResultToShow;
	private Context mContext;
	private TextView statusView;
	private ViewfinderView viewfinderView;
	private View mView;
	boolean shouldPlayBeep;
	private SoundPool mSoundPool;
	private int mSuccessSound;
	boolean BULK_MODE;
	/**
	 * Wait before restart_preview resumes camera decoding in bulk mode. onCreate overwrites it
	 * from preferences, with 100 ms as the default.
	 */
	long BULK_MODE_DELAY_MS = 100;
	private int mScanMode = 1;
	private ScanManager mScanManager ;
	/**
	 * Broadcast action that mScanReceiver listens for. data_tag names the byte-array extra that
	 * holds the scanned bytes.
	 */
	private String intentAction = "android.intent.ACTION_DECODE_DATA";
	private String data_tag = "barcode";
	private String data_length = "length";
	
	private boolean hwScanner = false;
	private int scannerType = 0;
	private int cameraId = 0; // 0: hardware scanner  1: camera
	
	/**
	 * The decode branch arms the restart timer only when this is above 5 or not positive. For
	 * example, 5000 and 0 arm it, while 3 does not.
	 */
	private int timeOut = 5000;
	DecodeCallback mDecodeCallback;

	/**
	 * Only stores settings. Views, the receiver and the decoder are set up later in onCreate and
	 * onStart. extra must not be null; missing keys fall back to camera id 0, scanner type 0, no
	 * source switch and 5000.
	 */
	public CaptureDialog(Context c, DecodeCallback decodeCallback, Bundle extra) {
		super(c, R.style.captureDialogStyle);
		mContext = c;		
		mDecodeCallback = decodeCallback;
		mScanManager = new ScanManager();
		cameraId = extra.getInt("cameraId", 0);
		scannerType = extra.getInt("scannerType", 0);
		hwScanner = extra.getBoolean("hwScanner", false);
		timeOut = extra.getInt("timeOut", 5000);
	}
	
	/**
	 * Lazily builds a one-stream pool and loads the scan sound. The lock is shared with playSound
	 * and releaseSoundPool, so a sound cannot start while the pool is being released.
	 */
	private void initSoundPool() {
		synchronized (this) {
			if (mSoundPool == null) {
				mSoundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
				mSuccessSound = mSoundPool.load(mContext, R.raw.scan, 1);
			}
		}
	}

	/**
	 * The pool is null when the beep preference is off or after dismiss, so this returns without
	 * sound.
	 */
	private void playSound() {
		synchronized (this) {
			if (mSoundPool == null) {
				Log.w(TAG, "Not playing sound when pay is disabled");
				return;
			}

			mSoundPool.play(mSuccessSound, (float) 1.0, (float) 1.0, 0, 0,
					(float) 1.0);
		}
	}

	private void releaseSoundPool() {
		synchronized (this) {
			if (mSoundPool != null) {
				mSoundPool.release();
				mSoundPool = null;
			}
		}
	}
	
	/**
	 * Compares each symbology the decoder reports with its preference and calls
	 * setSymbologyEnabled only when the two differ. Example: C93 is reported with state 1, and no
	 * stored value gives the default false, so it is set to 0; QR CODE at state 1 with default
	 * true is left alone.
	 */
	private void setSymbologySettings() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(mContext);

		SymbologySettingItem[] settings = UnknownErrorCodeException.getSymbologySettings();
		if (settings == null) return;
		for (int current = 0; current < settings.length; ++current) {
			if (settings[current] == null)
				continue;

			String symName = settings[current].getName();
			// Only state 1 counts as enabled; any other state is treated as disabled.
			boolean symEnabled = ( settings[current].getState() == 1 );
		    boolean isEnable = false;
			if (symName.equals("AZTEC")) {
				isEnable = prefs.getBoolean(KEY_DECODE_AZTEC, true);
			} else if (symName.equals("UPC")) {
				isEnable = prefs.getBoolean(KEY_DECODE_UPC,true);
			} else if (symName.equals("C39")) {
				isEnable = prefs.getBoolean(KEY_DECODE_CODE39,true);
			} else if (symName.equals("C128")) {
				isEnable = prefs.getBoolean(KEY_DECODE_CODE128,true);
			} else if (symName.equals("I25")) {
				isEnable = prefs.getBoolean(KEY_DECODE_I25,true);
			} else if (symName.equals("C93")) {
				isEnable = prefs.getBoolean(KEY_DECODE_CODE93,false);
			} else if (symName.equals("GS1 DATABAR")) {
				isEnable = prefs.getBoolean(KEY_DECODE_RSS,false);
			} else if (symName.equals("MSI")) {
				isEnable = prefs.getBoolean(KEY_DECODE_MSI,true);
			} else if (symName.equals("CODEBLOCK F")) {
				isEnable = prefs.getBoolean(KEY_DECODE_CODABLOCK,false);
			} else if (symName.equals("PDF417")) {
				isEnable = prefs.getBoolean(KEY_DECODE_PDF417,true);
			} else if (symName.equals("MICROPDF")) {
				isEnable = prefs.getBoolean(KEY_DECODE_MICROPDF,true);
			} else if (symName.equals("MAXICODE")) {
				isEnable = prefs.getBoolean(KEY_DECODE_MAXICODE,false);
			} else if (symName.equals("QR CODE")) {
				isEnable = prefs.getBoolean(KEY_DECODE_QR,true);
			} else if (symName.equals("DATA MATRIX")) {
				isEnable = prefs.getBoolean(KEY_DECODE_DATAMATRIX,true);
			} else if (symName.equals("HAXIN")) {
				isEnable = prefs.getBoolean(KEY_DECODE_HANXIN,false);
			} else if (symName.equals("MATRIX 25")) {
				isEnable = prefs.getBoolean(KEY_DECODE_MATRIX25,true);
			} else if (symName.equals("TRIOPTIC")) {
				isEnable = prefs.getBoolean(KEY_DECODE_TRIOPTIC,true);
			} else if (symName.equals("STRAIGHT 25")) {
				isEnable = prefs.getBoolean(KEY_DECODE_IATA25,false);
			} else if (symName.equals("TELEPEN")) {
				isEnable = prefs.getBoolean(KEY_DECODE_TELEPEN,false);
			} else if (symName.equals("C11")) {
				isEnable = prefs.getBoolean(KEY_DECODE_CODE11,false);
			} else {
				// Names outside this list are skipped before the comparison, so they keep the
				// decoder's own state.
				continue;
			}
			int iEnabled = isEnable ? 1 : 0;
			if (symEnabled != isEnable){
				UnknownErrorCodeException.setSymbologyEnabled(symName, iEnabled);
			}
		}
	}	

	/**
	 * Runs from onStart. The license must be initialised before the symbology settings are read
	 * and the decoder instance is fetched. Posting decode last lets the handler choose the source
	 * once all views exist.
	 */
	private void setupView() {

		mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_capture, null);  
		setContentView(mView);
		statusView = (TextView) mView.findViewById(R.id.license_meg);
		captureView = (LinearLayout) findViewById(R.id.capture_preview_scan);
		innerScanPreview=(LinearLayout) findViewById(R.id.inner_preview_scan);	
		viewfinderView=(ViewfinderView) mView.findViewById(R.id.viewfinder_view);
		lightCheckBox = (CheckBox) mView.findViewById(R.id.light);
		exitScan = (Button) mView.findViewById(R.id.scan_exit);
		exitScan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handler != null) {
					// In bulk mode, a pending restart is dropped so camera decoding does not
					// resume after exit is pressed.
					if (BULK_MODE) {
						handler.removeMessages(R.id.restart_preview);
					}
					handler.sendEmptyMessage(R.id.quit);
				}
			}
		});
		
		switchScan = (Button) mView.findViewById(R.id.scan_switch);
		if(hwScanner){
			switchScan.setVisibility(View.VISIBLE);
			switchScan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (handler != null) {
						if (BULK_MODE) {
							handler.removeMessages(R.id.restart_preview);
						}
						// Camera to scanner: the torch is switched off and unchecked before the
						// camera is closed. Scanner to camera: the button is disabled until the
						// camera branch of decode enables it again, the restart timer is cancelled
						// and the ScanManager stops.
						if (1 == cameraId){
							if(lightCheckBox.isChecked()){
								mDecodeLibrary.setTorch(false);
								lightCheckBox.setChecked(false);
							}
							closeCamera();						
						}else{
							switchScan.setEnabled(false);
							handler.removeMessages(MEG_INNER_TIMEOUT);
							if (mScanManager != null) {
								mScanManager.stopDecode();
							}	
						}
						
						cameraId = (0 == cameraId) ? 1 : 0;
						// Waits 800 ms for scanner type 4 and 100 ms otherwise before the decode
						// branch starts the source that cameraId now names.
						handler.sendEmptyMessageDelayed(R.id.decode, (4 == scannerType)?800:100);
					}
				}
			});	
		}
				
		// The torch box applies only to the camera, so it is hidden in scanner mode.
		if(0 == cameraId){
			lightCheckBox.setVisibility(View.GONE);
		}		
		lightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(mDecodeLibrary != null)
					mDecodeLibrary.setTorch(isChecked);
			}
		});
		
		
		UnknownErrorCodeException.initLicense(mContext, "LICENSE_KEY_PLACEHOLDER");
		setSymbologySettings();
		
		try {
			mDecodeLibrary = DecoderLibrary.getInstance(mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mDecodeLibrary.setDecodeListener(this);
		
		if (!hasLicense && 1 == cameraId)
			statusView.setVisibility(View.VISIBLE);
		
		// Starts the first scan through the decode branch. The handler exists because onCreate
		// runs before onStart.
		if (handler != null)
			handler.sendEmptyMessage(R.id.decode);
	}
	

	@Override
	public void cancel(){
	    Log.w(TAG, "cancel ");
		super.cancel();
	}
	
	/**
	 * Decoding and preview are stopped before the decoder is released. The lock is the one used by
	 * startScanning and stopScanning.
	 */
	synchronized public void closeCamera() {
		if (mDecodeLibrary != null) {
			mDecodeLibrary.stopDecoding();
			mDecodeLibrary.stopPreview();
			mDecodeLibrary.release();
		}
	}
	
	@Override
	public void dismiss(){
		Log.w(TAG, "dismiss cameraId = " + cameraId + hwScanner);
		if(hwScanner){
			try {
				mContext.unregisterReceiver(mScanReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		if(1 == cameraId){
			if(captureView != null) {
                if(cameraPreview != null) {
                    captureView.removeView(cameraPreview);
                }
            }
            if(handler != null){
                handler.removeMessages(R.id.restart_preview);
            }
            closeCamera();
		}else{
            if(handler != null){
                handler.removeMessages(R.id.restart_preview);
                handler.removeMessages(MEG_INNER_TIMEOUT);
            }
            if (mScanManager != null)
                mScanManager.stopDecode();
        }
		
        releaseSoundPool();
		Log.w(TAG, "dismiss ");
		cameraPreview = null;  
		mDecodeLibrary = null;
        handler = null;
		super.dismiss();
	}

	public Context getMainContext() {
		return mContext;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The keep-screen-on flag is added before super.onCreate, so the screen stays awake while
		// the dialog scans.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);

       	hasLicense = true;
       	if(hwScanner){
       		IntentFilter filter = new IntentFilter();
       		filter.addAction(intentAction);
       		mContext.registerReceiver(mScanReceiver, filter);
       	}
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		
		shouldPlayBeep = prefs.getBoolean("preferences_play_beep", false);
		BULK_MODE = prefs.getBoolean("preferences_bulk_mode",false);
		BULK_MODE_DELAY_MS = prefs.getLong("preferences_bulk_mode_delay_ms", 100L);
		if (shouldPlayBeep) {
			initSoundPool();
		}
		handler = new CaptureDialogHandler();
		// Without a license file, tries to restore one from the store and clears hasLicense on
		// failure. With a file, syncs it to the store instead.
		if (!LicenseHelper.checkFileExists()) {
			if (!LicenseHelper.updateLicensFromCAStrore())
				hasLicense = false;
		} else {
			LicenseHelper.syncLicenseStrore();
		}
		
        Log.w(TAG, "onCreate hasLicense " + hasLicense + hwScanner);
	}

    @Override
    protected void onStart() {
        Log.w(TAG, "onStart ");
        setupView();
        super.onStart();
    }

    /**
     * String form of the camera result path: stops the camera, beeps if enabled and posts
     * decode_succeeded with the text but no length.
     */
    public void receivedDecodedData(String paramResult) {
    	Log.w(TAG, "receivedDecodedData");
        stopScanning();
        if (shouldPlayBeep)
            playSound();
        
		if (null != handler) {
			Message msg = Message.obtain(handler, R.id.decode_succeeded);
			Bundle bundle = new Bundle();
			bundle.putString("data", paramResult);
			msg.setData(bundle);
			msg.sendToTarget();
		}
    }

    /**
     * The viewfinder is shown before the preview and decoding start. The handler hides it again on
     * success.
     */
    synchronized void startScanning() {
    	
    	if (mDecodeLibrary != null) {
    		viewfinderView.setVisibility(View.VISIBLE);
    		mDecodeLibrary.startPreview();
    		mDecodeLibrary.startDecoding();
    	}
    }

    synchronized void stopScanning() {
        if (mDecodeLibrary != null) {
        	mDecodeLibrary.stopDecoding();
        	mDecodeLibrary.stopPreview();
        }
    }
    
    /**
     * Runs on the main thread for each ScanManager broadcast. It beeps with a 50 ms pause and
     * cancels the restart timer. Each signed byte is masked to 0..255 (for example -61 becomes
     * 195) before ChineseHandle turns the bytes into text. The callback is called directly rather
     * than through the handler.
     */
    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction();
			if (shouldPlayBeep) {
				playSound();
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
            handler.removeMessages(MEG_INNER_TIMEOUT);
			byte[] barcode = intent.getByteArrayExtra(data_tag);
            if (mDecodeCallback != null) {
                if (barcode != null) {
                    int barCodeLen = barcode.length;
                    int[] srcData = new int[barCodeLen];
                    for (int i = 0; i < barCodeLen; i++) {
                        srcData[i] = barcode[i] & 0xff;
                    }
                    String barcodeStr = ChineseHandle.chineseBarcode(srcData);
                    Result result = new Result(barcodeStr, barcodeStr.getBytes(), null, null);
                    mDecodeCallback.onDecodeComplete(0, result);
                } else {
                    mDecodeCallback.onDecodeComplete(-1, null);
                }
            }
			// In bulk mode the scanner is stopped, paused 50 ms, restarted, and the six-second
			// timer is armed again, so scanning goes on after each read.
			if (mScanManager != null && 0 == cameraId && hwScanner) {
                if (BULK_MODE && mScanManager != null) {
                    mScanManager.stopDecode();
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mScanManager.startDecode();
                    handler.sendEmptyMessageDelayed(MEG_INNER_TIMEOUT,6 * 1000);
                }
			}
		}
	};

    /**
     * Codes seen in this class: 0 with a Result on success, -1 with null when no data came back,
     * and -2001 with null when the exit button is pressed.
     */
    public interface DecodeCallback{
        public void onDecodeComplete(int result, Result barcodeResult);
    }

	int currentVolume = 5;

	@Override
	public void receivedDecodedData(SymbologyData result) {
		Log.w(TAG, "receivedDecodedData");
		stopScanning();
		if (shouldPlayBeep)
			playSound();
		
		if (null != handler) {
			byte[] resultdata = result.getData();
			if (resultdata != null) {
				int length = result.getLength();
				int resultlength = resultdata.length;
				int[] srcData = new int[resultlength];

				for (int i = 0; i < resultlength; i++) {
					srcData[i] = resultdata[i] & 0xff;
				}
				String data = ChineseHandle.chineseBarcode(srcData);

				Message msg = Message.obtain(handler, R.id.decode_succeeded);
				Bundle bundle = new Bundle();
				bundle.putString("data", data);
				bundle.putInt("length", length);
				msg.setData(bundle);
				msg.sendToTarget();
			}
		}
	}
	
	/**
	 * Created in onCreate, so it runs on that thread's looper. All view changes after a decode go
	 * through it.
	 */
	public final class CaptureDialogHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Resumes decoding only. It is scheduled from decode_succeeded when bulk mode is on.
			if (msg.what == R.id.restart_preview) {
				viewfinderView.setVisibility(View.VISIBLE);
				if (mDecodeLibrary != null)
					mDecodeLibrary.startDecoding();
			} else if (msg.what == R.id.decode_succeeded) {
				viewfinderView.setVisibility(View.INVISIBLE);
				if (mDecodeCallback != null) {
					String data = msg.getData().getString("data");
					if (data != null) {
						Result result = new Result(data, data.getBytes(), null,
								null);
						mDecodeCallback.onDecodeComplete(0, result);
					} else {
						mDecodeCallback.onDecodeComplete(-1, null);
					}
				}
				// Bulk mode schedules restart_preview after BULK_MODE_DELAY_MS; otherwise scanning
				// stays stopped after one result.
				if (BULK_MODE && handler != null)
					handler.sendEmptyMessageDelayed(R.id.restart_preview,
							BULK_MODE_DELAY_MS);
			}else if( msg.what == DELAY_License){
				if (!hasLicense && LicenseHelper.checkFileExists()) {
					hasLicense = LicenseHelper.updateLicenseToCAStrore();
				}
				if(!hasLicense )
					statusView.setVisibility(View.VISIBLE);
			}else if(msg.what == R.id.quit){
				if(mDecodeCallback != null)
					mDecodeCallback.onDecodeComplete(-2001, null);
			}else if(msg.what == R.id.decode){
				// Camera branch: shows the torch box and adds the decoder's preview to captureView
				// in place of the scanner panel. It enables the switch button again, then starts
				// preview and decoding.
				if(1 == cameraId){
					if (mDecodeLibrary != null){			
						lightCheckBox.setVisibility(View.VISIBLE);							
						cameraPreview = mDecodeLibrary.getPreviewView();
						if (captureView != null && cameraPreview != null) {
							captureView.addView(cameraPreview);
							innerScanPreview.setVisibility(View.GONE);
						}
						
						switchScan.setEnabled(true);	
						startScanning();
					}
				}else{
					// Scanner branch: removes any camera preview and stops the ScanManager, then
					// starts it again after a 50 ms gap.
					lightCheckBox.setVisibility(View.GONE);
					viewfinderView.setVisibility(View.GONE);
					innerScanPreview.setVisibility(View.VISIBLE);
					if (captureView != null && cameraPreview != null) {
						captureView.removeView(cameraPreview);
						cameraPreview = null;			
					}							
					mScanManager.stopDecode();
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mScanManager.startDecode();
					if(timeOut > 5 || timeOut <= 0)
						handler.sendEmptyMessageDelayed(MEG_INNER_TIMEOUT,6 * 1000);
				}
			}else if( msg.what == MEG_INNER_TIMEOUT){
				if (mScanManager != null) {
                    mScanManager.stopDecode();
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
					mScanManager.startDecode();
					handler.sendEmptyMessageDelayed(MEG_INNER_TIMEOUT,6 * 1000);
				}
			}
		}

	}

}
