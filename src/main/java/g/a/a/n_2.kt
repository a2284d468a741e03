package g.a.a

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.TypeToken
import org.kodein.di.UnitToken

/**
 * Resolves, in the context passed to [invoke], the binding for [typeToken] in the container of [di]
 * and returns the instance it provides.
 *
 * @param di the DI aware whose container is queried
 * @param typeToken the type token specifying the type of the value provided
 * @param argType the tag of the binding
 */
class n_2<out T : Any>(
        private val di: KodeinAware,
        private val typeToken: TypeToken<out T>,
        private val argType: Any?
): (KodeinContext<*>, Boolean) -> Any? {

    /**
     * Looks up the provider for the key built from the context type and invokes it.
     *
     * @param ctx the receiver DI context
     * @param initialized whether the DI is already completely initialized.
     * @return the provided instance
     */
    override fun invoke(ctx: KodeinContext<*>, initialized: Boolean): Any? {
        val container = di.kodein.container
        @Suppress("UNCHECKED_CAST")
        val key = Kodein.Key(ctx.type as TypeToken<in Any?>, UnitToken, typeToken, argType)
        // provider returns a provider that is called at once with the context value, so every invoke
        // repeats the lookup.
        return container.provider(key, ctx.value)()
    }

}
