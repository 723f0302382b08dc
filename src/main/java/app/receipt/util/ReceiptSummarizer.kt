/*
 * Gathers stateless helpers for a cash-desk app: receipt statistics, log archiving, image and QR
 * bitmap building, marking-code checks, phone and e-mail checks, settings type conversion, and
 * Android permission, storage and connectivity queries. The central path is calculateStatistics,
 * which walks receipt containers once and fills one mutable GroupsStatistics with counts and sums
 * per receipt type and payment type. Settings values flow from convertTemplateValues through the
 * key-to-type table that getSettingsValueTypes builds. Both zip methods get their folder from
 * getLogDir, which asks getAppStorageDir for its parent, and both write the same logs.zip there.
 * The object's one field is the shared Gson instance; the other members work only on their
 * arguments and platform services.
 */
package app.receipt.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.SettingsValueType
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.sdk.UtmService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Kotlin singleton, so every caller shares one instance; apart from gson it keeps no fields, and
 * each call builds its own working objects.
 */
object ReceiptSummarizer {

    @JvmField
    val gson: Gson = GsonBuilder()
        .setDateFormat("dd.MM.yyyy")
        .create()

    /**
     * Mutable accumulator that calculateStatistics fills from scratch on each call; each of the
     * four receipt flows has a receipt count and a total, plus per payment type a count of
     * receipts using that type and the sum of those amounts, while the courierSbp fields track
     * SBP-flagged sales and sale returns apart from card.
     */
    class GroupsStatistics(initialCount: Int = 0) {
        // Counts tally receipts, not payments: one sale paid partly in cash and partly by card
        // raises sellCount by one and both sellCashAmountCount and sellCardAmountCount by one
        // each.
        var sellCount: Int = 0
        var sellSum: BigDecimal = BigDecimal.ZERO
        var sellCashAmountCount: Int = 0
        var sellCashAmountSum: BigDecimal = BigDecimal.ZERO
        var sellCardAmountCount: Int = 0
        var sellCardAmountSum: BigDecimal = BigDecimal.ZERO
        var sellPostpaymentAmountCount: Int = 0
        var sellPostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellPrepaymentAmountCount: Int = 0
        var sellPrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellOtherAmountCount: Int = 0
        var sellOtherAmountSum: BigDecimal = BigDecimal.ZERO
        var courierSbpCountSale: Int = 0
        var courierSbpSumSale: BigDecimal = BigDecimal.ZERO
        // Sale-return counterparts; sellRefundCashAmountSum holds cash net of any overpayment,
        // derived in calculateStatistics from payments minus total.
        var sellRefundCount: Int = 0
        var sellRefundSum: BigDecimal = BigDecimal.ZERO
        var sellRefundCashAmountCount: Int = 0
        var sellRefundCashAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundCardAmountCount: Int = 0
        var sellRefundCardAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundPostpaymentAmountCount: Int = 0
        var sellRefundPostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundPrepaymentAmountCount: Int = 0
        var sellRefundPrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var sellRefundOtherAmountCount: Int = 0
        var sellRefundOtherAmountSum: BigDecimal = BigDecimal.ZERO
        var courierSbpCountRefund: Int = 0
        var courierSbpSumRefund: BigDecimal = BigDecimal.ZERO
        // Purchase fields receive raw payment amounts, with no change deduction and no SBP split.
        var purchaseCount: Int = 0
        var purchaseSum: BigDecimal = BigDecimal.ZERO
        var purchaseCashAmountCount: Int = 0
        var purchaseCashAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseCardAmountCount: Int = 0
        var purchaseCardAmountSum: BigDecimal = BigDecimal.ZERO
        var purchasePostpaymentAmountCount: Int = 0
        var purchasePostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchasePrepaymentAmountCount: Int = 0
        var purchasePrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseOtherAmountCount: Int = 0
        var purchaseOtherAmountSum: BigDecimal = BigDecimal.ZERO
        // Purchase-return fields, filled by the same rules as purchases.
        var purchaseRefundCount: Int = 0
        var purchaseRefundSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundCashAmountCount: Int = 0
        var purchaseRefundCashAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundCardAmountCount: Int = 0
        var purchaseRefundCardAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundPostpaymentAmountCount: Int = 0
        var purchaseRefundPostpaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundPrepaymentAmountCount: Int = 0
        var purchaseRefundPrepaymentAmountSum: BigDecimal = BigDecimal.ZERO
        var purchaseRefundOtherAmountCount: Int = 0
        var purchaseRefundOtherAmountSum: BigDecimal = BigDecimal.ZERO
        val sbpCount: Int = 0
        val sbpSum: BigDecimal = BigDecimal.ZERO

        // Compares every counter and sum field by field; BigDecimal equality also compares scale,
        // so sums of 10.0 and 10.00 make two otherwise identical statistics unequal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupsStatistics) return false
            return sellCount == other.sellCount &&
                sellSum == other.sellSum &&
                sellCashAmountCount == other.sellCashAmountCount &&
                sellCashAmountSum == other.sellCashAmountSum &&
                sellCardAmountCount == other.sellCardAmountCount &&
                sellCardAmountSum == other.sellCardAmountSum &&
                sellPostpaymentAmountCount == other.sellPostpaymentAmountCount &&
                sellPostpaymentAmountSum == other.sellPostpaymentAmountSum &&
                sellPrepaymentAmountCount == other.sellPrepaymentAmountCount &&
                sellPrepaymentAmountSum == other.sellPrepaymentAmountSum &&
                sellOtherAmountCount == other.sellOtherAmountCount &&
                sellOtherAmountSum == other.sellOtherAmountSum &&
                courierSbpCountSale == other.courierSbpCountSale &&
                courierSbpSumSale == other.courierSbpSumSale &&
                sellRefundCount == other.sellRefundCount &&
                sellRefundSum == other.sellRefundSum &&
                sellRefundCashAmountCount == other.sellRefundCashAmountCount &&
                sellRefundCashAmountSum == other.sellRefundCashAmountSum &&
                sellRefundCardAmountCount == other.sellRefundCardAmountCount &&
                sellRefundCardAmountSum == other.sellRefundCardAmountSum &&
                sellRefundPostpaymentAmountCount == other.sellRefundPostpaymentAmountCount &&
                sellRefundPostpaymentAmountSum == other.sellRefundPostpaymentAmountSum &&
                sellRefundPrepaymentAmountCount == other.sellRefundPrepaymentAmountCount &&
                sellRefundPrepaymentAmountSum == other.sellRefundPrepaymentAmountSum &&
                sellRefundOtherAmountCount == other.sellRefundOtherAmountCount &&
                sellRefundOtherAmountSum == other.sellRefundOtherAmountSum &&
                courierSbpCountRefund == other.courierSbpCountRefund &&
                courierSbpSumRefund == other.courierSbpSumRefund &&
                purchaseCount == other.purchaseCount &&
                purchaseSum == other.purchaseSum &&
                purchaseCashAmountCount == other.purchaseCashAmountCount &&
                purchaseCashAmountSum == other.purchaseCashAmountSum &&
                purchaseCardAmountCount == other.purchaseCardAmountCount &&
                purchaseCardAmountSum == other.purchaseCardAmountSum &&
                purchasePostpaymentAmountCount == other.purchasePostpaymentAmountCount &&
                purchasePostpaymentAmountSum == other.purchasePostpaymentAmountSum &&
                purchasePrepaymentAmountCount == other.purchasePrepaymentAmountCount &&
                purchasePrepaymentAmountSum == other.purchasePrepaymentAmountSum &&
                purchaseOtherAmountCount == other.purchaseOtherAmountCount &&
                purchaseOtherAmountSum == other.purchaseOtherAmountSum &&
                purchaseRefundCount == other.purchaseRefundCount &&
                purchaseRefundSum == other.purchaseRefundSum &&
                purchaseRefundCashAmountCount == other.purchaseRefundCashAmountCount &&
                purchaseRefundCashAmountSum == other.purchaseRefundCashAmountSum &&
                purchaseRefundCardAmountCount == other.purchaseRefundCardAmountCount &&
                purchaseRefundCardAmountSum == other.purchaseRefundCardAmountSum &&
                purchaseRefundPostpaymentAmountCount == other.purchaseRefundPostpaymentAmountCount &&
                purchaseRefundPostpaymentAmountSum == other.purchaseRefundPostpaymentAmountSum &&
                purchaseRefundPrepaymentAmountCount == other.purchaseRefundPrepaymentAmountCount &&
                purchaseRefundPrepaymentAmountSum == other.purchaseRefundPrepaymentAmountSum &&
                purchaseRefundOtherAmountCount == other.purchaseRefundOtherAmountCount &&
                purchaseRefundOtherAmountSum == other.purchaseRefundOtherAmountSum &&
                sbpCount == other.sbpCount &&
                sbpSum == other.sbpSum
        }

        // Folds the same fields as equals with the usual multiplier 31, so equal objects hash
        // alike; all counters are var, so the hash changes as the object is filled and an instance
        // should not sit in a hash-based collection while it is being mutated.
        override fun hashCode(): Int {
            var result = sellCount
            result = 31 * result + sellSum.hashCode()
            result = 31 * result + sellCashAmountCount
            result = 31 * result + sellCashAmountSum.hashCode()
            result = 31 * result + sellCardAmountCount
            result = 31 * result + sellCardAmountSum.hashCode()
            result = 31 * result + sellPostpaymentAmountCount
            result = 31 * result + sellPostpaymentAmountSum.hashCode()
            result = 31 * result + sellPrepaymentAmountCount
            result = 31 * result + sellPrepaymentAmountSum.hashCode()
            result = 31 * result + sellOtherAmountCount
            result = 31 * result + sellOtherAmountSum.hashCode()
            result = 31 * result + courierSbpCountSale
            result = 31 * result + courierSbpSumSale.hashCode()
            result = 31 * result + sellRefundCount
            result = 31 * result + sellRefundSum.hashCode()
            result = 31 * result + sellRefundCashAmountCount
            result = 31 * result + sellRefundCashAmountSum.hashCode()
            result = 31 * result + sellRefundCardAmountCount
            result = 31 * result + sellRefundCardAmountSum.hashCode()
            result = 31 * result + sellRefundPostpaymentAmountCount
            result = 31 * result + sellRefundPostpaymentAmountSum.hashCode()
            result = 31 * result + sellRefundPrepaymentAmountCount
            result = 31 * result + sellRefundPrepaymentAmountSum.hashCode()
            result = 31 * result + sellRefundOtherAmountCount
            result = 31 * result + sellRefundOtherAmountSum.hashCode()
            result = 31 * result + courierSbpCountRefund
            result = 31 * result + courierSbpSumRefund.hashCode()
            result = 31 * result + purchaseCount
            result = 31 * result + purchaseSum.hashCode()
            result = 31 * result + purchaseCashAmountCount
            result = 31 * result + purchaseCashAmountSum.hashCode()
            result = 31 * result + purchaseCardAmountCount
            result = 31 * result + purchaseCardAmountSum.hashCode()
            result = 31 * result + purchasePostpaymentAmountCount
            result = 31 * result + purchasePostpaymentAmountSum.hashCode()
            result = 31 * result + purchasePrepaymentAmountCount
            result = 31 * result + purchasePrepaymentAmountSum.hashCode()
            result = 31 * result + purchaseOtherAmountCount
            result = 31 * result + purchaseOtherAmountSum.hashCode()
            result = 31 * result + purchaseRefundCount
            result = 31 * result + purchaseRefundSum.hashCode()
            result = 31 * result + purchaseRefundCashAmountCount
            result = 31 * result + purchaseRefundCashAmountSum.hashCode()
            result = 31 * result + purchaseRefundCardAmountCount
            result = 31 * result + purchaseRefundCardAmountSum.hashCode()
            result = 31 * result + purchaseRefundPostpaymentAmountCount
            result = 31 * result + purchaseRefundPostpaymentAmountSum.hashCode()
            result = 31 * result + purchaseRefundPrepaymentAmountCount
            result = 31 * result + purchaseRefundPrepaymentAmountSum.hashCode()
            result = 31 * result + purchaseRefundOtherAmountCount
            result = 31 * result + purchaseRefundOtherAmountSum.hashCode()
            result = 31 * result + sbpCount
            result = 31 * result + sbpSum.hashCode()
            return result
        }

        // Prints every field for logs under the label AllGroupsStatisticsCalculations rather than
        // the class name, which matters when searching log output.
        override fun toString(): String {
            return "AllGroupsStatisticsCalculations(sellCount=$sellCount, sellSum=$sellSum" +
                ", sellCashAmountCount=$sellCashAmountCount, sellCashAmountSum=$sellCashAmountSum" +
                ", sellCardAmountCount=$sellCardAmountCount, sellCardAmountSum=$sellCardAmountSum" +
                ", sellPostpaymentAmountCount=$sellPostpaymentAmountCount, sellPostpaymentAmountSum=$sellPostpaymentAmountSum" +
                ", sellPrepaymentAmountCount=$sellPrepaymentAmountCount, sellPrepaymentAmountSum=$sellPrepaymentAmountSum" +
                ", sellOtherAmountCount=$sellOtherAmountCount, sellOtherAmountSum=$sellOtherAmountSum" +
                ", courierSbpCountSale=$courierSbpCountSale, courierSbpSumSale=$courierSbpSumSale" +
                ", sellRefundCount=$sellRefundCount, sellRefundSum=$sellRefundSum" +
                ", sellRefundCashAmountCount=$sellRefundCashAmountCount, sellRefundCashAmountSum=$sellRefundCashAmountSum" +
                ", sellRefundCardAmountCount=$sellRefundCardAmountCount, sellRefundCardAmountSum=$sellRefundCardAmountSum" +
                ", sellRefundPostpaymentAmountCount=$sellRefundPostpaymentAmountCount, sellRefundPostpaymentAmountSum=$sellRefundPostpaymentAmountSum" +
                ", sellRefundPrepaymentAmountCount=$sellRefundPrepaymentAmountCount, sellRefundPrepaymentAmountSum=$sellRefundPrepaymentAmountSum" +
                ", sellRefundOtherAmountCount=$sellRefundOtherAmountCount, sellRefundOtherAmountSum=$sellRefundOtherAmountSum" +
                ", courierSbpCountRefund=$courierSbpCountRefund, courierSbpSumRefund=$courierSbpSumRefund" +
                ", purchaseCount=$purchaseCount, purchaseSum=$purchaseSum" +
                ", purchaseCashAmountCount=$purchaseCashAmountCount, purchaseCashAmountSum=$purchaseCashAmountSum" +
                ", purchaseCardAmountCount=$purchaseCardAmountCount, purchaseCardAmountSum=$purchaseCardAmountSum" +
                ", purchasePostpaymentAmountCount=$purchasePostpaymentAmountCount, purchasePostpaymentAmountSum=$purchasePostpaymentAmountSum" +
                ", purchasePrepaymentAmountCount=$purchasePrepaymentAmountCount, purchasePrepaymentAmountSum=$purchasePrepaymentAmountSum" +
                ", purchaseOtherAmountCount=$purchaseOtherAmountCount, purchaseOtherAmountSum=$purchaseOtherAmountSum" +
                ", purchaseRefundCount=$purchaseRefundCount, purchaseRefundSum=$purchaseRefundSum" +
                ", purchaseRefundCashAmountCount=$purchaseRefundCashAmountCount, purchaseRefundCashAmountSum=$purchaseRefundCashAmountSum" +
                ", purchaseRefundCardAmountCount=$purchaseRefundCardAmountCount, purchaseRefundCardAmountSum=$purchaseRefundCardAmountSum" +
                ", purchaseRefundPostpaymentAmountCount=$purchaseRefundPostpaymentAmountCount, purchaseRefundPostpaymentAmountSum=$purchaseRefundPostpaymentAmountSum" +
                ", purchaseRefundPrepaymentAmountCount=$purchaseRefundPrepaymentAmountCount, purchaseRefundPrepaymentAmountSum=$purchaseRefundPrepaymentAmountSum" +
                ", purchaseRefundOtherAmountCount=$purchaseRefundOtherAmountCount, purchaseRefundOtherAmountSum=$purchaseRefundOtherAmountSum" +
                ", sbpCount=$sbpCount, sbpSum=$sbpSum)"
        }
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and Base64-encodes the 32-byte digest; NO_WRAP keeps it
     * on one line, so the result is 44 characters ending in a single '=' pad.
     */
    fun sha256Base64(input: String): String {
        return Base64.encodeToString(
            MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP,
        )
    }

    /**
     * Converts a fixed 14sp to pixels from the current display metrics and rounds down; a scale
     * factor of 3.0 gives 42, and 2.625 gives 36.75, floored to 36. No size parameter exists, so
     * every call returns the pixel value of 14sp.
     */
    fun spToPx(context: Context): Int {
        return Math.floor(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                context.resources.displayMetrics,
            ).toDouble(),
        ).toInt()
    }

    /**
     * If UtmService already runs with this ip nothing happens; otherwise any running instance is
     * told to stop and a new start is requested carrying the ip in the extra_ip extra.
     */
    fun ensureUtmServiceRunning(context: Context, ip: String){
        if (UtmService.isRunningWithIp(ip)) return

        // The stop is sent before the start so an instance set up for another ip is shut down
        // instead of only receiving a second start command.
        context.stopService(Intent(context, UtmService::class.java))
        val intent = Intent(context, UtmService::class.java)
        intent.putExtra("extra_ip", ip)

        // From API 26 a background app must use startForegroundService, and the started service
        // must then call startForeground promptly or the system stops it with an error; older
        // versions use plain startService.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Reads this package's versionName; any exception yields an empty string so callers can print
     * the result without a check.
     */
    fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Packs the given paths into logs.zip inside getLogDir, truncating an older archive; a path
     * that cannot be opened throws and aborts the whole call.
     */
    fun zipLogFiles(context: Context, files: List<String>): File {
        val dir = getLogDir(context)
        val zipFileName = File(dir, "logs.zip")
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFileName.absolutePath)))
            .use { output ->
                for (file in files) {
                    // Each input stream is closed by use even if copying fails, and the outer use
                    // closes the zip stream, which finishes the archive.
                    FileInputStream(file).use { fi ->
                        BufferedInputStream(fi).use { origin ->
                            val entryName = file.substring(file.lastIndexOf("/"))
                            output.putNextEntry(ZipEntry(entryName))
                            // Copies in 1 KB chunks; read returns -1 at end of file, which ends
                            // the loop.
                            val data = ByteArray(1024)
                            var count: Int = origin.read(data)
                            while (count >= 0) {
                                output.write(data, 0, count)
                                count = origin.read(data)
                            }
                        }
                    }
                }
            }
        // The returned path is the same logs.zip that zipLogsWithHeader writes, so calls to the
        // two must not overlap.
        return zipFileName
    }

    /**
     * Builds logs.zip like zipLogFiles but skips paths that do not exist and can put headerText at
     * the start of ftsFile's entry; a failure on any file is logged under ZIP_HEADER and rethrown
     * as RuntimeException, so the remaining files are not added.
     */
    fun zipLogsWithHeader(
        context: Context,
        files: MutableList<String>,
        ftsFile: File,
        headerText: String
    ): File {
        val dir = getLogDir(context)
        val zipFileName = File(dir, "logs.zip")

        // An existing archive is replaced by an empty file before the stream opens it.
        if (zipFileName.exists()) {
            zipFileName.delete()
            zipFileName.createNewFile()
        }
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFileName.absolutePath))).use { zipOut ->
            val buffer = ByteArray(10 * 1024)

            for (filePath in files) {
                val file = File(filePath)
                // Missing files are skipped silently, so the archive may hold fewer entries than
                // paths given.
                if (!file.exists()) continue
                try {
                    // Имя файла в архиве: из полного пути или просто имя файла
                    val entryName = if (filePath.lastIndexOf("/") != -1) {
                        filePath.substring(filePath.lastIndexOf("/"))
                    } else {
                        file.name
                    }
                    zipOut.putNextEntry(ZipEntry(entryName))

                    // Если это ftsFile и шапка не пустая, пишем шапку в начало записи
                    if (file == ftsFile && headerText.isNotEmpty()) {
                        zipOut.write(headerText.toByteArray(Charsets.UTF_8))
                    }

                    BufferedInputStream(FileInputStream(file), 10 * 1024).use { origin ->
                        var count: Int
                        // 10 KB buffered copy; the assignment inside the condition stores each
                        // read count and the loop ends on -1.
                        while (origin.read(buffer, 0, 10 * 1024).also { count = it } != -1) {
                            zipOut.write(buffer, 0, count)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("ZIP_HEADER", "Error processing file ${file.name}: ${e.message}")
                    throw RuntimeException(e)
                }
            }
        }
        return zipFileName
    }

    /**
     * Преобразует строку Base64 в Bitmap с уменьшением до ширины 384 пикселя для печати.
     * Возвращает null, если строка пустая или не является изображением.
     */
    fun decodeBase64Image(base64String: String?): Bitmap? {
        // Null or empty input returns null before any decoding.
        if (base64String.isNullOrEmpty()) return null
        return try {
            // substringAfter drops a data-URI prefix such as 'data:image/png;base64,' and keeps
            // the whole string when no 'base64,' marker is present; malformed Base64 throws and is
            // caught below.
            val imageBytes = Base64.decode(base64String.substringAfter("base64,", base64String), Base64.DEFAULT)
            // This first pass reads only outWidth and outHeight without allocating pixels, so the
            // sample size is chosen before the full decode.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)

            val maxWidth = 384f
            var scaleFactor = 1f
            if (options.outWidth > maxWidth) {
                // Example: outWidth 1000 gives scaleFactor 1000 / 384 ≈ 2.6; widths of 384 or less
                // keep 1.
                scaleFactor = options.outWidth / maxWidth
            }

            val optionsDecode = BitmapFactory.Options().apply {
                // The factor truncates to 2 and the decoder may round it down to a power of two,
                // so a 1000-pixel-wide image decodes at 500; RGB_565 uses half the memory per
                // pixel of ARGB_8888 and has no alpha.
                inSampleSize = Math.max(1, scaleFactor.toInt())
                inPreferredConfig = Bitmap.Config.RGB_565
            }

            // Bytes that are not a decodable image give null here, and that null passes through
            // the width check and is returned.
            val original = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, optionsDecode)

            // Sampling seldom lands on exactly 384, so a wider result is rescaled keeping the
            // aspect ratio: 500x300 becomes 384x230, since 384 * 300 / 500 = 230.4 is truncated.
            if (original != null && original.width > maxWidth.toInt()) {
                val targetHeight = (maxWidth * (original.height.toFloat() / original.width)).toInt()
                val scaled = Bitmap.createScaledBitmap(original, maxWidth.toInt(), targetHeight, true)
                // createScaledBitmap can hand back the same instance when no size change is
                // needed, so the original is recycled only when a separate bitmap was made.
                if (scaled != original) original.recycle()
                scaled
            } else {
                original
            }
        } catch (e: Exception) {
            // Any exception is logged and turned into null, the same result as unreadable input.
            Log.e("PlainUtils", "Failed to decode base64 to bitmap for print: ${e.message}")
            null
        }
    }

    /**
     * Aggregates receipts into a fresh GroupsStatistics in one pass, branching on receipt type;
     * null or empty input returns all zeros, and types other than sale, sale return, purchase and
     * purchase return, such as corrections, are ignored.
     */
    fun calculateStatistics(
        receipts: List<ReceiptContainerEntity>?
    ): GroupsStatistics {
        val staticticsData = GroupsStatistics()
        // Only these five keys are read from each payments map; amounts stored under any other key
        // reach no per-type field, though the receipt total still goes into the flow's sum.
        val paymentTypes = arrayOf(PaymentType.CASH, PaymentType.CARD, PaymentType.POSTPAY, PaymentType.PREPAY, PaymentType.OTHER)
        if (receipts?.isNotEmpty() == true) {
            for (receiptContainer in receipts) {
                when (receiptContainer.receipt.type) {
                    ReceiptType.SALE -> {
                        staticticsData.sellCount += 1
                        // The flow sum takes the receipt total, not the payments, so overpaid cash
                        // does not inflate sellSum.
                        staticticsData.sellSum = staticticsData.sellSum.add(receiptContainer.receipt.total)
                        for (i in 0 until paymentTypes.size) {

                            val paymentType = paymentTypes[i]
                            val payment = receiptContainer.receipt.payments[paymentType]
                            // Missing, zero and negative amounts are skipped, so a count grows
                            // only for payment types the receipt actually used.
                            if (payment!= null && payment > BigDecimal.ZERO) {
                                when (paymentType) {
                                    PaymentType.CASH -> {
                                        staticticsData.sellCashAmountCount += 1
                                        // Cash is recorded net of change: tendering 1000 with
                                        // change 250 adds MathUtils.subtract(1000, 250) instead of
                                        // 1000, while the count still rises by one.
                                        if (receiptContainer.receipt.change > BigDecimal.ZERO) {
                                            staticticsData.sellCashAmountSum += MathUtils.subtract(payment, receiptContainer.receipt.change)
                                        } else {
                                            staticticsData.sellCashAmountSum = staticticsData.sellCashAmountSum.add(payment)
                                        }
                                    }
                                    PaymentType.CARD -> {
                                        // Card counts only when isSbp is exactly false; SBP
                                        // receipts go to the courierSbp fields below, and a
                                        // receipt whose isSbp is null adds to neither.
                                        if (receiptContainer.receipt.isSbp == false) {
                                            staticticsData.sellCardAmountCount += 1
                                            staticticsData.sellCardAmountSum = staticticsData.sellCardAmountSum.add(payment)
                                        }
                                    }
                                    PaymentType.POSTPAY -> {
                                        staticticsData.sellPostpaymentAmountCount += 1
                                        staticticsData.sellPostpaymentAmountSum = staticticsData.sellPostpaymentAmountSum.add(payment)
                                    }
                                    PaymentType.PREPAY -> {
                                        staticticsData.sellPrepaymentAmountCount += 1
                                        staticticsData.sellPrepaymentAmountSum = staticticsData.sellPrepaymentAmountSum.add(payment)
                                    }
                                    PaymentType.OTHER -> {
                                        staticticsData.sellOtherAmountCount += 1
                                        staticticsData.sellOtherAmountSum = staticticsData.sellOtherAmountSum.add(payment)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // The SBP amount is read from the CARD slot, or zero if that slot is
                        // absent, so an SBP receipt adds whatever its CARD entry holds.
                        if (receiptContainer.receipt.isSbp == true) {
                            staticticsData.courierSbpCountSale += 1
                            staticticsData.courierSbpSumSale = staticticsData.courierSbpSumSale.add(receiptContainer.receipt.payments[PaymentType.CARD] ?: BigDecimal.ZERO)
                        }
                    }
                    ReceiptType.SALE_RETURN -> {
                        staticticsData.sellRefundCount += 1
                        staticticsData.sellRefundSum = staticticsData.sellRefundSum.add(receiptContainer.receipt.total)
                        for (i in 0 until paymentTypes.size) {

                            val paymentType = paymentTypes[i]
                            val payment = receiptContainer.receipt.payments[paymentType]
                            if (payment!= null && payment > BigDecimal.ZERO) {
                                when (paymentType) {
                                    PaymentType.CASH -> {
                                        staticticsData.sellRefundCashAmountCount += 1
                                        // Returns have no change field, so overpayment is derived
                                        // as all payments minus the total: total 800 paid with
                                        // cash 1000 gives pivot 200, and the cash sum grows by
                                        // 800; with pivot zero or below the cash amount is added
                                        // as is.
                                        var pivot = MathUtils.subtract(receiptContainer.receipt.payments.values.sumOf { it }, receiptContainer.receipt.total?: BigDecimal.ZERO)
                                        if (pivot > BigDecimal.ZERO) {
                                            pivot = MathUtils.subtract(payment, pivot)
                                        } else {
                                            pivot = payment
                                        }
                                        staticticsData.sellRefundCashAmountSum = staticticsData.sellRefundCashAmountSum.add(pivot)
                                    }
                                    PaymentType.CARD -> {
                                        if (receiptContainer.receipt.isSbp == false) {
                                            staticticsData.sellRefundCardAmountCount += 1
                                            staticticsData.sellRefundCardAmountSum = staticticsData.sellRefundCardAmountSum.add(payment)
                                        }
                                    }
                                    PaymentType.POSTPAY -> {
                                        staticticsData.sellRefundPostpaymentAmountCount += 1
                                        staticticsData.sellRefundPostpaymentAmountSum = staticticsData.sellRefundPostpaymentAmountSum.add(payment)
                                    }
                                    PaymentType.PREPAY -> {
                                        staticticsData.sellRefundPrepaymentAmountCount += 1
                                        staticticsData.sellRefundPrepaymentAmountSum = staticticsData.sellRefundPrepaymentAmountSum.add(payment)
                                    }
                                    PaymentType.OTHER -> {
                                        staticticsData.sellRefundOtherAmountCount += 1
                                        staticticsData.sellRefundOtherAmountSum = staticticsData.sellRefundOtherAmountSum.add(payment)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // SBP returns mirror the sale branch and again read the CARD slot.
                        if (receiptContainer.receipt.isSbp == true) {
                            staticticsData.courierSbpCountRefund += 1
                            staticticsData.courierSbpSumRefund = staticticsData.courierSbpSumRefund.add(receiptContainer.receipt.payments[PaymentType.CARD] ?: BigDecimal.ZERO)
                        }
                    }
                    // Purchases take every positive amount at face value: no change deduction and
                    // no SBP split, so card is counted whatever isSbp holds.
                    ReceiptType.PURCHASE -> {
                        staticticsData.purchaseCount += 1
                        staticticsData.purchaseSum = staticticsData.purchaseSum.add(receiptContainer.receipt.total)
                        for (i in 0 until paymentTypes.size) {
                            val paymentType = paymentTypes[i]
                            val payment = receiptContainer.receipt.payments[paymentType]
                            if (payment!= null && payment > BigDecimal.ZERO) {
                                when (paymentType) {
                                    PaymentType.CASH -> {
                                        staticticsData.purchaseCashAmountCount += 1
                                        staticticsData.purchaseCashAmountSum = staticticsData.purchaseCashAmountSum.add(payment)
                                    }
                                    PaymentType.CARD -> {
                                        staticticsData.purchaseCardAmountCount += 1
                                        staticticsData.purchaseCardAmountSum = staticticsData.purchaseCardAmountSum.add(payment)
                                    }
                                    PaymentType.POSTPAY -> {
                                        staticticsData.purchasePostpaymentAmountCount += 1
                                        staticticsData.purchasePostpaymentAmountSum = staticticsData.purchasePostpaymentAmountSum.add(payment)
                                    }
                                    PaymentType.PREPAY -> {
                                        staticticsData.purchasePrepaymentAmountCount += 1
                                        staticticsData.purchasePrepaymentAmountSum = staticticsData.purchasePrepaymentAmountSum.add(payment)
                                    }
                                    PaymentType.OTHER -> {
                                        staticticsData.purchaseOtherAmountCount += 1
                                        staticticsData.purchaseOtherAmountSum = staticticsData.purchaseOtherAmountSum.add(payment)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    // Purchase returns follow the purchase rules exactly, with no overpayment
                    // derivation.
                    ReceiptType.PURCHASE_RETURN -> {
                        staticticsData.purchaseRefundCount += 1
                        staticticsData.purchaseRefundSum = staticticsData.purchaseRefundSum.add(receiptContainer.receipt.total)
                        for (i in 0 until paymentTypes.size) {
                            val paymentType = paymentTypes[i]
                            val payment = receiptContainer.receipt.payments[paymentType]
                            if (payment!= null && payment > BigDecimal.ZERO) {
                                when (paymentType) {
                                    PaymentType.CASH -> {
                                        staticticsData.purchaseRefundCashAmountCount += 1
                                        staticticsData.purchaseRefundCashAmountSum = staticticsData.purchaseRefundCashAmountSum.add(payment)
                                    }
                                    PaymentType.CARD -> {
                                        staticticsData.purchaseRefundCardAmountCount += 1
                                        staticticsData.purchaseRefundCardAmountSum = staticticsData.purchaseRefundCardAmountSum.add(payment)
                                    }
                                    PaymentType.POSTPAY -> {
                                        staticticsData.purchaseRefundPostpaymentAmountCount += 1
                                        staticticsData.purchaseRefundPostpaymentAmountSum = staticticsData.purchaseRefundPostpaymentAmountSum.add(payment)
                                    }
                                    PaymentType.PREPAY -> {
                                        staticticsData.purchaseRefundPrepaymentAmountCount += 1
                                        staticticsData.purchaseRefundPrepaymentAmountSum = staticticsData.purchaseRefundPrepaymentAmountSum.add(payment)
                                    }
                                    PaymentType.OTHER -> {
                                        staticticsData.purchaseRefundOtherAmountCount += 1
                                        staticticsData.purchaseRefundOtherAmountSum = staticticsData.purchaseRefundOtherAmountSum.add(payment)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        return staticticsData
    }

    fun isCourierBuild(): Boolean =
        "deliveryApp".contains("partnerbank", ignoreCase = false)

    /**
     * Matches the whole string against the platform EMAIL_ADDRESS pattern; the empty check
     * short-circuits before the matcher runs.
     */
    fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isWebServerEnabled(): Boolean =
        "com.example.cashdesk.mobile.orders".contains("webserver", ignoreCase = false)

    /**
     * Cases are tried in order: a masked '+7 (900) 111-22-33' loses spaces, signs and brackets and
     * becomes '79001112233' with the 7 kept; an 11-character '89001112233' loses the 8; a
     * 12-character '+79001112233' loses '+7'; anything else, including e-mail logins, comes back
     * unchanged.
     */
    fun normalizePhoneLogin(login: String): String = when {
        login.startsWith("+7") && login.contains("-") && login.contains("(") -> {
            val pattern = Pattern.compile("[ \\-\\+\\(\\)]")
            val matcher = pattern.matcher(login)
            matcher.replaceAll("")
        }

        // The '@' checks keep e-mail logins of matching length from being trimmed.
        login.length == 11 && login.startsWith("8") && !login.contains("@") -> {
            login.removePrefix("8")
        }

        login.length == 12 && login.startsWith("+7") && !login.contains("@") -> {
            login.removePrefix("+7")
        }

        else -> {
            login
        }
    }

    /**
     * Removes spaces, hyphens, plus signs and parentheses and keeps every other character, so '+7
     * (900) 111-22-33' becomes '79001112233'.
     */
    fun stripPhoneFormatting(phone: String): String {
        val pattern = Pattern.compile("[ \\-\\+\\(\\)]")
        val matcher = pattern.matcher(phone)
        return matcher.replaceAll("")
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its layout space; null and empty
     * lists are both hidden.
     */
    fun emptyListVisibility(list: List<*>?): Int {
        return if (list != null && list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Decides by toString: null and values printing as '' are hidden, while 0, false and an empty
     * list, which prints '[]', stay visible.
     */
    fun emptyObjectVisibility(value: Any?): Int{
        return if (isNullOrEmpty(value)) View.GONE else View.VISIBLE
    }

    /**
     * Only null or a value whose toString is empty counts as empty; whitespace-only text such as '
     * ' counts as filled.
     */
    fun isNullOrEmpty(value: Any?) : Boolean {
        if (value != null) {
            if (value.toString().isNotEmpty())
                return false
        }
        return true
    }

    /**
     * Reports the running device's build properties; isVirtual is always false because no emulator
     * check is made.
     */
    fun getDeviceInfo(): DeviceInfo {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        return DeviceInfo(
            os = "Android",
            osVersion = osVersion,
            manufacturer = manufacturer,
            model = model,
            isVirtual = false,
        )
    }

    /**
     * Converts raw string settings to typed values using the table from getSettingsValueTypes,
     * rebuilt on every call; keys missing from that table are dropped, and a value that fails to
     * convert is logged under RMK_MAPPING_ERROR and left out while the other keys continue.
     */
    fun convertTemplateValues(templateValueMap: Map<String, String>): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        val valueTypes = getSettingsValueTypes()
        for (entry in templateValueMap.entries) {
            try {
                if (valueTypes[entry.key] == SettingsValueType.STRING) {
                    result[entry.key] = entry.value
                } else if (valueTypes[entry.key] == SettingsValueType.BOOLEAN) {
                    // The literal 'null' becomes the Int 0, not a Boolean; other text is true only
                    // for 'true' in any letter case and false for anything else.
                    result[entry.key] = if (entry.value == "null") 0 else entry.value.toBoolean()
                } else if (valueTypes[entry.key] == SettingsValueType.DOUBLE) {
                    // DOUBLE-typed settings are stored as Int: '3' gives 3, 'null' gives 0, and
                    // '3.5' throws NumberFormatException, so that key is skipped through the
                    // catch.
                    result[entry.key] = if (entry.value == "null") 0 else entry.value.toInt()
                } else if (valueTypes[entry.key] == SettingsValueType.OBJECT) {
                    // OBJECT values keep their raw string, the same as STRING.
                    result[entry.key] = entry.value
                }
            } catch (e: Exception) {
                Log.d("RMK_MAPPING_ERROR", "Ключ: ${entry.key}, Значение: ${entry.value}")
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * True when at least one activity matches; on Android 11 and later the answer also depends on
     * the app's package-visibility declarations.
     */
    fun isIntentResolvable(context: Context, intent: Intent): Boolean {
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /**
     * Reads a permission-request result map in which absent keys count as not granted; from API 31
     * both CONNECT and SCAN must be true, before it only BLUETOOTH is checked, and
     * BLUETOOTH_ADMIN, though requested by getBluetoothPermissions, does not affect the result.
     */
    fun areBluetoothPermissionsGranted(result: Map<String, Boolean>): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            result[Manifest.permission.BLUETOOTH_CONNECT] == true && result[Manifest.permission.BLUETOOTH_SCAN] == true
        } else {
            result[Manifest.permission.BLUETOOTH] == true
        }
    }

    /**
     * Builds the request list for the same API 31 split, so its result map can be passed straight
     * to areBluetoothPermissionsGranted.
     */
    fun getBluetoothPermissions(): ArrayList<String> {
        return ArrayList<String>().apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH)
                add(Manifest.permission.BLUETOOTH_ADMIN)
            } else {
                add(Manifest.permission.BLUETOOTH_CONNECT)
                add(Manifest.permission.BLUETOOTH_SCAN)
            }
        }
    }

    /**
     * Converts dp to pixels and truncates toward zero: 10dp at density 2.625 gives 26.25, returned
     * as 26.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics,
        ).toInt()
    }

    /**
     * From Android 10 the folder is deliveryApp under the app-specific external files directory,
     * which needs no storage permission; earlier versions use deliveryApp at the shared external
     * storage root.
     */
    fun getAppStorageDir(context: Context): File {
        val appFolderName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(context.getExternalFilesDir(null).toString() + "/deliveryApp")
        } else {
            File(Environment.getExternalStorageDirectory(), "deliveryApp")
        }
        // mkdir creates only the last level and its result is ignored, so the returned File may
        // not exist if creation failed.
        if (!appFolderName.exists()) {
            appFolderName.mkdir()
        }
        return appFolderName

    }

    fun getLogDir(context: Context): File {
        // Log sits under the app folder; calling getAppStorageDir first means the parent has been
        // attempted before mkdir runs here.
        val appFolderName = File(getAppStorageDir(context), "Log")
        if (!appFolderName.exists()) {
            appFolderName.mkdir()
        }
        // Скрывает папку логов от медиасканера
        val markerFile = File(appFolderName, ".nomedia")
        // The marker is created only once; an IOException is ignored, and the folder stays usable
        // for logs either way.
        if (!markerFile.exists()) {
            try {
                markerFile.createNewFile()
            } catch (e: IOException) {
            }
        }
        return appFolderName
    }

    /**
     * Copies into a new list the items that carry a raw code and whose markType is neither PPE nor
     * OSU; the receipt's own item list is not changed.
     */
    fun getMarkedItems(entity: ReceiptContainerEntity): ArrayList<ReceiptItem> {
        return entity.receipt.items.filterTo(ArrayList()) {
            it.rawCode != null && it.markType != MarkType.PPE && it.markType != MarkType.OSU
        }
    }

    /**
     * Reads versionName of one fixed external package and maps it to a string: a version starting
     * with '3' gives '2', anything else, including an absent package or a null version, gives '1'.
     */
    fun getLocalModuleVersion(context: Context): String {
        var kktVersion: String? = null
        try {
            // API 33 added the PackageInfoFlags overload; both branches ask for no extra package
            // data.
            val pkgInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo("ru.crpt.localmodule", PackageManager.PackageInfoFlags.of(0))
            } else {
                context.packageManager.getPackageInfo("ru.crpt.localmodule", 0)
            }
            kktVersion = pkgInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            kktVersion = null
        }
        return if (kktVersion != null && kktVersion.startsWith("3")) "2" else "1"
    }

    /**
     * Classifies by length first: 8, 13, 14, 20 and 29 characters map straight to their types, and
     * 68 or 150 do so only when every character is an uppercase letter or digit.
     */
    fun detectMarkCodeType(markCode: String): MarkCodeEnum {
        if (markCode.length == 8) {
            return MarkCodeEnum.EAN_8
        }
        if (markCode.length == 13) {
            return MarkCodeEnum.EAN_13
        }
        if (markCode.length == 14) {
            return MarkCodeEnum.ITF_14
        }
        if (markCode.length == 20) {
            return MarkCodeEnum.MI
        }
        if (markCode.length == 29) {
            return MarkCodeEnum.KMK
        }
        if (markCode.length == 68) {
            if (Pattern.compile("[A-Z0-9]+").matcher(markCode).matches()) {
                return MarkCodeEnum.EGAIS_2
            }
        }
        if (markCode.length == 150) {
            if (Pattern.compile("[A-Z0-9]+").matcher(markCode).matches()) {
                return MarkCodeEnum.EGAIS_3
            }
        }
        if (!(markCode.startsWith("\u001D01") || markCode.startsWith("01")) || !markCode.contains("\u001D")) {
            return MarkCodeEnum.UNKNOWN
        }
        // разбиение на части по символам 1D
        val parts = markCode.split("\u001D".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        for (s in parts) {
            if (s.startsWith("92") || s.startsWith("93")) {
                return MarkCodeEnum.GS1_M
            }
        }
        return MarkCodeEnum.GS1_0
    }

    /**
     * Deserializes JSON into a Map with the given key and value classes through the shared gson,
     * so its dd.MM.yyyy format applies to Date values; null or empty JSON, for which Gson returns
     * null, yields an empty map.
     */
    fun parseJsonMap(jsonMap: String?, keyType: Class<*>?, valueType: Class<*>?): Map<*, *> {
        val mapType = TypeToken.getParameterized(MutableMap::class.java, keyType, valueType).type
        return gson.fromJson<Map<*, *>>(jsonMap, mapType) ?: emptyMap<Any, Any>()
    }

    /**
     * Accepts only international numbers: the '+' check comes first because parsing with a null
     * region cannot resolve national formats, so '89001112233' is rejected at once while
     * '+79001112233' goes to libphonenumber's validity check.
     */
    fun isValidPhone(phone: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            if (!phone.startsWith("+")) {
                return false
            }
            if (phoneUtil.isValidNumber(phoneUtil.parse(phone, null))) {
                return true
            }
        } catch (e: NumberParseException) {
        } catch (t: Throwable) {
            return false
        }
        return false
    }

    /**
     * Formats as day.month.year hours:minutes in the default locale and time zone; null and 0 both
     * print '-'. A new SimpleDateFormat per call keeps that non-thread-safe class unshared.
     */
    fun formatDateTime(timestamp: Long?): String {
        return if (timestamp != null && timestamp != 0L) {
            SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(timestamp))
        } else {
            "-"
        }
    }
    /**
     * Time-only variant without the null or zero guard, so 0 prints the epoch's time of day in the
     * local zone.
     */
    fun formatTime(timestamp: Long): String {
        return SimpleDateFormat("HH:mm").format(Date(timestamp))
    }

    /**
     * Encodes the message as a QR matrix of at least the requested 350 by 350 and paints it into
     * an RGB_565 bitmap, giving each true cell the first colour constant and each false cell the
     * second; at 350 by 350 that is 122,500 setPixel calls.
     */
    fun createQrBitmap(qrMessage: String): Bitmap {
        val matrix = QRCodeWriter().encode(qrMessage, BarcodeFormat.QR_CODE, 350, 350)
        val width = matrix.width
        val height = matrix.height
        val city = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                city.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -0x1)
            }
        }
        return city
    }

    /**
     * Builds a multi-line log text for an online order: the summed item quantities, the summed
     * price times quantity, the order's own total beside them for comparison, and a Russian label
     * for a new or updated order.
     */
    fun buildOnlineOrderLog(entity: OnlineOrderEntity, isNewOrder: Boolean): String {
        return try {
            // Статистика
            var quantityOfItems = BigDecimal(0)
            for (item in entity.document.onlineOrderItems) {
                quantityOfItems = quantityOfItems.add(
                    item.quantity
                        ?: BigDecimal.ZERO,
                )
            }
            var totalSum = BigDecimal(0)
            // The second loop uses the same null rule; any exception in either loop or in the
            // appends goes to the catch branch below.
            for (item in entity.document.onlineOrderItems) {
                totalSum = totalSum.add(
                    item.price.multiply(item.quantity
                        ?: BigDecimal.ZERO),
                )
            }

            val typeStatus = if (isNewOrder) "Создан" else "Обновлён"


            val outMess = StringBuilder()
            outMess.append("Признак онлайн заказа - ").append(typeStatus).append("\n")
            outMess.append("id: ").append(entity.id).append("\n")
            outMess.append("external_id: ").append(entity.externalId).append("\n")
            outMess.append("Кол-во позиций: ").append(quantityOfItems).append("\n")
            outMess.append("Сумма позиций: ").append(totalSum).append("\n")
            outMess.append("Сумма заказа: ")
                .append(entity.document.onlineOrder.totalAmount)

            outMess.toString()
        } catch (e: Exception) {
            // Если всё упало, возвращаем хотя бы ID, чтобы понимать, какой заказ
            val errorStr = StringBuilder()
                .append("Не удалось собрать запись для логирования онлайн заказа. ID: ").append(entity.id).append("\n")
                .append("Ошибка: ").append(e.stackTraceToString())
            errorStr.toString()
        }
    }

    /**
     * Builds a new key-to-type table on each call; convertTemplateValues drops any key not listed
     * here, so a new setting must be added here to survive conversion.
     */
    fun getSettingsValueTypes(): SettingsValueTypeMap {
        val types = SettingsValueTypeMap()
        val booleanType = SettingsValueType.BOOLEAN
        types.put("keep_kkt_connection_type", booleanType)
        types.put("use_random_kkm", booleanType)
        types.put("postponed_receipts", booleanType)
        types.put("print_shop_url", booleanType)
        types.put("session_alarm_checkbox", booleanType)
        val stringType = SettingsValueType.STRING
        types.put("session_alarm_time", stringType)
        types.put("auto_shift_close_time", stringType)
        types.put("auto_shift_close", booleanType)
        types.put("sort_calretec", booleanType)
        types.put("load_calretec_images", booleanType)
        types.put("dialog_for_quantity_nomenclature", booleanType)
        types.put("marking_control", booleanType)
        types.put("type_of_cashier_name_in_cashdesk", stringType)
        types.put("print_vendor_code", booleanType)
        types.put("print_logo", booleanType)
        types.put("enable_app_integration", booleanType)
        types.put("group_recipient_items", booleanType)
        types.put("display_remain_goods", booleanType)
        types.put("disable_print_receipt", stringType)
        types.put("mrp", booleanType)
        types.put("check_expiration_date_datamatrix", booleanType)
        types.put("prepayment_calculation_method", stringType)
        types.put("no_zero_price_receipt_items", booleanType)
        types.put("free_price_good_name", stringType)
        val doubleType = SettingsValueType.DOUBLE
        // Keys typed DOUBLE are converted to Int by convertTemplateValues, so their raw values
        // must be whole numbers or 'null'.
        types.put("free_price_type_of_payment_subject", doubleType)
        types.put("free_price_type_of_vat", doubleType)
        types.put("plu_code_template", stringType)
        types.put("start_time_of_alco", doubleType)
        types.put("end_time_of_alco", doubleType)
        types.put("slip_receipt", booleanType)
        types.put("slip_receipt_waiting_time", stringType)
        types.put("tax_system_type", stringType)
        types.put("fast_payment_type", doubleType)
        types.put("control_payment_types_quantity", booleanType)
        types.put("type_of_receipt_total_rounding", doubleType)
        types.put("payment_when_adding_mode", booleanType)
        types.put("flashlight", booleanType)
        types.put("network_journal", booleanType)
        types.put("prepaid_online_order_action", stringType)
        types.put("payment_address", stringType)
        types.put("disable_fiscalization_zero_receipts", booleanType)
        val objectType = SettingsValueType.OBJECT
        // OBJECT keys keep their raw string through convertTemplateValues.
        types.put("receipt_templates", objectType)
        types.put("use_receipt_template", booleanType)
        types.put("multiple_cards", booleanType)
        types.put("sync_type", doubleType)
        types.put("sync_trade_objects", doubleType)
        types.put("external_links", objectType)
        types.put("disable_oism_check", booleanType)
        types.put("payment_verification", booleanType)
        types.put("order_number_print", booleanType)
        types.put("order_numbering", booleanType)
        types.put("auto_attendance_check", booleanType)
        types.put("print_shift_reports", stringType)
        types.put("print_precheck", booleanType)
        types.put("auto_encashment", booleanType)
        types.put("default_customer_email", stringType)
        types.put("local_sync_goods", booleanType)
        types.put("sync_goods_address", stringType)
        types.put("sync_goods_password", stringType)
        types.put("qr_spb_out", stringType)
        types.put("show_actual_orders", booleanType)
        types.put("mark_order_item_action", stringType)
        types.put("geolocation", booleanType)
        types.put("type_of_output_receipt_qr", stringType)
        types.put("return_online_order_action", doubleType)
        types.put("check_nomenclature_gtin", booleanType)
        types.put("raif_trade_object_name", booleanType)
        types.put("raif_payment_method", booleanType)
        types.put("raif_vendor", booleanType)
        types.put("raif_payment_date", booleanType)
        types.put("raif_order_name", booleanType)
        types.put("raif_kkt_factory_number", booleanType)
        types.put("print_reports_by_nominee_cashier", booleanType)
        types.put("print_statistics_report_with_session_close_report", booleanType)
        types.put("simplified_decision_making_labeled_goods_sale", booleanType)
        types.put("ignore_crpt_types", booleanType)
        types.put("crpt_types", objectType)
        types.put("remove_failed_products_without_scanning", booleanType)
        types.put("simplified_display_of_test_results", booleanType)
        types.put("disable_not_paid_order_loyalty", booleanType)
        types.put("combine_receipt_items", booleanType)
        types.put("online_order_cash_limit", stringType)
        types.put("display_custom_payment_methods", booleanType)
        types.put("print_feature", booleanType)
        types.put("default_receipt_type", doubleType)
        types.put("extended_payment_screen", booleanType)
        types.put("mute_all_device_sounds", booleanType)
        types.put("inventory_display", booleanType)
        types.put("local_storage_of_sold_km", booleanType)
        types.put("use_exist_data_about_marking_code", booleanType)
        return types
    }

    /**
     * True only for the four correction types; plain sales, purchases and their returns give
     * false.
     */
    fun isCorrectionReceipt(receiptType: ReceiptType): Boolean {
        return receiptType == ReceiptType.CORRECTION_SALE || receiptType == ReceiptType.CORRECTION_SALE_RETURN ||
            receiptType == ReceiptType.CORRECTION_PURCHASE ||
            receiptType == ReceiptType.CORRECTION_PURCHASE_RETURN
    }

    /**
     * Cheap tests come first: lengths 29, 127 or 130, or any GS separator, accept at once; then
     * '01', 14 digits, '21' and a non-space serial must make up the whole string; last, a
     * 20-character code shaped 2 word characters, hyphen, 6 digits, hyphen, 10 word characters is
     * accepted.
     */
    fun isMarkCode(code: String?): Boolean {
        if (code == null) {
            return false
        }
        if (code.length == 29 || code.length == 127 || code.length == 130 || code.contains("\u001D")) {
            return true
        }
        // matches() needs the whole code to fit, so '01' + 14 digits + '21' + 'abc' passes while
        // the same text with a trailing space fails.
        if (Pattern.compile("(01\\d{14}21\\S+)").matcher(code).matches()) {
            return true
        }
        return code.length == 20 && Pattern.compile("\\w{2}-\\d{6}-\\w{10}").matcher(code).matches()
    }

    /**
     * Returns NOT_VALID if any expiry group has passed, VALID if expiry groups exist and none has
     * passed, VALID_WITHOUT_EXPIRATION_DATE for a GS-separated code without them, and VALID for
     * null or GS-free codes; any parse or substring error also gives VALID.
     */
    fun checkExpiration(markCode: String?): CheckExpirationValueType {
        if (markCode != null && markCode.contains("\u001D")) {
            val parts = markCode.split("\u001D").toTypedArray()
            var hasExpirationDate = false
            try {
                for (part in parts) {
                    // 17 — срок годности до дня, 73 — до минуты
                    if (part.startsWith("17") || part.startsWith("73")) {
                        hasExpirationDate = true
                        var expirationDate = Date()
                        // A 17 group carries a yyMMdd day; adding one day keeps the code valid
                        // through that whole day, so it expires at the following midnight.
                        if (part.startsWith("17")) {
                            val format: DateFormat = SimpleDateFormat("yyMMdd")
                            val calendar = Calendar.getInstance(TimeZone.getDefault())
                            calendar.time = format.parse(part.substring(2, 8))
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            expirationDate = calendar.time
                        } else if (part.startsWith("73")) {
                            val format: DateFormat = SimpleDateFormat("yyMMddHHmm")
                            val calendar = Calendar.getInstance(TimeZone.getDefault())
                            calendar.time = format.parse(part.substring(2, 12))
                            calendar.add(Calendar.MINUTE, 1)
                            expirationDate = calendar.time
                        }
                        // Each group is checked as it is reached, so the first expired one returns
                        // at once whatever the later groups hold; both formats parse in the
                        // default time zone.
                        if (Date().time > expirationDate.time) {
                            return CheckExpirationValueType.NOT_VALID
                        }
                    }
                }
            } catch (e: Exception) {
                return CheckExpirationValueType.VALID
            }
            return if (hasExpirationDate) CheckExpirationValueType.VALID else CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE
        }
        return CheckExpirationValueType.VALID
    }

    /**
     * Two-stage check: the active network must exist and advertise INTERNET, or before API 23 be
     * connected, and then a second query on the IO dispatcher must also report a connected
     * network. No packet is sent, so a network without real reachability can still return true.
     */
    suspend fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val activeNetwork = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return false
            }
        } else {
            val activeNetworkInfo = manager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                return false
            }
        }
        // The IO switch makes the call suspend, so it must come from a coroutine; the earlier
        // checks run on the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    /**
     * Covers plain and correction returns of both sale and purchase; it shares the two
     * correction-return types with isCorrectionReceipt.
     */
    fun isReturnReceipt(entity: ReceiptContainerEntity): Boolean {
        return entity.receipt.type == ReceiptType.SALE_RETURN ||
            entity.receipt.type == ReceiptType.PURCHASE_RETURN ||
            entity.receipt.type == ReceiptType.CORRECTION_SALE_RETURN ||
            entity.receipt.type == ReceiptType.CORRECTION_PURCHASE_RETURN
    }

}
