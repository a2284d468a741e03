package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Outlined coroutine calls of the account screens: a scope over a context, and launch with
 * Kotlin's default arguments (a null context or start means the default, as the mask and marker
 * of the compiled call say).
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return common.coroutines.CoroutineUtils.scopeOf(context);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask, Object marker) {
        return common.coroutines.CoroutineUtils.launch$default(scope, context, start, block, mask, marker);
    }
}
