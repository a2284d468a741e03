package app.di.bindings;

import app.network.ApiService;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ApiService; declares no members of its own.
 */
public final class UserModelBinding extends TypeReference<ApiService> {
}
