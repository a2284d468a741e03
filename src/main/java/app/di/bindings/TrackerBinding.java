package app.di.bindings;

import app.network.ApiService;
import app.di.provider.c0;

/**
 * Fixes c0 to ApiService; declares no members of its own.
 */
public final class TrackerBinding extends c0<ApiService> {
}
