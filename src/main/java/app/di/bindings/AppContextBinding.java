package app.di.bindings;

import android.content.Context;

import app.di.provider.c0;

/**
 * Fixes c0 to Context, the same type argument as ContextBinding.
 */
public final class AppContextBinding extends c0<Context> {
}
