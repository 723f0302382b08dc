/*
 * Displays a QR payload from the payment flow in one of three places, chosen by the QR_SBP_OUT
 * string preference. It first makes the view model's panel visible. It then either sets the
 * panel's logo bitmap, posts a DisplayCommand with Commands.QR to displayEvent, or posts the raw
 * text to messageEvent. When loading is true and TerminalUtils.isSberbankSbp accepts the terminal
 * setting's artifactId, it encodes its own QR matrix and paints it over a background drawable.
 * Every other logo case uses PlainUtils.generateQrBitmap.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.display.Commands
import com.melrinia.cashdesk.android.core.display.DisplayCommand
import com.melrinia.cashdesk.android.core.utils.ImageUtils
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

internal class CardPaymentQrCallback(
    private val model: CardPaymentViewModel,
    private val entity: TerminalSettingEntity,
) : ((String, Boolean) -> Unit) {

    override fun invoke(qrText: String, loading: Boolean): Unit = with(model) {
        viewData.apply {
            visible = true
            // Visibility is set before the preference is read, so it becomes true even when the QR
            // goes to the display, goes to a message, or matches no branch.
            notifyPropertyChanged(402)
        }

        // Порядок обработки qr-кода сбп задаётся настройкой
        when (pref.getString(StringPref.QR_SBP_OUT)) {
            // 0 - отобразить на плашке
            "0" -> viewData.apply {
                logo =
                    if (!loading) {
                        // Without loading, the plain generator is used whatever the terminal's
                        // artifactId is.
                        PlainUtils.generateQrBitmap(qrText)
                    } else {
                        val background = if (TerminalUtils.isSberbankSbp(entity.artifactId)) {
                            ContextCompat.getDrawable(context, R.drawable.ic_sbp_sberbank_background)!! // заглушка для Сбера
                        } else {
                            null
                        }

                        if (background != null) {
                            // The matrix is 1024 by 1024, with UTF-8 text and a margin of 4
                            // modules; the bitmap below takes its size from the matrix rather than
                            // from these constants.
                            val matrix = QRCodeWriter().encode(
                                qrText,
                                BarcodeFormat.QR_CODE,
                                1024,
                                1024,
                                EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                                    put(EncodeHintType.CHARACTER_SET, "UTF-8")
                                    put(EncodeHintType.MARGIN, 4)
                                }
                            )
                            val width = matrix.width
                            val height = matrix.height

                            // QR-код рисуется поверх фонового изображения
                            ImageUtils.convertToBitmap(background, width, height).apply {
                                // Only dark modules are painted black, while light ones keep the
                                // background's pixels, so the background image shows through
                                // around the code.
                                for (x in 0 until width) {
                                    for (y in 0 until height) {
                                        if (matrix.get(x, y)) {
                                            setPixel(x, y, Color.BLACK)
                                        }
                                    }
                                }
                            }
                        } else {
                            PlainUtils.generateQrBitmap(qrText)
                        }
                    }

                // The change is notified only after the logo is assigned, so listeners read the
                // new bitmap.
                notifyPropertyChanged(401)
            }
            // 1 - отобразить на дисплее пользователя
            "1" ->
                displayEvent.postValue(
                    Event(
                        DisplayCommand(
                            qrText,
                            Commands.QR
                        )
                    )
                )
            // 2 - отобразить в сообщении
            "2" ->
                messageEvent.postValue(Event(qrText))
        }
    }
}
