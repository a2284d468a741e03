package g.a.a

import m.v.a.Q
import org.kodein.di.TypeToken

/**
 * Resolves, in the context passed to [invoke], the binding for [typeToken] in the container of [di]
 * and returns the instance it provides.
 *
 * @param di the DI aware whose container is queried
 * @param typeToken the type token specifying the type of the value provided
 * @param argType the tag of the binding
 */
class n_2<out T : Any>(
        private val di: m_2,
        private val typeToken: TypeToken<out T>,
        private val argType: Any?
): (q_2<*>, Boolean) -> Any? {

    /**
     * Looks up the provider for the key built from the context type and invokes it.
     *
     * @param ctx the receiver DI context
     * @param initialized whether the DI is already completely initialized.
     * @return the provided instance
     */
    override fun invoke(ctx: q_2<*>, initialized: Boolean): Any? {
        val container = di.s().C()
        @Suppress("UNCHECKED_CAST")
        val key = j_2.d(ctx.a() as TypeToken<in Any?>, b0.a, typeToken, argType)
        // Q returns a provider that is called at once with the context value, so every invoke
        // repeats the lookup.
        return container.Q(key, ctx.value)()
    }

}
