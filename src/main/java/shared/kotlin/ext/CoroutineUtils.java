package shared.kotlin.ext;

import androidx.fragment.app.Fragment;

import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinProperty;
import org.kodein.di.TypeToken;
import org.kodein.di.android.KodeinPropertyDelegateProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Outlined Kodein and coroutine calls of the notification screens: each member is the one library
 * call it stands for.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** Kodein's closestKodein() of a fragment: the container of its activity or application. */
    public static KodeinPropertyDelegateProvider<Object> closestKodein(Fragment fragment) {
        return org.kodein.di.android.x.ClosestKt.closestKodein(fragment);
    }

    /** Kodein's instance() delegate for the given type. */
    public static <T> KodeinProperty<T> instance(KodeinAware kodeinAware, TypeToken<? extends T> type, Object tag) {
        return KodeinAwareKt.Instance(kodeinAware, type, tag);
    }

    public static CoroutineScope coroutineScope(CoroutineContext context) {
        return common.coroutines.CoroutineUtils.scopeOf(context);
    }

    /**
     * launch with Kotlin's default arguments: a null context or start means the default, as the
     * mask and marker of the compiled call say.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask, Object marker) {
        return common.coroutines.CoroutineUtils.launch$default(scope, context, start, block, mask, marker);
    }
}
