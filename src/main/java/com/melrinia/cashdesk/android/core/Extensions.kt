package com.melrinia.cashdesk.android.core

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's shared Gson: BigDecimal and Long fields keep their exact values, nulls are left out.
 */
val gson: Gson
    @JvmName("gsonInstance")
    get() = sharedGson

private val sharedGson: Gson by lazy { GsonBuilder().create() }

fun getGson(): Gson = sharedGson

/** This object as JSON through the shared Gson; null gives "null". */
fun Any?.toJson(): String = sharedGson.toJson(this)

/** [value] as JSON through the shared Gson; null for a null value (stored as SQL NULL). */
@JvmName("toJsonOrNull")
fun toJson(value: Any?): String? = value?.let { sharedGson.toJson(it) }

/** Whether bit [bit] (0 is the lowest) of [value] is set. */
fun hasBit(value: Int, bit: Int): Boolean = (value shr bit) and 1 == 1

/** The UTF-8 bytes of this text in Base64, without line breaks. */
fun String.toBase64(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
