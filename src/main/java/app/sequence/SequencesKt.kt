/*
 * Holds top-level helpers: sequence adapters and operators that wrap a sequence in the matching
 * stdlib Sequence class, null-aware compare and equality checks, a state check, mapping from a
 * KClass to a boxed class, and thin forwarders to builder and registry types. Several forwarders
 * pick a default argument from one mask bit. The file-level suppression lets the code use stdlib
 * members that are not public, such as ConstrainedOnceSequence, FilteringSequence and
 * optimizeReadOnlyList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sequence

import app.di.provider.e0
import app.di.provider.q_2
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import m.h.a.d.i.h.a3
import m.h.a.d.i.h.x2
import m.h.a.d.i.h.y2
import r.o.q.h_2

public fun <T> Iterator<T>.asSequence(): Sequence<T> {
    // The lambda returns this same iterator on every call, so a second pass would start from
    // wherever the first pass left off.
    val sequence = Sequence { this }
    // the iterator can only be walked once, so the sequence is constrained to a single pass
    return if (sequence !is ConstrainedOnceSequence<*>) ConstrainedOnceSequence(sequence) else sequence
}

@Suppress("UNCHECKED_CAST")
public fun <E> makeImmutable(builder: Set<E>): Set<E> {
    val setBuilder = builder as h_2<E>
    // seals the builder's backing storage so the set can no longer be changed
    val backing = setBuilder.f
    backing.d()
    backing.q = true
    return setBuilder
}

public fun emptyInstance(): q_2<*> {
    return g.a.a.f.a
}

public fun emptyInstanceOf(source: g.a.a.j_2): q_2<*> {
    return g.a.a.f.a
}

@JvmName(name = "toList")
public fun <T> Sequence<T>.toList(): List<T> {
    val list = ArrayList<T>()
    for (element in this) {
        list.add(element)
    }
    // With 0 elements this gives an empty list, with 1 it gives a singleton list, and otherwise it
    // gives the ArrayList itself.
    return list.optimizeReadOnlyList()
}

/**
 * Only builder is read; f always receives two nulls.
 */
public fun createWithDefaults(builder: g.a.a.j_2.b, value: Any?, flag: Boolean?, mask: Int, marker: Any?): g.a.a.j_2.b.a {
    return builder.f(null, null)
}

// bit 2 of the mask selects the default for the second argument
public fun createTypedWithDefaults(
    builder: g.a.a.j_2.b,
    type: e0,
    value: Any?,
    flag: Boolean?,
    mask: Int,
    marker: Any?
): g.a.a.j_2.b.b_2 {
    // For example, mask 3 has the 2 bit set, so null replaces value, while mask 1 passes value
    // through; the last argument is always null.
    return builder.e(type, if ((mask and 2) != 0) null else value, null)
}

public fun <T> Sequence<T>.asIterable(): Iterable<T> {
    return object : Iterable<T> {
        override fun iterator(): Iterator<T> {
            return this@asIterable.iterator()
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<*>> compareNullable(value: T?, other: T?): Int {
    // The identity test runs first, so two nulls give 0. Otherwise null sorts first:
    // compareNullable(null, 5) is -1 and compareNullable(5, null) is 1.
    if (value === other) {
        return 0
    }
    if (value == null) {
        return -1
    }
    if (other == null) {
        return 1
    }
    return (value as Comparable<Any>).compareTo(other)
}

public fun <T> Sequence<T>.filter(predicate: (T) -> Boolean): Sequence<T> {
    return FilteringSequence(this, true, predicate)
}

public fun <T, R> Sequence<T>.flatMap(transform: (T) -> Sequence<R>): Sequence<R> {
    return FlatteningSequence(this, transform, { it.iterator() })
}

@JvmName(name = "toBoxedClass")
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KClass<T>.toBoxedClass(): Class<T> {
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }
    // Primitives are swapped for their wrappers by JVM name, so "int" becomes Integer; any name
    // not listed returns the class unchanged.
    val boxed: Class<*> = when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    }
    return boxed as Class<T>
}

// bit 2 of the mask selects the default for the flag
public fun addEntryWithDefault(builder: g.a.a.j_2.b, entry: g.a.a.j_2.f, flag: Boolean, mask: Int, marker: Any?) {
    builder.d(entry, if ((mask and 2) != 0) false else flag)
}

// bit 2 of the mask selects the default for the flag
public fun putEntryWithDefault(builder: g.a.a.j_2.b, entry: g.a.a.j_2.f, flag: Boolean, mask: Int, marker: Any?) {
    builder.g(entry, if ((mask and 2) != 0) false else flag)
}

public fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> {
    return TransformingSequence(this, transform)
}

public fun bindAndCreate(registry: p.a.c.a, collectionName: String, policy: p.a.c.a.a_2): p.a.b.h_2 {
    registry.c(collectionName, policy)
    return p.a.b.g_2(registry, collectionName, policy)
}

public fun <T> singletonSet(element: T): Set<T> {
    val set = Collections.singleton(element)
    return set
}

public fun <T> asSerializableWrapper(supplier: x2<T>): x2<T> {
    // A supplier that is already an a3 or y2 is returned as is; any other is wrapped in y2 if
    // Serializable, or in a3 if not.
    if (supplier !is a3<*> && supplier !is y2<*>) {
        if (supplier is Serializable) {
            return y2(supplier)
        }
        return a3(supplier)
    }
    return supplier
}

public fun equal(a: Any?, b: Any?): Boolean {
    // The reference test makes two nulls equal; after it, a null a gives false and equals decides
    // the rest.
    return a === b || a != null && a.equals(b)
}

public fun checkState(expression: Boolean, errorMessage: Any?) {
    if (!expression) {
        // A null message becomes the text "null" through toString.
        throw IllegalStateException(errorMessage.toString())
    }
}
