package app.di.bindings;

import android.content.Context;

import app.di.provider.c0;

/**
 * Fixes c0 to Context; declares nothing of its own.
 */
public final class ContextBinding extends c0<Context> {
}
