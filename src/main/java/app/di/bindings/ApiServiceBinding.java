package app.di.bindings;

import app.dashboard.listeners.ApiRequestBase;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ApiRequestBase; declares no members of its own.
 */
public final class ApiServiceBinding extends TypeReference<ApiRequestBase> {
}
