package app.di.bindings;

import android.content.Context;

import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to Context; declares nothing of its own.
 */
public final class ContextBinding extends TypeReference<Context> {
}
