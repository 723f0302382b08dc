package com.melrinia.cashdesk.android.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.SettingsValueType.BOOLEAN
import com.melrinia.cashdesk.android.core.enums.SettingsValueType.DOUBLE
import com.melrinia.cashdesk.android.core.enums.SettingsValueType.OBJECT
import com.melrinia.cashdesk.android.core.enums.SettingsValueType.STRING
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils.subtract
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.rest.bean.DeviceInfo
import com.melrinia.cashdesk.android.sdk.UtmService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.JvmStatic

object PlainUtils {

    /**
     * Hashes the UTF-8 bytes of text with SHA-256 and Base64-encodes the 32-byte digest without
     * line breaks, so the result is always 44 characters long and ends in one "=" of padding.
     */
    fun hashSha256Base64(text: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        md.update(text.toByteArray(), 0, text.toByteArray().size)
        return Base64.encodeToString(md.digest(), Base64.NO_WRAP)
    }

    /**
     * The anonymous id of this device's user that the sign-up calls send as their check token:
     * the SHA-256 (Base64) of the device's brand, model and Android release.
     */
    fun getHashUserId(): String =
        hashSha256Base64("${Build.BRAND}:${Build.MODEL}:${Build.VERSION.RELEASE}")

    /**
     * Converts a fixed 14sp to pixels using the display metrics, which include the user's font
     * scale, and truncates toward zero; at density 3 and font scale 1 this gives 42.
     */
    fun getTextSizePx(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            context.resources.displayMetrics,
        ).toInt()
    }

    /**
     * Null counts as empty, and so does any object whose toString() is empty, such as "" or an
     * empty StringBuilder; an empty list prints as "[]" and so is not empty here.
     */
    @JvmStatic
    fun isNullOrEmpty(`object`: Any?): Boolean {
        return `object` == null || `object`.toString().isEmpty()
    }

    /**
     * GONE for a null or empty list, otherwise VISIBLE; this checks list size rather than
     * toString(), which matters because getEmptyVisibility would show an empty list as VISIBLE.
     */
    @JvmStatic
    fun getListVisibility(`object`: List<*>?): Int {
        return if (`object` == null || `object`.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * GONE when isNullOrEmpty holds, otherwise VISIBLE; the result is never INVISIBLE, so a hidden
     * view gives up its layout space.
     */
    @JvmStatic
    fun getEmptyVisibility(`object`: Any?): Int {
        return if (isNullOrEmpty(`object`)) View.GONE else View.VISIBLE
    }

    /**
     * Works in two stages: a quick check that the system reports a connected network, then a real
     * HTTP probe on the IO dispatcher. It returns true only if both pass. It must be called from a
     * coroutine, and the probe can take about three seconds (1.5 s to connect plus 1.5 s to read).
     */
    suspend fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities must include NET_CAPABILITY_INTERNET;
        // older versions fall back to activeNetworkInfo. A null network or null capabilities
        // counts as not connected.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            network != null && connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
        // Returning here skips the probe entirely, so the offline case is answered at once without
        // waiting on timeouts.
        if (!isConnected) return false
        // A connected network may still have no internet access, so a real request is made
        return withContext(Dispatchers.IO) {
            // "generate_204" is appended directly to base_url, so that string must end with "/"
            // for the request to reach this path.
            try {
                // The probe asks the app's own server (R.string.base_url) for its 204 answer.
                val urlc = URL(context.getString(com.melrinia.cashdesk.android.activity.R.string.base_url) + "generate_204")
                    .openConnection() as HttpURLConnection
                // "Connection: close" asks the server not to keep the socket alive, and the 1.5 s
                // timeouts make a slow network fail fast instead of stalling the caller.
                with(urlc) {
                    setRequestProperty("User-Agent", "Android")
                    setRequestProperty("Connection", "close")
                    connectTimeout = 1500
                    readTimeout = 1500
                    connect()
                }
                try {
                    // Only an exact 204 counts; any other status, such as 200 or a redirect, gives
                    // false. disconnect sits in finally so the connection is released even if
                    // reading the status throws.
                    urlc.responseCode == 204
                } finally {
                    urlc.disconnect()
                }
            } catch (e: IOException) {
                // IOException covers timeouts, DNS failures and refused connections; these are
                // printed and reported as no internet. Other exception types are not caught here.
                e.printStackTrace()
                false
            }
        }
    }

    /** Whether this is a branded build; this build carries no brand. */
    val isBrandedBuild: Boolean = false

    /**
     * Empty input is rejected before the regex runs; otherwise the whole string must match
     * Patterns.EMAIL_ADDRESS, not just part of it.
     */
    fun isValidEmail(email: String) = email.isNotEmpty() &&
        Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Tests whether the fixed literal "courierApp" contains "rncb"; with the literal as written
     * this yields false, and isAlternativeTheme returns the same value.
     */
    @JvmStatic
    fun isRncbBuild(): Boolean {
        return "courierApp".contains("rncb")
    }

    /** The alternative look (Geometria fonts, dark primary colour) is the RNCB build's. */
    @JvmStatic
    fun isAlternativeTheme(): Boolean = isRncbBuild()

    /**
     * Only the OS name, OS release, brand and model come from the platform; the token, tablet flag
     * and identifier are sent as null.
     */
    @JvmStatic
    fun getDeviceInfo(): DeviceInfo {
        // deviceToken, osName, osVersion, brand, model, tablet, deviceIdentifier
        return DeviceInfo(null, "Android", Build.VERSION.RELEASE, Build.BRAND, Build.MODEL, null, null)
    }

    /**
     * Branches are tried in order and the first match wins. A formatted "+7 (900) 000-00-00" hits
     * the first branch and loses its spaces, dashes, plus and brackets, giving "79000000000" with
     * the 7 kept. "89000000000" hits the second branch and becomes "9000000000", and
     * "+79000000000" hits the third and becomes the same ten digits. Anything else, including an
     * e-mail login, is returned unchanged.
     */
    fun normalizePhone(login: String) = when {
        login.startsWith("+7") &&
            login.contains("-") &&
            login.contains("(")
        -> login.replace("[ \\-\\+\\(\\)]".toRegex(), "")
        // The "@" check stops an e-mail login that is exactly 11 characters long and starts with
        // "8" from being cut.
        login.length == 11 &&
            login.startsWith("8") &&
            !login.contains("@")
        -> login.removePrefix("8")
        login.length == 12 &&
            login.startsWith("+7") &&
            !login.contains("@")
        -> login.removePrefix("+7")
        else -> login
    }

    /**
     * Removes the same characters as the first normalizePhone branch (spaces, dashes, plus and
     * brackets), but always and without touching prefixes, so "+7 (900) 000-00-00" gives
     * "79000000000".
     */
    fun stripPhoneFormatting(phone: String): String = phone.replace("[ \\-\\+\\(\\)]".toRegex(), "")

    /**
     * Returns true, meaning invalid, unless the number is in international form and libphonenumber
     * judges it valid. Parsing uses no default region, so only numbers starting with "+" could
     * parse at all; the early return gives that outcome without an exception.
     */
    fun isInvalidPhone(phone: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            if (!phone.startsWith("+")) {
                return true
            }
            if (!phoneUtil.isValidNumber(phoneUtil.parse(phone, null))) {
                return true
            }
        } catch (e: NumberParseException) {
            // A NumberParseException, such as for letters or too few digits, marks the number
            // invalid.
            return true
        } catch (e: Throwable) {
        }
        // Reached when the number is valid, and also when something other than
        // NumberParseException was thrown, because that catch is empty.
        return false
    }

    /**
     * Formats millis as 24-hour "HH:mm" in the device's default time zone. A new SimpleDateFormat
     * is created per call, so no formatter is shared between threads.
     */
    @JvmStatic
    fun formatTime(time: Long): String {
        return SimpleDateFormat("HH:mm").format(Date(time))
    }

    /**
     * Null and 0 both print "-", so an unset timestamp stored as zero never shows the epoch start;
     * other values use "dd.MM.yyyy HH:mm" in the default time zone.
     */
    @JvmStatic
    fun formatDateTime(dateMillis: Long?): String {
        return if (dateMillis == null || dateMillis == 0L)
            "-"
        else {
            val mDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")
            mDateFormat.format(Date(dateMillis))
        }
    }

    /**
     * Null gives false. Any one of the listed conditions makes the text a mark code; the checks
     * look only at length and shape, never at a checksum.
     */
    fun isMarkCode(barcode: String?): Boolean = barcode?.let {
        when {
            // Lengths 29, 127 and 130 qualify whatever the characters, and so does a GS separator
            // anywhere. A full match of "01", 14 digits, "21" and a non-blank tail also qualifies.
            // Because && binds tighter than ||, the last regex is tested only on 20-character
            // input, such as "AB-123456-ABCDEFGHIJ".
            barcode.length == 29 ||
            barcode.length == 127 ||
            barcode.length == 130 ||
            barcode.contains("\u001D") ||
            barcode.matches("(01\\d{14}21\\S+)".toRegex()) ||
            barcode.length == 20
            && barcode.matches("\\w{2}-\\d{6}-\\w{10}".toRegex())
            -> true
            else -> false
        }
    } ?: false

    /**
     * Reads expiry segments from a GS-separated mark code. Without a GS character, and for null,
     * the result is VALID; with one, each segment is checked and the first expired segment gives
     * NOT_VALID.
     */
    fun getExpirationStatus(barcode: String?): CheckExpirationValueType {
        if (barcode?.contains("\u001D") == true) {
            for (code in barcode.split("\u001D")) {
                try {
                    // Only segments starting with "17" (a date as yyMMdd) or "73" (date and time
                    // as yyMMddHHmm) are read as an expiry; all other segments are skipped.
                    if (code.startsWith("17") || code.startsWith("73")) {
                        var expDate = Date()
                        // The date is read as midnight local time and moved forward one day, so
                        // the goods count as valid through the whole named day and expire at the
                        // next midnight.
                        if (code.startsWith("17")) {
                            val sdf = SimpleDateFormat("yyMMdd")
                            val calendar = Calendar.getInstance(TimeZone.getDefault())
                            calendar.time = sdf.parse(code.substring(2, 8))
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            expDate = calendar.time
                        } else if (code.startsWith("73")) {
                            // The timestamp is moved forward one minute, so the named minute
                            // itself still counts as valid.
                            val sdf = SimpleDateFormat("yyMMddHHmm")
                            val calendar = Calendar.getInstance(TimeZone.getDefault())
                            calendar.time = sdf.parse(code.substring(2, 12))
                            calendar.add(Calendar.MINUTE, 1)
                            expDate = calendar.time
                        }

                        // Compares the current time in millis against the boundary; a time exactly
                        // equal to it still counts as valid.
                        if (Date().time > expDate.time)
                            return CheckExpirationValueType.NOT_VALID
                    }
                } catch (e: Exception) {
                    // A parse failure, or a segment too short for its substring, ends the whole
                    // check at once with VALID, so later segments are not examined.
                    return CheckExpirationValueType.VALID
                }
            }
            // Returned after every segment has been read with none expired and none failing,
            // whether or not a "17" or "73" segment was present.
            return CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE
        }
        return CheckExpirationValueType.VALID
    }

    /**
     * Encodes the text as a QR code, asking ZXing for 350×350, and copies the module matrix into a
     * bitmap pixel by pixel. The size is read back from the matrix rather than assumed, because
     * the writer can return a larger matrix when the code needs more modules. RGB_565 has no
     * alpha, so the image is opaque black on white.
     */
    @JvmStatic
    fun generateQrBitmap(qrMessage: String): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix: BitMatrix
        bitMatrix = writer.encode(qrMessage, BarcodeFormat.QR_CODE, 350, 350)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    /**
     * One Gson instance is shared by every caller. Date fields are written and parsed as
     * "dd.MM.yyyy", so the time of day is dropped when serializing.
     */
    val gson: Gson = GsonBuilder().setDateFormat("dd.MM.yyyy").create()

    /**
     * Builds the runtime type Map<keyClass, valueClass> so Gson converts keys and values into
     * those classes instead of falling back to generic types. Null or empty JSON makes fromJson
     * return null, which becomes an empty map; malformed JSON throws.
     */
    fun parseJsonMap(json: String?, keyClass: Class<*>, valueClass: Class<*>): Map<*, *> {
        val mapType: Type = TypeToken.getParameterized(
            MutableMap::class.java,
            keyClass,
            valueClass,
        ).type
        return gson.fromJson<Map<*, *>>(json, mapType) ?: emptyMap<Any, Any>()
    }

    /**
     * Classification goes first by exact length, then by content, and the first matching branch
     * wins. A 29-character code is therefore KMK even if it contains GS, and a 13-character string
     * is EAN_13 without any digit check.
     */
    fun detectMarkCodeType(markCode: String): MarkCodeEnum {
        with(markCode) {
            when {
                length == 8 -> return MarkCodeEnum.EAN_8
                length == 13 -> return MarkCodeEnum.EAN_13
                length == 14 -> return MarkCodeEnum.ITF_14
                length == 20 -> return MarkCodeEnum.MI
                length == 29 -> return MarkCodeEnum.KMK
                // At 68 and 150 characters, the whole string must be uppercase Latin letters and
                // digits; otherwise it falls through to the GS1 test and usually ends as UNKNOWN.
                length == 68 && matches("[A-Z0-9]+".toRegex()) -> return MarkCodeEnum.EGAIS_2
                length == 150 && matches("[A-Z0-9]+".toRegex()) -> return MarkCodeEnum.EGAIS_3
                (startsWith("\u001D01") ||
                    startsWith("01")) &&
                    contains("\u001D") -> {
                    // The GS1 branch needs both a leading "01" (optionally after one GS) and at
                    // least one GS. Trailing empty pieces left by a final GS are dropped, and a
                    // leading GS gives an empty first piece, which matches nothing.
                    val items = this.split("\u001D").dropLastWhile { it.isEmpty() }
                    for (item in items) {
                        if (item.startsWith("92") || item.startsWith("93"))
                            return MarkCodeEnum.GS1_M
                    }
                    return MarkCodeEnum.GS1_0
                }
                else -> return MarkCodeEnum.UNKNOWN
            }
        }
    }

    /**
     * Builds a multi-line log text for an online order: created or updated, the ids, item count,
     * item sum and order total. Any Exception, including the NullPointerException from a missing
     * document, is caught and turned into a fallback text with the id and stack trace, so an
     * Exception never reaches the caller.
     */
    fun buildOnlineOrderLog(entity: OnlineOrderEntity, create: Boolean): String {
        return try {
            val sb = StringBuilder()
            sb.append("Признак онлайн заказа - ${if (create) "Создан" else "Обновлён"}\n")
            sb.append("id: ${entity.id}\n")
            sb.append("external_id: ${entity.externalId}\n")
            // The item count is the sum of quantities, with a null quantity counted as zero;
            // quantities 2, null and 1.5 give 3.5.
            sb.append("Кол-во позиций: " + entity.document!!.onlineOrderItems.sumOf { it.quantity ?: BigDecimal.ZERO } + "\n")
            // Adds each item's price once, not multiplied by its quantity, so this figure can
            // differ from the order total on the next line.
            sb.append("Сумма позиций: " + entity.document!!.onlineOrderItems.sumOf { it.price ?: ZERO } + "\n")
            sb.append("Сумма заказа: " + entity.document!!.onlineOrder.totalAmount)
            sb.toString()
        } catch (ex: Exception) {
            "Не удалось собрать запись для логирования онлайн заказа. ID: ${entity.id}\nОшибка: ${ex.stackTraceToString()}"
        }
    }

    /**
     * Keeps, in their original order, the receipt items that have a raw scanned code and whose
     * markType is neither PPE nor OSU. A null items list gives an empty list. A fresh ArrayList is
     * returned on every call.
     */
    fun filterMarkedItems(receiptContainer: ReceiptContainerEntity) : ArrayList<ReceiptItem> {
        val items = receiptContainer.receipt.items
        val markedItems = arrayListOf<ReceiptItem>()

        items?.forEach {
            if (it.rawCode != null &&
                it.markType != MarkType.PPE &&
                it.markType != MarkType.OSU
            ) {
                markedItems.add(it)
            }
        }

        return markedItems
    }

    /**
     * Returns the versionName from the package manager, or "" when it is null or the lookup
     * throws, so callers always get a non-null string.
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Tests whether the fixed literal contains "webserver"; with the literal as written this
     * yields false.
     */
    @JvmStatic
    fun isWebserverOrders() = "com.example.cashdesk.mobile.orders".contains("webserver")

    /**
     * Scales dp by the display density and truncates; at density 2.75, 10 dp becomes 27.5 and then
     * 27.
     */
    fun dpToPx(dp: Int, context: Context) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics,
        ).toInt()

    /**
     * True for the four correction receipt types; every other ReceiptType, including plain SALE,
     * gives false.
     */
    fun isCorrectionReceipt(receiptType: ReceiptType) =
        receiptType == ReceiptType.CORRECTION_SALE ||
            receiptType == ReceiptType.CORRECTION_SALE_RETURN ||
            receiptType == ReceiptType.CORRECTION_PURCHASE ||
            receiptType == ReceiptType.CORRECTION_PURCHASE_RETURN

    /**
     * From Android 10 the folder is the app-specific external files directory plus "/courierApp";
     * before that it is "courierApp" at the root of shared external storage. mkdir creates one
     * level only and its result is ignored, so the returned File may not exist if creation failed.
     */
    @JvmStatic
    fun getCourierDir(context: Context): File {
        val courierDir: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            courierDir = File(context.getExternalFilesDir(null).toString() + "/courierApp")
        } else {
            @Suppress("DEPRECATION")
            courierDir = File(Environment.getExternalStorageDirectory(), "courierApp")
        }
        if (!courierDir.exists()) {
            courierDir.mkdir()
        }
        return courierDir
    }

    /**
     * Returns the "Log" folder inside getCourierDir, creating it and an empty .nomedia marker on
     * first use.
     */
    @JvmStatic
    fun getLogDir(context: Context): File {
        val logDir = File(getCourierDir(context), "Log")
        if (!logDir.exists()) {
            logDir.mkdir()
        }
        // The .nomedia file tells media scanners to skip this folder. A failure to create it is
        // ignored, and the folder is still returned.
        val nomedia = File(logDir, ".nomedia")
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile()
            } catch (ignored: IOException) {}
        }
        return logDir
    }

    /**
     * Below Android 12 the list holds the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions; from
     * Android 12 it holds the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN. The grant result is
     * meant to be checked with hasBluetoothPermissions.
     */
    fun getBluetoothPermissions(): ArrayList<String> {
        val array = ArrayList<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            array.add(Manifest.permission.BLUETOOTH)
            array.add(Manifest.permission.BLUETOOTH_ADMIN)
        } else {
            array.add(Manifest.permission.BLUETOOTH_CONNECT)
            array.add(Manifest.permission.BLUETOOTH_SCAN)
        }
        return array
    }

    /**
     * Reads a permission-request result map in which each value must be exactly true, so a missing
     * key or false fails. From Android 12 both CONNECT and SCAN are required; below that only
     * BLUETOOTH is checked and BLUETOOTH_ADMIN is ignored.
     */
    fun hasBluetoothPermissions(result: Map<String?, Any?>): Boolean {
        return (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) result[Manifest.permission.BLUETOOTH_CONNECT] == true && result[Manifest.permission.BLUETOOTH_SCAN] == true
            else result[Manifest.permission.BLUETOOTH] == true
        )
    }

    /**
     * True when at least one activity can handle the intent; checking this before startActivity
     * avoids an ActivityNotFoundException.
     */
    @JvmStatic
    fun isIntentResolvable(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()

    /**
     * Writes every listed file into logs.zip inside getLogDir, replacing any earlier archive, and
     * returns that file. A missing input file throws FileNotFoundException out of this call.
     */
    @JvmStatic
    fun zipLogFiles(context: Context, files: List<String>): File {
        val logDir = getLogDir(context)
        val logZipFile = File(logDir, "logs.zip")
        val logZipFilePath = logZipFile.absolutePath
        // use closes the ZipOutputStream even on failure, and closing it is what writes the
        // archive's central directory.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(logZipFilePath))).use { zos ->
            for (logFilePath in files) {
                FileInputStream(logFilePath).use { fileInputStream ->
                    BufferedInputStream(fileInputStream).use { inputStream ->
                        val entry = ZipEntry(logFilePath.substring(logFilePath.lastIndexOf("/")))
                        // Entry names are taken from the last "/" onward, slash included, so
                        // ".../Log/a.txt" is stored as "/a.txt". Two paths ending in the same file
                        // name give duplicate entries, which ZipOutputStream rejects with a
                        // ZipException.
                        zos.putNextEntry(entry)
                        // Streams the file in 1 KB chunks straight into the current entry; the
                        // next putNextEntry, or closing the stream, finishes that entry.
                        inputStream.copyTo(zos, 1024)
                    }
                }
            }
        }
        return logZipFile
    }

    /**
     * Holds mutable totals for calculateStatistics, grouped by receipt type (sale, sale return,
     * purchase, purchase return) and by payment type. Each Count is the number of receipts with a
     * positive amount of that kind, not the number of payments, and each Sum adds those amounts.
     * All fields start at zero. The courierSbp fields hold the card amounts of receipts flagged
     * isSbp.
     */
    data class AllGroupsStatisticsCalculations(
        var sellCount: Int = 0,
        var sellSum: BigDecimal = ZERO,
        var sellCashAmountCount: Int = 0,
        var sellCashAmountSum: BigDecimal = ZERO,
        var sellCardAmountCount: Int = 0,
        var sellCardAmountSum: BigDecimal = ZERO,
        var sellPostpaymentAmountCount: Int = 0,
        var sellPostpaymentAmountSum: BigDecimal = ZERO,
        var sellPrepaymentAmountCount: Int = 0,
        var sellPrepaymentAmountSum: BigDecimal = ZERO,
        var sellOtherAmountCount: Int = 0,
        var sellOtherAmountSum: BigDecimal = ZERO,
        var courierSbpCountSale: Int = 0,
        var courierSbpSumSale: BigDecimal = ZERO,
        var sellRefundCount: Int = 0,
        var sellRefundSum: BigDecimal = ZERO,
        var sellRefundCashAmountCount: Int = 0,
        var sellRefundCashAmountSum: BigDecimal = ZERO,
        var sellRefundCardAmountCount: Int = 0,
        var sellRefundCardAmountSum: BigDecimal = ZERO,
        var sellRefundPostpaymentAmountCount: Int = 0,
        var sellRefundPostpaymentAmountSum: BigDecimal = ZERO,
        var sellRefundPrepaymentAmountCount: Int = 0,
        var sellRefundPrepaymentAmountSum: BigDecimal = ZERO,
        var sellRefundOtherAmountCount: Int = 0,
        var sellRefundOtherAmountSum: BigDecimal = ZERO,
        var courierSbpCountRefund: Int = 0,
        var courierSbpSumRefund: BigDecimal = ZERO,
        var purchaseCount: Int = 0,
        var purchaseSum: BigDecimal = ZERO,
        var purchaseCashAmountCount: Int = 0,
        var purchaseCashAmountSum: BigDecimal = ZERO,
        var purchaseCardAmountCount: Int = 0,
        var purchaseCardAmountSum: BigDecimal = ZERO,
        var purchasePostpaymentAmountCount: Int = 0,
        var purchasePostpaymentAmountSum: BigDecimal = ZERO,
        var purchasePrepaymentAmountCount: Int = 0,
        var purchasePrepaymentAmountSum: BigDecimal = ZERO,
        var purchaseOtherAmountCount: Int = 0,
        var purchaseOtherAmountSum: BigDecimal = ZERO,
        var purchaseRefundCount: Int = 0,
        var purchaseRefundSum: BigDecimal = ZERO,
        var purchaseRefundCashAmountCount: Int = 0,
        var purchaseRefundCashAmountSum: BigDecimal = ZERO,
        var purchaseRefundCardAmountCount: Int = 0,
        var purchaseRefundCardAmountSum: BigDecimal = ZERO,
        var purchaseRefundPostpaymentAmountCount: Int = 0,
        var purchaseRefundPostpaymentAmountSum: BigDecimal = ZERO,
        var purchaseRefundPrepaymentAmountCount: Int = 0,
        var purchaseRefundPrepaymentAmountSum: BigDecimal = ZERO,
        var purchaseRefundOtherAmountCount: Int = 0,
        var purchaseRefundOtherAmountSum: BigDecimal = ZERO,
        var sbpCount: Int = 0,
        var sbpSum: BigDecimal = ZERO,
    )

    /**
     * Walks the receipts once and fills a new AllGroupsStatisticsCalculations; a null or empty
     * list gives all zeros. Each receipt adds its total to the sum for its type. Then each of the
     * five payment types with a positive amount adds to its own counter and sum. Receipt types
     * other than the four handled here, such as corrections, are skipped.
     */
    fun calculateStatistics(
        receipts: List<ReceiptContainerEntity>?,
    ): AllGroupsStatisticsCalculations =
        AllGroupsStatisticsCalculations().apply {
            val paymentTypes = arrayOf(
                PaymentType.CASH,
                PaymentType.CARD,
                PaymentType.POSTPAY,
                PaymentType.PREPAY,
                PaymentType.OTHER,
            )

            if (receipts != null && receipts.isNotEmpty()) {
                for (receipt in receipts) {
                    when (receipt.receipt.type) {
                        ReceiptType.SALE -> {
                            sellCount++
                            sellSum = sellSum.add(receipt.receipt.total)

                            for (i in paymentTypes.indices) {
                                val paymentType: PaymentType = paymentTypes[i]
                                val payment: BigDecimal? = receipt.receipt.payments[paymentType]
                                // Payments that are missing, zero or negative are left out of both
                                // the count and the sum.
                                if (payment != null && payment > ZERO) {
                                    when (paymentType) {
                                        PaymentType.CASH -> {
                                            // Cash in a sale is stored net of change: a cash
                                            // payment of 1000 with change 150 adds 850.
                                            sellCashAmountCount++
                                            if (receipt.receipt.change > ZERO) {
                                                sellCashAmountSum = sellCashAmountSum.add(
                                                    subtract(payment, receipt.receipt.change),
                                                )
                                            } else {
                                                sellCashAmountSum = sellCashAmountSum.add(payment)
                                            }
                                        }

                                        // Card amounts count only when isSbp is exactly false. SBP
                                        // receipts go to the courierSbp fields below, and a
                                        // receipt whose isSbp is null lands in neither.
                                        PaymentType.CARD -> if (receipt.receipt.isSbp == false) {
                                            sellCardAmountCount++
                                            sellCardAmountSum = sellCardAmountSum.add(payment)
                                        }

                                        PaymentType.POSTPAY -> {
                                            sellPostpaymentAmountCount++
                                            sellPostpaymentAmountSum =
                                                sellPostpaymentAmountSum.add(payment)
                                        }

                                        PaymentType.PREPAY -> {
                                            sellPrepaymentAmountCount++
                                            sellPrepaymentAmountSum =
                                                sellPrepaymentAmountSum.add(payment)
                                        }

                                        PaymentType.OTHER -> {
                                            sellOtherAmountCount++
                                            sellOtherAmountSum = sellOtherAmountSum.add(payment)
                                        }

                                        else -> {}
                                    }
                                }
                            }

                            // The SBP amount is the receipt's CARD payment, or zero when there is
                            // none.
                            if (receipt.receipt.isSbp == true) {
                                courierSbpCountSale++
                                courierSbpSumSale = courierSbpSumSale.add(
                                    receipt.receipt.payments[PaymentType.CARD] ?: ZERO,
                                )
                            }
                        }

                        ReceiptType.SALE_RETURN -> {
                            sellRefundCount++
                            sellRefundSum = sellRefundSum.add(receipt.receipt.total)

                            for (i in paymentTypes.indices) {
                                val paymentType: PaymentType = paymentTypes[i]
                                val payment: BigDecimal? = receipt.receipt.payments[paymentType]
                                if (payment != null && payment > ZERO) {
                                    when (paymentType) {
                                        PaymentType.CASH -> {
                                            sellRefundCashAmountCount++

                                            val itemsTotal = receipt.receipt.payments.values
                                                .sumOf { it }
                                            // In a return, change is computed rather than read:
                                            // the sum of all payment values minus the receipt
                                            // total. For example, cash 500 and card 300 against a
                                            // total of 700 gives change 100, so cash adds 400.
                                            // With no overpayment, the cash amount is added as it
                                            // is.
                                            val change = subtract(itemsTotal, receipt.receipt.total ?: ZERO)
                                            sellRefundCashAmountSum = sellRefundCashAmountSum.add(
                                                if (change > ZERO) {
                                                    subtract(payment, change)
                                                } else {
                                                    payment
                                                },
                                            )
                                        }

                                        PaymentType.CARD -> {
                                            if (receipt.receipt.isSbp == false) {
                                                sellRefundCardAmountCount++
                                                sellRefundCardAmountSum =
                                                    sellRefundCardAmountSum.add(payment)
                                            }
                                        }

                                        PaymentType.POSTPAY -> {
                                            sellRefundPostpaymentAmountCount++
                                            sellRefundPostpaymentAmountSum =
                                                sellRefundPostpaymentAmountSum.add(payment)
                                        }

                                        PaymentType.PREPAY -> {
                                            sellRefundPrepaymentAmountCount++
                                            sellRefundPrepaymentAmountSum =
                                                sellRefundPrepaymentAmountSum.add(payment)
                                        }

                                        PaymentType.OTHER -> {
                                            sellRefundOtherAmountCount++
                                            sellRefundOtherAmountSum =
                                                sellRefundOtherAmountSum.add(payment)
                                        }

                                        else -> {}
                                    }
                                }
                            }

                            if (receipt.receipt.isSbp == true) {
                                courierSbpCountRefund++
                                courierSbpSumRefund = courierSbpSumRefund.add(
                                    receipt.receipt.payments[PaymentType.CARD] ?: ZERO,
                                )
                            }
                        }

                        // Purchases get no change adjustment and no SBP split: every positive CARD
                        // amount counts as card, whatever isSbp says.
                        ReceiptType.PURCHASE -> {
                            purchaseCount++
                            purchaseSum = purchaseSum.add(receipt.receipt.total)

                            for (i in paymentTypes.indices) {
                                val paymentType: PaymentType = paymentTypes[i]
                                val payment: BigDecimal? = receipt.receipt.payments[paymentType]
                                if (payment != null && payment > ZERO) {
                                    when (paymentType) {
                                        PaymentType.CASH -> {
                                            purchaseCashAmountCount++
                                            purchaseCashAmountSum = purchaseCashAmountSum.add(payment)
                                        }

                                        PaymentType.CARD -> {
                                            purchaseCardAmountCount++
                                            purchaseCardAmountSum = purchaseCardAmountSum.add(payment)
                                        }

                                        PaymentType.POSTPAY -> {
                                            purchasePostpaymentAmountCount++
                                            purchasePostpaymentAmountSum =
                                                purchasePostpaymentAmountSum.add(payment)
                                        }

                                        PaymentType.PREPAY -> {
                                            purchasePrepaymentAmountCount++
                                            purchasePrepaymentAmountSum =
                                                purchasePrepaymentAmountSum.add(payment)
                                        }

                                        PaymentType.OTHER -> {
                                            purchaseOtherAmountCount++
                                            purchaseOtherAmountSum =
                                                purchaseOtherAmountSum.add(payment)
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        }

                        // As with purchases, each positive amount is added as it stands.
                        ReceiptType.PURCHASE_RETURN -> {
                            purchaseRefundCount++
                            purchaseRefundSum = purchaseRefundSum.add(receipt.receipt.total)

                            for (i in paymentTypes.indices) {
                                val paymentType: PaymentType = paymentTypes[i]
                                val payment: BigDecimal? = receipt.receipt.payments[paymentType]
                                if (payment != null && payment > ZERO) {
                                    when (paymentType) {
                                        PaymentType.CASH -> {
                                            purchaseRefundCashAmountCount++
                                            purchaseRefundCashAmountSum =
                                                purchaseRefundCashAmountSum.add(payment)
                                        }

                                        PaymentType.CARD -> {
                                            purchaseRefundCardAmountCount++
                                            purchaseRefundCardAmountSum =
                                                purchaseRefundCardAmountSum.add(payment)
                                        }

                                        PaymentType.POSTPAY -> {
                                            purchaseRefundPostpaymentAmountCount++
                                            purchaseRefundPostpaymentAmountSum =
                                                purchaseRefundPostpaymentAmountSum.add(payment)
                                        }

                                        PaymentType.PREPAY -> {
                                            purchaseRefundPrepaymentAmountCount++
                                            purchaseRefundPrepaymentAmountSum =
                                                purchaseRefundPrepaymentAmountSum.add(payment)
                                        }

                                        PaymentType.OTHER -> {
                                            purchaseRefundOtherAmountCount++
                                            purchaseRefundOtherAmountSum =
                                                purchaseRefundOtherAmountSum.add(payment)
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
        }

    /**
     * Makes sure UtmService runs with the given ip. Nothing happens when
     * UtmService.isRunningWithIp(ip) is true; otherwise any running instance is stopped and a new
     * one is started with the ip in the "extra_ip" extra.
     */
    fun startUtmService(
        context: Context,
        ip: String,
    ) {
        if (UtmService.isRunningWithIp(ip)) return

        // Stopping first means the service starts again from scratch with the new ip, rather than
        // a running instance receiving a second start request.
        context.stopService(Intent(context, UtmService::class.java))
        val serviceIntent = Intent(context, UtmService::class.java)
        serviceIntent.putExtra("extra_ip", ip)
        // From Android 8 the service is started as a foreground service, and it must then call
        // startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    /** The settings a workplace template carries, by pref key, with the type of each value. */
    fun getWorkplaceTemplateValueTypeMap() = hashMapOf(
        "keep_kkt_connection_type" to BOOLEAN,
        "use_random_kkm" to BOOLEAN,
        "postponed_receipts" to BOOLEAN,
        // Печать ссылки на онлайн-магазин
        "print_shop_url" to BOOLEAN,
        // Таймер закрытия смены
        "session_alarm_checkbox" to BOOLEAN,
        "session_alarm_time" to STRING,
        "auto_shift_close_time" to STRING,
        "auto_shift_close" to BOOLEAN,
        // Сортировать номенклатуру
        "sort_calretec" to BOOLEAN,
        "load_calretec_images" to BOOLEAN,
        "dialog_for_quantity_nomenclature" to BOOLEAN,
        "marking_control" to BOOLEAN,
        "type_of_cashier_name_in_cashdesk" to STRING,
        "print_vendor_code" to BOOLEAN,
        "print_logo" to BOOLEAN,
        // Интеграция с другими приложениями
        "enable_app_integration" to BOOLEAN,
        // Настройка печати одинаковых позиций
        "group_recipient_items" to BOOLEAN,
        // Отображать остатки товаров
        "display_remain_goods" to BOOLEAN,
        // Отключить печать чеков
        "disable_print_receipt" to STRING,
        "mrp" to BOOLEAN,
        // Проверять срок годности в штрихкоде КМ
        "check_expiration_date_datamatrix" to BOOLEAN,
        // Признак расчета в режиме авансового платежа
        "prepayment_calculation_method" to STRING,
        // Запретить печатать чеки без цены
        "no_zero_price_receipt_items" to BOOLEAN,
        // Наименование товара для свободной цены
        "free_price_good_name" to STRING,
        "free_price_type_of_payment_subject" to DOUBLE,
        "free_price_type_of_vat" to DOUBLE,
        "plu_code_template" to STRING,
        // Время для маркировки алкоголя - с
        "start_time_of_alco" to DOUBLE,
        // Время для маркировки алкоголя - по
        "end_time_of_alco" to DOUBLE,
        "slip_receipt" to BOOLEAN,
        "slip_receipt_waiting_time" to STRING,
        "tax_system_type" to STRING,
        "fast_payment_type" to DOUBLE,
        // Контроль количества типов оплат
        "control_payment_types_quantity" to BOOLEAN,
        // Округление итоговой стоимости
        "type_of_receipt_total_rounding" to DOUBLE,
        "payment_when_adding_mode" to BOOLEAN,
        "flashlight" to BOOLEAN,
        "network_journal" to BOOLEAN,
        // Действие для заказа с авансовой оплатой
        "prepaid_online_order_action" to STRING,
        // Печать адреса на чеке
        "payment_address" to STRING,
        // Не фискализировать чеки с нулевой суммой
        "disable_fiscalization_zero_receipts" to BOOLEAN,
        // Мои шаблоны
        "receipt_templates" to OBJECT,
        "use_receipt_template" to BOOLEAN,
        // Мультикарты
        "multiple_cards" to BOOLEAN,
        "sync_type" to DOUBLE,
        // Выбор режима синхронизации справочников
        "sync_trade_objects" to DOUBLE,
        // Список обработчиков внешних ссылок
        "external_links" to OBJECT,
        "disable_oism_check" to BOOLEAN,
        // Верификация платежа
        "payment_verification" to BOOLEAN,
        // Нумерация заказов
        "order_number_print" to BOOLEAN,
        "order_numbering" to BOOLEAN,
        // Проверка работников
        "auto_attendance_check" to BOOLEAN,
        // Режим печати отчётов о закрытии смены
        "print_shift_reports" to STRING,
        "print_precheck" to BOOLEAN,
        "auto_encashment" to BOOLEAN,
        "default_customer_email" to STRING,
        "local_sync_goods" to BOOLEAN,
        "sync_goods_address" to STRING,
        "sync_goods_password" to STRING,
        "qr_spb_out" to STRING,
        "show_actual_orders" to BOOLEAN,
        "mark_order_item_action" to STRING,
        "geolocation" to BOOLEAN,
        "type_of_output_receipt_qr" to STRING,
        "return_online_order_action" to DOUBLE,
        "check_nomenclature_gtin" to BOOLEAN,
        "raif_trade_object_name" to BOOLEAN,
        "raif_payment_method" to BOOLEAN,
        "raif_vendor" to BOOLEAN,
        "raif_payment_date" to BOOLEAN,
        "raif_order_name" to BOOLEAN,
        "raif_kkt_factory_number" to BOOLEAN,
        "print_reports_by_nominee_cashier" to BOOLEAN,
        "print_statistics_report_with_session_close_report" to BOOLEAN,
        "simplified_decision_making_labeled_goods_sale" to BOOLEAN,
        "ignore_crpt_types" to BOOLEAN,
        "crpt_types" to OBJECT,
        "remove_failed_products_without_scanning" to BOOLEAN,
        "simplified_display_of_test_results" to BOOLEAN,
        "disable_not_paid_order_loyalty" to BOOLEAN,
        "combine_receipt_items" to BOOLEAN,
        "online_order_cash_limit" to STRING,
        "display_custom_payment_methods" to BOOLEAN,
        "print_feature" to BOOLEAN,
        "default_receipt_type" to DOUBLE,
        "extended_payment_screen" to BOOLEAN
    )

    /**
     * Turns raw template values into typed settings using getWorkplaceTemplateValueTypeMap. STRING
     * and OBJECT values are copied unchanged, while BOOLEAN and DOUBLE values must be Strings.
     * Keys missing from the type map are dropped silently. A value that fails to convert is logged
     * and skipped, and the remaining keys are still processed.
     */
    fun toTypedSettingsMap(templateValueMap: Map<String, Any>) = hashMapOf<String, Any>().apply {
        // The type map is built afresh on each call, and a key's type decides which branch below
        // handles it.
        val settingsTypes = getWorkplaceTemplateValueTypeMap()
        for (item in templateValueMap) {
            try {
                if (settingsTypes[item.key] == STRING)
                    put(item.key, item.value)
                else if (settingsTypes[item.key] == BOOLEAN)
                    // The text "null" becomes the Int 0, not false. Otherwise only "true", in any
                    // letter case, gives true, so "yes" or "1" give false. A value that is not a
                    // String throws ClassCastException and is skipped.
                    put(item.key, if (item.value == "null") 0 else (item.value as String).toBoolean())
                else if (settingsTypes[item.key] == DOUBLE)
                    // DOUBLE-typed values are parsed with toInt, so the stored value is an Int:
                    // "2" gives 2, "null" gives 0, and "1.5" throws NumberFormatException and is
                    // skipped.
                    put(item.key, if (item.value == "null") 0 else (item.value as String).toInt())
                else if (settingsTypes[item.key] == OBJECT)
                    put(item.key, item.value)
            } catch (e: Exception) {
                // The log line names the key and its raw value so a bad template entry can be
                // traced; the tag is fixed.
                Log.d(
                    "RMK_MAPPING_ERROR",
                    "Ключ: ${item.key}, Значение: ${item.value}"
                )
                e.printStackTrace()
            }
        }
    }
}
