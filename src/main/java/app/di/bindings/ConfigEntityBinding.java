package app.di.bindings;

import app.network.client.ContextHeaderInterceptor;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ContextHeaderInterceptor; declares no members of its own.
 */
public final class ConfigEntityBinding extends TypeReference<ContextHeaderInterceptor> {
}
