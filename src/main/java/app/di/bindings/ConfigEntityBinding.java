package app.di.bindings;

import app.network.client.ContextHeaderInterceptor;
import app.di.provider.c0;

/**
 * Fixes c0 to ContextHeaderInterceptor; declares no members of its own.
 */
public final class ConfigEntityBinding extends c0<ContextHeaderInterceptor> {
}
