/*
 * Binds a CameraX preview and image-analysis pipeline once the camera permission is granted, and
 * reads barcodes from each analysed frame. A frame is first passed to the zxing-cpp reader. GS1
 * DataBar hits are trimmed and delivered at once; every other frame is converted to an NV21 byte
 * array for ML Kit, with a brightness-inverted copy tried when the normal pass finds nothing.
 * Subclasses supply the preview view and receive codes through onCodeScanned. lastScannedText and
 * lastScanTime are shared by the analyzer thread and the ML Kit callbacks, and they limit delivery
 * to one code per two seconds with optional repeat suppression. onViewCreated must create the
 * reader and executor before the permission result starts camera setup.
 */
package com.melrinia.cashdesk.android.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetricsCalculator
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import java.nio.ReadOnlyBufferException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.experimental.inv
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import timber.log.Timber
import zxingcpp.BarcodeReader

abstract class ScanFragment : Fragment() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Overrides are called while the base class is being constructed, inside the barcodeScanner
     * initializer, so they must not depend on subclass fields.
     */
    protected open fun getBarcodeFormats(): List<Int> = emptyList()

    /**
     * An empty list leaves the ML Kit options at their defaults. One format is passed alone.
     * Several formats are split into the first plus a vararg of the rest, so [A, B, C] becomes
     * setBarcodeFormats(A, B, C).
     */
    private val barcodeScanner: BarcodeScanner = run {
        val formats = getBarcodeFormats()
        if (formats.isEmpty()) {
            BarcodeScanning.getClient(BarcodeScannerOptions.Builder().build())
        } else if (formats.size == 1) {
            BarcodeScanning.getClient(
                BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(formats[0])
                    .build()
            )
        } else {
            BarcodeScanning.getClient(
                BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(formats[0], *formats.drop(1).toIntArray())
                    .build()
            )
        }
    }

    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var windowInfoTracker: WindowInfoTracker
    /**
     * Stays -1 until setUpCamera reads the preview view's display, so rotation changes are ignored
     * before then.
     */
    private var displayId: Int = -1
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /**
     * The view must be attached to a display when setUpCamera runs, because its display id and
     * rotation are read there.
     */
    protected abstract fun getPreviewView(): PreviewView

    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(id: Int) {}

        // Keeps the analysis target rotation in step with the display, so frame rotationDegrees
        // stays correct after the device turns. Nothing happens once the fragment has no view.
        override fun onDisplayChanged(id: Int) {
            val viewOrNull = view ?: return
            if (id == displayId) {
                imageAnalysis?.targetRotation = viewOrNull.display.rotation
            }
        }

        override fun onDisplayRemoved(id: Int) {}
    }

    protected open fun onCameraStarted() {}

    protected open fun getScanButton(): View? = null

    /**
     * Duplicate suppression is on for every subclass except CalretecScanFragment.
     */
    protected open fun shouldSkipDuplicates(): Boolean = !(this is CalretecScanFragment)

    /**
     * The zxing path calls this on the analyzer executor thread, and the ML Kit path calls it from
     * Task success listeners.
     */
    protected abstract fun onCodeScanned(code: String)

    /**
     * Once a code is delivered, frames arriving within this many milliseconds are closed without
     * being read.
     */
    private val minScanIntervalMs = 2000L
    /**
     * Volatile because the analyzer thread and the ML Kit listener callbacks both read and write
     * it.
     */
    @Volatile
    private var lastScannedText: String? = null
    private var scanPaused = false
    @Volatile
    private var lastScanTime: Long = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barcodeReader = BarcodeReader()
        // A single thread makes frames get analysed one at a time. setUpCamera hands this executor
        // to the analyzer, so it must exist before the permission launch below.
        cameraExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        windowInfoTracker = WindowInfoTracker.getOrCreate(view.context)
        getScanButton()?.setOnClickListener {
        }
        requestPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the analyzer thread when the view goes away. A later onViewCreated creates a fresh
        // executor.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created. A denied
     * permission leaves the camera unbound and shows nothing.
     */
    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            lifecycleScope.launch {
                setUpCamera()
            }
        }
    }

    private lateinit var barcodeReader: BarcodeReader

    /**
     * Every path must close the ImageProxy, or CameraX delivers no further frames to this
     * analyzer.
     */
    inner class FrameHandler : ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(image: ImageProxy) {
            val now = System.currentTimeMillis()
            if (now - lastScanTime < minScanIntervalMs) {
                image.close()
                return
            }
            try {
                val result = barcodeReader.read(image)
                // A null text or an empty result falls through to the ML Kit pass. The same
                // happens for a repeat when suppression is on.
                if (result.isNotEmpty() && result[0].text != null && (!shouldSkipDuplicates() || result[0].text != lastScannedText)) {
                    // Only GS1 DataBar results are handled here. Other formats reported by zxing
                    // are decoded again below by ML Kit.
                    if (result[0].contentType == BarcodeReader.ContentType.GS1 &&
                        (result[0].format == BarcodeReader.Format.DATA_BAR_EXPANDED || result[0].format == BarcodeReader.Format.DATA_BAR)
                    ) {
                        lastScannedText = result[0].text
                        // Bracketed text keeps characters 4 to 17. For example,
                        // "(01)09501101020917" gives "09501101020917". Plain text of 16 or more
                        // characters drops the first two, so "0109501101020917" gives the same 14
                        // digits. Shorter text is passed on unchanged.
                        if (result[0].text!!.length >= 18 && result[0].text!!.contains("(")) {
                            onCodeScanned(result[0].text!!.substring(4, 18))
                            lastScanTime = now
                            image.close()
                            return
                        } else if (result[0].text!!.length >= 16) {
                            onCodeScanned(result[0].text!!.substring(2, 16))
                        } else {
                            onCodeScanned(result[0].text!!)
                        }
                        lastScanTime = now
                        image.close()
                        return
                    }

                }
            } catch (e: Exception) {
                // A reader failure is only printed, and the frame still goes on to the ML Kit
                // conversion below.
                println(e.message)
            }

            // Convert the Y, U and V planes into one NV21 byte array (Y plane followed by interleaved V and U)
            val width = image.image!!.width
            val height = image.image!!.height
            val ySize = width * height
            // Chroma is stored at half width and half height, a quarter of the luma size. For
            // 640x480 that gives ySize 307200, uvSize 76800 and an array of 460800 bytes.
            val uvSize = width * height / 4
            var position = 0

            val origNv21Buffer = ByteArray(ySize + uvSize * 2)

            val origYBuffer = image.image!!.planes[0].buffer // Y
            val uBuffer: ByteBuffer = image.image!!.planes[1].buffer // U
            val vBuffer: ByteBuffer = image.image!!.planes[2].buffer // V

            // Grab Y
            val origRowStride: Int = image.image!!.planes[0].rowStride
            val origPixelStride: Int = image.image!!.planes[0].pixelStride
            // With no row padding the plane is copied in one call. Otherwise each row's first
            // width bytes are copied and the padding is skipped. Starting at -rowStride makes the
            // first step land on offset 0.
            if (origRowStride == width) {
                // Copy whole plane from buffer to nv21Buffer
                origYBuffer.get(origNv21Buffer, position, ySize)
                position += ySize
            } else {
                var yBufferPos = -origRowStride // Start only 1 row before
                while (position < ySize) {
                    // Copy only the first [width] elements
                    yBufferPos += origRowStride
                    origYBuffer.position(yBufferPos)
                    origYBuffer.get(origNv21Buffer, position, width)
                    position += width
                }
            }

            // Grab U and V
            val vRowStride: Int = image.image!!.planes[2].rowStride
            val uvPixelStride: Int = image.image!!.planes[2].pixelStride
            val uRowStride: Int = image.image!!.planes[1].rowStride
            val uPixelStride: Int = image.image!!.planes[1].pixelStride

            var interleaved = false
            // A V pixel stride of 2 with U starting one byte after V suggests the two planes
            // already sit in one V,U,V,U block, which is NV21 order. The write test below confirms
            // it.
            if (width == vRowStride && uvPixelStride == 2 && uBuffer.get(0) == vBuffer.get(1)) {
                // Changing one V value shows whether the U and V buffers share one interleaved block
                val savePixel: Byte = vBuffer.get(1)
                try {
                    // Inverting the byte guarantees a value different from the saved one, so
                    // seeing it through uBuffer proves the buffers share memory.
                    val tempPixel: Byte = savePixel.inv()
                    vBuffer.put(1, tempPixel)
                    if (uBuffer.get(0) == tempPixel) {
                        // The original byte is written back before copying, so the frame data is
                        // unchanged.
                        vBuffer.put(1, savePixel)
                        vBuffer.position(0)
                        uBuffer.position(0)
                        // Copy the first v value and the remaining u values from vBuffer/uBuffer
                        vBuffer.get(origNv21Buffer, position, 1)
                        uBuffer.get(origNv21Buffer, position + 1, uBuffer.remaining())
                        interleaved = true
                    }
                } catch (e: ReadOnlyBufferException) {
                }
                // Restores the probed byte when the write went through but the buffers turned out
                // to be separate.
                if (!interleaved && !vBuffer.isReadOnly) {
                    vBuffer.put(1, savePixel)
                }
            }
            if (!interleaved) {
                // Interleave v and u
                for (row in 0 until height / 2) {
                    for (col in 0 until width / 2) {
                        // Both bytes come from the same offset. For example, with col 3, row 2,
                        // pixel stride 2 and row stride 640, vuPos is 1286.
                        var vuPos = col * uvPixelStride + row * vRowStride
                        origNv21Buffer[position++] = vBuffer.get(vuPos)
                        origNv21Buffer[position++] = uBuffer.get(vuPos)
                    }
                }
            }

            // Passing rotationDegrees lets ML Kit read the frame upright.
            val inputImage = InputImage.fromByteArray(
                origNv21Buffer, image.image!!.width, image.image!!.height, image.imageInfo.rotationDegrees, ImageFormat.NV21
            )

            // Inverted copy of the frame for light codes on a dark background
            val invertedNv21Buffer = ByteArray(ySize + uvSize * 2)
            for (i in invertedNv21Buffer.indices) {
                // inv flips every bit, so a luma byte of 16 becomes 239 unsigned. Dark becomes
                // light across the Y plane, and the chroma bytes are flipped the same way.
                invertedNv21Buffer[i] = (origNv21Buffer[i].inv()).toByte()
            }
            val invertedInputImage = InputImage.fromByteArray(
                invertedNv21Buffer, image.image!!.width, image.image!!.height, image.imageInfo.rotationDegrees, ImageFormat.NV21
            )
            // Shared by both completion listeners so the ImageProxy is closed exactly once.
            var imageisClosed = Ref.BooleanRef()
            val result = barcodeScanner.process(inputImage)
            result.addOnSuccessListener { barcodes ->
                val barcode = barcodes.firstOrNull()
                if (barcode != null) {
                    // A found barcode releases the frame at once, before duplicate checks or
                    // delivery.
                    image.close()
                    imageisClosed.element = true
                    if (barcode.rawValue != null) {
                        if (shouldSkipDuplicates()) {
                            // A suppressed repeat returns without updating lastScanTime, so the
                            // throttle window is not restarted.
                            if (barcode.rawValue == lastScannedText) {
                                return@addOnSuccessListener
                            } else {
                                lastScannedText = barcode.rawValue
                            }
                        }
                        onCodeScanned(barcode.rawValue!!)
                        lastScanTime = now
                    }
                } else {
                    // The inverted pass runs only when the normal pass found no barcode. It reads
                    // only invertedNv21Buffer, so it does not need the ImageProxy to stay open.
                    val invertedResult = barcodeScanner.process(invertedInputImage)
                    invertedResult.addOnSuccessListener { barcodes ->
                        val barcode = barcodes.firstOrNull()
                        if (barcode != null) {
                            if (barcode.rawValue != null) {
                                if (shouldSkipDuplicates()) {
                                    if (barcode.rawValue == lastScannedText) {
                                        return@addOnSuccessListener
                                    } else {
                                        lastScannedText = barcode.rawValue
                                    }
                                }
                                onCodeScanned(barcode.rawValue!!)
                                lastScanTime = now
                            }
                        }
                    }.addOnCompleteListener {
                        if (!imageisClosed.element) {
                            image.close()
                            imageisClosed.element = true
                        }
                    }
                }
            }.addOnCompleteListener {
                // Closes the frame when no barcode was found or the task failed.
                if (!imageisClosed.element) {
                    image.close()
                    imageisClosed.element = true
                }
            }

        }
    }

    /**
     * The back camera is preferred, the front is used if it is the only one, and back is the
     * fallback when neither is reported. Aspect ratio comes from the activity window bounds, and
     * rotation and display id come from the preview view.
     */
    private suspend fun setUpCamera() {
        cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        val provider = cameraProvider
        lensFacing = when {
            provider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true -> CameraSelector.LENS_FACING_BACK
            provider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true -> CameraSelector.LENS_FACING_FRONT
            else -> CameraSelector.LENS_FACING_BACK
        }

        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
        Timber.d("Screen metrics: ${metrics.bounds.width()} x ${metrics.bounds.height()}")
        val screenAspectRatio = getAspectRatio(metrics.bounds.width(), metrics.bounds.height())
        Timber.d("Preview aspect ratio: $screenAspectRatio")
        displayId = getPreviewView().display.displayId
        val rotation = getPreviewView().display.rotation

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()
            .also {
                // Analysis runs on cameraExecutor, so FrameHandler never blocks the main thread.
                it.setAnalyzer(cameraExecutor, FrameHandler())
            }

        // Clears earlier bindings, so calling setUpCamera again does not bind the use cases twice.
        provider?.unbindAll()

        camera?.cameraInfo?.cameraState?.removeObservers(viewLifecycleOwner)

        try {
            // Bound to the fragment's own lifecycle, so the camera stops and starts with the
            // fragment rather than its view.
            camera = provider?.bindToLifecycle(
                this, cameraSelector, preview, imageAnalysis
            )
            preview?.setSurfaceProvider(
                getPreviewView()?.surfaceProvider
            )
            // Called only after binding succeeds. A binding error is logged and this hook is
            // skipped.
            onCameraStarted()
        } catch (exc: Exception) {
            Timber.e(exc)
        }
    }

    /**
     * Picks whichever of 4:3 and 16:9 lies closer to the long-to-short ratio, and a tie goes to
     * 4:3. A 1080x2340 screen gives 2.167, which is 0.389 from 16:9 against 0.833 from 4:3, so
     * 16:9 wins. A 1536x2048 screen gives exactly 4:3.
     */
    private fun getAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return when {
            abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0) -> AspectRatio.RATIO_4_3

            else -> return AspectRatio.RATIO_16_9
        }
    }

}
