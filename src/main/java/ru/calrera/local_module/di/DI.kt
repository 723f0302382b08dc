/*
 * Hands out one shared instance per class, built lazily from factories registered through Builder.
 * Factories live in a companion map common to every DI object, while built instances belong to
 * each DI. So two DI objects share registrations but not instances. A factory receives the DI it
 * builds for and may call get on it for its own dependencies.
 */
package ru.calrera.local_module.di

import android.content.Context
import java.io.File
import kotlin.reflect.KClass

/**
 * The local module's own service locator. Modules register a factory per class on the builder;
 * each class is built once, on first request, and then shared.
 */
class DI(val context: Context, val directory: File) {
    private val instances = HashMap<KClass<*>, Any>()

    inline fun <reified T : Any> get(): T = get(T::class)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>): T = synchronized(instances) {
        // The monitor is reentrant, so a factory's nested get calls on the same thread go through.
        // An unregistered class throws IllegalArgumentException.
        instances[type]?.let { return it as T }
        val factory = providers[type]
            ?: throw IllegalArgumentException("No provider registered for ${type.qualifiedName}")
        val created = factory(this)
        instances[type] = created
        created as T
    }

    class Builder {
        lateinit var context: Context
            private set
        lateinit var directory: File
            private set

        /**
         * Falls back to the given context when it has no application context.
         */
        fun withContext(context: Context): Builder = apply { this.context = context.applicationContext ?: context }

        fun withDirectory(directory: File): Builder = apply { this.directory = directory }

        inline fun <reified T : Any> single(noinline factory: DI.() -> T) {
            register(T::class, factory)
        }

        fun register(type: KClass<*>, factory: DI.() -> Any) {
            providers[type] = factory
        }
    }

    companion object {
        private val providers = java.util.concurrent.ConcurrentHashMap<KClass<*>, DI.() -> Any>()
    }
}
