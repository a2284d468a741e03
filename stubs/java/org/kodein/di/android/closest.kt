// Stand-in for Kodein-DI 6's Android part (kodein-di-framework-android-core, not served here; the
// served kodein-di-generic-jvm has no Android classes): finds the closest Kodein container for a
// Context — the nearest other KodeinAware context up the chain, else the Application's.
// Written in Kotlin because the app imports these top-level functions by name.
package org.kodein.di.android

import android.content.Context
import android.content.ContextWrapper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.reflect.KProperty

private fun kodein(thisRef: Any?, rootContext: Context): Kodein {
    var context: Context? = rootContext
    while (context != null) {
        if (context !== thisRef && context is KodeinAware) {
            return context.kodein
        }
        context = if (context is ContextWrapper) context.baseContext else null
    }
    val application = rootContext.applicationContext
    return (application as? KodeinAware)?.kodein
        ?: throw IllegalStateException("The application ${application?.javaClass?.name} is not KodeinAware")
}

/** Provides a `Lazy<Kodein>`, to be used as a property delegate. */
interface KodeinPropertyDelegateProvider<in T> {
    operator fun provideDelegate(thisRef: T, property: KProperty<*>?): Lazy<Kodein>
}

/** For a Context (Activity, Service…): looks from that context itself. */
class ContextKodeinPropertyDelegateProvider : KodeinPropertyDelegateProvider<Context> {
    override operator fun provideDelegate(thisRef: Context, property: KProperty<*>?): Lazy<Kodein> =
        lazy { kodein(thisRef, thisRef) }
}

/** For objects that reach a Context only later (a Fragment's activity): looks from that context. */
class LazyContextKodeinPropertyDelegateProvider(private val getContext: () -> Context) :
    KodeinPropertyDelegateProvider<Any?> {
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>?): Lazy<Kodein> =
        lazy { kodein(thisRef, getContext()) }
}

/** The closest Kodein of the Context this property belongs to. */
fun kodein(): KodeinPropertyDelegateProvider<Context> = ContextKodeinPropertyDelegateProvider()

/** Alias of [kodein]. */
fun closestKodein(): KodeinPropertyDelegateProvider<Context> = kodein()

/** The closest Kodein of the Context that getContext returns when the property is first read. */
fun kodein(getContext: () -> Context): KodeinPropertyDelegateProvider<Any?> =
    LazyContextKodeinPropertyDelegateProvider(getContext)
