package app.di.bindings;

import android.content.Context;

import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to Context, the same type argument as ContextBinding.
 */
public final class AppContextBinding extends TypeReference<Context> {
}
