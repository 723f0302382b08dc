/*
 * Emulates a fiscal register's command set: each instance takes one decoded request packet,
 * dispatches on its command and returns a map from Russian response-field names to values for the
 * caller to encode. Read commands build replies from constants and from registration, device and
 * state data held by ShtrihBackgroundService. Write commands change that service's shared state:
 * the open receipt, the admin name, the shift flag, saved fiscal records and checked marks. A
 * receipt is built across calls: OPERATION_V2 and SEND_TVL create it on first use and add to it,
 * BING_MC attaches a mark to its last item, and CLOSE_RECEIPT_EXTENDED_2/3/4 fiscalizes and clears
 * it. CANCEL_FN_DOCUMENT also clears it. CHECK_MC must run before BING_MC for the same code so
 * that the mark's check data can be found.
 */
package com.melrinia.cashdesk.android.services.shtrih

import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.PacketData
import app.cashdesk.io.FiscalRecord
import app.cashdesk.io.ShtrihReceipt
import app.cashdesk.io.ShtrihReceiptItem
import com.melrinia.cashdesk.android.shtrih.cashdesk.driver.TagParser
import api.CashierInnRequest
import api.FiscalizationService
import api.FiscalizedReceiptRequest
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Holds a single request and the service whose state it reads and mutates; nothing is cached
 * between instances, so all cross-command state lives in the service.
 */
class ApplyCommandCoroutine(private val params: PacketData, private val service: ShtrihBackgroundService
) {
    /**
     * Every reply starts with error 0 and operator number 30, and each branch adds its own fields.
     * Shift, receipt-close and mark-check branches return early through a finishing helper, and
     * unmatched commands return only these two seeded fields. Unsupported table reads and failed
     * fiscalization throw RuntimeException instead of setting an error code.
     */
    suspend fun invokeSuspend(): Map<String, Any?> {
        val resultMap = HashMap<String, Any?>().apply {
            put("Ошибка", 0L)
            put("Порядковый номер оператора", 30L)
        }

        when (params.command) {
            Command.GET_DEVICE_TYPE -> {
                resultMap["Название устройства"] = "ШТРИХ-НАНО-Ф"
            }

            Command.REQUEST_STATE -> {
                resultMap["Сквозной номер текущего документа"] = 337L
                resultMap["Флаги ККТ"] = 2706L
                // Mode is 2 while a shift is open and 4 otherwise; REQUEST_SHORT_STATE uses the
                // same mapping.
                resultMap["Режим ККТ"] = if (service.isShiftOpen()) 2L else 4L
                resultMap["Подрежим ККТ"] = 0L
                resultMap["Дата"] = Date()
                resultMap["Время"] = Date()
                resultMap["Заводской номер"] = 45056L
                // Requires currentState() and kkmInfo with organizationInn to be non-null, or the
                // !! operators throw; the INN string must also parse as a Long, or toLong throws
                // NumberFormatException.
                resultMap["Номер последней закрытой смены"] = service.currentState()!!.shiftNumber.toLong()
                resultMap["ИНН"] = service.kkmInfo!!.organizationInn!!.toLong()
            }

            Command.REQUEST_SHORT_STATE -> {
                resultMap["Флаги ККТ"] = 2706L
                resultMap["Режим ККТ"] = if (service.isShiftOpen()) 2L else 4L
                resultMap["Подрежим ККТ"] = 0L
            }

            Command.READ_TABLE -> {
                // Table, row and field select one cell. Most tables answer only specific cells,
                // and an unmatched cell inside a handled table (for example table 2, row 1)
                // returns no "Значение" key rather than throwing. Only tables absent from the
                // chain, and unknown fields of tables 18 and 19, throw.
                val tableNumber = params.getLong("Таблица")
                val row = params.getLong("Ряд")
                val fieldNumber = params.getLong("Поле")

                // Таблица 2. СИСТ. АДМИНИСТРАТОР
                if (tableNumber == 2L) {
                    if (row == 30L && fieldNumber == 2L) {
                        // A name stored by WRITE_TABLE on this same cell is echoed back here; a
                        // null or empty name falls back to the default label. The first argument
                        // to stringToBytes is the field width.
                        resultMap["Значение"] = ByteUtils.stringToBytes(64,
                            service.adminName.takeUnless { it.isNullOrEmpty() } ?: "СИСТ. АДМИНИСТРАТОР")
                    }
                }
                else if (tableNumber == 4L) {
                    // Table 4 answers field 1 for any row with an empty string; other fields get
                    // no value.
                    if (fieldNumber == 1L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "")
                    }
                }
                // Таблица 5. Типы оплаты
                else if (tableNumber == 5L) {
                    // Rows 5 through 13 share one label, and rows outside 1..16 leave the value
                    // unset.
                    if (row == 1L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "НАЛИЧНЫМИ")
                    } else if (row == 2L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "КАРТОЙ МИР")
                    } else if (row == 3L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "КАРТОЙ VISA")
                    } else if (row == 4L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "КАРТОЙ MASTERCARD")
                    } else if (row in 5L..13L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "Расширенной оплатой")
                    } else if (row == 14L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "Предварительная оплата (АВАНС)")
                    } else if (row == 15L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "Последующая оплата (КРЕДИТ)")
                    } else if (row == 16L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "Иная форма оплаты")
                    }
                }
                // Таблица 6. Налоговые ставки
                else if (tableNumber == 6L) {
                    if (fieldNumber == 1L) {
                        resultMap["Значение"] = ByteUtils.fromHexString("00 00")
                    } else if (fieldNumber == 2L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "1-НДС 20%;")
                    }
                }
                else if (tableNumber == 7L && fieldNumber == 1L) {
                    // Only field 1 is handled: row 1 returns "1", and every other row, including
                    // 0, returns "3".
                    if (row == 1L) {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "1")
                    } else {
                        resultMap["Значение"] = ByteUtils.stringToBytes(64, "3")
                    }
                }

                else if (tableNumber == 8L && fieldNumber == 23L) {
                    resultMap["Значение"] = ByteUtils.fromHexString("01")
                }
                else if (tableNumber == 17L && row == 1L && fieldNumber == 7L) {
                    resultMap["Значение"] = ByteUtils.fromHexString("00")
                }
                else if (tableNumber == 17L && row == 1L && fieldNumber == 17L) {
                    resultMap["Значение"] = ByteUtils.fromHexString("04")
                }
                // Таблица 18: регистрационные данные ККТ
                else if (tableNumber == 18L && row == 1L) {
                    // Only row 1 is served; fields 8, 11 and 17 to 20, along with any others not
                    // listed, throw. Where registrationResult() or kkmInfo is null, the ?. chain
                    // makes toString() return the text "null", so those fields encode that word
                    // instead of failing.
                    when (fieldNumber) {
                        1L -> resultMap["Значение"] = ByteUtils.stringToBytes(21, "0394150041045056")
                        // padEnd widens the value to the field width with spaces; for example, a
                        // 10-digit INN gains 7 trailing spaces to reach 17.
                        2L -> resultMap["Значение"] = ByteUtils.stringToBytes(17, service.kkmInfo!!.organizationInn!!.padEnd(17)) // ИНН
                        3L -> resultMap["Значение"] = ByteUtils.stringToBytes(21, service.kkmInfo?.regNumber!!.padEnd(21)) // Регистрационный номер
                        4L -> resultMap["Значение"] = ByteUtils.stringToBytes(17, service.kkmInfo?.fiscalStorageNumber.toString().padEnd(17)) // Номер ФН
                        5L -> resultMap["Значение"] = ByteUtils.fromHexString("3F")
                        6L -> resultMap["Значение"] = ByteUtils.fromHexString("01")
                        7L -> resultMap["Значение"] = ByteUtils.stringToBytes(128, service.registrationResult()?.ownerName.toString()) // Наименование организации
                        9L -> resultMap["Значение"] = ByteUtils.stringToBytes(128, service.registrationResult()?.address.toString())
                        10L -> resultMap["Значение"] = ByteUtils.stringToBytes(128, service.registrationResult()?.ofdName.toString())
                        // Unlike the neighbouring fields this one uses !!, so a missing
                        // registration result throws here.
                        12L -> resultMap["Значение"] = ByteUtils.stringToBytes(17, service.registrationResult()!!.ofdInn.padEnd(17)) // ИНН ОФД
                        13L -> resultMap["Значение"] = ByteUtils.stringToBytes(64, service.registrationResult()?.ftsSite.toString()) // FTS сайт
                        14L -> resultMap["Значение"] = ByteUtils.stringToBytes(128, service.registrationResult()?.place.toString())
                        15L -> resultMap["Значение"] = ByteUtils.stringToBytes(64, service.registrationResult()?.email.toString())
                        16L -> resultMap["Значение"] = ByteUtils.fromHexString("00")
                        21L -> resultMap["Значение"] = ByteUtils.fromHexString("00")
                        else -> throw RuntimeException("Чтение из неподдержанной таблицы ")
                    }
                }


                // Таблица 19: Параметры соединения с ОФД
                else if (tableNumber == 19L && row == 1L) {
                    when (fieldNumber) {
                        1L -> resultMap["Значение"] = ByteUtils.stringToBytes(64, service.ofdInfo()?.addr.toString()) // адрес ОФД
                        // Port and interval are encoded as 2-byte numbers and default to 7778 and
                        // 300 when ofdInfo() or the field is null.
                        2L -> resultMap["Значение"] = ByteUtils.longToBytes(service.ofdInfo()?.port ?: 7778L, 2) // Порт
                        3L -> resultMap["Значение"] = ByteUtils.longToBytes(service.ofdInfo()?.interval ?: 300L, 2) // Интервал
                        else -> throw RuntimeException("Чтение из неподдержанной таблицы ")
                    }
                }
                else if (tableNumber == 23L && row == 1L && fieldNumber == 11L) {
                    resultMap["Значение"] = ByteUtils.stringToBytes(32, "410000178")
                }

                else {
                    throw RuntimeException("Чтение из неподдержанной таблицы ")
                }
            }

            Command.REQUEST_FISCAL_TOTAL -> {
                // Requires a registration result. INN and registration number are padded to 12 and
                // 20 characters, and the tax code and extended flags are fixed constants, not
                // derived from registration data.
                val result = service.registrationResult()!!
                resultMap["Дата и время"] =
                    DateUtils.convertMescheraDateToShtrih(result.fiscalDocumentDate)
                resultMap["ИНН"] = service.kkmInfo!!.organizationInn!!.padEnd(12)
                resultMap["Регистрационный номер ККT"] = service.kkmInfo?.regNumber!!.padEnd(20)
                resultMap["Код налогообложения"] = 63L
                resultMap["Режим работы"] = ShtrihUtils.workMode(service.registrationResult()!!)
                resultMap["Расширенные признаки работы"] = 17L
                resultMap["ИНН ОФД"] = service.registrationResult()!!.ofdInn.padEnd(12)
                resultMap["Код причины изменения сведений о ККТ"] = ShtrihUtils.reasonsCode(service.registrationResult()!!.reasons)
                resultMap["Номер ФД"] = service.registrationResult()!!.fiscalDocumentNumber.toLong()
                resultMap["Фискальный признак"] = service.registrationResult()!!.fiscalSign.toLong()
            }

            Command.GET_FN_NUMBER -> {
                // If kkmInfo is null, toString() yields the text "null" rather than throwing.
                resultMap["Номер ФН"] = service.kkmInfo?.fiscalStorageNumber.toString()
            }

            Command.GET_FN_VALIDITY -> {
                resultMap["Дата и время"] =
                    DateUtils.convertMescheraDateToShtrih(service.kkmInfo!!.fnEndDate!!)
            }

            Command.REQUEST_CURRENT_SHIFT_PARAMS -> {
                // Shift state is stored as an Int here, unlike the Long values used by most other
                // fields.
                resultMap["Состояние смены"] = if (service.isShiftOpen()) 1 else 0
                resultMap["Номер смены"] = service.currentState()!!.shiftNumber.toLong()
                resultMap["Номер чека"] = 1L
            }

            Command.GET_FN_STATUS -> {
                // refreshState runs first so the shift flag and last document number reflect
                // current service state; a missing state or lastFdNumber falls back to 256.
                service.refreshState()
                resultMap["Состояние фазы жизни"] = 3
                resultMap["Текущий документ"] = 0
                resultMap["Данные документа"] = 0
                resultMap["Состояние смены"] = if (service.isShiftOpen()) 1 else 0
                resultMap["Флаги"] = 0
                resultMap["Дата и время"] = Date()
                resultMap["Номер ФН"] = service.kkmInfo?.fiscalStorageNumber.toString()
                resultMap["Номер последнего ФД"] = service.currentState()?.lastFdNumber?.toInt() ?: 256
            }

            Command.PRINT_Z_REPORT -> {
                // false closes the shift and true (OPEN_SHIFT) opens it; finishShift fills
                // document fields and updates the service's shift flag.
                val shiftResult = service.performShiftCommand(false)
                return finishShift(shiftResult, resultMap, shiftOpen = false)
            }

            Command.OPEN_SHIFT -> {
                val shiftResult = service.performShiftCommand(true)
                return finishShift(shiftResult, resultMap, shiftOpen = true)
            }

            Command.GET_EXCHANGE_STATUS -> {
                resultMap["Количество сообщений для ОФД"] = 0
                resultMap["Номер документа для ОФД"] = 0L
                resultMap["Дата и время"] = Date()
            }

            Command.REQUEST_CASH_REGISTER -> {
                resultMap["Содержимое регистра"] = 0
            }

            Command.REQUEST_OPERATION_REGISTER -> {
                resultMap["Содержимое регистра"] = 0
            }

            Command.SUBTOTAL_RECEIPT -> {
                // Requires an open receipt, so calling this before any OPERATION_V2 or SEND_TVL
                // throws.
                resultMap["Подытог чека"] = service.receipt!!.total
            }

            Command.OPERATION_V2 -> {
                // The first item-adding or TLV command of a receipt creates it; later calls append
                // to the same object until it is closed or cancelled.
                if (service.receipt == null) service.receipt = ShtrihReceipt()

                val item = ShtrihReceiptItem().apply {
                    setName(params.name)
                    setDepartment(params.getLong("Признак способа расчёта"))
                    setType(params.getLong("Признак предмета расчёта"))
                    setQuantity(params.getDecimal("Количество"))
                    setPrice(params.getDecimal("Цена"))
                    // An explicit amount in the packet wins; otherwise price times quantity is
                    // used, for example 12.50 × 2 gives 25.00 (with quantity at scale 0).
                    setTotal(params.amount ?: (getPrice().multiply(getQuantity())))
                    setTax(params.getLong("Налоговая ставка"))
                }
                // Set once per item, so the last item's operation type becomes the receipt's type.
                service.receipt!!.setOperationType(params.getLong("Тип операции"))
                service.receipt!!.items.add(item)
            }

            Command.SEND_TVL -> {
                if (service.receipt == null) service.receipt = ShtrihReceipt()
                // Tag 1021 is read as cashier name and tag 1203 as cashier INN; a tag absent from
                // the TLV leaves the existing receipt value untouched.
                val dtlv = TagParser.parse(params.getBytes("TLV Структура"))
                val cashierName = dtlv.getTagValue(1021)
                val cashierInn = dtlv.getTagValue(1203)
                if (service.receipt != null && cashierName != null) {
                    service.receipt!!.setCashierName(cashierName)
                }
                if (service.receipt != null && cashierInn != null) {
                    service.receipt!!.setCashierInn(cashierInn)
                }
                // Resolves the name only when it is still empty and an INN is known: the service's
                // saved name is preferred, and only when that is empty is a remote lookup by INN
                // made. With neither name nor INN, the name stays empty.
                if (service.receipt?.cashierName.isNullOrEmpty()) {
                    val innFromExtras = service.receipt?.cashierInn
                    if (!innFromExtras.isNullOrEmpty()) {
                        if (service.savedCashierName().isNullOrEmpty()) {
                            val request = CashierInnRequest(service.receipt!!.cashierInn)
                            val response = FiscalizationService.requestCashier(request)
                            service.receipt!!.setCashierName(response.name)
                        } else {
                            service.receipt!!.setCashierName(service.savedCashierName())
                        }
                    }
                }
                println(dtlv)
            }

            Command.CANCEL_FN_DOCUMENT -> {
                // The field is nulled and then resetReceipt is called, the same pair used after a
                // successful close.
                android.util.Log.d(service.tag(), "Зануляем чек в CANCEL_FN_DOCUMENT")
                service.receipt = null
                service.resetReceipt()
            }

            Command.CLOSE_RECEIPT_EXTENDED_2, Command.CLOSE_RECEIPT_EXTENDED_3, Command.CLOSE_RECEIPT_EXTENDED_4 -> {
                // Cashless comes from payment type 2, or from type 4 when type 2 is zero or
                // negative. For example, type 2 = 0 and type 4 = 150.00 gives 150.00; if both are
                // positive, type 4 is ignored.
                var cashless = service.sumOf(params, "Сумма типа оплаты 2")
                val cashlessAlt = service.sumOf(params, "Сумма типа оплаты 4")
                if (cashless <= BigDecimal.ZERO) {
                    cashless = cashlessAlt
                }
                // All five payment entries are overwritten on each close, and their sum later
                // determines change.
                service.receipt!!.payments["Наличными"] = service.sumOf(params, "Сумма наличных")
                service.receipt!!.payments["Безналичными"] = cashless
                service.receipt!!.payments["Предоплата"] =
                    service.sumOf(params, "Сумма типа оплаты 14")
                service.receipt!!.payments["Постоплата"] =
                    service.sumOf(params, "Сумма типа оплаты 15")
                service.receipt!!.payments["Встречное представление"] =
                    service.sumOf(params, "Сумма типа оплаты 16")
                service.receipt!!.taxSystem = params.getLong("Система налогообложения")

                // запускаем фиск
                val fiscalization = service.fiscalize(service.receipt!!)
                    ?: throw RuntimeException("Ошибка фискализации")
                val fiscalizationInfo = fiscalization.second
                val entity = fiscalization.first
                // Submission happens before finishFiscalization, which still reads the receipt, so
                // the receipt must not be cleared earlier.
                FiscalizationService.submitFiscalization(FiscalizedReceiptRequest(entity, fiscalizationInfo))
                return finishFiscalization(fiscalizationInfo, resultMap)
            }

            Command.FIND_FISCAL_DOCUMENT_BY_NUMBER -> {
                val number = params.getLong("Номер фискального документа")
                android.util.Log.d("FD_NUMBER", "FD_NUMBER: $number")

                // Only records saved by finishFiscalization during this service's lifetime can be
                // found; an unknown number returns just the seeded fields. The document type is
                // always 3.
                if (service.fiscalRecords.containsKey(number)) {
                    val record = service.fiscalRecords[number]!!
                    resultMap["Тип фискального документа"] = 3L
                    resultMap["Дата и время"] = record.ts
                    resultMap["ФД"] = record.fd
                    resultMap["Неизвестно"] = 0
                    resultMap["ФП"] = record.fp
                    resultMap["Тип"] = 0
                    resultMap["Сумма"] = record.amount
                }
            }

            Command.CHECK_MC -> {
                // finishMarkCheck stores the parsed info keyed by the raw code string, which
                // BING_MC later uses to find it.
                val info = ShtrihUtils.toMarkCheckInfo(ShtrihUtils.readMarkRequest(params))
                service.prepareMarkCheck()
                val checked = service.checkMark(info)
                return finishMarkCheck(info, checked, resultMap)
            }

            Command.SAVE_MC -> {
                resultMap["Результат проверки"] = 0
            }

            Command.BING_MC -> {
                val fullData = params.getBytes("Данные маркировки")
                // The key is rebuilt with the same String(bytes) conversion used when storing; a
                // code not checked first gives null, and the item then gets a null markInfo.
                val infoMc = service.markInfos[String(fullData)]
                val markTypeUtil = ShtrihMarkMapper.detectCodeType(String(fullData))

                // toUByte().toInt() keeps the low 8 bits as 0..255, so a value of -1 becomes 255.
                val markTypeCode = markTypeUtil.first.toUByte().toInt()
                val dataMatrixType = markTypeUtil.second.toUByte().toInt()


                // The mark always attaches to the most recently added item, so BING_MC must follow
                // the OPERATION_V2 for that item.
                val lastItem = service.receipt?.items?.let { it.lastOrNull() }
                if (lastItem != null) {
                    lastItem.markInfo = infoMc?.let { ShtrihUtils.toMarkInfo(it)}

                    resultMap["Распознанный тип кода"] =
                        ((markTypeCode shl 8) or dataMatrixType).toLong()
                    resultMap["Тип Data Matrix"] = 2
                    resultMap["Результат проверки"] = byteArrayOf()
                } else {
                    throw RuntimeException("Нет позиции для привязки марки (чек ещё не начат?)")
                }
            }

            Command.WRITE_TABLE -> {
                // Only table 2, row 30, field 2 is stored. Any other write, and any exception
                // while reading the packet, is silently accepted, and the reply still reports
                // error 0.
                try {
                    val tableNumber = params.getLong("Таблица")
                    val row = params.getLong("Ряд")
                    val fieldNumber = params.getLong("Поле")
                    if (tableNumber == 2L && row == 30L && fieldNumber == 2L) {
                       service.adminName = ByteUtils.bytesToString(params.getBytes("Значение"))
                    }
                } catch (e: Exception) {
                    // ошибки записи в таблицу игнорируются
                }
            }

            else -> {}
        }

        return resultMap
    }

    /**
     * Requires a non-null result with document number, fiscal code and timestamp; dt is treated as
     * epoch milliseconds. setShiftFlag runs before refreshState so that later state queries see
     * the new shift status.
     */
    private suspend fun finishShift(
        result: ShiftResult?,
        resultMap: HashMap<String, Any?>,
        shiftOpen: Boolean
    ): Map<String, Any?> {
        resultMap["Номер ФД"] = result!!.docNumber!!.toLong()
        resultMap["Фискальный признак"] = result.fiscalCode!!.toLong()
        resultMap["Дата и время"] = Date(result.dt!!.toLong())
        service.setShiftFlag(shiftOpen)
        service.refreshState()
        return resultMap
    }

    private fun finishFiscalization(
        fiscalization: FiscalizationInfo?,
        resultMap: HashMap<String, Any?>
    ): Map<String, Any?> {
        println("RECEIPT FISCALIZATION " + service.receipt)
        // Builds a record from the fiscal info and saves it under its document number, so
        // FIND_FISCAL_DOCUMENT_BY_NUMBER can answer later; a repeated number overwrites the
        // earlier record.
        val info = fiscalization!!
        val record = FiscalRecord().apply {
            fd = info.fiscalInfo!!.fd!!.toLong()
            amount = service.receipt!!.total
            fp = info.fiscalInfo!!.fp!!.toLong()
            ts = Date(info.fiscalInfo!!.ts!!)
        }

        service.fiscalRecords[record.fd] = record

        // Change is the payment total minus the receipt total, floored at zero; for example, a
        // 95.40 total paid with 100.00 cash gives 4.60.
        var sumPayments = BigDecimal.valueOf(0L)
        for (v in service.receipt!!.payments.values) {
            sumPayments = sumPayments.add(v)
        }



        var change = sumPayments.subtract(service.receipt!!.total)
        if (change <= BigDecimal.ZERO) {
            change = BigDecimal.ZERO
        }

        // для CLOSE_RECEIPT_EXTENDED_2 сдача в рублях, иначе в копейках
        var changeNum: Any = change
        // EXTENDED_3 and EXTENDED_4 report change in kopecks: 4.60 becomes 460, and 4.605 rounds
        // half up to 461. longValueExact throws if the result exceeds a Long.
        if (params.command != Command.CLOSE_RECEIPT_EXTENDED_2) {
            changeNum = change.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact()
        }

        resultMap["Сдача"] = changeNum
        resultMap["Номер ФД"] = record.fd
        resultMap["Фискальный признак"] = record.fp
        resultMap["Дата и время"] = record.ts

        android.util.Log.d(service.tag(), "Зануляем чек после CLOSE_RECEIPT_EXTENDED_2/3/4")
        // Cleared only after every step above succeeds; an exception earlier in the method leaves
        // the receipt in place.
        service.receipt = null
        service.resetReceipt()
        return resultMap
    }

    private fun finishMarkCheck(
        info: ShtrihMarkCheckInfo,
        checked: ShtrihMarkCheckInfo?,
        resultMap: HashMap<String, Any?>
    ): Map<String, Any?> {
        // The info is stored before the reply is built, so BING_MC can find it even if building
        // the reply below throws.
        service.markInfos[String(info.kmRaw)] = info

        // 8-byte reply: byte 0 is 1, byte 1 is 0, byte 2 is the detected code type, byte 3 is
        // fixed at 2, byte 4 is 0, byte 5 is the check result, and bytes 6–7 are zero.
        val result = ByteArray(8)
        result[0] = 1
        result[1] = 0
        result[2] = ShtrihMarkMapper.detectCodeType(String(info.kmRaw)).first.toUByte().toByte() // типа кода
        result[3] = 2 // код проверки
        result[4] = 0 // подкод
        // Requires checkMark to return a result with reqResult set, or the !! operators throw.
        result[5] = ShtrihUtils.checkResultByte(checked!!.reqResult!!).toUByte().toByte() // результат проверки

        // дальше 2 байта под код ошибки или статуса, сейчас нули
        val errorCodeByte = byteArrayOf(0, 0)

        System.arraycopy(errorCodeByte, 0, result, 6, errorCodeByte.size)
        resultMap["Результат проверки"] = result
        return resultMap
    }
}
