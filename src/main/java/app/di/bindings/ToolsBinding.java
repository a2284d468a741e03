package app.di.bindings;

import app.myorder.ApiDelegate;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ApiDelegate; declares no members of its own.
 */
public final class ToolsBinding extends TypeReference<ApiDelegate> {
}
