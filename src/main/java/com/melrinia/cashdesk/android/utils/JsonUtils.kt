package com.melrinia.cashdesk.android.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.core.getGson

/** The app's shared Gson (the same instance as core's). */
val gson: Gson
    get() = getGson()

/** The Gson that turns saved-state JSON back into objects (the shared [gson]). */
val converter: Gson
    get() = gson

/** This JSON object as a map; empty when the text is not a JSON object. */
inline fun <reified K, reified V> String.fromJsonMap(): Map<K, V> =
    try {
        gson.fromJson<Map<K, V>>(this, TypeToken.getParameterized(Map::class.java, K::class.java, V::class.java).type)
            ?: emptyMap()
    } catch (e: JsonSyntaxException) {
        emptyMap()
    }

/** This JSON array as a list; null when the text is null, empty or not a JSON array. */
inline fun <reified T> String?.fromJsonToListNullable(): List<T>? =
    if (this.isNullOrBlank()) null
    else try {
        gson.fromJson<List<T>>(this, TypeToken.getParameterized(List::class.java, T::class.java).type)
    } catch (e: JsonSyntaxException) {
        null
    }

/** This JSON object as a map of strings to values of [T]; empty when the text is not a JSON object. */
inline fun <reified T> String.toMapObject(): Map<String, T> =
    try {
        gson.fromJson<Map<String, T>>(this, TypeToken.getParameterized(Map::class.java, String::class.java, T::class.java).type)
            ?: emptyMap()
    } catch (e: JsonSyntaxException) {
        emptyMap()
    }

/** This JSON object as a map of strings; null when the text is not a JSON object. */
fun String.toStringMap(): Map<String, String>? =
    try {
        gson.fromJson<Map<String, String>>(this, object : TypeToken<Map<String, String>>() {}.type)
    } catch (e: JsonSyntaxException) {
        null
    }

/** This JSON text as an EDI document holding a universal transfer document. */
fun String.toEdiDocument(): EdiDocument<EdiUniversalTransferDocumentContent> =
    gson.fromJson(
        this,
        TypeToken.getParameterized(EdiDocument::class.java, EdiUniversalTransferDocumentContent::class.java).type
    )

/** A register's configuration JSON as the map stored with its settings; empty when not a JSON object. */
fun String.parseConfigMap(): Map<String, Any> =
    try {
        gson.fromJson<Map<String, Any>>(this, object : TypeToken<Map<String, Any>>() {}.type) ?: emptyMap()
    } catch (e: JsonSyntaxException) {
        emptyMap()
    }

/**
 * The part of a register's configuration the user may not change, as a map whose values may be
 * null; empty when the text is not a JSON object.
 */
fun String.parseRestrictedConfigMap(): Map<String, Any?> =
    try {
        gson.fromJson<Map<String, Any?>>(this, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
    } catch (e: JsonSyntaxException) {
        emptyMap()
    }
