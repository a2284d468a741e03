// Stand-in for Kodein-DI 6's AndroidX part (kodein-di-framework-android-x, not served here): the
// closest Kodein of an androidx Fragment is its activity's if that is KodeinAware, else the
// Application's. Written in Kotlin because the app imports this extension function by name.
package org.kodein.di.android.x

import androidx.fragment.app.Fragment
import org.kodein.di.android.KodeinPropertyDelegateProvider
import org.kodein.di.android.kodein

/** The closest Kodein of this Fragment, looked up from its activity on first use. */
fun Fragment.closestKodein(): KodeinPropertyDelegateProvider<Any?> = kodein { requireActivity() }
