package app.di.bindings;

import app.dashboard.listeners.ApiRequestBase;
import app.di.provider.c0;

/**
 * Fixes c0 to ApiRequestBase; declares no members of its own.
 */
public final class ApiServiceBinding extends c0<ApiRequestBase> {
}
